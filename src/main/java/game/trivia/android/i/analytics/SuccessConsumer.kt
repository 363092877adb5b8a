/*
 * Rx consumer that dismisses whatever GeneralDialog it receives, for use as a success callback.
 */
package game.trivia.android.i.analytics

import game.trivia.android.ui.dialog.GeneralDialog
import io.reactivex.functions.Consumer

object SuccessConsumer : Consumer<GeneralDialog> {
    override fun accept(dialog: GeneralDialog) {
        dialog.dismiss()
    }
}
