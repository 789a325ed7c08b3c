/*
 * Supplies the fragment_be_put_in_storage layout as this fragment's view. loadData is empty, so
 * the screen shows the layout as inflated, with no data requested and no listeners set.
 */
package com.tx.xinxinghang.pda.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;

public class BePutInStorageFragment extends BaseFragment {


    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_be_put_in_storage, container,false);
    }

    @Override
    public void loadData() {

    }
}
