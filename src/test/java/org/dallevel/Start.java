/*
 * Builds the chosen activity with the same Robolectric setup the tests use, but with native
 * graphics so the decor view draws into a real bitmap. settle() advances the main looper in 50 ms
 * steps while the thread sleeps for the same time, and it runs again after the optional tap.
 * print() then walks the visible view tree and writes each text or hint, and the drawn screen is
 * saved as a PNG.
 */
package org.dallevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, not a test (mvn test does not pick it up): runs the manifest's launcher activity, or
 * the one that -Dactivity= names, lets the network answer, taps the view that -Dclick= names (if
 * any), prints the texts on screen and saves target/screen.png.
 * mvn test -Dtest=Start -Dserver.port=8080 [-Dactivity=org.dallevel.…] [-Dclick=view_id]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("activity", "");
        // An empty "activity" property falls back to the package's launcher intent; otherwise the
        // name must be a fully qualified activity class in the org.dallevel package.
        Intent intent = name.isEmpty()
                ? RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("org.dallevel")
                : new Intent().setClassName("org.dallevel", name);
        // The class is loaded from the intent's component and checked as an Activity: an unknown
        // name throws ClassNotFoundException, and a class that is not an Activity throws
        // ClassCastException.
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        settle();
        String click = System.getProperty("click", "");
        if (!click.isEmpty()) {
            // getIdentifier maps a resource name such as "btn_login" to its R.id value; an unknown
            // name returns 0, and findViewById then finds nothing.
            activity.findViewById(activity.getResources().getIdentifier(click, "id", "org.dallevel")).performClick();
            settle();
            // The toast text is appended only if some toast has been shown during the run.
            System.out.println("Tapped " + click + (ShadowToast.getLatestToast() == null ? "" : "; toast: " + ShadowToast.getTextOfLatestToast()));
        }
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getName());
        print(screen);
        // The bitmap takes the decor view's laid-out size; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/screen.png");
    }

    private static void settle() throws InterruptedException {
        // Sixty rounds of 50 ms give about three seconds of both simulated and real time.
        for (int i = 0; i < 60; i++) {
            // idleFor moves the looper clock forward and runs the tasks that fall due; the real
            // sleep lets other threads, such as network replies, finish and post back to the main
            // thread.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so returning here skips its children
        // too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews with no hint are skipped; an empty field with hint "Password" prints as
        // "[Password]".
        if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
