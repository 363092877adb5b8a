package game.trivia.android.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChatTextTest {

    @Test
    public void chatTextIsNormalisedAndRepeatsAreDropped() {
        // As the presenters send chat: normalise, then drop what was sent among the last five.
        String arabic = TextNormalizer.normalizePersian("  \u0643\u064a\u0643 ");
        assertEquals("\u06a9\u06cc\u06a9", arabic);
        DuplicateChatFilter filter = DuplicateChatFilter.Companion.getInstanceLazy();
        assertFalse(filter.isDuplicate(arabic));
        assertTrue(filter.isDuplicate(TextNormalizer.normalizePersian("\u06a9\u064a\u0643")));
        for (int i = 0; i < 5; i++) assertFalse(filter.isDuplicate("m" + i));
        // Five newer messages pushed the first one out.
        assertFalse(filter.isDuplicate(arabic));
    }
}
