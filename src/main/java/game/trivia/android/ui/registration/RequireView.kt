package game.trivia.android.ui.registration

import android.support.v4.app.Fragment
import android.view.View

/**
 * The registration screens call the newer Fragment's requireView, which support Fragment 28 lacks:
 * the fragment's view, or IllegalStateException when it has none.
 */
internal fun Fragment.requireView(): View =
        view ?: throw IllegalStateException("Fragment $this has no view")
