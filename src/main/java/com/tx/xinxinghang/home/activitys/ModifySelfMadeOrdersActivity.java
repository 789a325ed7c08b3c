/*
 * Edits the custom-made items of an existing order. The order id and item list come from the
 * launching intent's extras. Each item is inflated as its own form row, pre-filled from that item,
 * and a tip text is fetched from the server. Each row gets a ViewHolder, kept in viewHolderList in
 * the same order as the rows in mLlAddView and the items in goodList, so index i links a row, its
 * holder and its source item. Tapping a row's image area picks one photo and uploads it, and the
 * upload callback shows the returned URL in that row. The confirm button validates every row,
 * turns each row into a JSON object and posts them all with the order id.
 */
package com.tx.xinxinghang.home.activitys;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.beans.TipBean;
import com.tx.xinxinghang.my.beans.CheckOrderBean;
import com.tx.xinxinghang.my.beans.OrderDetailsBean;
import com.tx.xinxinghang.utils.LogUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifySelfMadeOrdersActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tip_text)
    TextView tipText;
    @BindView(R.id.ll_addView)
    LinearLayout mLlAddView;

    @BindView(R.id.btn_ok)
    Button btnOk;


    /**
     * Inflated row views, appended in the same order as viewHolderList.
     */
    private List<View> viewList;//布局
    /**
     * One holder per row, in row order, so index i here matches child i of mLlAddView.
     */
    private List<ViewHolder> viewHolderList;//内容数据
    /**
     * Path of the last picked photo; it is shared by all rows and overwritten on each pick.
     */
    private String path;
    private String orderId;
    /**
     * Order items from the intent; updateOrder reads each item's id by row index, so this list
     * must stay in row order.
     */
    private List<OrderDetailsBean.DataBean.DzItemBean> goodList;

    @Override
    public int findviews() {
        return R.layout.activity_modify_self_made_orders;
    }

    @Override
    protected void initData() {
        tvTitle.setText("修改订单");
        viewList = new ArrayList<>();
        viewHolderList = new ArrayList<>();
        // Without extras no rows are built, but the tip is still requested.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
            goodList = bundle.getParcelableArrayList("goodList");
            // Clearing first makes row indices start at 0, so they line up with goodList
            // positions.
            mLlAddView.removeAllViews();
            if (goodList != null && goodList.size() > 0) {
                for (int i = 0; i < goodList.size(); i++) {
                    // The view id is set to the loop index, e.g. the third item gets id 2 and is
                    // inserted at index 2; the holder copies this id and the upload callback
                    // compares against it.
                    mark = i;
                    View viewAdd = LayoutInflater.from(ModifySelfMadeOrdersActivity.this).inflate(R.layout.itme_activity_customize, null);
                    viewAdd.setId(mark);
                    mLlAddView.addView(viewAdd, mark);
                    getViewInstance(viewAdd, goodList.get(i));
                }
            }
        }
        getCustomTip();
    }

    /**
     * Holds the index of the row being built; it is only written inside the initData loop.
     */
    private int mark = 0;


    /**
     * Builds the holder for one inflated row, fills its fields from the item, wires the checkbox
     * pair and the photo picker, then appends the holder and the view to their lists, so both
     * lists grow in call order.
     */
    private void getViewInstance(View view, OrderDetailsBean.DataBean.DzItemBean dzItemBean) {

        final ViewHolder viewHolder = new ViewHolder();
        viewHolder.id = view.getId();
        viewHolder.mEdCustomBrand = view.findViewById(R.id.ed_customBrand);
        viewHolder.mEtCustomKg = view.findViewById(R.id.et_customKg);
        viewHolder.mEtCustomNum = view.findViewById(R.id.et_customNum);
        viewHolder.mEtCustomBreadth = view.findViewById(R.id.et_customBreadth);
        viewHolder.mEtPrice = view.findViewById(R.id.et_price);
        viewHolder.mEtCustomColour = view.findViewById(R.id.et_customColour);
        viewHolder.mEtCustomColor = view.findViewById(R.id.et_customColor);
        viewHolder.mEtCustomStandard = view.findViewById(R.id.et_customStandard);
        viewHolder.mBtnCb1 = view.findViewById(R.id.btn_cb1);
        viewHolder.mBtnCb2 = view.findViewById(R.id.btn_cb2);
        viewHolder.mEtCustomTube = view.findViewById(R.id.et_customTube);
        viewHolder.mEtCustomCraft = view.findViewById(R.id.et_customCraft);
        viewHolder.mRl = view.findViewById(R.id.rl);
        viewHolder.mImg = view.findViewById(R.id.img);
        viewHolder.mBtnImg = view.findViewById(R.id.btn_img);
        viewHolder.mTvImgURl = view.findViewById(R.id.tv_imgurl);
        viewHolder.mEtRemark = view.findViewById(R.id.et_Remark);
        //修改订单赋值
        viewHolder.mEdCustomBrand.setText(dzItemBean.getCustomBrand());
        viewHolder.mEtCustomKg.setText(dzItemBean.getCustomKg());
        viewHolder.mEtCustomNum.setText(dzItemBean.getCustomNum());
        viewHolder.mEtCustomBreadth.setText(dzItemBean.getCustomBreadth());
        viewHolder.mEtPrice.setText(dzItemBean.getCustomPrice());
        viewHolder.mEtCustomColour.setText(dzItemBean.getCustomColour());
        viewHolder.mEtCustomColor.setText(dzItemBean.getCustomColor());
        viewHolder.mEtCustomStandard.setText(dzItemBean.getCustomStandard());
        viewHolder.mEtCustomTube.setText(dzItemBean.getCustomTube());
        viewHolder.mEtCustomCraft.setText(dzItemBean.getCustomCraft());
        viewHolder.mEtRemark.setText(dzItemBean.getRemark());
        viewHolder.mTvImgURl.setText(dzItemBean.getCustomImg());

        // An isLabDips of "1" checks the first box and "0" checks the second; any other value
        // leaves both unchecked, and the item must carry a non-null value.
        viewHolder.mBtnCb1.setChecked(dzItemBean.getIsLabDips().equals("1"));
        viewHolder.mBtnCb2.setChecked(dzItemBean.getIsLabDips().equals("0"));
        // Shows the item's stored image URL in the preview.
        Glide.with(ModifySelfMadeOrdersActivity.this).load(dzItemBean.getCustomImg()).into(viewHolder.mImg);
        // Lets the price field accept digits with a decimal point.
        viewHolder.mEtPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Checking the first box clears the second; tapping it off while the second is also off
        // turns it back on, so this tap never leaves neither box chosen.
        viewHolder.mBtnCb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.mBtnCb1.isChecked()) {
                    viewHolder.mBtnCb2.setChecked(false);
                } else {
                    if (!viewHolder.mBtnCb2.isChecked()) {
                        viewHolder.mBtnCb1.setChecked(true);
                        viewHolder.mBtnCb2.setChecked(false);
                    }
                }
            }
        });
        // This mirrors the first box: checking the second clears the first, and tapping it off
        // while the first is off turns it back on.
        viewHolder.mBtnCb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.mBtnCb2.isChecked()) {
                    viewHolder.mBtnCb1.setChecked(false);
                } else {
                    if (!viewHolder.mBtnCb1.isChecked()) {
                        viewHolder.mBtnCb1.setChecked(false);
                        viewHolder.mBtnCb2.setChecked(true);
                    }
                }
            }
        });

        // Opens the album picker, limited to one image and allowing the camera; the picked file is
        // uploaded for this row.
        viewHolder.mRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Album.image(ModifySelfMadeOrdersActivity.this).multipleChoice()
                        .columnCount(3)
                        .selectCount(1)
                        .camera(true)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                // Keeps the last path in the result, which with selectCount(1) is
                                // the single chosen image; an empty result leaves whatever an
                                // earlier pick stored.
                                for (int i = 0; i < result.size(); i++) {
                                    LogUtils.e("选择照片回调：", result.get(i).getPath());
                                    path = result.get(i).getPath();
                                }
                                File file = new File(path);
                                String urlImg = "http://shop.example/cli/login/upload";
                                // Passes the tapped view and this row's holder so the reply can be
                                // routed back to this row; the "UPLOAD" tag selects the branch in
                                // onRequestSuccessImgViewTag.
                                loadImgPostTokenTag(urlImg, "UPLOAD", "UPLOAD", file, v, viewHolder);
                            }
                        })
                        .start();
            }
        });
        //将inflate的view和viewHolder成员对应存入
        viewHolderList.add(viewHolder);
        // This is appended right after the holder, so both lists share the same index for this
        // row.
        viewList.add(view);
    }

    /**
     * ButterKnife's generated binding routes clicks on both views here.
     */
    @OnClick({R.id.ll_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();

                break;
            case R.id.btn_ok:    //修改订单
                updateOrder();
                break;
        }
    }

    /**
     * Dispatches on the tag given when the request was made.
     */
    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);

        switch (tag) {
            case "GETCUSTOMTIP":
                TipBean tipBean = gson.fromJson(result, TipBean.class);
                // The tip is shown only on code 200; otherwise the text view keeps its current
                // text.
                if (tipBean.getCode() == 200) {
                    tipText.setText(tipBean.getData().getOrder_custom_tip());
                }
                break;
            case "UPDATEORDER":
                // Closes the dialog opened in updateOrder before parsing, so it closes whatever
                // the reply code.
                dissLoadDialog();
                CheckOrderBean checkOrderBean = gson.fromJson(result, CheckOrderBean.class);
                // The server message is shown for success and failure alike.
                showMsg(checkOrderBean.getMsg());
                if (checkOrderBean.getCode() == 200) {
                    // Only on code 200 does the screen report RESULT_OK to its caller and close.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * Handles the photo upload reply, carrying the tapped view and the holder of the row that
     * started the upload.
     */
    @Override
    public void onRequestSuccessImgViewTag(String tag, String result, View view, ViewHolder holder) {
        super.onRequestSuccessImgViewTag(tag, result, view, holder);
        switch (tag) {
            case "UPLOAD":
                LogUtils.e("上传照片：：", result);
                PublicImgBean imgBean = gson.fromJson(result, PublicImgBean.class);
                if (imgBean.getCode() == 200) {
                    // The tapped area's parent is taken as the row, whose id was set to its index
                    // in initData.
                    View layout = (View) view.getParent();
                    // Walks every row index; holder i belongs to child i.
                    for (int i = 0; i < mLlAddView.getChildCount(); i++) {//循环每次刷新的数据源
                        ViewHolder viewHolder = viewHolderList.get(i);//取出每个view的效索引
                        if (layout.getId() == viewHolder.id) {

                            // Writes the preview and URL into the holder passed with the request;
                            // tv_imgurl now holds the URL that updateOrder sends as customImg.
                            Glide.with(mContext).load(imgBean.getData()).into(holder.mImg);
                            holder.mTvImgURl.setText(imgBean.getData());
                            Log.e("选择照片2", "view.getId()==" + layout.getId() + "  viewHolder.id==" + viewHolder.id);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends an empty-parameter request; the reply is handled under the GETCUSTOMTIP tag.
     */
    private void getCustomTip() {
        String url = "http://shop.example/cli/home/getCustomTip";
        Map<String, String> map = new HashMap<>();
        loadNetDataPost(url, "GETCUSTOMTIP", "GETCUSTOMTIP", map);
    }

    /**
     * 保存修改订单-补充色样图片
     */
    private void updateOrder() {
        // Collects one JSON object string per row.
        List<String> jsonList = new ArrayList<>();
        for (int i = 0; i < mLlAddView.getChildCount(); i++) {
            // Reads the values from the current child views rather than from the holders.
            View layout = mLlAddView.getChildAt(i);
            final EditText edCustomBrand = layout.findViewById(R.id.ed_customBrand);
            final EditText etCustomKg = layout.findViewById(R.id.et_customKg);
            final EditText etCustomNum = layout.findViewById(R.id.et_customNum);
            final EditText etCustomBreadth = layout.findViewById(R.id.et_customBreadth);
            final EditText etPrice = layout.findViewById(R.id.et_price);
            final EditText etCustomColour = layout.findViewById(R.id.et_customColour);
            final EditText etCustomColor = layout.findViewById(R.id.et_customColor);
            final EditText etCustomStandard = layout.findViewById(R.id.et_customStandard);
            final EditText etCustomTube = layout.findViewById(R.id.et_customTube);
            final EditText etCustomCraft = layout.findViewById(R.id.et_customCraft);
            final TextView tvImgurl = layout.findViewById(R.id.tv_imgurl);
            EditText etRemark = layout.findViewById(R.id.et_Remark);
            final CheckBox cb1 = layout.findViewById(R.id.btn_cb1);
            // The first empty required field stops the whole save with a prompt, and nothing is
            // sent. For example, if row 0 is complete and row 1 has an empty weight, the weight
            // prompt shows and no request is made.
            if (TextUtils.isEmpty(edCustomBrand.getText().toString().trim())) {
                showMsg("请填写品名！");
                return;
            }
            if (TextUtils.isEmpty(etCustomKg.getText().toString().trim())) {
                showMsg("请填写克重！");
                return;
            }
            if (TextUtils.isEmpty(etCustomNum.getText().toString().trim())) {
                showMsg("请填写数量！");
                return;
            }
            if (TextUtils.isEmpty(etCustomBreadth.getText().toString().trim())) {
                showMsg("请填写幅宽！");
                return;
            }
            if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
                showMsg("请填写单价！");
                return;
            }
            if (TextUtils.isEmpty(etCustomColour.getText().toString().trim())) {
                showMsg("请填写颜色！");
                return;
            }
            if (TextUtils.isEmpty(etCustomColor.getText().toString().trim())) {
                showMsg("请填写色号！");
                return;
            }
            if (TextUtils.isEmpty(etCustomStandard.getText().toString().trim())) {
                showMsg("请填写标准！");
                return;
            }
            if (TextUtils.isEmpty(etCustomTube.getText().toString().trim())) {
                showMsg("请填写纸筒公斤！");
                return;
            }
            if (TextUtils.isEmpty(etCustomCraft.getText().toString().trim())) {
                showMsg("请填写工艺！");
                return;
            }
            // A row whose URL text still equals the prompt text counts as having no photo.
            if (tvImgurl.getText().toString().equals("请选择照片")) {
                showMsg("请选择照片！");
                return;
            }
            Map<String, String> map = new HashMap<>();
            // Takes the item id by row index, which relies on rows being in goodList order.
            map.put("id", goodList.get(i).getId());//id
            map.put("customBrand", edCustomBrand.getText().toString().trim());
            map.put("customKg", etCustomKg.getText().toString().trim());
            map.put("customNum", etCustomNum.getText().toString().trim());
            map.put("customBreadth", etCustomBreadth.getText().toString().trim());
            map.put("customPrice", etPrice.getText().toString().trim());
            map.put("customColour", etCustomColour.getText().toString().trim());
            map.put("customColor", etCustomColor.getText().toString().trim());
            map.put("customStandard", etCustomStandard.getText().toString().trim());
            // Sends "0" whenever the first box is unchecked, including when neither box is
            // checked.
            if (cb1.isChecked()) {
                map.put("isLabDips", "1");
            } else {
                map.put("isLabDips", "0");
            }
            map.put("customTube", etCustomTube.getText().toString().trim());
            map.put("customCraft", etCustomCraft.getText().toString().trim());
            // The image URL is sent untrimmed, unlike the other fields.
            map.put("customImg", tvImgurl.getText().toString());
            map.put("remark", etRemark.getText().toString().trim());
            // Gson writes the map as one JSON object; HashMap gives no fixed key order.
            String json = new Gson().toJson(map);//使用谷歌json将map集合转化为json数据
            jsonList.add(json);
        }
        String url = "http://shop.example/cli/order/updateOrder";
        Map<String, String> params = new HashMap<>();
        params.put("id", orderId);//id
        // List.toString wraps the elements in brackets and joins them with ", ", so two rows give
        // "[{...}, {...}]", which reads as a JSON array.
        params.put("orderItemVos", jsonList.toString());
        // The dialog is closed in the UPDATEORDER branch of onRequestSuccess.
        showLoadDialog();
        loadNetDataPost(url, "UPDATEORDER", "UPDATEORDER", params);
    }

    /**
     * Holds one row's widgets plus that row's id, and is passed with the upload request so the
     * reply can update the same row.
     */
    public class ViewHolder {
        /**
         * Stays -1 until getViewInstance copies the row's view id.
         */
        private int id = -1;
        private EditText mEdCustomBrand;
        private EditText mEtCustomKg;
        private EditText mEtCustomNum;
        private EditText mEtCustomBreadth;
        private EditText mEtPrice;
        private EditText mEtCustomColour;
        private EditText mEtCustomColor;
        private EditText mEtCustomStandard;
        private EditText mEtCustomTube;
        private CheckBox mBtnCb1;
        private CheckBox mBtnCb2;
        private EditText mEtCustomCraft;
        private RelativeLayout mRl;
        private ImageView mImg;
        private TextView mBtnImg;
        private TextView mTvImgURl;
        private EditText mEtRemark;
    }

}
