/*
 * Zip combiner that keeps the config and ignores the activity, whose Single only adds delay.
 */
package game.trivia.android.ui.splash

import io.reactivex.functions.BiFunction

internal object SplashResultCombiner : BiFunction<UpdateModel, SplashActivity, UpdateModel> {

    override fun apply(result: UpdateModel, activity: SplashActivity): UpdateModel {
        return result
    }
}
