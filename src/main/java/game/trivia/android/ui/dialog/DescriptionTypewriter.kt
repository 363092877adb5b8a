package game.trivia.android.ui.dialog

import android.widget.TextView
import io.reactivex.functions.Consumer

/**
 * This is used to animate the text in an [InfoBottomSheetDialog]
 *
 * [DescriptionTypewriter]
 * [InfoBottomSheetDialog]
 */
internal class DescriptionTypewriter(private val textView: TextView, private val text: String) : Consumer<Long> {
	override fun accept(it: Long) {
		// it is the number of characters shown. It must be within 0..text.length, or subSequence
		// throws. For example, "Hello" with 3 shows "Hel".
		textView.text = text.subSequence(0, it.toInt())
	}
}
