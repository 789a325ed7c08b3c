/*
 * Connects MaterialActivity's views to its fields and its click handler. The two-argument
 * constructor finds each view by id in the source view and casts it to the field's type. For the
 * four clickable views it also sets a listener that forwards to target.onClick. The one-argument
 * constructor uses the activity window's decor view as the source. unbind reverses all of this
 * once, and a second call throws IllegalStateException.
 */
package com.tx.xinxinghang.my.activitys;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tx.xinxinghang.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MaterialActivity_ViewBinding implements Unbinder {
    private MaterialActivity target;

    /**
     * These views are kept only so unbind can detach their listeners: ll_back, btn_Avatar,
     * btn_phone and btn_name, in that field order.
     */
    private View view7f08022a;
    private View view7f0800b8;
    private View view7f0800f7;
    private View view7f0800ef;

    public MaterialActivity_ViewBinding(MaterialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MaterialActivity_ViewBinding(final MaterialActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in ButterKnife's error when a required view is
        // absent from the layout, so a layout without one of these ids fails at binding time.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_Avatar, "field 'btnAvatar' and method 'onClick'");
        target.btnAvatar = Utils.castView(view, R.id.btn_Avatar, "field 'btnAvatar'", LinearLayout.class);
        view7f0800b8 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap starts only one
        // picker or screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_name, "field 'btnName' and method 'onClick'");
        target.btnName = Utils.castView(view, R.id.btn_name, "field 'btnName'", RelativeLayout.class);
        view7f0800ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", RelativeLayout.class);
        view7f0800f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        view7f08022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MaterialActivity target = this.target;
        // A null target means unbind already ran. The target is cleared first, so any later call
        // fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.btnAvatar = null;
        target.tvName = null;
        target.btnName = null;
        target.tvPhone = null;
        target.btnPhone = null;
        target.llBack = null;

        // Removing each listener lets the retained views stop holding the activity through the
        // anonymous listeners.
        view7f0800b8.setOnClickListener(null);
        view7f0800b8 = null;
        view7f0800ef.setOnClickListener(null);
        view7f0800ef = null;
        view7f0800f7.setOnClickListener(null);
        view7f0800f7 = null;
        view7f08022a.setOnClickListener(null);
        view7f08022a = null;
    }
}
