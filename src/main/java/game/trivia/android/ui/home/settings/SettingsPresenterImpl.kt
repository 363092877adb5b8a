/*
 * Runs the settings screen's two server calls and turns each outcome into view calls on the main
 * thread. Both calls share one CompositeDisposable, and every view call goes through the nullable
 * view reference, so nothing reaches a screen before attachView or after release. On log-out the
 * repository closes the sockets first, and only then does this class clear the local session and
 * tell the view.
 */
package game.trivia.android.ui.home.settings

import game.trivia.android.constants.SessionPreferences
import game.trivia.android.network.api.ServerException
import game.trivia.android.ui.home.quiz.SettingsPresenter
import game.trivia.android.ui.home.quiz.SettingsView
import i.a.a.a.d_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Implements [SettingsPresenter]: the referrer code goes to the server, and logging out ends the
 * server session and the local one before the view hands on to the home screen's log-out.
 */
class SettingsPresenterImpl(private val userSessionConfig: SessionPreferences,
                            private val repository: SettingsRepository) : SettingsPresenter {

    private var view: SettingsView? = null
    private val disposables = CompositeDisposable()

    override fun submitReferrer(referrer: String) {
        view?.showReferrerLoading(true)
        disposables.add(repository.setReferrer(referrer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ id ->
                    view?.showReferrerLoading(false)
                    view?.onReferrerSubmitResult(true, id)
                }, { error ->
                    d_2.a().j(error.message)
                    view?.showReferrerLoading(false)
                    // A failed submit still reports its result, with id 0, before the error text
                    // is shown.
                    view?.onReferrerSubmitResult(false, 0L)
                    showError(error)
                }))
    }

    override fun logout() {
        view?.showProgress()
        disposables.add(repository.logout()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The local session is cleared only once the server confirms the log-out; on
                    // failure it stays, and the user remains logged in.
                    userSessionConfig.clearSession()
                    view?.hideProgress()
                    view?.onLogoutRequested()
                }, { error ->
                    d_2.a().j(error.message)
                    view?.hideProgress()
                    showError(error)
                }))
    }

    private fun showError(error: Throwable) {
        // Server text is shown only when not blank, as elsewhere on the home screens.
        if (error is ServerException && !error.description.isNullOrBlank()) {
            view?.showMessage(error.description!!)
        } else {
            view?.showGeneralError()
        }
    }

    override fun attachView(view: SettingsView) {
        this.view = view
    }

    override fun release() {
        view = null
        // Unlike dispose, clear leaves the container usable, so a presenter reattached after
        // release can still add new calls.
        disposables.clear()
    }
}
