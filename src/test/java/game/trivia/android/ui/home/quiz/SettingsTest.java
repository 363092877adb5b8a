/*
 * Checks the settings screen: its topic and sound switches, the hidden log report, and logging
 * out. setUp signs the harness in and builds SettingsFragment with its presenter, the session and
 * the topic subscriber injected. clickDialogButton finds a shown dialog by its tag and presses one
 * of its buttons. The logout test listens on the action event bus, and tearDown clears that
 * listener before stopping the harness.
 */
package game.trivia.android.ui.home.quiz;

import static game.trivia.android.ui.home.HomeScreens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.firebase.messaging.FirebaseMessaging;
import com.oblaza.trivia.R;

import game.trivia.android.action.Action;
import game.trivia.android.action.ActionType;
import game.trivia.android.action.EventBusHolder;
import game.trivia.android.network.api.ServerException;
import game.trivia.android.notifications.FirebaseTopicSubscriber;
import game.trivia.android.ui.dialog.GeneralDialog;
import game.trivia.android.ui.home.HomeScreens;
import game.trivia.android.ui.home.settings.QuizModule;
import game.trivia.android.ui.home.settings.SettingsPresenterImpl;
import game.trivia.android.ui.home.settings.SettingsRepositoryImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Settings, its presenter joined by QuizModule and the HomeQuiz factories, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final HomeScreens home = new HomeScreens();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One subscriber is shared by the fragment and the assertions, so they read the same
     * subscription state the switches write.
     */
    private final FirebaseTopicSubscriber topics = new FirebaseTopicSubscriber(app);
    private HomeScreens.Host host;
    private View view;

    @Before
    public void setUp() throws Exception {
        home.start("+4915100000040", "lena");
        QuizModule module = new QuizModule();
        SettingsFragment fragment = SettingsFragment.Companion.create();
        host = HomeScreens.show(fragment, f -> {
            HomeQuizMembersInjector.injectPresenter((SettingsFragment) f, HomeQuizFactory.provideQuiz(module, new SettingsPresenterImpl(home.session,
                    HomeQuizSecondFactory.provideQuizSecond(module, new SettingsRepositoryImpl(home.api, home.service)))));
            HomeQuizMembersInjector.injectUserSessionConfig((SettingsFragment) f, home.session);
            HomeQuizMembersInjector.injectTopicsPref((SettingsFragment) f, topics);
        });
        view = fragment.getView();
    }

    @After
    public void tearDown() throws Exception {
        // The event bus is static, so the listener the logout test installs is cleared before the
        // next test runs.
        EventBusHolder.getActionEventBus().setListener(null);
        home.stop();
    }

    private void clickDialogButton(String tag, int button) {
        // Runs pending fragment transactions first, so a dialog just committed is in the list. A
        // null tag matches an untagged dialog, because Objects.equals(null, null) is true, and
        // every matching dialog gets clicked.
        host.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof GeneralDialog && Objects.equals(tag, f.getTag())) f.getView().findViewById(button).performClick();
        }
    }

    @Test
    public void switchesAreKeptAndTopicsFollowThem() {
        view.findViewById(R.id.switch_topic_jet).performClick();
        assertTrue(topics.isSubscribed("JetQNotif"));
        // Each toggle updates both the subscriber's own record and the messaging instance's topic
        // set; a second click removes the topic again.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("JetQNotif"));
        view.findViewById(R.id.switch_topic_jet).performClick();
        assertFalse(topics.isSubscribed("JetQNotif"));
        assertFalse(FirebaseMessaging.getInstance().topics.contains("JetQNotif"));
        view.findViewById(R.id.switch_topic_words).performClick();
        assertTrue(topics.isSubscribed("WordsNotif"));

        // Sound starts enabled for the session, and two clicks bring it back to enabled.
        assertTrue(home.session.isSoundEnabled());
        view.findViewById(R.id.switch_sound).performClick();
        assertFalse(home.session.isSoundEnabled());
        view.findViewById(R.id.switch_sound).performClick();
        assertTrue(home.session.isSoundEnabled());
    }

    @Test
    public void logsAreSentAndLoggingOutEndsTheSession() throws Exception {
        // A log file is written so the report has something to send; mkdirs returns true only if
        // the directory did not exist before.
        File logs = new File(app.getCacheDir(), "game_logs");
        assertTrue(logs.mkdirs());
        Files.write(new File(logs, "log1.txt").toPath(), "entry".getBytes());
        // Five taps on the version text open the dialog tagged TAG_DIALOG_EASTER, and its primary
        // button confirms the report.
        for (int i = 0; i < 5; i++) view.findViewById(R.id.text_version).performClick();
        clickDialogButton("TAG_DIALOG_EASTER", R.id.dialog_button_primary);
        // Confirming starts a service, which the application shadow records.
        assertNotNull(shadowOf(app).getNextStartedService());
        // With a report already scheduled, the next tap only shows a toast saying so.
        view.findViewById(R.id.text_version).performClick();
        assertEquals(host.getString(R.string.settings_dialog_report_already_scheduled), ShadowToast.getTextOfLatestToast());

        List<Action> actions = new ArrayList<>();
        // A Kotlin function type, so the listener returns Unit; it collects every action for the
        // await below.
        EventBusHolder.getActionEventBus().setListener(action -> { actions.add(action); return kotlin.Unit.INSTANCE; });
        view.findViewById(R.id.text_logout).performClick();
        // The logout confirmation has no tag, so it is found by a null tag and confirmed with its
        // secondary button.
        clickDialogButton(null, R.id.dialog_button_secondary);
        await(() -> actions.stream().anyMatch(a -> a.getType() == ActionType.HOME_LOG_OUT));
        assertNull(home.session.getUsername());
        try {
            // blockingGet rethrows the failure wrapped in a RuntimeException, whose cause must be
            // a ServerException carrying status 401.
            home.api.getProfile().blockingGet();
            fail("still signed in");
        } catch (RuntimeException e) {
            assertEquals(401, ((ServerException) e.getCause()).getStatusCode());
        }
    }
}
