/*
 * Click handler for a fragment's close control. It plays the click sound, hides the keyboard when
 * the fragment has an activity, and then pops the back stack.
 */
package game.trivia.android.i.base

import android.view.View
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.utils.AppUtils

internal class CloseClickListener(private val fragment: BaseFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        SoundPlayer.instance.playClickSound()
        val activity = fragment.activity
        if (activity != null) {
            AppUtils.hideSystemKeyboard(activity)
        }
        // If fragmentManager is null, popBackStack() is not called.
        fragment.fragmentManager?.popBackStack()
    }
}
