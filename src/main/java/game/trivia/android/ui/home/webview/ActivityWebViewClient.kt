/*
 * Keeps http and https links inside the activity's web view and passes links with any other scheme
 * to WebViewActivity.openExternally. The web view is made visible once a page finishes loading.
 * The activity closes when a loading URL contains "/close". Both shouldOverrideUrlLoading
 * overloads return true for non-http links, which stops WebView from loading them itself. Only the
 * string overload resolves the URL first and checks for "/close"; the request overload compares
 * the scheme directly.
 */
package game.trivia.android.ui.home.webview

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import game.trivia.android.ResourceIds

class ActivityWebViewClient internal constructor(private val activity: WebViewActivity) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        // Looks the web view up through the activity rather than using the view argument; the ?.
        // skips the reveal if no view has that id.
        val webView = activity.findViewById<WebView>(ResourceIds.webview)
        webView?.visibility = View.VISIBLE
    }

    override fun  onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?){
        // A plain substring test, so "/close" anywhere in the URL, including a query string, ends
        // the activity before the page loads.
        if(url!!.contains("/close")){
            activity.finish()
        }
        super.onPageStarted(view, url, facIcon)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // http and https links stay in the web view, any other link is handed to the activity
        val result = !((url != null && WebViewActivity.resolveUrl(activity, url)?.startsWith("http:") == true) ||
                (url != null && WebViewActivity.resolveUrl(activity, url)?.startsWith("https:") == true))
        // True means the link is neither http nor https, for example "tel:123". Such a link is
        // opened externally, and returning true keeps the web view from trying to load it.
        if (result && url != null) {
            WebViewActivity.openExternally(activity, url)
        }
        if(url!!.contains("/close")){
            activity.finish()
        }
        return result
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // equals on a null scheme yields false, so a request with no URL or scheme counts as
        // external and is blocked from the web view.
        val result = !(request?.url?.scheme.equals("http", ignoreCase = true) ||
                request?.url?.scheme.equals("https", ignoreCase = true))
        if (result) {
            request?.url?.let { WebViewActivity.openExternally(activity, it.toString()) }
        }
        return result
    }
}
