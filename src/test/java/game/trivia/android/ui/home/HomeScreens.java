/*
 * Shared setup for the home-screen tests: start runs a GameServer on a free port, publishes its
 * URL, signs up one player and fills SessionPreferences with that player's username, phone, a user
 * id of 1 and the balance read back from the server. show puts a fragment into a Host activity
 * whose supportFragmentInjector returns whatever injector the test handed in, so each test wires
 * the fragment's dependencies itself. await lets replies that are posted to the main looper be
 * delivered while a test waits for them.
 */
package game.trivia.android.ui.home;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.oblaza.trivia.R;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;
import game.trivia.android.audio.SoundPlayer;
import game.trivia.android.component.ApiProvider;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.data.remote.GameApiClient;
import game.trivia.android.i.base.BaseToastActivity;
import game.trivia.android.network.NetworkService;
import game.trivia.android.network.api.CoreApi;
import game.trivia.android.server.GameServer;
import game.trivia.android.server.Players;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in player on the stand-in game server (trivia.server.url), and a host activity whose
 * fragments are injected the way the component injects them (the test hands the injector).
 */
public final class HomeScreens {
    public final GameServer server = new GameServer();
    public NetworkService service;
    public CoreApi api;
    public SessionPreferences session;

    public void start(String phone, String username) throws IOException {
        server.start(0);
        System.setProperty("trivia.server.url", server.url());
        service = signUp(phone, username);
        // All later profile and cash-out calls go through this CoreApi on the signed-up player's
        // client.
        api = new GameApiClient(service);
        // As TriviaApplication does on start.
        SoundPlayer.SoundEffects.init(RuntimeEnvironment.getApplication(), true);
        session = new SessionPreferences(RuntimeEnvironment.getApplication());
        session.saveUsername(username);
        session.savePhoneNumber(phone);
        session.setUserId(1L);
        // The stored balance is the one the server reports right after sign-up, so the session and
        // the server start out in agreement.
        session.saveBalance(api.getProfile().blockingGet().getBalance());
    }

    public NetworkService signUp(String phone, String username) {
        NetworkService signedUp = new ApiProvider().createApiClient("");
        Players.signUp(server, signedUp, phone, username, null);
        return signedUp;
    }

    public void stop() throws IOException {
        System.clearProperty("trivia.server.url");
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies come back on it). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // The looper is idled before each check, so a reply that is already queued counts on
            // the first pass; the test fails after 10 s.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    public static Host show(Fragment fragment, AndroidInjector<Fragment> injector) {
        // The injector is stored before the activity exists, because Host hands it out from
        // supportFragmentInjector when the fragment is attached.
        Host.injector = injector;
        Host host = Robolectric.setupActivity(Host.class);
        // commitNow adds the fragment at once, so its view can be read as soon as show returns.
        host.getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commitNow();
        return host;
    }

    public static class Host extends BaseToastActivity implements HasSupportFragmentInjector {
        /**
         * Static and shared by every Host instance: the most recent show call decides which
         * injector is used.
         */
        static AndroidInjector<Fragment> injector;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // The fragment container is created in code and given R.id.container, the id that show
            // adds the fragment to.
            container.setId(R.id.container);
            setContentView(container);
        }

        @Override
        public AndroidInjector<Fragment> supportFragmentInjector() {
            return injector;
        }
    }
}
