/*
 * Contract for splash data: one config property yielding a single UpdateModel.
 */
package game.trivia.android.ui.splash

import io.reactivex.Single

interface SplashRepository {
    val config: Single<UpdateModel>
}
