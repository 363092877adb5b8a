package game.trivia.android.ui.splash

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.oblaza.trivia.R
import game.trivia.android.utils.AppUtils

internal object MarketLauncher {

    fun openStore(context: Context) {
        val url = "market://details?id=" + context.packageName
        val marketAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // resolveActivity returns null when no installed app handles market links. The try below
        // still covers a start that fails after this check.
        if (marketAppIntent.resolveActivity(context.packageManager) != null) {
            try {
                context.startActivity(Intent.createChooser(marketAppIntent, context.getString(R.string.please_choose_where_to_update)))
            } catch (anfe: ActivityNotFoundException) {
                // No Applicable Activity Found
                AppUtils.showToast(context.getString(R.string.update_toast_no_available_market), context, false)
                i.a.a.a.d_2.a().j(anfe.message)
            }

        } else {
            // No Android Market (Google Play, Cafe Bazaar, Myket, ...) is Available!
            AppUtils.showToast(context.getString(R.string.update_toast_no_available_market), context, false)
            i.a.a.a.d_2.a().j("No Android Market (Google Play, Cafe Bazaar, Myket, ...) is Available!")
        }
    }
}
