package game.trivia.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.google.firebase.messaging.RemoteMessage;
import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.actions.render.InAppNotificationData;
import com.webengage.sdk.android.callbacks.InAppNotificationCallbacks;

import game.trivia.android.analytics.TriviaFirebaseMessagingService;
import game.trivia.android.ui.home.HomeActivity;
import game.trivia.android.ui.splash.SplashActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message, an in-app notification's click, and a deep link entering through the splash. */
@RunWith(RobolectricTestRunner.class)
public class PushAndLinkJobsTest {
    private AppStart start;

    @After
    public void tearDown() throws Exception {
        // Guarded because the push test never creates an AppStart, which leaves the field null
        // there.
        if (start != null) start.stop();
    }

    @Test
    public void webEngagePushesAndTheTokenReachWebEngage() {
        // Built through Robolectric so the service runs its create step before any messages are
        // fed to it.
        TriviaFirebaseMessagingService service = Robolectric.buildService(TriviaFirebaseMessagingService.class).create().get();
        // The count is taken as a baseline, so the later check depends only on what this test adds
        // and not on what the list already held.
        int before = WebEngage.get().receivedPushes.size();
        Map<String, String> push = new HashMap<>();
        push.put("source", "webengage");
        push.put("message", "A show starts soon");
        service.onMessageReceived(new RemoteMessage(push));
        Map<String, String> other = new HashMap<>();
        other.put("source", "elsewhere");
        // A message from another source must not be forwarded: the list grows by exactly one, and
        // the new entry equals the first map.
        service.onMessageReceived(new RemoteMessage(other));
        assertEquals(before + 1, WebEngage.get().receivedPushes.size());
        assertEquals(push, WebEngage.get().receivedPushes.get(before));

        service.onNewToken("token-1");
        assertEquals("token-1", WebEngage.get().registrationId);
    }

    @Test
    public void inAppNotificationLinksOpenTheGameClubAndTheExtraLives() throws Exception {
        start = new AppStart();
        start.signIn("+15550501", "notified");
        HomeActivity home = (HomeActivity) start.follow(start.launch());
        // The most recently added callbacks are the ones exercised.
        InAppNotificationCallbacks callbacks = WebEngage.inAppCallbacks.get(WebEngage.inAppCallbacks.size() - 1);

        assertTrue(callbacks.onInAppNotificationClicked(home, notification("https://example.com/?to=trivia://view/game-club"), "home"));
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("F.GC") != null);
        assertTrue(callbacks.onInAppNotificationClicked(home, notification("trivia://view/extra-life"), "home"));
        AppStart.await(() -> home.getViewPager().getCurrentItem() == 0);
        assertFalse(callbacks.onInAppNotificationClicked(home, notification("https://example.com/news"), "home"));
    }

    /**
     * Wraps a single link as an actions array whose one entry holds it under actionLink.
     */
    private static InAppNotificationData notification(String link) throws Exception {
        return new InAppNotificationData(new JSONObject().put("actions",
                new org.json.JSONArray().put(new JSONObject().put("actionLink", link))));
    }

    @Test
    public void deepLinkEntersThroughTheSplashAndOpensTheGameClub() throws Exception {
        start = new AppStart();
        start.signIn("+15550601", "linked");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("trivia://view/game-club"));
        ResolveInfo target = start.app.getPackageManager().resolveActivity(link, 0);
        assertNotNull(target);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);

        // The intent is pinned to the resolved class before starting, so the splash receives the
        // link as the resolved intent describes it.
        FragmentActivity splash = (FragmentActivity) start.start(link.setClassName(start.app, target.activityInfo.name));
        Intent next = start.nextStarted(splash);
        // String.valueOf gives the URI's text, or "null" when the extra is absent, so a missing
        // extra fails the comparison instead of throwing.
        assertEquals("trivia://view/game-club", String.valueOf(next.getParcelableExtra("extra_deep_link")));
        // The intent the splash started is launched here directly, instead of being followed.
        FragmentActivity home = (FragmentActivity) start.start(next);
        assertEquals(HomeActivity.class, home.getClass());
        AppStart.await(() -> home.getSupportFragmentManager().findFragmentByTag("F.GC") != null);
    }
}
