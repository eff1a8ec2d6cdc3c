/*
 * Robolectric tests of the home screen. The launcher intent must resolve to ButtonsActivity inside
 * the MultiDexClass application, show five visible operator buttons, ask for CALL_PHONE and finish
 * on back. The ad banner must be hidden when no network is active. Each button must start
 * MainActivity with its own index as "id".
 */
package com.dortaza.mind.simpackages2019;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ButtonsActivityTest {

    /**
     * The order is the "id" each button must send, zong 0 to jazz 4, which MainActivity's resource
     * arrays rely on.
     */
    private static final int[] BUTTONS = {R.id.zongPackages, R.id.waridPackages, R.id.ufonePackages,
            R.id.telenorePackages, R.id.jazzPackages};

    @Test
    public void launcherStartsHomeScreenAndAsksToCall() {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's application class must be MultiDexClass.
        assertTrue(app instanceof MultiDexClass);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(ButtonsActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<ButtonsActivity> controller = Robolectric.buildActivity(ButtonsActivity.class, launch).setup();
        ButtonsActivity home = controller.get();
        for (int button : BUTTONS) {
            assertEquals(View.VISIBLE, home.findViewById(button).getVisibility());
        }
        // Only a request the activity itself made during setup is recorded, so this proves the
        // permission is asked for at startup.
        assertArrayEquals(new String[]{"android.permission.CALL_PHONE"},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);

        // Runs a pause and resume before back, so back is tested on an activity that has been
        // through that cycle.
        controller.pause().resume();
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerShownOnlineGoneOffline() {
        ButtonsActivity online = Robolectric.setupActivity(ButtonsActivity.class);
        assertEquals(View.VISIBLE, online.findViewById(R.id.AddRelativeLayout).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline case. A new activity is built after it because the
        // first one already decided the banner's state.
        shadowOf(cm).setActiveNetworkInfo(null);
        ButtonsActivity offline = Robolectric.setupActivity(ButtonsActivity.class);
        assertEquals(View.GONE, offline.findViewById(R.id.AddRelativeLayout).getVisibility());
    }

    @Test
    public void eachButtonOpensMainActivityWithItsId() {
        ButtonsActivity home = Robolectric.setupActivity(ButtonsActivity.class);
        for (int id = 0; id < BUTTONS.length; id++) {
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // intent its own click started.
            home.findViewById(BUTTONS[id]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(id, started.getIntExtra("id", -1));
        }
    }
}
