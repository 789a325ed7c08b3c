/*
 * Shows the detail page of one fabric product. initData reads the goods and business ids from the
 * launching intent, posts them to fetch the details, and wires the parameter list to its adapter.
 * onRequestSuccess switches on the request flag: the detail reply fills the banner, the text
 * fields, the collect button, both HTML views and the list, and stores the merchant's WeChat
 * number and phone, while the collect reply relabels the collect button. The phone and WeChat
 * buttons read those stored fields, so they only act on real data after the detail reply has
 * arrived.
 */
package com.tx.xinxinghang.home.activitys;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.beans.FabricCommodityBean;
import com.tx.xinxinghang.sort.adapters.FabricCommodityAdapter;
import com.tx.xinxinghang.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 面料商品
 */
public class FabricCommodityActivity extends BaseActivity {

    /**
     * These fields are filled by FabricCommodityActivity_ViewBinding from the ids in each
     * annotation and are set back to null by its unbind.
     */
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
    @BindView(R.id.jie_shao_web_view)
    WebView jieShaoWebView;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.btn_phone)
    LinearLayout btnPhone;
    @BindView(R.id.btn_weixin)
    LinearLayout btnWeixin;

    /**
     * Image URLs of the shown product, cleared and refilled from each successful detail reply and
     * then handed to the banner.
     */
    private List<String> mBanner = new ArrayList<>();
    private String goodsId;
    private String businessId;
    private String wechatNo;
    /**
     * Starts empty, so the phone button only shows the "no phone" message until a detail reply
     * stores a number; a null number from the reply counts as empty too.
     */
    private String linkPhone = "";

    private FabricCommodityAdapter mAdapter;
    /**
     * The same list instance is given to the adapter, so rows appear by adding to this list and
     * then notifying the adapter.
     */
    private List<FabricCommodityBean.DataBean.GoodsParamBean> mList;

    @Override
    public int findviews() {
        return R.layout.activity_fabric_commodity;
    }

    @Override
    protected void initData() {
        back();
        setTitle("商品详情");

        // With no extras, both ids stay null and are still put into the request map below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            goodsId = bundle.getString("GoodsId");
            businessId = bundle.getString("businessId");
        }

        //加载网络数据，获取页面信息
        HashMap<String, String> map = new HashMap<>();
        map.put("id", goodsId);
        map.put("businessId", businessId);
        // The flag given here is the one onRequestSuccess switches on to parse this reply.
        loadNetDataPost("http://api.example/cli/goods/getBusinessGoodsInfo", "GETBUSINESSGOODSINFO", "GETBUSINESSGOODSINFO", map);

        //初始化列表控件
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        // The adapter gets mList itself, not a copy made here, which the detail reply relies on
        // when it appends rows.
        mAdapter = new FabricCommodityAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRequestSuccess(String flag, String result) {
        // The base class handles the reply first; this override only adds the per-flag handling.
        super.onRequestSuccess(flag, result);
        switch (flag) {
            case "GETBUSINESSGOODSINFO":
                //获取页面信息
                FabricCommodityBean bean = gson.fromJson(result, FabricCommodityBean.class);
                // Only code 200 is handled, and every value below is read from the first element
                // of the data list.
                if (bean.getCode() == 200) {
                    // All of the page filling sits inside this image-count check, so a reply with
                    // no images updates nothing on the page.
                    if (bean.getData().get(0).getGoodsImg().size() > 0) {
                        mBanner.clear();
                        for (int i = 0; i < bean.getData().get(0).getGoodsImg().size(); i++) {
                            mBanner.add(bean.getData().get(0).getGoodsImg().get(i));
                        }
                        //初始化Banner
                        setBanner(mBanner);

                        //设置商品的基础信息
                        tvName.setText(bean.getData().get(0).getGoodsNmae());
                        tvPrice.setText("¥ " + bean.getData().get(0).getSalePrice());
                        // For example, a colour count of 12 is shown as "12色可选".
                        tvSwatch.setText(bean.getData().get(0).getColourNum() + "色可选");
                        // A value of 0 shows the collect label with the add icon and 1 shows the
                        // collected label with no icon; any other value leaves the button as it
                        // was.
                        if (bean.getData().get(0).getIsCollect() == 0) {
                            btnCollect.setText("收藏");
                            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_add);
                            // setCompoundDrawables draws nothing for a drawable without bounds, so
                            // the bounds are set to its minimum size first.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            btnCollect.setCompoundDrawables(drawable, null, null, null);
                            btnCollect.setCompoundDrawablePadding(5);
                        } else if (bean.getData().get(0).getIsCollect() == 1) {
                            btnCollect.setText("已收藏");
                            btnCollect.setCompoundDrawables(null, null, null, null);
                        }

                        //初始化简介内容
                        initJieShaoWebView(bean.getData().get(0).getGoodsInfo());


                        // Rows are appended to the list shared with the adapter, and the notify
                        // call makes the RecyclerView redraw them.
                        mList.addAll(bean.getData().get(0).getGoodsParam());
                        mAdapter.notifyDataSetChanged();
                        wechatNo = bean.getData().get(0).getWechatNo();
                        // These two values are read later by the phone and WeChat click handlers.
                        linkPhone = bean.getData().get(0).getLinkPhone();
                        initWebView(bean.getData().get(0).getGoodsDescribe());
                    }
                }
                break;
            case "USERCOLLECT":
                // Reply to the collect toggle sent from onClick.
                PublicBean collectBean = gson.fromJson(result, PublicBean.class);
                if (collectBean.getCode() == 200) {
                    // The new state is taken from the message text: "取消收藏" switches back to the
                    // uncollected look and "收藏成功" to the collected look; any other message leaves
                    // the button unchanged.
                    if (collectBean.getMsg().equals("取消收藏")) {
                        btnCollect.setText("收藏");
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_add);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btnCollect.setCompoundDrawables(drawable, null, null, null);
                        btnCollect.setCompoundDrawablePadding(5);
                    } else if (collectBean.getMsg().equals("收藏成功")) {
                        btnCollect.setText("已收藏");
                        btnCollect.setCompoundDrawables(null, null, null, null);
                    }
                }
                // The server message is shown whether or not the code was 200.
                showMsg(collectBean.getMsg());
                break;
        }
    }

    private void setBanner(List<String> mBanner) {
        // The chained calls configure the banner, and the final start() begins showing the images
        // with auto play.
        banner.setBannerStyle(2)
                .setImageLoader(new GlideImageLoader())
                .setImages(mBanner)
                .setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setIndicatorGravity(7)
                .start();
    }

    /**
     * Loads the product description HTML into the lower WebView after configuring it.
     */
    private void initWebView(String goodsDescribe) {
        // These named JavaScript interfaces are removed before any content is loaded.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        // JavaScript and file access are off, so the HTML is shown only as static markup.
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setSavePassword(false);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // TEXT_AUTOSIZING exists only from KITKAT (API 19) on; older devices fall back to
        // SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        // A null base URL means the HTML string has no page origin, and it is decoded as UTF-8.
        mWebView.loadDataWithBaseURL(null, goodsDescribe, "text/html", "utf-8", null);
    }

    /**
     * Uses the same settings as initWebView but loads into the intro view, so a change to one
     * setup likely belongs in the other as well.
     */
    private void initJieShaoWebView(String goodsDescribe) {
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
        jieShaoWebView.loadDataWithBaseURL(null, goodsDescribe, "text/html", "utf-8", null);
    }

    /**
     * One handler serves all three views, which the binding class routes here through debounced
     * listeners.
     */
    @OnClick({R.id.btn_collect, R.id.btn_phone, R.id.btn_weixin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_collect:
                HashMap<String, String> map = new HashMap<>();
                // Only the goods id is sent; whether this collects or uncollects is read from the
                // reply's message under the USERCOLLECT flag.
                map.put("goodsId", goodsId);
                loadNetDataPost("http://api.example/cli/goods/getUserCollect", "USERCOLLECT", "USERCOLLECT", map);
                break;
            case R.id.btn_phone:
                // An empty or not yet loaded number shows a message instead of starting the
                // permission check.
                if (TextUtils.isEmpty(linkPhone)) {
                    showMsg("商家暂未添加电话！！");
                } else {
                    getPermission();
                }
                break;
            case R.id.btn_weixin:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", wechatNo);
// 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                showMsg("复制微信号成功，请前往微信添加");
                break;
        }
    }

    public void getPermission() {
        // Without the permission this asks for it with request code 1, and the answer reaches
        // onRequestPermissionsResult; if it is already granted, the call starts at once.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // 申请拨打电话权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE},
                    1);
        } else {
            call();
        }
    }

    public void call() {
        try {
            // ACTION_CALL places the call directly and needs CALL_PHONE, so a SecurityException is
            // caught and printed rather than ending the activity.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + linkPhone);
            intent.setData(data);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 权限申请回调，requestCode 申请码
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Code 1 matches the request made in getPermission.
            case 1:
                // 判断用户是否授予了权限
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call();
                } else {
                    showMsg("您拒绝了权限的申请,无法使用！");
                }
                break;
        }
    }
}
