/*
 * Checks the game club presenter's running and finished lists, and its reaction to an unauthorised
 * load. Each test gets a fresh GameServer, and Rx main-thread work runs on the calling thread. The
 * action types from ActionManager and everything the attached view receives all land in one queue,
 * so each assertion just polls that queue. Players are created through signIn, which fetches
 * configuration and then signs up. presenter() builds a new presenter per call and attaches the
 * recording view before it is used.
 */
package game.trivia.android.ui.home.gameclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import game.trivia.android.action.ActionManager;
import game.trivia.android.action.ActionType;
import game.trivia.android.component.ApiProvider;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.data.remote.GameApiClient;
import game.trivia.android.data.remote.GameConfigFetcher;
import game.trivia.android.log.LogLevel2;
import game.trivia.android.network.NetworkService;
import game.trivia.android.server.GameServer;
import game.trivia.android.server.Players;
import game.trivia.android.ui.home.dashboard.HomeModule;
import game.trivia.android.ui.home.dashboard.HomeNetworkRepositoryFactory;
import game.trivia.android.ui.home.model.CountDownModel;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The game club's presenter as PresenterModule and its factories join it, against the stand-in
 * server, whose mini-games all run until the top of the hour and stand promoted for a player
 * short of their fee.
 */
@RunWith(RobolectricTestRunner.class)
public class GameClubPresenterTest {
    /**
     * Started in setUp and stopped in tearDown, so no server state carries over between tests.
     */
    private GameServer server;
    /**
     * Holds action types, mini-game lists, the "generalError" marker and messages in arrival
     * order. A poll returns whichever arrives first, so games() checks that it got a List.
     */
    private final BlockingQueue<Object> seen = new LinkedBlockingQueue<>();

    @Before
    public void setUp() throws Exception {
        server = new GameServer();
        server.start(0);
        System.setProperty("trivia.server.url", server.url());
        // With a trampoline in place of the Android main-thread scheduler, results the presenter
        // observes on the main thread are delivered synchronously. reset() in tearDown restores
        // the default for other tests.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // The listener is a Kotlin function type, so it must return Unit; it records only the
        // action's type.
        ActionManager.Companion.getInstance().setListener(action -> { seen.add(action.getType()); return kotlin.Unit.INSTANCE; });
    }

    @After
    public void tearDown() throws Exception {
        RxAndroidPlugins.reset();
        // ActionManager is a singleton, so the listener is cleared to stop later tests writing
        // into this test's queue.
        ActionManager.Companion.getInstance().setListener(null);
        server.stop();
    }

    @Test
    public void theRunningListHoldsTheRunningGamesNotPromotedAndTheFinishedListNone() throws Exception {
        NetworkService ann = signIn("annie", null);
        signIn("bobby", "annie");                           // ann's referral brings her 50 coins
        GameApiClient core = new GameApiClient(ann);
        // Every pending reward is claimed so the referral coins are in the balance before the
        // lists are loaded.
        core.getProfile().blockingGet().getRewards().forEach(r -> core.claimReward(r.getId()).blockingGet());

        assertEquals(2, games(ann, true).size());            // both fees (20, 50) within her coins
        assertTrue(games(ann, false).isEmpty());
        assertTrue(games(signIn("carol", null), true).isEmpty());   // no coins: both promoted
    }

    @Test
    public void anUnauthorisedLoadLogsOut() throws Exception {
        // This client fetches configuration but never signs up, so the server knows no account for
        // it, and the load is expected to end in a logout action.
        NetworkService stranger = new ApiProvider().createApiClient("");
        new GameConfigFetcher(stranger, LogLevel2.DISABLE).getConfigurationSettings().blockingGet();
        presenter(stranger).showLoading(true);
        // poll returns null after 15 seconds with nothing queued, which fails this assertion
        // instead of hanging.
        assertEquals(ActionType.HOME_LOG_OUT, seen.poll(15, TimeUnit.SECONDS));
    }

    @SuppressWarnings("unchecked")
    private List<CountDownModel> games(NetworkService service, boolean running) throws InterruptedException {
        presenter(service).showLoading(running);
        Object next = seen.poll(15, TimeUnit.SECONDS);
        assertTrue(String.valueOf(next), next instanceof List);
        return (List<CountDownModel>) next;
    }

    /**
     * Each call builds the module, a HomePresenter over session preferences and the mini-game
     * repository, and a new view. The progress callbacks are ignored so they never enter the
     * queue.
     */
    private MiniGamePresenter presenter(NetworkService service) {
        PresenterModule module = new PresenterModule();
        MiniGamePresenter presenter = HomeProfileFactory.provideProfile(module, new HomePresenter(
                new SessionPreferences(RuntimeEnvironment.getApplication()),
                HomeProfileSecondFactory.provideProfileSecond(module,
                        new ApiMiniGameRepository(HomeNetworkRepositoryFactory.provideRepository(new HomeModule(), service)))));
        presenter.attachView(new MiniGameListView() {
            @Override public void showMiniGames(List<CountDownModel> games) { seen.add(games); }
            @Override public void showGeneralError() { seen.add("generalError"); }
            @Override public void showMessage(String message) { seen.add(message); }
            @Override public void showProgress() { }
            @Override public void hideProgress() { }
        });
        return presenter;
    }

    /**
     * Configuration is fetched before signing up on the same client. The phone number is "+1555"
     * plus the name, so "annie" becomes "+1555annie". A null inviteCode means no referrer, and the
     * returned client makes that player's later calls.
     */
    private NetworkService signIn(String name, String inviteCode) {
        NetworkService service = new ApiProvider().createApiClient("");
        new GameConfigFetcher(service, LogLevel2.DISABLE).getConfigurationSettings().blockingGet();
        Players.signUp(server, service, "+1555" + name, name, inviteCode);
        return service;
    }
}
