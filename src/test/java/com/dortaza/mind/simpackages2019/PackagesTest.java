/*
 * Robolectric tests of MainActivity and the two detail screens. For every operator id, both lists
 * must start with that operator's daily package. Jazz's call rows must show price, volume and the
 * activate label, and a recycled row must be bound again. A tap on the first call or internet row
 * must send the expected extras, which the detail screen shows, and its activate button must dial
 * or call the code depending on CALL_PHONE.
 */
package com.dortaza.mind.simpackages2019;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dortaza.mind.simpackages2019.Call.CallDetailActivity;
import com.dortaza.mind.simpackages2019.GInternet.GDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PackagesTest {

    /**
     * Runs MainActivity through create, start and resume with the operator index as the "id"
     * extra.
     */
    private static MainActivity operator(int id) {
        Intent intent = new Intent().putExtra("id", id);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheOperatorsCallAndInternetPackages() {
        String[] names = {"Zong", "Warid", "Ufone", "Telenor", "Jazz"};
        for (int id = 0; id < names.length; id++) {
            MainActivity screen = operator(id);
            ListView calls = screen.findViewById(R.id.call_list);
            ListView internet = screen.findViewById(R.id.internet_list);
            // startsWith lets a title carry more text after, say, "Zong Daily Call".
            assertTrue(text(calls.getAdapter().getView(0, null, calls), R.id.pkg_title).startsWith(names[id] + " Daily Call"));
            assertTrue(text(internet.getAdapter().getView(0, null, internet), R.id.pkg_title).startsWith(names[id] + " Daily Internet"));
        }

        // Index 4 is Jazz, whose call array must hold exactly two items.
        ListView calls = operator(4).findViewById(R.id.call_list);
        ListAdapter adapter = calls.getAdapter();
        assertEquals(2, adapter.getCount());
        View row = adapter.getView(0, null, calls);
        assertEquals("Rs. 14/-", text(row, R.id.price));
        assertEquals("400 On-net Minutes", text(row, R.id.volume));
        assertEquals("Activate", text(row, R.id.activate));
        // A recycled row is bound again to the new position.
        assertSame(row, adapter.getView(1, row, calls));
        assertEquals("Jazz Weekly Call", text(row, R.id.pkg_title));
        assertEquals("Rs. 110/-", text(row, R.id.price));
    }

    @Test
    public void callPackageOpensDetailsAndActivateDials() {
        openAndActivate(R.id.call_list, CallDetailActivity.class, "Jazz Daily Call", "14", "*710#", "tel:*710%23",
                new int[]{R.id.call_title, R.id.call_charges, R.id.call_code});
    }

    @Test
    public void internetPackageOpensDetailsAndActivateDials() {
        openAndActivate(R.id.internet_list, GDetailActivity.class, "Jazz Daily Internet", "25", "*730#", "tel:*730%23",
                new int[]{R.id.gg_title, R.id.gg_charges, R.id.gg_code});
    }

    private static void openAndActivate(int list, Class<? extends Activity> detail, String title, String charges,
                                        String code, String tel, int[] views) {
        MainActivity screen = operator(4);
        ListView packages = screen.findViewById(list);
        // The row view and id passed are not used by MainActivity.onItemClick, which takes the
        // item at position 0 from the list.
        packages.performItemClick(packages.getAdapter().getView(0, null, packages), 0, 0);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(detail.getName(), opened.getComponent().getClassName());
        assertEquals(title, opened.getStringExtra("title"));
        // The extra holds only the number; the detail screen adds the currency text itself.
        assertEquals(charges, opened.getStringExtra("charges"));
        assertEquals(code, opened.getStringExtra("code"));

        Activity shown = Robolectric.buildActivity(detail, opened).setup().get();
        View root = shown.getWindow().getDecorView();
        assertEquals(title, text(root, views[0]));
        // "14" is shown as "Rs.14/-", without the space that the list row's "Rs. 14/-" has.
        assertEquals("Rs." + charges + "/-", text(root, views[1]));
        assertEquals(code, text(root, views[2]));
        // Robolectric's default network counts as online, so the banner is shown.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.AddRelativeLayout).getVisibility());

        // Without CALL_PHONE the dialer opens with the code; with it the code is called.
        shown.findViewById(R.id.bt_activate).performClick();
        // The # of the code is percent-encoded in the tel: URI, so *710# becomes tel:*710%23.
        Intent dial = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(tel, dial.getData().toString());

        // Granting through the application's shadow changes what the next click's permission check
        // sees.
        shadowOf(shown.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        shown.findViewById(R.id.bt_activate).performClick();
        // Earlier intents were already removed by getNextStartedActivity, so this is the second
        // click's intent.
        Intent call = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(tel, call.getData().toString());
    }
}
