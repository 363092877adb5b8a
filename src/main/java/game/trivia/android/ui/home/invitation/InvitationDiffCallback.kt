/*
 * Tells DiffUtil how two lists of MiniGameInstance line up: rows count as the same entry when
 * their ids match, and as unchanged only when id, icon and timestamp all match.
 */
package game.trivia.android.ui.home.invitation

import android.support.v7.util.DiffUtil
import game.trivia.android.network.api.models.core.MiniGameInstance

class InvitationDiffCallback(private val oldItems: List<MiniGameInstance>, private val newItems: List<MiniGameInstance>) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size
    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = oldItems[oldItemPosition].id == newItems[newItemPosition].id

    /**
     * A change in any other field goes unseen, so such a row is not redrawn.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = oldItems[oldItemPosition].id == newItems[newItemPosition].id &&
                oldItems[oldItemPosition].icon == newItems[newItemPosition].icon &&
                oldItems[oldItemPosition].timestamp == newItems[newItemPosition].timestamp
}
