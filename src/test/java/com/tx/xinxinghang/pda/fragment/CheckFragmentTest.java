/*
 * Checks the stock query on PDAMainActivity's fourth tab. A colour chosen from the picker, or
 * typed after switching to text entry, is queried, and the list shows only the lots of that
 * colour. Each test starts from a freshly opened activity with that tab selected.
 */
package com.tx.xinxinghang.pda.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tx.xinxinghang.AppTestSupport;
import com.tx.xinxinghang.R;
import com.tx.xinxinghang.pda.PDAMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The stock check by colour. */
public class CheckFragmentTest extends AppTestSupport {

    /**
     * Rebuilt before each test by openCheckTab.
     */
    private PDAMainActivity pda;

    @Before
    public void openCheckTab() {
        pda = open(PDAMainActivity.class, null);
        ((BottomNavigationView) pda.findViewById(R.id.pda_main_bottom)).setSelectedItemId(R.id.item_4);
        settle();
    }

    @Test
    public void eachQueryShowsOnlyTheLotsOfTheChosenColour() {
        // Wheel row 0 gives two lots, and the first row's batch, piece count, weight and warehouse
        // are checked.
        pickColour(0);
        assertEquals("藏青", text(pda, R.id.selector_color_text));
        click(pda, R.id.cha_xun_btn);
        RecyclerView rows = pda.findViewById(R.id.check_recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = row(rows, 0);
        assertEquals("G24050101", text(first, R.id.gang_hao_text));
        assertEquals("4", text(first, R.id.pi_shu_text));
        assertEquals("94.3", text(first, R.id.zhong_liang_text));
        assertEquals("柯桥一号仓", text(first, R.id.cang_ku_text));

        // A second query replaces the list instead of adding to it, leaving one lot.
        pickColour(1);
        click(pda, R.id.cha_xun_btn);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("G24050207", text(row(rows, 0), R.id.gang_hao_text));
    }

    @Test
    public void anEmptyColourIsRefusedAndATypedOneIsQueried() {
        click(pda, R.id.cha_xun_btn);
        // Querying before any colour is picked is refused.
        assertEquals("请选择颜色~", ShadowToast.getTextOfLatestToast());

        // The switch shows the text field, and in this mode an empty field is refused with a
        // different message.
        pda.findViewById(R.id.st_switch).performClick();
        assertEquals(View.VISIBLE, pda.findViewById(R.id.color_edit).getVisibility());
        click(pda, R.id.cha_xun_btn);
        assertEquals("请输入颜色~", ShadowToast.getTextOfLatestToast());
        type(pda, R.id.color_edit, "黑色");
        click(pda, R.id.cha_xun_btn);
        RecyclerView rows = pda.findViewById(R.id.check_recycler);
        assertEquals(1, rows.getAdapter().getItemCount());
        type(pda, R.id.color_edit, "卡其");
        click(pda, R.id.cha_xun_btn);
        // A colour with no lots gives an empty list.
        assertEquals(0, rows.getAdapter().getItemCount());
    }

    /** Opens the colour picker, turns its wheel to the given row and confirms. */
    private void pickColour(int index) {
        click(pda, R.id.selector_color_text);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Walks the dialog as the salesman month picker does: row 1's first child is the wheel,
        // and row 0's third child confirms.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((NumberPicker) ((ViewGroup) root.getChildAt(1)).getChildAt(0)).setValue(index);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();
    }
}
