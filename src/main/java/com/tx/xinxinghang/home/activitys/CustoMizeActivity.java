/*
 * Builds a customized order from one or more repeated item forms and hands it to order submission.
 * Each form is inflated from the same layout and given an id from a running counter. A ViewHolder
 * records that form's fields, and its photo area opens a picker whose result is uploaded. The
 * upload callback matches the form by view id and shows the returned URL. On confirm, every form
 * is checked for required fields, turned into a JSON object string, and the list goes to
 * SubmitOrderActivity. A tip text is also fetched when the screen opens.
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
import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.beans.TipBean;
import com.tx.xinxinghang.sort.activitys.SubmitOrderActivity;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustoMizeActivity extends BaseActivity {

  @BindView(R.id.ll_back)
  LinearLayout    llBack;
  @BindView(R.id.tv_title)
  TextView        tvTitle;
  @BindView(R.id.tip_text)
  TextView tipText;
  @BindView(R.id.ll_addView)
  LinearLayout    mLlAddView;
  @BindView(R.id.btn_continue)
  TextView        btnContinue;
  @BindView(R.id.btn_ok)
  Button          btnOk;
  /**
   * Running id counter for item forms: the first form gets 0 and each "continue" tap increments it
   * before use, so ids are 0, 1, 2 and so on.
   */
  private int mark = 0;
  ArrayList<Object> mList = new ArrayList<>();
  private int            typeCb = 1;
  private String         path;
  /**
   * Both lists are appended together in getViewInstance, so index i in each refers to the same
   * form, matching child i of mLlAddView.
   */
  private List<View>ViewList;
  private List<ViewHolder>ViewHolderList;

  @Override
  public int findviews() {
    return R.layout.activity_customize;
  }

  @Override
  protected void initData() {
    tvTitle.setText("定制单");
    ViewList=new ArrayList<>();
    ViewHolderList=new ArrayList<>();
    // Inflated without a parent; the id is set before getViewInstance so the holder records 0 for
    // this first form.
    View view = LayoutInflater.from(this).inflate(R.layout.itme_activity_customize, null);
    view.setId(mark);
    // Index mark is 0 here, so the first form sits at the top of the container.
    mLlAddView.addView(view,mark);
    getViewInstance(view);
    // The tip arrives later in onRequestSuccess under the "GETCUSTOMTIP" tag.
    getCustomTip();
  }


  /**
   * Collects one form's child views into a new ViewHolder, wires its checkbox pair and photo area,
   * then appends the holder and view to the parallel lists; it must run once for every form added
   * to mLlAddView.
   */
  private void getViewInstance(View view){

    ViewHolder viewHolder =new ViewHolder();
    viewHolder.id=view.getId();
    viewHolder.mEdCustomBrand = view.findViewById(R.id.ed_customBrand);
    viewHolder.mEtCustomKg = view.findViewById(R.id.et_customKg);
    viewHolder.mEtCustomNum = view.findViewById(R.id.et_customNum);
    viewHolder.mEtCustomBreadth = view.findViewById(R.id.et_customBreadth);
    viewHolder.mEtPrice = view.findViewById(R.id.et_price);
    viewHolder.mEtCustomColour = view.findViewById(R.id.et_customColour);
    viewHolder.mEtCustomColor = view.findViewById(R.id.et_customColor);
    viewHolder.mEtCustomStandard  = view.findViewById(R.id.et_customStandard);
    viewHolder.mBtnCb1 = view.findViewById(R.id.btn_cb1);
    viewHolder.mBtnCb2  = view.findViewById(R.id.btn_cb2);
    viewHolder.mEtCustomTube  = view.findViewById(R.id.et_customTube);
    viewHolder.mEtCustomCraft = view.findViewById(R.id.et_customCraft);
    viewHolder.mRl = view.findViewById(R.id.rl);
    viewHolder.mImg = view.findViewById(R.id.img);
    viewHolder.mBtnImg = view.findViewById(R.id.btn_img);
    viewHolder.mTvImgURl = view.findViewById(R.id.tv_imgurl);
    viewHolder.mEtRemark = view.findViewById(R.id.et_Remark);

    // Number input with decimal flag lets the price take digits and a decimal point, such as 12.5.
    viewHolder.mEtPrice.setInputType(InputType.TYPE_CLASS_NUMBER| InputType.TYPE_NUMBER_FLAG_DECIMAL);


    // Together with the cb2 listener this makes the pair behave like one choice where one box
    // always stays checked.
    viewHolder.mBtnCb1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (viewHolder.mBtnCb1.isChecked()) {
          viewHolder.mBtnCb2.setChecked(false);
        } else {
          // Unchecking cb1 while cb2 is also unchecked re-checks cb1, so a tap on the only checked
          // box has no net effect.
          if (!viewHolder.mBtnCb2.isChecked()){
            viewHolder.mBtnCb1.setChecked(true);
            viewHolder.mBtnCb2.setChecked(false);
          }
        }
        LogUtils.e("1111", "99999");
      }
    });
    viewHolder.mBtnCb2. setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (viewHolder.mBtnCb2.isChecked()) {
          viewHolder.mBtnCb1.setChecked(false);
          LogUtils.e("2222", "99999");
        } else {
          // Same rule from the cb2 side: unchecking cb2 while cb1 is unchecked re-checks cb2.
          if (!viewHolder.mBtnCb1.isChecked()){
            viewHolder.mBtnCb1.setChecked(false);
            viewHolder.mBtnCb2.setChecked(true);
          }
        }
      }
    });
    // Tapping the photo area opens the album picker with camera allowed and at most one selection.
    viewHolder.mRl.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Album.image(CustoMizeActivity.this)
            .multipleChoice().columnCount(3)
            .selectCount(1)
            .camera(true).onResult(new Action<ArrayList<AlbumFile>>() {
          @Override
          public void onAction(ArrayList<AlbumFile> result) {
            // path ends up holding the last picked file's path; with selectCount(1) that is the
            // only one.
            for (int i = 0; i < result.size(); i++) {
              LogUtils.e("选择照片回调：",result.get(i).getPath());
              path= result.get(i).getPath();
            }
            File file=new File(path);
            // The tapped view and this form's holder travel with the request so the upload result
            // can be shown in the right form.
            loadImgPostTokenTag("http://backend.example/cli/login/upload", "UPLOAD","UPLOAD", file,view, viewHolder);
          }
        }).start();
      }
    });
    ViewHolderList.add(viewHolder);

    ViewList.add(view);
  }

  @Override
  public void onRequestSuccess(String tag, String result) {
    super.onRequestSuccess(tag, result);
    // Tags are the strings passed when each request was started; unlisted tags are ignored here.
    switch (tag) {

      case "SAVESHOPNOW":
        LogUtils.e("定制单数据：：：", result);
        break;
      case "SAVECUSTOMORDER":
        LogUtils.e("定制单：：：", result);
        PublicBean publicBean=gson.fromJson(result,PublicBean.class);
        // On code 200 the order screen opens with empty goods fields and type "CUSTOMIZED"; the
        // server message is shown whether or not the call succeeded.
        if (publicBean.getCode()==200){
          Bundle bundle=new Bundle();
          bundle.putString("goodsId","");
          bundle.putString("goodsName","");
          bundle.putString("goodsImgs","");
          bundle.putString("goodsColor","");
          bundle.putString("goodsNum","");
          bundle.putString("goodsUnit","");
          bundle.putString("goodsPrice","");
          bundle.putString("goodsTypeCode","CUSTOMIZED");
          bundle.putString("cartId","");
          bundle.putString("goodsItemId","");
          ActivityUtils.jumpToActivity(mContext,SubmitOrderActivity.class,bundle);
        }
        showMsg(publicBean.getMsg());
        break;
      case "GETCUSTOMTIP":
        TipBean tipBean = gson.fromJson(result, TipBean.class);
        // The tip text is changed only on code 200, so on any other code it keeps its layout
        // value.
        if (tipBean.getCode() == 200) {
          tipText.setText(tipBean.getData().getOrder_custom_tip());
        }
        break;

     }
  }

  @Override
  public void onRequestSuccessImgViewTag(
      String tag, String result, View view, ViewHolder viewHolder) {
    // Receives the view and holder passed with the "UPLOAD" request.
    super.onRequestSuccessImgViewTag(tag, result, view, viewHolder);
    switch (tag) {
      case "UPLOAD":
        LogUtils.e("上传照片：：",result);
        PublicImgBean imgBean=gson.fromJson(result,PublicImgBean.class);

        if (imgBean.getCode()== 200){
          // The parent of the tapped photo area is compared with each holder's recorded id.
          View  mView =(View)view.getParent();
          // Loops over the child count, relying on ViewHolderList having one entry per child in
          // the same order.
          for (int i = 0; i < mLlAddView.getChildCount(); i++) {
            ViewHolder viewHolder1=ViewHolderList.get(i);
            // On a match the image and URL are written to the holder passed with the request.
            if (mView.getId()==viewHolder1.id){
              Glide.with(mContext).load(imgBean.getData()).into(viewHolder.mImg);
              // This text is what printData later sends as customImg, so it must hold the uploaded
              // URL.
              viewHolder.mTvImgURl.setText(imgBean.getData());
              Log.e("选择照片2","view.getId()=="+mView.getId()+"  viewHolder.id=="+viewHolder1.id);
            }
          }
        }
        break;
    }
  }

  @OnClick({R.id.ll_back, R.id.btn_continue, R.id.btn_ok})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ll_back:
        finish();
        break;
      case R.id.btn_continue:
        // Increment before use keeps every form id distinct from the first form's 0.
        mark++;
        View view_btn= LayoutInflater.from(this).inflate(R.layout.itme_activity_customize, null);
        view_btn.setId(mark);
        // Appended at the end, which keeps child order the same as the order of ViewHolderList.
        mLlAddView.addView(view_btn);
        getViewInstance(view_btn);
        break;
      case R.id.btn_ok:
        printData();
        //提交表单
        break;
    }
  }


  /**
   * Reads every form in container order, stopping at the first missing required field with a
   * message and no navigation; only if all pass does it open the order screen with the collected
   * items.
   */
  private void printData() {

    List<String> list = new ArrayList<>();
    for (int j = 0; j < mLlAddView.getChildCount(); j++) {
          View view = mLlAddView.getChildAt(j);
          // Fields are looked up again from each child view rather than from ViewHolderList, so
          // the result follows what is actually in the container.
          EditText edCustomBrand =  view.findViewById(R.id.ed_customBrand);
          EditText etCustomKg = view.findViewById(R.id.et_customKg);
          EditText etCustomNum = view.findViewById(R.id.et_customNum);
          EditText etCustomBreadth = view.findViewById(R.id.et_customBreadth);
          EditText etPrice  = view.findViewById(R.id.et_price);
          EditText etCustomColour  = view.findViewById(R.id.et_customColour);
          EditText etCustomColor  = view.findViewById(R.id.et_customColor);
          EditText etCustomStandard  = view.findViewById(R.id.et_customStandard);
          EditText etCustomTube  = view.findViewById(R.id.et_customTube);
          EditText etCustomCraft = view.findViewById(R.id.et_customCraft);
          TextView tvImgurl =  view.findViewById(R.id.tv_imgurl);
          EditText etRemark =  view.findViewById(R.id.et_Remark);
          CheckBox cb1 =  view.findViewById(R.id.btn_cb1);
          CheckBox cb2 =  view.findViewById(R.id.btn_cb2);

          // Checks run field by field in this order; the first empty one aborts the whole
          // submission, including forms that were already valid. The remark is the only text field
          // not checked.
          if (TextUtils.isEmpty(edCustomBrand.getText().toString().trim())) {
            showMsg("请填写品名！");
            return;
          } else if (TextUtils.isEmpty(etCustomKg.getText().toString().trim())) {
            showMsg("请填写克重！");
            return;
          } else if (TextUtils.isEmpty(etCustomNum.getText().toString().trim())) {
            showMsg("请填写数量！");
            return;
          } else if (TextUtils.isEmpty(etCustomBreadth.getText().toString().trim())) {
            showMsg("请填写幅宽！");
            return;
          } else if (TextUtils.isEmpty(etPrice.getText().toString().trim())) {
            showMsg("请填写单价！");
            return;
          } else if (TextUtils.isEmpty(etCustomColour.getText().toString().trim())) {
            showMsg("请填写颜色！");
            return;
          } else if (TextUtils.isEmpty(etCustomColor.getText().toString().trim())) {
            showMsg("请填写色号！");
            return;
          } else if (TextUtils.isEmpty(etCustomStandard.getText().toString().trim())) {
            showMsg("请填写标准！");
            return;
          } else if (TextUtils.isEmpty(etCustomTube.getText().toString().trim())) {
            showMsg("请填写纸筒公斤！");
            return;
          } else if (TextUtils.isEmpty(etCustomCraft.getText().toString().trim())) {
            showMsg("请填写工艺！");
            return;
          } else if (tvImgurl.getText().toString().equals("请选择照片")) {
            showMsg("请选择照片！");
            return;
          }
          Map<String, Object> params = new HashMap<>();
          params.put("customBrand", edCustomBrand.getText().toString().trim());
          params.put("customKg", etCustomKg.getText().toString().trim());
          params.put("customNum", etCustomNum.getText().toString().trim());
          params.put("customBreadth", etCustomBreadth.getText().toString().trim());
          params.put("customPrice", etPrice.getText().toString().trim());
          params.put("customColour", etCustomColour.getText().toString().trim());
          params.put("customColor", etCustomColor.getText().toString().trim());
          params.put("customStandard", etCustomStandard.getText().toString().trim());
          // isLabDips is "1" when the first box is checked and "0" otherwise; the listeners keep
          // one box checked.
          if (cb1.isChecked()) {
            params.put("isLabDips", "1");
          }else {
            params.put("isLabDips", "0");
          }
          params.put("customTube", etCustomTube.getText().toString().trim());
          params.put("customCraft", etCustomCraft.getText().toString().trim());
          params.put("customImg", tvImgurl.getText().toString());
          params.put("remark", etRemark.getText().toString().trim());
          // Each form becomes one JSON object string, such as {"customBrand":"A",…}.
          list.add(new Gson().toJson(params));

        }

      Bundle bundle=new Bundle();

    bundle.putString("goodsId","");
    bundle.putString("goodsName", "");
    bundle.putString("goodsImgs", "");
    bundle.putString("goodsColor", "");
    bundle.putString("goodsNum", "");
    bundle.putString("goodsUnit", "");
    bundle.putString("goodsPrice", "");
    bundle.putString("goodsTypeCode", "CUSTOMIZED");
    bundle.putString("cartId", "");
    // List.toString joins the object strings with ", " inside brackets, so two forms give "[{…},
    // {…}]", which reads as a JSON array.
    bundle.putString("sysOrderCustomVo", list.toString());
    bundle.putString("goodsItemId","");
    // type 1 is passed together with the custom-order list.
    bundle.putInt("type",1);

    ActivityUtils.jumpToActivity(mContext,SubmitOrderActivity.class,bundle);
  }


  // Views of one customized order item
  public class ViewHolder {
    private EditText mEdCustomBrand;
    private EditText mEtCustomKg;
    private EditText mEtCustomNum;
    private EditText mEtCustomBreadth;
    private EditText        mEtPrice;
    private EditText mEtCustomColour;
    private EditText mEtCustomColor;
    private EditText mEtCustomStandard;
    private CheckBox mBtnCb1;
    private CheckBox mBtnCb2;
    private EditText mEtCustomTube;
    private EditText mEtCustomCraft;
    private EditText mEtRemark;
    private ImageView      mImg;
    private TextView       mBtnImg;
    private TextView       mTvImgURl;
    private RelativeLayout mRl;
    /**
     * Stays -1 until getViewInstance copies the form's view id into it.
     */
    private int id=-1;
  }


  /**
   * Posts with no parameters; the reply is handled under the "GETCUSTOMTIP" tag.
   */
  private void getCustomTip() {
    Map<String, String> params = new HashMap<>();
    loadNetDataPost("http://backend.example/cli/home/getCustomTip", "GETCUSTOMTIP", "GETCUSTOMTIP", params);
  }
}
