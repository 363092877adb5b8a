/*
 * Shows the winners as one header row followed by one row per remaining winner. The header holds
 * the total count, the first three winners as a podium and, when present, the current player's own
 * entry. Each later row shows one winner from the fourth onward. setWinners replaces the backing
 * data and forces a full rebind. getItemCount, getItemViewType and onBindViewHolder share the same
 * position mapping.
 */
package game.trivia.android.ui.trivia

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblaza.trivia.R
import game.trivia.android.utils.AmountFormatter
import game.trivia.android.utils.AppUtils

/**
 * Adapter responsible for Display player's data in a List.
 */
class WinnersAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var winnersCount: Int = 0
    private var winnersHeaderData: WinnerItem? = null
    /**
     * The adapter's own copy of the winners in display order; setWinners refills it rather than
     * keeping the caller's list.
     */
    private var winners: MutableList<WinnerItem> = ArrayList()

    /**
     * Header binding reads winners[0] without a size check. This holds because getItemCount
     * reports no rows at all for an empty list.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val context = holder.itemView.context
        if (holder is WinnersViewHolder) {
            holder.totalWinners.text = context.getString(R.string.winners_count, winnersCount)

            val firstDataItem = winners[0]
            AppUtils.setDefaultAvatar(holder.firstPlaceAvatar, firstDataItem.username)
            holder.firstUserName.text = firstDataItem.username
            holder.firstUserScore.text = context.getString(R.string.currency_pattern,
                    AmountFormatter.formatAmount(firstDataItem.prize))
            // Record milliseconds are shown as seconds, e.g. 2345 ms becomes 2.345 before
            // formatting.
            holder.firstUserRecord.text = context.getString(R.string.words_game_time_record_pattern,
                    (firstDataItem.recordMillis.toFloat() / 1000))
            // Visibility is set in both branches because holders are recycled: a podium slot
            // hidden for a short list must be shown again when a longer list is bound.
            if (winners.size > 1) {
                val secondDataItem = winners[1]
                holder.secondPlaceAvatar.visibility = View.VISIBLE
                holder.secondUserName.visibility = View.VISIBLE
                holder.secondUserScore.visibility = View.VISIBLE
                holder.secondUserRecord.visibility = View.VISIBLE
                AppUtils.setDefaultAvatar(holder.secondPlaceAvatar, secondDataItem.username)
                holder.secondUserName.text = secondDataItem.username
                holder.secondUserScore.text = context.getString(R.string.currency_pattern,
                        AmountFormatter.formatAmount(secondDataItem.prize))
                holder.secondUserRecord.text = context.getString(R.string.words_game_time_record_pattern,
                        (secondDataItem.recordMillis.toFloat() / 1000))
            } else {
                holder.secondPlaceAvatar.visibility = View.INVISIBLE
                holder.secondUserName.visibility = View.INVISIBLE
                holder.secondUserScore.visibility = View.INVISIBLE
                holder.secondUserRecord.visibility = View.INVISIBLE
            }
            if (winners.size > 2) {
                val thirdDataItem = winners[2]
                holder.thirdPlaceAvatar.visibility = View.VISIBLE
                holder.thirdUserName.visibility = View.VISIBLE
                holder.thirdUserScore.visibility = View.VISIBLE
                holder.thirdUserRecord.visibility = View.VISIBLE
                AppUtils.setDefaultAvatar(holder.thirdPlaceAvatar, thirdDataItem.username)
                holder.thirdUserName.text = thirdDataItem.username
                holder.thirdUserScore.text = context.getString(R.string.currency_pattern,
                        AmountFormatter.formatAmount(thirdDataItem.prize))
                holder.thirdUserRecord.text = context.getString(R.string.words_game_time_record_pattern,
                        (thirdDataItem.recordMillis.toFloat() / 1000))
            } else {
                holder.thirdPlaceAvatar.visibility = View.INVISIBLE
                holder.thirdUserName.visibility = View.INVISIBLE
                holder.thirdUserScore.visibility = View.INVISIBLE
                holder.thirdUserRecord.visibility = View.INVISIBLE
            }
            // The self view is hidden when there is no own entry and shown again below when there
            // is one, so a recycled header never keeps a stale state.
            if (winnersHeaderData == null) {
                holder.selfView.visibility = View.GONE
            }
            val headerData = winnersHeaderData
            if (headerData != null) {
                holder.selfView.visibility = View.VISIBLE
                AppUtils.setDefaultAvatar(holder.selfAvatar, headerData.username)
                holder.selfPlacement.text = headerData.index.toString()
                holder.selfUsername.text = headerData.username
                holder.selfPrize.text = context.getString(R.string.currency_pattern,
                        AmountFormatter.formatAmount(headerData.prize))

            }
        } else if (holder is RankingViewHolder) {
            // The header at position 0 covers the top three, so list position p maps to winners[p
            // + 2], e.g. position 1 shows the fourth winner.
            val adapterPosition = position + 2
            val dataItem = winners[adapterPosition]
            holder.placement.text = AppUtils.formatInt(dataItem.index)
            AppUtils.setDefaultAvatar(holder.avatar, dataItem.username)
            holder.username.text = dataItem.username
            holder.prize.text = context.getString(R.string.currency_pattern,
                    AmountFormatter.formatAmount(dataItem.prize))

        }
    }

    /**
     * Counts rows as the header plus the winners after the top three. 0 winners give 0 rows, 1 or
     * 2 give just the header, and e.g. 7 give 7 - 2 = 5 rows (the header and winners four to
     * seven).
     */
    override fun getItemCount(): Int {
        if (winners.size == 0) {
            return 0
        } else if (winners.size < 3) {
            return 1
        }
        return winners.size - 2
    }

    /**
     * View type 1 inflates the header layout; any other type inflates a ranking row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder
        val context = parent.getContext()
        val inflater = LayoutInflater.from(context)
        if (viewType != 1) {
            val view = inflater.inflate(R.layout.layout_row_words_winner, parent, false)
            holder = RankingViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.layout_row_trivia_winners_header, parent, false)
            holder = WinnersViewHolder(view)
        }
        return holder
    }

    /**
     * Copies the list, stores the optional own entry and the count, then calls
     * notifyDataSetChanged so every row, including the header, is rebound.
     */
    fun setWinners(list: List<WinnerItem>,
                   winnersHeaderData: WinnerItem?,
                   winnersCount: Int) {
        this.winners.clear()
        this.winners.addAll(list)
        this.winnersHeaderData = winnersHeaderData
        this.winnersCount = winnersCount
        notifyDataSetChanged()
    }

    /**
     * Only position 0 gets the header type, which matches the check in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 1 else 2
}
