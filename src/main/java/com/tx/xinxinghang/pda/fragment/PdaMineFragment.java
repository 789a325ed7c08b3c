/*
 * Holds a fragment whose only work is inflating fragment_pda_mine; loadData does nothing.
 */
package com.tx.xinxinghang.pda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;

/**
 *  PDA 我的
 */
public class PdaMineFragment extends BaseFragment {

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pda_mine, container, false);
    }

    @Override
    public void loadData() {

    }
}
