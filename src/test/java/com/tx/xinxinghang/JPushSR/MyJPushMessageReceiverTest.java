/*
 * Calls MyJPushMessageReceiver directly with hand-built NotificationMessage objects and checks the
 * screens it starts and the channel it creates. Opening a notification is checked by popping
 * started intents from the application shadow. The first pop gives the orders screen and the next
 * one gives MainActivity with FLAG_ACTIVITY_NEW_TASK, so home was started first and the orders sit
 * above it. The extras depend on the session: none when logged out, both ids empty for a buyer,
 * and sysUserId filled for a salesman.
 */
package com.tx.xinxinghang.JPushSR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.my.activitys.OrderActivity;

import org.junit.Test;

import cn.jpush.android.api.NotificationMessage;

/** Push notifications, as the push service hands them to the receiver. */
public class MyJPushMessageReceiverTest extends AppTestSupport {

    @Test
    public void anOpenedNotificationShowsTheSalesmansOrdersAboveHome() {
        // This account is expected to produce sysUserId "3" with an empty userId.
        login("15012345673");
        Intent orders = open("订单待审核");
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        // Popped after the orders intent, so this is the earlier start: home is under the orders.
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("", orders.getStringExtra("userId"));
        assertEquals("3", orders.getStringExtra("sysUserId"));
    }

    @Test
    public void theLoggedOutGetNoExtrasAndBuyersNoSalesman() {
        // Before any login the orders intent carries no extras at all, not merely empty ones.
        assertNull(open("订单已发货").getExtras());

        // A buyer account gets both extras present but empty.
        login("13812345671");
        Intent orders = open("订单已发货");
        assertEquals("", orders.getStringExtra("userId"));
        assertEquals("", orders.getStringExtra("sysUserId"));
    }

    @Test
    public void aNotificationWithASoundCreatesTheOrderChannel() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Extras without a sound key, and empty extras, must both leave the channel uncreated.
        new MyJPushMessageReceiver().onNotifyMessageArrived(app, message("新订单", "{\"type\":\"1\"}"));
        new MyJPushMessageReceiver().onNotifyMessageArrived(app, message("新订单", ""));
        assertNull(manager.getNotificationChannel("m_channel123"));

        // Only extras naming a sound create the channel, whose sound is the raw resource with that
        // name.
        new MyJPushMessageReceiver().onNotifyMessageArrived(app, message("新订单", "{\"sound\":\"order\"}"));
        NotificationChannel channel = manager.getNotificationChannel("m_channel123");
        assertEquals("订单通知", channel.getName().toString());
        assertEquals("android.resource://com.tx.xinxinghang/raw/order", channel.getSound().toString());
    }

    /** Opens a notification as the push service would; answers the last screen started (the orders). */
    private Intent open(String title) {
        // A new receiver is used for each message, so no receiver state carries over between
        // calls.
        new MyJPushMessageReceiver().onNotifyMessageOpened(app, message(title, ""));
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Sets only the title and the extras string; every other field keeps its default.
     */
    private static NotificationMessage message(String title, String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = title;
        message.notificationExtras = extras;
        return message;
    }
}
