package game.trivia.android.ui.home.webview

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.webkit.WebView
import com.oblaza.trivia.R
import game.trivia.android.ResourceIds
import java.net.URI

/**
 * Shows a web page (the FAQ, the terms, the battle rules) by URL, under an action bar with the
 * given title and colours. Web links stay in the page, other links open outside, and a link
 * containing "/close" closes the screen (see [ActivityWebViewClient]).
 */
open class WebViewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        supportActionBar?.run {
            val title = SpannableString(intent.getStringExtra(EXTRA_TITLE) ?: "")
            title.setSpan(ForegroundColorSpan(intent.getIntExtra(EXTRA_TITLE_COLOR, 0)), 0, title.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setTitle(title)
            setBackgroundDrawable(ColorDrawable(intent.getIntExtra(EXTRA_BAR_COLOR, 0)))
            setDisplayHomeAsUpEnabled(true)
        }
        val webView = findViewById<WebView>(ResourceIds.webview)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = ActivityWebViewClient(this)
        webView.loadUrl(pageUrl())
    }

    /** The page to load: the URL the screen was started with. */
    protected open fun pageUrl(): String = intent.dataString ?: ""

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_BAR_COLOR = "extra_bar_color"
        const val EXTRA_TITLE_COLOR = "extra_title_color"

        val launcher get() = this

        fun start(context: Context, uri: Uri, title: String, barColor: Int, titleColor: Int) {
            context.startActivity(Intent(context, WebViewActivity::class.java)
                    .setData(uri)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_BAR_COLOR, barColor)
                    .putExtra(EXTRA_TITLE_COLOR, titleColor))
        }

        fun launch(context: Context, uri: Uri, title: String, barColor: Int, titleColor: Int) =
                start(context, uri, title, barColor, titleColor)

        /** The link resolved against the page on screen; null when it can't be parsed. */
        fun resolveUrl(activity: WebViewActivity, url: String): String? = try {
            val current = activity.findViewById<WebView>(ResourceIds.webview)?.url
            (if (current != null) URI(current).resolve(url) else URI(url)).toString()
        } catch (e: Exception) {
            null
        }

        /** Hands a link that is not a web page (tel:, mailto:, intent:, market:) to another app. */
        fun openExternally(activity: WebViewActivity, url: String) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                i.a.a.a.d_2.a().j(e.message)
            }
        }
    }
}
