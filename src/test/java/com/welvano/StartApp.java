/*
 * Runs the app from its launcher against a backend stub and prints the visible text of each
 * screen, with no assertions. It points both base URL fields at the stub, builds
 * ReqPermissionActivity and prints it. It then taps submit in the consent dialog, builds whatever
 * activity that tap started from the intent, and prints that screen too. Last, it lists every
 * request the stub recorded and stops the stub. settle and print are static helpers.
 */
package com.welvano;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvano.api.BaseUrl;
import com.welvano.backend.BackendStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * Starts the app from its launcher against the backend stand-in and prints what the screen shows:
 * mvn -B test -Dtest=StartApp -Dwelvano.data=stubs/backend/data
 * The consent dialog is accepted as a user would, then the main screen is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The data folder comes from the welvano.data system property and defaults to
        // stubs/backend/data.
        BackendStub backend = new BackendStub(new File(System.getProperty("welvano.data", "stubs/backend/data")));
        // Both URL fields are set before the launcher is built, so the app's first requests reach
        // the stub.
        BaseUrl.BASEURL = backend.url();
        Api.baseUrl = backend.url();
        ActivityController<ReqPermissionActivity> launcher = Robolectric.buildActivity(ReqPermissionActivity.class).setup();
        settle();
        System.out.println("== " + launcher.get().getClass().getSimpleName());
        print(launcher.get());
        DialogFragment consent = (DialogFragment) launcher.get().getSupportFragmentManager()
                .findFragmentByTag("ReqPermissionDialogFragment");
        // performClick accepts consent the way a user's tap would.
        consent.getDialog().findViewById(R.id.submit).performClick();
        settle();
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        // The class is read from the started intent, so whichever screen the launcher chose is
        // built and printed.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        settle();
        System.out.println("== " + main.getClass().getSimpleName());
        print(main);
        System.out.println("== requests the app sent");
        for (BackendStub.Recorded r : backend.requests()) {
            System.out.println(r);
        }
        backend.stop();
    }

    /**
     * Fifty rounds of a 20 ms sleep followed by draining the main looper, about one second in all.
     * This lets background replies post their results and get drawn.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Prints the activity's own views, then each dialog fragment whose dialog exists, with that
     * dialog's text indented two spaces.
     */
    static void print(Activity activity) {
        print(activity.getWindow().getDecorView(), "");
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                    System.out.println("[dialog " + f.getClass().getSimpleName() + "]");
                    print(((DialogFragment) f).getDialog().getWindow().getDecorView(), "  ");
                }
            }
        }
    }

    static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Only views with non-empty text print. Children get the same indent, so nesting is
            // not shown.
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
