/*
 * Turns the received instance list into text with toString, passes it to d_2.a().i, and changes
 * nothing else.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.MiniGameInstance
import io.reactivex.functions.Consumer

internal object LogInstancesConsumer : Consumer<List<MiniGameInstance>> {

    override fun accept(it: List<MiniGameInstance>) {
        i.a.a.a.d_2.a().i(it.toString())
    }
}
