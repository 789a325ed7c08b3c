/*
 * Checks the message log and the invite log. Each screen shows a first page of 10 rows, and
 * pulling its `SmartRefreshLayout` up from the last row asks for the next page. Tests insert
 * copies of stored records before opening a screen so a second page exists.
 * `nextPageAfterARefusal` ends the session between pages to show that a refused page keeps the
 * rows already shown and that a later pull asks for the same page again.
 */
package com.tx.xinxinghang.home.activitys;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.utils.SPUtils;

import org.junit.Test;

/** The message log and the invite log. */
public class MasgActivityTest extends AppTestSupport {

    @Test
    public void messagesShowTheUsersOwnAndPullingUpLoadsTheNextPage() {
        // Ten copies are added to the stored messages. The first page holds 10 rows, and after the
        // pull the list holds 13, so the second page brings 3.
        for (int i = 0; i < 10; i++) {
            JsonObject message = server.store().byId("messages", 1).deepCopy();
            message.addProperty("msgContent", "您的订单已发货" + i);
            server.store().insert("messages", message);
        }
        login("13812345671");
        MasgActivity masg = open(MasgActivity.class, null);
        RecyclerView list = masg.findViewById(R.id.RecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("您的订单XX202406180001已提交，等待业务员审核。", text(row(list, 0), R.id.tv_content));
        assertEquals("2024-06-18 10:12:06", text(row(list, 0), R.id.tv_time));

        pullUp(masg);
        assertEquals(13, list.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedNextPageKeepsTheShownRowsAndIsAskedForAgain() {
        // Ten copies of message 4 and invite 3 leave each user a second page of exactly one row,
        // so the count goes from 10 to 11.
        for (int i = 0; i < 10; i++) {
            server.store().insert("messages", server.store().byId("messages", 4).deepCopy());
            server.store().insert("invites", server.store().byId("invites", 3).deepCopy());
        }
        nextPageAfterARefusal(MasgActivity.class, "13912345672");
        nextPageAfterARefusal(InviteActivity.class, "13812345671");
    }

    /** Page 2 is refused (the session ended): page 1 stays; after logging in again page 2 follows (11 rows). */
    private static void nextPageAfterARefusal(Class<? extends Activity> screen, String mobile) {
        login(mobile);
        Activity shown = open(screen, null);
        RecyclerView list = shown.findViewById(R.id.RecyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        // Ending the session stored under `auth-cloth-token` on the server makes the next page
        // request fail.
        server.store().endSession((String) SPUtils.get(shown, "auth-cloth-token", ""));
        pullUp(shown);
        // The refused page leaves the 10 shown rows untouched.
        assertEquals(10, list.getAdapter().getItemCount());
        login(mobile);
        // After logging in again the same pull asks for page 2 again rather than page 3, so the
        // list reaches 11.
        pullUp(shown);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    /** Pulls the list up from its last row, which asks for the next page. */
    private static void pullUp(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.RecyclerView);
        // Scrolls to the last row and lays the list out again at its current size so that row is
        // positioned before the refresh layout is pulled up.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        pullUp(screen.findViewById(R.id.SmartRefreshLayout));
    }

    @Test
    public void inviteLogShowsWhomTheUserInvited() {
        login("15012345673");
        InviteActivity invite = open(InviteActivity.class, null);
        RecyclerView list = invite.findViewById(R.id.RecyclerView);
        // This salesman has two invited users, and the first row shows the invitee's name and
        // time.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("王建华", text(row(list, 0), R.id.tv_content));
        assertEquals("2024-01-08 09:12:30", text(row(list, 0), R.id.tv_time));
    }

    @Test
    public void withoutASessionTheLogsStayEmpty() {
        // With no session nothing is loaded, so the list stays empty.
        MasgActivity masg = open(MasgActivity.class, null);
        assertEquals(0, ((RecyclerView) masg.findViewById(R.id.RecyclerView)).getAdapter().getItemCount());
    }
}
