/*
 * Shows a full-width dialog for the first entry of the given stock list, masking its price when
 * iSPrice is 0. The user enters an amount in one of two fields, each with minus and plus buttons.
 * The two text watchers and the four buttons share colornum and kgnum: when one field gets a
 * value, the other field and its amount are reset to 0. Typed amounts are truncated to two
 * decimals and capped at the entry's stock. On confirm, the nonzero amount decides which unit
 * string goes to the listener along with the entry's fields.
 */
package com.tx.xinxinghang.sort.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.sort.beans.CommodityDialogBean;
import com.tx.xinxinghang.utils.MaxLengthWatcher;

import java.math.BigDecimal;
import java.util.List;

/**
 * Quantity picker for one stock entry with two quantity fields that clear each other. Confirming
 * reports the entry's id, colour and spec code with the amount, unit, price and image through OnClickListener.
 */
public class CommodityDialog extends Dialog implements View.OnClickListener {


    private View mBtnCancel;
    private LinearLayout mRl;
    private ImageView mImg;
    private TextView mTvPrice;
    private RelativeLayout mBtnColorReduce;
    private EditText mEtColor;
    private RelativeLayout mBtnColorAdd;
    private RelativeLayout mBtnKgReduce;
    private EditText mEtKg;
    private RelativeLayout mBtnKgAdd;
    private Button mBtnOk;
    private Activity mContext;
    private TextView mTvMath;
    private int type = 1;// 1购买 2 购物车
    private CommodityDialog.OnClickListener onClickListener;
    private String mSpecsCode;
    private int id = 0;
    /**
     * Amount chosen in the first field; btn_ok reads only this value and kgnum, never the field
     * text.
     */
    private double colornum = 0;
    private double kgnum = 0;
    private List<CommodityDialogBean.DataBean> mList;
    /**
     * Sale price as text; filled even when the displayed price is masked, so the listener always
     * receives the real price.
     */
    private String specsPrice;
    private int iSPrice;
    private String imgurl;
    /**
     * Unit reported on confirm; starts as 公斤 and is overwritten in btn_ok according to which
     * amount is nonzero.
     */
    private String goodsUnits = "公斤";
    private String goodsColor;
    private int stockNum;// 当前规格库存
    /**
     * mList must hold at least one entry, because initView reads index 0 unconditionally; only
     * that first entry is ever shown or reported.
     */
    public CommodityDialog(Activity context, int themeResId,int type,List<CommodityDialogBean.DataBean> mList,int iSPrice, CommodityDialog.OnClickListener onClickListener) {
        super(context, themeResId);
        this.onClickListener = onClickListener;
        this.mContext = context;
        this.type = type;
        this.mList = mList;
        this.iSPrice = iSPrice;
    }

    public void setOnClickListener(CommodityDialog.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commodity);
        //按空白处不能取消
        setCanceledOnTouchOutside(false);
        // Runs after setContentView, since findViewById returns null for every control before the
        // content view is set.
        initView();
        //设置窗口弹出动画
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        //获取窗口对象
        Window window = getWindow();
        //获取窗口对象的参数
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth();
        //将设置好的属性set回去
        window.setAttributes(lp);
    }

    private void initView() {
        mBtnCancel = findViewById(R.id.btn_cancel);
        mRl = findViewById(R.id.rl);
        mImg = findViewById(R.id.img);
        mTvPrice = findViewById(R.id.tv_price);
        mBtnColorReduce = findViewById(R.id.btn_color_reduce);
        mEtColor = findViewById(R.id.et_color);
        mBtnColorAdd = findViewById(R.id.btn_color_add);
        mBtnKgReduce = findViewById(R.id.btn_kg_reduce);
        mEtKg = findViewById(R.id.et_kg);
        mBtnKgAdd = findViewById(R.id.btn_kg_add);
        mBtnOk = findViewById(R.id.btn_ok);
        mTvMath = findViewById(R.id.tv_math);
        mBtnColorReduce.setOnClickListener(this);
        mBtnColorAdd.setOnClickListener(this);
        mBtnKgReduce.setOnClickListener(this);
        mBtnKgAdd.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        // Type 1 labels the confirm button for buying and 2 for adding to the cart; any other
        // value keeps the layout's own text.
        if (type == 1){
            mBtnOk.setText("立即购买");
        }else if (type ==2){
            mBtnOk.setText("加入购物车");
        }
        if (iSPrice == 0){
            mTvPrice.setText("******");
        }else {
            mTvPrice.setText(""+mList.get(0).getSalePrice());
        }
        Glide.with(mContext).load(mList.get(0).getStockImg()).into(mImg);
        imgurl = mList.get(0).getStockImg();
        specsPrice = ""+mList.get(0).getSalePrice();
        id = mList.get(0).getId();
        goodsColor = mList.get(0).getGoodsColor();
        mSpecsCode = mList.get(0).getSpecsCode();
        // Conversion text built from getMath, e.g. a value of 2.5 shows 1公斤= 2.5米.
        mTvMath.setText("1公斤= " + mList.get(0).getMath()+"米");
        stockNum = mList.get(0).getStockNum();
        //限制输入框大小
        mEtColor.setFilters(new InputFilter[]{new MaxLengthWatcher(2)});
        mEtKg.setFilters(new InputFilter[]{new MaxLengthWatcher(2)});
        mEtColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the other field calls its watcher with empty text. This emptiness check
                // is what stops the two watchers from clearing each other back and forth. A lone
                // "." is no number yet and is passed over like an empty field.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                    kgnum = 0;
                    mEtKg.getText().clear();
                    mEtKg.setHint(kgnum + "");
                    // Truncates to two decimals rather than rounding: "12.345" becomes 12.34.
                    BigDecimal big = new BigDecimal(s.toString());
                    big = big.setScale(2, BigDecimal.ROUND_DOWN);
                    colornum = big.doubleValue();
                    // Only the stored amount is capped, and the field keeps the typed text. With
                    // stockNum 10 and input 12, colornum becomes 10 and a stock toast appears. The
                    // 100000 bound is checked first, so it applies even when stock is larger.
                    if (colornum >= 100000) {
                        colornum = 100000;
                        Toast.makeText(mContext, "库存不足", Toast.LENGTH_LONG).show();
                    }else if (colornum >= stockNum){
                        colornum = stockNum;
                        Toast.makeText(mContext, "库存不足", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mEtKg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the first watcher: a value typed into the second field clears the first
                // field and zeroes colornum.
                if (!TextUtils.isEmpty(s.toString()) && !s.toString().equals(".")) {
                    colornum = 0;
                    mEtColor.getText().clear();
                    mEtColor.setHint(colornum + "");
                    BigDecimal big = new BigDecimal(s.toString());
                    big = big.setScale(2, BigDecimal.ROUND_DOWN);
                    kgnum = big.doubleValue();
                    if (kgnum >= 100000) {
                        kgnum = 100000;
                        Toast.makeText(mContext, "库存不足", Toast.LENGTH_LONG).show();
                    }else if (kgnum >= stockNum){
                        kgnum = stockNum;
                        Toast.makeText(mContext, "库存不足", Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_color_reduce:
                // Below 1 the amount drops to 0 instead of going negative: 0.5 becomes 0 with a
                // toast, and 3 becomes 2.
                if (colornum < 1) {
                    colornum = 0;
                    Toast.makeText(mContext, "最小购买量不能低于0", Toast.LENGTH_LONG).show();
                } else {
                    colornum = colornum - 1;
                }
                // setText fires this field's watcher, which re-parses the value and clears the
                // other field; the lines below reset the other amount again explicitly.
                mEtColor.setText(colornum + "");
                kgnum = 0;
                mEtKg.getText().clear();
                mEtKg.setHint(kgnum + "");
                break;
            case R.id.btn_color_add:
                // The cap compares only the current amount. With stockNum 5 and an amount of 4.5
                // the step gives 5.5, and the watcher fired by setText then clamps colornum to 5
                // and shows the toast.
                if (colornum >= stockNum) {
                    colornum = stockNum;
                    Toast.makeText(mContext, "库存不足", Toast.LENGTH_LONG).show();
                } else {
                    colornum = colornum + 1;
                }
                mEtColor.setText(colornum + "");
                kgnum = 0;
                mEtKg.getText().clear();
                mEtKg.setHint(kgnum + "");
                break;
            case R.id.btn_kg_reduce:
                if (kgnum < 1) {
                    kgnum = 0;
                    Toast.makeText(mContext, "最小购买量不能低于0", Toast.LENGTH_LONG).show();
                } else {
                    kgnum = kgnum - 1;
                }
                mEtKg.setText(kgnum + "");
                colornum = 0;
                mEtColor.getText().clear();
                mEtColor.setHint(colornum + "");
                break;
            case R.id.btn_kg_add:
                if (kgnum >= stockNum) {
                    kgnum = stockNum;
                    Toast.makeText(mContext, "库存不足", Toast.LENGTH_LONG).show();
                } else {
                    kgnum = kgnum + 1;
                }
                mEtKg.setText(kgnum + "");
                colornum = 0;
                mEtColor.getText().clear();
                mEtColor.setHint(colornum + "");
                break;
            case R.id.btn_ok:
                double num;
                // The watchers and buttons keep one amount at 0, so an amount of 0 in both fields
                // stops here without calling the listener.
                if (colornum == 0 && kgnum == 0) {
                    Toast.makeText(mContext, "请选择数量", Toast.LENGTH_LONG).show();
                    return;
                } else if(colornum == 0){
                    num = kgnum;
                    goodsUnits = "米";
                }else if(kgnum == 0){
                    num = colornum;
                    goodsUnits = "公斤";
                }else {
                    // With both amounts nonzero, 0 is sent and goodsUnits keeps the value from the
                    // previous confirm.
                    num = 0;
                }
                // The dialog stays open after a confirm; within this handler only btn_cancel
                // dismisses it.
                if (onClickListener != null) {
                    onClickListener.btnOK(id, num,type,goodsUnits,specsPrice,imgurl,goodsColor,mSpecsCode);
                }
                break;
        }
    }


    public interface OnClickListener {
        /**
         * Receives the entry id, chosen amount, dialog type, unit, sale price text, image URL,
         * colour and spec code, in that order.
         */
        void btnOK(int id, double num,int type,String goodsUnits,String specsPrice,String imageUrl,String color,String specsCode);
    }
}
