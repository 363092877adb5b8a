/*
 * Builds a bare activity on BaseToastActivity and checks that each Severity paints the toast
 * card's background and text from its own pair of colour resources, and that showToast uses the
 * critical pair. The activity passes the base's own toast card and text views into animateToast,
 * so the test reads the same views the base class paints.
 */
package game.trivia.android.i.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oblaza.trivia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseToastActivityTest {

    /** A screen on the base activity; its toasts come through the base's animateToast. */
    public static class Screen extends BaseToastActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the base builds its views under it.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            // The content is only an empty FrameLayout, yet the toast views are still found by id,
            // so they come from the base class.
            setContentView(new FrameLayout(this));
        }

        void toast(String text, Severity severity) {
            animateToast(text, 1000, severity, null, findViewById(R.id.base_toast_card), findViewById(R.id.base_toast_text));
        }
    }

    @Test
    public void toastTakesTheColoursOfItsSeverity() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        CardView card = screen.findViewById(R.id.base_toast_card);
        TextView text = screen.findViewById(R.id.base_toast_text);
        // Rows are indexed by ordinal as success, warning, critical, so they rely on Severity
        // declaring its values in that order.
        int[][] colours = {
                {R.color.toast_bg_success, R.color.toast_text_success},
                {R.color.toast_bg_warning, R.color.toast_text_warning},
                {R.color.toast_bg_critical, R.color.toast_text_critical}};
        for (Severity severity : Severity.values()) {
            screen.toast(severity.name(), severity);
            assertEquals(severity.name(), text.getText().toString());
            assertEquals(ContextCompat.getColor(screen, colours[severity.ordinal()][0]), card.getCardBackgroundColor().getDefaultColor());
            assertEquals(ContextCompat.getColor(screen, colours[severity.ordinal()][1]), text.getCurrentTextColor());
        }
        // A toast shown without a severity takes the critical colours.
        screen.showToast("offline");
        assertEquals("offline", text.getText().toString());
        assertEquals(ContextCompat.getColor(screen, R.color.toast_bg_critical), card.getCardBackgroundColor().getDefaultColor());
    }
}
