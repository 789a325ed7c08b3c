/*
 * Shows the account settings screen. initData fills in the avatar, name, staff-entry visibility,
 * cache size and notification label from intent extras and stored values, and onClick routes each
 * row either to another screen or to a POST request. Each request passes a tag to loadNetDataPost,
 * and onRequestSuccess switches on that same tag to parse the JSON reply with gson and update the
 * screen or the stored login state. The fields headImg, nickName, mobile and news are shared
 * state: clicks forward them to child screens, and onActivityResult and the ISNEWS reply overwrite
 * them, so later clicks send the newer values.
 */
package com.tx.xinxinghang.my.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.PublicBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.WebActivity;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.beans.EventBusMessageSort;
import com.tx.xinxinghang.my.beans.AboutBean;
import com.tx.xinxinghang.my.beans.PublicNewsBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.CacheUtils;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置
 */

public class SetupActivity extends BaseActivity {

    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_edit)
    LinearLayout btnEdit;
    @BindView(R.id.btn_Staff)
    TextView btnStaff;
    @BindView(R.id.btn_address)
    TextView btnAddress;
    @BindView(R.id.btn_phone)
    TextView btnPhone;
    @BindView(R.id.btn_paswd)
    TextView btnPaswd;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_msg)
    RelativeLayout btnMsg;
    @BindView(R.id.btn_protocol)
    TextView btnProtocol;
    @BindView(R.id.btn_privacy)
    TextView btnPrivacy;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.btn_cache)
    RelativeLayout btnCache;
    @BindView(R.id.btn_quit)
    TextView btnQuit;
    /**
     * Profile values received in the extras. They are forwarded to the edit, phone and password
     * screens and replaced by results returned from the edit and phone screens.
     */
    private String headImg;
    private String nickName;
    private String mobile;
    private String Staff;
    /**
     * Notification switch state, 1 for on and 0 for off. It picks both the label text and the
     * value sent when the switch row is tapped.
     */
    private int news = 0;
    private String source_code;

    @Override
    protected void initData() {
        // Without extras the profile fields stay null and news stays 0, so the label shows the
        // not-enabled text.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            headImg = bundle.getString("headImg");
            nickName = bundle.getString("nickName");
            mobile = bundle.getString("mobile");
            news = bundle.getInt("news");
            LogUtils.e("传输数据2：：", nickName + "//" + mobile);
        }

        setTitle("设置");

        Glide.with(mContext).load(headImg).into(head);
        tvName.setText(nickName);

        source_code = (String) SPUtils.get(mContext, "source-code", "");
        Staff = (String) SPUtils.get(mContext, "Staff", "");

        // The staff entry is hidden for ADMIN and for USER with Staff "1", and shown for any other
        // USER. Any other source code leaves the layout's own visibility in place.
        if (source_code.equals("USER")) {
            if (Staff.equals("1")) {
                btnStaff.setVisibility(View.GONE);
            } else {
                btnStaff.setVisibility(View.VISIBLE);
            }
        } else if (source_code.equals("ADMIN")) {
            btnStaff.setVisibility(View.GONE);
        }

        // A failure while measuring the cache is only printed, and the cache label keeps its
        // layout text.
        try {
            String cache = CacheUtils.getTotalCacheSize(mContext);
            tvCache.setText(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Values other than 0 and 1 leave the label unchanged.
        if (news == 1) {
            tvMsg.setText("已开启");
        } else if (news == 0) {
            tvMsg.setText("未开启");
        }

    }

    @Override
    public int findviews() {
        return R.layout.activity_setup;
    }

    @Override
    public void onRequestSuccess(String TAG, String result) {
        super.onRequestSuccess(TAG, result);

        switch (TAG) {
            // Any reply under this tag resets the stored login flag, token, source code and user
            // id before navigating away.
            case "QUITLOGIN":
                PublicBean publicBean = gson.fromJson(result, PublicBean.class);
                SPUtils.put(mContext, "user_isLogin", false);
                SPUtils.put(mContext, "auth-cloth-token", "");
                SPUtils.put(mContext, "source-code", "");
                SPUtils.put(mContext, "userId", "");

                SPUtils.getAll(mContext);
                Bundle bundle = new Bundle();
                // userType is not among the reset keys, so its stored value, or 0 if absent, is
                // passed to MainActivity as type. The jump is made before ActivityUtils.exitAll is
                // called.
                int userType = (int) SPUtils.get(mContext, "userType", 0);
                bundle.putInt("type", userType);
                ActivityUtils.jumpToActivity(mContext, MainActivity.class, bundle);
                ActivityUtils.exitAll();
                break;
            case "ISNEWS":
                PublicNewsBean isNewsBean = gson.fromJson(result, PublicNewsBean.class);
                // Only a 200 reply updates news and the label; the server message is shown for
                // every reply.
                if (isNewsBean.getCode() == 200) {
                    news = isNewsBean.getData().getIsNews();
                    if (isNewsBean.getData().getIsNews() == 1) {
                        tvMsg.setText("已开启");
                    } else if (isNewsBean.getData().getIsNews() == 0) {
                        tvMsg.setText("未开启");
                    }
                }

                showMsg(isNewsBean.getMsg());
                break;
            case "GETAGREEMENT":
                // Both agreement rows share this tag, so whichever request returned, the first
                // entry of data supplies the title and content for WebActivity. A non-200 code
                // opens nothing.
                AboutBean protocol = gson.fromJson(result, AboutBean.class);
                if (protocol.getCode() == 200) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("title", protocol.getData().get(0).getTitle());
                    bundle2.putString("content", protocol.getData().get(0).getContent());
                    ActivityUtils.jumpToActivity(mContext, WebActivity.class, bundle2);
                }
                break;
        }

    }

    @OnClick({R.id.ll_back, R.id.btn_edit, R.id.btn_Staff, R.id.btn_address, R.id.btn_phone, R.id.btn_paswd, R.id.btn_msg, R.id.btn_protocol, R.id.btn_privacy, R.id.btn_cache, R.id.btn_quit})
    public void onClick(View view) {
        // A bundle and a parameter map are built for every click; only the branches that need them
        // fill them.
        Bundle bundle = new Bundle();
        HashMap<String, String> params = new HashMap<>();
        switch (view.getId()) {
            case R.id.ll_back:
                // finish closes this screen, and then an EventBusMessageSort with type 3 is posted
                // on the default bus for its subscribers.
                finish();

                EventBusMessageSort messageEventRefresh = new EventBusMessageSort();
                messageEventRefresh.type = 3;
                EventBus.getDefault().post(messageEventRefresh);

                break;
            case R.id.btn_edit:
                // Request code 10086 makes onActivityResult take back the mobile, avatar and
                // nickname from the profile editor.
                Intent intent = new Intent(mContext, MaterialActivity.class);
                intent.putExtra("headImg", headImg);
                intent.putExtra("nickName", nickName);
                intent.putExtra("mobile", mobile);
                startActivityForResult(intent, 10086);
                break;
            case R.id.btn_Staff:
                ActivityUtils.jumpToActivity(mContext, StaffActivity.class, null);
                break;
            case R.id.btn_address:
                bundle.putInt("type", 1);
                ActivityUtils.jumpToActivity(mContext, MyAddressActivity.class, bundle);
                break;
            case R.id.btn_phone:
                bundle.putString("headImg", headImg);
                bundle.putString("nickName", nickName);
                bundle.putString("mobile", mobile);
                // Request code 10088 makes onActivityResult pick up only the changed mobile from
                // the phone screen.
                ActivityUtils.jumpToActivityForResult(SetupActivity.this, RevisePhoneActivity.class, bundle, 10088);
                break;
            case R.id.btn_paswd:
                bundle.putString("headImg", headImg);
                bundle.putString("nickName", nickName);
                bundle.putString("mobile", mobile);
                bundle.putInt("type", 0);
                ActivityUtils.jumpToActivity(mContext, RevisePaswdActivity.class, bundle);
                break;
            case R.id.btn_msg:
                // Sends the opposite of the current state; for example, news 1 sends isNews "0".
                // news changes only when the ISNEWS reply arrives, so the label waits for the
                // server. If news is neither 0 nor 1, the map stays empty.
                if (news == 1) {
                    params.put("isNews", "0");
                } else if (news == 0) {
                    params.put("isNews", "1");
                }
                loadNetDataPost("http://api.example/cli/my/isNews", "ISNEWS", "ISNEWS", params);
                break;
            case R.id.btn_protocol:
                // The protocol row sends identification "0" and the privacy row sends "1"; both
                // replies come back under the same tag.
                params.put("identification", "0");
                loadNetDataPost("http://api.example/cli/agreement/getAgreement", "GETAGREEMENT", "GETAGREEMENT", params);
                break;
            case R.id.btn_privacy:
                params.put("identification", "1");
                loadNetDataPost("http://api.example/cli/agreement/getAgreement", "GETAGREEMENT", "GETAGREEMENT", params);
                break;
            case R.id.btn_cache:
                try {
                    // The size is re-read after clearing so the label shows what remains. If
                    // clearing or measuring throws, the trace is printed and the old label stays.
                    CacheUtils.clearAllCache(mContext);
                    String cache = CacheUtils.getTotalCacheSize(mContext);
                    tvCache.setText(cache);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_quit:
                // The map is empty here; stored login values are reset only when the QUITLOGIN
                // reply arrives.
                loadNetDataPost("http://api.example/cli/login/loginOut", "QUITLOGIN", "QUITLOGIN", params);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned data replaces the head image and name. A
        // missing extra becomes null. A changed mobile comes back from the profile or the phone screen.
        if ((requestCode == 10086 || requestCode == 10088) && data != null) {
            mobile = data.getStringExtra("mobile");
        }
        if (requestCode == 10086 && data != null) {
            headImg = data.getStringExtra("headImg");
            Glide.with(mContext).load(headImg).into(head);
            nickName = data.getStringExtra("nickName");
            tvName.setText(nickName);
        }
    }

}
