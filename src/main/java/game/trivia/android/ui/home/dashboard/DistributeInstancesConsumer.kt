/*
 * Sorts a fresh list of mini-game instances into the presenter's four home sections, then
 * refreshes the view. Each section is found by sectionViewType (30, 40, 20, 10), its item list is
 * cleared and refilled in place, and only sections that still have items reach showInstances.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.MiniGameInstance
import game.trivia.android.ui.home.model.CountDownModel
import io.reactivex.functions.Consumer

internal class DistributeInstancesConsumer(private val presenter: HomePresenterImpl) : Consumer<List<MiniGameInstance>> {

    override fun accept(it: List<MiniGameInstance>) {
        // firstOrNull gives null for a missing section, and the as? casts give null for a list
        // that is not mutable. In either case the safe calls skip that section's update.
        val upcomingSection = presenter.items.firstOrNull { it.sectionViewType == 30 }
        val lobbySection = presenter.items.firstOrNull { it.sectionViewType == 40 }
        val promotedSection = presenter.items.firstOrNull { it.sectionViewType == 20 }
        val superSection = presenter.items.firstOrNull { it.sectionViewType == 10 }

        // Promoted and special instances stay out of upcoming. An instance that is both special
        // and promoted, with state 40, lands in both the promoted and super lists.
        val upcomingList = it.filter { it.state == 40 && !it.isSpecial && !it.isPromoted }
        @Suppress("UNCHECKED_CAST") val upcomingItems = upcomingList.map { CountDownModel(it) }
        (upcomingSection?.sectionItems as? MutableList<Any>)?.clear()
        (upcomingSection?.sectionItems as? MutableList<Any>)?.addAll(upcomingItems)

        // Lobby games are added as they are, without a countdown model
        @Suppress("UNCHECKED_CAST") val lobbyItems = it.filter { it.state == 50 }
        (lobbySection?.sectionItems as? MutableList<Any>)?.clear()
        (lobbySection?.sectionItems as? MutableList<Any>)?.addAll(lobbyItems)

        @Suppress("UNCHECKED_CAST") val promotedItems = it.filter { it.isPromoted && it.state != 20 }.map { CountDownModel(it) }
        (promotedSection?.sectionItems as? MutableList<Any>)?.clear()
        (promotedSection?.sectionItems as? MutableList<Any>)?.addAll(promotedItems)

        @Suppress("UNCHECKED_CAST") val superItems = it.filter { it.isSpecial && it.state != 20 }.map { CountDownModel(it) }
        (superSection?.sectionItems as? MutableList<Any>)?.clear()
        (superSection?.sectionItems as? MutableList<Any>)?.addAll(superItems)

        presenter.view?.showInstances(presenter.items.filter { it.sectionItems.size > 0 })
    }
}
