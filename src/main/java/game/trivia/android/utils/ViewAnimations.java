/*
 * Fades views in or out over 250 ms. fadeOutAndHide sets INVISIBLE only when the animation ends,
 * so each view keeps its layout space.
 */
package game.trivia.android.utils;

import android.view.View;

public class ViewAnimations {

    public static void fadeIn(View... views) {
        for (View v : views) {
            // Alpha drops to 0 before the view is made VISIBLE, so it does not flash opaque.
            v.setAlpha(0f);
            v.setVisibility(View.VISIBLE);
            v.animate().setDuration(250).alpha(1f).start();
        }
    }
    public static void fadeOutAndHide(View... views) {
        for (View v : views) {
            v.animate()
                    .setDuration(250)
                    .alpha(0f)
                    .withEndAction(() -> v.setVisibility(View.INVISIBLE))
                    .start();
        }
    }
}
