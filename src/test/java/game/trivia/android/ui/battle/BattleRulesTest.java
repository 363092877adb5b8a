/*
 * Drives the battle view models for home, friend invites, game selection and battle detail through
 * the same module and factory calls the component uses, each over one player's NetworkService,
 * against a GameServer started fresh for every test. Each view model gets an anonymous navigator
 * that appends a short string to events for the callbacks the tests check, so a test can assert by
 * position or wait until a string appears. setUp signs up two players and learns each one's user
 * id through a search made by the other. The tests then check the view models' results with direct
 * RemoteApiService calls, often made as the other player.
 */
package game.trivia.android.ui.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import game.trivia.android.component.ApiProvider;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.data.remote.RemoteApiService;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.ServerException;
import game.trivia.android.network.api.data.battle.BattleGameItem;
import game.trivia.android.network.api.data.battle.BattleUser;
import game.trivia.android.server.GameServer;
import game.trivia.android.server.Players;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModule;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModuleApiFactory;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModuleViewModelFactory;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailView;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailViewModel;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModule;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModuleApiFactory;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModuleViewModelFactory;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeView;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeViewModel;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyModule;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyProvideApiFactory;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyProvideViewModelFactory;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyView;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyViewModel;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameModule;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameProvideApiFactory;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameProvideViewModelFactory;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameView;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameViewModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battle presenters, built through their modules and factories as the component joins them,
 * against the stand-in game server: the rules that starting, answering and playing a battle rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleRulesTest {
    private final GameServer server = new GameServer();
    /**
     * Callbacks append here in the order they arrive, and the tests read entries by index, so each
     * test's first recorded callback is events.get(0).
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    /** The view models hold their navigator weakly, as a screen holds them: the test keeps each alive. */
    private final List<Object> navigators = new CopyOnWriteArrayList<>();
    /**
     * Two separate clients, one per signed-up player; every request made through one of them acts
     * as that player.
     */
    private NetworkService alice, bob;
    /**
     * Filled in setUp and used where one player must name the other, as in joinBattle(aliceId).
     */
    private long aliceId, bobId;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server bind any free port; the URL goes into the system property before
        // any client below is created.
        server.start(0);
        System.setProperty("trivia.server.url", server.url());
        alice = signUp("+4915100000101", "alice");
        bob = signUp("+4915100000102", "bob");
        // Each id is found by the other player's search, taking the first hit; with only these two
        // accounts signed up, "alice" and "bob" each match a single user.
        aliceId = new RemoteApiService(bob).searchUsers("alice").blockingGet().get(0).getUserId();
        bobId = new RemoteApiService(alice).searchUsers("bob").blockingGet().get(0).getUserId();
    }

    @After
    public void tearDown() throws Exception {
        // The property is cleared so that the next test sets its own server's URL.
        System.clearProperty("trivia.server.url");
        server.stop();
    }

    private NetworkService signUp(String phone, String username) {
        // A new client for each player, which Players.signUp then registers with this test's
        // server.
        NetworkService service = new ApiProvider().createApiClient("");
        Players.signUp(server, service, phone, username, null);
        return service;
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition first, then fails once 10 s have passed, then idles the main looper
        // so replies posted to it are delivered, then sleeps 20 ms before checking again.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out; events so far", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private String error(Throwable e) {
        // Turns a failure into a comparable string: a ServerException with status 404 becomes
        // "error:404", and any other throwable gives its class name, such as "error:IOException".
        return "error:" + (e instanceof ServerException ? ((ServerException) e).getStatusCode() : e.getClass().getSimpleName());
    }

    private BattleHomeViewModel home(NetworkService service) {
        BattleHomeModule module = new BattleHomeModule();
        // The same module instance goes to both factory calls, so the API it provides is the one
        // the view model is built with.
        BattleHomeViewModel model = BattleHomeModuleViewModelFactory.provideBattleHomeViewModel(module, BattleHomeModuleApiFactory.provideGameApi(module, service));
        BattleHomeView navigator = new BattleHomeView() {
            public void openLeaderBoard() { events.add("leaderboard"); }
            public void showLimitationDialog() { events.add("limit"); }
            public void openBattleSearch() { events.add("search"); }
            public void onError(Throwable error) { events.add(error(error)); }
            public void showFriendsList(List<BattleUser> friends) { }
            // Only the callbacks that the tests assert on record an event; the rest are left
            // empty.
            public void openBattleDetail(long battleId) { events.add("detail:" + battleId); }
            public void leaveBattle() { }
            public void hideRefreshing() { }
            public void finishBattle() { }
        };
        // Kept in navigators before setNavigator so the view model's reference stays reachable for
        // the whole test.
        navigators.add(navigator);
        model.setNavigator(navigator);
        return model;
    }

    private BattleFriendlyViewModel friendly(NetworkService service) {
        BattleFriendlyModule module = new BattleFriendlyModule();
        BattleFriendlyViewModel model = BattleFriendlyProvideViewModelFactory.provideViewModel(module, BattleFriendlyProvideApiFactory.provideBattleApi(module, service));
        BattleFriendlyView navigator = new BattleFriendlyView() {
            public void showProgress() { }
            public void hideProgress() { }
            public void navigateBack() { events.add("back"); }
            public void showError(Throwable e) { events.add(error(e)); }
            public void showInputError() { events.add("input"); }
        };
        navigators.add(navigator);
        model.setNavigator(navigator);
        return model;
    }

    private BattleSelectGameViewModel selectGame(NetworkService service, long battleId) {
        BattleSelectGameModule module = new BattleSelectGameModule();
        BattleSelectGameViewModel model = BattleSelectGameProvideViewModelFactory.provideViewModel(module, BattleSelectGameProvideApiFactory.provideBattleApi(module, service));
        // The battle id is set before the navigator, so a later selectGame call refers to this
        // battle.
        model.setGameId(battleId);
        BattleSelectGameView navigator = new BattleSelectGameView() {
            public void onError(Throwable throwable) { events.add(error(throwable)); }
            public void openGame(String url) { events.add("game:" + url); }
        };
        navigators.add(navigator);
        model.setNavigator(navigator);
        return model;
    }

    @Test
    public void randomOpponentOnlyOnceTheProfileAllowsAnotherBattle() throws Exception {
        BattleHomeViewModel model = home(alice);
        // No profile has been loaded yet, and "limit" is recorded at once with no waiting, so the
        // check happens before any request is sent.
        model.playNextTurn();
        assertEquals("limit", events.get(0));

        model.loadBattleProfile();
        // After the profile has loaded, playNextTurn opens a battle, and its id is parsed from the
        // "detail:" event.
        waitFor(() -> model.getSelfTurnsLive().getValue() != null);
        model.playNextTurn();
        waitFor(() -> events.size() == 2);
        long battleId = Long.parseLong(events.get(1).substring("detail:".length()));
        // With only two players signed up, the random opponent can only be bob, whose active
        // battle must be the same one.
        assertEquals(battleId, new RemoteApiService(bob).getActiveBattle().blockingGet().getBattleId());
    }

    @Test
    public void friendIsChallengedByUsername() throws Exception {
        BattleFriendlyViewModel model = friendly(bob);
        // An empty query is refused without a request, which shows up as an immediate "input"
        // event.
        model.searchUser();
        assertEquals("input", events.get(0));

        model.getQueryString().set("nobody");
        model.searchUser();
        waitFor(() -> model.getFriendsResult().getValue() != null);
        assertTrue(model.getFriendsResult().getValue().isEmpty());

        // An unknown user id is answered with status 404, the second recorded event.
        model.invite(999);
        waitFor(() -> events.size() == 2);
        assertEquals("error:404", events.get(1));

        model.getQueryString().set("ali");
        model.searchUser();
        // The partial query "ali" must give exactly one match, the other player.
        waitFor(() -> model.getFriendsResult().getValue().size() == 1);
        model.invite(model.getFriendsResult().getValue().get(0).getUserId());
        waitFor(() -> events.size() == 3);
        assertEquals("back", events.get(2));
        // The invitation reaches the other side: the first item in alice's battle profile has
        // state 6.
        assertEquals(6, new RemoteApiService(alice).getBattleProfile().blockingGet().getBattleProfileItems().get(0).getBattleState());
    }

    @Test
    public void declinedRequestLeavesTheHomeLists() throws Exception {
        // bob challenges alice directly, so the battle appears among alice's own turns without her
        // starting anything.
        long battleId = new RemoteApiService(bob).joinBattle(aliceId).blockingGet().getBattleId();
        BattleHomeViewModel model = home(alice);
        model.loadBattleProfile();
        waitFor(() -> model.getSelfTurnsLive().getValue() != null && !model.getSelfTurnsLive().getValue().isEmpty());
        assertEquals(battleId, model.getSelfTurnsLive().getValue().get(0).getItemId());

        // Declining must clear the battle from both home lists, not move it to history, and the
        // server then reports state 4 for it.
        model.respondToBattle(battleId, false);
        waitFor(() -> model.getSelfTurnsLive().getValue().isEmpty());
        assertTrue(model.getHistoryTurnsLive().getValue().isEmpty());
        assertEquals(4, new RemoteApiService(bob).getBattleDetail(battleId).blockingGet().getBattleState());
    }

    @Test
    public void onlyThePlayerWhoseTurnItIsPicksTheRoundsGame() throws Exception {
        RemoteApiService bobApi = new RemoteApiService(bob);
        long battleId = bobApi.joinBattle(aliceId).blockingGet().getBattleId();
        // alice accepts here, which makes the battle's games available before the detail screen
        // loads.
        new RemoteApiService(alice).setReady(battleId, true).blockingAwait();
        BattleGameItem game = bobApi.getBattleDetail(battleId).blockingGet().getAvailableBattleGames().get(0);

        // The session names alice as the signed-in user; the detail view model is built with it,
        // and the test expects bob as the opponent's name.
        SessionPreferences session = new SessionPreferences(RuntimeEnvironment.getApplication());
        session.saveUsername("alice");
        BattleDetailModule module = new BattleDetailModule();
        BattleDetailViewModel detail = BattleDetailModuleViewModelFactory.provideBattleDetailViewModel(module, BattleDetailModuleApiFactory.provideGameApi(module, alice), session);
        DetailRecorder recorder = new DetailRecorder();
        navigators.add(recorder);
        detail.setNavigator(recorder);
        detail.loadBattle(battleId);
        // The detail screen has loaded once it reports round 3 through showRound.
        waitFor(() -> events.contains("round:3"));
        assertEquals("bob", detail.getOpponentName().get());

        // alice selects a game when it is not her move, which is refused with status 409; bob's
        // selection of the same game opens its URL and records exactly one round.
        selectGame(alice, battleId).selectGame(game);
        waitFor(() -> events.contains("error:409"));
        selectGame(bob, battleId).selectGame(game);
        waitFor(() -> events.contains("game:" + game.getUrl()));
        assertEquals(1, bobApi.getBattleDetail(battleId).blockingGet().getBattleRoundItems().size());
    }

    /**
     * The detail screen's navigator records only rounds and errors, into the same events list as
     * the others.
     */
    private class DetailRecorder implements BattleDetailView {
        public void showName(String name) { }
        public void showRound(int round) { events.add("round:" + round); }
        public void showMessage(String message) { }
        public void showTitle(String title) { }
        public void showRounds(List<? extends BattleGameItem> rounds) { }
        public void setRefreshing(boolean refreshing) { }
        public void showCountdown(long time) { }
        public void showLoading() { }
        public void hideLoading() { }
        public void showError(Throwable error) { events.add(error(error)); }
        public void onComplete() { }
    }
}
