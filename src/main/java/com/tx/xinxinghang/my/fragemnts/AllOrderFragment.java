/*
 * Lists orders requested with orderState 0 in a paged, pull-to-refresh RecyclerView and handles
 * two row actions: cancelling an order and uploading a payment voucher image. Row taps reach
 * onClickBtn. Code 1 posts a cancel request. Code 2 opens the Album picker and uploads the chosen
 * file, and the UPLOAD reply starts a second request that attaches the returned image to the
 * stored orderId. Replies arrive in onRequestSuccess keyed by tag, and a successful cancel or
 * voucher reply reloads page 1 through autoRefresh. Paging, visibility, resume and EventBus date
 * handling work as in AccountingAuditFragment.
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
import com.tx.xinxinghang.my.adapters.AllOrderAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllOrderFragment extends BaseFragment implements AllOrderAdapter.ShopListClickListener {
    /**
     * Set on inflation and cleared in onDestroy. It keeps setUserVisibleHint from using views that
     * do not exist yet.
     */
    private boolean isPrepared;
    @BindView(R.id.RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.SmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * 1-based page. Refresh sets it to 1, and load-more increments it before sending.
     */
    private int page = 1;
    private int recType = 0;//0：刷新；1：加载
    private List<AllOrderFragmentBean.DataBean.ListBean> mList;
    private AllOrderAdapter mAdapter;
    private String beginCreateDate = "";
    private String endCreateDate = "";//开始时间和结束时间
    private String sysUserId = "";
    private String userId = "";
    /**
     * Path of the last picked image. With selectCount(1), only that one file ends up here.
     */
    private String path;//选择照片的路径
    /**
     * Order from the latest row tap. The UPLOAD reply reads it to build the voucher request, so a
     * new tap before the upload returns changes which order receives the voucher.
     */
    private String orderId;



    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_all, null);
        isPrepared = true;
        return view;
    }

    /**
     * Call this before the first refresh, because requests read these fields when they are built.
     */
    public void setSymbol(String sysUserId, String userId) {
        this.sysUserId = sysUserId;
        this.userId = userId;
    }

    @Override
    public void loadData() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new AllOrderAdapter(mContext, mList);
        mRecyclerView.setAdapter(mAdapter);
        // Row button taps call back into onClickBtn.
        mAdapter.setOnItemClickListener(this);

        // Starts the first load. The request is sent by the refresh listener installed below.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                recType = 0;

                // Page size is fixed at 10. The dates stay empty until a tab event sets them.
                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("pageNum", page + "");
                stringStringHashMap.put("pageSize", "10");
                stringStringHashMap.put("beginCreateDate", beginCreateDate);
                stringStringHashMap.put("endCreateDate", endCreateDate);
                stringStringHashMap.put("orderState", "0");
                stringStringHashMap.put("sysUserId", sysUserId);
                stringStringHashMap.put("userId", userId);

                // Tag GETORDERLIST routes the reply to the list case in onRequestSuccess.
                loadNetDataPostToken("http://api.example/cli/order/getOrderList", "GETORDERLIST", "GETORDERLIST", stringStringHashMap);

            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, page 1 becomes 2 for the first load-more request.
                page++;
                recType = 1;

                HashMap<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("pageNum", page + "");
                stringStringHashMap.put("pageSize", "10");
                stringStringHashMap.put("beginCreateDate", beginCreateDate);
                stringStringHashMap.put("endCreateDate", endCreateDate);
                stringStringHashMap.put("orderState", "0");
                stringStringHashMap.put("sysUserId", sysUserId);
                stringStringHashMap.put("userId", userId);
                loadNetDataPostToken("http://api.example/cli/order/getOrderList", "GETORDERLIST", "GETORDERLIST", stringStringHashMap);

            }
        });


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //当界面显示的时候开始加载数据
        if (isPrepared && isVisibleToUser) {
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1, replacing any extra pages loaded earlier.
        page = 1;
        recType = 0;
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            // A successful cancel reloads the first page. The server message is shown in either
            // case.
            case "GETCANCELORDER":
                PublicBean getCancelOrderBean = gson.fromJson(result, PublicBean.class);
                if (getCancelOrderBean.getCode() == 200) {
                    page = 1;
                    recType = 0;
                    mSmartRefreshLayout.autoRefresh();
                }
                showMsg(getCancelOrderBean.getMsg());


                break;

            case "GETORDERLIST":
                LogUtils.e("全部订单：：", result);
                AllOrderFragmentBean allOrderFragmentBean = gson.fromJson(result, AllOrderFragmentBean.class);
                if (allOrderFragmentBean.getCode() == 200) {
                    // recType 0 replaces the list with page 1 and closes the refresh spinner.
                    // recType 1 appends, so 10 rows plus 10 more gives 20, and closes the
                    // load-more spinner.
                    if (recType == 0) {
                        mList.clear();
                        mList.addAll(allOrderFragmentBean.getData().getList());
                        mSmartRefreshLayout.finishRefresh();

                    } else if (recType == 1) {
                        mList.addAll(allOrderFragmentBean.getData().getList());
                        mSmartRefreshLayout.finishLoadMore();

                    }

                    mAdapter.notifyDataSetChanged();
                } else {
                    // A non-200 code empties the list and closes both spinners, since either
                    // action may have started the request.
                    mList.clear();
                    mSmartRefreshLayout.finishRefresh();
                    mSmartRefreshLayout.finishLoadMore();
                    mAdapter.notifyDataSetChanged();

                }

                break;

            case "UPLOAD"://上传图片
                PublicImgBean publicImgBean = gson.fromJson(result, PublicImgBean.class);
                // On success, the returned image data is sent with orderId as payVoucher. The
                // message is shown whether or not the upload succeeded.
                if (publicImgBean.getCode() == 200) {
                    /*提交付款凭证*/
                    HashMap<String, String> uploadpaymentvoucher = new HashMap<>();
                    uploadpaymentvoucher.put("orderId", orderId);
                    uploadpaymentvoucher.put("payVoucher", publicImgBean.getData());
                    loadNetDataPostToken("http://api.example/cli/order/uploadPaymentVoucher", "UPLOADPAYMENTVOUCHER", "UPLOADPAYMENTVOUCHER",
                            uploadpaymentvoucher);
                }


                showMsg(publicImgBean.getMsg());

                break;

            case "UPLOADPAYMENTVOUCHER":
                PublicBean uploadPaymentVoucherBean = gson.fromJson(result, PublicBean.class);
                // Once the voucher is accepted, page 1 is reloaded.
                if (uploadPaymentVoucherBean.getCode() == 200) {
                    page = 1;
                    recType = 0;
                    mSmartRefreshLayout.autoRefresh();


                }


                showMsg(uploadPaymentVoucherBean.getMsg());
                break;


        }
    }

    @Override
    public void onClickBtn(String orderId, int btnCode, String orderItemId) {
        this.orderId = orderId;
        if (btnCode == 1) {
            HashMap<String, String> stringStringHashMap = new HashMap<>();
            stringStringHashMap.put("id", this.orderId);
            stringStringHashMap.put("orderItemId", orderItemId);
            loadNetDataPostToken("http://api.example/cli/order/getCancelOrder", "GETCANCELORDER", "GETCANCELORDER",
                    stringStringHashMap);
        } else if (btnCode == 2) {
            /*上传凭证*/
            imgData();
        }


    }


    /**
     * Opens the Album picker for a single image, with a 3-column grid and a camera option. The
     * result action uploads the picked file.
     */
    private void imgData() {
        Album.image(mContext) // Image selection.
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)


                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        // With selectCount(1) the list holds one file. If several came back, the
                        // last path would be kept.
                        for (int i = 0; i < result.size(); i++) {
                            LogUtils.e("选择照片回调：", result.get(i).getPath());
                            path = result.get(i).getPath();

                        }

                        /*上传图片*/
                        File Pic = new File(path);
                        // The reply comes back under tag UPLOAD, which starts the voucher request.
                        loadImgPostTokenImgView("http://api.example/cli/login/upload", "UPLOAD", "UPLOAD", Pic);
                    }
                }).start();

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMessageTabOrder event) {

        beginCreateDate = event.getBeginCreateDate();
        endCreateDate = event.getEndCreateDate();
        int type = event.getType();
        // Only type 0 reloads this tab. The dates above are stored for every type and used on
        // the next refresh.
        if (type == 0) {
            page = 1;
            recType = 0;
            mSmartRefreshLayout.autoRefresh();
        }

        LogUtils.e("点击分发事件接收方：1", event.getBeginCreateDate() + "//" + event.getEndCreateDate() + "//" + type);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from loadData. Clearing isPrepared stops later visibility hints
        // from refreshing.
        EventBus.getDefault().unregister(this);
        isPrepared = false;
    }

}
