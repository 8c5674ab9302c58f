/*
 * Drives the goods manager screen against BackendStub, which serves the unsold goods list, the
 * item's detail and an empty addGoods answer from files in a temporary folder. The test opens the
 * second tab, finds the listed row and taps its edit action, then builds AddOrEditGoodsActivity
 * from the Intent the manager started. Once the form shows the served remark, only the price is
 * changed and committed. The recorded addGoods request must then carry the item's id, the new
 * price and the name and remark left as they were.
 */
package com.welvano.ShangPu;

import static com.welvano.Screens.answer;
import static com.welvano.Screens.click;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.ShangPu.manger.AddOrEditGoodsActivity;
import com.welvano.ShangPu.manger.GoodsManagerActivity;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

/** The goods manager: the shop's goods taken off sale, and the editor of one of them. */
@RunWith(RobolectricTestRunner.class)
public class GoodsManagerTest {

    /**
     * The stub reads its answers from this folder, so each test starts with none left over from
     * another.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // start has to run before logIn and before any screen opens, because it points the app's
        // base URLs at this test's stub.
        backend = Screens.start(data.getRoot());
        Screens.logIn();
    }

    @After
    public void tearDown() {
        // Stops this test's stub so that the next test's start serves its own folder.
        backend.stop();
    }

    /** Lets the pager's smooth scroll run: it steps on each frame drawn, and Robolectric draws none. */
    private static void settle(View root) {
        // One bitmap is reused for every draw, and 60 frames of 16 ms give the scroll 960 ms of
        // main-looper time.
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(new Canvas(frame));
        }
    }

    @Test
    public void editingTheUnsoldItemsPriceKeepsItsNameAndDescription() throws Exception {
        answer("business/userShopManager/getUnSaleGoods",
                "[{\"id\":\"g7\",\"goodsname\":\"酸奶\",\"presentprice\":\"6\",\"restcount\":\"3\",\"goodspic\":\"\"}]");
        answer("business/shops/getGoodsDetail", "{\"shopGoods\":{\"goodsname\":\"酸奶\",\"presentprice\":\"6\",\"goodsremark\":\"原味 200ml\"}}");
        answer("business/shops/addGoods", "null");
        GoodsManagerActivity manager = Screens.open(GoodsManagerActivity.class);
        View root = manager.getWindow().getDecorView();
        // The second tab (index 1) is the one that lists getUnSaleGoods' answer in this test.
        click(((TabLayout) manager.findViewById(R.id.tabLayout)).getTabAt(1).view);
        settle(root);
        // The list is answered on a worker thread after the page settles, so the row is awaited
        // before it is read.
        waitFor(() -> shown(root, "酸奶") != null);
        View row = shown(root, "酸奶");
        // Climbs from the name's TextView to the RecyclerView's direct child, so that the edit
        // button is looked up in that same row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.tv_bianJi));
        // Robolectric only records the started Intent, so the editor is built from it by hand and
        // gets the same extras.
        Intent edit = shadowOf(manager).getNextStartedActivity();
        AddOrEditGoodsActivity editor = Robolectric.buildActivity(AddOrEditGoodsActivity.class, edit).setup().get();
        EditText remark = editor.findViewById(R.id.et_goodsRemark);
        // The remark comes only from getGoodsDetail's answer, so seeing it means the form holds
        // the served detail before the price changes.
        waitFor(() -> "原味 200ml".equals(remark.getText().toString()));

        ((EditText) editor.findViewById(R.id.et_goodsPrice)).setText("5");
        click(editor.findViewById(R.id.btn_commit));
        // Gives the commit up to 5 s to reach the stub and the editor to close. If it never
        // finishes, last below finds no request.
        waitFor(editor::isFinishing);

        // fields holds the form fields of the last request the stub recorded for that path.
        Map<String, String> sent = backend.last("/business/shops/addGoods").fields;
        assertEquals("g7", sent.get("goodsid"));
        assertEquals("酸奶", sent.get("goodsname"));
        assertEquals("5", sent.get("presentprice"));
        assertEquals("原味 200ml", sent.get("goodsremark"));
    }
}
