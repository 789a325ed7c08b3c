/*
 * Shows a school-uniform product page and drives its buy flow. initData reads the goods id from
 * the intent, posts a detail request and binds the parameter list, and onRequestSuccess dispatches
 * each reply by its request tag. The detail reply fills the image banner, title, price, colour
 * count, collect button, parameter rows and two HTML WebViews. The buy button fetches
 * specification data and opens a dialog, and a choice in that dialog posts a further request whose
 * reply stores specificationId and pushes stock, picture and price back into the dialog before the
 * order screen is opened.
 */
package com.tx.xinxinghang.home.activitys;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.WebActivity;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.beans.GetUniformInfoCollectBean;
import com.tx.xinxinghang.home.beans.SampLeclothesDetailsBean;
import com.tx.xinxinghang.home.beans.UniformsBuyBean;
import com.tx.xinxinghang.home.beans.UniformsSpecificationBean;
import com.tx.xinxinghang.home.dialogs.SampLeclothesDetailsDialog;
import com.tx.xinxinghang.sort.adapters.SampLeclothesDetailsAdapter;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.GlideImageLoader;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SampLeclothesDetailsActivity extends BaseActivity {
    /**
     * goodsId keys every request; specificationId is set only by a GETSPECIFICATIONATTRIBUTES
     * reply and stays null until one arrives; mImgUrl ends up as the first banner image and is
     * handed to the dialog.
     */
    private String goodsId,specificationId,mImgUrl;
    private List<String> mBanner = new ArrayList<>();
    private List<UniformsBuyBean.DataBean.SpecificationAttributeListBean> mUniformsBuyList;
    /**
     * mList is the same list instance the adapter was built with, so it must be changed in place
     * and followed by notifyDataSetChanged rather than reassigned.
     */
    private List<SampLeclothesDetailsBean.DataBean.UniformParamBean> mList;
    private SampLeclothesDetailsAdapter mAdapter;
    /**
     * Null until the first GETSCHOOLUNIFORMINFO reply; each such reply builds and shows a fresh
     * dialog in BuyData.
     */
    private SampLeclothesDetailsDialog mDialog;
    /**
     * Title, price and 3D link are captured from the detail reply; the link stays null until that
     * reply, so the 3D image opens WebActivity with null content if tapped earlier.
     */
    private String schoolUniformUrl;
    private String schoolUniformTitle;
    private double schoolUniformPrice;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_swatch)
    TextView tvSwatch;
    @BindView(R.id.btn_collect)
    TextView btnCollect;
    @BindView(R.id.jie_shao_webView)
    WebView jieShaoWebView;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.btn_phone)
    LinearLayout btnPhone;
    @BindView(R.id.btn_weixin)
    LinearLayout btnWeixin;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.three_d_image)
    ImageView threeDImage;
    @Override
    public int findviews() {
        return R.layout.activity_sampleclothesdetails;
    }

    @Override
    protected void initData() {
        back();
        setTitle("商品详情");
        // With no extras goodsId stays null and is still sent as the id.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            goodsId = bundle.getString("GoodsId");
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        // SPUtils.get defaults to an empty string, which is cast back to String for the map.
        map.put("userType",(String) SPUtils.get(mContext,"source-code",""));
        map.put("userId",(String)SPUtils.get(mContext,"userId",""));
        // The tag comes back as reqType in onRequestSuccess, which is how the reply is matched to
        // the GETUNIFORMINFO case.
        loadNetDataPost("http://uniform-shop.example/cli/uniform/getUniformInfo", "GETUNIFORMINFO", "GETUNIFORMINFO", map);
        mUniformsBuyList = new ArrayList<>();
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is bound to the empty mList once; the detail reply later appends rows and
        // notifies it.
        mAdapter = new SampLeclothesDetailsAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRequestSuccess(String reqType, String result) {
        super.onRequestSuccess(reqType, result);
        switch (reqType) {
            // Each case parses the raw JSON with the Gson type for that request; a reply whose
            // code is not 200 changes nothing.
            case "GETUNIFORMINFO":
                //商品详情数据
                SampLeclothesDetailsBean sampLeclothesDetailsBean = gson.fromJson(result, SampLeclothesDetailsBean.class);
                if (sampLeclothesDetailsBean.getCode() == 200) {
                    // Only the first data element is read, and the whole rendering block sits
                    // inside the image-count check, so a product with no images shows no title,
                    // price or description either.
                    if (sampLeclothesDetailsBean.getData().get(0).getSchoolUniformImgs().size() > 0) {
                        mBanner.clear();
                        // Copies every image URL in order; mImgUrl is set to index 0 on each pass,
                        // so with three images mBanner holds three entries and mImgUrl the first.
                        for (int i = 0; i < sampLeclothesDetailsBean.getData().get(0).getSchoolUniformImgs().size(); i++) {
                            mBanner.add(sampLeclothesDetailsBean.getData().get(0).getSchoolUniformImgs().get(i));
                            mImgUrl = sampLeclothesDetailsBean.getData().get(0).getSchoolUniformImgs().get(0);

                        }
                        schoolUniformUrl=sampLeclothesDetailsBean.getData().get(0).getSchoolUniformUrl();
                        setBanner(mBanner);
                        schoolUniformTitle = sampLeclothesDetailsBean.getData().get(0).getSchoolUniformTitle();
                        tvName.setText(sampLeclothesDetailsBean.getData().get(0).getSchoolUniformTitle());
                        schoolUniformPrice = sampLeclothesDetailsBean.getData().get(0).getSchoolUniformPrice();
                        // Price is joined as a double, so a price of 59 displays as "¥ 59.0".
                        tvPrice.setText("¥ " + sampLeclothesDetailsBean.getData().get(0).getSchoolUniformPrice());
                        tvSwatch.setText(sampLeclothesDetailsBean.getData().get(0).getColorNum() + "色可选");
                        // isCollect 0 shows the add label with its icon, 1 the collected label
                        // with no icon; any other value leaves the button as it was.
                        if (sampLeclothesDetailsBean.getData().get(0).getIsCollect() == 0) {
                            btnCollect.setText("收藏");
                            Drawable dableft = mContext.getResources().getDrawable(R.mipmap.icon_add);
                            // setCompoundDrawables draws with the drawable's existing bounds, so
                            // the bounds must be set first or the icon does not appear.
                            dableft.setBounds(0, 0, dableft.getMinimumWidth(), dableft.getMinimumHeight());
                            btnCollect.setCompoundDrawables(dableft, null, null, null);
                            btnCollect.setCompoundDrawablePadding(5);
                        } else if (sampLeclothesDetailsBean.getData().get(0).getIsCollect() == 1) {
                            btnCollect.setText("已收藏");
                            btnCollect.setCompoundDrawables(null, null, null, null);
                        }
                        initJieShaoWebView(sampLeclothesDetailsBean.getData().get(0).getSchoolUniformDescribe());
                        // Appends rather than replaces, so a second detail reply would duplicate
                        // the parameter rows.
                        mList.addAll(sampLeclothesDetailsBean.getData().get(0).getUniformParam());
                        mAdapter.notifyDataSetChanged();
                        initWebView(sampLeclothesDetailsBean.getData().get(0).getSchoolUniformInfo());
                    }
                }
                break;
            // The collect reply carries the resulting isCollect state, which redraws the button
            // the same way as the detail reply.
            case "GETUNIFORMINFOCOLLECT":
                //商品详情收藏
                GetUniformInfoCollectBean getUniformInfoCollectBean = gson.fromJson(result, GetUniformInfoCollectBean.class);
                if (getUniformInfoCollectBean.getCode()==200){
                    if (getUniformInfoCollectBean.getData().getIsCollect()==0){
                        btnCollect.setText("收藏");
                        Drawable dableft = mContext.getResources().getDrawable(R.mipmap.icon_add);
                        dableft.setBounds(0, 0, dableft.getMinimumWidth(), dableft.getMinimumHeight());
                        btnCollect.setCompoundDrawables(dableft, null, null, null);
                        btnCollect.setCompoundDrawablePadding(5);
                    }else if (getUniformInfoCollectBean.getData().getIsCollect()==1){
                        btnCollect.setText("已收藏");
                        btnCollect.setCompoundDrawables(null, null, null, null);
                    }
                }
                // The server message is shown whatever the code is.
                showMsg(getUniformInfoCollectBean.getMsg());
                break;
            // Replaces the attribute list and opens the specification dialog from it.
            case "GETSCHOOLUNIFORMINFO":
                //校服立即购买数据
                LogUtils.e("校服立即购买：：", result);
                UniformsBuyBean uniformsBuyBean = gson.fromJson(result, UniformsBuyBean.class);
                if (uniformsBuyBean.getCode() == 200) {
                    mUniformsBuyList.clear();
                    mUniformsBuyList.addAll(uniformsBuyBean.getData().getSpecificationAttributeList());
                    BuyData(mUniformsBuyList);
                }
                break;
            case "GETSPECIFICATIONATTRIBUTES":
                //校服立即购买规格
                LogUtils.e("校服立即购买规格：：", result);
                UniformsSpecificationBean uniformsSpecificationBean = gson.fromJson(result, UniformsSpecificationBean.class);
                if (uniformsSpecificationBean.getCode() == 200) {
                    // Stored as a string because btnBuy passes it on in a Bundle.
                    specificationId= String.valueOf(uniformsSpecificationBean.getData().getSpecificationId());
                    // The dialog only exists after a buy-data reply, hence the null check.
                    if (mDialog != null) {
                        mDialog.Specification(uniformsSpecificationBean.getData().getSpecificationNum(),uniformsSpecificationBean.getData().getSpecificationPic(),""+uniformsSpecificationBean.getData().getSpecificationPrice(),""+uniformsSpecificationBean.getData().getSpecificationId());
                    }
                }
                break;
        }
    }
    /**
     * Builds the dialog from the attribute list, first image and price, and wires its callbacks
     * back into this activity's requests and navigation.
     */
    private void BuyData(List<UniformsBuyBean.DataBean.SpecificationAttributeListBean> list) {
        mDialog = new SampLeclothesDetailsDialog(SampLeclothesDetailsActivity.this, R.style.dialog, list,mImgUrl,schoolUniformPrice, new SampLeclothesDetailsDialog.OnClickListener() {

            @Override
            public void btnValueSizi(String specification) {
                Map<String, String> map = new HashMap<>();
                map.put("schoolUniformId", goodsId);
                map.put("specification", specification);
                loadNetDataPost("http://uniform-shop.example/cli/uniform/getSpecificationAttributes", "GETSPECIFICATIONATTRIBUTES", "GETSPECIFICATIONATTRIBUTES", map);
            }
            @Override
            public void btnOK(String type, String size) {
                mDialog.dismiss();
            }

            @Override
            public void btnBuy(String uniform, String specification,int num,String pic,String price,String keyid) {
                //跳转到校服订单提交界面
                Bundle bundle = new Bundle();
                bundle.putString("specificationNum", "" + num);
                bundle.putString("specificationId", specificationId);
                ActivityUtils.jumpToActivity(mContext, UniformsSubmitOrderActicity.class, bundle);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }
    //设置轮播
    private void setBanner(List<String> list) {
        // Images rotate automatically every 3000 ms, using Glide to load each URL.
        banner.setBannerStyle(2)
                .setImageLoader(new GlideImageLoader())
                .setImages(list)
                .setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setIndicatorGravity(6)
                .start();
    }
    //长图
    private void initWebView(String content) {
        // Removes the three named JavaScript interfaces and turns off JavaScript, password saving
        // and file access before loading server HTML; wide viewport with overview mode fits the
        // page to the view width.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // TEXT_AUTOSIZING exists only from KitKat onward, so older devices fall back to
        // SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        // A null base URL means relative links or images in the HTML have nothing to resolve
        // against.
        mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    //简介
    private void initJieShaoWebView(String content) {
        jieShaoWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        jieShaoWebView.removeJavascriptInterface("accessibility");
        jieShaoWebView.removeJavascriptInterface("accessibilityTraversal");
        jieShaoWebView.getSettings().setJavaScriptEnabled(false);
        jieShaoWebView.getSettings().setSupportZoom(false);
        jieShaoWebView.getSettings().setSavePassword(false);
        jieShaoWebView.getSettings().setAllowFileAccess(false);
        jieShaoWebView.getSettings().setBuiltInZoomControls(true);
        jieShaoWebView.getSettings().setUseWideViewPort(true);
        jieShaoWebView.getSettings().setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            jieShaoWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            jieShaoWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        jieShaoWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @OnClick({R.id.btn_collect, R.id.btn_ok, R.id.three_d_image})
    public void onClick(View view) {
        // One map is built per click and filled only by the branch that needs it.
        Map<String, String> map = new HashMap<>();
        switch (view.getId()) {
            // Nothing opens right away; the dialog appears only when the GETSCHOOLUNIFORMINFO
            // reply arrives.
            case R.id.btn_ok:
                map.put("id", goodsId);
                loadNetDataPost("http://uniform-shop.example/cli/uniform/getSchoolUniformInfo", "GETSCHOOLUNIFORMINFO", "GETSCHOOLUNIFORMINFO", map);
                break;
            case R.id.btn_collect:
                //收藏
                map.put("id", goodsId);
                loadNetDataPost("http://uniform-shop.example/cli/uniform/getUniformInfoCollect", "GETUNIFORMINFOCOLLECT", "GETUNIFORMINFOCOLLECT", map);
                break;
            // Opens WebActivity with type 1 and the 3D link taken from the detail reply.
            case R.id.three_d_image:
                Bundle bundle = new Bundle();
                bundle.putString("title", "查看");
                bundle.putString("content", schoolUniformUrl);
                bundle.putInt("type", 1);
                ActivityUtils.jumpToActivity(this, WebActivity.class, bundle);
                break;
        }
    }
}
