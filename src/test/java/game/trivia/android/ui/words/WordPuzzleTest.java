package game.trivia.android.ui.words;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import game.trivia.CellInfo;
import game.trivia.KeyState;
import game.trivia.KeyboardProtocol;
import game.trivia.PuzzleView;
import game.trivia.RevealMode;
import game.trivia.TileState;
import game.trivia.WordsKeyboardView;
import game.trivia.android.component.ApiProvider;
import game.trivia.android.data.remote.AuthApiClient;
import game.trivia.android.data.remote.ChatDispatcher;
import game.trivia.android.data.remote.GameApiClient;
import game.trivia.android.data.remote.GameConfigFetcher;
import game.trivia.android.data.remote.SocketApiClient;
import game.trivia.android.log.LogLevel2;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleChannelClient;
import game.trivia.android.network.api.data.common.Promotion;
import game.trivia.android.network.api.data.common.Winner;
import game.trivia.android.network.api.data.word.Word;
import game.trivia.android.network.api.data.word.WordFinalStats;
import game.trivia.android.network.api.models.core.GameInfo;
import game.trivia.android.server.GameServer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the word puzzle rests on: the keyboard's key states, the puzzle revealing a solved
 * word, and the guesses that WordsGameRepository sends for the presenter to the stand-in server
 * (its word is CAT; 3 wrong letters lose a word), read through WordMapper.
 */
@RunWith(RobolectricTestRunner.class)
public class WordPuzzleTest {
    private static final int NONE = 10, GAME_WON = 30, GAME_LOST = 50;

    private GameServer server;
    private WordsGameService game;

    @After
    public void tearDown() throws Exception {
        if (game != null) game.stop();
        if (server != null) server.shutdown();
    }

    @Test
    public void aTappedKeyTakesTheStateItsGuessReturnsAndIsNotSentAgain() {
        WordsKeyboardView keyboard = new WordsKeyboardView(RuntimeEnvironment.getApplication());
        keyboard.setKeyboardProtocol(new KeyboardProtocol("CAT|ZX", '|', new char[]{'X'}, null));
        List<Character> sent = new ArrayList<>();
        keyboard.setOnKeyTappedListener(key -> {
            sent.add(key);
            return key == 'Z' ? KeyState.Wrong : KeyState.Correct;
        });
        TextView z = keyboard.findViewWithTag('Z'), lucky = keyboard.findViewWithTag('X');
        assertFalse(lucky.hasOnClickListeners());
        assertTrue(z.performClick());
        assertFalse(z.performClick());
        assertEquals(Arrays.asList('Z'), sent);

        keyboard.setKeyState('Z', KeyState.Idle);
        assertTrue(z.performClick());
        assertEquals(Arrays.asList('Z', 'Z'), sent);
    }

    @Test
    public void thePuzzleCompletesOnlyOnceEveryLetterIsRevealed() {
        PuzzleView puzzle = new PuzzleView(RuntimeEnvironment.getApplication());
        puzzle.setCells(Arrays.asList(new CellInfo('C', TileState.Empty), new CellInfo('A', TileState.Correct),
                new CellInfo('T', TileState.Empty)));
        puzzle.setCell(0, new CellInfo('C', TileState.Correct), 0L, RevealMode.None);
        puzzle.completePuzzle(false, 0L);
        assertEquals("", this.<TextView>tile(puzzle, 2).getText().toString());

        puzzle.setCell(2, new CellInfo('T', TileState.Correct), 0L, RevealMode.None);
        puzzle.completePuzzle(false, 0L);
        int completed = RuntimeEnvironment.getApplication().getColor(com.oblaza.trivia.R.color.puzzle_letter_completed);
        for (int i = 0; i < 3; i++) {
            TextView tile = tile(puzzle, i);
            assertEquals("CAT".substring(i, i + 1), tile.getText().toString());
            assertEquals(completed, tile.getCurrentTextColor());
        }
    }

    @Test
    public void guessesAreJudgedUntilTheWordClosesAndTheRoundResultShowsTheMissedLetters() throws Exception {
        Events events = new Events();
        Word word = play(events);

        GuessResultUIModel right = WordMapper.INSTANCE.toWordGrid(game.submitGuess(word.getId(), 'a', 1L).blockingGet(), 'a', 3);
        assertEquals(new GuessResultUIModel(0, 3, Arrays.asList(1), 'a', NONE), right);
        GuessResultUIModel wrong = WordMapper.INSTANCE.toWordGrid(game.submitGuess(word.getId(), 'z', 1L).blockingGet(), 'z', 3);
        assertEquals(1, wrong.getInvalidAttempts());
        assertTrue(wrong.getIndices().isEmpty());
        // A letter already revealed reveals nothing more.
        assertTrue(game.submitGuess(word.getId(), 'a', 1L).blockingGet().getIndices().isEmpty());
        assertEquals(GAME_LOST, game.submitGuess(word.getId(), 'q', 1L).blockingGet().getState());

        WordStatsUIModel result = WordMapper.INSTANCE.toWordResult(events.<WordFinalStats>next("final"), false, 5);
        assertEquals(GAME_LOST, result.getEvent());
        assertEquals(Arrays.asList(TileState.Missed, TileState.Completed, TileState.Missed),
                Arrays.asList(result.getCells().get(0).getState(), result.getCells().get(1).getState(), result.getCells().get(2).getState()));
        try {
            game.submitGuess(word.getId(), 't', 1L).blockingGet();
            throw new AssertionError("a guess after the word closed was taken");
        } catch (RuntimeException closed) {
            assertTrue(String.valueOf(closed.getMessage()), String.valueOf(closed.getMessage()).contains("closed"));
        }
    }

    @Test
    public void anExtraLifeLetsAPlayerWhoLostAWordPlayTheNext() throws Exception {
        Events events = new Events();
        Word word = play(events);
        for (char c : "zqx".toCharArray()) game.submitGuess(word.getId(), c, 1L).blockingGet();
        assertEquals(GAME_LOST, events.<WordFinalStats>next("final").getEvent());

        assertEquals(1, (int) game.pendingCount(0).blockingGet());
        Word next = events.next("word");
        assertTrue(next.isAllowedToAnswer());
        assertEquals(GAME_WON, solve(next, "ROME")); // the last word
    }

    private int solve(Word word, String letters) {
        int state = 0;
        for (char c : letters.toCharArray()) state = game.submitGuess(word.getId(), c, 1L).blockingGet().getState();
        return state;
    }

    @SuppressWarnings("unchecked")
    private <T> T tile(PuzzleView puzzle, int index) {
        return (T) puzzle.findViewWithTag(String.valueOf(index));
    }

    /** A signed-in player joins the listed word puzzle; the repository starts as the presenter starts it. */
    private Word play(Events events) throws Exception {
        System.setProperty("gameserver.step", "400");
        server = new GameServer();
        server.start(0);
        System.setProperty("trivia.server.url", server.url());
        NetworkService service = new ApiProvider().createApiClient("");
        new GameConfigFetcher(service, LogLevel2.DISABLE).getConfigurationSettings().blockingGet();
        AuthApiClient auth = new AuthApiClient(service);
        auth.requestLoginCode("+1555eve").blockingGet();
        auth.login(server.loginCode("+1555eve")).blockingGet();
        auth.authenticate("eve", null).blockingGet();
        GameApiClient core = new GameApiClient(service);
        for (GameInfo info : core.getAvailableGames().blockingGet().getGames())
            if (info.getType() == 1) core.joinGame(info.getGameId()).blockingGet();
        game = new WordsGameRepository(new SocketApiClient(service), new ChatDispatcher(service, 300L));
        game.setBattleListener(events);
        Thread.sleep(300); // the clients subscribe on a scheduler thread before the socket opens
        game.start();
        return events.next("word");
    }

    private static final class Events implements BattleChannelClient.BattleChannelListener {
        final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();

        @SuppressWarnings("unchecked")
        <T> T next(String kind) throws InterruptedException {
            while (true) {
                Object[] event = events.poll(10, TimeUnit.SECONDS);
                assertNotNull("no " + kind, event);
                if (event[0].equals(kind)) return (T) event[1];
            }
        }

        @Override public void onWordReceived(Word word) { events.add(new Object[]{"word", word}); }
        @Override public void onWordFinalStats(WordFinalStats stats) { events.add(new Object[]{"final", stats}); }
        @Override public void onMessage(String id) { }
        @Override public void onConnectionChanged(boolean connected, String reason) { }
        @Override public void onError(Throwable throwable) { }
        @Override public void onScoreUpdated(int score, int total) { }
        @Override public void onTimerTick(int correct, int wrong, int left) { }
        @Override public void onPlayerScored(int playerId, int score) { }
        @Override public void onStateChanged(int state) { }
        @Override public void onRoundFinished(int total, List<Winner> winners, Winner self) { }
        @Override public void onPromotion(Promotion promotion) { }
        @Override public void onClosed() { }
    }
}
