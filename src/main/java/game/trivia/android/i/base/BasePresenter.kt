package game.trivia.android.i.base

/**
 * Presenter contract that is bound to a [BaseView].
 */
interface BasePresenter<in T : BaseView> {

    /**
     * Contravariant in T: a presenter for BaseView also serves any subtype view.
     */
    fun attachView(view: T)
    fun release()
}
