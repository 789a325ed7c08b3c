/*
 * Runs an order-confirmation screen. On start it reads order details from the intent extras and
 * posts them to get a priced preview. It also fetches HTML notice content and shows it in a
 * WebView. Network replies come back through onRequestSuccess, keyed by tag. The preview fills the
 * address block, the item list and the total, and it updates addressId and goodsItemId. Address
 * and buyer selection return through onActivityResult, and a remark image is uploaded through
 * imgData. Confirming needs an addressId and then posts either a direct order or a cart order,
 * depending on whether cartId is empty.
 */
package com.tx.xinxinghang.sort.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.activitys.MyAddressActivity;
import com.tx.xinxinghang.my.activitys.OrderActivity;
import com.tx.xinxinghang.my.activitys.PersonalActivity;
import com.tx.xinxinghang.sort.adapters.SubmitOrderAdapter;
import com.tx.xinxinghang.sort.beans.InformationBean;
import com.tx.xinxinghang.sort.beans.SubmitOrderBean;
import com.tx.xinxinghang.sort.beans.SubmitOrderSuccessBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提交订单
 */
public class SubmitOrderActivity extends BaseActivity {
    /**
     * 提交订单
     */
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Lists the preview's cart items; it is backed by mList through mAdapter, both created in
     * initData.
     */
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    /**
     * 收货地址
     */
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    /**
     * 添加地址按钮
     */
    @BindView(R.id.btn_address)
    TextView btnAddress;
    /**
     * 用户自助订
     */
    @BindView(R.id.btn_zizhu)
    TextView btnZizhu;
    /**
     * 详细地址
     */
    @BindView(R.id.tv_address_ress)
    TextView tvAddressRess;
    /**
     * 详细地址
     */
    @BindView(R.id.tv_address_con)
    TextView tvAddressCon;
    /**
     * 收货人
     */
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    /**
     * 电话
     */
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    /**
     * 合计
     */
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    /**
     * Wraps the total row; its visibility is changed only in initData, from the type extra.
     */
    @BindView(R.id.ll_heji)
    LinearLayout llHeji;
    /**
     * Filled by initWebView with the HTML content from the GETINFORMATION reply.
     */
    @BindView(R.id.tv_content)
    WebView mWebView;


    /**
     * 接受参数
     */
    private String goodsId = "";
    /**
     * Like goodsId, these goods fields are filled from extras in initData; Bundle.getString
     * returns null for a missing key, so the empty-string defaults hold only when there are no
     * extras at all.
     */
    private String goodsName = "";
    private String goodsImgs = "";
    private String goodsColor = "";
    private String goodsNum = "";
    private String goodsUnit = "";
    private String goodsPrice = "";
    private String goodsTypeCode = "";
    /**
     * Shared with mAdapter, so it is cleared and refilled in place rather than replaced; a new
     * list would not reach the adapter.
     */
    private List<SubmitOrderBean.DataBean.CartListBean> mList;
    private SubmitOrderAdapter mAdapter;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    /**
     * Opens the buyer picker; initData hides it for userType "1" and "2" and shows it for "3".
     */
    @BindView(R.id.btn_ll2)
    LinearLayout btnLl2;
    @BindView(R.id.tv_kh_name)
    TextView tvKhName;
    /**
     * An empty cartId sends confirm down the direct submitOrder path; any other value uses the
     * cartOrders path.
     */
    private String cartId = "";
    private String remark = "";
    /**
     * Starts from the extra but is overwritten with the first cart item's id when the preview
     * arrives; the direct order path sends that value.
     */
    private String goodsItemId;
    /**
     * Read with getInt, which gives 0 when the key is absent; passed to the adapter and used to
     * hide the total when it is 1.
     */
    private int type = 0;
    private String userType;
    /**
     * The empty string means no delivery address; confirm is refused until the preview or the
     * address picker sets it.
     */
    private String addressId = "";
    /**
     * Buyer id from the buyer picker; for userType "3" it is sent as userId, and it stays empty if
     * no buyer was picked.
     */
    private String kh_id = "";
    /**
     * Price-display flag from preferences, default 0; when 0 the total is masked instead of shown.
     */
    private int iSPrice;
    @BindView(R.id.bei_zhu_ren)
    TextView bei_zhu_ren;
    @BindView(R.id.et_bei_zhu)
    EditText et_bei_zhu;
    @BindView(R.id.img_bei_zhu)
    ImageView img_bei_zhu;
    @BindView(R.id.btn_bei_zhu)
    ImageView btn_bei_zhu;
    @BindView(R.id.img_ll)
    LinearLayout img_ll;

    @Override
    public int findviews() {
        return R.layout.activity_submitorder;
    }

    /**
     * Sent with both the preview and the order; the "[]" default is replaced by the extra whenever
     * extras exist.
     */
    private String sysOrderCustomVo = "[]";

    @Override
    protected void initData() {
        back();
        setTitle("提交订单");
        // Defaults to "", and then neither visibility branch below matches, so btnLl2 keeps its
        // layout visibility.
        userType = (String) SPUtils.get(mContext, "source-code", "");
        iSPrice = (int) SPUtils.get(mContext,"iSPrice",0);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            goodsId = bundle.getString("goodsId");
            goodsName = bundle.getString("goodsName");
            goodsImgs = bundle.getString("goodsImgs");
            goodsColor = bundle.getString("goodsColor");
            goodsNum = bundle.getString("goodsNum");
            goodsUnit = bundle.getString("goodsUnit");
            goodsPrice = bundle.getString("goodsPrice");
            goodsTypeCode = bundle.getString("goodsTypeCode");
            cartId = bundle.getString("cartId");
            sysOrderCustomVo = bundle.getString("sysOrderCustomVo");
            goodsItemId = bundle.getString("goodsItemId");
            remark = bundle.getString("remark");
            type = bundle.getInt("type");
        }
        // The preview request echoes every received order field plus the stored userId and
        // userType; its reply is handled under SAVESHOPNOW.
        HashMap<String, String> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("goodsName", goodsName);
        params.put("goodsImgs", goodsImgs);
        params.put("goodsColor", goodsColor);
        params.put("goodsNum", goodsNum);
        params.put("goodsUnit", goodsUnit);
        params.put("goodsPrice", goodsPrice);
        params.put("goodsTypeCode", goodsTypeCode);
        params.put("cartId", cartId);
        params.put("userId", (String) SPUtils.get(mContext, "userId", ""));
        params.put("userType", userType);
        params.put("sysOrderCustomVo", sysOrderCustomVo);
        params.put("goodsItemId", goodsItemId);
        loadNetDataPost("http://api.example/cli/order/saveShopNow", "SAVESHOPNOW", "SAVESHOPNOW", params);
        // Only the buyer-picker row depends on userType here; the same three values also choose
        // the id fields sent on confirm.
        if (userType.equals("1") || userType.equals("2")) {
            btnLl2.setVisibility(View.GONE);
        } else if (userType.equals("3")) {
            btnLl2.setVisibility(View.VISIBLE);
        }
        // Sends no parameters; the reply, tagged GETINFORMATION, carries the HTML shown in
        // mWebView.
        loadNetDataPost("http://api.example/cli/order/getInformation", "GETINFORMATION", "GETINFORMATION", new HashMap<>());
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list instance that onRequestSuccess refills, plus type for its
        // own display choices.
        mAdapter = new SubmitOrderAdapter(mContext, mList, type);
        mRecyclerView.setAdapter(mAdapter);
        //type 为 1 时不显示合计
        if (type == 1) {
            llHeji.setVisibility(View.GONE);
        }
        // Shows the stored nickname as the remark author; the same nickname is sent as "name" when
        // a remark is attached.
        bei_zhu_ren.setText(String.format("备注人：%s", SPUtils.get(this, "nickName", "")));

    }

    /**
     * Path of the last image picked in imgData; it is overwritten on each pick.
     */
    private String path;
    /**
     * URL of the uploaded remark image; it stays null until an upload succeeds and is sent as
     * add_remark_image.
     */
    private String beiZhuStr;

    @Override
    public void onRequestSuccessImgView(String tag, String result, ImageView mImageView, String marker) {
        super.onRequestSuccessImgView(tag, result, mImageView, marker);
        switch (tag) {
            case "UPLOAD":
                // A reply with a code other than 200 is ignored, so the image and the add button
                // stay as they were.
                PublicImgBean publicImgBean = gson.fromJson(result, PublicImgBean.class);
                if (publicImgBean.getCode() == 200) {
                    // The marker "beiZhu" is the one passed by the remark-image buttons. The uploaded
                    // URL is kept for add_remark_image, and the add button is hidden once an image
                    // is shown.
                    if (marker.equals("beiZhu")) {
                        beiZhuStr = publicImgBean.getData();
                        Glide.with(mContext).load(beiZhuStr).into(mImageView);
                        btn_bei_zhu.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "SUBMITORDER":
                LogUtils.e("确认下单;;;",result);
                SubmitOrderSuccessBean submitOrderSuccessBean = gson.fromJson(result, SubmitOrderSuccessBean.class);
                if (submitOrderSuccessBean.getCode() == 200) {
                    // For example, userType "3" passes the stored userId as sysUserId, "1" or "2"
                    // passes both ids empty, and any other value passes an empty bundle.
                    Bundle bundle;
                    if (userType.equals("1") || userType.equals("2")) {
                        bundle = new Bundle();
                        bundle.putString("userId", "");
                        bundle.putString("sysUserId", "");
                    } else if (userType.equals("3")) {
                        bundle = new Bundle();
                        bundle.putString("userId", "");
                        bundle.putString("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
                    } else {
                        bundle = new Bundle();
                    }
                    ActivityUtils.jumpToActivity(mContext, OrderActivity.class, bundle);
                } else {
                    // On a non-200 code the server message is shown and the user stays on this
                    // screen.
                    showMsg(submitOrderSuccessBean.getMsg());
                }
                break;
            case "SAVESHOPNOW":
                SubmitOrderBean submitOrderBean = gson.fromJson(result, SubmitOrderBean.class);
                if (submitOrderBean.getCode() == 200) {
                    // Only the first data element and its first address are used; a non-empty
                    // address list pre-fills the block and sets addressId.
                    if (submitOrderBean.getData().get(0).getAddress().size() > 0) {
                        llAddress.setVisibility(View.VISIBLE);
                        btnZizhu.setVisibility(View.GONE);
                        btnAddress.setVisibility(View.GONE);
                        // Province, city and district are joined with no separator into one line.
                        tvAddressRess.setText(submitOrderBean.getData().get(0).getAddress().get(0).getShrProvince() + submitOrderBean.getData().get(0).getAddress().get(0).getShrCity() + submitOrderBean.getData().get(0).getAddress().get(0).getShrCountry());
                        tvAddressCon.setText(submitOrderBean.getData().get(0).getAddress().get(0).getShdz());
                        tvAddressName.setText(submitOrderBean.getData().get(0).getAddress().get(0).getShouhr());
                        tvAddressPhone.setText(submitOrderBean.getData().get(0).getAddress().get(0).getShdh());
                        // Concatenating with "" turns the address id into the String form that
                        // addressId holds.
                        addressId = submitOrderBean.getData().get(0).getAddress().get(0).getAddressId() + "";
                    } else {
                        // With no saved address, autoOrder "1" shows the self-service button
                        // instead of the add-address button; addressId is not set in either case.
                        if (submitOrderBean.getData().get(0).getAutoOrder().equals("1")) {
                            llAddress.setVisibility(View.GONE);
                            btnZizhu.setVisibility(View.VISIBLE);
                            btnAddress.setVisibility(View.GONE);
                        } else {
                            llAddress.setVisibility(View.GONE);
                            btnZizhu.setVisibility(View.GONE);
                            btnAddress.setVisibility(View.VISIBLE);
                        }
                    }
                    //刷新商品列表
                    mList.clear();
                    // addAll into the same instance followed by notifyDataSetChanged lets the
                    // adapter show the new items.
                    mList.addAll(submitOrderBean.getData().get(0).getCartList());
                    mAdapter.notifyDataSetChanged();
                    //显示合计
                    if (iSPrice==0){
                        // With iSPrice 0 the total is masked; otherwise a total of 12.5 would show
                        // as "¥12.5".
                        tvHeji.setText("******");
                    }else {
                        tvHeji.setText("¥" + submitOrderBean.getData().get(0).getTotal());
                    }
                    // Takes the first cart item's goodsItemId, which the direct submitOrder call
                    // later sends.
                    goodsItemId = submitOrderBean.getData().get(0).getCartList().get(0).getGoodsItemId();
                }
                break;
            case "GETINFORMATION":
                InformationBean informationBean = gson.fromJson(result, InformationBean.class);
                if (informationBean.getCode() == 200) {
                    // Only the first data element's content is shown.
                    initWebView(informationBean.getData().get(0).getCountext());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10086 matches the address picker started from btnLl; when data is null, for example
        // after leaving the picker without a choice, the screen stays as it was.
        if (requestCode == 10086) {
            //选择地址之后拿到返回地址
            if (data != null) {
                // Setting addressId here lets confirm proceed even when the preview had no
                // address.
                addressId = data.getStringExtra("addId");
                String address = data.getStringExtra("address");
                String addCon = data.getStringExtra("addcon");
                String addShouhr = data.getStringExtra("addshouhr");
                String addShdh = data.getStringExtra("addshdh");
                tvAddressRess.setText(address);
                tvAddressCon.setText(addCon);
                tvAddressName.setText(addShouhr);
                tvAddressPhone.setText(addShdh);
                llAddress.setVisibility(View.VISIBLE);
                btnZizhu.setVisibility(View.GONE);
                btnAddress.setVisibility(View.GONE);
            }
        } else if (requestCode == 10089) {
            if (data != null) {
                // 10089 matches the buyer picker started from btnLl2; the returned id is used as
                // userId on confirm for userType "3".
                kh_id = data.getStringExtra("kh_Id");
                String kh_moble = data.getStringExtra("kh_moble");
                String kh_name = data.getStringExtra("kh_name");
                LogUtils.e("8888", kh_id + "//" + kh_moble + "//" + kh_name);
                tvKhName.setText(kh_name);
                tvKhName.setVisibility(View.VISIBLE);
                btnLl2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Handles remark-image picking, confirm, and the two pickers; the pickers answer in
     * onActivityResult through their request codes.
     */
    @OnClick({R.id.img_bei_zhu,R.id.btn_bei_zhu,R.id.btn_ok, R.id.btn_ll, R.id.btn_ll2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_bei_zhu:
            case R.id.btn_bei_zhu:
                // Both the image and its add button open the picker with the "beiZhu" marker,
                // which the upload callback checks.
                imgData(img_bei_zhu, "beiZhu");
                break;
            case R.id.btn_ok:
                // An order is refused while addressId is still empty.
                if (addressId.equals("")) {
                    showMsg("请添加收货地址！");
                    return;
                } else {
                    if (cartId.equals("")) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("goodsId", goodsId);
                        params.put("goodsUnit", goodsUnit);
                        params.put("goodsNum", goodsNum);
                        params.put("addressId", addressId);
                        // userType "1" or "2" sends the stored userId as userId with an empty
                        // sysUserId; "3" sends the stored userId as sysUserId and the picked buyer
                        // as userId; other values send neither key.
                        if (userType.equals("1") || userType.equals("2")) {
                            params.put("sysUserId", "");
                            params.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                        } else if (userType.equals("3")) {
                            params.put("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
                            params.put("userId", kh_id);
                        }
                        // The text is trimmed only for the emptiness check; the untrimmed text is
                        // what gets sent.
                        if (!TextUtils.isEmpty(et_bei_zhu.getText().toString().trim())) {
                            params.put("add_remark", et_bei_zhu.getText().toString());
                        }
                        if (!TextUtils.isEmpty(beiZhuStr)) {
                            params.put("add_remark_image", beiZhuStr);
                        }
                        // The author name goes along whenever a remark text or a remark image is
                        // attached.
                        if (!TextUtils.isEmpty(et_bei_zhu.getText().toString().trim()) || !TextUtils.isEmpty(beiZhuStr)) {
                            params.put("name", (String) SPUtils.get(mContext, "nickName", ""));
                        }
                        // userType is read again from preferences here rather than from the field.
                        params.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                        params.put("sysOrderCustomVo", sysOrderCustomVo);
                        params.put("goodsType", goodsTypeCode);
                        params.put("goodsItemId", goodsItemId);
                        params.put("remark", remark);
                        loadNetDataPost("http://api.example/cli/order/submitOrder", "SUBMITORDER", "SUBMITORDER", params);
                    } else {
                        // The cart path sends cartId in place of the goods fields, sends no remark
                        // extra, and always sends goodsItemId as empty.
                        HashMap<String, String> params = new HashMap<>();
                        params.put("addressId", addressId);
                        params.put("cartId", cartId);
                        if (userType.equals("1") || userType.equals("2")) {
                            params.put("sysUserId", "");
                            params.put("userId", (String) SPUtils.get(mContext, "userId", ""));
                        } else if (userType.equals("3")) {
                            params.put("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
                            params.put("userId", kh_id);
                        }
                        if (!TextUtils.isEmpty(et_bei_zhu.getText().toString().trim())) {
                            params.put("add_remark", et_bei_zhu.getText().toString());
                        }
                        if (!TextUtils.isEmpty(beiZhuStr)) {
                            params.put("add_remark_image", beiZhuStr);
                        }
                        if (!TextUtils.isEmpty(et_bei_zhu.getText().toString().trim()) || !TextUtils.isEmpty(beiZhuStr)) {
                            params.put("name", (String) SPUtils.get(mContext, "nickName", ""));
                        }
                        params.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                        params.put("sysOrderCustomVo", sysOrderCustomVo);
                        params.put("goodsType", goodsTypeCode);
                        params.put("goodsItemId", "");
                        // Shares the SUBMITORDER tag, so both order paths are handled by the same
                        // success branch.
                        loadNetDataPost("http://api.example/cli/order/cartOrders", "SUBMITORDER", "SUBMITORDER", params);
                    }
                }
                break;
            case R.id.btn_ll://选择地址
                Intent intent = new Intent(mContext, MyAddressActivity.class);
                // The request code must match the 10086 branch in onActivityResult.
                startActivityForResult(intent, 10086);
                break;
            case R.id.btn_ll2://采购商家
                Intent intent2 = new Intent(mContext, PersonalActivity.class);
                // The request code must match the 10089 branch in onActivityResult.
                startActivityForResult(intent2, 10089);
                break;
        }
    }

    /**
     * Shows the given HTML string in mWebView with script execution, file access and password
     * saving turned off.
     */
    private void initWebView(String policyContent) {
        // 防止恶意代码攻击
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.getSettings().setJavaScriptEnabled(false);// 禁止执行JS脚本
        mWebView.getSettings().setSupportZoom(false);// 不支持缩放
        mWebView.getSettings().setSavePassword(false);// 设置禁用密码保存
        mWebView.getSettings().setAllowFileAccess(false);// 不允许访问文件
        mWebView.getSettings().setBuiltInZoomControls(true);// 启用内置缩放控件
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        // TEXT_AUTOSIZING exists from API 19 (KITKAT); older devices fall back to SINGLE_COLUMN.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        // A null base URL means the HTML is loaded as inline content, decoded as UTF-8.
        mWebView.loadDataWithBaseURL(null, policyContent, "text/html", "utf-8", null);
    }


    //图片选择
    private void imgData(ImageView imageView, String marker) {
        // Picks one image from the album or the camera and uploads it at once. The uploaded URL is
        // shown in imageView, and marker is passed back in onRequestSuccessImgView.
        Album.image(mContext)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(@NonNull ArrayList<AlbumFile> result) {
                        // The loop leaves path at the last returned entry; selectCount(1) limits
                        // the choice to one image.
                        for (int i = 0; i < result.size(); i++) {
                            path = result.get(i).getPath();
                        }
                        File file = new File(path);
                        // The chosen file is uploaded right away; imageView and marker are handed
                        // to onRequestSuccessImgView with the reply.
                        loadImgPostTokenImgView("http://api.example/cli/login/upload", "UPLOAD", "UPLOAD", file, imageView, marker);
                    }
                })
                .start();
    }
}
