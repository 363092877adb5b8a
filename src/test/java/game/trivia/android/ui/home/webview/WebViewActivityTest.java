/*
 * Checks that WebViewActivity opens through its start helper with the given title and URL, and how
 * its WebViewClient routes links. The helper only fires an intent, so the test builds the activity
 * from that intent. It then asks the client about a same-page anchor and a tel: link, and finally
 * reports a page start at the close URL to see the activity finish.
 */
package game.trivia.android.ui.home.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import game.trivia.android.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void pageLoadsItsUrlAndClosesOnTheCloseLink() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        WebViewActivity.Companion.start(caller, Uri.parse("https://trivia.example/terms"), "Terms", Color.BLACK, Color.WHITE);
        // Robolectric records the started intent instead of launching it, so it is taken here and
        // used to build the screen.
        Intent started = shadowOf(caller).getNextStartedActivity();
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        assertEquals("Terms", screen.getSupportActionBar().getTitle().toString());
        WebView page = screen.findViewById(ResourceIds.webview);
        assertEquals("https://trivia.example/terms", shadowOf(page).getLastLoadedUrl());

        WebViewClient client = shadowOf(page).getWebViewClient();
        // false means the WebView loads the same-site anchor itself.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://trivia.example/terms#rules"));
        // true means the client handled the tel: link, here by starting an ACTION_VIEW activity,
        // as the next line checks.
        assertTrue(client.shouldOverrideUrlLoading(page, "tel:+981234"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
        assertFalse(screen.isFinishing());
        // The close link is caught when the page starts loading, which finishes the activity.
        client.onPageStarted(page, "https://trivia.example/close", null);
        assertTrue(screen.isFinishing());
    }
}
