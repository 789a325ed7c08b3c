/*
 * The dialog style and layout go to the BaseDialog constructor. setCancelable(false) then stops
 * back-press and outside taps from closing the dialog.
 */
package com.tx.xinxinghang.home.dialogs;

import android.content.Context;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseDialog;

/**
 * 隐私政策弹窗：布局在构造时设置，用户必须选择同意或退出
 */
public class PrivacyDialog extends BaseDialog {

    public PrivacyDialog(Context context) {
        super(context, R.style.dialog, R.layout.dialog_privacy);
        setCancelable(false);
    }
}
