/*
 * Shows a dialog as wide as the activity's display, listing service phone entries in a vertical
 * RecyclerView, with a cancel button that dismisses it. The list given to the constructor goes to
 * ServiceListAdapter when onCreate builds the view, and the adapter reports taps back through
 * onClickBtn. A tapped value that StringUtils.isMobileNo accepts goes to the caller's
 * OnClickListener.btnOK and closes the dialog. Any other value is copied to the clipboard and the
 * dialog stays open.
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.beans.ServiceBean;
import com.tx.xinxinghang.my.adapters.ServiceListAdapter;
import com.tx.xinxinghang.utils.StringUtils;

import java.util.List;

/**
 * 功能描述：客服电话
 */

public class CustomerServiceDialog extends Dialog implements View.OnClickListener, ServiceListAdapter.ShopListClickListener {


    private Button btnCancel;
    private Activity mContext;//上下文
    private OnClickListener onClickListener;//点击事件监听
    private RecyclerView mRecyclerView;//RecyclerView
    /**
     * Handed to ServiceListAdapter in initView, which onCreate runs when the dialog is first
     * created.
     */
    private List<ServiceBean.DataBean> mServiceList;//服务电话列表


    //初始化Dailog主题，主体窗口，文字等
    public CustomerServiceDialog(Activity context,
                                 int themeResId, List<ServiceBean.DataBean> serviceList, OnClickListener onClickListener) {

        super(context, themeResId);
        this.onClickListener = onClickListener;
        mContext = context;
        mServiceList = serviceList;
    }

    /**
     * @param clickListener （点击监听器） 设置界面
     */
    public void setOnClickListener(OnClickListener clickListener) {
        // Replaces the listener passed to the constructor. It is read only when a list entry is
        // tapped, and a null listener just skips the callback.
        onClickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.dialog_customerservice);
        // Taps outside the dialog do not close it; from code, only the cancel button or an
        // accepted phone entry dismisses it.
        setCanceledOnTouchOutside(false);
        initView();/*初始化视图*/
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);//添加动画
        WindowManager.LayoutParams p = getWindow().getAttributes(); //获取对话框当前的参数值
        // Display.getWidth returns pixels, so on a screen 1080 pixels wide the dialog window
        // becomes 1080 pixels wide.
        p.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setAttributes(p);
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.RecyclerView);

        btnCancel = findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        ServiceListAdapter serviceListAdapter = new ServiceListAdapter(mContext, mServiceList);
        mRecyclerView.setAdapter(serviceListAdapter);

        // Routes the adapter's item taps to onClickBtn below.
        serviceListAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_cancel) {
            dismiss();
        }

    }



    @Override
    public void onClickBtn(String phone) {
        // Values that fail the mobile-number check are not passed to the caller. They are copied
        // instead, and the dialog remains open so another entry can be chosen.
        if (StringUtils.isMobileNo(phone)){
            if (onClickListener != null) {
                onClickListener.btnOK(phone);
            }
            dismiss();
        }else {
            // Copies the raw value as plain text under a fixed label, then shows a long toast.
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // 将文本内容放到系统剪贴板里。
            cm.setPrimaryClip(ClipData.newPlainText("Label", phone));
            Toast.makeText(mContext,"复制成功",Toast.LENGTH_LONG).show();


        }


    }

    //定义接口
    public  interface OnClickListener {
        void btnOK(String phone);
    }
}
