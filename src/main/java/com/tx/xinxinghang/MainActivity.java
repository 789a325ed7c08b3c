/*
 * Hosts the app's four bottom-navigation tabs as fragments, shows a cart-count badge on the
 * shopping tab, and starts an in-app update when the server's Android version string differs from
 * the installed one. initData resets the sort preferences, sends three POST requests and wires tab
 * selection, and the replies return through onRequestSuccess, keyed by the tag passed with each
 * request. changeTab adds a tab's fragment to the container on first use and afterwards only hides
 * and shows fragments, tracking the visible one in curPos. The shopping and my tabs need the
 * stored login flag. Without it they open LoginActivity and save the tapped tab's index under
 * "userType". EventBus messages handled on the main thread can also switch tabs or refresh the
 * cart count.
 */
package com.tx.xinxinghang;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.base.BaseDialog;
import com.tx.xinxinghang.home.HomeFragment;
import com.tx.xinxinghang.home.beans.AboutUsBean;
import com.tx.xinxinghang.home.beans.EventBusMessageSort;
import com.tx.xinxinghang.login.LoginActivity;
import com.tx.xinxinghang.my.MyFragment;
import com.tx.xinxinghang.my.beans.AboutBean;
import com.tx.xinxinghang.shopping.ShoppingFragment;
import com.tx.xinxinghang.sort.SortFragment;
import com.tx.xinxinghang.sort.beans.CartNumBean;
import com.tx.xinxinghang.utils.APKVersionCodeUtils;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.PermissionsUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.bottom_view)
    BottomNavigationView bottomView;
    private TextView mTVMsgCount;
    /**
     * Indexed by tab position: 0 home, 1 sort, 2 shopping, 3 my. Both changeTab and curPos rely on
     * this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Records which positions have already been added to the container. A missing key tells
     * changeTab that the fragment still needs an add before it can be shown.
     */
    private HashMap<Integer, Fragment> tabMap = new HashMap<>();
    /**
     * Starts at 0 because initFragments adds only the home fragment.
     */
    private int curPos = 0;
    private List<TabLayout.TabView> tabViewList;
    private int type = 0;
    /**
     * Holds the last of home (0) or sort (1) picked from the bottom bar. It is passed as "type" to
     * LoginActivity so the login screen knows which tab the user came from.
     */
    private int homeType = 0;
    private boolean isLogin;
    private HomeFragment homeFragment;
    private SortFragment sortFragment;
    private ShoppingFragment shoppingFragment;
    private MyFragment myFragment;
    private String versionName; //当前本地安装app版本
    /**
     * Kept from the GETAPPVERSION reply so that createUIData can later read the title, download
     * path and release notes.
     */
    private AboutUsBean aboutUsBean;
    private DownloadBuilder builder;

    @Override
    public int findviews() {
        return R.layout.activity_main;
    }

    @Override
    protected void initData() {
        // The sort preferences are reset to an empty sort with type "STOCK" each time this
        // activity initializes.
        SPUtils.put(mContext,"sort","");
        SPUtils.put(mContext,"sortType","STOCK");
        versionName = APKVersionCodeUtils.getVerName(this);
        // Defaults to false when no login has been stored.
        isLogin = (boolean) SPUtils.get(mContext,"user_isLogin",false);

        // Needed for onEventMainThread to receive messages. It is paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        bottomView.setItemTextAppearanceActive(R.style.bottom_selected_text);
        bottomView.setItemTextAppearanceInactive(R.style.bottom_normal_text);
        HashMap<String, String> map = new HashMap<>();
        // An absent user id is sent as an empty string.
        map.put("userId", (String) SPUtils.get(mContext, "userId",""));
        loadNetDataPost("http://api.shop.example/cli/user/cart/getCartCount","GETCARTCOUNT","GETCARTCOUNT", map);
        //系统访问量
        loadNetDataPost("http://api.shop.example/cli/home/addsystemPageViveS","ADDSYSTEMPAGEVIVES","ADDSYSTEMPAGEVIVES", new HashMap());
        // The about-us reply carries the Android version fields compared in the GETAPPVERSION
        // case.
        loadNetDataPost("http://api.shop.example/cli/home/getAboutUs","GETAPPVERSION","GETAPPVERSION", new HashMap<>());

        // The first child of the navigation view is its menu view. Child 2 is the shopping item,
        // so the badge sits over the cart tab.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) bottomView.getChildAt(0);
        BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(2);
        // The badge is inflated without attaching and then added to the item by hand, so it
        // becomes a child of that single item.
        View badge = LayoutInflater.from(this).inflate(R.layout.menu_badge, menuView, false);
        item.addView(badge);
        mTVMsgCount = badge.findViewById(R.id.tv_msg_count);

        initFragments();
        // A null tint list keeps the icons' own drawable colors instead of the view's tint.
        bottomView.setItemIconTintList(null);
        bottomView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // The flag is read again on each tap, because a login or logout may have happened
                // since initData.
                isLogin = (boolean) SPUtils.get(mContext,"user_isLogin",false);
                switch (item.getItemId()) {
                    case R.id.item_home:
                        changeTab( 0);
                        homeType = 0;
                        return true;
                    case R.id.item_sort:
                        changeTab( 1);
                        homeType = 1;
                        return true;
                    case R.id.item_shopping:
                        if(isLogin){
                            changeTab( 2);
                        }else{
                                Bundle bundle = new Bundle();
                                bundle.putInt("type",homeType);
                                bundle.putString("home","home");
                                ActivityUtils.jumpToActivity(mContext, LoginActivity.class,bundle);
                                SPUtils.put(mContext,"userType",2);
                        }
                        // Returning false when logged out keeps the previous item highlighted
                        // while the login screen opens.
                        return isLogin;
                    case R.id.item_my:
                        if(isLogin){
                            changeTab( 3);
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putInt("type",homeType);
                            bundle.putString("home","home");
                            ActivityUtils.jumpToActivity(mContext, LoginActivity.class,bundle);
                            SPUtils.put(mContext,"userType",3);
                        }

                        return isLogin;
                    default:
                }
                // Ids that are not handled are not selected.
                return false;
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // getInt returns 0 when "type" is absent, so only an explicit 1 moves to the sort tab.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int tabType = bundle.getInt("type");
            if (tabType == 1) {
                // Selecting the item also runs the navigation listener, which switches to tab 1
                // and sets homeType to 1.
                bottomView.setSelectedItemId(R.id.item_sort);
                changeTab(tabType);
            }
        }
        // The cart count is refreshed on every start, so changes made on other screens appear
        // here.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", (String) SPUtils.get(mContext, "userId",""));
        loadNetDataPost("http://api.shop.example/cli/user/cart/getCartCount","GETCARTCOUNT","GETCARTCOUNT", map);
    }
    @Override
    protected void onResume() {
        super.onResume();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int tabType = bundle.getInt("type");
            if (tabType == 1) {
                bottomView.setSelectedItemId(R.id.item_sort);
                changeTab(tabType);
            }
            // Removing "type" after handling it stops later resumes from jumping back to the sort
            // tab. onStart does not remove it, so the first start and resume both see it.
            getIntent().removeExtra("type");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", (String) SPUtils.get(mContext, "userId",""));
        loadNetDataPost("http://api.shop.example/cli/user/cart/getCartCount","GETCARTCOUNT","GETCARTCOUNT", map);
    }

    /**
     * All four fragments are created at once, but only home is added here. The others are added
     * lazily by changeTab.
     */
    private void initFragments() {
        homeFragment = new HomeFragment();
        sortFragment = new SortFragment();
        shoppingFragment = new ShoppingFragment();
        myFragment = new MyFragment();

        fragments.add(homeFragment);
        fragments.add(sortFragment);
        fragments.add(shoppingFragment);
        fragments.add(myFragment);

        getSupportFragmentManager().beginTransaction().add(R.id.main_content,
                fragments.get(0)).commitAllowingStateLoss();
        tabMap.put(0, fragments.get(0));
    }
    /**
     * 切换tab
     *
     * @param position 要显示的tab下标
     */
    private void changeTab(int position) {

        // For example, on the first switch from 0 to 2, position 2 is missing, so shopping is
        // added, home is hidden, shopping is shown and 2 is recorded. Switching back to 0 then
        // only hides 2 and shows 0.
        if (tabMap.get(position) == null) {
            //新生成一个Fragment
            getSupportFragmentManager().beginTransaction().add(R.id.main_content,
                    fragments.get(position)).hide(fragments.get(curPos)).show(fragments.get(position)).commitAllowingStateLoss();

            tabMap.put(position, fragments.get(position));
        } else {
            getSupportFragmentManager().beginTransaction().hide(fragments.get(curPos)).show(fragments.get(position)).commitAllowingStateLoss();
        }

        // Must be updated after the commit so that the next call hides the fragment now on screen.
        curPos = position;
    }

    @Override
    public void onRequestSuccess(String requestTag, String result) {
        super.onRequestSuccess(requestTag, result);
        // Requests are dispatched by the tag given to loadNetDataPost.
        switch (requestTag) {
            case "GETCARTCOUNT":
                LogUtils.e("购物车数量：：：", result);
                CartNumBean cartNumBean = gson.fromJson(result, CartNumBean.class);
                // A code of 200 marks success. Only the first data element's count is used. A
                // count of 3 shows "3", and 0 or less hides the badge.
                if(cartNumBean.getCode() == 200){
                    if(cartNumBean.getData().get(0).getAppCartCount() > 0){
                        mTVMsgCount.setVisibility(View.VISIBLE);
                        mTVMsgCount.setText(String.valueOf(cartNumBean.getData().get(0).getAppCartCount()));
                    }else{
                        mTVMsgCount.setVisibility(View.GONE);
                    }
                }
                break;
            case "GETAPPVERSION":
                LogUtils.e("版本更新：：：", result);
                aboutUsBean = gson.fromJson(result, AboutUsBean.class);
                if(aboutUsBean.getCode() == 200){
                    // This is a plain string comparison, so any difference triggers the update,
                    // including a server version lower than the installed one.
                    if(!versionName.equals(aboutUsBean.getData().get(0).getAndroidversion())){
                        //需要更新APP
                        String[] permissions = new String[] {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        };
                        // Write-storage permission is requested first. permissionsResult continues
                        // with installApk when it is granted, or shows a message when it is
                        // refused.
                        PermissionsUtils.getInstance().chekPermissions(this, permissions, permissionsResult);
                    }
                }
                break;
            case "GETAGREEMENT":
                // Opens WebActivity with the title and content of the first data element.
                AboutBean aboutBean = gson.fromJson(result,AboutBean.class);
                if(aboutBean.getCode() == 200){
                    Bundle bundle = new Bundle();
                    bundle.putString("title",aboutBean.getData().get(0).getTitle());
                    bundle.putString("content",aboutBean.getData().get(0).getContent());
                    ActivityUtils.jumpToActivity(mContext, WebActivity.class,bundle);
                }
                break;
            default:
        }

    }

    /**
     * These callbacks are invoked by PermissionsUtils once it has handled the result forwarded
     * from onRequestPermissionsResult.
     */
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            installApk();
        }

        @Override
        public void forbitPermissons() {
            showMsg("权限未通过!");
        }
    };

    //将请求码、权限以及权限申请的结果交给工具PermissionsUtils类的onRequestPermissionsResult方法
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    /**
     * Delivery on the main thread is required because the handler changes views and starts
     * activities.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessageSort messageEvent) {
        LogUtils.e("点击分发事件接收方：",""+messageEvent.type);
        isLogin = (boolean) SPUtils.get(mContext,"user_isLogin",false);
        // Types 0 to 3 mirror the tab positions, and types 2 and 3 repeat the login check used by
        // the tab listener. Type 8 only refreshes the cart count.
        if(messageEvent.type == 0){
            bottomView.setSelectedItemId(R.id.item_home);
            changeTab(messageEvent.type);
        }else if(messageEvent.type == 1){
            bottomView.setSelectedItemId(R.id.item_sort);
            changeTab(messageEvent.type);
        }else if(messageEvent.type == 2){
            if(isLogin){
                bottomView.setSelectedItemId(R.id.item_shopping);
                changeTab(messageEvent.type);
            }else{
                Bundle bundle = new Bundle();
                // homeType is not changed by these messages, so LoginActivity gets the last tab
                // chosen from the bar.
                bundle.putInt("type",homeType);
                bundle.putString("home","home");
                ActivityUtils.jumpToActivity(mContext, LoginActivity.class,bundle);
                SPUtils.put(mContext,"userType",2);
            }
        }else if(messageEvent.type == 3){
            if(isLogin){
                bottomView.setSelectedItemId(R.id.item_my);
                changeTab(messageEvent.type);
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("type",homeType);
                bundle.putString("home","home");
                ActivityUtils.jumpToActivity(mContext, LoginActivity.class,bundle);
                SPUtils.put(mContext,"userType",3);
            }
        }else if(messageEvent.type == 8){
            //登录 退出登录  重新获取数量
            HashMap<String, String> map = new HashMap<>();
            map.put("userId", (String) SPUtils.get(mContext, "userId",""));
            loadNetDataPost("http://api.shop.example/cli/user/cart/getCartCount","GETCARTCOUNT","GETCARTCOUNT", map);
        }
    }


    /**
     * Starts the version-check library. Whatever the request returns, the success callback builds
     * the dialog data from aboutUsBean, which is already filled because this runs only after the
     * GETAPPVERSION reply.
     */
    private void installApk() {
         builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://www.baidu.com")
                .request(new RequestVersionListener() {
                    @Override
                    public UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result) {
                        return createUIData();
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {

                    }
                });

         //自定义对话框
        builder.setCustomVersionDialogListener(createCustomDialogTwo());
        // The library calls these listeners to build the prompt, progress and failure dialogs in
        // place of its own.
        builder.setCustomDownloadingDialogListener(createCustomDownloadingDialog());
        builder.setCustomDownloadFailedListener(createCustomDownloadFailedDialog());
        // Asks the library to download the package again rather than reuse an earlier file.
        builder.setForceRedownload(true);
        builder.executeMission(this);
    }
    private void forceUpdate() {
        finish();

    }
    /**
     * 自定义版本更新对话框
     */
    private CustomVersionDialogListener createCustomDialogTwo() {
        // The prompt shows the release notes taken from UIData, and a touch outside the dialog
        // cancels it.
        return (context, versionBundle) -> {
            BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
            TextView textView = baseDialog.findViewById(R.id.tv_msg);
            textView.setText(versionBundle.getContent());
            baseDialog.setCanceledOnTouchOutside(true);
            return baseDialog;
        };
    }


    /**
     * 自定义下载进度对话框，内部会自动回调方法更新进度
     */

    private CustomDownloadingDialogListener createCustomDownloadingDialog() {
        return new CustomDownloadingDialogListener() {

            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                return new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_layout);
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                // The library calls updateUI as the download advances. For example, a progress of
                // 45 moves the bar to 45 and formats that number into the progress string.
                TextView tvProgress = dialog.findViewById(R.id.tv_progress);
                ProgressBar pb = dialog.findViewById(R.id.pb);
                pb.setProgress(progress);
                tvProgress.setText(getString(R.string.versionchecklib_progress, progress));
            }
        };
    }

    /**
     * 自定义下载失败界面
     */
    private CustomDownloadFailedListener createCustomDownloadFailedDialog() {
        return (context, versionBundle) -> {
            return new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_failed_dialog);
        };
    }

    /**
     * Reads only the first element of the about-us data, using the same fields that decided the
     * update.
     */
    private UIData createUIData() {
        UIData uiData = UIData.create();
        uiData.setTitle(aboutUsBean.getData().get(0).getAndroidtitle());
        uiData.setDownloadUrl(aboutUsBean.getData().get(0).getAndroidfilepath());
        uiData.setContent(aboutUsBean.getData().get(0).getAndroidcontents());
        return uiData;
    }

    /**
     * Starts at 0, so the first back press always lands in the toast branch.
     */
    long preClickBackTime;

    @Override
    public void onBackPressed() {
        // For example, a second press 1500 ms after the first exits the app. One 2500 ms later
        // shows the toast again and restarts the two-second window.
        if(System.currentTimeMillis() - preClickBackTime < 2000){
            // Finishes every tracked activity before the process is ended.
            ActivityUtils.exitAll();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        }else{
            Toast.makeText(this,"再点一次退出",Toast.LENGTH_SHORT).show();
            preClickBackTime = System.currentTimeMillis();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any running update download and stops EventBus delivery to this destroyed
        // activity.
        AllenVersionChecker.getInstance().cancelAllMission();
        EventBus.getDefault().unregister(this);
    }
}
