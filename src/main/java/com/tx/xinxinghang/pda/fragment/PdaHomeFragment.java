/*
 * Runs a handheld screen where the user picks a customer and a warehouse, then builds a list of
 * product rows that add up to a total weight and item count. The customer, warehouse and product
 * pickers are other activities. Each is started for a result with its own request code (10010
 * warehouse, 10011 customer, 10012 product), and onActivityResult routes the reply by that code.
 * Tapping a row saves its position and bean, then opens ReviseGangDialog. The dialog calls back
 * into btnOK to edit or delete that saved row. Every change to the rows ends in jiSuan, which
 * recomputes the totals from the adapter.
 */
package com.tx.xinxinghang.pda.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.pda.activity.SeachcStorehouseActivity;
import com.tx.xinxinghang.pda.activity.SearchForProductsActivity;
import com.tx.xinxinghang.pda.activity.SelectCustomerActivity;
import com.tx.xinxinghang.pda.adapter.PDAHomeAdapter;
import com.tx.xinxinghang.pda.bean.PDAHomeBean;
import com.tx.xinxinghang.pda.bean.QueryPIdsBean;
import com.tx.xinxinghang.pda.dialog.ReviseGangDialog;
import com.tx.xinxinghang.utils.ArithUtils;

import java.util.List;

public class PdaHomeFragment extends BaseFragment implements ReviseGangDialog.OnClickListener {

    @BindView(R.id.pda_sao_miao)
    ImageView pdaSaoMiao;
    @BindView(R.id.pda_title_left)
    TextView pdaTitleLeft;
    @BindView(R.id.pda_title_right)
    TextView pdaTitleRight;
    @BindView(R.id.goods_recycler)
    RecyclerView goodsRecycler;
    @BindView(R.id.goods_number)
    TextView goodsNumber;
    @BindView(R.id.goods_weight)
    TextView goodsWeight;
    @BindView(R.id.add_manually_btn)
    TextView addManuallyBtn;
    @BindView(R.id.submit_to_btn)
    TextView submitToBtn;

    private String mWeight; //总重量
    private String mNumber; //总数量
    /**
     * Row last tapped in the list, set before the dialog opens and sent as the "bean" extra when
     * that row is edited.
     */
    private PDAHomeBean pdaHomeBean;
    private PDAHomeAdapter mAdapter;
    /**
     * Index of the row last tapped; btnOK removes at it and an edit result (type 1) replaces at
     * it, so it must still point at the same row when the result arrives.
     */
    private int mPosition = 0;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pda_home, container, false);
    }

    @Override
    public void loadData() {
        pdaSaoMiao.setVisibility(View.GONE);
        pdaTitleLeft.setHint("请选择客户");
        pdaTitleRight.setHint("请选择仓库");

        mAdapter = new PDAHomeAdapter(getActivity());
        goodsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        goodsRecycler.setAdapter(mAdapter);

        // Position and bean are recorded before the dialog is shown because btnOK reads them, not
        // the dialog.
        mAdapter.setOnItemClickListener((adapter, view, i) -> {
            mPosition = i;
            pdaHomeBean = mAdapter.getData().get(i);
            ReviseGangDialog dialog = new ReviseGangDialog(getActivity());
            dialog.setOnClickListener(PdaHomeFragment.this);
            dialog.show();
        });
    }

    @OnClick({R.id.add_manually_btn, R.id.pda_title_right, R.id.pda_title_left, R.id.submit_to_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_manually_btn: //手动添加
                String warehouse = pdaTitleRight.getText().toString();
                if (TextUtils.isEmpty(warehouse)){
                    showMsg("请先选择仓库~");
                    return;
                }
                // Warehouse titles are read as "name(extra)" and only the text before the first
                // "(" is sent as ProductSpecs, e.g. "W1(north)" gives "W1".
                int indexOf = warehouse.indexOf("(");
                String sub = warehouse.substring(0, indexOf);
                Intent intent = new Intent(getActivity(), SearchForProductsActivity.class);
                intent.putExtra("ProductSpecs",sub);
                // The reply arrives in onActivityResult under 10012 and becomes a new row, since
                // no "type" extra is sent here.
                startActivityForResult(intent, 10012);
                break;
            case R.id.pda_title_right: //选择仓库
                Intent intentRight = new Intent(getActivity(), SeachcStorehouseActivity.class);
                intentRight.putExtra("name", pdaTitleRight.getText().toString());
                startActivityForResult(intentRight, 10010);
                break;
            case R.id.pda_title_left: //选择客户
                String customer = pdaTitleLeft.getText().toString();
                // A non-empty customer title is cut at the first "(" in the same way; an empty
                // title is sent as an empty string.
                if (!TextUtils.isEmpty(customer)){
                    int indexOf1 = customer.indexOf("(");
                    customer=customer.substring(0,indexOf1);
                }
                Intent intentLeft = new Intent(getActivity(), SelectCustomerActivity.class);
                intentLeft.putExtra("nickName",customer);
                startActivityForResult(intentLeft, 10011);
                break;

            case R.id.submit_to_btn:
                showMsg("2222");
                break;
        }
    }

    /**
     * 计算输入的明细 总重量 总数量
     */
    private void jiSuan() {
        // Totals restart at "0.0" and are rebuilt from every adapter row, so additions, edits and
        // removals all give the same result. Weight is summed as strings through ArithUtils.add;
        // the number is the count of DataDTO entries across all rows, e.g. rows weighing 12.5 and
        // 7.5 with 3 and 2 entries give 20 and 5.
        mWeight = "0.0";
        mNumber = "0.0";
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            PDAHomeBean bean = mAdapter.getData().get(i);
            mWeight = ArithUtils.add(mWeight, bean.getWeight());
            List<QueryPIdsBean.DataDTO> list = bean.getData();
            for (QueryPIdsBean.DataDTO dataDTO : list) {
                mNumber = ArithUtils.add(mNumber, "1");
            }
        }
        goodsWeight.setText(mWeight + "kg");
        goodsNumber.setText(mNumber);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // No reply data (for example, the picker closed without a result) leaves the screen
        // unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 10010) { //仓库
                String name = data.getStringExtra("name");
                pdaTitleRight.setText(name);
            } else if (requestCode == 10011) { //客户
                String nickName = data.getStringExtra("nickName");
                pdaTitleLeft.setText(nickName);
            } else if (requestCode == 10012) {
                String number = data.getStringExtra("number"); //匹号编号
                String weight = data.getStringExtra("weight"); //匹号重量
                String yanse = data.getStringExtra("yanse"); //颜色
                String content = data.getStringExtra("content");
                int type = data.getIntExtra("type", 0); //1编辑  其他新增
                List<QueryPIdsBean.DataDTO> list = (List<QueryPIdsBean.DataDTO>) data.getSerializableExtra("gang");
                PDAHomeBean bean = new PDAHomeBean(number, weight, yanse,content, list);
                // Type 1 replaces the row at mPosition; any other value, including the default 0,
                // appends a new row.
                if (type == 1) {
                    mAdapter.setData(mPosition,bean);
                }else {
                    mAdapter.addData(bean);
                }
                jiSuan();
            }
        }
    }

    /**
     * Called from ReviseGangDialog for the row saved in mPosition/pdaHomeBean; type 2 edits it,
     * every other type deletes it.
     */
    @Override
    public void btnOK(int type) {
        if (type == 2) { //编辑
            String warehouse = pdaTitleRight.getText().toString();
            int indexOf = warehouse.indexOf("(");
            String sub = warehouse.substring(0, indexOf);
            String content = pdaHomeBean.getContent();
            // The value sent as "ghao" is the part of the row's content before the first "-", e.g.
            // "G12-red" gives "G12".
            int indexOf1 = content.indexOf("-");
            String ghao = content.substring(0,indexOf1);
            Intent intent = new Intent(getActivity(), SearchForProductsActivity.class);
            // Sent with request code 10012 so the reply passes through the same branch in
            // onActivityResult, where a returned type of 1 overwrites the row at mPosition.
            intent.putExtra("type",1);
            intent.putExtra("ghao",ghao);
            intent.putExtra("ProductSpecs",sub);
            intent.putExtra("bean",pdaHomeBean);
            startActivityForResult(intent, 10012);
        } else { //删除
            mAdapter.remove(mPosition);
            jiSuan();
        }
    }
}
