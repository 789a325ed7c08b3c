/*
 * Shows one merchant's shop header and a two-column grid of its goods, keyed by the id string from
 * the launch extras. initData builds the empty list and adapter, then sends two tagged requests,
 * one for the shop info and one for the goods list. onRequestSuccess either fills the header or
 * replaces the list, depending on the tag, so the two replies may arrive in either order. When the
 * adapter reports onClickBtn with a goods id, the detail page opens with both that id and this
 * shop's id.
 */
package com.tx.xinxinghang.home.activitys;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.adapters.ShopAdapter;
import com.tx.xinxinghang.home.beans.ShopBean;
import com.tx.xinxinghang.home.beans.ShopDetailsBean;
import com.tx.xinxinghang.utils.ActivityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 店铺页面：商家信息和商品列表
 */
public class ShopActivity extends BaseActivity implements ShopAdapter.ShopListClickListener {

    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_Introduction)
    TextView tvIntroduction;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set from the extras; without extras it stays null and is sent that way in both requests.
     */
    private String id;
    private ShopAdapter mAdapter;
    /**
     * The adapter shares this list by reference, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<ShopBean.DataBean.GoodsListBean> mList;

    @Override
    public int findviews() {
        return R.layout.activity_shop;
    }

    @Override
    protected void initData() {
        back();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id");
        }
        // The adapter must exist before any GETBUSINESSGOODSLIST reply reaches onRequestSuccess,
        // which notifies it.
        mList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mAdapter = new ShopAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        loadNetDataPost("http://api.example/cli/business/getShopInfo", "GETSHOPINFO", "GETSHOPINFO", map);
        HashMap<String, String> goodsMap = new HashMap<>();
        // The same id goes out as businessId here, while the info request sends it as id.
        goodsMap.put("businessId", id);
        loadNetDataPost("http://api.example/cli/goods/getBusinessGoodsList", "GETBUSINESSGOODSLIST", "GETBUSINESSGOODSLIST", goodsMap);
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "GETSHOPINFO":
                ShopDetailsBean shopDetailsBean = gson.fromJson(result, ShopDetailsBean.class);
                // Any code other than 200 leaves the header as laid out.
                if (shopDetailsBean.getCode() == 200) {
                    setTitle(shopDetailsBean.getData().getBusinessName());
                    tvName.setText(shopDetailsBean.getData().getBusinessName());
                    // The same image shows while loading and when loading fails; the logo has no
                    // fallback.
                    Glide.with(mContext).load(shopDetailsBean.getData().getBackgroundImg()).error(R.mipmap.mei_nv).placeholder(R.mipmap.mei_nv).into(imgBg);
                    Glide.with(mContext).load(shopDetailsBean.getData().getBusinessLogo()).into(logo);
                    tvIntroduction.setText(shopDetailsBean.getData().getIntroduce());
                }
                break;
            case "GETBUSINESSGOODSLIST":
                ShopBean shopBean = gson.fromJson(result, ShopBean.class);
                if (shopBean.getCode() == 200) {
                    // Clearing first makes each reply replace the grid rather than append to it.
                    mList.clear();
                    mList.addAll(shopBean.getData().getGoodsList());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onClickBtn(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("GoodsId", goodsId);
        bundle.putString("businessId", id);
        ActivityUtils.jumpToActivity(mContext, FabricCommodityActivity.class, bundle);
    }
}
