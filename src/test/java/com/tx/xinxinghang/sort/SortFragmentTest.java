/*
 * Tests the category tab: the first-level list on SortFragment, the second-level list in its first
 * child fragment, and a goods page opened from a second-level row with the cart entry it adds.
 * MainActivity is built through an ActivityController, so the test can pause it while the goods
 * page is in front and resume it afterwards to check the cart badge. Both lists are laid out at
 * 480 by 5000 before holders are read.
 */
package com.tx.xinxinghang.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.sort.activitys.CommodityActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The sort tab, a goods page and adding its entry to the cart. */
public class SortFragmentTest extends AppTestSupport {

    /**
     * setup runs MainActivity through create, start and resume; the fragment is then found by
     * type, not by index, so tab order does not matter, and a missing one fails the test.
     */
    private Fragment openSortTab(ActivityController<MainActivity> main) {
        main.setup();
        settle();
        ((BottomNavigationView) main.get().findViewById(R.id.bottom_view)).setSelectedItemId(R.id.item_sort);
        settle();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof SortFragment) {
                return f;
            }
        }
        throw new AssertionError("no sort tab");
    }

    private static RecyclerView rows(View screen) {
        RecyclerView rows = screen.findViewById(R.id.RecyclerView);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 5000);
        return rows;
    }

    private static RecyclerView secondLevel(Fragment sort) {
        // The second-level list is the view of the sort tab's first child fragment.
        return rows(sort.getChildFragmentManager().getFragments().get(0).getView());
    }

    @Test
    public void aSecondLevelTypeOpensItsGoodsWhoseEntryGoesIntoTheCart() {
        login("13912345672");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        Fragment sort = openSortTab(main);
        RecyclerView first = rows(sort.getView());
        assertEquals(3, first.getAdapter().getItemCount());
        // The second-level list is already filled, with 3 rows, before any first-level tap.
        assertEquals(3, secondLevel(sort).getAdapter().getItemCount());
        // Tapping first-level row 1 reloads the second-level list for that category.
        click(first.findViewHolderForAdapterPosition(1).itemView);
        RecyclerView second = secondLevel(sort);
        assertEquals("纯棉府绸", ((TextView) second.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText());
        // The tap goes to the row's rl child, which starts CommodityActivity with id and stockId
        // as string extras.
        second.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl).performClick();
        Intent goods = shadowOf(app).getNextStartedActivity();
        assertEquals(CommodityActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("21", goods.getStringExtra("id"));
        assertEquals("2", goods.getStringExtra("stockId"));

        // Paused by hand, as a switch to another activity would do, so the resume below runs
        // MainActivity's onResume.
        main.pause();
        CommodityActivity page = open(CommodityActivity.class, goods);
        assertEquals("40支纯棉府绸", ((TextView) page.findViewById(R.id.tv_name)).getText());
        assertEquals("¥ 38.00", ((TextView) page.findViewById(R.id.tv_price)).getText());
        click(page, R.id.btn_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_color)).setText("20");
        // The typed 20 is stored as "20.0", so the page sends the count as a decimal; item 4 and
        // its colour are taken by the page without any tap here.
        click(dialog.findViewById(R.id.btn_ok));
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The last of user 2's entries is taken as the new one, which relies on the store keeping
        // insertion order.
        List<JsonObject> carts = server.store().filter("carts", "userId", 2);
        JsonObject entry = carts.get(carts.size() - 1);
        assertEquals(4, entry.get("goodsItemId").getAsInt());
        assertEquals("本白", entry.get("goodsColor").getAsString());
        assertEquals("20.0", entry.get("goodsCount").getAsString());

        main.resume();
        settle();
        // After the resume the badge must equal user 2's entry count, so resuming refreshes it.
        assertEquals(String.valueOf(carts.size()), ((TextView) main.get().findViewById(R.id.tv_msg_count)).getText());
    }

    @Test
    public void searchKeepsTheCategoriesWhoseNameHoldsTheWord() {
        // No login here: searching works for a visitor.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class);
        Fragment sort = openSortTab(main);
        EditText search = sort.getView().findViewById(R.id.et_search);
        search.setText("功能");
        // The editor's search action starts the filter; the text change alone is not relied on.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // One first-level category is left, and the second-level list shows that category's
        // children.
        assertEquals(1, rows(sort.getView()).getAdapter().getItemCount());
        assertEquals("冲锋衣面料", ((TextView) secondLevel(sort).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText());
    }
}
