/*
 * Checks the splash screen's routing. With no signed-in player, the splash starts
 * RegistrationActivity. After AppStart.signIn, following the splash lands on HomeActivity. The
 * shared AppStart field is stopped by tearDown after each test.
 */
package game.trivia.android.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import game.trivia.android.ui.home.HomeActivity;
import game.trivia.android.ui.registration.RegistrationActivity;
import game.trivia.android.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch: the splash screen routes a new player to registration and a signed-in one home. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private AppStart start;

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    @Test
    public void newPlayerIsSentToRegistration() throws Exception {
        start = new AppStart();
        Activity splash = start.launch();
        assertEquals(SplashActivity.class, splash.getClass());
        // Compares class names, because the started intent names its target by component rather
        // than by class object.
        assertEquals(RegistrationActivity.class.getName(), start.nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void signedInPlayerReachesHome() throws Exception {
        start = new AppStart();
        start.signIn("+15550001", "starter");
        Activity home = start.follow(start.launch());
        assertEquals(HomeActivity.class, home.getClass());
    }
}
