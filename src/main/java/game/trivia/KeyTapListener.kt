/*
 * On a key tap, passes the key's first character to the keyboard view's callback, then restyles
 * that key with the state the callback returns; with no callback set, taps do nothing.
 */
package game.trivia

import android.view.View
import android.widget.TextView

internal class KeyTapListener(private val keyboardView: WordsKeyboardView) : View.OnClickListener {

    override fun onClick(view: View?) {
        keyboardView.onKeyTappedListener?.let { listener ->
            val knob = view as TextView
            val char = knob.text.toString()[0]
            val state = listener(char)
            keyboardView.styleKey(knob, char, state)
        }
    }
}
