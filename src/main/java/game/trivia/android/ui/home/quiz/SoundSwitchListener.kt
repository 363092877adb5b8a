/*
 * Stores the sound switch's checked state in the session preferences' isSoundEnabled flag.
 */
package game.trivia.android.ui.home.quiz

import android.widget.CompoundButton

class SoundSwitchListener(val fragment: SettingsFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(switchCompat: CompoundButton?, checked: Boolean) {
        fragment.userSessionConfig.isSoundEnabled = checked
    }
}
