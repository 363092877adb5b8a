/*
 * Drives a new player's phone sign-up from launch to home under Robolectric. The launched screen
 * must be the registration activity: a phone number moves it to the confirmation page, and the
 * code the server issued for that number moves it to the username page. Signing up with a referrer
 * code then hands off to HomeActivity. The test assigns start itself and tearDown stops it.
 */
package game.trivia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.ui.home.HomeActivity;
import game.trivia.android.ui.registration.ConfirmationFragment;
import game.trivia.android.ui.registration.RegistrationActivity;
import game.trivia.android.ui.registration.RegistrationFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign-up by phone, from the registration screen that the splash opens for a new player. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {
    private AppStart start;

    @After
    public void tearDown() throws Exception {
        // Called after every test without a null check, so each test must assign start before
        // anything can fail.
        start.stop();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void awaitPage(FragmentActivity screen, Class<?> page) {
        // Polls until the fragment in R.id.container is of the wanted page class, because the page
        // changes only after the click's server round trip completes.
        AppStart.await(() -> page.isInstance(screen.getSupportFragmentManager().findFragmentById(R.id.container)));
    }

    @Test
    public void newPlayerSignsUpByPhoneWithAReferrerAndReachesHome() throws Exception {
        start = new AppStart();
        // Registers friend1 first, so the referrer code typed later names an existing player; the
        // last assertion expects that name back as the profile's referrer.
        start.register("989120000001", "friend1", null);

        FragmentActivity registration = (FragmentActivity) start.follow(start.launch());
        assertEquals(RegistrationActivity.class, registration.getClass());
        type(registration, R.id.etPhoneNumber, "09121234567");
        registration.findViewById(R.id.btnNext).performClick();
        awaitPage(registration, ConfirmationFragment.class);

        // The code is looked up under 989121234567, not the typed 09121234567, so the test relies
        // on the app sending the number in that form.
        String code = start.server.loginCode("989121234567");
        assertTrue("the code as the player types it", code.matches("[0-9]{5}"));
        type(registration, R.id.etConfirmationCode, code);
        registration.findViewById(R.id.btnNext).performClick();
        awaitPage(registration, RegistrationFragment.class);

        type(registration, R.id.etUsername, "newcomer");
        type(registration, R.id.etReferrerCode, "friend1");
        registration.findViewById(R.id.btnSignUp).performClick();
        // follow takes the registration screen and returns the activity it started; the asserts
        // check that registration finishes while home stays open.
        Activity home = start.follow(registration);
        assertTrue(registration.isFinishing());
        assertEquals(HomeActivity.class, home.getClass());
        assertFalse("home keeps a signed-in player", home.isFinishing());
        assertEquals("friend1", start.profile().getReferrer());
    }
}
