/*
 * Checks the REST clients over real HTTP. Each test builds one NetworkService per player, drives
 * sign-up, profile, store, cash-out and battle calls with blocking waits, and checks either the
 * returned values or the status code in the ServerException of a failed call. newService can only
 * work after setUp has started the server, because it writes the server's URL into the property
 * that ApiProvider reads; tearDown clears the property and stops the server. The server's
 * loginCode, markPaid and lastHost helpers read or set state that the client cannot reach.
 */
package game.trivia.android.data.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import game.trivia.android.component.ApiProvider;
import game.trivia.android.log.LogLevel2;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.ServerException;
import game.trivia.android.network.api.data.auth.Verification;
import game.trivia.android.network.api.data.battle.BattleDetailResponse;
import game.trivia.android.network.api.data.battle.BattleLeaderBoardResponse;
import game.trivia.android.network.api.data.battle.BattleProfile;
import game.trivia.android.network.api.models.core.AppUpdate;
import game.trivia.android.network.api.models.core.AvailableGames;
import game.trivia.android.network.api.models.core.LeaderBoard;
import game.trivia.android.network.api.models.core.MiniGameInstance;
import game.trivia.android.network.api.models.core.PaymentMethod;
import game.trivia.android.network.api.models.core.Prize;
import game.trivia.android.network.api.models.core.Profile;
import game.trivia.android.server.GameServer;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data/remote clients over the NetworkService that component/ApiProvider builds, pointed at
 * the stand-in game server on loopback through the trivia.server.url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteApiTest {
    /**
     * One server per test instance, started in setUp on a system-chosen port.
     */
    private final GameServer server = new GameServer();

    @Before
    public void setUp() throws Exception {
        server.start(0);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("trivia.server.url");
        server.stop();
    }

    private NetworkService newService() {
        // Set on every call, so each service is built against the running server.
        System.setProperty("trivia.server.url", server.url());
        return new ApiProvider().createApiClient("");
    }

    /**
     * Full sign-up: request a code, read it from the server, log in as a new account and then pick
     * a username and optional referrer.
     */
    private Verification signUp(NetworkService service, String phone, String username, String referrer) {
        AuthApiClient auth = new AuthApiClient(service);
        auth.requestLoginCode(phone).blockingGet();
        assertFalse(auth.login(server.loginCode(phone)).blockingGet().isRegistered());
        return auth.authenticate(username, referrer).blockingGet();
    }

    private static ServerException failure(Single<?> call) {
        // A Single's success value does not matter here; only whether it fails.
        return failure(call.ignoreElement());
    }

    private static ServerException failure(Completable call) {
        try {
            // A failing call is expected to surface as a RuntimeException whose cause is the
            // ServerException; a call that succeeds falls through to fail.
            call.blockingAwait();
        } catch (RuntimeException e) {
            return (ServerException) e.getCause();
        }
        // fail throws, so the return below is never reached.
        fail("no error");
        return null;
    }

    @Test
    public void signsUpAndLogsIn() {
        NetworkService service = newService();
        AuthApiClient auth = new AuthApiClient(service);
        auth.requestLoginCode("+4915100000001").blockingGet();
        ServerException wrong = failure(auth.login("wrong"));
        assertEquals(400, wrong.getStatusCode());
        assertEquals("Wrong code", wrong.getDescription());
        // The code from the server works where "wrong" did not, and the phone is not yet
        // registered.
        assertFalse(auth.login(server.loginCode("+4915100000001")).blockingGet().isRegistered());
        Verification alice = auth.authenticate("alice", null).blockingGet();
        assertTrue(alice.getUserId() > 0);

        NetworkService other = newService();
        // The chain reaches authenticate, which rejects the unknown referrer "nobody" with 404.
        assertEquals(404, failure(new AuthApiClient(other).requestLoginCode("+4915100000002")
                .flatMap(t -> new AuthApiClient(other).login(server.loginCode("+4915100000002")))
                .flatMap(v -> new AuthApiClient(other).authenticate("bob", "nobody"))).getStatusCode());
        // With an existing referrer the same sign-up goes through.
        assertEquals("bob", new AuthApiClient(other).authenticate("bob", "alice").blockingGet().getKey());
        // The referrer's reward shows on her dashboard.
        assertEquals(2, new GameApiClient(service).getProfile().blockingGet().getRewards().size());

        // A new client logging in with the same phone finds the account registered under the same
        // user id.
        NetworkService again = newService();
        new AuthApiClient(again).requestLoginCode("+4915100000001").blockingGet();
        Verification back = new AuthApiClient(again).login(server.loginCode("+4915100000001")).blockingGet();
        assertTrue(back.isRegistered());
        assertEquals(alice.getUserId(), back.getUserId());

        // No session, and a session ended by logout: 401.
        assertEquals(401, failure(new GameApiClient(newService()).getProfile()).getStatusCode());
        new GameApiClient(again).logout().blockingAwait();
        assertEquals(401, failure(new GameApiClient(again).getProfile()).getStatusCode());
    }

    @Test
    public void configReplacesEndpointsAndReportsUpdate() {
        NetworkService service = newService();
        AppUpdate update = new GameConfigFetcher(service, LogLevel2.DISABLE).getConfigurationSettings().blockingGet();
        assertTrue(update.isAvailable());
        assertFalse(update.isMandatory());
        assertEquals("1.410", update.getLatestVersion());
        // The config request goes to the loopback address that the URL property names.
        assertTrue(server.lastHost().startsWith("127.0.0.1:"));
        new AuthApiClient(service).requestLoginCode("+4915100000003").blockingGet();
        // Later requests use the host the config returned, which shows the endpoints were
        // replaced.
        assertTrue(server.lastHost().startsWith("localhost:"));
    }

    @Test
    public void homeStoreAndCashOut() {
        NetworkService service = newService();
        // carol is signed up on a separate client only so she can be named as referrer at the end.
        signUp(newService(), "+4915100000004", "carol", null);
        signUp(service, "+4915100000005", "dave", null);
        GameApiClient api = new GameApiClient(service);

        Profile profile = api.getProfile().blockingGet();
        assertEquals("dave", profile.getUsername());
        assertEquals("+4915100000005", profile.getPhone());
        // claimReward returns the whole balance list, whose second entry holds the 1000 granted.
        List<Prize> balance = api.claimReward(profile.getRewards().get(0).getId()).blockingGet();
        assertEquals(1000, balance.get(1).getValue());
        // A reward can be claimed only once.
        assertEquals(404, failure(api.claimReward(profile.getRewards().get(0).getId())).getStatusCode());

        LeaderBoard board = api.getLeaderBoard(true).blockingGet();
        assertEquals("dave", board.getBoard().get(0).getUsername());
        assertEquals(1000, board.getSelf().getPrize());
        AvailableGames games = api.getAvailableGames().blockingGet();
        assertEquals(3, games.getGames().size());
        assertEquals(1, api.joinGame(games.getGames().get(0).getGameId()).blockingGet().getPlayerState());
        List<MiniGameInstance> miniGames = api.getAvailableMiniGame().blockingGet().getMiniGameInstances();
        assertEquals("Snake", miniGames.get(0).getTitle());
        assertTrue(miniGames.get(0).isPromoted());   // locked: not enough coins

        assertEquals("coins_100", api.getPurchaseItems().blockingGet().get(0).getSku());
        // Before the server marks the order paid, validation adds nothing to the balance.
        api.validateInAppPurchase("store", "coins_100", "order-1").blockingGet();
        assertEquals(0, api.getProfile().blockingGet().getBalance().get(0).getValue());
        server.markPaid("order-1");
        // Two validations of the same paid order leave 100, not 200, so an order is credited once.
        api.validateInAppPurchase("store", "coins_100", "order-1").blockingGet();
        api.validateInAppPurchase("store", "coins_100", "order-1").blockingGet();
        assertEquals(100, api.getProfile().blockingGet().getBalance().get(0).getValue());

        // This number differs from the accepted one below only in its last digit and is rejected
        // with 400.
        assertEquals(400, failure(api.validatePaymentInfo(1, "DE89 3704 0044 0532 0130 01")).getStatusCode());
        PaymentMethod method = api.validatePaymentInfo(1, "DE89 3704 0044 0532 0130 00").blockingGet();
        // The bank id comes back with the spaces removed.
        assertEquals("DE89370400440532013000", method.getBankId());
        // Cash-out fails with 409 until the payment method is confirmed.
        assertEquals(409, failure(api.cashout(method.getIdentifier())).getStatusCode());
        api.confirmPaymentInfo(method.getIdentifier()).blockingAwait();
        assertEquals(0, (long) api.cashout(method.getIdentifier()).blockingGet());

        assertEquals(404, failure(api.setReferrer("nobody")).getStatusCode());
        assertEquals(100, (long) api.setReferrer("carol").blockingGet());   // the player's coin balance
        assertEquals("carol", api.getProfile().blockingGet().getReferrer());
    }

    @Test
    public void battles() {
        NetworkService aliceService = newService(), bobService = newService();
        long aliceId = signUp(aliceService, "+4915100000006", "alice", null).getUserId();
        signUp(bobService, "+4915100000007", "bob", null);
        RemoteApiService alice = new RemoteApiService(aliceService), bob = new RemoteApiService(bobService);

        // The lower-case name is found by an upper-case query.
        assertEquals(aliceId, bob.searchUsers("ALI").blockingGet().get(0).getUserId());
        // 999 matches no user, so the invitation fails with 404.
        assertEquals(404, failure(bob.joinBattle(999)).getStatusCode());
        long invited = bob.joinBattle(aliceId).blockingGet().getBattleId();
        BattleProfile profile = alice.getBattleProfile().blockingGet();
        assertEquals(6, profile.getBattleProfileItems().get(0).getBattleState());
        alice.setReady(invited, true).blockingAwait();
        // alice is ready but the first round's answer belongs to bob, so hers is refused with 409.
        assertEquals(409, failure(alice.sendAnswer(invited, 1)).getStatusCode());
        // Turns alternate bob, alice, bob, with answers 1, 2 and 3.
        for (int round = 0; round < 3; round++)
            (round % 2 == 0 ? bob : alice).sendAnswer(invited, round + 1).blockingAwait();
        BattleDetailResponse done = alice.getBattleDetail(invited).blockingGet();
        assertEquals(3, done.getBattleRoundItems().size());
        assertEquals(2, done.getFinalResult().size());
        // Any of these three end states passes, so the test does not depend on which answers
        // score.
        assertTrue(done.getBattleState() == 7 || done.getBattleState() == 9 || done.getBattleState() == 11);

        long rematch = bob.joinBattle(aliceId).blockingGet().getBattleId();
        // A false ready declines the rematch, which ends with state 4 and the rematched flag set.
        alice.setReady(rematch, false).blockingAwait();
        BattleDetailResponse declined = bob.getBattleDetail(rematch).blockingGet();
        assertEquals(4, declined.getBattleState());
        assertTrue(declined.isRematched());

        BattleLeaderBoardResponse board = alice.getLeaderboard().blockingGet();
        assertEquals(2, board.getWinnerItems().size());
        assertEquals("alice", board.getSelfItem().getUsername());

        // Both players see the same active battle, whose state is 1 before anyone cancels.
        long call = alice.getActiveBattle().blockingGet().getBattleId();
        assertEquals(call, bob.getActiveBattle().blockingGet().getBattleId());
        assertEquals(1, bob.getBattleDetail(call).blockingGet().getBattleState());
        alice.cancelBattle(call).blockingAwait();
        assertEquals(4, bob.getBattleDetail(call).blockingGet().getBattleState());
        // Once one side has cancelled, the other cannot cancel again.
        assertEquals(409, failure(bob.cancelBattle(call)).getStatusCode());
    }
}
