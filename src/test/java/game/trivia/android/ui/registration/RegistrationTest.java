/*
 * Drives the phone, code and username registration pages in Robolectric against a local
 * GameServer, then checks the actions each page dispatches and what ends up in SessionPreferences.
 * Host builds each page's presenter by hand, choosing by fragment class and going through the
 * module factories and members injectors, and records every dispatched action in a list. A test
 * places a page with show, acts on its views with type and click, and then reads the recorded
 * actions in order with next. Because next waits for real network replies while idling the main
 * looper, and seen marks the next unread action, each action is consumed exactly once.
 */
package game.trivia.android.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.oblaza.trivia.R;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import game.trivia.android.action.Action;
import game.trivia.android.action.ActionManager;
import game.trivia.android.action.ActionType;
import game.trivia.android.audio.SoundPlayer;
import game.trivia.android.component.ApiProvider;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.i.base.BaseToastActivity;
import game.trivia.android.network.NetworkService;
import game.trivia.android.server.GameServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Sign-up and sign-in by phone through the three registration pages, each joined to its presenter
 * by its module, factories and injector as the component joins them, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /** Hosts the pages, injects them as the component does and records the actions they dispatch. */
    public static class Host extends BaseToastActivity implements HasSupportFragmentInjector {
        /**
         * Assigned by setUp after the activity object exists but before controller.setup() runs
         * onCreate; read each time a page is injected.
         */
        NetworkService service;
        SessionPreferences session;
        /**
         * Every action handed to the ActionManager listener, in dispatch order; next reads it
         * starting at index seen.
         */
        final List<Action> actions = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate and setContentView so that the layout inflates under the
            // app theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_registration);
            // Replaces the listener on the shared ActionManager instance so that dispatches land
            // in actions. The lambda returns Unit.INSTANCE because the listener is a Kotlin
            // function returning Unit. tearDown sets it back to null because the instance outlives
            // this activity.
            ActionManager.Companion.getInstance().setListener(action -> { actions.add(action); return Unit.INSTANCE; });
        }

        /**
         * Builds a fresh repository over service on every call, so the pages share the network
         * service and session but not a repository.
         */
        private RegistrationRepository repository() {
            RegistrationModule module = new RegistrationModule();
            return RegistrationProvidesFactory.provideItem(module,
                    new RegistrationRepositoryImpl(RegistrationApiFactory.provideApi(module, service), service));
        }

        @Override
        public AndroidInjector<Fragment> supportFragmentInjector() {
            // Picks the presenter by the fragment's class. Any fragment that is not the phone or
            // code page is cast to RegistrationFragment.
            return fragment -> {
                if (fragment instanceof PhoneRegistrationFragment)
                    RegistrationMembersInjectorB.injectPresenter((PhoneRegistrationFragment) fragment, RegistrationRouterFactory.provideRouter(
                            new PhonePresenterModule(), new PhoneRegistrationPresenterImpl(repository(), session)));
                else if (fragment instanceof ConfirmationFragment)
                    RegistrationMembersInjectorC.injectPresenter((ConfirmationFragment) fragment, RegistrationViewFactory.provideView(
                            new ConfirmationPresenterModule(), new RegistrationPresenter2(repository(), session)));
                else
                    RegistrationMembersInjector.injectPresenter((RegistrationFragment) fragment, RegistrationStateFactory.provideState(
                            new SignUpPresenterModule(), new RegistrationPresenterImpl(repository(), session)));
            };
        }
    }

    /**
     * JUnit creates a new test instance for each test, so every test runs against its own server.
     */
    private final GameServer server = new GameServer();
    private SessionPreferences session;
    private Host host;
    /**
     * Index of the first action in host.actions that next has not read yet.
     */
    private int seen;

    @Before
    public void setUp() throws Exception {
        // Starts on port 0; the address the server actually bound is read back through url() on
        // the next line.
        server.start(0);
        // Set before the API client is created below, so the client targets this server.
        System.setProperty("trivia.server.url", server.url());
        SoundPlayer.SoundEffects.init(RuntimeEnvironment.getApplication(), false);
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class);
        // The controller is built but not set up yet, which lets service and session be assigned
        // before onCreate and before any page asks for injection.
        host = controller.get();
        host.service = new ApiProvider().createApiClient("");
        // The test keeps a reference to the same SessionPreferences the presenters write to, so
        // its assertions read what they stored.
        host.session = session = new SessionPreferences(RuntimeEnvironment.getApplication());
        controller.setup();
    }

    @After
    public void tearDown() throws Exception {
        // Clears the listener on the shared instance so it no longer adds to this test's action
        // list.
        ActionManager.Companion.getInstance().setListener(null);
        System.clearProperty("trivia.server.url");
        server.stop();
    }

    private void show(Fragment page) {
        // commitNow attaches the page synchronously, which runs the injector; idling afterwards
        // runs any work the page posted to the main thread.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.container, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return host.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        // Idles after the click so that handlers posted to the main thread run before the test
        // looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls every 10 ms for up to 10 s and idles the main looper each round, so callbacks
        // posted from network threads are delivered. Once the deadline passes, the assertion fails
        // the test.
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The next action a page dispatches, once the server has answered. */
    private Action next(ActionType type) throws InterruptedException {
        // Waits until at least one action past seen exists, then takes exactly that one. For
        // example, with seen at 2 and three actions recorded, it returns actions[2] and seen
        // becomes 3. A wrong type fails the test, and seen has already advanced by then.
        waitFor(() -> host.actions.size() > seen);
        Action action = host.actions.get(seen++);
        assertEquals(type, action.getType());
        return action;
    }

    private Bundle requestCode(String phone) throws InterruptedException {
        show(PhoneRegistrationFragment.Factory.newInstance());
        type(R.id.etPhoneNumber, phone);
        click(R.id.btnNext);
        // The bundle carried by the navigate-to-confirmation action is what the code page is
        // created from.
        return next(ActionType.REGISTRATION_NAVIGATE_TO_CONFIRMATION).getData();
    }

    /** The phone page, then the code page with the code the server texted. */
    private Action signIn(String phone, ActionType type) throws InterruptedException {
        show(ConfirmationFragment.Factory.newInstance(requestCode(phone)));
        // Asks the server for the code under the number with its leading 0 replaced by 98, so
        // 09121111111 becomes 989121111111. That is the form the first test shows the session
        // storing.
        type(R.id.etConfirmationCode, server.loginCode("98" + phone.substring(1)));
        click(R.id.btnNext);
        return next(type);
    }

    /**
     * Does not wait for anything; callers read the toast or call next afterwards.
     */
    private void signUp(String username, String referrer) {
        type(R.id.etUsername, username);
        type(R.id.etReferrerCode, referrer);
        click(R.id.btnSignUp);
    }

    @Test
    public void phonePageTakesOnlyALocalMobileNumber() throws Exception {
        show(PhoneRegistrationFragment.Factory.newInstance());
        // With an empty field, the click only sets the please-enter error on the field.
        click(R.id.btnNext);
        assertEquals(host.getString(R.string.please_enter_your_phone_number), ((EditText) view(R.id.etPhoneNumber)).getError());
        // A ten-digit number leaves the button disabled. Clicking anyway sets the not-valid error,
        // and no action is dispatched.
        type(R.id.etPhoneNumber, "0912123456");
        assertFalse(view(R.id.btnNext).isEnabled());
        click(R.id.btnNext);
        assertEquals(host.getString(R.string.phone_number_is_not_valid), ((EditText) view(R.id.etPhoneNumber)).getError());
        assertTrue(host.actions.isEmpty());

        // The eleven-digit number enables the button. The dispatched action carries the number as
        // typed, the session stores it in the 98 form, and the server has issued a login code for
        // it.
        type(R.id.etPhoneNumber, "09121234567");
        assertTrue(view(R.id.btnNext).isEnabled());
        click(R.id.btnNext);
        assertEquals("09121234567", next(ActionType.REGISTRATION_NAVIGATE_TO_CONFIRMATION).getData().getString("phone_number"));
        assertEquals("989121234567", session.getPhoneNumber());
        assertNotNull(server.loginCode("989121234567"));
    }

    @Test
    public void codePageRejectsAWrongCodeAndResendsAfterItsCountdown() throws Exception {
        show(ConfirmationFragment.Factory.newInstance(requestCode("09121234567")));
        assertEquals(host.getString(R.string.prompt_confirmation_code_sent_to_entered_phone, "09121234567"),
                text(R.id.tvPromptConfirmationCode));
        String code = server.loginCode("989121234567");
        // Changes only the first character of the real code, to 2 if it was 1 and to 1 otherwise,
        // so the typed code always differs from the real one.
        type(R.id.etConfirmationCode, code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));
        click(R.id.btnNext);
        // Keeps idling until the toast view shows the wrong-code text.
        waitFor(() -> "Wrong code".equals(text(R.id.base_toast_text)));

        // The resend link is hidden while the countdown runs; 61 s of main-looper time is enough
        // to end it here.
        assertEquals(View.GONE, view(R.id.text_resend_code).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, view(R.id.text_resend_code).getVisibility());
        click(R.id.text_resend_code);
        // After the tap, the link hides again once the resend has finished, the progress is hidden
        // and the countdown text is back.
        waitFor(() -> view(R.id.text_resend_code).getVisibility() == View.GONE);
        assertEquals(View.GONE, view(R.id.progress_resend).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tvRemainingTimeTillResend).getVisibility());

        // The resent code signs in; a number the server does not know goes on to sign up.
        type(R.id.etConfirmationCode, server.loginCode("989121234567"));
        click(R.id.btnNext);
        next(ActionType.REGISTRATION_NAVIGATE_TO_SIGN_UP);
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void newUsersPickAUsernameWithOrWithoutAReferrerAndKnownOnesGoHome() throws Exception {
        // This number has no account yet, so a correct code leads to sign up.
        signIn("09121111111", ActionType.REGISTRATION_NAVIGATE_TO_SIGN_UP);
        show(RegistrationFragment.Companion.newInstance());
        // The too-short check is local: the toast is already showing right after the click, with
        // no wait.
        signUp("s", "");
        assertEquals(host.getString(R.string.error_username_is_too_short), text(R.id.base_toast_text));
        // A name that starts with a digit makes the help icon clickable, and tapping the icon
        // empties the field.
        type(R.id.etUsername, "9lives");
        assertTrue(view(R.id.img_username_help).isClickable());
        click(R.id.img_username_help);
        assertEquals("", text(R.id.etUsername));
        // A valid name makes the help icon unclickable again, and the server's answer navigates
        // home as a new user and logs the session in.
        signUp("sara_1", "");
        assertFalse(view(R.id.img_username_help).isClickable());
        assertTrue(next(ActionType.REGISTRATION_NAVIGATE_HOME).getData().getBoolean("is_new_user"));
        assertTrue(session.isLoggedIn());
        assertEquals("sara_1", session.getUsername());

        signIn("09122222222", ActionType.REGISTRATION_NAVIGATE_TO_SIGN_UP);
        show(RegistrationFragment.Companion.newInstance());
        // Differs from sara_1 only in case and is still refused as taken, so the check ignores
        // case.
        signUp("SARA_1", "");
        waitFor(() -> "Username taken".equals(text(R.id.base_toast_text)));
        // The second user names the first as referrer, and the session keeps that as the user
        // referrer.
        signUp("omid_2", "sara_1");
        assertTrue(next(ActionType.REGISTRATION_NAVIGATE_HOME).getData().getBoolean("is_new_user"));
        assertEquals("omid_2", session.getUsername());
        assertEquals("sara_1", session.getUserReferrer());

        // Signing in again by phone: the server knows the number, so home at once.
        Action home = signIn("09121111111", ActionType.REGISTRATION_NAVIGATE_HOME);
        assertFalse(home.getData().getBoolean("is_new_user"));
        // The username comes back for the known number, replacing omid_2, which the second sign-up
        // left in the session.
        assertEquals("sara_1", session.getUsername());
        assertNotNull(session.getSessionId());
    }
}
