/*
 * Full-width dialog with two three-column grids, where the user taps at most one type and one size
 * and then passes their ids, as strings, to a listener. The constructor keeps the caller's lists
 * by reference, and initView hands those same lists to the adapters, so the checked flags this
 * class sets change the caller's beans and are what the adapters show. Adapter taps arrive in
 * onClickBtn and onClickSize, which record the picked id in type or size. Reset clears the flags
 * and both strings, and OK sends the current strings, which are empty when nothing is picked,
 * without closing the dialog.
 */
package com.tx.xinxinghang.home.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.adapters.FilterSizeAdapter;
import com.tx.xinxinghang.home.adapters.FilterTypeAdapter;
import com.tx.xinxinghang.home.beans.SampLeclothesFilterBean;

import java.util.List;

public class FilterDialog extends Dialog implements View.OnClickListener, FilterTypeAdapter.ShopListClickListener, FilterSizeAdapter.ShopListClickListener {

    private OnClickListener onClickListener;
    private ImageView mBtnCancel;
    private Button mBtnOk;
    private RecyclerView mType;
    private RecyclerView mSize;
    private Button mBtnReset;
    private Activity mContext;
    private FilterTypeAdapter mTypeAdapter;
    private FilterSizeAdapter mSizeAdapter;
    private List<SampLeclothesFilterBean.DataBean.TypeListBean> mTypeList;
    private List<SampLeclothesFilterBean.DataBean.SizeListBean> mSizeList;

    /**
     * Both lists must be non-null, because initView, reset and the tap handlers all iterate them.
     */
    public FilterDialog(Activity context, int themeResId, List<SampLeclothesFilterBean.DataBean.TypeListBean> typeList,List<SampLeclothesFilterBean.DataBean.SizeListBean> sizeList, OnClickListener onClickListener) {
        super(context, themeResId);
        this.onClickListener = onClickListener;
        mContext = context;
        mTypeList = typeList;
        mSizeList = sizeList;
    }


    /**
     * Replaces the listener given to the constructor; a null here makes OK do nothing.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter);//设置弹出框的布局
        setCanceledOnTouchOutside(false);//点击外部不消失
        initView();
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        // The window attributes are changed after setContentView, and the width is set to the
        // default display width so the dialog spans the screen.
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth();//设置宽度
        window.setAttributes(lp);
    }

    private void initView() {

        mBtnCancel = findViewById(R.id.btn_cancel);
        mType = findViewById(R.id.type);
        mSize = findViewById(R.id.size);
        mBtnReset = findViewById(R.id.btn_reset);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnCancel.setOnClickListener(this);
        mBtnReset.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        //初始化布局
        mType.setLayoutManager(new GridLayoutManager(mContext, 3));
        //给布局设置适配器
        mTypeAdapter = new FilterTypeAdapter(mContext, mTypeList);
        mType.setAdapter(mTypeAdapter);
        // Routes grid taps to onClickBtn, which keeps the type selection single-choice.
        mTypeAdapter.setOnItemClickListener(this);


        //初始化布局
        mSize.setLayoutManager(new GridLayoutManager(mContext, 3));
        //给布局设置适配器
        mSizeAdapter = new FilterSizeAdapter(mContext, mSizeList);
        mSize.setAdapter(mSizeAdapter);
        // Routes size grid taps to onClickSize.
        mSizeAdapter.setOnItemClickListener(this);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_reset:
                // Unchecks every item in both lists and redraws both grids, so no stale highlight
                // stays after a reset.
                for (int i = 0; i < mTypeList.size(); i++) {
                    mTypeList.get(i).setiSChecked(false);
                }
                for (int i = 0; i < mSizeList.size(); i++) {
                    mSizeList.get(i).setiSChecked(false);
                }
                mTypeAdapter.notifyDataSetChanged();
                mSizeAdapter.notifyDataSetChanged();
                // Clearing these makes an OK after reset report empty strings rather than the
                // earlier picks.
                type = "";
                size = "";
                break;
            case R.id.btn_ok:
                // OK does not dismiss; the caller must close the dialog if it wants it gone.
                if (onClickListener != null) {
                    onClickListener.btnOK(type, size);
                }
                break;
        }
    }

    /**
     * An empty string means nothing has been picked in that grid.
     */
    private String type = "";
    private String size = "";

    @Override
    public void onClickBtn(int position) {
        for (int i = 0; i < mTypeList.size(); i++) {
            if (position == i) {
                type = mTypeList.get(i).getId() + "";
                mTypeList.get(i).setiSChecked(true);
            } else {
                mTypeList.get(i).setiSChecked(false);
            }
        }
        mTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickSize(int position) {
        for (int i = 0; i < mSizeList.size(); i++) {
            if (position == i) {
                size = mSizeList.get(i).getId() + "";
                mSizeList.get(i).setiSChecked(true);
            } else {
                mSizeList.get(i).setiSChecked(false);
            }
        }
        mSizeAdapter.notifyDataSetChanged();
    }

    /**
     * Implemented by the caller to receive the chosen type and size ids; each is "" when unchosen.
     */
    public interface OnClickListener {


        void btnOK(String type, String size);
    }


}
