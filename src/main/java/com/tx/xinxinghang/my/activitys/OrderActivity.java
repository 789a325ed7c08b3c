/*
 * Shows a buyer's orders in eight tabs, one fragment per order stage. Every fragment receives the
 * same sysUserId and userId from the launching extras. A date range chosen in TimeActivity is
 * shown on btnTime and posted on EventBus together with the index of the visible tab, so the
 * fragments can react. Titles and fragments are matched by position, so both lists must keep the
 * same order and length.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.EventBusMessageTabOrder;
import com.tx.xinxinghang.my.fragemnts.AccountingAuditFragment;
import com.tx.xinxinghang.my.fragemnts.AllOrderFragment;
import com.tx.xinxinghang.my.fragemnts.CopyFragment;
import com.tx.xinxinghang.my.fragemnts.MakePaymentFragment;
import com.tx.xinxinghang.my.fragemnts.PendingPaymentFragment;
import com.tx.xinxinghang.my.fragemnts.SalespersonAuditFragment;
import com.tx.xinxinghang.my.fragemnts.ShippedFragment;
import com.tx.xinxinghang.my.fragemnts.ToBeDeliveredFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.btn_time)
    TextView btnTime;

    /**
     * Indexed by pager position in getPageTitle. Adding a fragment without a matching title here
     * would throw an ArrayIndexOutOfBoundsException.
     */
    private String[] titles = {"全部", "待业务员审核", "待抄单", "待会计审核", "待付款", "待审核打款", "待发货", "已发货"};
    private List<Fragment> mFragments;
    /**
     * Both ids default to "" when the extras are missing or lack the key, so fragments never
     * receive null.
     */
    private String userId = "";
    private String sysUserId = "";

    @Override
    public int findviews() {
        return R.layout.activity_order;
    }

    @Override
    protected void initData() {
        back();
        setTitle("我的订单");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            userId = bundle.getString("userId", "");
            sysUserId = bundle.getString("sysUserId", "");
        }

        AllOrderFragment allOrderFragment = new AllOrderFragment();
        // setSymbol takes sysUserId first and userId second, and every fragment is given the ids
        // before the pager creates it.
        allOrderFragment.setSymbol(sysUserId, userId);
        SalespersonAuditFragment salespersonAuditFragment = new SalespersonAuditFragment();
        salespersonAuditFragment.setSymbol(sysUserId, userId);
        CopyFragment copyFragment = new CopyFragment();
        copyFragment.setSymbol(sysUserId, userId);
        AccountingAuditFragment accountingAuditFragment = new AccountingAuditFragment();
        accountingAuditFragment.setSymbol(sysUserId, userId);
        PendingPaymentFragment pendingPaymentFragment = new PendingPaymentFragment();
        pendingPaymentFragment.setSymbol(sysUserId, userId);
        MakePaymentFragment makePaymentFragment = new MakePaymentFragment();
        makePaymentFragment.setSymbol(sysUserId, userId);
        ToBeDeliveredFragment toBeDeliveredFragment = new ToBeDeliveredFragment();
        toBeDeliveredFragment.setSymbol(sysUserId, userId);
        ShippedFragment shippedFragment = new ShippedFragment();
        shippedFragment.setSymbol(sysUserId, userId);

        // List order gives the tab position. For example, CopyFragment is third, so it sits at
        // index 2 under the title "待抄单".
        mFragments = new ArrayList<>();
        mFragments.add(allOrderFragment);
        mFragments.add(salespersonAuditFragment);
        mFragments.add(copyFragment);
        mFragments.add(accountingAuditFragment);
        mFragments.add(pendingPaymentFragment);
        mFragments.add(makePaymentFragment);
        mFragments.add(toBeDeliveredFragment);
        mFragments.add(shippedFragment);

        // FragmentPagerAdapter hands back these prebuilt instances rather than creating new ones
        // per position.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        //所有页保持创建，页面重建会重复注册EventBus
        mViewPager.setOffscreenPageLimit(mFragments.size() - 1);
        // Scrollable mode keeps all eight titles at readable widths instead of squeezing them into
        // the screen width.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Tabs are built from the adapter's page titles, so the adapter must be set first.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @OnClick({R.id.btn_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_time:
                // Request code 10086 is the value checked in onActivityResult below.
                startActivityForResult(new Intent(mContext, TimeActivity.class), 10086);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when TimeActivity closes without setting a result, in which case nothing
        // changes. resultCode is not checked.
        if (requestCode == 10086 && data != null) {
            String months1 = data.getStringExtra("months1");
            String months2 = data.getStringExtra("months2");
            // Shows the start month and the end month on two lines of the button.
            btnTime.setText(months1 + "\n" + months2);
            // The event carries the current pager index. For example, while "待付款" is showing it
            // carries 4, so fragments can tell which tab the filter was chosen on.
            EventBus.getDefault().post(new EventBusMessageTabOrder(months1, months2, mViewPager.getCurrentItem()));
        }
    }
}
