/*
 * Starts whichever activity the package manager names as the app's launcher entry, through
 * Robolectric's full setup, and prints its title text and whether three views are visible. Other
 * tests reuse launch() to open the app the same way.
 */
package com.velsadex.fingerprint.blood.group.detector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, as the phone's launcher does, and prints what the screen shows.
 * It is no test: run it with mvn -q test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Needs a declared launcher activity: without one the intent is null and this throws a
     * NullPointerException, and asSubclass throws if the named class is no Activity.
     */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(main, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Activity activity = launch();
        System.out.println(activity.getClass().getSimpleName() + " shows:");
        System.out.println("  TextView1: " + ((TextView) activity.findViewById(R.id.TextView1)).getText());
        for (int id : new int[] {R.id.TextView1, R.id.Img_icon, R.id.ImageView1}) {
            // INVISIBLE and GONE both print as hidden.
            System.out.println("  " + activity.getResources().getResourceEntryName(id) + " "
                    + (activity.findViewById(id).getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        }
    }
}
