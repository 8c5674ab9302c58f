/*
 * Drives the add-address screen through its place picker and save button against a local backend
 * from Screens.start, then checks the fields the save request carried. setUp marks user u1 as
 * logged in through preferences and presets the current location in Constans. The single test
 * opens AddAddressActivity and follows its start intent into SelectAddrActivity, where it searches
 * and taps a place. It then hands that screen's result back by hand, fills the form and waits for
 * the addAdders request and for the screen to finish itself.
 */
package com.welvano.Mine;

import static com.welvano.Screens.click;
import static com.welvano.Screens.idle;
import static com.welvano.Screens.shown;
import static com.welvano.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvano.Appliaction.App;
import com.welvano.Constans;
import com.welvano.Publish.SelectAddrActivity;
import com.welvano.R;
import com.welvano.Screens;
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

import java.util.Map;

/** A new address: choosing its place on the map screen, then saving it. */
@RunWith(RobolectricTestRunner.class)
public class AddAddressTest {

    @Rule
    public TemporaryFolder data = new TemporaryFolder();

    private BackendStub backend;

    @Before
    public void setUp() throws Exception {
        backend = Screens.start(data.getRoot());
        PreferencesUtils.putBoolean(App.mApp, "isLogin", true);
        PreferencesUtils.putString(App.mApp, "loginId", "u1");
        // The location preset here is what the save request is expected to carry: latitude 39.9
        // and longitude 116.4 are asserted at the end, so changing these means changing those
        // asserts too.
        Constans.lat = "39.9";
        Constans.lng = "116.4";
        Constans.city = "北京市";
        Constans.district = "";
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void choosingAPlaceAndSavingANewAddress() throws Exception {
        Screens.answer(data.getRoot(), "business/shops/addAdders", "{\"resultCode\":\"000\",\"message\":\"ok\",\"resultObj\":{}}");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        click(add.findViewById(R.id.tv_select_address));
        idle();
        // Robolectric does not launch the picker, so the intent is taken from the shadow and used
        // to build SelectAddrActivity with the same extras.
        Intent pick = shadowOf(add).getNextStartedActivity();
        assertEquals(SelectAddrActivity.class.getName(), pick.getComponent().getClassName());

        SelectAddrActivity select = Robolectric.buildActivity(SelectAddrActivity.class, pick).setup().get();
        idle();
        EditText search = select.findViewById(R.id.et_addr_search);
        search.setText("天安门");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search answer arrives asynchronously, so the test waits until a popup exists before
        // reading its rows.
        waitFor(() -> shadowOf(App.mApp).getLatestPopupWindow() != null);
        PopupWindow places = shadowOf(App.mApp).getLatestPopupWindow();
        TextView place = shown(places.getContentView(), "天安门");
        assertNotNull("the typed place is listed", place);
        // The tap goes to the label's parent, the row view, not to the text itself.
        click(((android.view.View) place.getParent()));
        idle();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());

        // Hands the picker's result intent back to the add screen, since Robolectric does not
        // deliver results between activities by itself; the chosen place name should then show on
        // the form.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertNotNull(shown(add.getWindow().getDecorView(), "天安门"));
        ((EditText) add.findViewById(R.id.et_name)).setText("小鹿");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) add.findViewById(R.id.tv_address_detail)).setText("3号楼201");
        Screens.forgetLastTap();
        click(add.findViewById(R.id.button));
        waitFor(() -> backend.last("business/shops/addAdders") != null);

        Map<String, String> sent = backend.last("business/shops/addAdders").fields;
        assertEquals("39.9", sent.get("latitude"));
        assertEquals("116.4", sent.get("longitude"));
        assertEquals("天安门", sent.get("address"));
        assertEquals("3号楼201", sent.get("addressdetails"));
        assertEquals("13800138000", sent.get("phoneNumber"));
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
    }
}
