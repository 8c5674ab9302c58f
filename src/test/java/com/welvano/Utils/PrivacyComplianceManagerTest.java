/*
 * Checks the stored privacy consent. Agreeing stores the app's version name under "is_user_apply",
 * and consent counts only while that stored value matches the current version. Refusing leaves the
 * default "0" in place. Location start is checked against the same stored value.
 */
package com.welvano.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Consent is stored under the version name, so a new version asks again. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyComplianceManagerTest {

    /**
     * Robolectric resets preferences between tests, so each test starts with no consent stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void consentIsTiedToTheVersionName() {
        assertFalse(PrivacyComplianceManager.hasAgreedPrivacy(context));

        PrivacyComplianceManager.agreePrivacy(context);
        assertTrue(PrivacyComplianceManager.hasAgreedPrivacy(context));
        // "v1.0.0" is the version name in this build; the stored value is that name, not a flag.
        assertEquals("v1.0.0", PreferencesUtils.getString(context, "is_user_apply", "0"));

        // consent given to an older version does not count for this one
        PreferencesUtils.putString(context, "is_user_apply", "v0.9.0");
        assertFalse(PrivacyComplianceManager.hasAgreedPrivacy(context));
        // Location start follows the same check, so a mismatched version also blocks it.
        assertFalse(PrivacyComplianceManager.canStartLocation(context));
    }

    @Test
    public void refusingStoresNothing() {
        PrivacyComplianceManager.refusePrivacy(context);
        assertFalse(PrivacyComplianceManager.hasAgreedPrivacy(context));
        // Reading with default "0" shows nothing was written.
        assertEquals("0", PreferencesUtils.getString(context, "is_user_apply", "0"));
    }
}
