/*
 * Handles a submitted rating. The score is always logged, and only scores above 3, so 4 or 5, open
 * the app's store page through a chooser. When no activity resolves the intent, or starting it
 * fails, a toast appears and the failure is logged.
 */
package game.trivia.android.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.oblaza.trivia.R
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.ui.dialog.RatingDialog
import game.trivia.android.utils.AppUtils
import i.a.a.a.d_2

class UpdateRatingHandler(private  val activity: RoundUiModel) : (RatingDialog, Int) -> Unit {

    override fun invoke(ratingDialog: RatingDialog, point: Int) {
        AnalyticsManager.getInstance().logRatingSubmitted(point)
        if (point > 3) {

            val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.packageName))
            // Checked first so a device with no handler goes straight to the toast.
            if (intent.resolveActivity(activity.packageManager) != null) {
                try {
                    activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.please_choose_where_to_update)))
                } catch (e: ActivityNotFoundException) {
                    AppUtils.showToast(activity.getString(R.string.update_toast_no_available_market), activity, false)
                    d_2.a().j(e.message)
                }

            } else {
                AppUtils.showToast(activity.getString(R.string.update_toast_no_available_market), activity, false)
                d_2.a().j("No Android Market (Google Play, Cafe Bazaar, Myket, ...) is Available!")
            }
        }

        // Set for every score, including low ones and failed launches, so the rating counts as
        // shown either way.
        activity.getViewModel().wasShownRating = true
    }
}
