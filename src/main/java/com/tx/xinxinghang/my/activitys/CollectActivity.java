/*
 * Shows the user's saved items in one fragment container, choosing both the fragment and the title
 * from the int extra type.
 */
package com.tx.xinxinghang.my.activitys;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.fragemnts.CommodityFragment;
import com.tx.xinxinghang.my.fragemnts.MerchantFragment;

/**
 * 我的收藏：type 0 收藏的商品，1 收藏的店铺
 */
public class CollectActivity extends BaseActivity {

    private int type;

    @Override
    public int findviews() {
        return R.layout.activity_collect;
    }

    @Override
    protected void initData() {
        back();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, type stays at its default of 0.
            type = bundle.getInt("type");
        }
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // Only 1 selects the shop fragment. A value of 0, a missing extra or any other value goes
        // to the commodity branch.
        if (type == 1) {
            setTitle("收藏的店铺");
            beginTransaction.replace(R.id.fragment_container, new MerchantFragment());
        } else {
            setTitle("收藏的商品");
            beginTransaction.replace(R.id.fragment_container, new CommodityFragment());
        }
        // replace removes whatever fragment the container already holds, so running this again
        // swaps in a fresh fragment instead of stacking a second one.
        beginTransaction.commit();
    }
}
