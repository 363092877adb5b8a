/*
 * On click, logs a history analytics event and dispatches a HOME_OPEN_WEB_LINK action whose bundle
 * carries the cashout history URL under "uri" and the payment history title under "question".
 */
package game.trivia.android.ui.home.cashout

import android.os.Bundle
import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.action.Action
import game.trivia.android.action.ActionManager
import game.trivia.android.action.ActionType

internal class HistoryClickListener(private val fragment: CashoutFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsManager.getInstance().logCashoutTransactionHistoryClicked()
        ActionManager.getInstance().dispatch(Action(ActionType.HOME_OPEN_WEB_LINK, Bundle().apply {
            putString("uri", fragment.getString(R.string.url_cash_out))
            putString("question", fragment.getString(R.string.payment_history))
        }))
    }
}
