/*
 * Counts taps on the version label and, on each fifth, shows a log-report dialog tagged
 * TAG_DIALOG_EASTER, whose primary button SettingsFragment.onPrimaryClick handles.
 */
package game.trivia.android.ui.home.quiz

import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.ui.dialog.GeneralDialog
import game.trivia.android.utils.AppUtils

// Tapping the version five times offers to send the logs.
class VersionClickListener(val fragment: SettingsFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Once the user has confirmed the upload, taps only show a toast and the count no longer
        // changes.
        if (fragment.easterEggUnlocked) {
            AppUtils.showToast(
                    fragment.getString(R.string.settings_dialog_report_already_scheduled),
                    fragment.requireContext(),
                    false)
            return
        }
        // The count lives on the fragment and goes back to 0 at 5, so taps one to four do nothing
        // and the fifth opens the dialog.
        fragment.easterClickCount++
        if (fragment.easterClickCount == 5) {
            fragment.easterClickCount = 0
            GeneralDialog.Builder().apply {
                setDrawableRes(R.drawable.svg_ic_send_your_log)
                setTitle(fragment.getString(R.string.dear_snappq_user))
                setDescription(fragment.getString(R.string.settings_dialog_report_desc))
                setPrimaryTitle(fragment.getString(R.string.send_now))
                setCancelableAndCloseButton(false, true)
            }
                    .build().apply { setTargetFragment(fragment, 0) }
                    .show(fragment.fragmentManager, "TAG_DIALOG_EASTER")
        }
    }
}
