/*
 * Shows one product's detail page. initData reads two type ids from the intent extras and posts a
 * stock-info request, and onRequestSuccess routes each reply by its tag to fill the banner, name,
 * price, swatch count, collect state, HTML description and parameter list. The buy and add-to-cart
 * buttons post the same spec request; buy_add records which button was pressed so the spec dialog
 * built from the reply gets the right mode, and that dialog's callback either opens order
 * submission or posts a cart save. goodsId, stockProductName and linkPhone are set only by the
 * stock-info reply, so the collect, buy, cart and call actions rely on it having arrived.
 */
package com.tx.xinxinghang.sort.activitys;

import android.Manifest;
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
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.beans.CollectionSuccessBean;
import com.tx.xinxinghang.home.beans.EventBusMessageSort;
import com.tx.xinxinghang.login.LoginActivity;
import com.tx.xinxinghang.sort.adapters.CommodityAdapter;
import com.tx.xinxinghang.sort.beans.CartBean;
import com.tx.xinxinghang.sort.beans.CommodityBean;
import com.tx.xinxinghang.sort.beans.CommodityDialogBean;
import com.tx.xinxinghang.sort.dialogs.CommodityDialog;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.ArithUtils;
import com.tx.xinxinghang.utils.GlideImageLoader;
import com.tx.xinxinghang.utils.SPUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommodityActivity extends BaseActivity {
    @BindView(R.id.banner) Banner banner;
    @BindView(R.id.btn_collect) TextView btnCollect;
    @BindView(R.id.btn_home) TextView btnHome;
    @BindView(R.id.btn_service) TextView btnService;
    @BindView(R.id.btn_car) TextView btnCar;
    @BindView(R.id.btn_Buy) Button btnBuy;
    @BindView(R.id.btn_add) Button btnAdd;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_price) TextView tvPrice;
    @BindView(R.id.tv_swatch) TextView tvSwatch;
    @BindView(R.id.webView) WebView mWebView;
    @BindView(R.id.RecyclerView) RecyclerView mRecyclerView;
    /**
     * Built over the same list instance as mList, so appending to mList and calling
     * notifyDataSetChanged is enough to show new parameter rows.
     */
    private CommodityAdapter mAdapter;
    /**
     * id and stockId come from the intent extras and are sent as secondTypeId and firstTypeId;
     * goodsId, linkPhone and stockProductName stay null until the stock-info reply fills them.
     */
    private String id, goodsId, stockId, linkPhone, stockProductName;
    private List<CommodityBean.DataBean.StockParamBean> mList;
    /**
     * Reused across replies and cleared before each refill, so the banner only shows the latest
     * reply's images.
     */
    private List<String> mBanner = new ArrayList<>();
    /**
     * Read from preferences with default 0; 0 masks the price as asterisks and any other value
     * shows it, and the same flag is handed to the spec dialog.
     */
    private int iSPrice;
    /**
     * Holds the most recent spec dialog so a successful cart save can dismiss it.
     */
    private CommodityDialog mDialog;
    /**
     * Set by the button handler before the spec request is posted and read when the reply builds
     * the dialog, so it must be assigned first.
     */
    private int buy_add = 1;//1是立即购买，2是加入购物车
    private EventBusMessageSort message;
    
    @Override
    protected void initData(){
        Bundle extra = getIntent().getExtras();
        // Without extras, id and stockId stay null and go into the request map as null values.
        if(extra != null){
            id = extra.getString("id");
            stockId = extra.getString("stockId");
        }
        back();
        setTitle("商品详情");
        // The preference store returns Object, hence the cast; an unset flag falls back to 0 and
        // hides prices.
        iSPrice=(int) SPUtils.get(mContext,"iSPrice",0);
        HashMap<String, String> map = new HashMap<>();
        map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
        map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
        map.put("firstTypeId", stockId);
        map.put("secondTypeId", id);
        // The reply comes back to onRequestSuccess under the tag "STOCKINFO".
        loadNetDataPost("http://api.shop.example/cli/stock/stockInfo", "STOCKINFO","STOCKINFO", map);

        // The list and adapter start empty; rows appear only when the stock-info reply appends to
        // mList.
        mList =new ArrayList<>();
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter=new CommodityAdapter(mContext,mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int findviews() {
        return R.layout.activity_commodity;
    }
    
    @Override
    public void onRequestSuccess(String TAG, String json) {
        super.onRequestSuccess(TAG,json);
        switch (TAG){
            case "STOCKINFO":
                // Every value used below is read from the first element of data.
                CommodityBean mReList= gson.fromJson(json,CommodityBean.class);
                if(mReList.getCode() == 200){
                    mBanner.clear();
                    for(int i=0;i<mReList.getData().get(0).getStockImgs().size();i++){
                        mBanner.add(mReList.getData().get(0).getStockImgs().get(i));
                    }
                    setBanner(mBanner);
                    stockProductName = mReList.getData().get(0).getStockShortTitle();
                    tvName.setText(mReList.getData().get(0).getStockShortTitle());//商品名称
                    if(iSPrice == 0){
                        tvPrice.setText("******");
                    }else{
                        tvPrice.setText("¥ "+mReList.getData().get(0).getSalePrice());
                    }
                    tvSwatch.setText(mReList.getData().get(0).getColorNmu() + "色可选");//色板数量
                    // isCollect 0 shows "收藏" with an icon on the left, 1 shows "已收藏" with no icon,
                    // and any other value leaves the button as it was.
                    if(mReList.getData().get(0).getIsCollect() == 0){
                        btnCollect.setText("收藏");
                        Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_add);
                        // setCompoundDrawables draws with the drawable's own bounds, so without
                        // setBounds the icon would have no size.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btnCollect.setCompoundDrawables(drawable,null,null,null);
                        btnCollect.setCompoundDrawablePadding(5);
                    }else if(mReList.getData().get(0).getIsCollect() == 1){
                        btnCollect.setText("已收藏");
                        btnCollect.setCompoundDrawables(null,null,null,null);
                    }
                    linkPhone = mReList.getData().get(0).getPhone();//获取联系电话
                    initWebView(mReList.getData().get(0).getStockInfo());//商品详情信息
                    // Parameters are appended to the adapter's list and the whole list is then
                    // refreshed.
                    mList.addAll(mReList.getData().get(0).getStockParam());//商品参数数据
                    mAdapter.notifyDataSetChanged();
                    // String concatenation turns the numeric id into text, e.g. 57 becomes "57".
                    goodsId = mReList.getData().get(0).getId() + "";//商品id
                }
                break;
            case "GETSHOPNOW":
                CommodityDialogBean mBuyReList = gson.fromJson(json,CommodityDialogBean.class);
                if(mBuyReList.getCode() == 200){
                    // The spec dialog is built only when the reply holds at least one spec; a 200
                    // reply with no specs does nothing visible.
                    if(mBuyReList.getData().size() > 0){
                        buy_addData(mBuyReList.getData());
                    }
                }else{
                    showMsg(mBuyReList.getMsg());
                }
                
                break;
            case "SAVESTOCKCOLLECT":
                CollectionSuccessBean mCollectReList = gson.fromJson(json,CollectionSuccessBean.class);
                if(mCollectReList.getCode() == 200){
                    // The new collect state comes from the server reply, not from flipping the
                    // button's current text.
                    if(mCollectReList.getData().getIsCollect() == 0){
                        btnCollect.setText("收藏");
                        Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_add);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        btnCollect.setCompoundDrawables(drawable,null,null,null);
                        btnCollect.setCompoundDrawablePadding(5);
                    }else if(mCollectReList.getData().getIsCollect() == 1){
                        btnCollect.setText("已收藏");
                        btnCollect.setCompoundDrawables(null,null,null,null);
                    }
                }
                // The server message is shown whether or not the request succeeded.
                showMsg(mCollectReList.getMsg());
                break;
            case "SAVEUSERCART":
                CartBean mCartReList = gson.fromJson(json,CartBean.class);
                if(mCartReList.getCode() == 200){
                    // The dialog closes only on success, so after a failure it stays open for
                    // another try.
                    mDialog.dismiss();
                }
                showMsg(mCartReList.getMsg());
                break;
        }
    }

    /**
     * 立即购买/加入购物车的规格弹窗
     */
    private void buy_addData(final List<CommodityDialogBean.DataBean> data) {
        // A new dialog is created on each spec reply, taking the current buy_add mode, the spec
        // list and the price flag; the callback's type argument decides whether to buy or save to
        // the cart.
        mDialog = new CommodityDialog(CommodityActivity.this, R.style.dialog, buy_add,data, iSPrice,new CommodityDialog.OnClickListener() {
            @Override
            public void btnOK(int itemId, double value, int type, String unit, String price,String imgs,String color,String typeCode) {
                if(type == 1){//立即购买
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId",goodsId);
                    bundle.putString("goodsName",stockProductName);
                    bundle.putString("goodsImgs",imgs);
                    bundle.putString("goodsColor",color);
                    // For the unit "米" the entered value is divided by the first spec's getMath
                    // via ArithUtils.div, e.g. 30 with "1.5" gives 20; other units pass the double
                    // as text, e.g. 3.0 becomes "3.0".
                    if(unit.equals("米")){
                        bundle.putString("goodsNum", ArithUtils.div(value,Double.parseDouble(data.get(0).getMath()),2));//商品购买数量
                    }else{
                        bundle.putString("goodsNum", value + "");//商品购买数量
                    }
                    bundle.putString("goodsUnit","公斤");//买数结算单位
                    bundle.putString("goodsPrice",price);
                    bundle.putString("goodsTypeCode",typeCode);
                    bundle.putString("goodsTypeCode",typeCode);
                    bundle.putString("cartId","");
                    bundle.putString("sysOrderCustomVo","[]");
                    bundle.putString("goodsItemId",itemId + "");
                    // The order screen receives everything through this bundle; this screen stays
                    // underneath while the dialog is closed.
                    ActivityUtils.jumpToActivity(mContext, SubmitOrderActivity.class,bundle);
                    mDialog.dismiss();
                }else if(type == 2){//加入购物车
                    HashMap<String, String> map = new HashMap<>();
                    map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                    map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                    map.put("goosId", goodsId);
                    map.put("goodsItmeId", itemId + "");
                    if(unit.equals("米")){
                        // Same conversion as for direct purchase, so the cart and the order screen
                        // get the quantity in the same form.
                        map.put("goodsCount", ArithUtils.div(value,Double.parseDouble(data.get(0).getMath()),2));//商品购买数量
                    }else{
                        map.put("goodsCount", value + "");//商品购买数量
                    }
                    map.put("goodsUnits", "公斤");
                    // The dialog is left open here; the SAVEUSERCART reply dismisses it on
                    // success.
                    loadNetDataPost("http://api.shop.example/cli/user/cart/saveUserCart", "SAVEUSERCART","SAVEUSERCART", map);
                }

            }
        });
        mDialog.show();
    }

    /**
     * 设置轮播图
     */
    private void setBanner(List<String> images) {
        // Each setter returns the banner so the calls chain, and nothing takes effect until
        // start(); auto-play turns pages every 3000 ms.
        banner.setBannerStyle(2)
                .setImageLoader(new GlideImageLoader())
                .setImages(images)
                .setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setIndicatorGravity(7)
                .start();
    }

    /**
     * ButterKnife routes clicks on all six listed ids to this method; the map is filled only by
     * the cases that post a request.
     */
    @OnClick({R.id.btn_collect, R.id.btn_home, R.id.btn_service, R.id.btn_car, R.id.btn_Buy, R.id.btn_add})
    public void onClick(View view) {
        HashMap<String, String> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.btn_collect://收藏
                // goodsId comes from the stock-info reply, so tapping before it arrives sends a
                // null id.
                map.put("id", goodsId);
                map.put("userId",(String)SPUtils.get(this,"userId",""));
                loadNetDataPost("http://api.shop.example/cli/stock/saveStockCollect", "SAVESTOCKCOLLECT","SAVESTOCKCOLLECT", map);
                break;
            case R.id.btn_home://首页
                // Posts a message with type 0 on the default EventBus and closes this screen;
                // subscribers decide what the type means.
                message = new EventBusMessageSort();
                message.type = 0;
                EventBus.getDefault().post(message);
                finish();
                break;
            case R.id.btn_service://服务
                // A missing or empty phone shows a notice instead of asking for the call
                // permission.
                if(TextUtils.isEmpty(linkPhone)){
                    showMsg("商家暂未添加电话！！");
                }else{
                    getPermission();//给权限
                }
                break;
            case R.id.btn_car://购物车
                // The login flag is a boolean preference defaulting to false; when not logged in
                // the login screen opens on top and this screen stays.
                if((boolean) SPUtils.get(mContext,"user_isLogin",false)){
                    message = new EventBusMessageSort();
                    message.type = 2;
                    EventBus.getDefault().post(message);
                    finish();
                }else{
                    ActivityUtils.jumpToActivity(mContext, LoginActivity.class,null);
                }
                break;
            case R.id.btn_Buy://立即购买
                if((boolean) SPUtils.get(mContext,"user_isLogin",false)){
                    // Both buttons post the same spec request, so this value is the only thing
                    // telling the reply handler which dialog mode to use.
                    buy_add = 1;
                    map.put("goodsId", goodsId);
                    map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                    map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                    loadNetDataPost("http://api.shop.example/cli/order/getShopNow", "GETSHOPNOW","GETSHOPNOW", map);
                }else{
                    ActivityUtils.jumpToActivity(mContext, LoginActivity.class,null);
                }
                break;
            case R.id.btn_add://加入购物车
                if((boolean) SPUtils.get(mContext,"user_isLogin",false)){
                    // Set to 2 so the dialog built from the reply offers adding to the cart.
                    buy_add = 2;
                    map.put("goodsId", goodsId);
                    map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                    map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                    loadNetDataPost("http://api.shop.example/cli/order/getShopNow", "GETSHOPNOW","GETSHOPNOW", map);
                }else{
                    ActivityUtils.jumpToActivity(mContext, LoginActivity.class,null);
                }
                break;
            default:
                break;
        }
    }

    private void initWebView(String data) {
        // Removes these named JavaScript bridges from the WebView before the product HTML is
        // loaded.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings mSettings = this.mWebView.getSettings();
        mSettings.setJavaScriptEnabled(false);//禁用js
        mSettings.setSupportZoom(false);//不支持缩放
        mSettings.setSavePassword(false);
        mSettings.setAllowFileAccess(false);
        mWebView.getSettings().setBuiltInZoomControls(true);//页面下方有放大缩小的图标
        mWebView.getSettings().setUseWideViewPort(true);//支持viewport
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // TEXT_AUTOSIZING exists only from API 19, so older devices get SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        // The HTML string is loaded with null base and history URLs, so relative links in it have
        // no page address to resolve against.
        mWebView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    //获取电话权限
    public void getPermission() {
        // Dials directly when CALL_PHONE is already held; otherwise asks with request code 1,
        // which onRequestPermissionsResult checks before dialing.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            call();
        }
    }

    //拨打电话
    public void call() {
        // ACTION_CALL places the call without a dial screen and needs CALL_PHONE; a
        // SecurityException is caught and only printed.
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + linkPhone));
            startActivity(intent);
        } catch (SecurityException securityException) {
            securityException.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1){
            // An empty result array, as when the request is cancelled, is handled the same as a
            // denial.
            if (grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED)
                call();
            else
                showMsg("您拒绝了权限的申请,无法使用！");
        }
    }
}
