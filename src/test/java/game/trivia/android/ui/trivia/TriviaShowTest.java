/*
 * Plays the live trivia show end to end. Each test signs up a player on a fresh GameServer, joins
 * the listed game of type 10, builds a TriviaPresenter through the module factories, and then
 * watches what the presenter pushes to a recording Screen. Screen queues each view call as a kind
 * and a value; await and poll idle the main looper and take events in arrival order, dropping
 * events of other kinds on the way. One test drives CommandDispatcher on its own under the paused
 * Robolectric clock.
 */
package game.trivia.android.ui.trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.Config;
import app.dispatch.CommandDispatcher;
import app.dispatch.CommandKey;
import com.renbera.xlsp.event.Event;
import com.renbera.xlsp.player.PlayerToolkit;

import game.trivia.android.common.chat.ChatAdapterModel;
import game.trivia.android.component.ApiProvider;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.data.remote.GameApiClient;
import game.trivia.android.data.remote.GameConfigFetcher;
import game.trivia.android.log.LogLevel2;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.data.common.Promotion;
import game.trivia.android.network.api.models.core.GameInfo;
import game.trivia.android.server.GameServer;
import game.trivia.android.server.Players;
import game.trivia.android.ui.words.GameConfig;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The live trivia show's rules through TriviaPresenter, built as the component builds it (module,
 * factories, ApiTriviaRepository over the socket clients), against the stand-in game server, whose
 * timeline steps 1 s here. The show (stubs/.../server/games.txt): right choices 2, 1, 3; one extra
 * life. Commands leave the queue at once (no stream: a 0 s timeout) unless a test gives the
 * stream a say.
 */
@RunWith(RobolectricTestRunner.class)
public class TriviaShowTest {
    /**
     * The value expected both in a guess result's state and in the answer's event when a guess
     * loses the question.
     */
    private static final int GAME_LOST = 50;

    private GameServer server;
    private TriviaPresenter presenter;
    private final Screen screen = new Screen();

    @Before
    public void setUp() throws Exception {
        // Set before the server is created, so its timeline uses 1000 ms steps.
        System.setProperty("gameserver.step", "1000");
        server = new GameServer();
        server.start(0);
        System.setProperty("trivia.server.url", server.url());
    }

    @After
    public void tearDown() throws Exception {
        // Released before shutdown, and only when a test built one; the queue-only test leaves it
        // null.
        if (presenter != null) presenter.release();
        server.shutdown();
    }

    @Test
    public void anAnswerSentAfterTheQuestionClosedFails() throws Exception {
        TriviaPresenterContract show = show("ann");
        QuestionUIModel q1 = screen.await("question");
        assertEquals("Which planet is the largest?", q1.getQuestion());
        // The answer event means the question has closed. A choice sent after that comes back
        // through onGuessFailed carrying the choice number, here 2.
        screen.await("answer");
        show.selectChoice(2);
        assertEquals(2, (int) screen.<Integer>await("guessFailed"));
    }

    @Test
    public void aWrongAnswerIsForgivenOnceByTheExtraLifeThenEliminates() throws Exception {
        TriviaPresenterContract show = show("bob");
        screen.await("question");
        // Choice 1 is wrong, since the right one is 2. The guess result and the answer both carry
        // GAME_LOST, the answer names 2, and proceed lets the extra life keep the player alive.
        show.selectChoice(1);
        assertEquals(GAME_LOST, screen.<GuessResultUIModel>await("guessResult").getState());
        QuestionStatsUIModel stats = screen.await("answer");
        assertEquals(GAME_LOST, stats.getEvent());
        assertEquals(2, stats.getCorrectChoice());
        show.proceed();
        assertEquals(Boolean.TRUE, screen.await("alive"));

        // The second question still accepts answers. Choice 3 is wrong there, since the right one
        // is 1; with no extra life left, proceed eliminates the player.
        assertTrue(screen.<QuestionUIModel>await("question").getAllowedToAnswer());
        show.selectChoice(3);
        assertEquals(GAME_LOST, screen.<QuestionStatsUIModel>await("answer").getEvent());
        show.proceed();
        assertEquals(Boolean.FALSE, screen.await("alive"));
    }

    @Test
    public void aVideoLaggingMoreThanTheAllowedDeviationIsCaughtWithinTheQuestion() throws Exception {
        TriviaPresenterContract show = show("cid");
        // After the first progress report, the loading count stays at 0 through the question and
        // its answer.
        show.playerListener().onProgress(10, 12, 2);
        screen.await("question");
        screen.await("answer");
        assertEquals(0, screen.loading);

        // After the second report, the next question and answer bring exactly one showLoading
        // call.
        show.playerListener().onProgress(11, 14, 3);
        screen.await("question");
        screen.await("answer");
        assertEquals(1, screen.loading);
    }

    @Test
    public void aQueuedQuestionIsShownWhenTheStreamReachesIt() throws Exception {
        // A 60 s command timeout keeps the question in the queue until a stream event releases it.
        TriviaPresenterContract show = show("dan", 60);
        QuestionUIModel q1 = null;
        long deadline = System.currentTimeMillis() + 10_000;
        // The stream's frames carry the question's command until the screen shows it; its 60 s
        // timeout never passes on the paused clock.
        while (q1 == null && System.currentTimeMillis() < deadline) {
            // Feeds one stream event each round, keyed by the QUESTION ordinal with 1, the index
            // the shown question reports; poll idles the looper and looks for the question.
            show.commandQueue().forwardEvent(new Event(CommandKey.Command.QUESTION.ordinal(), 1), false);
            q1 = screen.poll("question");
        }
        // If the deadline passed with nothing shown, q1 is still null, and this line fails the
        // test with a NullPointerException.
        assertEquals(1, q1.getIndex());
    }

    @Test
    public void aQuestionQueuedAgainAfterAStreamResetWaitsForItsOwnTimeout() {
        // Gives queued commands a 10 s timeout for the queue built next.
        Config.configure(10);
        CommandDispatcher<String> queue = new CommandDispatcher<>();
        List<String> dispatched = new ArrayList<>();
        // Records each dispatched payload and marks the ones released by their timeout rather than
        // by a stream event.
        queue.setListener((key, payload, elapsedSecs, isTimeout) -> dispatched.add(payload + (isTimeout ? " timed out" : "")));
        queue.submit(CommandKey.Command.QUESTION, 1, "first");
        // Six seconds pass with the first question still queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The reset's matching stream event dispatches it at once, and the first question is never
        // dispatched afterwards.
        queue.submit(CommandKey.Command.RESET_STREAM, 0, "reset");
        queue.forwardEvent(new Event(CommandKey.Command.RESET_STREAM.ordinal(), 0), false);
        queue.submit(CommandKey.Command.QUESTION, 1, "again");
        // The first question's timer passes at 10 s; the one queued again at 6 s times out at 16 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // At 12 s, the first question's 10 s mark has passed without a dispatch.
        assertEquals(Arrays.asList("reset"), dispatched);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // At 17 s, the question queued at 6 s has timed out.
        assertEquals(Arrays.asList("reset", "again timed out"), dispatched);
    }

    // --- A signed-in player who joined the listed show, on a presenter built as the component builds it

    private TriviaPresenterContract show(String name) throws InterruptedException {
        return show(name, 0);
    }

    /**
     * Fetches the config, signs up with a number built from the name, and joins the last game of
     * type 10 in the list; gameId stays -1 if none is listed. It then wires the presenter through
     * the module's factories and stores it for tearDown.
     */
    private TriviaPresenterContract show(String name, int commandTimeoutSeconds) throws InterruptedException {
        NetworkService service = new ApiProvider().createApiClient("");
        new GameConfigFetcher(service, LogLevel2.DISABLE).getConfigurationSettings().blockingGet();
        Players.signUp(server, service, "+1555" + name, name, null);
        GameApiClient core = new GameApiClient(service);
        long gameId = -1;
        for (GameInfo game : core.getAvailableGames().blockingGet().getGames())
            if (game.getType() == 10) gameId = game.getGameId();
        core.joinGame(gameId).blockingGet();

        Context context = RuntimeEnvironment.getApplication();
        SessionPreferences session = new SessionPreferences(context);
        session.saveUsername(name);
        // Only commandTimeoutSeconds varies between tests; every other setting is the same for all
        // shows.
        TriviaModule module = new TriviaModule(new GameConfig(gameId, 0, 0, 1, true, 0, 'a', "", "", ',',
                1, 2, 0, 1, 5, 5, 1, "", PlayerToolkit.Protocol.HLS, commandTimeoutSeconds, 2,
                false, false, true, false, 3, false, "", "", 0, 4));
        TriviaRepository repository = TriviaProvidesSecondFactory.provideItemSecond(module, new ApiTriviaRepository(
                TriviaFeedApiFactory.provideFeedApi(module, service), TriviaApiFactory.provideApi(module, service)));
        presenter = new TriviaPresenter(repository, TriviaWordsFactory.provideWords(module), session,
                TriviaContextFactory.provideContextItem(module, context, session));
        TriviaPresenterContract show = TriviaProvidesFactory.provideItem(module, presenter);
        // The clients subscribe on a scheduler thread: give them a moment before the socket opens.
        Thread.sleep(300);
        show.attachView(screen);
        return show;
    }

    /** Records what the presenter shows; the main looper runs while a test waits for the next kind. */
    private static final class Screen implements TriviaView {
        /**
         * Pending view calls as kind and value pairs in arrival order. poll removes every pair it
         * scans.
         */
        final List<Object[]> events = new ArrayList<>();
        /**
         * Counts showLoading calls, which carry no value and so are not queued.
         */
        int loading;

        <T> T await(String kind) throws InterruptedException {
            long deadline = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < deadline) {
                T value = poll(kind);
                if (value != null) return value;
            }
            fail("no " + kind);
            return null;
        }

        /** Runs the main looper once; the next event of that kind, or null after a short pause. */
        @SuppressWarnings("unchecked")
        <T> T poll(String kind) throws InterruptedException {
            // Runs work posted to the main thread first, so callbacks handed over from socket
            // threads are in the list before the scan.
            shadowOf(Looper.getMainLooper()).idle();
            for (Iterator<Object[]> it = events.iterator(); it.hasNext(); ) {
                Object[] event = it.next();
                it.remove();
                if (event[0].equals(kind)) return (T) event[1];
            }
            // The pause gives background threads time before the next poll; null tells the caller
            // that nothing matched.
            Thread.sleep(20);
            return null;
        }

        private void add(String kind, Object value) { events.add(new Object[]{kind, value}); }

        @Override public void showQuestion(QuestionUIModel question) { add("question", question); }
        @Override public void showGuessResult(GuessResultUIModel response) { add("guessResult", response); }
        @Override public void onGuessFailed(int guessNumber) { add("guessFailed", guessNumber); }
        @Override public void showAnswer(QuestionStatsUIModel response) { add("answer", response); }
        @Override public void showWinners(WinnersUIModel winners) { add("winners", winners); }
        /**
         * Only the alive flag is kept; vc is dropped.
         */
        @Override public void onEliminationChanged(boolean isAlive, long vc) { add("alive", isAlive); }
        @Override public void showLoading() { loading++; }
        @Override public void onRoundStart() { }
        @Override public void setUserCount(int count) { }
        @Override public void onChatMessageReceived(ChatAdapterModel chatMessage) { add("chat", chatMessage); }
        @Override public void showPromotion(Promotion promotion) { }
        @Override public boolean isNetworkAvailable() { return true; }
        @Override public void onGameFinished() { add("finished", true); }
        @Override public void showProgress() { }
        @Override public void showMessage(String message) { }
        @Override public void hideProgress() { }
        @Override public void showGeneralError() { }
    }
}
