/*
 * Runs the live-game clients end to end against a local game server. A helper signs a player up,
 * fetches the config, joins a listed game of the wanted type and starts a socket client whose
 * listener turns every callback into a (kind, value) pair on a blocking queue. Tests pull events
 * by kind with a ten-second wait, dropping other kinds on the way, so they check order within one
 * kind but not across kinds. Each started client leaves a stop action in stops, and tearDown runs
 * those before shutting the server down.
 */
package game.trivia.android.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import game.trivia.android.component.ApiProvider;
import game.trivia.android.log.LogLevel2;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.BattleChannelClient;
import game.trivia.android.network.api.BattleEventClient;
import game.trivia.android.network.api.RealtimeClient;
import game.trivia.android.network.api.data.common.GuessResponse;
import game.trivia.android.network.api.data.common.Promotion;
import game.trivia.android.network.api.data.common.Winner;
import game.trivia.android.network.api.data.question.Question;
import game.trivia.android.network.api.data.question.QuestionStats;
import game.trivia.android.network.api.data.word.Word;
import game.trivia.android.network.api.data.word.WordFinalStats;
import game.trivia.android.network.api.models.core.GameInfo;
import game.trivia.android.server.GameServer;
import game.trivia.android.server.Players;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The live games over the socket endpoint that the config names: SocketConnection (trivia show),
 * SocketApiClient (word puzzle) and ChatDispatcher (chat) on a NetworkService built as ApiProvider
 * builds it, against the stand-in game server on loopback, whose timeline steps 400 ms here. The
 * content is stubs/.../server/games.txt: right choices 2, 1, 3; words CAT, ROME.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGamesTest {
    /**
     * Game types as the server lists them; join picks the game whose type matches.
     */
    private static final int TRIVIA = 10, WORDS = 20;
    /**
     * Raw state codes seen in state pushes, guess responses and stats events; the tests compare
     * against these numbers.
     */
    private static final int RUNNING = 40, ROUND_WON = 20, GAME_WON = 30, GAME_LOST = 50, NONE = 10;

    private GameServer server;
    /**
     * Filled by go and start, one stop action per started client.
     */
    private final List<Runnable> stops = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Set before the server is built and started, so it runs on the short step.
        System.setProperty("gameserver.step", "400");
        server = new GameServer();
        // Port 0 lets the system choose a free port; url() then reports the address in use.
        server.start(0);
        // Must be set before any join builds a NetworkService, because ApiProvider takes the
        // server address from this property.
        System.setProperty("trivia.server.url", server.url());
    }

    @After
    public void tearDown() throws Exception {
        // Clients stop first, so their sockets close while the server is still up.
        for (Runnable stop : stops) stop.run();
        server.shutdown();
    }

    @Test
    public void triviaShowPushesQuestionsJudgesAnswersAndNamesTheWinners() throws Exception {
        Events ann = trivia("ann"), bob = trivia("bob");
        go(ann, bob);
        // The first state event is expected to be RUNNING.
        assertEquals(RUNNING, (int) ann.next("state"));
        Question q1 = ann.next("question");
        assertEquals(1, q1.getIndex());
        assertEquals("Which planet is the largest?", q1.getQuestion());
        assertEquals(Arrays.asList("Mars", "Jupiter", "Venus"), Arrays.asList(q1.getChoice1(), q1.getChoice2(), q1.getChoice3()));
        assertTrue(q1.isAllowedToAnswer());

        // Choice 2 is right for question one. The third argument is a time value: ann's three
        // values, 1.5e9 + 1e9 + 1e9, add up to the 3_500_000_000 record checked for her at the
        // end.
        GuessResponse right = ann.show.submitGuess(q1.getId(), 2, 1_500_000_000L).blockingGet();
        assertEquals(ROUND_WON, right.getState());
        assertEquals(1, right.getInvalidAttempts()); // the player's points
        // bob picks 3 where 2 is right, so his answer comes back as a loss.
        assertEquals(GAME_LOST, bob.show.submitGuess(bob.<Question>next("question").getId(), 3, 2_000_000_000L).blockingGet().getState());

        QuestionStats annStats = ann.next("stats"), bobStats = bob.next("stats");
        assertEquals(2, annStats.getCorrectChoice());
        assertEquals(2, annStats.getUserChoice());
        assertEquals(ROUND_WON, annStats.getEvent());
        assertEquals(3, bobStats.getUserChoice());
        assertEquals(GAME_LOST, bobStats.getEvent());
        assertFalse(bobStats.isAnswerable());
        // One player chose 2 and one chose 3, so each of those choice counts is 1.
        assertEquals(1, annStats.getChoice2().getCount());
        assertEquals(1, annStats.getChoice3().getCount());

        // Question two's right choice is 1 and question three's is 3; right answers to all three
        // make ann the only winner.
        ann.show.submitGuess(ann.<Question>next("question").getId(), 1, 1_000_000_000L).blockingGet();
        ann.next("stats");
        assertEquals(GAME_WON, ann.show.submitGuess(ann.<Question>next("question").getId(), 3, 1_000_000_000L).blockingGet().getState());
        ann.next("stats");

        // Each array holds total, winner list and the player's own entry, in the order
        // Events.onWinners packs them.
        Object[] winners = ann.next("winners"), lost = bob.next("winners");
        assertEquals(1, winners[0]);
        Winner self = (Winner) winners[2];
        assertEquals("ann", self.getUsername());
        assertEquals(1000, self.getPrize());
        assertEquals(3_500_000_000L, self.getRecord());
        // bob still gets the winner list with ann in it, but his own entry is null because he did
        // not win.
        assertEquals("ann", ((List<Winner>) lost[1]).get(0).getUsername());
        assertNull(lost[2]);
    }

    @Test
    public void anExtraLifeBringsAPlayerBackAfterAWrongAnswerOnce() throws Exception {
        Events bob = trivia("bob");
        go(bob);
        Question q1 = bob.next("question");
        // Choice 1 is wrong for question one, so bob is out at once.
        assertEquals(GAME_LOST, bob.show.submitGuess(q1.getId(), 1, 1L).blockingGet().getState());
        assertEquals(GAME_LOST, bob.<QuestionStats>next("stats").getEvent());

        // The call returns 1 here and 0 after the second loss; only after the first does the next
        // question come back answerable.
        assertEquals(1, (int) bob.show.getPendingCount(0).blockingGet());
        Question q2 = bob.next("question");
        assertTrue(q2.isAllowedToAnswer());
        // The one life is spent: a second loss stays a loss.
        assertEquals(GAME_LOST, bob.show.submitGuess(q2.getId(), 3, 1L).blockingGet().getState());
        assertEquals(GAME_LOST, bob.<QuestionStats>next("stats").getEvent());
        assertEquals(0, (int) bob.show.getPendingCount(0).blockingGet());
        // With the life used up, the third question arrives but cannot be answered.
        assertFalse(bob.<Question>next("question").isAllowedToAnswer());
    }

    @Test
    public void wordPuzzleRevealsARightLetterAndCountsAWrongOne() throws Exception {
        // Joins the word game and not the trivia show.
        NetworkService service = join("eve", WORDS);
        WordEvents events = new WordEvents();
        SocketApiClient words = new SocketApiClient(service);
        words.setListener(events);
        start(words::start, words::stop);

        assertEquals(RUNNING, (int) events.next("state"));
        Word word = events.next("word");
        // The first word is CAT, hence three letters.
        assertEquals(3, word.getLetters().size());
        assertEquals("It purrs and chases mice", word.getTitle());

        // 'a' sits at index 1 of CAT, so the response lists only that index and the round goes on.
        GuessResponse right = words.submitGuess(word.getId(), 'a', 1L).blockingGet();
        assertEquals(NONE, right.getState());
        assertEquals(Arrays.asList(1), right.getIndices());
        // A letter that is not in the word reveals nothing and raises the wrong-attempt count to
        // 1.
        GuessResponse wrong = words.submitGuess(word.getId(), 'z', 1L).blockingGet();
        assertEquals(1, wrong.getInvalidAttempts());
        assertTrue(wrong.getIndices().isEmpty());
        // 'c' fills index 0, so 't' completes the word and wins the round.
        words.submitGuess(word.getId(), 'c', 1L).blockingGet();
        assertEquals(ROUND_WON, words.submitGuess(word.getId(), 't', 1L).blockingGet().getState());

        WordFinalStats stats = events.next("final");
        assertEquals(ROUND_WON, stats.getEvent());
        // Index 2 of CAT; the final stats report letters in upper case.
        assertEquals('T', stats.getLetters().get(2).getLetter());
        assertEquals(Arrays.asList(1, 2), events.<List<Integer>>next("score")); // points, words
    }

    @Test
    public void aChatMessageReachesEveryPlayerInTheNextPoll() throws Exception {
        List<BlockingQueue<String>> heard = new ArrayList<>();
        List<ChatDispatcher> chats = new ArrayList<>();
        // Each player gets their own service, trivia socket and chat dispatcher, and a queue that
        // records what they hear as "player: text".
        for (String name : new String[]{"ann", "bob"}) {
            NetworkService service = join(name, TRIVIA);
            SocketConnection show = new SocketConnection(service);
            ChatDispatcher chat = new ChatDispatcher(service, 300L);
            BlockingQueue<String> queue = new LinkedBlockingQueue<>();
            chat.setListener((id, player, text) -> queue.add(player + ": " + text));
            // The trivia socket starts alongside the chat, and one stop action ends both.
            start(() -> { show.start(); chat.start(); }, () -> { show.stop(); chat.stop(); });
            heard.add(queue);
            chats.add(chat);
        }
        // Only ann sends.
        chats.get(0).joinRoom("hello all");
        assertEquals("ann: hello all", heard.get(1).poll(5, TimeUnit.SECONDS));
        // The sender hears her own message as well.
        assertEquals("ann: hello all", heard.get(0).poll(5, TimeUnit.SECONDS));
        // Nothing more arrives within 700 ms, so each player gets the message once.
        assertNull(heard.get(1).poll(700, TimeUnit.MILLISECONDS));
    }

    @Test
    public void afterTheServerDropsTheSocketTheClientReconnectsAndHandsOnTheNextPush() throws Exception {
        Events ann = trivia("ann");
        go(ann);
        ann.next("question");
        // The server closes the player's live socket.
        server.live.drop();
        // The lost event carries only the connected flag, which is false after the drop.
        assertEquals(Boolean.FALSE, ann.next("lost"));
        // The server pushes only to a socket that has shaken hands: the next push shows both.
        Object next = ann.nextPush();
        // Any of the three push kinds passes, since which comes first depends on where the
        // timeline is when the client is back; the failure message shows the value.
        assertTrue(String.valueOf(next), next instanceof QuestionStats || next instanceof Question || next instanceof Object[]);
    }

    // --- Helpers: a signed-in player who joined a listed game, and recording listeners

    private NetworkService join(String name, int type) {
        // A new service for each player, so players do not share one client.
        NetworkService service = new ApiProvider().createApiClient("");
        // The config has to be fetched first: the socket clients connect to the socket endpoint it
        // names.
        new GameConfigFetcher(service, LogLevel2.DISABLE).getConfigurationSettings().blockingGet();
        Players.signUp(server, service, "+1555" + name, name, null);
        GameApiClient core = new GameApiClient(service);
        // gameId stays -1 when no listed game has the type, and the last match wins when several
        // do.
        long gameId = -1;
        for (GameInfo game : core.getAvailableGames().blockingGet().getGames())
            if (game.getType() == type) gameId = game.getGameId();
        // The player has to join the game before its socket client starts.
        core.joinGame(gameId).blockingGet();
        return service;
    }

    private Events trivia(String name) {
        // The recorder keeps the client it listens to, so tests can both read events and send
        // guesses through one object.
        Events events = new Events(new SocketConnection(join(name, TRIVIA)));
        events.show.setListener(events);
        return events;
    }

    private void go(Events... players) throws InterruptedException {
        // The same pause as start takes, before any socket opens.
        Thread.sleep(300);
        for (Events player : players) {
            player.show.start();
            stops.add(player.show::stop);
        }
    }

    /** The clients subscribe on a scheduler thread: give them a moment before the socket opens. */
    private void start(Runnable start, Runnable stop) throws InterruptedException {
        Thread.sleep(300);
        start.run();
        stops.add(stop);
    }

    /**
     * Holds events as [kind, value] pairs in arrival order.
     */
    private static class Recorder {
        final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();

        void add(String kind, Object value) {
            events.add(new Object[]{kind, value});
        }

        @SuppressWarnings("unchecked")
        <T> T next(String kind) throws InterruptedException {
            while (true) {
                // poll returns null after ten seconds, and the assert then fails naming the
                // awaited kind.
                Object[] event = events.poll(10, TimeUnit.SECONDS);
                assertNotNull("no " + kind, event);
                // Events of other kinds are thrown away, so a later next for those kinds cannot
                // see them.
                if (event[0].equals(kind)) return (T) event[1];
            }
        }
    }

    /**
     * Maps the trivia listener's callbacks onto kinds: onWord becomes "question" and
     * onWordFinalResult becomes "stats".
     */
    private static final class Events extends Recorder implements BattleEventClient.BattleEventListener {
        final SocketConnection show;

        Events(SocketConnection show) { this.show = show; }

        /**
         * Takes the first question, stats or winners event and drops everything else; the loop
         * also stops on a timed-out poll, which the assert then reports.
         */
        Object nextPush() throws InterruptedException {
            Object[] event;
            do event = events.poll(10, TimeUnit.SECONDS);
            while (event != null && !Arrays.asList("question", "stats", "winners").contains(event[0]));
            assertNotNull("no push", event);
            return event[1];
        }

        @Override public void onSessionFinished(String id) { add("finished", id); }
        /**
         * Only the connected flag is recorded; the reason is dropped.
         */
        @Override public void onSessionLost(boolean connected, String reason) { add("lost", connected); }
        @Override public void onSessionRegFailure(Throwable throwable) { add("failure", throwable); }
        @Override public void onScoreUpdated(int userId, int newPoints) { add("score", newPoints); }
        @Override public void onWordFinalResult(QuestionStats questionStats) { add("stats", questionStats); }
        @Override public void onWord(Question question) { add("question", question); }
        @Override public void onGameState(int battleState) { add("state", battleState); }
        /**
         * Packed into one array so a single next call returns all three values.
         */
        @Override public void onWinners(int total, List<Winner> winners, Winner self) { add("winners", new Object[]{total, winners, self}); }
        @Override public void onPromotion(Promotion promotion) { add("promotion", promotion); }
        @Override public void onSessionRegistered() { add("registered", true); }
    }

    /**
     * Maps the word-game listener's callbacks onto the same kinds Recorder tests read.
     */
    private static final class WordEvents extends Recorder implements BattleChannelClient.BattleChannelListener {
        @Override public void onMessage(String id) { add("finished", id); }
        @Override public void onConnectionChanged(boolean connected, String reason) { add("lost", connected); }
        @Override public void onError(Throwable throwable) { add("failure", throwable); }
        /**
         * Records score and total as a two-element list, which the word test compares whole.
         */
        @Override public void onScoreUpdated(int score, int total) { add("score", Arrays.asList(score, total)); }
        @Override public void onWordReceived(Word word) { add("word", word); }
        @Override public void onTimerTick(int correct, int wrong, int left) { add("tick", Arrays.asList(correct, wrong, left)); }
        @Override public void onPlayerScored(int playerId, int score) { add("scored", score); }
        @Override public void onStateChanged(int state) { add("state", state); }
        /**
         * Only the player's own entry is kept.
         */
        @Override public void onRoundFinished(int total, List<Winner> winners, Winner self) { add("winners", self); }
        @Override public void onPromotion(Promotion promotion) { add("promotion", promotion); }
        @Override public void onWordFinalStats(WordFinalStats stats) { add("final", stats); }
        @Override public void onClosed() { add("registered", true); }
    }
}
