/*
 * Shows a win dialog with the player's default avatar, a dismiss button, a share button and an
 * optional auto-dismiss timer. newInstance packs the username and duration into the arguments,
 * onCreate picks an OnShareListener from the target fragment or the activity, and onCreateView
 * builds the view and starts the timer. onStop clears the timer and onDestroy clears the cache.
 */
package game.trivia.android.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.oblaza.trivia.R
import de.hdodenhof.circleimageview.CircleImageView
import io.reactivex.disposables.CompositeDisposable
import game.trivia.android.ResourceIds
import game.trivia.android.audio.SoundPlayer
import game.trivia.android.i.base.BaseDialogFragment
import game.trivia.android.utils.AppUtils
import java.util.HashMap
import java.util.concurrent.TimeUnit

class WinDialogFragment : BaseDialogFragment() {

	/**
	 * Visible to this package; assigned only in onCreate.
	 */
	internal var listener: OnShareListener? = null
	private var cache: HashMap<Any, Any>? = null

	private val disposables = CompositeDisposable()

	interface OnShareListener {
		fun onShare()
	}

	companion object WinDialogFactory {
		@JvmStatic
		fun newInstance(username: String, duration: Long): WinDialogFragment {
			val frag = WinDialogFragment()
			val args = Bundle()
			args.putString("username", username)
			args.putLong("duration", duration)
			frag.arguments = args
			return frag
		}
	}

	/**
	 * targetFragment is checked before activity. If neither implements OnShareListener, listener stays null.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setStyle(STYLE_NO_FRAME, R.style.DialogTheme)

		val parent = targetFragment

		if (parent is OnShareListener) {
			listener = parent
		} else {
			val activity = activity
			if (activity is OnShareListener) {
				listener = activity
			}
		}
	}

	override fun onStop() {
		super.onStop()

		// Disposing here stops a pending timer from calling dismissAllowingStateLoss() after onStop.
		disposables.clear()

		SoundPlayer.getInstance().playPageTransition()
	}

	/**
	 * Only the cache is cleared here; the timer was already disposed in onStop.
	 */
	override fun onDestroy() {
		super.onDestroy()

		clearCache()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		if (arguments == null) {
			throw IllegalArgumentException("No Arguments!")
		}

		val username = arguments?.getString("username")
		// Since arguments are non-null here, getLong yields 0 when duration is missing, which also
		// starts no timer.
		val duration = arguments?.getLong("duration")

		val view = inflater.inflate(R.layout.dialog_win, container, false)

		SoundPlayer.getInstance().playDialogEnter()

		if (username != null) {
			AppUtils.setDefaultAvatar(view.findViewById<CircleImageView>(ResourceIds.card_avatar), username)
		}

		// The timer dismisses through WinDismissTimerAction on the main thread and sends errors to
		// WinErrorLogger.
		if (duration != null && duration > 0) {
			disposables.add(io.reactivex.Single.timer(duration, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(WinDismissTimerAction(this), WinErrorLogger))
		}

		view.findViewById<ImageView>(ResourceIds.dialog_button_dismiss).setOnClickListener(GameDialogDismissListener(this))
		view.findViewById<Button>(ResourceIds.button_share_win).setOnClickListener(GameDialogActionListener(this))

		return view
	}

	override fun getDialogName(): String? {
		return "DF.W"
	}

	fun clearCache() {
		cache?.clear()
	}
}
