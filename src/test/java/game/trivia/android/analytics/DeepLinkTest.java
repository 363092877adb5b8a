package game.trivia.android.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void onlyTheTwoKnownTargetsOpen() {
        Context context = RuntimeEnvironment.getApplication();
        List<DeepLink> opened = new ArrayList<>();
        DeepLinkReceiver receiver = new DeepLinkReceiver(opened::add);
        receiver.register(context);

        for (String link : new String[]{"trivia://view/extra-life", "trivia%3A%2F%2Fview%2Fgame-club",
                "trivia://view/leaderboard", "trivia://open/game-club", "trivia://view/game-club/1",
                "https://view/extra-life", ""}) {
            DeepLink deepLink = DeepLink.parse(link, context);
            // A null from parse means the link is rejected and nothing is sent.
            if (deepLink != null) DeepLinkReceiver.sendDeepLink(context, deepLink);
        }
        // Idling the main looper runs any deliveries queued by the sends above before the list is
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, opened.size());
        assertEquals(DeepLink.DeepLinkAction.OPEN_EXTRA_LIFE, opened.get(0).getAction());
        assertEquals(DeepLink.DeepLinkAction.OPEN_GAME_CLUB, opened.get(1).getAction());
        assertEquals("trivia://view/game-club", opened.get(1).toString());
        assertNull(DeepLink.parse(null, context));
    }
}
