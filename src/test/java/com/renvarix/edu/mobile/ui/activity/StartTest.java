/*
 * Checks the launch routing. StartActivity finishes after a delay and opens StartPageActivity on
 * the first launch, while later launches open MainActivity directly. launch() advances the main
 * looper by one second so that the delayed step runs, then returns the intent it started. The
 * second launch in the same test sees that the first launch has happened.
 */
package com.renvarix.edu.mobile.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import com.renvarix.edu.mobile.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Intent launch() {
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        // Advancing the clock by a second lets StartActivity's delayed navigation run before the
        // finishing check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(start.isFinishing());
        return shadowOf(start).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void firstLaunchShowsTheStartPageThenLaterLaunchesGoStraightToMain() {
        Intent intent = launch();
        assertOpens(StartPageActivity.class, intent);
        StartPageActivity page = Robolectric.buildActivity(StartPageActivity.class, intent).setup().get();
        // Entering from the start page is what leads to MainActivity; the next launch() then skips
        // the start page.
        page.findViewById(R.id.start_enter).performClick();
        assertOpens(MainActivity.class, shadowOf(page).getNextStartedActivity());
        assertOpens(MainActivity.class, launch());
    }
}
