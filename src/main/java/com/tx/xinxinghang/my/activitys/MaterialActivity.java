/*
 * Shows the user's profile (avatar, nickname and masked phone number) from the launching Intent's
 * extras and lets each item be changed. Tapping the avatar opens an album picker, and the picked
 * file is uploaded. The UPLOAD response puts the returned image URL into the avatar view and posts
 * it to the edit-header endpoint; the EDITHEADER response then stores it in headImg. Nickname and
 * phone are edited in other screens started for result with request codes 10089 and 10088, and the
 * values they return replace the shown ones. On back, the current headImg, nickName and mobile go
 * back to the caller with result code 10086.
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
import com.tx.xinxinghang.PublicImgBean;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.my.beans.MaterialBean;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.StringUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class MaterialActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.btn_Avatar)
    LinearLayout btnAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_name)
    RelativeLayout btnName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.btn_phone)
    RelativeLayout btnPhone;

    /**
     * These fields hold the latest profile values and are what the back button returns. mobile
     * starts as "" so it passes the emptiness checks when no extras arrive. path holds the last
     * picked image file.
     */
    private String headImg, nickName, mobile = "",path;
    private MaterialBean materialBean;

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            headImg = bundle.getString("headImg");
            nickName = bundle.getString("nickName");
            mobile = bundle.getString("mobile");
            LogUtils.e("传输数据2：：", nickName + "//" + mobile);
        }
        setTitle("个人资料");
        Glide.with(mContext).load(headImg).into(head);
        tvName.setText(nickName);
        // The Bundle may give null for a missing key, so both null and "" are skipped and the
        // layout's default phone text stays.
        if (mobile != null && !mobile.equals("")) {
            tvPhone.setText(StringUtils.getStarString2(mobile, 3, 4));
        }

    }

    @Override
    public int findviews() {
        return R.layout.activity_material;
    }

    @Override
    public void onRequestSuccess(String tag, String result) {
        super.onRequestSuccess(tag, result);
        switch (tag) {
            case "EDITHEADER":
                LogUtils.e("我的信息：：：", result);
                materialBean = gson.fromJson(result, MaterialBean.class);
                // Only code 200 updates headImg, while the server message is shown either way. The
                // avatar view already changed at upload time, so a failed edit still shows the new
                // image but returns the old URL on back.
                if (materialBean.getCode() == 200) {
                    headImg=materialBean.getData().getHeadImg();

                }
                showMsg(materialBean.getMsg());

                break;
            case "UPLOAD":
                PublicImgBean publicImgBean = gson.fromJson(result, PublicImgBean.class);
                // On any other code nothing happens and the avatar keeps its previous image.
                if (publicImgBean.getCode() == 200) {
                    Glide.with(mContext).load(publicImgBean.getData()).into(head);
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("headImg", publicImgBean.getData());
                   loadNetDataPost("http://api.example/cli/my/editHeader", "EDITHEADER", "EDITHEADER", hashMap);
                }

                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request codes match those used in onClick. resultCode is not checked, so any return
        // that carries data replaces the value.
        if (requestCode == 10089) {
            if (data != null) {
                nickName = data.getStringExtra("nickName");
                tvName.setText(nickName);
            }
        }else  if (requestCode == 10088) {
            if (data != null) {
                // mobile is overwritten before the emptiness check, so an empty result keeps the
                // old text on screen but returns the empty value on back.
                mobile = data.getStringExtra("mobile");
                if (mobile != null && !mobile.equals("")) {
                    tvPhone.setText(StringUtils.getStarString2(mobile, 3, 4));
                }
            }
        }
    }

    @OnClick({R.id.ll_back, R.id.btn_Avatar, R.id.btn_name, R.id.btn_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                Intent intent = new Intent();
                intent.putExtra("headImg",headImg);
                intent.putExtra("nickName",nickName);
                intent.putExtra("mobile",mobile);
                // The result code 10086 lets the caller tell this profile result apart from its
                // other results.
                setResult(10086, intent);
                finish();
                break;

            case R.id.btn_Avatar:
               imgData();
                break;
            case R.id.btn_name:
                Intent intent1=new Intent(mContext, ReviseNickNameActivity.class);
                intent1.putExtra("nickName",nickName);
                startActivityForResult(intent1,10089);
                break;

            case R.id.btn_phone:
                Intent intent2=new Intent(mContext, RevisePhoneActivity.class);
                intent2.putExtra("mobile",mobile);
                startActivityForResult(intent2,10088);
                break;
        }
    }

    /**
     * selectCount(1) limits the pick to one image, so the loop leaves path at that single entry.
     * The upload goes out with the token, and its reply comes back to onRequestSuccess under the
     * tag UPLOAD.
     */
    private void imgData() {
        Album.image(this)
                .multipleChoice()
                .columnCount(3)
                .selectCount(1)
                .camera(true)
                .onResult(new Action<ArrayList<AlbumFile>>() {
                    @Override
                    public void onAction(ArrayList<AlbumFile> result) {
                        for (int i = 0; i < result.size(); i++) {
                            LogUtils.e("选择照片回调：", result.get(i).getPath());
                            path=result.get(i).getPath();

                        }
                        File file=new File(path);
                        loadImgPostToken("http://api.example/cli/login/upload", "UPLOAD", "UPLOAD", file);
                    }

                })
                .start();
    }
}
