/*
 * A loading dialog with no title, built in code: a horizontal row holding a spinning ProgressBar
 * and the given message, padded 20dp on every side.
 */
package com.tx.xinxinghang.views;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载等待框
 */
public class DialogUtils extends Dialog {

    public DialogUtils(Context context, String message) {
        super(context);
        // requestWindowFeature must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 20dp to pixels using the screen density, e.g. 60 at a density of 3.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setPadding(padding, 0, 0, 0);
        layout.addView(textView);
        setContentView(layout);
        // Touching outside does not close the dialog, but back still does, since setCancelable is
        // left at its default.
        setCanceledOnTouchOutside(false);
    }
}
