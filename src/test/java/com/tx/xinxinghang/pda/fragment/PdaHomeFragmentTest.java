/*
 * Drives the PDA outbound screen end to end under Robolectric. Each test opens PDAMainActivity,
 * follows the intents it starts to the customer, warehouse and product pickers, and feeds each
 * picker's result back by hand. open(Class) pops the next started intent and keeps it in request,
 * and returnResult hands that same intent back to the pda screen. So each returnResult must follow
 * the open of the screen it finishes, with no other open in between. addLot does the whole
 * product-search round trip for one lot number and takes all of its rolls.
 */
package com.tx.xinxinghang.pda.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.MainActivity;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.pda.PDAMainActivity;
import com.tx.xinxinghang.pda.activity.SeachcStorehouseActivity;
import com.tx.xinxinghang.pda.activity.SearchForProductsActivity;
import com.tx.xinxinghang.pda.activity.SelectCustomerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The PDA outbound list (customer, warehouse, rolls of a dye lot, edit and delete). */
public class PdaHomeFragmentTest extends AppTestSupport {

    /**
     * The screen under test; returnResult delivers every picker result to it, so each test assigns
     * it before any picker is opened.
     */
    private PDAMainActivity pda;

    @Test
    public void myPdaEntryBuildsAListOfRollsForACustomerAndWarehouse() {
        login("15012345673");
        MainActivity main = open(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_view)).setSelectedItemId(R.id.item_my);
        settle();
        // The entry button sits on the my tab, so that tab is selected and settled before the
        // click.
        click(main.findViewById(R.id.btn_library));
        // getNextStartedActivity removes the intent from Robolectric's queue, so the open calls
        // below only see intents started after this one.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PDAMainActivity.class.getName(), started.getComponent().getClassName());
        pda = open(PDAMainActivity.class, started);

        click(pda, R.id.pda_title_left);
        SelectCustomerActivity customers = open(SelectCustomerActivity.class);
        type(customers, "苏州");
        // Row 0 of the customers narrowed by the typed text is the one the left title is then
        // expected to name.
        row(customers, R.id.sc_recycler, 0).performClick();
        returnResult(customers);
        assertEquals("苏州盛泽丝绸贸易行(KH0002)", text(pda, R.id.pda_title_left));

        click(pda, R.id.pda_title_right);
        SeachcStorehouseActivity depots = open(SeachcStorehouseActivity.class);
        // Three warehouses before filtering; typing narrows the list so that row 0 becomes CK02.
        assertEquals(3, ((RecyclerView) depots.findViewById(R.id.ss_recycler)).getAdapter().getItemCount());
        type(depots, "二号");
        // Unlike the customer rows, a warehouse row is tapped through its root_view child rather
        // than the row view itself.
        click(row(depots, R.id.ss_recycler, 0).findViewById(R.id.root_view));
        returnResult(depots);
        assertEquals("柯桥二号仓(CK02)", text(pda, R.id.pda_title_right));

        addLot("1503");
        // One lot gives a single list row that sums its rolls: 3 rolls weighing 91.4 kg in all.
        assertEquals(1, ((RecyclerView) pda.findViewById(R.id.goods_recycler)).getAdapter().getItemCount());
        assertEquals("G24051503-牛津布-230g", text(pda, R.id.content_text));
        assertEquals("黑色", text(pda, R.id.yan_se_text));
        assertEquals("3.0", text(pda, R.id.goods_number));
        assertEquals("91.4kg", text(pda, R.id.goods_weight));
    }

    @Test
    public void aRowIsEditedWithItsRollsPreselectedAndThenDeleted() {
        pda = open(PDAMainActivity.class, null);
        ((TextView) pda.findViewById(R.id.pda_title_right)).setText("柯桥一号仓(CK01)");
        // The warehouse is given by writing the right title's text directly, skipping the picker;
        // the screen is expected to read the warehouse back from that text.
        addLot("0101");
        assertEquals("4.0", text(pda, R.id.goods_number));

        // Tapping a list row opens a dialog holding edit and delete buttons.
        row(pda, R.id.goods_recycler, 0).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.xiu_gai_btn));
        SearchForProductsActivity search = open(SearchForProductsActivity.class);
        // In edit mode the lot search is disabled, and the lot's 4 rolls (94.3 kg) come already
        // selected, as the confirm label shows.
        assertFalse(search.findViewById(R.id.et_search).isEnabled());
        assertEquals("4匹/94.3kg  确定", text(search, R.id.que_ding_btn));
        // Tapping row 3 deselects that roll; 94.3 − 70.4 means it weighed 23.9 kg, leaving 3
        // rolls.
        row(search, R.id.gang_recycler, 3).performClick();
        click(search.findViewById(R.id.que_ding_btn));
        returnResult(search);
        // Editing replaces the existing row instead of adding a second one for the same lot.
        assertEquals(1, ((RecyclerView) pda.findViewById(R.id.goods_recycler)).getAdapter().getItemCount());
        assertEquals("3.0", text(pda, R.id.goods_number));
        assertEquals("70.4kg", text(pda, R.id.goods_weight));

        row(pda, R.id.goods_recycler, 0).performClick();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.shan_chu_btn));
        // Deleting the only row empties the list and brings the roll count back to 0.0.
        assertEquals(0, ((RecyclerView) pda.findViewById(R.id.goods_recycler)).getAdapter().getItemCount());
        assertEquals("0.0", text(pda, R.id.goods_number));
    }

    @Test
    public void searchesWithoutAWarehouseOrAMatchAreRefused() {
        pda = open(PDAMainActivity.class, null);
        // With no warehouse in the title the add button only shows a toast and queues no intent,
        // hence the null check below.
        click(pda, R.id.add_manually_btn);
        assertEquals("请先选择仓库~", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        click(pda, R.id.pda_title_left);
        SelectCustomerActivity customers = open(SelectCustomerActivity.class);
        type(customers, "无此客户");
        assertEquals("没有搜索到相关客户~", text(customers, R.id.no_data));
        type(customers, "公司");
        // Both matches for this word are already loaded, so the pull-up brings the no-more-data
        // toast and the list keeps its 2 rows.
        pullUp(customers.findViewById(R.id.sc_smart));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((RecyclerView) customers.findViewById(R.id.sc_recycler)).getAdapter().getItemCount());

        ((TextView) pda.findViewById(R.id.pda_title_right)).setText("柯桥二号仓(CK02)");
        // Lot 0101 exists in CK01 (see the edit test) but finds nothing in CK02, so lots are
        // looked up per warehouse and confirm stays disabled.
        click(pda, R.id.add_manually_btn);
        SearchForProductsActivity search = open(SearchForProductsActivity.class);
        type(search, "0101");
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_data).getVisibility());
        assertFalse(search.findViewById(R.id.que_ding_btn).isEnabled());
    }

    /**
     * Needs a warehouse already in the pda title; quan_xuan selects every roll of the lot before
     * confirming.
     */
    private void addLot(String ghao) {
        click(pda, R.id.add_manually_btn);
        SearchForProductsActivity search = open(SearchForProductsActivity.class);
        type(search, ghao);
        click(search.findViewById(R.id.quan_xuan_btn));
        click(search.findViewById(R.id.que_ding_btn));
        returnResult(search);
    }

    /**
     * The intent of the screen last opened through open(Class); returnResult passes it back as the
     * request the result answers.
     */
    private Intent request;

    /**
     * Fails at once if the next started screen is of another class than expected.
     */
    private <T extends Activity> T open(Class<T> screen) {
        request = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), request.getComponent().getClassName());
        T activity = open(screen, request);
        return activity;
    }

    /** Hands the finished screen's result back to PDAMainActivity, as the system does. */
    private void returnResult(Activity screen) {
        // Makes the test fail if the picker did not finish itself after the choice.
        assertTrue(screen.isFinishing());
        // receiveResult calls the pda screen's onActivityResult with the picker's code and data,
        // which the system would do when the picker finishes.
        shadowOf(pda).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Settled so the screen's reaction to the result has run before any assertion.
        settle();
    }

    private void type(Activity screen, String text) {
        // Every picker used here searches through a field with the id et_search.
        type(screen, R.id.et_search, text);
        settle();
    }

    /**
     * Finds the list by id and takes the view at the given position through the inherited
     * RecyclerView overload.
     */
    private static View row(Activity screen, int recycler, int position) {
        return row((RecyclerView) screen.findViewById(recycler), position);
    }
}
