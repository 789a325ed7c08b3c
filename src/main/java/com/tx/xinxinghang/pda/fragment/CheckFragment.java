/*
 * Runs a query by color, with the color either picked from a list sent by the server or typed in,
 * and shows the returned items in a list. loadData sets up the title bar, the list and the mode
 * switch, then requests the color list. onRequestSuccess handles both replies by tag: it builds
 * the picker from the color reply and fills the adapter from the query reply. The switch decides
 * which color input is visible and which one the query button reads.
 */
package com.tx.xinxinghang.pda.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseFragment;
import com.tx.xinxinghang.pda.adapter.CheckGangAdapter;
import com.tx.xinxinghang.pda.bean.GetCheckDataBean;
import com.tx.xinxinghang.pda.bean.GetColorBean;

import java.util.HashMap;
import java.util.List;

public class CheckFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.pda_sao_miao)
    ImageView pdaSaoMiao;
    @BindView(R.id.pda_title_left)
    TextView pdaTitleLeft;
    @BindView(R.id.pda_title_center)
    TextView pdaTitleCenter;
    @BindView(R.id.pda_title_right)
    TextView pdaTitleRight;
    @BindView(R.id.st_switch)
    Switch stSwitch;
    @BindView(R.id.color_edit)
    EditText colorEdit;
    @BindView(R.id.selector_color_text)
    TextView selectorColorText;
    @BindView(R.id.check_recycler)
    RecyclerView checkRecycler;
    @BindView(R.id.cha_xun_btn)
    TextView chaXunBtn;
    /**
     * Kept so initColorDialog can find the picker's host view inside this fragment's layout.
     */
    private View inflate;
    /**
     * True when the switch is checked and the color is typed into colorEdit. False, the default,
     * when the color is picked into selectorColorText.
     */
    private boolean isSelector;
    private OptionsPickerView mColorPicker;
    /**
     * Filled from the color-set reply; each picker row index is a direct position in this list.
     */
    private List<String> colorData;
    private CheckGangAdapter mAdapter;

    @Override
    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflate = inflater.inflate(R.layout.fragment_check, container, false);


        return inflate;
    }

    @Override
    public void loadData() {
        pdaTitleCenter.setText("核查");
        pdaSaoMiao.setVisibility(View.GONE);
        pdaTitleLeft.setVisibility(View.GONE);
        pdaTitleRight.setVisibility(View.GONE);
        // Hidden to match the switch's initial unchecked state, in which the picked-color text is
        // the active input.
        colorEdit.setVisibility(View.GONE);
        stSwitch.setOnCheckedChangeListener(this);
        mAdapter = new CheckGangAdapter(getActivity());
        checkRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        checkRecycler.setAdapter(mAdapter);
        // onRequestSuccess dispatches on the tag, so "GETCOLORSET" must match its case label.
        // mColorPicker stays null until this request succeeds.
        loadNetDataGet("http://pda-server.example/api/v3/getColorSet", "GETCOLORSET", "GETCOLORSET");
        // xiuGai shows the value the adapter passes in, and queRen shows a fixed message.
        mAdapter.setOnClick(new CheckGangAdapter.setOnClick() {
            @Override
            public void xiuGai(String cangwei) {
                showMsg(cangwei);
            }

            @Override
            public void queRen() {
                showMsg("确认了哟~");
            }
        });
    }

    @Override
    public void onRequestSuccess(String tag, String data) {
        // The base handler runs first for every reply; tags other than the two below fall through
        // with no effect here.
        super.onRequestSuccess(tag, data);
        switch (tag) {
            case "GETCOLORSET":
                GetColorBean getColorBean = gson.fromJson(data, GetColorBean.class);
                // A state of 1 counts as success. Any other value shows the server's message and
                // leaves colorData and the picker unchanged.
                if (getColorBean.getState() == 1) {
                    colorData = getColorBean.getData();
                    initColorDialog();
                } else {
                    showMsg(getColorBean.getMessage());
                }
                break;
            case "GETCHECKDATA":
                GetCheckDataBean getCheckDataBean = gson.fromJson(data, GetCheckDataBean.class);
                if (getCheckDataBean.getState() == 1) {
                    // Replaces the adapter's whole list, so each query shows only its own results.
                    mAdapter.setNewData(getCheckDataBean.getData());
                } else {
                    showMsg(getCheckDataBean.getMessage());
                }
                break;
        }
    }

    @OnClick({R.id.selector_color_text, R.id.cha_xun_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selector_color_text:
                // the picker only exists once the color list has loaded
                if (mColorPicker != null) {
                    mColorPicker.show();
                }
                break;
            case R.id.cha_xun_btn:
                String sh;
                // Only the active input is read. For example, with the switch checked and
                // colorEdit empty, the method shows a prompt and returns before any request is
                // sent.
                if (isSelector) {
                    sh = colorEdit.getText().toString();
                    if (TextUtils.isEmpty(sh)) {
                        showMsg("请输入颜色~");
                        return;
                    }
                } else {
                    sh = selectorColorText.getText().toString();
                    if (TextUtils.isEmpty(sh)) {
                        showMsg("请选择颜色~");
                        return;
                    }
                }
                getCheckData(sh);
                break;
        }
    }

    /**
     * Builds a one-level picker over colorData; a selection writes the chosen entry into
     * selectorColorText, which the query button then reads.
     */
    private void initColorDialog() {
        mColorPicker = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String color = colorData.get(options1);
                // Only options1 is used, because setPicker gets a single list. Choosing the second
                // row of ["A", "B"] gives options1 = 1 and writes "B".
                selectorColorText.setText(color);
            }
        })
                .setDecorView((RelativeLayout) inflate.findViewById(R.id.activity_rootview))
                .setTitleText("选择颜色")//标题
                .setTitleSize(20)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.pickerview_title_text_color))//标题文字颜色
                .setCancelText("取消")//取消按钮文字
                .setCancelColor(getResources().getColor(R.color.pickerview_cancel_text_color))//取消按钮文字颜色
                .setSubmitText("确定")//确认按钮文字
                .setSubmitColor(getResources().getColor(R.color.pda_hong))//确定按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setTextColorCenter(getResources().getColor(R.color.pickerview_center_text_color))//设置选中文本的颜色值
                .setLineSpacingMultiplier(1.8f)//行间距
                .setDividerColor(getResources().getColor(R.color.pickerview_divider_color))//设置分割线的颜色
                .setSelectOptions(0)
                .build();
        // A later successful color reply runs this again and replaces the picker with one built
        // from the new list.
        mColorPicker.setPicker(colorData);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isSelector = isChecked;
        // Both inputs are cleared on every toggle, so a mode always starts empty and the query
        // never reads a value entered under the other mode.
        colorEdit.setText("");
        selectorColorText.setText("");
        if (isSelector) {
            selectorColorText.setVisibility(View.GONE);
            colorEdit.setVisibility(View.VISIBLE);
        } else {
            colorEdit.setVisibility(View.GONE);
            selectorColorText.setVisibility(View.VISIBLE);
        }
    }

    private void getCheckData(String color) {
        HashMap<String, String> map = new HashMap<>();
        // The color is sent as the single query parameter "sh", with the tag that onRequestSuccess
        // matches.
        map.put("sh", color);
        loadNetDataGet("http://pda-server.example/api/v3/getCheckData", "GETCHECKDATA", "GETCHECKDATA", map);
    }
}
