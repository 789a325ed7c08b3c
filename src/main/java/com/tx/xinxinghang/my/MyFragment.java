/*
 * Drives the user's profile page. Each time loadData runs, the fragment starts, or it becomes
 * unhidden, it reads the stored "source-code" and userId and fires three requests through
 * loadNetDataPostToken: the contact list, the user info and the pending-order count. It also
 * toggles the salesman row by source code. Replies come back through onRequestSuccess keyed by
 * tag, which fills the views, caches values such as headImg, businessId and obligationNumber in
 * fields, and saves display flags through SPUtils. onClick reuses those cached fields to open
 * other activities, send on-demand requests whose replies land in the same switch, or show
 * dialogs. The customer-service dialog leads to a phone call through getPermission, call and
 * onRequestPermissionsResult.
 */
package com.tx.xinxinghang.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.WebActivity;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.home.activitys.InviteActivity;
import com.tx.xinxinghang.home.activitys.MasgActivity;
import com.tx.xinxinghang.home.beans.ServiceBean;
import com.tx.xinxinghang.home.beans.ShopDetailsBean;
import com.tx.xinxinghang.my.activitys.CollectActivity;
import com.tx.xinxinghang.my.activitys.MerchantCheckInActivity;
import com.tx.xinxinghang.my.activitys.MyShopActivity;
import com.tx.xinxinghang.my.activitys.OrderActivity;
import com.tx.xinxinghang.my.activitys.SalesmanActivity;
import com.tx.xinxinghang.my.activitys.SetupActivity;
import com.tx.xinxinghang.my.beans.AboutBean;
import com.tx.xinxinghang.my.beans.InviteBean;
import com.tx.xinxinghang.my.beans.MyFragmentBean;
import com.tx.xinxinghang.my.beans.ObligationNumberBean;
import com.tx.xinxinghang.my.dialogs.CustomerServiceDialog;
import com.tx.xinxinghang.my.dialogs.InviteDialog;
import com.tx.xinxinghang.pda.PDAMainActivity;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyFragment extends BaseFragment {

  @BindView(R.id.btn_user)
  RelativeLayout btnUser;
  @BindView(R.id.head)
  CircleImageView head;
  @BindView(R.id.btn_edit)
  LinearLayout btnEdit;
  @BindView(R.id.btn_ll_collect)
  LinearLayout btnLlCollect;
  @BindView(R.id.btn_ll_Merchant)
  LinearLayout btnLlMerchant;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_collect)
  TextView tvCollect;
  @BindView(R.id.tv_Merchant)
  TextView tvMerchant;
  @BindView(R.id.btn_Order)
  RelativeLayout btnOrder;
  @BindView(R.id.btn_library)
  TextView btnLibrary;
  @BindView(R.id.btn_merchant)
  TextView btnMerchant;
  @BindView(R.id.btn_customerservice)
  TextView btnCustomerservice;
  @BindView(R.id.btn_about)
  TextView btnAbout;
  @BindView(R.id.btn_setup)
  ImageView btnSetup;
  @BindView(R.id.btn_msg)
  ImageView btnMsg;
  @BindView(R.id.tv_user)
  TextView tvUser;
  @BindView(R.id.img_salesman)
  ImageView imgSalesman;
  @BindView(R.id.rl_salesman)
  RelativeLayout rlSalesman;
  @BindView(R.id.rl_chao_dan_yuan)
  RelativeLayout rlChaoDanYuan;
  @BindView(R.id.tv_salesman)
  TextView tvSalesman;
  @BindView(R.id.tv_invite)
  TextView tvInvite;
  @BindView(R.id.tv_personal)
  TextView tvPersonal;
  /**
   * Contact entries handed to the customer-service dialog; the GETCONTACTUS reply fills it.
   */
  private List<ServiceBean.DataBean> mServiceList;
  private CustomerServiceDialog mCustomerServiceDialog;
  /**
   * Number picked in the customer-service dialog; it must be set before call runs, including the
   * delayed call after the permission prompt.
   */
  private String linkPhone;
  /**
   * Together with nickName, mobile and headImg, cached from the MYINFO reply and passed to
   * SetupActivity; each keeps its default until that reply arrives.
   */
  private int news;
  private String nickName;
  private String mobile;
  private String headImg;
  private InviteDialog mDialog;
  /**
   * Starts empty, and an empty value makes the merchant button show the first of its two labels.
   */
  private String businessId = "";
  /**
   * Compared against "1", "2" and "3" throughout; any other value, including the empty default,
   * falls through every branch.
   */
  private String source_code;
  /**
   * Pending-order count from the OBLIGATIONNUMBER reply; it stays 0 until that reply arrives.
   */
  private int obligationNumber;
  private int examine_state;

  @Override
  protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflated with a null parent, so the root's layout parameters are not resolved against
    // container.
    return inflater.inflate(R.layout.fragment_my, null);
  }

  @Override
  public void loadData() {
    // An empty default matches no branch below, so the salesman row keeps whatever visibility it
    // already had.
    source_code = (String) SPUtils.get(mContext, "source-code", "");
    loadNetDataPostToken("https://shop.example/cli/home/getContactUs", "GETCONTACTUS", "GETCONTACTUS", new HashMap<>());
    // A fresh list is assigned here; the GETCONTACTUS reply clears and fills whichever list the
    // field holds when the reply is handled.
    mServiceList = new ArrayList<>();
    HashMap<String, String> map = new HashMap<>();
    // userType carries the same stored source code.
    map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
    map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
    loadNetDataPostToken("https://shop.example/cli/my/info", "MYINFO", "MYINFO", map);
    loadNetDataPostToken("https://shop.example/cli/order/obligationNumber", "OBLIGATIONNUMBER", "OBLIGATIONNUMBER", new HashMap<>());
    // Codes 1 and 2 hide the salesman row and code 3 shows it.
    if (source_code.equals("1") || source_code.equals("2")) {
      rlSalesman.setVisibility(View.GONE);
    } else if (source_code.equals("3")) {
      rlSalesman.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Runs the same refresh as loadData, but only when the fragment becomes visible again (hidden is
   * false).
   */
  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden) {
      source_code = (String) SPUtils.get(mContext, "source-code", "");
      loadNetDataPostToken("https://shop.example/cli/home/getContactUs", "GETCONTACTUS", "GETCONTACTUS", new HashMap<>());
      mServiceList = new ArrayList<>();
      HashMap<String, String> map = new HashMap<>();
      map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
      map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
      loadNetDataPostToken("https://shop.example/cli/my/info", "MYINFO", "MYINFO", map);
      loadNetDataPostToken("https://shop.example/cli/order/obligationNumber", "OBLIGATIONNUMBER", "OBLIGATIONNUMBER", new HashMap<>());
      if (source_code.equals("1") || source_code.equals("2")) {
        rlSalesman.setVisibility(View.GONE);
      } else if (source_code.equals("3")) {
        rlSalesman.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Repeats the refresh on every start, so coming back from an opened activity reloads the profile
   * and counts.
   */
  @Override
  public void onStart() {
    super.onStart();
    source_code = (String) SPUtils.get(mContext, "source-code", "");
    loadNetDataPostToken("https://shop.example/cli/home/getContactUs", "GETCONTACTUS", "GETCONTACTUS", new HashMap<>());
    mServiceList = new ArrayList<>();
    HashMap<String, String> map = new HashMap<>();
    map.put("userType", (String) SPUtils.get(mContext, "source-code", ""));
    map.put("userId", (String) SPUtils.get(mContext, "userId", ""));
    loadNetDataPostToken("https://shop.example/cli/my/info", "MYINFO", "MYINFO", map);
    loadNetDataPostToken("https://shop.example/cli/order/obligationNumber", "OBLIGATIONNUMBER", "OBLIGATIONNUMBER", new HashMap<>());
    if (source_code.equals("1") || source_code.equals("2")) {
      rlSalesman.setVisibility(View.GONE);
    } else if (source_code.equals("3")) {
      rlSalesman.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onRequestSuccess(String tag, String result) {
    super.onRequestSuccess(tag, result);
    // tag is the name sent with each request, so each case pairs with the call sites that used
    // that name.
    switch (tag) {
      //我的信息
      case "MYINFO":
        LogUtils.e("我的信息：：：", result);
        MyFragmentBean myFragmentBean = gson.fromJson(result, MyFragmentBean.class);
        // Only code 200 updates the screen, and only from the first element of data; other codes
        // leave the earlier values shown.
        if (myFragmentBean.getCode() == 200) {
          headImg = myFragmentBean.getData().get(0).getHeadImg();
          nickName = myFragmentBean.getData().get(0).getNickName();
          mobile = myFragmentBean.getData().get(0).getMobile();
          news = myFragmentBean.getData().get(0).getNews();
          Glide.with(mContext).load(myFragmentBean.getData().get(0).getHeadImg()).into(head);
          // Shows the nickname, falling back to the mobile number when the nickname is null or
          // empty.
          tvName.setText(TextUtils.isEmpty(nickName) ? mobile : nickName);
          tvCollect.setText(myFragmentBean.getData().get(0).getGoodsCount());
          tvMerchant.setText(myFragmentBean.getData().get(0).getBusinessCount());
          businessId = myFragmentBean.getData().get(0).getBusinessId();
          // businessOpen 1 shows the merchant button, labelled by whether businessId is empty; any
          // other value hides the button.
          if (myFragmentBean.getData().get(0).getBusinessOpen() == 1) {
            btnMerchant.setVisibility(View.VISIBLE);
            if (businessId.equals("")) {
              btnMerchant.setText("商家入住");
            } else {
              btnMerchant.setText("我的店铺");
            }
          } else {
            btnMerchant.setVisibility(View.GONE);
          }
          // Persists four flags from the reply through SPUtils so they outlive this fragment.
          SPUtils.put(mContext, "iSPrice", myFragmentBean.getData().get(0).getShowPrice());
          SPUtils.put(mContext, "iSUniforms", myFragmentBean.getData().get(0).getAnyUniforms());
          SPUtils.put(mContext, "iSIndustrialchain", myFragmentBean.getData().get(0).getIndustryChain());
          SPUtils.put(mContext, "iSContract", myFragmentBean.getData().get(0).getSingIn());
        }
        break;
      //关于我们
      case "GETABOUTUS":
        AboutBean aboutBean = gson.fromJson(result, AboutBean.class);
        if (aboutBean.getCode() == 200) {
          // The first item's title and content are passed to WebActivity.
          Bundle bundle = new Bundle();
          bundle.putString("title", aboutBean.getData().get(0).getTitle());
          bundle.putString("content", aboutBean.getData().get(0).getContent());
          ActivityUtils.jumpToActivity(mContext, WebActivity.class, bundle);
        }
        break;
      case "GETSHOPINFO":
        ShopDetailsBean shopDetailsBean = gson.fromJson(result, ShopDetailsBean.class);
        if (shopDetailsBean.getCode() == 200) {
          // With no data the user goes to the check-in screen. An examine_state of 0 only shows a
          // message, and 1 opens MyShopActivity with the cached businessId. Any other state, for
          // example 2, leads back to check-in.
          if (shopDetailsBean.getData() == null) {
            ActivityUtils.jumpToActivity(mContext, MerchantCheckInActivity.class, null);
          } else if (shopDetailsBean.getData().getExamine_state() == 0) {
            showMsg("正在审核中");
          } else if (shopDetailsBean.getData().getExamine_state() == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("businessId", businessId);
            ActivityUtils.jumpToActivity(mContext, MyShopActivity.class, bundle);
          } else {
            ActivityUtils.jumpToActivity(mContext, MerchantCheckInActivity.class, null);
          }
        }
        break;
      case "OBLIGATIONNUMBER":
        LogUtils.e("订单数量：：", result);
        ObligationNumberBean obligationNumberBean = gson.fromJson(result, ObligationNumberBean.class);
        if (obligationNumberBean.getCode() == 200) {
          // Stored for every source code, but only code 3 shows the badge; a count of 3, for
          // example, is shown as "3" followed by the suffix text.
          obligationNumber = obligationNumberBean.getData().getCheckPending();
          if (source_code.equals("1") || source_code.equals("2")) {

          } else if (source_code.equals("3")) {
            if (obligationNumberBean.getData().getCheckPending() >= 1) {
              tvSalesman.setVisibility(View.VISIBLE);
              tvSalesman.setText(obligationNumberBean.getData().getCheckPending() + "个订单待审核");
            } else {
              tvSalesman.setVisibility(View.GONE);
            }
          }
        }
        break;
      case "GETCONTACTUS":
        ServiceBean serviceBean = gson.fromJson(result, ServiceBean.class);
        if (serviceBean.getCode() == 200) {
          // Cleared even when the new data is empty, so an empty reply leaves the dialog with no
          // entries.
          mServiceList.clear();
          if (serviceBean.getData().size() > 0) {
            mServiceList.addAll(serviceBean.getData());
          }
        }
        break;
      case "GETINVITECODE":
        InviteBean inviteBean = gson.fromJson(result, InviteBean.class);
        if (inviteBean.getCode() == 200) {
          // Uses the first element's invite code; the dialog opens only once this reply arrives.
          dataInvite(inviteBean.getData().get(0).getInviteCode());
        }
        break;
      default:
        break;
    }
  }

  @OnClick({R.id.btn_edit, R.id.btn_ll_collect, R.id.btn_ll_Merchant, R.id.btn_merchant, R.id.btn_setup, R.id.btn_library, R.id.btn_about, R.id.btn_msg, R.id.btn_user, R.id.tv_user, R.id.btn_customerservice, R.id.btn_Order, R.id.rl_salesman, R.id.rl_chao_dan_yuan, R.id.tv_invite})
  public void onClick(View view) {
    // Shared by the setup and salesman cases; the other cases build their own bundle or pass null.
    Bundle bundle = new Bundle();
    switch (view.getId()) {
      //头像编辑
      case R.id.btn_edit:
      // btn_edit falls through to here, so both ids open SetupActivity with the cached profile
      // values.
      case R.id.btn_setup:
        bundle.putString("headImg", headImg);
        bundle.putString("nickName", nickName);
        bundle.putString("mobile", mobile);
        bundle.putInt("news", news);
        ActivityUtils.jumpToActivity(mContext, SetupActivity.class, bundle);
        break;
      //收藏
      case R.id.btn_ll_collect:
        // type 0 here and 1 in the next case select which list CollectActivity shows.
        bundle.putInt("type", 0);
        ActivityUtils.jumpToActivity(mContext, CollectActivity.class, bundle);
        break;
      //收藏商家
      case R.id.btn_ll_Merchant:
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 1);
        ActivityUtils.jumpToActivity(mContext, CollectActivity.class, bundle2);
        break;
      //我的订单
      case R.id.btn_Order:
        Bundle bundles = new Bundle();
        // Code 3 passes the stored userId as sysUserId, codes 1 and 2 pass empty strings, and any
        // other code sends an empty bundle.
        if (source_code.equals("1") || source_code.equals("2")) {
          bundles.putString("userId", "");
          bundles.putString("sysUserId", "");
        } else if (source_code.equals("3")) {
          bundles.putString("userId", "");
          bundles.putString("sysUserId", (String) SPUtils.get(mContext, "userId", ""));
        }
        ActivityUtils.jumpToActivity(mContext, OrderActivity.class, bundles);
        break;
      //PDA
      case R.id.btn_library:
        ActivityUtils.jumpToActivity(mContext, PDAMainActivity.class, null);
        break;
      //店铺
      case R.id.btn_merchant:
        HashMap<String, String> maps = new HashMap<>();
        maps.put("appUserId", (String) SPUtils.get(mContext, "userId", ""));
        // Does not navigate directly; the GETSHOPINFO reply decides where the user goes.
        loadNetDataPostToken("https://shop.example/cli/business/getShopInfo", "GETSHOPINFO", "GETSHOPINFO", maps);
        break;
      //消息
      case R.id.btn_msg:
        ActivityUtils.jumpToActivity(mContext, MasgActivity.class, null);
        break;
      //客服
      case R.id.btn_customerservice:
        // Built with the current mServiceList; picking a number stores it and goes through the
        // permission check before dialing.
        mCustomerServiceDialog = new CustomerServiceDialog(getActivity(), R.style.dialog, mServiceList, new CustomerServiceDialog.OnClickListener() {
          @Override
          public void btnOK(String phone) {
            linkPhone = phone;
            getPermission();
          }
        });
        mCustomerServiceDialog.show();
        break;
      //邀请码
      case R.id.btn_user:
      case R.id.tv_user:
        // Codes 1 and 2 open the invite dialog at once with an empty code; code 3 first fetches
        // the code, and the dialog opens from the GETINVITECODE reply.
        if (source_code.equals("1") || source_code.equals("2")) {
          dataInvite("");
        } else if (source_code.equals("3")) {
          loadNetDataPostToken("https://shop.example/cli/my/getInviteCode", "GETINVITECODE", "GETINVITECODE", new HashMap<>());
        }
        break;
      //关于我们
      case R.id.btn_about:
        loadNetDataPostToken("https://shop.example/cli/home/getAboutUs", "GETABOUTUS", "GETABOUTUS", new HashMap<>());
        break;
      //跳转业务员
      case R.id.rl_salesman:
        // The count is passed as text, so 5 becomes "5".
        bundle.putString("num", obligationNumber + "");
        ActivityUtils.jumpToActivity(mContext, SalesmanActivity.class, bundle);
        break;
      //进入超单员pda
      case R.id.rl_chao_dan_yuan:
        ActivityUtils.jumpToActivity(mContext, PDAMainActivity.class, null);
        break;
      case R.id.tv_invite:
        ActivityUtils.jumpToActivity(mContext, InviteActivity.class, null);
        break;
    }
  }

  /**
   * The listener dismisses whatever dialog mDialog holds at click time, which is the one most
   * recently created here.
   */
  private void dataInvite(String inviteCode) {
    mDialog = new InviteDialog(getActivity(), R.style.dialog, inviteCode, new InviteDialog.OnClickListener() {
      @Override
      public void btnOK() {
        ActivityUtils.jumpToActivity(mContext, InviteActivity.class, null);
        mDialog.dismiss();
      }
    });
    mDialog.show();
  }

  public void getPermission() {
    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
      // Asked on the fragment, so the answer comes back to this fragment's
      // onRequestPermissionsResult with request code 1.
      requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
    } else {
      call();
    }
  }

  public void call() {
    try {
      // ACTION_CALL dials straight away; if permission is missing, the SecurityException is caught
      // and printed, and no message is shown.
      Intent intent = new Intent(Intent.ACTION_CALL);
      intent.setData(Uri.parse("tel:" + linkPhone));
      startActivity(intent);
    } catch (SecurityException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case 1:
        // Only the first result is checked because one permission was requested; an empty array,
        // as from a cancelled prompt, counts as denied.
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
          call();

        } else {
          showMsg("您拒绝了权限的申请,无法使用！");
        }
        break;
      default:
    }
  }
}
