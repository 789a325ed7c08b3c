/*
 * Runs a form for adding or editing a delivery address and, optionally, a sender address.
 * Province, city and district come from a local JSON region file through one shared three-level
 * picker, and `addType` decides whether a pick fills the receiver or the sender fields. When an
 * address `id` arrives in the intent extras, the form is first filled from a network lookup.
 * Choosing a carrier sends a request keyed by the receiver city, then opens a second picker built
 * from the reply. Submitting checks the required fields and posts them; every server reply comes
 * back through `onRequestSuccess`, which picks its branch by request tag.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.addressdatas.JsonBean;
import com.tx.xinxinghang.my.addressdatas.LevelsListDate;
import com.tx.xinxinghang.my.beans.AddressBean;
import com.tx.xinxinghang.my.beans.LogisticsBean;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddressActivity extends BaseActivity {


    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_postcode)
    EditText etPostcode;
    @BindView(R.id.et_recipient)
    EditText etRecipient;
    @BindView(R.id.et_phone1)
    EditText etPhone1;
    @BindView(R.id.et_address2)
    EditText etAddress2;
    @BindView(R.id.et_recipient2)
    EditText etRecipient2;
    @BindView(R.id.et_phone2)
    EditText etPhone2;
    @BindView(R.id.et_postcode2)
    EditText etPostcode2;
    @BindView(R.id.btn_address)
    TextView btnAddress;
    @BindView(R.id.tv_address2)
    TextView btnAddress2;
    @BindView(R.id.btn_cb1)
    CheckBox btnCb1;
    @BindView(R.id.btn_cb2)
    CheckBox btnCb2;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rlayout)
    RelativeLayout mRl;
    @BindView(R.id.ll)
    LinearLayout mLl;
    @BindView(R.id.btn_cb3)
    CheckBox btnCb3;
    @BindView(R.id.tv_wuliu)
    TextView tvWuliu;
    @BindView(R.id.rl_autonomous)
    RelativeLayout mRlAutonomous;

    /**
     * Which address the shared region picker writes into: 0 sends picks to the receiver fields and
     * `btnAddress`, 1 sends them to the sender fields and `btnAddress2`. Only `onClick` sets it,
     * just before it shows the picker.
     */
    private int addType = 0;
    private String mPlace1 = "";
    private String mPlace2 = "";

    private OptionsPickerView pvOptions;

    /**
     * These three lists are parallel. `cityLists.get(p)` holds the city names of province `p`, and
     * `districtLists.get(p).get(c)` holds the district names of city `c` in that province, as the
     * picker's three wheels need.
     */
    private ArrayList<JsonBean> jsonBeans;//省
    private ArrayList<ArrayList<String>> cityLists;//市
    private ArrayList<ArrayList<ArrayList<String>>> districtLists;//区、县
    private LevelsListDate levelsListDate;
    private String addtypePlace1_a, addtypePlace1_b, addtypePlace1_c;//收货人
    private String addtypePlace2_a, addtypePlace2_b, addtypePlace2_c;//发货人
    private String defaultFlagType;//是否默认地址
    /**
     * Read from the intent extras. If the extras are absent it stays 0, so the autonomous-address
     * row keeps its layout visibility.
     */
    private int type;
    /**
     * Kept as a string because it goes straight into the request map. It is built by string
     * concatenation from the numeric id in `LogisticsBean` or `AddressBean`.
     */
    private String wuliuId;//物流的id
    private String id = "";//地址的id
    private OptionsPickerView mLogisticsView;
    private List<LogisticsBean.DataBean> mList;
    private ArrayList<String> mLogistics;

    @Override
    public int findviews() {
        return R.layout.activity_address;
    }

    @Override
    protected void initData() {
        back();
        setTitle("添加新地址");
        // Extras are optional: with no bundle the form adds a new address, because `type` stays 0
        // and `id` stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type");
            id = bundle.getString("id", "");
            // Only `type` 1 hides the autonomous-address row (`mRlAutonomous`); any other value
            // shows it.
            if (type == 1) {
                mRlAutonomous.setVisibility(View.GONE);
            } else {
                mRlAutonomous.setVisibility(View.VISIBLE);
            }
        }
        LogUtils.e("添加新地址:::","" + type);
        // All three loaders read the same asset file, so the picker's wheel levels line up index
        // for index.
        levelsListDate = new LevelsListDate(mContext);
        jsonBeans = levelsListDate.initJsonData("citys_data.json");
        cityLists = levelsListDate.initCityNames("citys_data.json");
        districtLists = levelsListDate.initDistrictNames("citys_data.json");
        // The region picker must be built after the lists above are loaded, because `setPicker`
        // takes them as its data.
        showPickerView();

        // Created here so the logistics reply handler can clear and refill them, even if the
        // carrier request is the first network call.
        mList = new ArrayList<>();
        mLogistics = new ArrayList<>();
        //如果传来了地址的id
        if(!id.equals("")){
            HashMap<String, String> map = new HashMap<>();
            map.put("id", id);
            // The reply reaches `onRequestSuccess` under the tag `GETADDRESS` and overwrites the
            // receiver fields and the carrier choice.
            loadNetDataPost("http://api.example/cli/addredss/getAddress", "GETADDRESS", "GETADDRESS", map);
        }
    }

    /**
     * 省市选择器
     */
    private void showPickerView() {
        // One picker serves both the receiver and sender rows. The listener reads `addType` at
        // selection time, not when the picker is built.
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                try {
                    // The wheel indices pick one path down the tree. For example, options1=2,
                    // option2=0, options3=3 joins province 2's name, its city 0's name and that
                    // city's district 3's name into one display string.
                    if(addType == 0){
                        mPlace1 = jsonBeans.get(options1).getREGION_NAME()
                                + jsonBeans.get(options1).getCity().get(option2).getREGION_NAME()
                                + jsonBeans.get(options1).getCity().get(option2).getRes().get(options3).getREGION_NAME();
                        btnAddress.setText(mPlace1);
                        addtypePlace1_a = jsonBeans.get(options1).getREGION_NAME();//省
                        addtypePlace1_b = jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();//市
                        addtypePlace1_c = jsonBeans.get(options1).getCity().get(option2).getRes().get(options3).getREGION_NAME();//区
                    }else if(addType == 1){
                        mPlace2 =  jsonBeans.get(options1).getREGION_NAME()
                                + jsonBeans.get(options1).getCity().get(option2).getREGION_NAME()
                                + jsonBeans.get(options1).getCity().get(option2).getRes().get(options3).getREGION_NAME();
                        btnAddress2.setText(mPlace2);
                        addtypePlace2_a = jsonBeans.get(options1).getREGION_NAME();//省
                        addtypePlace2_b = jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();//市
                        addtypePlace2_c = jsonBeans.get(options1).getCity().get(option2).getRes().get(options3).getREGION_NAME();//区
                    }
                }catch (Exception e){
                    // Reached when a lookup in the try block fails, such as a city whose district
                    // list has no entry at `options3`.
                    LogUtils.e("====选择地址异常",e.getLocalizedMessage());
                    // The exception is thrown before the part fields are assigned, so they are
                    // set here to the picked province and city, with no district.
                    if(addType == 0){
                        btnAddress.setText(jsonBeans.get(options1).getCity().get(option2).getREGION_NAME());//这里防止选择的城市里面没有区
                        addtypePlace1_a = jsonBeans.get(options1).getREGION_NAME();//省
                        addtypePlace1_b = jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();//市
                        addtypePlace1_c = "";//区
                    }else if(addType == 1){
                        btnAddress2.setText(jsonBeans.get(options1).getCity().get(option2).getREGION_NAME());
                        addtypePlace2_a = jsonBeans.get(options1).getREGION_NAME();//省
                        addtypePlace2_b = jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();//市
                        addtypePlace2_c = "";//区
                    }
            }
            }
        }).isDialog(false).setOutSideCancelable(false).build();
        // The picker shows its three wheels from the parallel lists, but the listener resolves
        // names through `jsonBeans`, so both must come from the same file.
        pvOptions.setPicker(jsonBeans, cityLists, districtLists);
    }

    @Override
    public void onRequestSuccess(String tag, String response) {
        super.onRequestSuccess(tag, response);
        // Each case matches the tag passed to `loadNetDataPost`, so a request's tag decides which
        // branch parses its reply.
        switch (tag){
            case "GETADDRESS"://如果有地址的id传来则调用这个方法获取地址
                LogUtils.e("获取地址：：：",response);
                AddressBean addressBean = gson.fromJson(response, AddressBean.class);
                // Only the first entry of `data` is used, and only receiver fields are filled.
                // Sender fields and the sender checkbox keep their current state.
                if(addressBean.getCode() == 200){
                    addtypePlace1_a = addressBean.getData().get(0).getShrProvince();
                    addtypePlace1_b = addressBean.getData().get(0).getShrCity();
                    addtypePlace1_c = addressBean.getData().get(0).getShrCountry();
                    btnAddress.setText(addtypePlace1_a + addtypePlace1_b + addtypePlace1_c);
                    etAddress.setText(addressBean.getData().get(0).getShdz());
                    etPostcode.setText(addressBean.getData().get(0).getShrPostalCode());
                    etRecipient.setText(addressBean.getData().get(0).getShouhr());
                    etPhone1.setText(addressBean.getData().get(0).getShdh());
                    defaultFlagType = addressBean.getData().get(0).getDefaultFlag();
                    // Values other than "1" or "0" leave the default-address checkbox as it was.
                    if(defaultFlagType.equals("1")){
                        btnCb1.setChecked(true);
                    }else if(defaultFlagType.equals("0")){
                        btnCb1.setChecked(false);
                    }
                    tvWuliu.setText(addressBean.getData().get(0).getLogisticsName());
                    // Loading a saved address also restores its carrier, so a save without opening
                    // the carrier picker resends the stored carrier id.
                    wuliuId = "" + addressBean.getData().get(0).getLogisticsId();
                }
                break;
            case "ADDANDUPDATEADDRESS"://添加或修改地址
                LogUtils.e("添加地址::::", response);
                PublicBean publicBean = gson.fromJson(response, PublicBean.class);
                // The screen closes only on code 200, but the server message is shown in both
                // cases, so a failure stays on the form with the reason.
                if (publicBean.getCode() == 200) {
                    finish();
                }
                // `showMsg` runs after `finish()` on success; `finish` does not stop the rest of
                // this method.
                showMsg(publicBean.getMsg());
                break;

            case "GETLOGISTICSLIST"://物流列表
                LogisticsBean logisticsBean = gson.fromJson(response, LogisticsBean.class);
                // A non-200 reply changes nothing: the carrier list, picker and `wuliuId` stay as
                // they were.
                if (logisticsBean.getCode() == 200) {
                    if (logisticsBean.getData() == null || logisticsBean.getData().size() == 0) {
                        showMsg("当前城市暂无合作的物流，请联系客服！");
                        // A carrier picked for an earlier city does not serve this one.
                        wuliuId = null;
                        tvWuliu.setText("");
                        return;
                    }
                    // Both lists are rebuilt in the same order, so position `i` in the picker's
                    // `mLogistics` matches entry `i` in `mList`.
                    mList.clear();
                    if (logisticsBean.getData().size() > 0) {
                        mList.addAll(logisticsBean.getData());
                    }
                    mLogistics.clear();
                    for(LogisticsBean.DataBean dataBean : mList){
                        mLogistics.add(dataBean.getLogisticsName());
                    }
                    // The picker is rebuilt on each reply, so it always shows the list for the
                    // city that was just sent.
                    initlogistics();
                    mLogisticsView.show();//显示物流
                }
                break;
        }
    }

    /**
     * 初始化物流
     */
    private void initlogistics() {
        // Runs after each carrier reply, so `mLogisticsView` is null until the first
        // `GETLOGISTICSLIST` succeeds.
        mLogisticsView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // Only the first wheel is used; `option2` and `options3` have no meaning for a
                // single-level picker.
                String tx = mLogistics.get(option1);
                tvWuliu.setText(tx);
                // Maps the chosen name back to an id by scanning the whole list. If two entries
                // share a name, the later one's id wins, since the loop does not stop at the first
                // match.
                for (int i = 0; i < mList.size(); i++) {
                    if (tx.equals(mList.get(i).getLogisticsName())) {
                        wuliuId = "" + mList.get(i).getId();
                    }
                }
            }
        })
        .setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
        .setTitleText("选择快递")
        .setTitleSize(20)
        .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))
        .setCancelText("取消")
        .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))
        .setSubmitText("确定")
        .setSubmitColor(getResources().getColor(R.color.pickerview_submit_text_color))
        .setContentTextSize(20)
        .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))
        .setLineSpacingMultiplier(1.8f)
        .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))
        .setSelectOptions(0).build();
        // Takes the name list that was just refilled in `onRequestSuccess`.
        mLogisticsView.setPicker(mLogistics);
    }

    /**
     * `btn_cb1` and `btn_cb3` are bound here but have no case below. Checking them only toggles
     * their state, which the submit methods read later.
     */
    @OnClick({R.id.btn_address, R.id.btn_cb1, R.id.btn_cb2, R.id.tv_address2, R.id.btn_cb3, R.id.tv_wuliu, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_address://选择省市区
                addType = 0;
                pvOptions.show();
                // Typed text in the edit fields would otherwise keep the soft keyboard over the
                // picker.
                closeKeyboard();
                break;
            case R.id.btn_cb2://是否填写发货人地址
                // Only shows or hides the sender block. Which submit path runs is decided later by
                // reading `btnCb2` again in `btnOkData2`.
                if ((btnCb2.isChecked())) {
                    mLl.setVisibility(View.VISIBLE);
                } else {
                    mLl.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_address2://选择发货人地址
                addType = 1;
                pvOptions.show();
                break;
            case R.id.btn_ok://确定按钮
                // Both branches call `btnOkData2`. The else branch also logs whether the sender
                // checkbox is checked.
                if(type == 1){
                    btnOkData2();
                }else {
                    LogUtils.e("点击事件：：：","" + btnCb2.isChecked());
                    btnOkData2();
                }
                break;
            case R.id.tv_wuliu://选择物流公司
                HashMap<String, String> logisticMap = new HashMap<>();
                // With no receiver city picked yet, the request goes out with no `city` key.
                if (!TextUtils.isEmpty(addtypePlace1_b)) {
                    logisticMap.put("city", addtypePlace1_b);
                }
                // Nothing is shown until the reply arrives; the picker opens from the
                // `GETLOGISTICSLIST` branch.
                loadNetDataPost("http://api.example/cli/addredss/getLogisticsList", "GETLOGISTICSLIST", "GETLOGISTICSLIST", logisticMap);
                break;
        }
    }

    /**
     * 地址的所有操作
     */
    private void btnOkData2() {
        // The branch order is: sender block on with autonomous fill, sender block on with manual
        // fill, then receiver-only through `btnOkData1`.
        if ((btnCb2.isChecked())) {//填写了发货人地址则进入这里
            // The autonomous path skips every field check and sends only the user keys and
            // `autoOrder`, without the address `id`.
            if((btnCb3.isChecked())){//自主填写地址不检验直接上传
                HashMap<String, String> map = new HashMap<>();
                map.put("shrId", (String) SPUtils.get(mContext, "userId", ""));
                map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                map.put("autoOrder", "1");//是否使用物流自主填写地址 1 使用物流自主填写地址
                // The `SPUtils` values fall back to an empty string when nothing is stored, so
                // both user keys are always present.
                loadNetDataPost("http://api.example/cli/addredss/addAndUpdateAddress", "ADDANDUPDATEADDRESS", "ADDANDUPDATEADDRESS", map);
            }else {//未选择自主填写地址进来执行检验
                // The receiver button still shows its placeholder until the region picker writes a
                // place, so matching the placeholder means no region was chosen. A region restored
                // from `GETADDRESS` also passes.
                if (btnAddress.getText().toString().equals("选择省份、市、区/县")) {
                    showMsg("请选择省份、市、区/县！");
                    return;
                }
                // Checks run in a fixed order and stop at the first failure, so the user sees one
                // message at a time: receiver region, receiver, phone, then the sender's three.
                if (TextUtils.isEmpty(etRecipient.getText().toString().trim())) {
                    showMsg("请填写收件人！");
                    return;
                }
                if (TextUtils.isEmpty(etPhone1.getText().toString().trim())) {
                    showMsg("请填写电话号码！");
                    return;
                }
                if (btnAddress2.getText().toString().equals("选择省份、市、区/县")) {
                    showMsg("请选择发货人省份、市、区/县！");
                    return;
                }
                if (TextUtils.isEmpty(etRecipient2.getText().toString().trim())) {
                    showMsg("请填写发货人！");
                    return;
                }
                if (TextUtils.isEmpty(etPhone2.getText().toString().trim())) {
                    showMsg("请填写发货人电话号码！");
                    return;
                }
                // Postcodes and detail-address fields are not checked, so they may be sent empty.
                HashMap<String, String> map = new HashMap<>();
                map.put("shrId", (String) SPUtils.get(mContext, "userId", ""));
                map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
                map.put("shrPostalCode", etPostcode.getText().toString());
                map.put("shouhr", etRecipient.getText().toString());
                map.put("shdh", etPhone1.getText().toString());
                map.put("shdz", etAddress.getText().toString());
                map.put("shrProvince", addtypePlace1_a);
                map.put("shrCity", addtypePlace1_b);
                map.put("shrCountry", addtypePlace1_c);
                // The checkbox is read again on every submit, so the flag loaded by `GETADDRESS`
                // is replaced by whatever the box now shows.
                if (btnCb1.isChecked()) {
                    defaultFlagType = "1";
                } else {
                    defaultFlagType = "0";
                }
                map.put("defaultFlag", defaultFlagType);
                // This is null until a logistics entry is picked or an existing address is loaded,
                // and again once the receiver city turns out to have no logistics.
                map.put("logisticsId", wuliuId);
                map.put("fhrdz", etAddress2.getText().toString());
                map.put("fhrCode", etPostcode2.getText().toString());
                map.put("fhrdh", etPhone2.getText().toString());
                map.put("fhr", etRecipient2.getText().toString());
                map.put("fhrProvince", addtypePlace2_a);
                map.put("fhrCity", addtypePlace2_b);
                map.put("fhrCountry", addtypePlace2_c);
                map.put("autoOrder", "0");//是否使用物流自主填写地址 0 不使用
                // An empty `id` is sent for a new address; a loaded address sends its own id with
                // the same request.
                map.put("id", id);
                loadNetDataPost("http://api.example/cli/addredss/addAndUpdateAddress", "ADDANDUPDATEADDRESS", "ADDANDUPDATEADDRESS", map);
            }
        } else {//未填写发货人地址的情况调用
            // The sender block is hidden, so only receiver data is sent. Sender fields already
            // typed are left out.
            btnOkData1();
        }
    }

    /**
     * 只提交收货人地址
     */
    private void btnOkData1() {
        // Same receiver checks and order as the manual sender path, without the sender checks.
        if (btnAddress.getText().toString().equals("选择省份、市、区/县")) {
            showMsg("请选择省份、市、区/县！");
            return;
        }
        if (TextUtils.isEmpty(etRecipient.getText().toString().trim())) {
            showMsg("请填写收件人！");
            return;
        }
        if (TextUtils.isEmpty(etPhone1.getText().toString().trim())) {
            showMsg("请填写电话号码！");
            return;
        }
        // Carries no sender keys and no `autoOrder`, unlike both branches of `btnOkData2`.
        HashMap<String, String> map = new HashMap<>();
        map.put("shrId", (String) SPUtils.get(mContext, "userId", ""));
        map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
        map.put("shrPostalCode", etPostcode.getText().toString());
        map.put("shouhr", etRecipient.getText().toString());
        map.put("shdh", etPhone1.getText().toString());
        map.put("shdz", etAddress.getText().toString());
        map.put("shrProvince", addtypePlace1_a);
        map.put("shrCity", addtypePlace1_b);
        map.put("shrCountry", addtypePlace1_c);
        if (btnCb1.isChecked()) {
            defaultFlagType = "1";
        } else {
            defaultFlagType = "0";
        }
        map.put("defaultFlag", defaultFlagType);
        // The same rules for `wuliuId` hold here as in `btnOkData2`: it is null unless a carrier
        // was picked or loaded.
        map.put("logisticsId", wuliuId);
        // Shares the tag `ADDANDUPDATEADDRESS`, so success closes the screen the same way as the
        // other submit paths.
        map.put("id", id);
        loadNetDataPost("http://api.example/cli/addredss/addAndUpdateAddress", "ADDANDUPDATEADDRESS", "ADDANDUPDATEADDRESS", map);
    }

    /**
     * 关闭软键盘
     */
    private void closeKeyboard(){
        //获取需要关闭的视图
        View v = getWindow().peekDecorView();
        // `peekDecorView` returns null before the window has built its decor, and then there is no
        // window token to pass.
        if(null != v){
            //获取管理器实例
            InputMethodManager inm= (InputMethodManager)(this.getSystemService(Context.INPUT_METHOD_SERVICE));
            //强制关闭软键盘
            inm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}
