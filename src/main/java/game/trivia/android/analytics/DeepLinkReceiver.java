package game.trivia.android.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import i.a.a.a.d_2;

/**
 * {@link DeepLink} wrapper to handle deep Link Intent.
 */
public class DeepLinkReceiver extends BroadcastReceiver {
    private static final String ACTION = "broadcast_deep_link";
    private static final String KEY_DEEP_LINK = "key_deep_link";

    private DeepLinkListener listener;

    /**
     * Deep Link Listener.
     */
    public interface DeepLinkListener {
        void onDeepLink(DeepLink deepLink);
    }

    public DeepLinkReceiver(DeepLinkListener listener) {
        this.listener = listener;
    }

    /**
     * Registers for receiving Deep Link result after sendDeepLink is invoked.
     * @param context for context.
     */
    public void register(Context context) {
        // The filter action must equal ACTION, which sendDeepLink uses, or broadcasts never reach
        // this receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, new IntentFilter("broadcast_deep_link"));
    }

    /**
     * Unregisters from receiving any Deep Link result.
     * @param context for context.
     */
    public void unregister(Context context) {
        // LocalBroadcastManager keeps a reference to this receiver until it is unregistered.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        DeepLink deepLink = intent.getParcelableExtra(KEY_DEEP_LINK);
        // Intents without a deep link extra are dropped, so the listener never gets null.
        if (deepLink != null) {
            listener.onDeepLink(deepLink);
        }
    }

    /**
     * Sends a deep link broadcast to registered receivers.
     * @param context for deep link receiver.
     * @param deepLink wrapper.
     */
    public static void sendDeepLink(Context context, DeepLink deepLink) {
        d_2.getInstance().i("Sending DEEP LINK Broadcast " + deepLink);
        Intent intent = new Intent();
        intent.setAction(ACTION);
        intent.putExtra(KEY_DEEP_LINK, deepLink);
        // This is a local broadcast, so only receivers registered in this process through register
        // get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
