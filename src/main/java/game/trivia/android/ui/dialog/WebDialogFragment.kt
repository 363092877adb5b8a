/*
 * Shows a URL in a frameless dialog WebView whose size, gravity, cancelability, JavaScript
 * payloads and auto-dismiss delay come from the arguments built by newInstance. onCreateView
 * inflates the layout, reads the URL, binds the views and starts loading through
 * PayloadWebViewClient, which compares each page with getUrl and hides progressBar when a page
 * finishes. onStart then sizes and places the window, and the lifecycle methods pass pause, resume
 * and destroy to the WebView only when onCreateView reached the binding step. A timer held in
 * disposables may dismiss the dialog, and onDestroy clears it.
 */
package game.trivia.android.ui.dialog

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.CardView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.crashlytics.android.Crashlytics
import com.oblaza.trivia.R
import io.reactivex.disposables.CompositeDisposable
import game.trivia.android.analytics.AnalyticsManager
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseDialogFragment
import game.trivia.android.utils.AppUtils
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Specifies a [BaseDialogFragment] where a web view is shown
 */
class WebDialogFragment : BaseDialogFragment() {

	/**
	 * These are assigned only when view creation gets past the inflate and url checks. That is why
	 * the lifecycle methods check isInitialized first.
	 */
	private lateinit var cardView: CardView
	private lateinit var rootFrame: FrameLayout
	private lateinit var webView: WebView
	private lateinit var dismissImage: ImageView
	/**
	 * Set in onCreateView from the arguments; null before that or when no URL was passed.
	 */
	private var url: String? = null
	private var cache: HashMap<Any, Any>? = null

	private val disposables = CompositeDisposable()

	/**
	 * Internal so PayloadWebViewClient can hide it once a page finishes.
	 */
	internal lateinit var progressBar: ProgressBar

	companion object WebDialogFactory {
		/**
		 * Null sizing and placement values are left out of the bundle, so onStart reads them as 0,
		 * meaning unset. dismissAfter is in milliseconds.
		 */
		fun newInstance(url: String, jsPayloadStarted: String?, jsPayloadFinished: String?, cancelable: Boolean, wA: Int?, hA: Int?, wP: Int?, hP: Int?, gravity: Int?, gravityDistance: Int?, dismissAfter: Long?): WebDialogFragment {
			val frag = WebDialogFragment()
			val args = Bundle()
			args.putString("extra_url", url)
			args.putString("extra_js_payload_started", jsPayloadStarted)
			args.putString("extra_js_payload_finished", jsPayloadFinished)
			args.putBoolean("extra_cancelable", cancelable)
			if (wA != null) {
				args.putInt("extra_wa", wA)
			}
			if (hA != null) {
				args.putInt("extra_ha", hA)
			}
			if (wP != null) {
				args.putInt("extra_wp", wP)
			}
			if (hP != null) {
				args.putInt("extra_hp", hP)
			}
			if (gravity != null) {
				args.putInt("extra_gravity", gravity)
			}
			if (gravityDistance != null) {
				args.putInt("extra_gravity_distance", gravityDistance)
			}
			if (dismissAfter != null) {
				args.putLong("extra_dismiss_after", dismissAfter)
			}
			frag.arguments = args
			return frag
		}
	}

	override fun onResume() {
		super.onResume()

		if (::webView.isInitialized) {
			webView.onResume()
		}
	}

	override fun onStart() {

		super.onStart()

		val wA = arguments?.getInt("extra_wa", 0) ?: 0
		val hA = arguments?.getInt("extra_ha", 0) ?: 0
		val wP = arguments?.getInt("extra_wp", 0) ?: 0
		val hP = arguments?.getInt("extra_hp", 0) ?: 0

		val gravityDistance = arguments?.getInt("extra_gravity_distance", 0) ?: 0
		val dp = AppUtils.dpToPx(gravityDistance, resources)

		var sGravity = 0
		var padding = 0

		// 1 centers the window, 2 and 3 pin it to the top or bottom with gravityDistance as
		// padding on that side; a missing key reads as 0 and leaves gravity unchanged.
		when (arguments?.getInt("extra_gravity")) {
			1 -> {
				sGravity = Gravity.CENTER
			}
			2 -> {
				padding = dp
				if (::rootFrame.isInitialized) {
					rootFrame.setPadding(0, dp, 0, 0)
				}
				sGravity = Gravity.TOP
			}
			3 -> {
				padding = dp
				if (::rootFrame.isInitialized) {
					rootFrame.setPadding(0, 0, 0, dp)
				}
				sGravity = Gravity.BOTTOM
			}
		}

		// An absolute dp size wins over a percentage of the screen; e.g. wA 0 and wP 80 on a
		// 1080px-wide screen give 1080*80/100 = 864px.
		val width = when {
			wA != 0 -> AppUtils.dpToPx(wA, resources)
			wP != 0 -> resources.displayMetrics.widthPixels * wP / 100
			else -> ViewGroup.LayoutParams.MATCH_PARENT
		}

		val height = when {
			// The padding is added so the content keeps its requested height inside the padded
			// frame.
			hA != 0 -> padding + AppUtils.dpToPx(hA, resources)
			hP != 0 -> padding + resources.displayMetrics.heightPixels * hP / 100
			else -> ViewGroup.LayoutParams.MATCH_PARENT
		}

		dialog?.window?.setLayout(width, height)

		// A full-height window drops the card's rounded corners.
		if (height == ViewGroup.LayoutParams.MATCH_PARENT && ::cardView.isInitialized) {
			cardView.radius = 0f
		}

		if (sGravity != 0) {
			dialog?.window?.setGravity(sGravity)
		}
	}

	fun getUrl(): String? {
		return this.url
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Arguments are required; both onCreate and onCreateView throw without them.
		if (arguments == null) {
			throw IllegalArgumentException("No Arguments!")
		}

		setStyle(STYLE_NO_FRAME, R.style.DialogTheme_Web)
	}

	override fun onDestroy() {

		// The WebView is destroyed before super.onDestroy, and only when onCreateView bound it.
		if (::webView.isInitialized) {
			webView.destroy()
		}
		SoundPlayer.getInstance().playPageTransition()

		disposables.clear()
		AnalyticsManager.getInstanceLazy().logGamePromotionPopupClosed(url ?: "")
		super.onDestroy()

		clearCache()
	}

	override fun onPause() {
		if (::webView.isInitialized) {
			webView.onPause()
		}

		super.onPause()
	}

	@SuppressLint("SetJavaScriptEnabled")
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		if (arguments == null) {
			throw IllegalArgumentException("No Arguments!")
		}

		// An inflate failure is reported to Crashlytics and the dialog is dismissed with no view.
		val view: View
		try {
			view = inflater.inflate(R.layout.dialog_web, container, false)
		} catch (ex: Exception) {
			Crashlytics.logException(ex)
			dismiss()
			return null
		}

		SoundPlayer.getInstance().playDialogEnter()

		url = arguments?.getString("extra_url")
		val jsPayloadStarted = arguments?.getString("extra_js_payload_started")
		val jsPayloadFinished = arguments?.getString("extra_js_payload_finished")
		val cancelable = arguments?.getBoolean("extra_cancelable", true) ?: true
		val dismissAfter = arguments?.getLong("extra_dismiss_after", 0L) ?: 0L

		// Without a URL nothing is bound, so the lateinit views stay unset and the isInitialized
		// checks skip them.
		if (url == null) {
			dismiss()
			return null
		}

		// dismissImage is shown only for cancelable dialogs, which also close on an outside touch.
		dialog.setCanceledOnTouchOutside(cancelable)
		cardView = view.findViewById(R.id.card_view)
		rootFrame = view.findViewById(R.id.root)
		webView = view.findViewById(R.id.web_view)
		progressBar = view.findViewById(R.id.progress_web)
		dismissImage = view.findViewById(R.id.image_dismiss)

		dismissImage.setOnClickListener(DismissClickListener2(this))
		dismissImage.visibility = if (cancelable) View.VISIBLE else View.GONE
		@Suppress("DEPRECATION")

		val settings = webView.settings
		settings.javaScriptEnabled = true
		settings.javaScriptCanOpenWindowsAutomatically = true
		settings.domStorageEnabled = true
		settings.setBlockNetworkLoads(false)
		settings.loadsImagesAutomatically = true

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
		}

		// The client runs the start and finish payloads only for pages matching url, ignoring a
		// trailing slash on either side.
		webView.setWebViewClient(PayloadWebViewClient(this, jsPayloadStarted, jsPayloadFinished))
		webView.loadUrl(url)

		// A value of zero or below disables auto-dismiss. The timer is held in disposables, which
		// onDestroy clears.
		if (dismissAfter > 0) {
			disposables.add(io.reactivex.Single.timer(dismissAfter, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(DismissTimerAction(this), ErrorLogger))
		}

		return view
	}

	override fun getDialogName(): String? {
		return "DF.WV"
	}

	fun clearCache() {
		cache?.clear()
	}
}
