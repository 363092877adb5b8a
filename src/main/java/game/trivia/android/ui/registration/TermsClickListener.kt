/*
 * Opens the terms-of-use page from the url_terms_of_use string in a view intent, after logging the
 * click to analytics.
 */
package game.trivia.android.ui.registration

import android.content.Intent
import android.net.Uri
import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.analytics.AnalyticsManager

class TermsClickListener(private val fragment: PhoneRegistrationFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        AnalyticsManager.getInstance().logLoginTermsConditionClicked()
        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.url_terms_of_use)))
        fragment.startActivity(browserIntent)
    }
}
