/*
 * Opens the red packet screen with the extra a message centre tap would pass, waits for the packet
 * info to load, taps receive, and checks the dialog that shows the amount. Both answers are
 * written before setup. The receive request must carry the id taken from the info answer.
 */
package com.welvano.Shop;

import static com.welvano.Screens.click;
import static com.welvano.Screens.answer;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.welvano.Appliaction.App;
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

/** A shop's red packet opened from the message centre and received. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest {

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
    public void receivedRedPacketShowsItsAmount() throws Exception {
        answer("business/redpacket/getRedpacketInfo", "{\"shopname\":\"鲜果店\",\"shopaddress\":\"幸福路1号\","
                + "\"redpacketInfoid\":\"ri1\",\"note\":\"开业大吉\",\"praiseNum\":\"3\",\"spanNum\":\"9\","
                + "\"isThumbsUp\":0,\"isReceive\":0}");
        // This receive answer, with code "200", supplies the 8.88 that the dialog is expected to
        // show.
        answer("business/redpacket/getRedPacket", "{\"code\":\"200\",\"redMoney\":\"8.88\"}");
        // As MsgCenterActivity opens a shop's red packet message.
        Intent intent = new Intent(App.mApp, HongBaoMsgActivity.class).putExtra("hongbaoId", "r1");
        HongBaoMsgActivity packet = Robolectric.buildActivity(HongBaoMsgActivity.class, intent).setup().get();
        // The test treats the receive button turning enabled as the sign that the packet info has
        // loaded.
        waitFor(() -> packet.findViewById(R.id.btn_commit).isEnabled());

        click(packet.findViewById(R.id.btn_commit));
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the dialog is showing and holds the amount, since the receive reply comes
        // from a worker thread.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "8.88") != null);

        Dialog open = ShadowDialog.getLatestDialog();
        assertNotNull(shown(open.getWindow().getDecorView(), "8.88"));
        assertNotNull(shown(open.getWindow().getDecorView(), "鲜果店"));
        // The request sends ri1, the redpacketInfoid from the info answer, not the r1 passed in
        // the intent.
        assertEquals("ri1", backend.last("/business/redpacket/getRedPacket").fields.get("redpacketInfoid"));
    }
}
