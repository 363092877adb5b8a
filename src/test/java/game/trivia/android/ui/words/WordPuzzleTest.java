/*
 * Tests the word puzzle at three levels: WordsKeyboardView's handling of each key's state,
 * PuzzleView completing a fully revealed word, and full games through WordGamePresenter on a fresh
 * GameServer. play starts the server, signs up a player, joins the listed game of type 20 and
 * wires the presenter through the module's provider factories. Tests then call submitLetter or
 * startRound and read what the presenter pushed to Screen. Screen.await idles the main looper and
 * takes events in arrival order, dropping every event it scans and, when given a predicate, also
 * skipping the ones it rejects.
 */
package game.trivia.android.ui.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;
import com.renbera.xlsp.player.PlayerToolkit;
import game.trivia.CellInfo;
import game.trivia.KeyState;
import game.trivia.KeyboardProtocol;
import game.trivia.PuzzleView;
import game.trivia.RevealMode;
import game.trivia.TileState;
import game.trivia.WordsKeyboardView;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the word puzzle rests on: the keyboard's key states, the puzzle revealing a solved
 * word, and the game through WordGamePresenter, built as the component builds it (module,
 * factories, WordsGameRepository over the socket clients), against the stand-in game server, whose
 * timeline steps 1 s here (words CAT, ROME; one extra life).
 */
@RunWith(RobolectricTestRunner.class)
public class WordPuzzleTest {
    /**
     * Codes the presenter reports. RIGHT, SOLVED, WRONG and FAILED appear as guess states, and
     * GAME_LOST as a round result's event.
     */
    private static final int RIGHT = 10, SOLVED = 20, WRONG = 30, FAILED = 40, GAME_LOST = 50;

    private GameServer server;
    private WordsPresenter presenter;
    private final Screen screen = new Screen();

    @After
    public void tearDown() throws Exception {
        // Both checks cover tests that never call play, which leave the presenter and the server
        // null.
        if (presenter != null) presenter.release();
        if (server != null) server.shutdown();
    }

    @Test
    public void aTappedKeyTakesTheStateItsGuessReturnsAndIsNotSentAgain() {
        WordsKeyboardView keyboard = new WordsKeyboardView(RuntimeEnvironment.getApplication());
        // The keys CAT and ZX are split at '|'; X, given in the third argument, gets no click
        // listener.
        keyboard.setKeyboardProtocol(new KeyboardProtocol("CAT|ZX", '|', new char[]{'X'}, null));
        List<Character> sent = new ArrayList<>();
        // The listener records every key it is sent and answers Wrong for Z and Correct for any
        // other key.
        keyboard.setOnKeyTappedListener(key -> {
            sent.add(key);
            return key == 'Z' ? KeyState.Wrong : KeyState.Correct;
        });
        TextView z = keyboard.findViewWithTag('Z'), lucky = keyboard.findViewWithTag('X');
        assertFalse(lucky.hasOnClickListeners());
        // performClick returns true only while a click listener is set. The first tap on Z is
        // sent, and the second is not, once Z holds the state its guess returned.
        assertTrue(z.performClick());
        assertFalse(z.performClick());
        assertEquals(Arrays.asList('Z'), sent);

        // Setting Z back to Idle makes it tappable again, and the next tap is sent.
        keyboard.setKeyState('Z', KeyState.Idle);
        assertTrue(z.performClick());
        assertEquals(Arrays.asList('Z', 'Z'), sent);
    }

    @Test
    public void thePuzzleCompletesOnlyOnceEveryLetterIsRevealed() {
        PuzzleView puzzle = new PuzzleView(RuntimeEnvironment.getApplication());
        // C and T start empty, and A starts correct.
        puzzle.setCells(Arrays.asList(new CellInfo('C', TileState.Empty), new CellInfo('A', TileState.Correct),
                new CellInfo('T', TileState.Empty)));
        puzzle.setCell(0, new CellInfo('C', TileState.Correct), 0L, RevealMode.None);
        // With T still empty, completing leaves tile 2 blank, because completion needs every
        // letter revealed.
        puzzle.completePuzzle(false, 0L);
        assertEquals("", this.<TextView>tile(puzzle, 2).getText().toString());

        puzzle.setCell(2, new CellInfo('T', TileState.Correct), 0L, RevealMode.None);
        // Once all three cells are correct, completing shows each tile with its letter of CAT in
        // the completed colour.
        puzzle.completePuzzle(false, 0L);
        int completed = RuntimeEnvironment.getApplication().getColor(com.oblaza.trivia.R.color.puzzle_letter_completed);
        for (int i = 0; i < 3; i++) {
            TextView tile = tile(puzzle, i);
            assertEquals("CAT".substring(i, i + 1), tile.getText().toString());
            assertEquals(completed, tile.getCurrentTextColor());
        }
    }

    @Test
    public void aPlayerSeesTheWheelTheWordAndEachRightAndWrongLetterUntilTheWordIsLost() throws Exception {
        WordsPresenter presenter = play("eve");
        // The wheel's lucky character is the 'E' given in the GameConfig built by play.
        assertEquals('E', screen.<WheelUIModel>await("wheel").getLuckyCharacter());
        WordUIModel word = screen.await("word");
        assertEquals("It purrs and chases mice", word.getTitle());
        assertEquals(TileState.Empty, word.getCells().get(0).getState());

        // Lowercase input is accepted; a is at index 1 of CAT.
        presenter.submitLetter('a');
        GuessResultUIModel right = screen.await("guess");
        assertEquals(Arrays.asList(RIGHT, 1), Arrays.asList(right.getState(), right.getIndices().get(0)));
        // z is wrong, which counts as the first invalid attempt.
        presenter.submitLetter('z');
        GuessResultUIModel wrong = screen.await("guess");
        assertEquals(Arrays.asList(WRONG, 1), Arrays.asList(wrong.getState(), wrong.getInvalidAttempts()));
        // A letter already revealed counts as a wrong one.
        presenter.submitLetter('a');
        assertEquals(WRONG, screen.<GuessResultUIModel>await("guess").getState());
        // q is the third wrong letter after z and the repeated a, which meets the three-mistake
        // limit set in play, so the guess comes back FAILED.
        presenter.submitLetter('q');
        assertEquals(FAILED, screen.<GuessResultUIModel>await("guess").getState());

        // The lost word's result marks the unrevealed C and T as Missed and the revealed A as
        // Completed.
        WordStatsUIModel result = screen.await("result");
        assertEquals(GAME_LOST, result.getEvent());
        assertEquals(Arrays.asList(TileState.Missed, TileState.Completed, TileState.Missed),
                Arrays.asList(result.getCells().get(0).getState(), result.getCells().get(1).getState(), result.getCells().get(2).getState()));
        // A letter submitted after the word is lost comes back through showLetterResult.
        presenter.submitLetter('t');
        assertEquals('t', (char) screen.<Character>await("letterFailed"));
    }

    @Test
    public void anExtraLifeBringsBackAPlayerWhoLostAWordAndTheWinnersFollowTheLastWord() throws Exception {
        WordsPresenter presenter = play("bob");
        screen.await("word");
        // Three wrong letters lose CAT.
        for (char c : "zqx".toCharArray()) presenter.submitLetter(c);
        assertEquals(GAME_LOST, screen.<WordStatsUIModel>await("result").getEvent());

        // Starting the next round uses the extra life and brings the player back.
        presenter.startRound();
        assertEquals(Boolean.TRUE, screen.await("alive"));
        assertTrue(screen.<WordUIModel>await("word").getAllowedToAnswer());
        for (char c : "rome".toCharArray()) presenter.submitLetter(c);
        // Each right letter of ROME first arrives as RIGHT. The predicate skips those and takes
        // the first guess with any other state, which must be SOLVED.
        assertEquals(SOLVED, screen.<GuessResultUIModel>await("guess", g -> g.getState() != RIGHT).getState());
        // After the last word, the summary counts one winner, this player, and then the finished
        // call follows.
        WinnersUIModel winners = screen.await("summary");
        assertEquals(1, winners.getTotalWinners());
        assertEquals("bob", winners.getSelf().getUsername());
        assertEquals(Boolean.TRUE, screen.await("finished"));
    }
    @SuppressWarnings("unchecked")
    private <T> T tile(PuzzleView puzzle, int index) {
        return (T) puzzle.findViewWithTag(String.valueOf(index));
    }

    /** A signed-in player joins the listed word puzzle, on a presenter built as the component builds it. */
    private WordsPresenter play(String name) throws Exception {
        // Set before the server is created, so its timeline uses 1000 ms steps.
        System.setProperty("gameserver.step", "1000");
        server = new GameServer();
        server.start(0);
        System.setProperty("trivia.server.url", server.url());
        NetworkService service = new ApiProvider().createApiClient("");
        new GameConfigFetcher(service, LogLevel2.DISABLE).getConfigurationSettings().blockingGet();
        Players.signUp(server, service, "+1555" + name, name, null);
        GameApiClient core = new GameApiClient(service);
        // Takes the last game of type 20 in the list; gameId stays -1 when none is listed.
        long gameId = -1;
        for (GameInfo info : core.getAvailableGames().blockingGet().getGames())
            if (info.getType() == 20) gameId = info.getGameId();
        core.joinGame(gameId).blockingGet();

        Context context = RuntimeEnvironment.getApplication();
        SessionPreferences session = new SessionPreferences(context);
        session.saveUsername(name);
        // No stream: commands leave the queue at once (a 0 s timeout); 3 wrong letters lose a word.
        GameModule module = new GameModule(new GameConfig(gameId, 1, 0, 1, true, 0, 'E', "ABCDE", "CATROMEZQX", '|',
                3, 10, 1, 2, 5, 5, 1, "", PlayerToolkit.Protocol.HLS, 0, 2,
                false, false, false, false, 2, false, "", "", 0, 4));
        // The provider factories wrap the repository and the presenter the way the component
        // would; the presenter is stored for tearDown.
        WordsGameService repository = ProvideCacheFactory.provideCache(module, new WordsGameRepository(
                ProvideServiceFactory.provideService(module, service), ProvideApiFactory.provideApi(module, service)));
        WordGamePresenter words = new WordGamePresenter(repository, ProvideSessionFactory.provideSession(module), session,
                ProvideStoreFactory.provideSessionLogger(module, context, session));
        presenter = ProvideRepositoryFactory.provideRepository(module, words);
        Thread.sleep(300); // the clients subscribe on a scheduler thread before the socket opens
        presenter.attachView(screen);
        return presenter;
    }

    /** Records what the presenter shows; the main looper runs while a test waits for the next kind. */
    private static final class Screen implements WordsView {
        final List<Object[]> events = new ArrayList<>();

        <T> T await(String kind) throws InterruptedException {
            // Accepts the first event of the kind, whatever its value.
            return await(kind, value -> true);
        }

        @SuppressWarnings("unchecked")
        <T> T await(String kind, Predicate<T> wanted) throws InterruptedException {
            long deadline = System.currentTimeMillis() + 10_000;
            while (System.currentTimeMillis() < deadline) {
                // Runs work posted to the main thread first, so callbacks from socket threads are
                // in the list before the scan.
                shadowOf(Looper.getMainLooper()).idle();
                for (Iterator<Object[]> it = events.iterator(); it.hasNext(); ) {
                    Object[] event = it.next();
                    it.remove();
                    if (event[0].equals(kind) && wanted.test((T) event[1])) return (T) event[1];
                }
                // Pauses between rounds so that background threads can make progress.
                Thread.sleep(20);
            }
            fail("no " + kind);
            return null;
        }

        private void add(String kind, Object value) { events.add(new Object[]{kind, value}); }

        @Override public void showWheel(WheelUIModel wheel) { add("wheel", wheel); }
        @Override public void showRoundState(WordUIModel word) { add("word", word); }
        @Override public void showRoundEnd(GuessResultUIModel guess) { add("guess", guess); }
        @Override public void showLetterResult(char letter) { add("letterFailed", letter); }
        @Override public void showRoundEndResult(WordStatsUIModel result) { add("result", result); }
        @Override public void showGameSummary(WinnersUIModel winners) { add("summary", winners); }
        /**
         * Only the alive flag is kept; vc is dropped.
         */
        @Override public void onEliminationChanged(boolean isAlive, long vc) { add("alive", isAlive); }
        @Override public void onGameFinished() { add("finished", true); }
        @Override public void showKeyboard() { }
        @Override public void hideKeyboard() { }
        @Override public void showLetters(char[] letters) { }
        @Override public void showGuessOutcome(String keys, char delimiter, char[] lucky, char[] hints) { }
        @Override public void showScoreBars(int solved, int failed, int solving) { }
        @Override public void showCoinsAnimation(int mistakes, int maxMistakes) { }
        @Override public void setUserCount(int count) { }
        @Override public void onChatMessageReceived(ChatAdapterModel chatMessage) { }
        @Override public void showPromotion(Promotion promotion) { }
        @Override public boolean isNetworkAvailable() { return true; }
        @Override public void showProgress() { }
        @Override public void showMessage(String message) { }
        @Override public void hideProgress() { }
        @Override public void showGeneralError() { }
    }
}
