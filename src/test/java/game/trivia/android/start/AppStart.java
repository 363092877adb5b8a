package game.trivia.android.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oblaza.trivia.R;

import game.trivia.android.component.ApiProvider;
import game.trivia.android.constants.SessionPreferences;
import game.trivia.android.data.remote.GameApiClient;
import game.trivia.android.network.api.models.core.Profile;
import game.trivia.android.network.api.data.auth.Verification;
import game.trivia.android.server.GameServer;
import game.trivia.android.server.Players;
import game.trivia.android.ui.dialog.ClaimMiniGameRewardDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app as its host starts it, for the job tests: the stand-in game server on loopback (its
 * release the app's own, 406, so no update is offered), the launcher intent, each started screen
 * built in turn, and a player signed in through the server as registration signs one in.
 */
final class AppStart {
    final GameServer server = new GameServer();
    final Application app = RuntimeEnvironment.getApplication();
    private final Map<Activity, ActivityController<? extends Activity>> built = new HashMap<>();
    private final TimeZone zone;

    AppStart() throws Exception {
        this(TimeZone.getDefault());
    }

    private AppStart(TimeZone zone) throws Exception {
        this.zone = zone;
        server.start(0);
        server.publish(406, 400);
        System.setProperty("trivia.server.url", server.url());
    }

    /**
     * The app with the clock placed at a local hour, so that the show the stand-in lists next (13:00
     * trivia, 17:00 words, 21:00) is the first on board; its timeline runs one step per 2.5 s.
     * stop() puts the clock back.
     */
    static AppStart withClockAt(int localHour) throws Exception {
        TimeZone zone = TimeZone.getDefault();
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:00", (localHour - now.get(Calendar.HOUR_OF_DAY) + 24) % 24)));
        System.setProperty("gameserver.step", "2500");
        System.setProperty("gameserver.onboard", String.valueOf(24 * 3600 * 1000));
        return new AppStart(zone);
    }

    /** Signs a player up through the server and keeps the session as the sign-up page does. */
    SessionPreferences signIn(String phone, String username) {
        Verification verification = Players.signUp(server, new ApiProvider().createApiClient(""), phone, username, null);
        SessionPreferences session = new SessionPreferences(app);
        session.saveSessionId(verification.getToken());
        session.setUserId(verification.getUserId());
        session.saveUsername(username);
        session.savePhoneNumber(phone);
        return session;
    }

    /** The launcher screen, as the system starts it. */
    Activity launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Builds and shows the screen that an intent names. */
    Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            built.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Back on a screen once the one it started has finished: the host left it resumed, so it stops and comes to the front again. */
    void backTo(Activity screen) {
        built.get(screen).pause().stop().restart().resume();
    }

    /** The next screen that an activity starts, waited for while the main looper runs. */
    Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Follows the next started screen. */
    Activity follow(Activity from) {
        Intent next = nextStarted(from);
        assertNotNull(next.getComponent());
        return start(next);
    }

    /** Runs the main looper until the condition holds (20 s at most: a loaded machine runs the timelines late). */
    static void await(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            idle(50);
        }
    }

    static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Stops the server (the app's own connections, keep-alive and the live socket, may outlast it) and puts the clock back. */
    void stop() {
        try {
            server.stop();
        } catch (java.io.IOException e) {
            System.out.println("Stand-in server stopped with connections still open: " + e.getMessage());
        }
        TimeZone.setDefault(zone);
        System.clearProperty("gameserver.step");
        System.clearProperty("gameserver.onboard");
    }

    /** Another player, signed up through the server with a referrer's code or none (this device keeps no session of theirs). */
    void register(String phone, String username, String inviteCode) {
        Players.signUp(server, new ApiProvider().createApiClient(""), phone, username, inviteCode);
    }

    /** Claims the rewards that wait in home's reward dialog, the first row each time, until it closes. */
    static void claimRewards(FragmentManager fm, int count) {
        for (int left = count; left > 0; left--) {
            int rows = left;
            View[] first = new View[1];
            await(() -> {
                ClaimMiniGameRewardDialog dialog = (ClaimMiniGameRewardDialog) fm.findFragmentByTag("DF.CMR");
                RecyclerView list = dialog == null || dialog.getView() == null ? null : dialog.rvMiniGameReward;
                RecyclerView.ViewHolder row = list == null || list.getAdapter().getItemCount() != rows ? null : list.findViewHolderForAdapterPosition(0);
                return (first[0] = row == null ? null : row.itemView) != null;
            });
            first[0].findViewById(R.id.button_claim).performClick();
        }
        await(() -> fm.findFragmentByTag("DF.CMR") == null);
    }

    /** The signed-in player's profile, as the server has it. */
    Profile profile() {
        return new GameApiClient(new ApiProvider().createApiClient(new SessionPreferences(app).getSessionId())).getProfile().blockingGet();
    }
}
