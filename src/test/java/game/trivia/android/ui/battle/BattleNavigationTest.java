/*
 * Runs the battle flow of BattleActivity under Robolectric. A custom Application wires the
 * activity and five battle fragments by hand through their members injectors, modules and provider
 * factories. The test starts a GameServer, publishes its URL as a system property, signs up two
 * players, saves the first one's session and launches the activity. It then walks home,
 * leaderboard, friend invite, battle detail and game selection, with the second player acting
 * through his own API client. It ends by navigating up until the activity finishes. waitFor and
 * shown idle the main looper, so posted UI work runs between steps.
 */
package game.trivia.android.ui.battle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.oblaza.trivia.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;

import game.trivia.android.audio.SoundPlayer;
import game.trivia.android.component.ApiProvider;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.data.remote.RemoteApiService;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.data.battle.BattleGameItem;
import game.trivia.android.server.GameServer;
import game.trivia.android.server.Players;
import game.trivia.android.ui.battle.battleactivity.BattleActivity;
import game.trivia.android.ui.battle.battleactivity.BattleActivityMembersInjector;
import game.trivia.android.ui.battle.battleactivity.BattleActivityViewModelFactory;
import game.trivia.android.ui.battle.battleactivity.BattleModule;
import game.trivia.android.ui.battle.battleactivity.BattleViewModelFactory;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailFragment;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailFragmentMembersInjector;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModule;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModuleApiFactory;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModuleNavDirectionsFactory;
import game.trivia.android.ui.battle.battledetailfragment.BattleDetailModuleViewModelFactory;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeFragment;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeFragmentMembersInjector;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModule;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModuleApiFactory;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModuleNavDirectionsFactory;
import game.trivia.android.ui.battle.battlehomefragment.BattleHomeModuleViewModelFactory;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyFragment;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyFragmentInjector;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyModule;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyProvideAdapterFactory;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyProvideApiFactory;
import game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyProvideViewModelFactory;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardFragment;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardFragmentInjector;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardModule;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardProvideAdapterFactory;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardProvideApiFactory;
import game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardProvideViewModelFactory;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameFragment;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameFragmentInjector;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameModule;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameProvideAdapterFactory;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameProvideApiFactory;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameProvideViewModelFactory;
import game.trivia.android.ui.home.webview.WebGameActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The battle screens under BattleActivity, injected through the battle injectors, modules and
 * factories as the component joins them, moving through the battle navigation graph against the
 * stand-in game server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BattleNavigationTest.App.class)
public class BattleNavigationTest {

    /** Stands in for the app's start: injects the battle activity and its fragments. */
    public static class App extends Application implements HasActivityInjector {
        /**
         * Both fields are read whenever a fragment injector runs, so the test must set service and
         * session before the activity is built.
         */
        NetworkService service;
        SessionPreferences session;

        @Override
        public void onCreate() {
            super.onCreate();
            SoundPlayer.SoundEffects.init(this, false);
        }

        @Override
        public AndroidInjector<Activity> activityInjector() {
            // Each activity injection casts to BattleActivity, so this application can host only
            // that activity. It hands the activity a freshly built fragment injector and a view
            // model factory from one BattleModule.
            return activity -> {
                BattleModule module = new BattleModule();
                BattleActivityMembersInjector.injectFragmentInjector((BattleActivity) activity, fragmentInjector());
                BattleActivityMembersInjector.injectViewModelFactory((BattleActivity) activity,
                        BattleActivityViewModelFactory.provideViewModelFactory(module, BattleViewModelFactory.provideBattleViewModel(module)));
            };
        }

        private <T extends Fragment> void put(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map, Class<T> type, AndroidInjector<T> injector) {
            // The provider ignores the fragment instance and always returns the same injector, so
            // every fragment of that class is injected by one lambda.
            map.put(type, () -> (AndroidInjector.Factory<T>) instance -> injector);
        }

        /**
         * Builds a new map on each call, keyed by fragment class. A fragment whose class has no
         * entry here gets no injector, and the dispatching injector throws for it.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
            put(map, BattleHomeFragment.class, f -> {
                BattleHomeModule m = new BattleHomeModule();
                // The home view model takes its API from the shared service; each of the three
                // adapters gets its own provideNavAction call on the same module.
                BattleHomeFragmentMembersInjector.injectViewModel(f, BattleHomeModuleViewModelFactory.provideBattleHomeViewModel(m, BattleHomeModuleApiFactory.provideGameApi(m, service)));
                BattleHomeFragmentMembersInjector.injectOpponentBattleAdapter(f, BattleHomeModuleNavDirectionsFactory.provideNavAction(m));
                BattleHomeFragmentMembersInjector.injectSelfBattleAdapter(f, BattleHomeModuleNavDirectionsFactory.provideNavAction(m));
                BattleHomeFragmentMembersInjector.injectHistoryAdapter(f, BattleHomeModuleNavDirectionsFactory.provideNavAction(m));
                BattleHomeFragmentMembersInjector.injectUserSession(f, session);
            });
            put(map, BattleFriendlyFragment.class, f -> {
                BattleFriendlyModule m = new BattleFriendlyModule();
                BattleFriendlyFragmentInjector.injectViewModel(f, BattleFriendlyProvideViewModelFactory.provideViewModel(m, BattleFriendlyProvideApiFactory.provideBattleApi(m, service)));
                BattleFriendlyFragmentInjector.injectAdapter(f, BattleFriendlyProvideAdapterFactory.provideSearchAdapter(m));
            });
            put(map, BattleLeaderBoardFragment.class, f -> {
                BattleLeaderBoardModule m = new BattleLeaderBoardModule();
                // Unlike home, the leaderboard and detail view models also take the session, which
                // holds the saved username and session id.
                BattleLeaderBoardFragmentInjector.injectViewModel(f, BattleLeaderBoardProvideViewModelFactory.provideBattleLeaderBoardViewModel(m, BattleLeaderBoardProvideApiFactory.provideBattleApi(m, service), session));
                BattleLeaderBoardFragmentInjector.injectAdapter(f, BattleLeaderBoardProvideAdapterFactory.provideBattleLeaderBoardAdapter(m));
            });
            put(map, BattleDetailFragment.class, f -> {
                BattleDetailModule m = new BattleDetailModule();
                BattleDetailFragmentMembersInjector.injectViewModel(f, BattleDetailModuleViewModelFactory.provideBattleDetailViewModel(m, BattleDetailModuleApiFactory.provideGameApi(m, service), session));
                BattleDetailFragmentMembersInjector.injectNavAction(f, BattleDetailModuleNavDirectionsFactory.provideNavAction(m));
            });
            put(map, BattleSelectGameFragment.class, f -> {
                BattleSelectGameModule m = new BattleSelectGameModule();
                BattleSelectGameFragmentInjector.injectViewModel(f, BattleSelectGameProvideViewModelFactory.provideViewModel(m, BattleSelectGameProvideApiFactory.provideBattleApi(m, service)));
                // Each of the three adapter fields gets its own provideSlotAdapter call; the user
                // manager is the same session the other fragments use.
                BattleSelectGameFragmentInjector.injectAdapter(f, BattleSelectGameProvideAdapterFactory.provideSlotAdapter(m));
                BattleSelectGameFragmentInjector.injectFirstAdapter(f, BattleSelectGameProvideAdapterFactory.provideSlotAdapter(m));
                BattleSelectGameFragmentInjector.injectSecondAdapter(f, BattleSelectGameProvideAdapterFactory.provideSlotAdapter(m));
                BattleSelectGameFragmentInjector.injectUserManager(f, session);
            });
            // The empty second map leaves the class-keyed map as the only source of injectors.
            return DispatchingAndroidInjector_Factory.newInstance(map, Collections.emptyMap());
        }
    }

    private final GameServer server = new GameServer();
    private BattleActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server's URL is set as trivia.server.url before any API client is created in the
        // test, and cleared in tearDown so it does not carry into later tests.
        server.start(0);
        System.setProperty("trivia.server.url", server.url());
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("trivia.server.url");
        server.stop();
    }

    private NetworkService signUp(String phone, String username) {
        // Each sign-up gets its own API client object; Players.signUp registers the player against
        // this server through it, with no referrer.
        NetworkService service = new ApiProvider().createApiClient("");
        Players.signUp(server, service, phone, username, null);
        return service;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 10 seconds, checking the condition before each round. Each
        // round drains the main looper so LiveData posts and queued UI work can land; past the
        // deadline the assertion fails with timed out.
        for (long end = System.currentTimeMillis() + 10_000; !condition.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The destination the battle navigation host shows. */
    private Fragment shown() {
        // Idles the looper so pending fragment transactions finish. It then finds the navigation
        // host in battle_fragment_container and the destination its child manager holds under that
        // same id.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.battle_fragment_container);
        return host.getChildFragmentManager().findFragmentById(R.id.battle_fragment_container);
    }

    @Test
    public void battleMovesThroughTheNavigationGraph() throws Exception {
        // Robolectric creates the App named in @Config, so its fields can be filled before the
        // activity asks for injection.
        App app = (App) RuntimeEnvironment.getApplication();
        app.service = signUp("+4915100000201", "alice");
        // bob acts through a RemoteApiService of his own, playing the opponent's part without any
        // screen.
        RemoteApiService bob = new RemoteApiService(signUp("+4915100000202", "bob"));
        app.session = new SessionPreferences(app);
        app.session.saveUsername("alice");
        // alice's username and a session id are saved so the screens treat her as the signed-in
        // player.
        app.session.saveSessionId("session-alice");

        ActivityController<BattleActivity> controller = Robolectric.buildActivity(BattleActivity.class);
        // The theme is set on the instance before setup() runs onCreate, so the inflated layout
        // uses the battle theme.
        controller.get().setTheme(R.style.AppTheme_Battle);
        activity = controller.setup().get();
        BattleHomeFragment home = (BattleHomeFragment) shown();
        // Home counts as ready once its self-turns data has a value.
        waitFor(() -> home.createViewModel().getSelfTurnsLive().getValue() != null);

        home.getBinding().textRank.performClick();
        BattleLeaderBoardFragment board = (BattleLeaderBoardFragment) shown();
        waitFor(() -> board.createViewModel().getWinnersData().getValue() != null);
        // alice, just signed up, must appear among the winners the server reports.
        assertTrue(board.createViewModel().getWinnersData().getValue().stream().anyMatch(w -> "alice".equals(w.getUsername())));
        activity.onBackPressed();
        assertTrue(shown() instanceof BattleHomeFragment);

        ((BattleHomeFragment) shown()).getBinding().buttonPlay.performClick();
        BattleFriendlyFragment friendly = (BattleFriendlyFragment) shown();
        // bob's id comes from a user search made with alice's client. Inviting him leads back to
        // home, which the next wait checks.
        long bobId = new RemoteApiService(app.service).searchUsers("bob").blockingGet().get(0).getUserId();
        friendly.onInviteFriend(bobId);
        waitFor(() -> shown() instanceof BattleHomeFragment);

        // bob takes the battle id from the first item of his battle profile and marks himself
        // ready. The detail screen alice then opens must report the battle as ready before its
        // action button is pressed.
        long battleId = bob.getBattleProfile().blockingGet().getBattleProfileItems().get(0).getItemId();
        bob.setReady(battleId, true).blockingAwait();
        ((BattleHomeFragment) shown()).onBattleAction(battleId, 1);
        BattleDetailFragment detail = (BattleDetailFragment) shown();
        waitFor(() -> detail.createViewModel().getReady().get());
        detail.getBinding().actionButton.performClick();
        waitFor(() -> shown() instanceof BattleSelectGameFragment);

        // The game comes from bob's view of the battle's available games. Choosing it returns to
        // detail and starts WebGameActivity, and the battle then has exactly one round.
        BattleGameItem game = bob.getBattleDetail(battleId).blockingGet().getAvailableBattleGames().get(0);
        ((BattleSelectGameFragment) shown()).onItemClicked(game);
        waitFor(() -> shown() instanceof BattleDetailFragment);
        assertEquals(WebGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, bob.getBattleDetail(battleId).blockingGet().getBattleRoundItems().size());

        // The first navigate-up goes from detail back to home. The second has nowhere left in the
        // graph, so it returns false and the activity finishes.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(shown() instanceof BattleHomeFragment);
        assertFalse(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}
