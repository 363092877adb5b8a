/*
 * Feeds a RecyclerView of winners. Position 0 is a header with the top three results, the total
 * winner count and the current user's own row, and each later position shows one result from the
 * fourth on. getItemCount and the position + 2 offset in onBindViewHolder map rows to list
 * entries, so they must change together.
 */
package game.trivia.android.ui.words

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.oblaza.trivia.R
import game.trivia.android.utils.AmountFormatter
import game.trivia.android.utils.AppUtils

class WinnersAdapter : RecyclerView.Adapter<BaseWinnerViewHolder>() {

    /**
     * Results in the order the caller gave; entries 0 to 2 fill the header and the rest fill
     * regular rows.
     */
    private val results = mutableListOf<WinnerItem>()
    /**
     * The current user's own result, shown in the header's self row when it is non-null.
     */
    private var selfResult: WinnerItem? = null
    /**
     * Shown in the header exactly as given; it is set apart from results, so it can differ from
     * results.size.
     */
    private var winnersCount = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseWinnerViewHolder {
        return when (viewType) {
            ViewTypes.HEADER -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_row_words_winners_header, parent, false)

                WinnersHeaderViewHolder(
                    view
                )
            }
            else -> {
                val view = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_row_words_winner, parent, false)

                WinnerViewHolder(
                    view
                )
            }
        }
    }

    /**
     * The count is one header plus one row per result past the third. For example, 5 results give
     * 5 - 2 = 3 rows, and 1 to 3 results give the header alone. An empty list gives no rows, so
     * the header is never bound without results[0].
     */
    override fun getItemCount(): Int {
        return if (results.size == 0)
            0
        else if (results.size < 3)
            1
        else
            results.size - 2
    }

    /**
     * Only position 0 is the header; every other position is a regular row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ViewTypes.HEADER
            else -> ViewTypes.REGULAR
        }
    }

    override fun onBindViewHolder(holder: BaseWinnerViewHolder, position: Int) {
        val context = holder.itemView.context

        if (holder is WinnersHeaderViewHolder) {
            holder.totalWinners.text = context.getString(R.string.winners_count, winnersCount)

            // This entry exists whenever the header is bound, because getItemCount returns 0 for
            // an empty list.
            val first = results[0]
            AppUtils.setDefaultAvatar(holder.firstAvatar, first.username)
            holder.firstName.text = first.username
            holder.firstScore.text = context.getString(R.string.currency_pattern, AppUtils.formatLong(first.prize))
            // Milliseconds become seconds here: a recordMillis of 12345 is passed as 12.345.
            holder.firstRecord.text = context.getString(R.string.words_game_time_record_pattern, first.recordMillis / 1000F)

            // Both branches set visibility because a recycled header may have shown a different
            // list. INVISIBLE keeps the missing place's space in the layout, unlike GONE.
            if (results.size > 1) {
                val second = results[1]
                holder.secondAvatar.visibility = View.VISIBLE
                holder.secondName.visibility = View.VISIBLE
                holder.secondScore.visibility = View.VISIBLE
                holder.secondRecord.visibility = View.VISIBLE
                holder.secondBadge.visibility = View.VISIBLE
                AppUtils.setDefaultAvatar(holder.secondAvatar, second.username)
                holder.secondName.text = second.username
                holder.secondScore.text = context.getString(R.string.currency_pattern, AppUtils.formatLong(second.prize))
                holder.secondRecord.text = context.getString(R.string.words_game_time_record_pattern, second.recordMillis / 1000F)
            } else {
                holder.secondAvatar.visibility = View.INVISIBLE
                holder.secondName.visibility = View.INVISIBLE
                holder.secondScore.visibility = View.INVISIBLE
                holder.secondRecord.visibility = View.INVISIBLE
                holder.secondBadge.visibility = View.INVISIBLE
            }

            if (results.size > 2) {
                val third = results[2]
                holder.thirdAvatar.visibility = View.VISIBLE
                holder.thirdName.visibility = View.VISIBLE
                holder.thirdScore.visibility = View.VISIBLE
                holder.thirdRecord.visibility = View.VISIBLE
                holder.thirdBadge.visibility = View.VISIBLE
                AppUtils.setDefaultAvatar(holder.thirdAvatar, third.username)
                holder.thirdName.text = third.username
                holder.thirdScore.text = context.getString(R.string.currency_pattern, AppUtils.formatLong(third.prize))
                holder.thirdRecord.text = context.getString(R.string.words_game_time_record_pattern, third.recordMillis / 1000F)
            } else {
                holder.thirdAvatar.visibility = View.INVISIBLE
                holder.thirdName.visibility = View.INVISIBLE
                holder.thirdScore.visibility = View.INVISIBLE
                holder.thirdRecord.visibility = View.INVISIBLE
                holder.thirdBadge.visibility = View.INVISIBLE
            }

            // The row is set GONE here and VISIBLE in the let below, so a reused header always
            // matches the current selfResult.
            if (selfResult == null) {
                holder.selfView.visibility = View.GONE
            }

            selfResult?.let {
                holder.selfView.visibility = View.VISIBLE

                AppUtils.setDefaultAvatar(holder.selfAvatar, it.username)
                holder.selfPlacement.text = it.index.toString()
                holder.selfUsername.text = it.username
                holder.selfPrize.text = context.getString(R.string.currency_pattern, AppUtils.formatLong(it.prize))
            }
        } else if (holder is WinnerViewHolder) {
            // Row position 1 maps to results[3], the fourth place, since the header already used
            // results 0 to 2.
            val result = results[position + 2]
            holder.placementText.text = AppUtils.formatInt(result.index)
            AppUtils.setDefaultAvatar(holder.avatarImage, result.username)
            holder.usernameText.text = result.username
            // Regular rows format the prize with AmountFormatter, while the header rows use
            // AppUtils.formatLong.
            holder.prizeText.text = context.getString(R.string.currency_pattern, AmountFormatter.formatAmount(result.prize))
        }
    }

    /**
     * Copies the entries, stores the self result and count, then redraws every row. Adding to or
     * removing from the caller's list later does not affect the adapter.
     */
    fun setResults(list: List<WinnerItem>, user: WinnerItem?, winnersCount: Int) {
        this.results.clear()
        this.results.addAll(list)
        this.selfResult = user
        this.winnersCount = winnersCount
        notifyDataSetChanged()
    }

    /**
     * Type ids that getItemViewType returns and onCreateViewHolder switches on; any value other
     * than HEADER inflates a regular row.
     */
    private object ViewTypes {
        const val HEADER = 1
        const val REGULAR = 2
    }
}
