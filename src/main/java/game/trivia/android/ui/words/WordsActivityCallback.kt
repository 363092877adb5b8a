/*
 * Single-method contract for objects that are handed the words game activity.
 */
package game.trivia.android.ui.words

interface WordsActivityCallback {
    fun bindActivity(activity: BaseWordsGameActivity)
}
