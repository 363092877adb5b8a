/*
 * Watches global layouts of an activity's decor view and tells the listener when the soft keyboard
 * seems to open or close. The keyboard counts as open when the visible window frame ends more than
 * 48dp above the screen bottom. Only changes are reported, and listening goes on until
 * stopListening removes the layout listener.
 */
package game.trivia.android.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardVisibilityDetector {

    public interface KeyboardListener {
        void onKeyboardVisibilityChanged(boolean opened);
    }

    private boolean keyboardOpen = false;

    private final View decorView;
    private final DisplayMetrics displayMetrics;
    private final float thresholdPx;
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public KeyboardVisibilityDetector(Activity activity, KeyboardListener listener) {
        decorView = activity.getWindow().getDecorView();
        displayMetrics = decorView.getContext().getResources().getDisplayMetrics();

        // 48dp converted to pixels
        thresholdPx = displayMetrics.densityDpi / 160f * 48f;
        layoutListener = () -> {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                // At 480 dpi thresholdPx is 144, so a 600-pixel gap below the visible frame reads
                // as open and a 100-pixel gap reads as closed.
                boolean isOpen = displayMetrics.heightPixels - r.bottom > thresholdPx;
                if (keyboardOpen != isOpen) {
                    listener.onKeyboardVisibilityChanged(isOpen);
                    keyboardOpen = isOpen;
                }
            };

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void stopListening() {
        decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
