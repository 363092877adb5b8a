/*
 * Contract for objects that inject into a given TriviaActivity target.
 */
package game.trivia.android.ui.trivia

interface TriviaActivityBinder {
    fun injectInto(target: TriviaActivity)
}
