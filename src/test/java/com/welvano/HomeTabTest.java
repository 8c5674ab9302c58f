/*
 * Runs MainActivity's home tab under Robolectric and picks a city. The test answers the home
 * recommendation request first, then opens the CityPicker fragment from the address label and taps
 * a row. It then checks that the label, Constans.checkedcitycode and the saved "choseCityName"
 * preference all change, and that a new recommendation request is sent. The temporary folder's
 * root is handed to both Screens.start and Screens.answer, and the backend is stopped after each
 * test.
 */
package com.welvano;

import static com.welvano.Screens.click;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.welvano.Utils.PreferencesUtils;
import com.welvano.backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab's city choice, looked up in the bundled address list (assets/addressLinkage.json). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        // The TemporaryFolder rule gives each test a new root, so data written by one test is not
        // seen by the next.
        backend = Screens.start(data.getRoot());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void choosingACityShowsItAndKeepsItsCode() throws Exception {
        // The reply is written before MainActivity is built, so the home tab's first
        // recommendation request already finds it.
        Screens.answer(data.getRoot(), "business/user/getHomeTuijianSkill", "{\"resultCode\":\"000\",\"message\":\"ok\","
                + "\"resultObj\":{\"advertise\":[],\"projects\":[{\"id\":\"p1\",\"label\":\"全身推拿\",\"tag\":\"热门\",\"price\":\"99\"},"
                + "{\"id\":\"p2\",\"label\":\"上门保洁\",\"tag\":\"新品\",\"price\":\"60\"}]}}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling the main looper runs the work posted during setup, so the address label is ready
        // to be clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.tv_select_address));
        shadowOf(Looper.getMainLooper()).idle();

        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CityPicker");
        ListView cities = (ListView) picker.getView();
        assertNotNull(shown(cities, "热门城市  杭州"));
        // This count is the baseline: the test only needs one more recommendation request after
        // the choice, not an exact total.
        int before = (int) backend.requests().stream().filter(r -> r.path.equals("/business/user/getHomeTuijianSkill")).count();
        // Position and id 5 are taken to be the 杭州 row whose text is checked above; any other row
        // would fail the three asserts that follow.
        cities.performItemClick(null, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("杭州", ((TextView) main.findViewById(R.id.tv_select_address)).getText().toString());
        assertEquals("330100", Constans.checkedcitycode);
        assertEquals("杭州", PreferencesUtils.getString(main, "choseCityName"));
        // waitFor polls until a new recommendation request is recorded; the assert after it fails
        // the test if the wait ended without one.
        waitFor(() -> backend.requests().stream().filter(r -> r.path.equals("/business/user/getHomeTuijianSkill")).count() > before);
        assertTrue(backend.requests().stream().filter(r -> r.path.equals("/business/user/getHomeTuijianSkill")).count() > before);
    }
}
