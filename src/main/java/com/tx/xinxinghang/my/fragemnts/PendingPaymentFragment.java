/*
 * Lists orders fetched with orderState 4 for a given sysUserId and userId, with pull-to-refresh
 * and paging, and handles per-order cancel and payment-voucher actions coming from the adapter.
 * Every network reply returns through onRequestSuccess and is dispatched by request tag. An
 * order-list reply replaces or extends mList according to recType, while cancel and voucher
 * replies start a fresh refresh on success. A voucher takes two requests in a row: the chosen
 * image is uploaded first, then the returned value is sent with the stored orderId.
 */
package com.tx.xinxinghang.my.fragemnts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.my.adapters.PendingPaymentAdapter;
import com.tx.xinxinghang.my.beans.AllOrderFragmentBean;
import com.tx.xinxinghang.my.beans.EventBusMessageTabOrder;
import com.tx.xinxinghang.utils.LogUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PendingPaymentFragment extends BaseFragment implements PendingPaymentAdapter.ShopListClickListener{

    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * pageNum for the next list request; every refresh path resets it to 1 and load-more
     * increments it.
     */
    private int page = 1;
    /**
     * 0 makes the next GETORDERLIST reply replace mList; 1 makes it append.
     */
    private int recType = 0;
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;
    private PendingPaymentAdapter mAdapter;
    /**
     * Date-range filters, empty by default. EventBus events overwrite them, and every later list
     * request sends them, load-more included.
     */
    private String beginCreateDate = "";
    private String endCreateDate = "";
    //平台主体ID
    private String sysUserId = "";
    //用户id
    private String userId = "";
    //订单id
    private String orderId;
    //照片路径
    private String path;
    /**
     * True from initContentView until onDestroy. It keeps setUserVisibleHint from starting a
     * refresh before the view has been inflated.
     */
    private boolean isPrepared;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, null);
        isPrepared = true;
        return view;
    }
    //设置平台主体ID和用户id
    public void setSymbol(String sysUserId, String userId) {
        // Must be called before a refresh fires for these IDs to be sent; otherwise both go out as
        // empty strings.
        this.sysUserId = sysUserId;
        this.userId = userId;
    }

    @Override
    public void loadData() {
        // Paired with the unregister in onDestroy, so onEventMainThread receives filter events for
        // the rest of the fragment's life.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PendingPaymentAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        // The fragment itself handles the adapter's button clicks, through onClickBtn.
        mAdapter.setOnItemClickListener(this);

        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                recType = 0;
                Map<String, String> map = new HashMap<>();
                map.put("beginCreateDate", beginCreateDate);
                map.put("endCreateDate", endCreateDate);
                // Only orders with orderState 4 are requested; the load-more map below sends the
                // same filters so that appended pages match.
                map.put("orderState", "4");
                map.put("sysUserId", sysUserId);
                map.put("userId", userId);
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                loadNetDataPostToken("https://api.example/cli/order/getOrderList", "GETORDERLIST","GETORDERLIST", map);
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                recType = 1;
                Map<String, String> map = new HashMap<>();
                map.put("pageNum", "" + page);
                map.put("pageSize", "10");
                map.put("beginCreateDate", beginCreateDate);
                map.put("endCreateDate", endCreateDate);
                map.put("orderState", "4");
                map.put("sysUserId", sysUserId);
                map.put("userId", userId);
                loadNetDataPostToken("https://api.example/cli/order/getOrderList", "GETORDERLIST","GETORDERLIST", map);
            }
        });
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both checks are needed: the hint can arrive before the view exists, and only becoming
        // visible should reload the list from page 1.
        if (isPrepared && isVisibleToUser) {
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 and drops any pages that were loaded before.
        page = 1;
        recType = 0;
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRequestSuccess(String requestTag, String response) {
        super.onRequestSuccess(requestTag, response);
        switch (requestTag) {
            case "GETORDERLIST":
                LogUtils.e("全部订单：：", response);
                AllOrderFragmentBean mAllOrderFragmentBean = gson.fromJson(response, AllOrderFragmentBean.class);
                if (mAllOrderFragmentBean.getCode() == 200) {
                    if (recType == 0) {
                        mList.clear();
                        mList.addAll(mAllOrderFragmentBean.getData().getList());
                    } else if (recType == 1) {
                        mList.addAll(mAllOrderFragmentBean.getData().getList());
                    }
                    // Both animations are finished whatever recType was, because this reply can
                    // end either a refresh or a load-more.
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                } else {
                    mList.clear();
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case "GETCANCELORDER":
                PublicBean mCancelBean = gson.fromJson(response, PublicBean.class);
                // A successful cancel reloads from page 1; the server's message is shown either
                // way.
                if (mCancelBean.getCode() == 200) {
                    page = 1;
                    recType = 0;
                    mSmartRefreshLayout.autoRefresh();
                }
                showMsg(mCancelBean.getMsg());
                break;
            case "UPLOAD":
                PublicImgBean mImgBean = gson.fromJson(response, PublicImgBean.class);
                // The upload reply's data is sent as payVoucher together with the orderId saved by
                // onClickBtn. A failed upload sends nothing and shows no message.
                if(mImgBean.getCode()==200){
                    Map<String, String> map = new HashMap<>();
                    map.put("orderId", orderId);
                    map.put("payVoucher", mImgBean.getData());
                    loadNetDataPostToken("https://api.example/cli/order/uploadPaymentVoucher", "UPLOADPAYMENTVOUCHER", "UPLOADPAYMENTVOUCHER", map);
                }
                break;
            case "UPLOADPAYMENTVOUCHER":
                PublicBean mPublicBean = gson.fromJson(response, PublicBean.class);
                if (mPublicBean.getCode() == 200) {
                    page = 1;
                    recType = 0;
                    mSmartRefreshLayout.autoRefresh();
                }
                showMsg(mPublicBean.getMsg());
                break;
        }
    }
    /**
     * 点击事件接口
     */
    @Override
    public void onClickBtn(String orderId, int type, String orderItemId) {
        // Stored for the voucher flow, whose second request runs only after the image upload reply
        // arrives.
        this.orderId = orderId;
        // type 1 cancels the order at once; type 2 opens the photo picker for a voucher; other
        // values do nothing.
        if (type == 1) {
            Map<String, String> map = new HashMap<>();
            map.put("id", this.orderId);
            map.put("orderItemId", orderItemId);
            loadNetDataPostToken("https://api.example/cli/order/getCancelOrder", "GETCANCELORDER", "GETCANCELORDER", map);
        } else if (type == 2) {
            imgData();
        }
    }
    /**
     * 打开相册多选
     */
    private void imgData() {
        // Allows one image, taken from the gallery or the camera, shown in a 3-column grid.
        Album.image(mContext)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // With selectCount(1) this loop runs once; if more files were returned,
                        // path would keep only the last one.
                        for (int i = 0; i < result.size(); i++) {
                            LogUtils.e("选择照片回调：", result.get(i).getPath());
                            path = result.get(i).getPath();
                        }
                        // The chosen file is posted as an UPLOAD request, and its reply continues
                        // the flow in onRequestSuccess.
                        File mFile = new File(path);
                        loadImgPostTokenImgView("https://api.example/cli/login/upload","UPLOAD","UPLOAD", mFile);
                    }
                })
                .start();
    }
    /**
     *  Eventbus事件接收
     * @param event 订单筛选条件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessageTabOrder event) {
        // The dates are stored for every event, but only type 4 refreshes at once; other types
        // take effect at the next refresh.
        beginCreateDate = event.getBeginCreateDate();
        endCreateDate = event.getEndCreateDate();
        int type = event.getType();
        if (type == 4) {
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();
        }
        LogUtils.e("点击分发事件接收方：5", event.getBeginCreateDate() + "//" + event.getEndCreateDate() + "//" + type);
    }
    /**
     * 解绑Eventbus
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
        // Reset so that setUserVisibleHint no longer starts refreshes once the fragment is
        // destroyed.
        isPrepared = false;
    }
}
