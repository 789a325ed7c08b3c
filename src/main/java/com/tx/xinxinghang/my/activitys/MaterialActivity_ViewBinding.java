/*
 * Wires a MaterialActivity's views and click handling. The constructor looks up each required view
 * by id in the source hierarchy and stores a typed reference in the activity's field. Clicks on
 * the avatar, name, phone and back views are routed to the activity's single onClick method
 * through debouncing listeners. The clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run only once after construction, and it clears both the activity
 * fields and the listener registrations.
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

    private View llBackView;
    private View btnAvatarView;
    private View btnPhoneView;
    private View btnNameView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set before this runs, or the required lookups throw.
     */
    public MaterialActivity_ViewBinding(MaterialActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MaterialActivity_ViewBinding(final MaterialActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup is required: a missing id or a view of the wrong type makes construction
        // throw rather than leave the field null.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_Avatar, "field 'btnAvatar' and method 'onClick'");
        target.btnAvatar = Utils.castView(view, R.id.btn_Avatar, "field 'btnAvatar'", LinearLayout.class);
        btnAvatarView = view;
        // All four listeners forward to the same onClick, which must tell the views apart by the
        // view it receives; the debouncing base suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_name, "field 'btnName' and method 'onClick'");
        target.btnName = Utils.castView(view, R.id.btn_name, "field 'btnName'", RelativeLayout.class);
        btnNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_phone, "field 'btnPhone' and method 'onClick'");
        target.btnPhone = Utils.castView(view, R.id.btn_phone, "field 'btnPhone'", RelativeLayout.class);
        btnPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onClick'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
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
        // Nulling target first makes a second call fail here instead of reaching the
        // already-cleared view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.btnAvatar = null;
        target.tvName = null;
        target.btnName = null;
        target.tvPhone = null;
        target.btnPhone = null;
        target.llBack = null;

        // Removing each listener drops the reference to the activity captured by its anonymous
        // class.
        btnAvatarView.setOnClickListener(null);
        btnAvatarView = null;
        btnNameView.setOnClickListener(null);
        btnNameView = null;
        btnPhoneView.setOnClickListener(null);
        btnPhoneView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
    }
}
