/*
 * Hosts a bottom navigation bar that swaps among five fragments in one container, and launches a
 * barcode scan when an EventBus message asks for one. initData registers with EventBus, builds all
 * five fragments but attaches only the first, then wires the nav items to changeTab by index.
 * changeTab attaches a fragment the first time its tab is chosen and afterwards only hides and
 * shows, tracked through tabMap and curPos. A scan result comes back through onActivityResult and
 * is shown as a message.
 */
package com.tx.xinxinghang.pda;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.pda.bean.EventBusMessage;
import com.tx.xinxinghang.pda.fragment.AllocateAndTransferFragment;
import com.tx.xinxinghang.pda.fragment.BePutInStorageFragment;
import com.tx.xinxinghang.pda.fragment.CheckFragment;
import com.tx.xinxinghang.pda.fragment.PdaHomeFragment;
import com.tx.xinxinghang.pda.fragment.PdaMineFragment;
import com.tx.xinxinghang.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PDAMainActivity extends BaseActivity {
    @BindView(R.id.pda_main_bottom)
    BottomNavigationView pdaMainBottom;
    private PdaHomeFragment pdaHomeFragment;
    private AllocateAndTransferFragment allocateAndTransferFragment;
    private BePutInStorageFragment bePutInStorageFragment;
    private CheckFragment checkFragment;
    private PdaMineFragment pdaMineFragment;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Records which fragment positions have already been added to the container; a missing key
     * means changeTab must add before showing.
     */
    private HashMap<Integer, Fragment> tabMap = new HashMap<>();
    private int curPos = 0;

    @Override
    public int findviews() {
        return R.layout.activity_pdamain;
    }

    @Override
    protected void initData() {
        //注册EventBus
        EventBus.getDefault().register(this);
        //初始化Fragment
        initFragments();

        // A null tint list keeps the icons' own colours instead of the default selected/unselected
        // tint.
        pdaMainBottom.setItemIconTintList(null);
        pdaMainBottom.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // Menu items map to fragment indices in list order, item_1 to 0 through item_5 to
                // 4. Any other id returns false, so that item is not shown as selected.
                switch (item.getItemId()) {
                    case R.id.item_1:
                        changeTab(0);
                        return true;
                    case R.id.item_2:
                        changeTab(1);
                        return true;
                    case R.id.item_3:
                        changeTab(2);
                        return true;
                    case R.id.item_4:
                        changeTab(3);
                        return true;
                    case R.id.item_5:
                        changeTab(4);
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Balances the register call in initData, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initFragments() {
        pdaHomeFragment = new PdaHomeFragment();
        allocateAndTransferFragment = new AllocateAndTransferFragment();
        bePutInStorageFragment = new BePutInStorageFragment();
        checkFragment = new CheckFragment();
        pdaMineFragment = new PdaMineFragment();
        fragments.add(pdaHomeFragment);
        fragments.add(allocateAndTransferFragment);
        fragments.add(bePutInStorageFragment);
        fragments.add(checkFragment);
        fragments.add(pdaMineFragment);
        // Only the home fragment is attached now; the others stay detached until their tab is
        // first selected. commitAllowingStateLoss lets the commit run even after state was saved.
        getSupportFragmentManager().beginTransaction().add(R.id.pda_main_fragment, fragments.get(0)).commitAllowingStateLoss();
        tabMap.put(0, fragments.get(0));
    }

    private void changeTab(int position) {
        if (tabMap.get(position) == null) {
            // First visit: add the new fragment, hide the current one and show the new one in a
            // single transaction. Example: from curPos 0, choosing item_3 adds fragment 2 and
            // hides fragment 0.
            getSupportFragmentManager().beginTransaction().add(R.id.pda_main_fragment, fragments.get(position))
                    .hide(fragments.get(curPos)).show(fragments.get(position)).commitAllowingStateLoss();
            tabMap.put(position, fragments.get(position));
        } else {
            // Already added: only visibility changes, so the fragment keeps its view and state.
            getSupportFragmentManager().beginTransaction().hide(fragments.get(curPos)).show(fragments.get(position)).commitAllowingStateLoss();
        }
        curPos = position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(EventBusMessage eventBusMessage) {
        LogUtils.e("点击分发事件接收方：", eventBusMessage.type + "");
        switch (eventBusMessage.type) {
            // Message type 110 starts the HMS scanner with the request code defined in
            // AllocateAndTransferFragment; other types are ignored.
            case 110:
                ScanUtil.startScan(this, AllocateAndTransferFragment.REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == AllocateAndTransferFragment.REQUEST_CODE_SCAN_ONE) {
                int errorCode = data.getIntExtra("SCAN_RESULT_CODE", 0);
                // Code 0 means a result was delivered, and its readable text is shown in a
                // message; code 2 only produces a log entry.
                if (errorCode == 0) {
                    HmsScan scan = data.getParcelableExtra("SCAN_RESULT");
                    if (scan != null) {
                        LogUtils.e("====Activity扫码回调", "---" + scan.showResult);
                        showMsg(scan.showResult);
                    }
                }
                if (errorCode == 2) {
                    LogUtils.e("====Activity扫码", "---无权限");
                }
            }
        }
    }

}
