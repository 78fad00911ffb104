/*
 * Walks from the launcher screen to MainActivity. At each step it reads the intent the current
 * screen started and builds that activity from it, clicking the enter button whenever it reaches
 * StartPageActivity. It then waits until the app holds its update data, and prints the route, the
 * visible fragments and the gateway's log.
 */
package com.renvarix.edu.mobile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.renvarix.edu.gateway.Gateway;
import com.renvarix.edu.mobile.ui.App;
import com.renvarix.edu.mobile.ui.activity.MainActivity;
import com.renvarix.edu.mobile.ui.activity.StartActivity;
import com.renvarix.edu.mobile.ui.activity.StartPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (not part of the suite): launches the app's launcher activity under Robolectric with
 * the gateway stand-in running, follows the screens it opens as a first-time user would, and prints where it arrives.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Gateway gateway = Net.gateway();
        Activity screen = Robolectric.setupActivity(StartActivity.class);
        StringBuilder path = new StringBuilder(screen.getClass().getSimpleName());
        while (!(screen instanceof MainActivity)) {
            // Advances the main looper by a simulated second, so posts delayed by up to that long
            // run before the started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (screen instanceof StartPageActivity) {
                Net.click(screen.findViewById(R.id.start_enter));
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The next activity's class is loaded from the intent's component name. The intent
            // itself is passed on, so its extras reach the new screen.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            screen = Robolectric.buildActivity(type, next).setup().get();
            path.append(" -> ").append(type.getSimpleName());
        }
        Net.waitUntil(() -> App.getInstance().getUpdateSoftBean() != null);
        for (Fragment fragment : ((MainActivity) screen).getSupportFragmentManager().getFragments()) {
            // Hidden fragments add nothing, so the printed line names only the fragments that are
            // not hidden.
            path.append(fragment.isHidden() ? "" : ", showing " + fragment.getClass().getSimpleName());
        }
        System.out.println("Reached " + path + "; the gateway served " + gateway.log);
    }
}
