/*
 * Opens YuyueAddOrderActivity with the extras a technician's page passes and checks that, during
 * setup and with no tap, the screen asks the backend whether that technician serves, sending the
 * technician id as riderloginid.
 */
package com.welvano.Mine;

import com.welvano.Screens;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.welvano.Appliaction.App;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Booking a technician: the booking screen a technician's page opens. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend rooted in a fresh temporary folder, and tearDown stops
        // it.
        backend = Screens.start(data.getRoot());
        Screens.logIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void bookingAsksWhetherTheTechnicianServes() throws Exception {
        // As JishiinfoActivity opens it once the need is placed.
        Intent intent = new Intent(App.mApp, YuyueAddOrderActivity.class).putExtra("projectid", "p1")
                .putExtra("orderid", "o1").putExtra("jishiid", "j1").putExtra("projectprice", "98.00")
                .putExtra("projectname", "上门推拿");
        Robolectric.buildActivity(YuyueAddOrderActivity.class, intent).setup();
        // The check is sent asynchronously after setup, so the test waits for the recorded request
        // before asserting; j1 from the jishiid extra must come back as riderloginid.
        waitFor(() -> backend.last("/business/user/getIseService") != null);

        assertNotNull(backend.last("/business/user/getIseService"));
        assertEquals("j1", backend.last("/business/user/getIseService").fields.get("riderloginid"));
    }
}
