/*
 * Callbacks the view model uses to drive progress, errors and navigation.
 */
package game.trivia.android.ui.battle.battleinvitefriend

interface BattleFriendlyView {
    fun showProgress()

    fun hideProgress()

    fun navigateBack()

    fun showError(e: Throwable)

    fun showInputError()
}
