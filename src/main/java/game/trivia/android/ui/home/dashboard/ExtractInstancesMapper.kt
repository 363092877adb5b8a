/*
 * Unwraps a MiniGameResponse into its miniGameInstances list, so an Rx chain can map a response
 * straight to the instances.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.MiniGameInstance
import game.trivia.android.network.api.models.core.MiniGameResponse
import io.reactivex.functions.Function

internal object ExtractInstancesMapper : Function<MiniGameResponse, List<MiniGameInstance>> {

    override fun apply(it: MiniGameResponse): List<MiniGameInstance> {
        return it.miniGameInstances
    }
}
