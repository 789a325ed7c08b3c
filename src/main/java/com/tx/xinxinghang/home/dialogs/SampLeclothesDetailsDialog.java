/*
 * Full-width dialog where the user picks one value for each specification attribute and a
 * quantity, then hands the choice to a listener. onCreate inflates the layout, initView binds the
 * views and the attribute adapter, and then one empty slot per attribute is added to
 * mChosenValues. The adapter reports each pick through onClickSiziValue, which fills the slot for
 * that attribute. Once every slot is filled, it joins them with commas into stringBuffer and
 * reports the result through btnValueSizi. Specification, which must run after onCreate because it
 * writes to mImg, then updates the stock limit, image, price and id. The quantity buttons and OK
 * stay blocked until stringBuffer holds a full selection.
 */
package com.tx.xinxinghang.home.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.home.adapters.UniformsBuyAdapter;
import com.tx.xinxinghang.home.beans.UniformsBuyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SampLeclothesDetailsDialog extends Dialog implements View.OnClickListener, UniformsBuyAdapter.ShopListClickListener {

    private OnClickListener onClickListener;
    private View mBtnCancel;
    private ImageView mImg;
    private TextView mTvPrice;
    private RelativeLayout mBtnColorReduce;
    private EditText mEtColor;
    private RelativeLayout mBtnColorAdd;
    private RecyclerView mRecyclerView;
    private Button mBtnOk;
    /**
     * The stock limit and upper bound for mBuyNum; it stays 1 until Specification supplies a
     * count.
     */
    private int num = 1;//库存
    /**
     * The +/- buttons keep this value within 1 to num; the text watcher only caps the upper end.
     */
    private int mBuyNum = 1;//购买数量
    private Activity mContext;
    private List<UniformsBuyBean.DataBean.SpecificationAttributeListBean> mUniformsBuyList;
    private String mImgUrl;
    private String mPrice;
    private LinearLayout mRl;
    private String mSpecificationId;

    /**
     * The price becomes text through String.valueOf, so 99.0 is shown as "¥99.0".
     */
    public SampLeclothesDetailsDialog(Activity context, int themeResId, List<UniformsBuyBean.DataBean.SpecificationAttributeListBean> uniformsBuyList, String imgUrl, double price, OnClickListener onClickListener) {
        super(context, themeResId);
        this.onClickListener = onClickListener;
        mContext = context;
        mUniformsBuyList = uniformsBuyList;
        mImgUrl = imgUrl;
        mPrice = String.valueOf(price);
    }


    /**
     * mBuyNum is not re-clamped here; a quantity above the new count is caught only when OK
     * compares it with num.
     */
    public void Specification(int count, String imgUrl, String price, String id) {
        num = count;
        mImgUrl = imgUrl;
        mPrice = price;
        mSpecificationId = id;
        Glide.with(mContext).load(mImgUrl).into(mImg);
        mTvPrice.setText("¥" + mPrice);
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_uniformsbuy);//设置弹出框的布局
        setCanceledOnTouchOutside(false);//点击外部不消失
        initView();
        getWindow().setWindowAnimations(R.style.dialogWindowAnim);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = mContext.getWindowManager().getDefaultDisplay().getWidth();//设置宽度
        window.setAttributes(lp);


        // Each slot index matches the attribute position reported by the adapter, and an empty
        // string marks an attribute still unchosen.
        if (mChosenValues == null) {
            mChosenValues = new ArrayList<>();
        }
        for (int i = 0; i < mUniformsBuyList.size(); i++) {
            mChosenValues.add("");
        }
    }

    private List<String> mChosenValues;
    private Map<String, String> mapList;

    private void initView() {
        mapList = new HashMap<String, String>();
        mBtnCancel = findViewById(R.id.btn_cancel);
        mImg = findViewById(R.id.img);
        mTvPrice = findViewById(R.id.tv_price);
        mBtnColorReduce = findViewById(R.id.btn_color_reduce);
        mEtColor = findViewById(R.id.et_color);
        mBtnColorAdd = findViewById(R.id.btn_color_add);
        mRecyclerView = findViewById(R.id.RecyclerView);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnCancel.setOnClickListener(this);
        mBtnOk.setOnClickListener(this);
        mBtnColorReduce.setOnClickListener(this);
        mBtnColorAdd.setOnClickListener(this);


        Glide.with(mContext).load(mImgUrl).into(mImg);
        mTvPrice.setText("¥" + mPrice);


        //初始化布局
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //给布局设置适配器
        UniformsBuyAdapter adapter = new UniformsBuyAdapter(mContext, mUniformsBuyList);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);


        mEtColor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each non-empty edit is parsed right away. If num is 5 and the user types 8,
                // mBuyNum becomes 5 and a toast shows, but the field still reads 8, so OK
                // re-parses 8 and rejects it as over stock.
                if (!TextUtils.isEmpty(s.toString())) {
                    mBuyNum = Integer.parseInt(s.toString());
                    if (mBuyNum > num) {
                        mBuyNum = num;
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
                // stringBuffer is set only after every attribute has a value, so the quantity
                // cannot change before the selection is complete.
                if (stringBuffer == null || stringBuffer.length() == 0) {
                    Toast.makeText(mContext, "请先选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With mBuyNum 1 the value stays 1 and a toast shows; with 3 it drops to 2.
                // Writing the field also fires the text watcher again.
                if (mBuyNum <= 1) {
                    mBuyNum = 1;
                    Toast.makeText(mContext, "最小购买量不能低于1", Toast.LENGTH_LONG).show();
                } else {
                    mBuyNum--;
                }

                mEtColor.setText(mBuyNum + "");
                break;
            case R.id.btn_color_add:
                if (stringBuffer == null || stringBuffer.length() == 0) {
                    Toast.makeText(mContext, "请先选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }

                // At the stock limit the value stays at num; below it, it rises by one.
                if (mBuyNum >= num) {
                    mBuyNum = num;
                    Toast.makeText(mContext, "库存不足", Toast.LENGTH_LONG).show();
                } else {
                    mBuyNum++;
                }
                mEtColor.setText(mBuyNum + "");
                break;

            case R.id.btn_ok:
                // OK re-reads the field, silently stops if any slot is empty or no joined
                // selection exists, then range-checks the quantity before calling btnBuy. It never
                // dismisses the dialog.
                String buyText = mEtColor.getText().toString().trim();
                // An empty field keeps the last quantity.
                if (!TextUtils.isEmpty(buyText)) {
                    mBuyNum = Integer.parseInt(buyText);
                }
                for (String val : mChosenValues) {
                    if (TextUtils.isEmpty(val)) {
                        return;
                    }
                }
                if (stringBuffer == null || stringBuffer.length() == 0) {

                    return;
                }
                if (mBuyNum < 1) {
                    Toast.makeText(mContext, "最小购买量不能低于1", Toast.LENGTH_LONG).show();
                } else if (mBuyNum > num) {
                    Toast.makeText(mContext, "库存不足！", Toast.LENGTH_LONG).show();
                } else {
                    if (onClickListener != null) {
                        onClickListener.btnBuy(mValue,mSizi,mBuyNum,mImgUrl,mPrice,mSpecificationId);
                    }
                }
                break;
        }
    }

    private String type = "";
    private String size = "";
    private String mValue = "";
    private String mSizi = "";

    @Override
    public void onClickSiziValue(String sizi, String value, int position) {
        for (UniformsBuyBean.DataBean.SpecificationAttributeListBean mBean : mUniformsBuyList) {
            if (mBean.getAttributesName().equals(sizi)) {
                for (UniformsBuyBean.DataBean.SpecificationAttributeListBean.ValueListBean mBean1 : mBean.getValueList()) {
                    if (mBean1.isiSChecked()) {
                        mChosenValues.set(position, value);

                    }
                }
            }

        }

        for (String valItem : mChosenValues) {
            if (TextUtils.isEmpty(valItem)) {
                return;
            }
        }

        // The joined string is rebuilt only while a listener is set; with a null listener,
        // stringBuffer stays null and the quantity buttons and OK remain blocked.
        if (onClickListener != null) {
            stringBuffer = new StringBuffer();
            for (String valItem : mChosenValues) {
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(valItem);
            }
            onClickListener.btnValueSizi(stringBuffer.toString());

        }


    }

    /**
     * Null until the first complete selection; each later complete pick replaces it with a freshly
     * joined string.
     */
    private StringBuffer stringBuffer;

    @Override
    public void onClickBtn(int position) {

    }


    /**
     * btnValueSizi gets the comma-joined values in attribute order, and btnBuy gets the quantity
     * along with the current image, price text and specification id.
     */
    public interface OnClickListener {


        void btnOK(String type, String size);

        void btnValueSizi(String valueSizi);
        void btnBuy(String mValue, String mSizi, int mBuyNum, String imgUrl, String price, String specificationId);
    }


}
