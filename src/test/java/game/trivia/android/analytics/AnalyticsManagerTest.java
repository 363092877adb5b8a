/*
 * Drives AnalyticsManager on a Robolectric application and reads back what each analytics agent
 * recorded: a rating event, a game-won event and the reset to a guest user. Each check looks only
 * at the newest entry of a recorded list, through last.
 */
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
        WebEngage.Analytics webEngage = WebEngage.get().analytics();
        // TriviaApplication adds both agents; an event reaches each of them.
        AnalyticsManager.getInstance().logRatingSubmitted(4);
        assertEquals("rating_submitted", last(firebase.eventNames));
        assertEquals(4, last(firebase.eventParams).getInt("rating"));
        assertEquals("rating_submitted", last(webEngage.eventNames));
        // Here get returns an Object, so the 4 is boxed as an Integer and the attribute must be
        // stored as one; a Long 4 would fail.
        assertEquals(4, last(webEngage.eventAttributes).get("rating"));

        AnalyticsManager.getInstance().logGameWon(9L, 2, 1, true);
        assertEquals(1, last(firebase.eventParams).getInt("used_lives"));
        // Likewise the game id must come through as a Long 9.
        assertEquals(9L, last(webEngage.eventAttributes).get("game_id"));

        AnalyticsManager.getInstance().resetToGuest();
        assertEquals("##GUEST##", firebase.userProperties.get("username"));
        assertEquals("0", firebase.userId);
        assertNull(WebEngage.get().user().loggedInId);
        assertEquals("##GUEST##", Crashlytics.userName);
    }

    /**
     * Throws IndexOutOfBoundsException when nothing was recorded.
     */
    private static <T> T last(java.util.List<T> list) {
        return list.get(list.size() - 1);
    }
}
