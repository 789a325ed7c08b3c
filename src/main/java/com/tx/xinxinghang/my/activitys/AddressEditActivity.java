/*
 * Lets the user edit one postal address and hands the edited values back to the screen that
 * started it. initData reads the current values from the intent extras into fields and into the
 * form, loads province, city and district lists from a bundled JSON asset, and builds a
 * three-level picker over them. Picking a region overwrites province, city and town. Pressing OK
 * checks that recipient and phone are filled in, copies the form into the fields, returns
 * everything as result extras under the keys it was read from, and finishes.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.addressdatas.JsonBean;
import com.tx.xinxinghang.my.addressdatas.LevelsListDate;
import com.tx.xinxinghang.my.beans.LogisticsBean;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressEditActivity extends BaseActivity {


  @BindView(R.id.btn_address) TextView btnAddress;
  @BindView(R.id.et_address) EditText etAddress;
  @BindView(R.id.et_postcode) EditText etPostcode;
  @BindView(R.id.et_recipient) EditText etRecipient;
  @BindView(R.id.et_phone) EditText etPhone;
  @BindView(R.id.btn_ok) Button btnOk;

  //地址选择器
  private OptionsPickerView pvOptions;
  /**
   * The picker's three levels must stay index-aligned with jsonBeans, because the selection
   * callback reads names from jsonBeans using the picker's positions.
   */
  private ArrayList<JsonBean> jsonBeans;
  private ArrayList<ArrayList<String>> cityLists;
  private ArrayList<ArrayList<ArrayList<String>>> districtLists;
   private OptionsPickerView mLogisticsView;

  //选中的省市区
  private String mPlace1 = "";

  private LevelsListDate levelsListDate;

  /**
   * Start as the passed-in extras and are later overwritten, by the picker for province, city and
   * town and by the OK handler for the rest. Whatever they hold when OK is pressed is what gets
   * returned.
   */
  private String userName;
  private String userMobile;
  private String postcode;
  private String province;
  private String city;
  private String town;
  private String address;
  private List<LogisticsBean.DataBean> mList;
  private ArrayList<String> mLogistics;
  @Override
  public int findviews() {
    return R.layout.activity_addressedit;
  }

  @Override protected void initData() {
    back();
    setTitle("编辑地址");
    Bundle bundle = getIntent().getExtras();
    // Without extras every one of these fields keeps its initial null.
    if (bundle!=null){
      userName= bundle.getString("userName");
      userMobile= bundle.getString("userMobile");
      province= bundle.getString("province");
      city= bundle.getString("city");
      town= bundle.getString("town");
      address= bundle.getString("address");
      postcode= bundle.getString("postcode");
    }
    // The region label is the three names joined with no separator: province A, city B and town C
    // give "ABC". The picker callback builds the label the same way.
    btnAddress.setText(province+city+town);
    etAddress.setText(address);
    // The postcode field starts with the postcode extra. On save, the field's text replaces the
    // received value.
    etPostcode.setText(postcode);
    etRecipient.setText(userName);
    etPhone.setText(userMobile);
    levelsListDate=new LevelsListDate(mContext);
    // All three lists come from the same asset, and they must be loaded before showPickerView,
    // which hands them to the picker.
    jsonBeans = levelsListDate.initJsonData("citys_data.json");
    cityLists = levelsListDate.initCityNames("citys_data.json");
    districtLists = levelsListDate.initDistrictNames("citys_data.json");
    // Must run before any tap on btn_address, because onClick calls pvOptions.show() and pvOptions
    // is assigned only here.
    showPickerView();
    mList = new ArrayList<>();
    mLogistics=new ArrayList<>();
  }



  @OnClick({R.id.btn_address, R.id.btn_ok}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_address:
        pvOptions.show();
        break;
      case R.id.btn_ok:
        // Only recipient and phone are required, and because of trim a whitespace-only entry
        // counts as empty. Address and postcode may be blank and are then returned as empty
        // strings.
        if (TextUtils.isEmpty(etRecipient.getText().toString().trim())){
          showMsg("请填写收件人！");
          return;
        }
        if (TextUtils.isEmpty(etPhone.getText().toString().trim())){
          showMsg("请填写电话号码！");
          return;
        }
        userName= etRecipient.getText().toString().trim();
        userMobile= etPhone.getText().toString().trim();
        address= etAddress.getText().toString().trim();
        postcode= etPostcode.getText().toString().trim();
        // Province, city and town are not read from the form; they hold whatever the extras or the
        // last picker selection left in the fields.
        Intent intent=new Intent();
        intent.putExtra("userName",userName);
        intent.putExtra("userMobile",userMobile);
        intent.putExtra("province",province);
        intent.putExtra("city",city);
        intent.putExtra("town",town);
        intent.putExtra("address",address);
        intent.putExtra("postcode",postcode);
        // The caller receives result code 10086 with these extras, under the same keys that
        // initData reads.
        setResult(10086,intent);
        finish();
        break;

    }
  }
  private void showPickerView() {// 构建选择器

    pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
      // options1, option2 and options3 are positions in the province, city and district lists.
      @Override public void onOptionsSelect(int options1, int option2, int options3, View v) {
        //返回的分别是三个级别的选中位置
        try {
          LogUtils.e("省市区选择1：", jsonBeans.get(options1).getREGION_NAME());
          LogUtils.e("省市区选择2：", jsonBeans.get(options1).getCity().get(option2).getREGION_NAME());
          LogUtils.e("省市区选择3：",
              jsonBeans.get(options1).getCity().get(option2).getRes().get(options3).getREGION_NAME());

          mPlace1 = jsonBeans.get(options1).getREGION_NAME()
              + jsonBeans.get(options1).getCity().get(option2).getREGION_NAME()
              + jsonBeans.get(options1).getCity().get(option2).getRes().get(options3).getREGION_NAME();
          btnAddress.setText(mPlace1);
          province = jsonBeans.get(options1).getREGION_NAME();
          city = jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();
          town = jsonBeans.get(options1).getCity().get(option2).getRes().get(options3).getREGION_NAME();
        } catch (Exception e) {
          btnAddress.setText(
              jsonBeans.get(options1).getCity().get(option2).getREGION_NAME());
          province = jsonBeans.get(options1).getREGION_NAME();
          city = jsonBeans.get(options1).getCity().get(option2).getREGION_NAME();
          town = "";
        }
      }
    })
        .isDialog(false)
        .setOutSideCancelable(false) //不能点击空白处关闭选择器
        .build();

    pvOptions.setPicker(jsonBeans, cityLists, districtLists);//添加数据源
  }

}
