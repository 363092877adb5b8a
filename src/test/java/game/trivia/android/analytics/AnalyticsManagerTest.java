package game.trivia.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.webengage.sdk.android.WebEngage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    @Test
    public void eventsReachEveryAgent() {
        Context context = RuntimeEnvironment.getApplication();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(context);
        // As TriviaApplication adds them.
        AnalyticsManager.getInstance().addAgent(new FirebaseAnalyticsTracker(firebase));
        AnalyticsManager.getInstance().addAgent(new WebEngageAnalyticsTracker());

        AnalyticsManager.getInstance().logRatingSubmitted(4);
        AnalyticsManager.getInstance().logGameWon(9L, 2, 1, true);
        AnalyticsManager.getInstance().resetToGuest();

        assertEquals("rating_submitted", firebase.eventNames.get(0));
        assertEquals(4, firebase.eventParams.get(0).getInt("rating"));
        assertEquals(1, firebase.eventParams.get(1).getInt("used_lives"));
        WebEngage.Analytics webEngage = WebEngage.get().analytics();
        assertEquals("rating_submitted", webEngage.eventNames.get(0));
        assertEquals(4, webEngage.eventAttributes.get(0).get("rating"));
        assertEquals(9L, webEngage.eventAttributes.get(1).get("game_id"));
        assertEquals("##GUEST##", firebase.userProperties.get("username"));
        assertEquals("0", firebase.userId);
        assertNull(WebEngage.get().user().loggedInId);
        assertEquals("##GUEST##", Crashlytics.userName);
    }
}
