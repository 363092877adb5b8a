/*
 * Combines the profile captured at construction with a mini-game response and an available-games
 * response into the ordered list of home sections. The order and the titles come from
 * profile.homePageOrder, and each section carries the entry's type code. Sections can be empty
 * here; HomeSectionsConsumer drops those. Building is not pure: a type-50 entry also shows the
 * battle or the login prompt and may release presenter.loadLatch. This happens on whatever thread
 * runs the zip, and again for each repeated 50 entry.
 */
package game.trivia.android.ui.home.dashboard

import game.trivia.android.network.api.models.core.AvailableGames
import game.trivia.android.network.api.models.core.MiniGameResponse
import game.trivia.android.network.api.models.core.Profile
import game.trivia.android.ui.home.model.CountDownModel
import game.trivia.android.ui.home.model.HomeItem
import io.reactivex.functions.BiFunction

internal class HomeSectionsBuilder(
        private val presenter: HomePresenterImpl,
        private val profile: Profile
) : BiFunction<MiniGameResponse, AvailableGames, List<HomeItem>> {
    override fun apply(miniGameResponse: MiniGameResponse, availableGames: AvailableGames): List<HomeItem> {
        val homeItems = mutableListOf<HomeItem>()
        // each page order entry becomes a home section of the same type; unknown types are skipped
        profile.homePageOrder.forEach {
            when(it.type){
                // Special mini games in any state except 20, each wrapped in a CountDownModel.
                10 -> {
                    val items = miniGameResponse.miniGameInstances
                            .filter { mini -> mini.isSpecial && mini.state != 20 }
                            .map { item -> CountDownModel(item) }
                    homeItems.add(HomeItem(it.title, items.toMutableList(), 10))
                }
                // A mini game that is both special and promoted appears in both this section and
                // the type-10 section.
                20 -> {
                    val promotedItems = miniGameResponse.miniGameInstances
                            .filter { mini -> mini.isPromoted && mini.state != 20 }
                            .map { item -> CountDownModel(item) }
                    homeItems.add(HomeItem(it.title, promotedItems.toMutableList(), 20))
                }
                // Only state-40 mini games that are neither special nor promoted, so none of them
                // repeat the first two sections.
                30 -> {
                    val onboardingItems = miniGameResponse.miniGameInstances
                            .filter { mini -> mini.state == 40 && !mini.isSpecial && !mini.isPromoted }
                            .map { item -> CountDownModel(item) }
                    homeItems.add(HomeItem(it.title, onboardingItems.toMutableList(), 30))
                }
                // Running items are added as raw mini-game instances, not wrapped in
                // CountDownModel like the three sections above.
                40 -> {
                    val runningItems = miniGameResponse.miniGameInstances
                            .filter { mini -> mini.state == 50 }
                    homeItems.add(HomeItem(it.title, runningItems.toMutableList(), 40))
                }
                // Picks the first game in state 30 or 40, matching GameListUpdater, and shares its
                // loaded guard so the latch is counted down at most once.
                50 -> {
                    val onBoardedGames = availableGames.games
                            .filter { game -> game.state == 40 || game.state == 30 }
                    if (onBoardedGames.isNotEmpty()) {
                        presenter.view?.showBattle(onBoardedGames[0])
                    } else {
                        presenter.view?.showLoginPrompt()
                    }
                    if (!presenter.loaded) {
                        presenter.loaded = true
                        presenter.loadLatch.countDown()
                    }
                    // State-20 games fill this type-50 section, the section GameListUpdater later
                    // refills in place from newer lists.
                    val completedItems = availableGames.games
                            .filter { game -> game.state == 20 }
                    homeItems.add(HomeItem(it.title, completedItems.toMutableList(), 50))
                }
                // The streak is added only when current is non-zero and it has details; the
                // invitation only when enabled. Example: current 3 with no details and invitation
                // disabled gives an empty section.
                60 -> {
                    val interests = mutableListOf<Any>()
                    if(profile.streak.current != 0 && profile.streak.streakDetails.size > 0){
                        interests.add(profile.streak)
                    }
                    if(profile.invitation.isEnabled){
                        interests.add(profile.invitation)
                    }
                    homeItems.add(HomeItem(it.title, interests, 60))
                }
                // Always holds exactly one item, so this section is never filtered out as empty.
                70 -> {
                    val info = mutableListOf<Any>(profile.homeBattleInfo)
                    homeItems.add(HomeItem(it.title, info, 70))
                }
            }
        }
        return homeItems
    }
}
