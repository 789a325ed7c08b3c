/*
 * Shows an invite dialog as wide as the activity's display, with an invite code, a copy button, an
 * OK button and a close icon. The code from the constructor is shown with a label prefix, or the
 * code row is hidden when the code is an empty string. The copy button puts the bare code on the
 * clipboard. OK only notifies the caller's OnClickListener and leaves closing to the caller, while
 * the close icon dismisses the dialog.
 */
package com.tx.xinxinghang.my.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tx.xinxinghang.R;

/**
 * 功能描述：邀请码dialog
 */
public class InviteDialog extends Dialog implements View.OnClickListener {


    private ImageView btnCancel;
    private Activity mContext;//上下文
    private OnClickListener onClickListener;//点击事件监听

    private LinearLayout mLlCode;//邀请码区域
    private TextView mTvCode;//邀请码文本
    private TextView mBtnCode;//复制邀请码按钮
    /**
     * Must not be null, because initView calls code.equals on it.
     */
    private String code;
    private Button btnOk;


    //初始化Dailog主题，主体窗口，文字等
    public InviteDialog(Activity context,
                        int themeResId, String inviteCode, OnClickListener onClickListener) {

        super(context, themeResId);
        this.onClickListener = onClickListener;
        mContext = context;
        code=inviteCode;
    }

    /**
     * @param clickListener （点击监听器） 设置界面
     */
    public void setOnClickListener(OnClickListener clickListener) {
        onClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_invite);
        // Outside taps do not dismiss; the close icon does.
        setCanceledOnTouchOutside(false);
        initView();/*初始化视图*/
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);//添加动画
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // Sets the window width in pixels to the full display width.
        p.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setAttributes(p);
    }

    private void initView() {
        btnCancel =findViewById(R.id.btn_cancel);
        btnOk = findViewById(R.id.btn_ok);
        mLlCode =findViewById(R.id.ll_code);
        mTvCode =findViewById(R.id.tv_code);
        mBtnCode =findViewById(R.id.btn_code);

        btnCancel.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        mBtnCode.setOnClickListener(this);

        // An empty code hides the ll_code row. Otherwise tv_code shows the code after a label
        // prefix.
        if (code.equals("")){
            mLlCode.setVisibility(View.GONE);
        }else {
            mTvCode.setText("邀请码："+code);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            dismiss();
        }else if (i == R.id.btn_ok) {
            if (onClickListener != null) {
                onClickListener.btnOK();
            }

        }else if (i == R.id.btn_code) {
            // Copies the stored code as plain text, not the prefixed text shown in tv_code.
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", code));
            Toast.makeText(mContext,"复制成功",Toast.LENGTH_LONG).show();
        }

    }


    //定义接口
    public  interface OnClickListener {
        void btnOK();
    }
}
