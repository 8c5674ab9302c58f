/*
 * Shows the wallet's bank card list from a two-card reply and checks the bank names, masked
 * numbers and count. It then unbinds the second card through its confirm dialog. The delete
 * request must carry the card's id and the MD5 of the typed password. After a refresh the list
 * shows only the remaining card.
 */
package com.welvano.bank;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welvano.Appliaction.App;
import com.welvano.R;
import com.welvano.Screens;
import com.welvano.Utils.Md5Util;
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

import java.util.Map;

/** The wallet's bank cards: the list, and unbinding one with the trade password. */
@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {

    /**
     * Two cards with distinct ids and numbers; only the last four digits should appear on screen.
     */
    private static final String CARD_ONE = "{\"id\":\"b1\",\"openid\":\"CMB\",\"openbank\":\"招商银行\",\"cardnum\":\"6225880011112222\"}";
    private static final String CARD_TWO = "{\"id\":\"b2\",\"openid\":\"ICBC\",\"openbank\":\"工商银行\",\"cardnum\":\"6222020033334444\"}";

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

    @Test
    public void unbindingACardSendsItsIdAndPasswordThenListsTheRest() throws Exception {
        answer("business/user/getBankCards", "[" + CARD_ONE + "," + CARD_TWO + "]");
        // The delete reply body is the literal JSON null.
        answer("business/user/deleteBankCard", "null");
        MyBankListActivity screen = Robolectric.buildActivity(MyBankListActivity.class,
                new Intent(App.mApp, MyBankListActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();
        // A 16-digit number shows as ten asterisks plus its last four digits: 6225880011112222
        // becomes "**********2222". The total shows as "（共2张）".
        for (String text : new String[]{"招商银行", "**********2222", "工商银行", "**********4444", "（共2张）"}) {
            waitFor(() -> shown(root, text) != null);
            assertNotNull("screen shows " + text, shown(root, text));
        }

        // With both cards on screen, child 1 of the list is the 工商银行 row, whose delete button
        // opens the unbind dialog.
        click(((RecyclerView) screen.findViewById(R.id.recyclerview)).getChildAt(1).findViewById(R.id.delete));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog unbind = ShadowDialog.getLatestDialog();
        assertNotNull(shown(unbind.getWindow().getDecorView(), "工商银行"));
        // The list reply is changed before committing, so the refresh after the delete returns
        // only card one.
        answer("business/user/getBankCards", "[" + CARD_ONE + "]");
        ((EditText) unbind.findViewById(R.id.et_pwd)).setText("123456");
        click(unbind.findViewById(R.id.btn_commit));
        shadowOf(Looper.getMainLooper()).idle();

        // Waits for the refreshed list, in which the deleted card is gone.
        waitFor(() -> shown(root, "工商银行") == null);
        Map<String, String> sent = backend.last("/business/user/deleteBankCard").fields;
        assertEquals("b2", sent.get("cardid"));
        // The password is sent as its MD5 hash, never as the typed text.
        assertEquals(Md5Util.md5Encode("123456"), sent.get("tradepwd"));
        assertNull(shown(root, "工商银行"));
        assertNotNull(shown(root, "招商银行"));
    }
}
