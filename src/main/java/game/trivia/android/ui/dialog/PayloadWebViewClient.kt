package game.trivia.android.ui.dialog

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * This is used to inject JS at the start and at the end of loading the page of a [WebDialogFragment]
 *
 * [PayloadWebViewClient]
 * [WebDialogFragment]
 */
class PayloadWebViewClient(private val dialog: WebDialogFragment, private val startPayload: String?, private val finishPayload: String?) : WebViewClient() {

	override fun onPageFinished(view: WebView?, url: String?) {
		// A URL matches with or without a trailing slash, so "a/b" and "a/b/" both run the
		// payload. Pages with any other URL get no payload.
		if (dialog.getUrl() == url || dialog.getUrl() + "/" == url || dialog.getUrl() == url + "/") {
			if (finishPayload != null) {
				view?.evaluateJavascript(finishPayload, null)
			}
		}
		// The progress bar is hidden after every finished page, whether its URL matches or not.
		dialog.progressBar.visibility = View.GONE
		super.onPageFinished(view, url)
	}

	override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
		if (dialog.getUrl() == url || dialog.getUrl() + "/" == url || dialog.getUrl() == url + "/") {
			if (startPayload != null) {
				view?.evaluateJavascript(startPayload, null)
			}
		}
		super.onPageStarted(view, url, favicon)
	}
}
