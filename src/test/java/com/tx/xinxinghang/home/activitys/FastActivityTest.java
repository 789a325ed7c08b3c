/*
 * Exercises the quick-order screen: a category list in the activity's own `RecyclerView` and a
 * sub-category grid inside `fragment_container`. Tapping a grid cell opens the goods dialog, whose
 * confirm button checks the quantity and starts `SubmitOrderActivity` with the goods as string
 * extras. The helpers lay lists out so their rows exist as children, run searches through the
 * keyboard action, and call `settle` so loads finish. The last test shows that taps made while
 * logged out lead to `LoginActivity`, and that after login the cart icon finishes the screen while
 * `MainActivity` shows the shopping fragment.
 */
package com.tx.xinxinghang.home.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.login.LoginActivity;
import com.tx.xinxinghang.shopping.ShoppingFragment;
import com.tx.xinxinghang.sort.activitys.SubmitOrderActivity;
import com.tx.xinxinghang.sort.dialogs.CommodityDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Quick order. */
public class FastActivityTest extends AppTestSupport {

    @Test
    public void buyNowFromASubCategoryOpensTheOrderWithTheGoods() {
        login("13812345671");
        FastActivity fast = open(FastActivity.class, null);
        // This user gets three categories.
        assertEquals(3, ((RecyclerView) fast.findViewById(R.id.RecyclerView)).getAdapter().getItemCount());
        click(item(grid(fast), 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog opens showing the stored price of the first sub-category's goods.
        assertEquals("18.50", ((TextView) dialog.findViewById(R.id.tv_price)).getText().toString());

        // Confirming with no quantity is refused with a toast and starts nothing.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("请选择数量", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        ((EditText) dialog.findViewById(R.id.et_kg)).setText("68");
        dialog.findViewById(R.id.btn_ok).performClick();
        // The extras carry the goods fields as strings. `cartId` is empty and `sysOrderCustomVo`
        // is an empty JSON array for an order bought straight from this dialog.
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(SubmitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("goodsId"));
        assertEquals("210T涤纶春亚纺", order.getStringExtra("goodsName"));
        assertEquals("10.00", order.getStringExtra("goodsNum"));
        assertEquals("公斤", order.getStringExtra("goodsUnit"));
        assertEquals("18.50", order.getStringExtra("goodsPrice"));
        assertEquals("1", order.getStringExtra("goodsItemId"));
        assertEquals("藏青", order.getStringExtra("goodsColor"));
        assertEquals("ORDINARY", order.getStringExtra("goodsTypeCode"));
        assertEquals(server.base() + "/img/stock1-1.png", order.getStringExtra("goodsImgs"));
        assertEquals("", order.getStringExtra("cartId"));
        assertEquals("[]", order.getStringExtra("sysOrderCustomVo"));
    }

    @Test
    public void searchFiltersTheCategoriesAndASubCategoryWithoutGoodsIsRefused() {
        login("13912345672");
        FastActivity fast = open(FastActivity.class, null);
        RecyclerView categories = fast.findViewById(R.id.RecyclerView);
        // The third category's second sub-category has no goods, so a toast is shown and no goods
        // dialog opens.
        item(categories, 2).performClick();
        click(item(grid(fast), 1));
        assertEquals("该分类暂无商品", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof CommodityDialog);

        // Searching narrows the categories: one match showing two sub-categories. A term with no
        // match leaves the category list empty.
        search(fast, "棉");
        assertEquals(1, categories.getAdapter().getItemCount());
        assertEquals(2, grid(fast).getAdapter().getItemCount());
        search(fast, "丝绸");
        assertEquals(0, categories.getAdapter().getItemCount());
    }

    @Test
    public void afterLoggingInFromThisScreenTheCartIconOpensTheCart() {
        // Logged out, both the cart icon and a grid cell start `LoginActivity`.
        FastActivity fast = open(FastActivity.class, null);
        fast.findViewById(R.id.iv_right).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        item(grid(fast), 0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        login("13812345671");
        // `MainActivity` is created after login so its fragment manager can be inspected once the
        // cart icon is tapped.
        MainActivity main = open(MainActivity.class, null);
        click(item(grid(fast), 0));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommodityDialog);
        click(fast, R.id.iv_right);
        assertTrue(fast.isFinishing());
        // The last non-hidden fragment in the manager's list is taken as the shown one, and it
        // must be the shopping fragment.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            shown = f.isHidden() ? shown : f;
        }
        assertTrue(shown instanceof ShoppingFragment);
    }

    /**
     * Sets the text and fires the search action as the keyboard's search key would, then waits for
     * the reload.
     */
    private static void search(FastActivity fast, String text) {
        EditText field = fast.findViewById(R.id.et_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /**
     * Settles first so the grid fragment has been added and loaded before its list is looked up
     * inside `fragment_container`.
     */
    private static RecyclerView grid(FastActivity fast) {
        settle();
        return fast.findViewById(R.id.fragment_container).findViewById(R.id.RecyclerView);
    }

    /** The row at a position, laid out, as a tap would reach it (the grid's tap target is its "rl"). */
    private static View item(RecyclerView list, int position) {
        // Measuring with 0 specs and laying out at 1080x1920 makes the `RecyclerView` create its
        // visible rows as children. `getChildAt(position)` therefore reaches only rows that fit in
        // that area.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(position);
        View target = row.findViewById(R.id.rl);
        return target == null ? row : target;
    }
}
