/*
 * Builds the dashboard presenter with HomeModule's factories over one player's client and attaches
 * a recording HomeView that turns each call into a string in seen. Rx computation work runs on
 * FastScheduler and main-thread work runs in place, so the tests wait by polling seen on the test
 * thread instead of idling a looper. Another player signed in through play starts a show, and the
 * tests check whether the presenter joins it and opens its panel, lists it as finished, keeps
 * retrying while the server is down, or logs out an unregistered client. Actions sent through
 * ActionManager are collected into actions.
 */
package game.trivia.android.ui.home.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import org.robolectric.RuntimeEnvironment;
import game.trivia.android.action.Action;
import game.trivia.android.action.ActionManager;
import game.trivia.android.action.ActionType;
import game.trivia.android.component.ApiProvider;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.constants.ShowCasePreferences;
import game.trivia.android.data.remote.GameApiClient;
import game.trivia.android.data.remote.GameConfigFetcher;
import game.trivia.android.data.remote.SocketConnection;
import game.trivia.android.log.LogLevel2;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.models.core.GameInfo;
import game.trivia.android.network.api.models.core.Profile;
import game.trivia.android.server.GameServer;
import game.trivia.android.server.Players;
import game.trivia.android.ui.home.model.HomeItem;
import game.trivia.android.ui.words.GameConfig;
import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.net.InetAddress;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard presenter as HomeModule and its factories join it, against the stand-in server.
 * Rx delays run a hundred times faster (the 8 s retries and list polls take 80 ms) and the main
 * thread is the calling thread. Shows come on board only when a player starts them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {
    private GameServer server;
    private GameTimerPresenter presenter;
    private int port;
    /**
     * Filled from presenter callbacks that may run on scheduler threads while await reads it.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private final List<Action> actions = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        // These properties are set before any GameServer is created in start.
        System.setProperty("gameserver.onboard", "0");
        // Every computation scheduler is wrapped, so the presenter's delays run at a hundredth of
        // their length.
        RxJavaPlugins.setComputationSchedulerHandler(FastScheduler::new);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Logout and similar actions are recorded here instead of being handled.
        ActionManager.Companion.getInstance().setListener(action -> { actions.add(action); return kotlin.Unit.INSTANCE; });
    }

    @After
    public void tearDown() throws Exception {
        // The presenter is released before the server stops, so its polling does not keep hitting
        // a closed server.
        if (presenter != null) presenter.release();
        try {
            server.stop();
        } catch (IOException e) {
            // an exchange of the released presenter still open: the server is closed all the same
        }
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        ActionManager.Companion.getInstance().setListener(null);
        System.clearProperty("gameserver.onboard");
    }

    @Test
    public void aShowThatStartsWhileTheListPollsIsJoinedAndOpensTheScreenOfItsType() throws Exception {
        // A step of 2000 is passed to the server through gameserver.step; the finished-show test
        // uses 20.
        start(2000);
        load(signIn("home"));
        await(() -> seen.contains("loginPrompt") && seen.contains("profile:home"));
        // Nothing opens while no show is running.
        assertFalse(seen.stream().anyMatch(e -> e.startsWith("open:")));

        GameInfo show = play("rival");
        await(() -> seen.stream().anyMatch(e -> e.startsWith("open:")));
        assertTrue(seen.contains("battle:" + show.getGameId()));
        // A game of type 10 must open the trivia panel and any other type the words panel, each
        // carrying the show's game id.
        assertEquals("open:" + (show.getType() == 10 ? "trivia" : "words") + ":" + show.getGameId(),
                seen.stream().filter(e -> e.startsWith("open:")).findFirst().get());
    }

    @Test
    public void aFinishedShowIsListedAmongTheFinishedAndNotJoined() throws Exception {
        start(20);
        GameInfo show = play("rival");
        GameApiClient rival = new GameApiClient(signIn("watcher"));
        // A third player polls the list until the show started by rival appears with state 20.
        await(() -> rival.getAvailableGames().blockingGet().getGames().stream()
                .anyMatch(g -> g.getGameId() == show.getGameId() && g.getState() == 20));

        load(signIn("home"));
        await(() -> seen.contains("sections:50=" + show.getGameId()));
        long shown = polls();
        // Three more full list polls after the show appeared, and still nothing is joined or
        // opened.
        await(() -> polls() >= shown + 3);      // three more polls of the list
        assertFalse(seen.stream().anyMatch(e -> e.startsWith("open:") || e.startsWith("battle:")));
    }

    @Test
    public void aFailedLoadIsRetriedSilentlyUntilTheServerAnswers() throws Exception {
        start(2000);
        NetworkService home = signIn("home");
        // The server is stopped before loading, so the first requests fail with a refused
        // connection.
        server.stop();
        load(home);
        Thread.sleep(300);                      // a few retries, 80 ms apart, all refused
        MockWebServer again = new MockWebServer();
        // The same GameServer object answers again, through a MockWebServer on the same port, and
        // the retries must then reach a profile without showing an error.
        again.setDispatcher(server);
        again.start(InetAddress.getByName("127.0.0.1"), port);
        try {
            await(() -> seen.contains("profile:home"));
            assertFalse(seen.contains("generalError"));
        } finally {
            again.shutdown();
        }
    }

    @Test
    public void anUnauthorisedLoadLogsOutAndAClaimedRewardLeavesTheList() throws Exception {
        start(2000);
        NetworkService stranger = new ApiProvider().createApiClient("");
        // This client fetches the configuration but never signs up.
        new GameConfigFetcher(stranger, LogLevel2.DISABLE).getConfigurationSettings().blockingGet();
        load(stranger);
        // The load without an account must end in a HOME_LOG_OUT action.
        await(() -> actions.stream().anyMatch(a -> a.getType() == ActionType.HOME_LOG_OUT));
        // Released before the next load replaces presenter, so the first one stops working.
        presenter.release();

        load(signIn("home"));
        await(() -> seen.stream().anyMatch(e -> e.startsWith("reward:")));
        // The "reward:" prefix is seven characters, so what remains is the reward id.
        String reward = seen.stream().filter(e -> e.startsWith("reward:")).findFirst().get().substring(7);
        // updateTimer is called for that reward with 0 as its second argument, and the view must
        // then be told to remove the same id.
        presenter.updateTimer(Long.parseLong(reward), 0);
        await(() -> seen.contains("removed:" + reward));
    }

    // --- Helpers

    private void start(long step) throws Exception {
        System.setProperty("gameserver.step", String.valueOf(step));
        server = new GameServer();
        // Opening a ServerSocket on port 0 finds a free port, which is closed again at once and
        // then given to the server.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        server.start(port);                     // a fixed port can be bound again after a stop
        System.setProperty("trivia.server.url", server.url());
    }

    /** The presenter as the component builds it, over this player's connection, loading as HomeFragment.onStart does. */
    private void load(NetworkService service) {
        HomeModule module = new HomeModule();
        Context context = RuntimeEnvironment.getApplication();
        HomeRepositoryImpl repository = new HomeRepositoryImpl(HomeNetworkRepositoryFactory.provideRepository(module, service),
                HomeNetworkApiFactory.provideApiService(module, service));
        presenter = HomeNetworkProvidesFactory.provideNetworkItem(module, new HomePresenterImpl(
                HomeNetworkDataSourceFactory.provideNetworkDataSource(module, repository),
                new SessionPreferences(context), new ShowCasePreferences(context)));
        // The view is attached before finishGame so that the first results already have a view to
        // go to.
        presenter.attachView(new View());
        presenter.finishGame();
    }

    private NetworkService signIn(String name) {
        NetworkService service = new ApiProvider().createApiClient("");
        // The configuration is fetched before sign-up, as on the client that is never signed up.
        new GameConfigFetcher(service, LogLevel2.DISABLE).getConfigurationSettings().blockingGet();
        // The phone number is built from the name, so each distinct name gets its own account.
        Players.signUp(server, service, "+1555" + name, name, null);
        return service;
    }

    /** Another player joins the first listed show and starts it. */
    private GameInfo play(String name) throws Exception {
        NetworkService service = signIn(name);
        GameApiClient core = new GameApiClient(service);
        // The first show in the list is the one joined and started.
        GameInfo show = core.getAvailableGames().blockingGet().getGames().get(0);
        core.joinGame(show.getGameId()).blockingGet();
        SocketConnection socket = new SocketConnection(service);
        Thread.sleep(300);                      // the connection subscribes on a scheduler thread
        socket.start();
        return show;
    }

    private long polls() {
        // Counts one entry per showInstances call: "sections:3" matches the pattern, while a
        // per-item entry such as "sections:50=7" does not, because of the "=".
        return seen.stream().filter(e -> e.matches("sections:\\d+")).count();
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // Waits up to 30 s and prints everything the view saw if it times out.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; the view saw " + seen);
            Thread.sleep(20);
        }
    }

    private class View implements HomeView {
        @Override public void showProfile(Profile profile) {
            seen.add("profile:" + profile.getUsername());
            // Each reward on the profile is recorded so that a test can claim it later.
            profile.getRewards().forEach(r -> seen.add("reward:" + r.getId()));
        }
        @Override public void showInstances(List<HomeItem> items) {
            for (HomeItem item : items)
                for (Object o : item.getSectionItems())
                    if (o instanceof GameInfo) seen.add("sections:" + item.getSectionViewType() + "=" + ((GameInfo) o).getGameId());
            // Written after the per-item entries, so a poll counted by polls has already reported
            // its items.
            seen.add("sections:" + items.size());
        }
        @Override public void showBattle(GameInfo game) { seen.add("battle:" + game.getGameId()); }
        @Override public void showLoginPrompt() { seen.add("loginPrompt"); }
        @Override public void showTriviaPanel(GameConfig config) { seen.add("open:trivia:" + config.getGameId()); }
        @Override public void showWordsPanel(GameConfig config) { seen.add("open:words:" + config.getGameId()); }
        @Override public void removeBattle(long id) { seen.add("removed:" + id); }
        @Override public void showGeneralError() { seen.add("generalError"); }
        @Override public void showMessage(String message) { seen.add("message:" + message); }
        @Override public boolean isOffline() { return seen.stream().anyMatch(e -> e.startsWith("open:")); }
        @Override public boolean isLoading() { return false; }
        @Override public void showEmptyState() { }
        @Override public void showRefreshing() { }
        @Override public void hideRefreshing() { }
        @Override public void showProgress() { }
        @Override public void hideProgress() { }
    }

    /** The computation scheduler with every delay a hundred times shorter. */
    private static final class FastScheduler extends Scheduler {
        private final Scheduler real;

        FastScheduler(Scheduler real) { this.real = real; }

        @Override
        public Worker createWorker() {
            Worker worker = real.createWorker();
            return new Worker() {
                @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    // The delay is converted to nanoseconds before it is divided, so delays given
                    // in seconds or milliseconds lose no precision.
                    return worker.schedule(run, unit.toNanos(delay) / 100, TimeUnit.NANOSECONDS);
                }
                @Override public void dispose() { worker.dispose(); }
                @Override public boolean isDisposed() { return worker.isDisposed(); }
            };
        }
    }
}
