package game.trivia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import game.trivia.android.server.GameServer;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Does the host's part (it is not a test): Robolectric creates the application that
 * robolectric.properties names and this launches the manifest's launcher activity, against the
 * stand-in game server (started here on loopback, unless -Dtrivia.server.url already points at
 * one). It follows each screen that the app starts and prints which screen it reached and the
 * texts it shows. Run it with
 *
 *     mvn -B test -Dtest=HostRunner
 *
 * (-Dhost.wait=MS: how long a screen may stay before it counts as reached, default 8000.)
 * It lives in the test tree because Robolectric is test-scoped; its name keeps it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
public class HostRunner {

    @Test
    public void run() throws Exception {
        GameServer server = null;
        if (System.getProperty("trivia.server.url") == null) {
            server = new GameServer();
            server.start(0);
            System.setProperty("trivia.server.url", server.url());
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application " + app.getClass().getName() + ", server "
                + System.getProperty("trivia.server.url"));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long wait = Long.getLong("host.wait", 8000);
        // Each started screen is built in turn; ten steps are more than any path of the app takes.
        for (int step = 0; intent != null && step < 10; step++) {
            ShadowDialog.reset();
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            Intent next = null;
            for (long end = System.currentTimeMillis() + wait;
                    next == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
                next = shadowOf(activity).getNextStartedActivity();
            }
            System.out.println("Screen: " + screen.getName());
            printTexts(activity.getWindow().getDecorView());
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) printTexts(dialog.getWindow().getDecorView());
            }
            if (next != null && next.getComponent() == null) {
                System.out.println("Leaves the app: " + next);
                next = null;
            }
            intent = next;
        }
        if (server != null) server.stop();
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
