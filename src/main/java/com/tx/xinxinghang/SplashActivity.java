/*
 * Shows the startup screen and gates entry on privacy consent. initData reads the "isAgree"
 * preference: 0 opens the privacy dialog, and any other value opens MainActivity after a 2-second
 * delay. In the dialog, two keywords in the tip text are styled links that request an agreement
 * (identification "0" or "1"); onRequestSuccess opens WebActivity with the result. Agreeing stores
 * 1, initialises the SDK and continues to MainActivity, while exiting closes every activity.
 * onDestroy cancels the pending delayed launch.
 */
package com.tx.xinxinghang;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.tx.xinxinghang.base.BaseActivity;
import com.tx.xinxinghang.home.dialogs.PrivacyDialog;
import com.tx.xinxinghang.my.beans.AboutBean;
import com.tx.xinxinghang.utils.ActivityUtils;
import com.tx.xinxinghang.utils.SPUtils;

import java.util.HashMap;

public class SplashActivity extends BaseActivity {

    /**
     * Posts the delayed launch; it is owned by this activity and cleared in onDestroy.
     */
    private final Handler handler = new Handler();

    @Override
    public int findviews() {
        // A non-root instance started by a launcher MAIN intent means the task already exists, so
        // this copy finishes and the existing task is shown; the layout id is still returned.
        if (!this.isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }
        return R.layout.activity_splash;
    }

    @Override
    protected void initData() {
        // The default 0 means consent was never given, so a first install always sees the dialog.
        int isAgree = (int) SPUtils.get(this, "isAgree", 0);
        if (isAgree == 0) {
            showPrivacy();
        } else {
            goToMain();
        }
    }

    private void goToMain() {
        // 2000 ms before MainActivity; if the activity is destroyed first, onDestroy removes this
        // callback.
        handler.postDelayed(() -> {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }, 2000);


    }

    private void showPrivacy() {
        final PrivacyDialog dialog = new PrivacyDialog(this);
        TextView contentTxt = dialog.findViewById(R.id.tv_privacy_tips);
        TextView exit = dialog.findViewById(R.id.btn_exit);
        TextView enter = dialog.findViewById(R.id.btn_enter);
        dialog.show();

        String text = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Each key must occur in the text; spans use its first occurrence, and the end offset is
        // start plus key length.
        int start1 = text.indexOf(key1);
        int start2 = text.indexOf(key2);

        SpannableStringBuilder style = SpannableStringBuilder.valueOf(text);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3A4A9A)), start1, start1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3A4A9A)), start2, start2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The true flag makes 16 a dip size rather than pixels.
        style.setSpan(new AbsoluteSizeSpan(16, true), start1, start1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new AbsoluteSizeSpan(16, true), start2, start2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HashMap<String, String> params = new HashMap<>();
                // Identification "0" requests the first agreement and "1" the second; both share
                // the GETAGREEMENT tag, so one case in onRequestSuccess handles either reply.
                params.put("identification", "0");
                loadNetDataPost("http://app.example/cli/agreement/getAgreement", "GETAGREEMENT", "GETAGREEMENT", params);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline and keeps the colour span set above.
                ds.setUnderlineText(false);
            }
        }, start1, start1 + key1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                HashMap<String, String> params = new HashMap<>();
                params.put("identification", "1");
                loadNetDataPost("http://app.example/cli/agreement/getAgreement", "GETAGREEMENT", "GETAGREEMENT", params);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, start2, start2 + key2.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        contentTxt.setHighlightColor(Color.TRANSPARENT); //设置点击后的颜色为透明
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        contentTxt.setMovementMethod(LinkMovementMethod.getInstance());
        contentTxt.setText(style);

        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The dialog spans the full display width and is centred.
        p.width = d.getWidth();
        p.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(p);

        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Consent is not stored, so the dialog appears again on the next launch.
                ActivityUtils.exitAll();
            }
        });
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int isAgree = (int) SPUtils.get(SplashActivity.this, "isAgree", 0);
                // The check keeps initSDK and goToMain from running again once the value is
                // already 1.
                if (isAgree != 1) {
                    SPUtils.put(SplashActivity.this, "isAgree", 1);
                    // The SDK is initialised only after consent is recorded.
                    MyApplication.getApplication().initSDK();
                    goToMain();
                }
            }
        });
    }

    @Override
    public void onRequestSuccess(String tag, String data) {
        super.onRequestSuccess(tag, data);
        switch (tag) {
            case "GETAGREEMENT":
                // Only code 200 opens the page, using the first element of the data list; any
                // other code does nothing.
                AboutBean bean = gson.fromJson(data, AboutBean.class);
                if (bean.getCode() == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getData().get(0).getTitle());
                    bundle.putString("content", bean.getData().get(0).getContent());
                    ActivityUtils.jumpToActivity(mContext, WebActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every callback, including the pending MainActivity launch.
        handler.removeCallbacksAndMessages(null);
    }

}
