/*
 * Hands each loaded UpdateModel, already on the main thread, to SplashActivity.handleUpdate.
 */
package game.trivia.android.ui.splash

import io.reactivex.functions.Consumer

internal class SplashModelConsumer(private val activity: SplashActivity) : Consumer<UpdateModel> {
    override fun accept(updateModel: UpdateModel) {
        activity.handleUpdate(updateModel)
    }
}
