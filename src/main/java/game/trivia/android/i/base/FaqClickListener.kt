/*
 * Opens the FAQ URL from string resources in WebViewActivity, with the faq title and black and
 * white colours.
 */
package game.trivia.android.i.base

import android.graphics.Color
import android.net.Uri
import android.view.View
import com.oblaza.trivia.R
import game.trivia.android.ui.home.webview.WebViewActivity

internal class FaqClickListener(private val fragment: BaseFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val uri = Uri.parse(fragment.getString(R.string.url_faq))
        val title = fragment.getString(R.string.faq)
        val launcher = WebViewActivity
        // The !! throws if the fragment has no activity when clicked.
        val activity = fragment.activity!!
        launcher.start(activity, uri, title, Color.BLACK, Color.WHITE)
    }
}
