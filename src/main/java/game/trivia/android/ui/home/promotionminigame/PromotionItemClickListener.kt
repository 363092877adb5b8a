/*
 * Forwards a tap on a whole promotion card to the adapter's listener, with the game at the
 * captured position and the section.
 */
package game.trivia.android.ui.home.promotionminigame

import android.view.View

internal class PromotionItemClickListener(
    private val adapter: PromotionMiniGameAdapter,
    private val position: Int
) : View.OnClickListener{

    override fun onClick(view : View) {
        adapter.clickListener.onItemClicked(
            adapter.items[position].gameInstance, adapter.section, position)
    }

}
