/*
 * Stores the built sections on the presenter and shows them, keeping only sections with at least
 * one item. presenter.items and the view get separately built lists that hold the same HomeItem
 * objects, so later in-place edits to a section's items reach both.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.ui.home.model.HomeItem
import i.a.a.a.d_2
import io.reactivex.functions.Consumer

internal class HomeSectionsConsumer(private val presenter: HomePresenterImpl) : Consumer<List<HomeItem>> {
    override fun accept(homeItems: List<HomeItem>) {
        presenter.items.clear()
        presenter.items.addAll(homeItems.filter { item -> item.sectionItems.size>0 }.toMutableList())
        presenter.view?.showInstances(homeItems.filter { item -> item.sectionItems.size>0 }.toMutableList())
        // Called after the view update, with a fixed message.
        d_2.a().g("home Page Order Is come")
    }
}
