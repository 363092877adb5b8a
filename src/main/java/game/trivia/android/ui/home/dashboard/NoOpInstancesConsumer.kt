/*
 * Accepts a list of mini-game instances and ignores it; accept has an empty body.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.MiniGameInstance
import io.reactivex.functions.Consumer

internal object NoOpInstancesConsumer : Consumer<List<MiniGameInstance>> {

    override fun accept(it: List<MiniGameInstance>) {

    }
}
