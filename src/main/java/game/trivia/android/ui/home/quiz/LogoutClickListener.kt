/*
 * Shows the logout confirmation dialog, with cancel as the primary button and confirm as the
 * secondary one.
 */
package game.trivia.android.ui.home.quiz

import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.ui.dialog.GeneralDialog

class LogoutClickListener(private val fragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        // The dialog targets SettingsFragment and is shown with a null tag, so confirm reaches
        // onSecondaryClick, which logs out, while cancel reaches onPrimaryClick and is ignored
        // there.
        GeneralDialog.Builder().apply {
            setTitle(fragment.getString(R.string.logout_from_account))
            setDescription(fragment.getString(R.string.do_you_wanna_logout))
            setPrimaryTitle(fragment.getString(R.string.prompt_cancel))
            setSecondaryTitle(fragment.getString(R.string.confirm_and_continue))
            setDrawableRes(R.drawable.svg_aw_quit)
        }
                .build().apply { setTargetFragment(fragment, 0) }
                .show(fragment.fragmentManager, null)
    }
}
