/*
 * Shows the order confirmation screen for one school uniform specification and submits the order.
 * initData reads the stored user type, plus the quantity and specification id from the launch
 * extras, then posts a preview request and a request for a notice text. onRequestSuccess routes
 * each response by its tag: the preview fills the address block, the item and the total, the
 * notice is rendered into the WebView, and a successful submit opens the order list. The address
 * picker (request 10086) and the customer picker (request 10089) report back through
 * onActivityResult and set addressId and kh_id. The confirm click reads both of these to build the
 * submit request.
 */
package com.tx.xinxinghang.home.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.beans.UniformsSubmitOrderBean;
import com.tx.xinxinghang.my.activitys.MyAddressActivity;
import com.tx.xinxinghang.my.activitys.OrderActivity;
import com.tx.xinxinghang.my.activitys.PersonalActivity;
import com.tx.xinxinghang.sort.beans.InformationBean;
import com.tx.xinxinghang.sort.beans.SubmitOrderSuccessBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 校服提交订单
 */
public class UniformsSubmitOrderActicity extends BaseActivity {
    @BindView(R.id.btn_address)
    TextView btnAddress;
    @BindView(R.id.tv_address_ress)
    TextView tvAddressRess;
    @BindView(R.id.tv_address_con)
    TextView tvAddressCon;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.btn_ll)
    LinearLayout btnLl;
    @BindView(R.id.tv_kh_name)
    TextView tvKhName;
    @BindView(R.id.btn_ll2)
    LinearLayout btnLl2;
    @BindView(R.id.img)
    ImageView mImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_Color)
    TextView mTvColor;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.ll_heji)
    LinearLayout llHeji;
    @BindView(R.id.tv_heji)
    TextView tvHeji;
    @BindView(R.id.tv_content)
    WebView mWebView;
    @BindView(R.id.btn_ok)
    Button btnOk;

    private String specificationPrice;//单价
    private String specificationColour;//颜色
    private String specificationSize;//尺寸
    private String specificationPic;//图片
    private String schoolUniformId;
    private String schoolUniformTitle;//校服名称
    /**
     * This and specificationId are set only from the launch extras, and are sent unchanged in both
     * the preview request and the submit request.
     */
    private String specificationNum;//数量
    private String specificationId;//规格id

    /**
     * Read from preferences in initData. "1" or "2" orders for the logged-in user; "3" orders on
     * behalf of a picked customer.
     */
    private String userType;
    /**
     * Filled from the first address in the preview response, or replaced by the address picker;
     * the confirm click refuses to submit while it is null or empty.
     */
    private String addressId;
    /**
     * Set only by the customer picker result (request code 10089), and used as the order's userId
     * when userType is "3".
     */
    private String kh_id;//客户id

    @Override
    public int findviews() {
        return R.layout.activity_uniformssubmitorder;
    }

    @Override
    protected void initData() {
        back();
        setTitle("提交订单");
        userType = (String) SPUtils.get(mContext, "source-code", "");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            specificationNum = extras.getString("specificationNum");
            specificationId = extras.getString("specificationId");
        }
        // Any userType other than "1", "2" or "3" leaves the customer row at whatever visibility
        // the layout gives it.
        if (userType.equals("1") || userType.equals("2")) {
            btnLl2.setVisibility(View.GONE);
        } else if (userType.equals("3")) {
            btnLl2.setVisibility(View.VISIBLE);
        }
        // If the activity was started without extras, both values put here are null.
        HashMap<String, String> params = new HashMap<>();
        params.put("num", specificationNum);
        params.put("specification_id", specificationId);
        // The two requests do not depend on each other, so their responses may arrive in either
        // order; each is handled by its own tag.
        loadNetDataPost("http://api.example/cli/uniform/schoolUniformPlaceAnOrder", "SCHOOLUNIFORMPLACEANORDER", "SCHOOLUNIFORMPLACEANORDER", params);
        loadNetDataPost("http://api.example/cli/order/getInformation", "GETINFORMATION", "GETINFORMATION", new HashMap<>());
    }

    @Override
    public void onRequestSuccess(String tagInfo, String result) {
        super.onRequestSuccess(tagInfo, result);
        // The tag is the string passed to loadNetDataPost, so a new request needs a matching case
        // here or its response is ignored.
        switch (tagInfo) {
            case "SCHOOLUNIFORMPLACEANORDER":
                LogUtils.e("xiadan:::::", result);
                UniformsSubmitOrderBean uniformsSubmitOrderBean = gson.fromJson(result, UniformsSubmitOrderBean.class);
                // Any other code leaves the screen unchanged with no message. Only the first
                // element of data is read, and only its first address is shown as the default.
                if (uniformsSubmitOrderBean.getCode() == 200) {
                    if (uniformsSubmitOrderBean.getData().get(0).getAddress().size() > 0) {
                        llAddress.setVisibility(View.VISIBLE);
                        btnAddress.setVisibility(View.GONE);
                        // The province, city and country parts are joined with no separator, e.g.
                        // "A" + "B" + "C" shows "ABC".
                        tvAddressRess.setText(uniformsSubmitOrderBean.getData().get(0).getAddress().get(0).getShrProvince() +
                                uniformsSubmitOrderBean.getData().get(0).getAddress().get(0).getShrCity() +
                                uniformsSubmitOrderBean.getData().get(0).getAddress().get(0).getShrCountry());
                        tvAddressCon.setText(uniformsSubmitOrderBean.getData().get(0).getAddress().get(0).getShdz());
                        tvAddressName.setText(uniformsSubmitOrderBean.getData().get(0).getAddress().get(0).getShouhr());
                        tvAddressPhone.setText(uniformsSubmitOrderBean.getData().get(0).getAddress().get(0).getShdh());
                        // Appending "" turns the id into a String whatever its type in the bean.
                        addressId = uniformsSubmitOrderBean.getData().get(0).getAddress().get(0).getAddressId() + "";
                    } else {
                        llAddress.setVisibility(View.GONE);
                        btnAddress.setVisibility(View.VISIBLE);
                    }
                    Glide.with(mContext).load(uniformsSubmitOrderBean.getData().get(0).getSchoolUniformInfo().getSpecificationPic()).into(mImg);
                    mTvName.setText(uniformsSubmitOrderBean.getData().get(0).getSchoolUniformInfo().getSchoolUniformName());
                    mTvColor.setText(String.format("规格：%s", uniformsSubmitOrderBean.getData().get(0).getSchoolUniformInfo().getSpecificationSku()));
                    // Quantity, unit price and total are all shown as the server returned them;
                    // the total is not computed here.
                    mTvNumber.setText("数量：" + uniformsSubmitOrderBean.getData().get(0).getSchoolUniformInfo().getSpecificationNum() + "件");
                    mTvPrice.setText("¥：" + uniformsSubmitOrderBean.getData().get(0).getSchoolUniformInfo().getSpecificationPrice());
                    tvHeji.setText("¥：" + uniformsSubmitOrderBean.getData().get(0).getTotal());
                }
                break;
            case "SUBMITORDER":
                LogUtils.e("确认下单;;;", result);
                try {
                    // The raw JSON is read first so that code and msg are available whatever the
                    // body holds; a missing key throws JSONException, which is caught below.
                    JSONObject jsonObject = new JSONObject(result);
                    int code = jsonObject.getInt("code");
                    String msg = jsonObject.getString("msg");
                    if (code == 200) {
                        SubmitOrderSuccessBean submitOrderSuccessBean = gson.fromJson(result, SubmitOrderSuccessBean.class);
                        Bundle bundle = new Bundle();
                        // userId is always empty here; for a type "3" user, sysUserId carries the
                        // stored userId, so OrderActivity can list that user's orders.
                        if (userType.equals("1") || userType.equals("2")) {
                            bundle.putString("userId", "");
                            bundle.putString("sysUserId", "");
                        } else if (userType.equals("3")) {
                            bundle.putString("userId", "");
                            bundle.putString("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
                        }
                        ActivityUtils.jumpToActivity(mContext, OrderActivity.class, bundle);
                    } else {
                        showMsg(msg);
                    }
                } catch (JSONException e) {
                    LogUtils.e("====确认下单解析异常", "--" + e.getMessage());
                    e.printStackTrace();
                }
                break;
            case "GETINFORMATION":
                InformationBean informationBean = gson.fromJson(result, InformationBean.class);
                if (informationBean.getCode() == 200) {
                    // Only the first entry's countext is rendered.
                    initWebView(informationBean.getData().get(0).getCountext());
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // These codes must match the ones used in onClick. resultCode is not checked, so any
        // returned Intent is applied, while a null Intent changes nothing.
        if (requestCode == 10086) {
            if (data != null) {
                // This overwrites the address taken from the preview, so the confirm click submits
                // the picked address.
                addressId = data.getStringExtra("addId");
                String address = data.getStringExtra("address");
                String addcon = data.getStringExtra("addcon");
                String addshouhr = data.getStringExtra("addshouhr");
                String addshdh = data.getStringExtra("addshdh");
                // The picker returns the region line already formatted, unlike the preview path,
                // which joins three parts.
                tvAddressRess.setText(address);
                tvAddressCon.setText(addcon);
                tvAddressName.setText(addshouhr);
                tvAddressPhone.setText(addshdh);
                llAddress.setVisibility(View.VISIBLE);
                btnAddress.setVisibility(View.GONE);
            }
        } else if (requestCode == 10089) {
            if (data != null) {
                kh_id = data.getStringExtra("kh_Id");
                String kh_moble = data.getStringExtra("kh_moble");
                String kh_name = data.getStringExtra("kh_name");
                LogUtils.e("8888", kh_id + "//" + kh_moble + "//" + kh_name);
                tvKhName.setText(kh_name);
                tvKhName.setVisibility(View.VISIBLE);
                // Keeps the customer row shown after a choice, even if initData had hidden it.
                btnLl2.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick({R.id.btn_ll, R.id.btn_ll2, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ll:
                startActivityForResult(new Intent(mContext, MyAddressActivity.class), 10086);
                break;
            case R.id.btn_ll2:
                startActivityForResult(new Intent(mContext, PersonalActivity.class), 10089);
                break;
            case R.id.btn_ok:
                // The address check runs before the map is built, so no request is sent without an
                // address.
                if (addressId == null || addressId.equals("")) {
                    showMsg("请添加收货地址！");
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                // As in SubmitOrderActivity: a salesman (type 3) orders for the picked customer.
                map.put("sysUserId", userType.equals("3") ? (String) SPUtils.get(mContext, "userId", "") : "");
                // For a type "3" user the order belongs to the picked customer (kh_id); for every
                // other type it belongs to the stored userId.
                map.put("userId", userType.equals("3") ? kh_id : (String) SPUtils.get(mContext, "userId", ""));
                map.put("addressId", addressId);
                // The goods type is fixed for this screen. Quantity and specification id are the
                // same values sent in the preview, so the submitted order matches what was
                // displayed.
                map.put("goodsType", "UNIFORM");
                map.put("goodsNum", specificationNum);
                map.put("specification_id", specificationId);
                loadNetDataPost("http://api.example/cli/order/submitOrder", "SUBMITORDER", "SUBMITORDER", map);
                break;
        }
    }

    private void initWebView(String countext) {
        // Removes these three named JavaScript interfaces so the loaded HTML cannot reach them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        WebSettings webSettings = mWebView.getSettings();

        // JavaScript and file access are turned off, so the server HTML is shown as static content
        // only.
        webSettings.setJavaScriptEnabled(false);//是否允许执行js代码
        webSettings.setSupportZoom(false);//是否可以缩放
        webSettings.setSavePassword(false);//保存密码
        webSettings.setAllowFileAccess(false);//是否可以访问文件
        webSettings.setBuiltInZoomControls(true); // 启用内置缩放控件
        webSettings.setUseWideViewPort(true); // 使用宽视口
        webSettings.setLoadWithOverviewMode(true); // setUseWideViewPort方法设置webview推荐使用的窗口。setLoadWithOverviewMode方法是设置webview加载的页面的模式。
        //自适应屏幕
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        }
        // With a null base URL, relative links in countext have no base to resolve against; the
        // string is treated as UTF-8 HTML.
        mWebView.loadDataWithBaseURL(null, countext, "text/html", "utf-8", null);
    }

}
