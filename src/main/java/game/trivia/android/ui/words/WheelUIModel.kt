/*
 * Result and timing of a fortune wheel spin, with delays in milliseconds.
 */
package game.trivia.android.ui.words

data class WheelUIModel(
        val luckyCharacter: Char,
        val startDelayMillis: Long,
        val finishDelayMillis: Long
)
