/*
 * Builds each activity from the launcher intent and lets the main looper run posted work. It
 * prints visible texts depth-first and draws the decor view into a bitmap. It then taps the view
 * whose shown text equals the next tap entry and follows the activity that the tap started. The
 * walk ends when the taps run out, when a tap starts nothing, or when it starts an intent with no
 * component, such as a dial, which is printed instead of built.
 */
package com.dortaza.mind.simpackages2019;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (README), not a test: opens the launcher activity as a device would, prints
 * the texts on each screen, saves it as target/screen-N.png and taps the texts given in -Dtap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Entries are split on ";", so -Dtap="A;B" taps A on screen 0 and B on screen 1; an absent
        // or empty property gives no taps, so only screen 0 is shown.
        String[] taps = System.getProperty("tap", "").isEmpty() ? new String[0] : System.getProperty("tap").split(";");
        // The loop stops when intent is null, meaning the last tap started no activity.
        for (int n = 0; intent != null; n++) {
            Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // Running posted work first makes the printed texts and the image include views filled
            // after setup.
            shadowOf(Looper.getMainLooper()).idle();
            View root = screen.getWindow().getDecorView();
            System.out.println("== screen " + n + ": " + screen.getLocalClassName());
            print(root);
            // Uses the decor view's laid-out size; a zero width or height would make createBitmap
            // throw.
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            // The target folder must already exist, or FileOutputStream throws.
            try (FileOutputStream out = new FileOutputStream("target/screen-" + n + ".png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Screen n uses taps[n], so k taps show up to k+1 screens.
            if (n >= taps.length) {
                return;
            }
            System.out.println("== tap: " + taps[n]);
            // find gives null when no view matches, and tap then throws NullPointerException.
            tap(find(root, taps[n]));
            intent = shadowOf(screen).getNextStartedActivity();
            // An intent without a component is implicit, so no activity class can be loaded for
            // it; it is reported and the walk ends.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("== started: " + intent.getAction() + " " + intent.getData());
                return;
            }
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to its content description.
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View find(View view, String word) {
        // A TextView is matched by its text only, never by its description; the match is exact and
        // case-sensitive.
        CharSequence shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
        if (shown != null && word.equals(shown.toString())) {
            return view;
        }
        // Searches depth-first, and the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the view, or its list row where it stands in one. */
    private static void tap(View view) {
        // Climbs parent by parent and stops at the root, whose parent is not a View.
        for (View row = view; row.getParent() instanceof View; row = (View) row.getParent()) {
            // A view inside a list row gets an item click on that row, so tapping a package's
            // title reaches MainActivity.onItemClick instead of the title's own click.
            if (row.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) row.getParent();
                int position = list.getPositionForView(row);
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }
}
