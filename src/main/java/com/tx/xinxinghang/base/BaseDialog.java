/*
 * Dialog using the given theme; its layout is set in the constructor, and touches outside it do
 * not cancel it.
 */
package com.tx.xinxinghang.base;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    private int res;
    public BaseDialog(Context context, int themeResId, int res) {
        super(context, themeResId);
        setContentView(res);
        this.res = res;
        setCanceledOnTouchOutside(false);
    }
}
