package game.trivia.android.i.base

/**
 * View contract for showing and hiding progress, messages and a general error.
 */

interface BaseView {

    /**
     * BaseFragment fades a shared full screen overlay for progress.
     */
    fun showProgress()
    fun showMessage(message: String)
    fun hideProgress()
    fun showGeneralError()
}
