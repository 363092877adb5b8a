package game.trivia.android.start;

import static game.trivia.android.start.AppStart.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.FortuneWheelView;
import game.trivia.android.ResourceIds;
import game.trivia.android.component.ApiProvider;
import game.trivia.android.data.remote.ChatDispatcher;
import game.trivia.android.data.remote.GameApiClient;
import game.trivia.android.i.analytics.BaseGameActivity;
import game.trivia.android.log.LogLevel2;
import game.trivia.android.network.NetworkService;
import game.trivia.android.server.Players;
import game.trivia.android.ui.dialog.ExtraLifeDialog;
import game.trivia.android.ui.trivia.TriviaActivity;
import game.trivia.android.ui.words.WordsActivity;
import game.trivia.android.view.QuestionView;

import i.a.a.a.d_2;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The live games from home, against the stand-in server (stubs/.../server/games.txt: trivia right
 * choices 2, 1, 3; words CAT, ROME; one extra life), its timeline one step per 2.5 s. The server lists
 * its shows at 13:00 (trivia), 17:00 (words) and 21:00 in its time zone; each test places the clock
 * so that the show it plays is the first one on board.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveShowJobsTest {
    private AppStart start;
    private AppCompatActivity home;

    @After
    public void tearDown() throws Exception {
        start.stop();
    }

    @Test
    public void aPlayerJoinsTheListedShowAnswersUsesAnExtraLifeChatsAndSeesTheWinners() throws Exception {
        AppCompatActivity show = (AppCompatActivity) join(9);
        assertEquals(TriviaActivity.class, show.getClass());
        QuestionView question = show.findViewById(R.id.view_question);
        await(() -> text(question, R.id.text_view_question).contains("Which planet is the largest?"));
        assertReleasedByTheStream((BaseGameActivity) show);
        assertTrue(text(question, R.id.text_question_time).matches("\\p{Nd}+"));   // the countdown
        assertTrue(((BaseGameActivity) show).isNetworkAvailable());   // connected, with no VPN

        // A wrong answer: the result, the choice stats, then the extra life offered and used.
        question.getChoiceView(1).performClick();
        await(() -> text(question, R.id.text_game_toast).equals(show.getString(R.string.question_result_wrong)));
        assertEquals("1", text(question.getChoiceView(1), R.id.text_view_count));
        useExtraLife(show);

        // Back in the game: the next questions answered right, chat read and sent, the player among the winners.
        await(() -> text(question, R.id.text_view_question).contains("How many legs"));
        question.getChoiceView(1).performClick();
        NetworkService other = player("+15550002", "other");
        ChatDispatcher said = new ChatDispatcher(other, 300L);
        said.joinRoom("good luck");
        said.start();
        TextView input = show.findViewById(R.id.et_message);
        input.setText("thanks");
        show.findViewById(R.id.img_send_message).performClick();
        RecyclerView chat = show.findViewById(R.id.chat_recycler_view);
        await(() -> chat.getAdapter().getItemCount() == 2 && chat.getChildCount() == 2);   // his message and mine, laid out as rows
        String rows = text(chat.getChildAt(0), R.id.text) + "\n" + text(chat.getChildAt(1), R.id.text);
        assertTrue(rows, rows.contains("good luck") && rows.contains("thanks"));
        said.stop();
        d_2.a().a(LogLevel2.VERBOSE);   // the player's progress on the stream's media time, heard while the show plays
        await(() -> ShadowLog.getLogsForTag("Trivia").stream().anyMatch(log -> log.msg.matches("VT: \\d{1,9}, .*")));
        d_2.a().a(LogLevel2.INFO);
        await(() -> text(question, R.id.text_view_question).contains("Which metal"));
        question.getChoiceView(3).performClick();
        RecyclerView winners = show.findViewById(R.id.recycler_game_winners);
        await(() -> winners.getAdapter().getItemCount() > 0);   // he alone plays: he won
    }

    @Test
    public void aPlayerJoinsTheListedWordPuzzleGuessesLettersUsesAnExtraLifeAndSeesTheWinners() throws Exception {
        AppCompatActivity puzzle = (AppCompatActivity) join(15);
        assertEquals(WordsActivity.class, puzzle.getClass());
        TextView hint = puzzle.findViewById(R.id.text_words_question);
        await(() -> hint.getText().toString().equals("It purrs and chases mice"));
        assertReleasedByTheStream((BaseGameActivity) puzzle);
        FortuneWheelView wheel = puzzle.findViewById(R.id.fortune_wheel);
        assertNotNull(wheel.getOnWheelSpinFinishedListener());   // the wheel spins for the lucky letter
        View tiles = puzzle.findViewById(R.id.view_puzzle);
        assertEquals("", text(tiles.findViewWithTag("0")));

        // CAT: one right letter, then three wrong ones lose the word; the extra life brings the player back.
        type(puzzle, "C");
        await(() -> text(tiles.findViewWithTag("0")).equals("C"));
        type(puzzle, "Z");
        ViewGroup misses = puzzle.findViewById(R.id.view_invalid_attempts);
        await(() -> misses.findViewWithTag(1) != null && misses.findViewWithTag(1).getPaddingTop() == 0);   // the first of three attempts marked
        type(puzzle, "QX");
        await(() -> toast(puzzle).equals(puzzle.getString(R.string.words_game_toast_result_wrong)));
        useExtraLife(puzzle);

        // ROME solved, and the player among the winners.
        await(() -> hint.getText().toString().equals("The eternal city"));
        type(puzzle, "ROME");
        await(() -> toast(puzzle).equals(puzzle.getString(R.string.words_game_toast_result_correct)));
        RecyclerView winners = puzzle.findViewById(R.id.recycler_game_winners);
        await(() -> winners.getAdapter().getItemCount() > 0);   // he alone plays: he won

        // The game over, home asks the player for a rating once; five stars open the store chooser.
        await(puzzle::isFinishing);
        start.backTo(home);
        await(() -> home.getSupportFragmentManager().findFragmentByTag("DF.R") != null);
        View rating = home.getSupportFragmentManager().findFragmentByTag("DF.R").getView();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);   // the stars' animation
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + home.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(market, store);
        ((RatingBar) rating.findViewById(R.id.rating)).setRating(5);
        rating.findViewById(R.id.button_submit_rating).performClick();
        assertEquals(Intent.ACTION_CHOOSER, start.nextStarted(home).getAction());
        start.backTo(home);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("DF.R"));
    }

    /** Taps the letters on the keyboard, which the word shows once its hint has been read. */
    private static void type(Activity screen, String letters) {
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        for (char letter : letters.toCharArray()) {
            View key = screen.findViewById(R.id.view_keyboard).findViewWithTag(letter);
            await(key::hasOnClickListeners);
            key.performClick();
        }
    }

    /** After a lost question or word: the extra life offered, taken, and the player back in the game. */
    private static void useExtraLife(AppCompatActivity screen) {
        ExtraLifeDialog[] offer = new ExtraLifeDialog[1];
        await(() -> {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);   // the result stays on screen a while before the offer
            for (Fragment f : screen.getSupportFragmentManager().getFragments())
                if (f instanceof ExtraLifeDialog) offer[0] = (ExtraLifeDialog) f;
            return offer[0] != null;
        });
        offer[0].getView().findViewById(ResourceIds.text_use_extra_life).performClick();
        await(() -> toast(screen).equals(screen.getString(R.string.game_dialog_extra_life_title)));
    }

    /** The player plays the stream that the join reply names, and the first item waited in the sync queue until the stream reached it. */
    private void assertReleasedByTheStream(BaseGameActivity screen) {
        assertEquals(screen.gameConfig.getStreamUrl(), start.server.lastStream());
        assertTrue(ShadowLog.getLogsForTag("Trivia").stream().anyMatch(log -> log.msg.equals("onDispatch command: { CMD: QUESTION, PARAM: 1 } isTimeout false")));
    }

    private static String toast(Activity screen) {
        return text(screen.findViewById(R.id.base_toast_text));
    }

    /** Home with a signed-in player at the given hour of the server's day, and the show that its dashboard joins. */
    private Activity join(int hour) throws Exception {
        start = AppStart.withClockAt(hour);
        d_2.a().a(LogLevel2.INFO);   // the release build logs nothing; the sync queue's releases are read from the log
        start.signIn("+15550001", "player");
        home = (AppCompatActivity) start.follow(start.launch());
        View live = home.findViewById(R.id.view_live_show);
        await(() -> live != null && live.getVisibility() == View.VISIBLE);
        home.findViewById(R.id.button_home_live_view_play).performClick();
        return start.follow(home);
    }

    /** Another player, signed in on his own connection, who joined the same show. */
    private NetworkService player(String phone, String name) {
        NetworkService service = new ApiProvider().createApiClient("");
        Players.signUp(start.server, service, phone, name, null);
        GameApiClient games = new GameApiClient(service);
        games.joinGame(games.getAvailableGames().blockingGet().getGames().get(0).getGameId()).blockingGet();
        return service;
    }

    private static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
