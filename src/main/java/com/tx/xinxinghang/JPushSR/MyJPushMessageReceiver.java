/*
 * Handles the push SDK's callbacks for the app. Custom messages and new registration IDs are
 * rebroadcast under the action "com.jiguang.demo.message". A tapped notification opens
 * MainActivity with OrderActivity on top, and the extras are chosen from the stored "source-code"
 * preference. On API 26+, an arriving notification whose extras JSON names a "sound" creates
 * channel "m_channel123" with that raw resource as its sound. The remaining callbacks only log or
 * pass through to the superclass.
 */
package com.tx.xinxinghang.JPushSR;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.MyApplication;
import com.tx.xinxinghang.my.activitys.OrderActivity;
import com.tx.xinxinghang.utils.LogUtils;
import com.tx.xinxinghang.utils.SPUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "极光：：：";
    private static final String TAG3 = "极光3：：：";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);

        // onRegister sends to this same action, so a listener tells the two apart by extra key:
        // "msg" here, "rid" there.
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("msg", customMessage.message);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        LogUtils.e("点击了", "要跳转到订单页面");

        // The default "" matches neither branch below, so an unknown source opens OrderActivity
        // with no extras at all.
        String source_code = (String) SPUtils.get(context, "source-code", "");

        // The first intent of startActivities needs FLAG_ACTIVITY_NEW_TASK because a receiver's
        // context is not an Activity.
        Intent intent1 = new Intent(context, MainActivity.class); //后退
        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Intent intent2 = new Intent(context, OrderActivity.class); //订单

        // Codes "1" and "2" send both ids empty; "3" passes the stored "userId" as "sysUserId";
        // any other value adds nothing.
        if (source_code.equals("1") || source_code.equals("2")) {

            intent2.putExtra("userId", "");
            intent2.putExtra("sysUserId", "");

        } else if (source_code.equals("3")) {

            intent2.putExtra("userId", "");
            intent2.putExtra("sysUserId", (String) SPUtils.get(context, "userId", ""));
        }

        // Array order builds the back stack: OrderActivity is shown, and pressing back lands on
        // MainActivity.
        Intent[] intents = {intent1, intent2};
        context.startActivities(intents);


    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        // Reads the extra the SDK attaches to a notification button; a button without one yields
        // null and returns early.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //根据用户点击通知按钮后携带的 extra 字段的不同来执行不同的操作
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        // Only "my_extra1" to "my_extra3" are recognised, and every branch only logs.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    private static Ringtone mRingtone;

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Log.e(TAG3, "[onNotifyMessageArrived] " + message);
        Log.e(TAG3, "[notificationTitle] " + message.notificationTitle);

        //1.判断SDK_INT>=26
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //2.获取NotificationManager
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // With no NotificationManager, no channel is created and the notification keeps its
            // default channel settings.
            if (manager != null) {

                String notificationExtras = message.notificationExtras;
                // Null or empty extras skip channel setup entirely.
                if (!TextUtils.isEmpty(notificationExtras)) {

                    try {
                        JSONObject jsObj = new JSONObject(notificationExtras);
                        // An empty object "{}" also skips setup; getString below throws
                        // JSONException when "sound" is absent.
                        if (jsObj.length()>0) {
                            String sound = jsObj.getString("sound");
                            Log.e(TAG3, "[sound] " + sound);

                            Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/raw/" + sound);
                            LogUtils.e(TAG3, "----sound--" + uri.toString());

                            //3.创建NotificationChannel
                            NotificationChannel channel = new NotificationChannel("m_channel123", "订单通知", NotificationManager.IMPORTANCE_DEFAULT);

                            //4.设置channel各种属性
                            channel.enableLights(true);         //设置灯光
                            channel.enableVibration(true);      //设置震动
                            // The null attributes leave the audio attributes to Android's
                            // defaults. The channel id is fixed, so every such notification reuses
                            // "m_channel123", and Android applies the sound only when that channel
                            // is first created.
                            channel.setSound(uri, null);

                            //5.调用NotificationManager将channel传递进去
                            manager.createNotificationChannel(channel);
                        }
                    } catch (JSONException e) {
                        // Malformed extras or a missing "sound" key end up here, and no channel is
                        // created for this message.
                        LogUtils.e(TAG3, "--JSONException--" + e.getLocalizedMessage());
                    }

                }


            }
        }

    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        // A dismissed notification is only logged.
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
        Intent msgIntent = new Intent("com.jiguang.demo.message");
        msgIntent.putExtra("rid", registrationId);
        context.sendBroadcast(msgIntent);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        // The boolean is the connection state reported by the SDK and is only logged.
        Log.e(TAG, "[onConnected] " + b);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The tag, alias and mobile-number results below are passed to the superclass unchanged.
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        // Logs after the superclass has handled the check; source is logged as the raw number.
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);

    }


    /**
     * 播放通知铃声
     */
    private void playNotificationSound(Uri uri) {
        // Uses the application context, so playback does not depend on the receiver's short-lived
        // context.
        RingtoneManager.getRingtone(MyApplication.getContext(), uri).play();
    }

}
