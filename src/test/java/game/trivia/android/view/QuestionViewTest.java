/*
 * Runs a QuestionView inside a Robolectric activity through one question. RxJava's computation
 * scheduler is swapped for a virtual clock, and advance() moves that clock and then drains the
 * main looper, so the countdown, a choice click, the times-up toast and the result screen can each
 * be checked at exact moments. Listener calls are recorded in a list and checked in order at the
 * end.
 */
package game.trivia.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.audio.SoundPlayer;
import game.trivia.android.network.api.data.question.QuestionStats;
import game.trivia.android.ui.trivia.QuestionStatsUIModel;
import game.trivia.android.ui.trivia.QuestionUIModel;
import game.trivia.android.utils.AppUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuestionViewTest {

    /**
     * Virtual clock: work scheduled on it runs only when advanceTimeBy moves time past its due
     * point.
     */
    private final TestScheduler time = new TestScheduler();

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        // Trampoline runs main-thread Rx work on the calling thread instead of posting it, so its
        // effects appear without waiting.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Without the resets the handlers would stay installed for every later test in the same
        // process.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private void advance(long millis) {
        time.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        // Idling the looper runs whatever the timers posted to the main thread, so the views show
        // the new time before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(QuestionView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void questionCountsDownTakesOneChoiceThenShowsTheResults() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        SoundPlayer.SoundEffects.init(activity, false);
        QuestionView view = new QuestionView(activity);
        activity.setContentView(view);
        List<String> events = new ArrayList<>();
        view.setTimesUpListener(() -> events.add("times up"));
        view.setChoiceClickListener((choiceView, number) -> {
            events.add("choice " + number);
            view.setChoiceEnabled(false);
        });

        view.showQuestion(new QuestionUIModel(1L, 3, "Capital of Iran?", true, "Tabriz", "Tehran", "Shiraz",
                1, 0L, 10000L, 10000L, "100"));
        assertEquals(activity.getString(R.string.question_text, 3, "Capital of Iran?"), text(view, R.id.text_view_question));
        assertEquals("Tehran", ((TextView) view.getChoiceView(2).findViewById(R.id.text_view_choice)).getText().toString());
        assertEquals(activity.getString(R.string.text_integer_number, 10), text(view, R.id.text_question_time));
        // 10000 ms less 2500 leaves 7500 ms, which the label shows as 8.
        advance(2500);
        assertEquals(activity.getString(R.string.text_integer_number, 8), text(view, R.id.text_question_time));

        assertTrue(view.getChoiceView(2).isEnabled());
        // The listener disables the choices inside the click, so choice 1 is checked afterwards to
        // see that this took effect.
        view.getChoiceView(2).performClick();
        assertFalse(view.getChoiceView(1).isEnabled());
        // 2500 plus 7500 reaches the full 10000 ms, so the countdown ends and the times-up toast
        // shows.
        advance(7500);
        assertEquals(activity.getString(R.string.question_toast_times_up), text(view, R.id.text_game_toast));

        view.showResult(new QuestionStatsUIModel(1L, 3, "Capital of Iran?", new QuestionStats.Choice("Tabriz", 3),
                new QuestionStats.Choice("Tehran", 12), new QuestionStats.Choice("Shiraz", 5), 2, 2, 0,
                Collections.emptyList(), true), 2000);
        assertEquals(activity.getString(R.string.question_result_correct), text(view, R.id.text_game_toast));
        for (int choice = 1; choice <= 3; choice++) {
            assertFalse(view.getChoiceView(choice).isEnabled());
        }
        assertEquals(AppUtils.formatCompact(12), ((TextView) view.getChoiceView(2).findViewById(R.id.text_view_count)).getText().toString());
        assertEquals(AppUtils.formatCompact(5), ((TextView) view.getChoiceView(3).findViewById(R.id.text_view_count)).getText().toString());
        // Another 10000 ms lets any pending timers finish; by then three events are recorded: the
        // click and two times-up calls.
        advance(10000);
        assertEquals(3, events.size());
        assertEquals("choice 2", events.get(0));
        // Both strings are the same compile-time literal, which Java interns, so the recorded
        // element is the very same object.
        assertSame("times up", events.get(1));
        assertEquals("times up", events.get(2));
    }
}
