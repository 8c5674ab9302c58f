/*
 * Exercises the address book and its editor under Robolectric. Each test starts the backend stub
 * on a fresh folder, logs in, and opens the book with two canned addresses, waiting until both
 * rows are drawn. It then edits, deletes, picks or swipes the second row. Checks read the request
 * the stub recorded, looked up here by the path with a leading slash, and the result each activity
 * set. Answers must be written before the action that sends the request.
 */
package com.welvano.Mine;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Appliaction.App;
import com.welvano.Model.AddressList;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The address book from the mine tab: its rows, editing one, deleting one, and picking one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookTest {

    /**
     * Two rows, a1 and a2, both with sex and addresstype "0", so any "1" sent later can only come
     * from the editor's radio buttons.
     */
    private static final String TWO_ADDRESSES = "[{\"addressid\":\"a1\",\"name\":\"张三\",\"sex\":\"0\",\"phoneNumber\":\"13800000001\","
            + "\"address\":\"西湖区文三路\",\"serviceaddress\":\"西湖区\",\"addressdetails\":\"1号\",\"addresstype\":\"0\"},"
            + "{\"addressid\":\"a2\",\"name\":\"李四\",\"sex\":\"0\",\"phoneNumber\":\"13800000002\","
            + "\"address\":\"滨江区江南大道\",\"serviceaddress\":\"滨江区\",\"addressdetails\":\"2号\",\"addresstype\":\"0\"}]";

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.start(data.getRoot());
        Screens.logIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The address book as the mine tab opens it, once both rows are shown. */
    private AddressMangerActivity openBook(boolean forOrder) throws Exception {
        // The answer is written before the activity is built, because setup already runs the
        // screen's lifecycle up to resumed.
        answer("business/shops/getAdders", TWO_ADDRESSES);
        // True makes a tapped row return its address to the caller, as
        // anOrderPicksTheTappedAddress checks; false is the mine-tab entry.
        Intent intent = new Intent(App.mApp, AddressMangerActivity.class).putExtra("comefromTiJiaoDingDan", forOrder);
        AddressMangerActivity book = Robolectric.buildActivity(AddressMangerActivity.class, intent).setup().get();
        View root = book.getWindow().getDecorView();
        // Waiting for the second row's texts also guarantees that row(book, 1) exists.
        for (String text : new String[]{"张三", "西湖区文三路", "李四", "13800000002", "滨江区江南大道"}) {
            waitFor(() -> shown(root, text) != null);
            assertNotNull("book shows " + text, shown(root, text));
        }
        return book;
    }

    private static View row(AddressMangerActivity book, int position) {
        // The index counts attached child views, so it matches the adapter position only while the
        // first row is still laid out.
        return ((RecyclerView) book.findViewById(R.id.recyclerview)).getChildAt(position);
    }

    /** Taps the second row's edit icon and opens the editor it starts. */
    private AddAddressActivity editSecond(AddressMangerActivity book) throws ReflectiveOperationException {
        // The edit icon inside the row, not the row itself, opens the editor.
        click(row(book, 1).findViewById(R.id.iv_edit_address));
        idle();
        Intent edit = shadowOf(book).getNextStartedActivity();
        assertEquals(AddAddressActivity.class.getName(), edit.getComponent().getClassName());
        AddAddressActivity editor = Robolectric.buildActivity(AddAddressActivity.class, edit).setup().get();
        // The editor opens prefilled with the row's name.
        assertEquals("李四", ((android.widget.TextView) editor.findViewById(R.id.et_name)).getText().toString());
        return editor;
    }

    @Test
    public void editingARowSendsTheChosenSexAndType() throws Exception {
        AddAddressActivity editor = editSecond(openBook(false));
        // Update and delete answer with a null resultObj.
        answer("business/shops/updateAdders", "null");

        click(editor.findViewById(R.id.radioButton2));
        click(editor.findViewById(R.id.radioButton4));
        Screens.forgetLastTap();
        click(editor.findViewById(R.id.button));
        idle();
        waitFor(editor::isFinishing);

        // The two radio taps changed the sent values from "0" to "1", and the id a2 confirms the
        // second row was the one edited.
        Map<String, String> sent = backend.last("/business/shops/updateAdders").fields;
        assertEquals("a2", sent.get("addressid"));
        assertEquals("1", sent.get("sex"));
        assertEquals("1", sent.get("addresstype"));
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
    }

    @Test
    public void anEditOrDeleteTheServerRefusesKeepsTheEditorOpen() throws Exception {
        AddAddressActivity editor = editSecond(openBook(false));
        // One refusal body serves both update and delete.
        String refusal = "{\"resultCode\":\"-1\",\"message\":\"地址不存在\"}";
        Screens.answer(data.getRoot(), "business/shops/updateAdders", refusal);
        Screens.answer(data.getRoot(), "business/shops/deleteAdders", refusal);

        click(editor.findViewById(R.id.button));
        idle();
        waitFor(() -> ShadowToast.showedToast("地址不存在"));
        assertTrue(ShadowToast.showedToast("地址不存在"));
        assertNotNull(backend.last("/business/shops/updateAdders"));

        // Clearing toasts makes the second wait depend on the delete's own refusal, not the
        // update's.
        ShadowToast.reset();
        click(editor.findViewById(R.id.tv_right));
        idle();
        // Delete asks for confirmation first, and the request goes out only after 确定.
        click(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        idle();
        waitFor(() -> ShadowToast.showedToast("地址不存在"));
        assertTrue(ShadowToast.showedToast("地址不存在"));
        assertFalse(editor.isFinishing());
        // Neither refusal sets RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
    }

    @Test
    public void deletingARowRemovesItAndReloadsTheBook() throws Exception {
        AddressMangerActivity book = openBook(false);
        AddAddressActivity editor = editSecond(book);
        answer("business/shops/deleteAdders", "null");

        click(editor.findViewById(R.id.tv_right));
        idle();
        click(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        idle();
        waitFor(editor::isFinishing);
        assertEquals("a2", backend.last("/business/shops/deleteAdders").fields.get("addressid"));

        // The second answer keeps only the first entry: cutting at the first ",{" and adding "]"
        // leaves a one-item array holding a1.
        answer("business/shops/getAdders", TWO_ADDRESSES.substring(0, TWO_ADDRESSES.indexOf(",{")) + "]");
        // Hands the book the editor's OK result, which makes it fetch the list again.
        shadowOf(book).receiveResult(new Intent(book, AddAddressActivity.class), Activity.RESULT_OK, null);
        View root = book.getWindow().getDecorView();
        // Passes once the deleted row's name is gone while the first row remains.
        waitFor(() -> shown(root, "李四") == null);
        assertNull(shown(root, "李四"));
        assertNotNull(shown(root, "张三"));
    }

    @Test
    public void anOrderPicksTheTappedAddress() throws Exception {
        AddressMangerActivity book = openBook(true);

        click(row(book, 1));
        idle();

        // In order mode a tap finishes the book with RESULT_OK and puts the row's data in the
        // selectData parcelable.
        assertTrue(book.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(book).getResultCode());
        AddressList.ResultObjBean picked = shadowOf(book).getResultIntent().getParcelableExtra("selectData");
        assertEquals("a2", picked.getAddressid());
    }

    @Test
    public void swipingARowAwayDeletesItsAddress() throws Exception {
        AddressMangerActivity book = openBook(false);
        answer("business/shops/deleteAdders", "null");

        // A finger drags the second row across the list and lets go; the list's touch helper sees it.
        dragSecondRow(book, book.findViewById(R.id.recyclerview).getWidth(), 40, 10);

        // The swipe alone sends the delete; no dialog is confirmed here.
        waitFor(() -> backend.last("/business/shops/deleteAdders") != null);
        assertEquals("a2", backend.last("/business/shops/deleteAdders").fields.get("addressid"));
    }

    @Test
    public void aRowLetGoHalfwayKeepsItsAddress() throws Exception {
        AddressMangerActivity book = openBook(false);
        answer("business/shops/deleteAdders", "null");

        // A finger slowly drags the second row a quarter of the way across and lets go; the row slides back.
        dragSecondRow(book, book.findViewById(R.id.recyclerview).getWidth() / 4, 5, 100);

        // Here the wait is expected to run out with no request, which gives the list time to send
        // one before the assertion proves it did not.
        waitFor(() -> backend.last("/business/shops/deleteAdders") != null);
        assertNull(backend.last("/business/shops/deleteAdders"));
        assertNotNull(shown(book.getWindow().getDecorView(), "李四"));
    }

    /** Drags the second row from its left edge to toX in steps of step px, one every interval ms, and lets go. */
    private static void dragSecondRow(AddressMangerActivity book, int toX, int step, long interval) {
        RecyclerView list = book.findViewById(R.id.recyclerview);
        View second = row(book, 1);
        // getTop is relative to the list, so y is the row's vertical centre in the coordinates the
        // list's touch events use.
        float y = second.getTop() + second.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Moves go out at step, 2×step and so on while below toX. At 40 px and 10 ms toward a 480
        // px width that is 11 moves over 110 ms; at 5 px every 100 ms toward 120 px it is 23 moves
        // over 2.3 s.
        for (int x = step; x < toX; x += step) {
            time += interval;
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The release lands exactly at toX, one interval after the last move.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + interval, MotionEvent.ACTION_UP, toX, y, 0));
        // One second of looper time lets the swipe-away or slide-back animation finish and any
        // delete be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
