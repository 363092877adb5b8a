/*
 * Reports network connectivity and request stability to one listener. The listener gets the
 * initial state from the constructor. After that it is called whenever a connectivity broadcast
 * flips the connected flag, or a five-second poll flips the stable flag. Stability counts requests
 * begun in the last 30 seconds on two counters; each begin increments a counter and schedules its
 * decrement 30 seconds later. register and unregister attach the receiver to connectivity
 * broadcasts, and dispose stops the poll and the pending decrements.
 */
package game.trivia.android.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import i.a.a.a.d_2;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ConnectivityReceiver extends BroadcastReceiver {

    private final AtomicInteger primaryRequests = new AtomicInteger(0);
    private final AtomicInteger secondaryRequests = new AtomicInteger(0);
    private final CompositeDisposable disposables = new CompositeDisposable();

    private volatile boolean connected;
    private volatile boolean stable;
    private ConnectivityListener listener;

    public interface ConnectivityListener {
        void onConnectivityChanged(boolean isConnected, boolean isStable);
    }

    /**
     * The listener is called before this constructor returns, so cl must be non-null and ready to
     * receive calls; stable starts as true.
     */
    public ConnectivityReceiver(Context context, ConnectivityListener cl) {
        connected = isConnected(context);
        stable = true;
        listener = cl;
        listener.onConnectivityChanged(connected, stable);
        // Polls updateStability about every five seconds, the first time five seconds after
        // construction, and delivers on the main thread.
        disposables.add(
                Single.just(this)
                .delay(5L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .repeatWhen(source -> source.delay(5L, TimeUnit.SECONDS))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(receiver -> receiver.updateStability())
        );
    }

    private void updateStability() {
        // The state is unstable only when both counters are at 2 or more: primary 3 with secondary
        // 1 is stable, while primary 2 with secondary 2 is not.
        boolean isStable = primaryRequests.get() < 2 || secondaryRequests.get() < 2;
        boolean changed = stable != isStable;
        stable = isStable;
        if (changed)
            listener.onConnectivityChanged(connected, stable);
    }

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    public void beginRequest() {
        // While disconnected, a request is not counted at all and schedules no decrement.
        if (!connected)
            return;
        primaryRequests.incrementAndGet();
        disposables.add(
                Single.just(primaryRequests)
                        .delay(30L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(decrementObserver())
        );
    }

    public void beginSecondaryRequest() {
        if (!connected)
            return;
        secondaryRequests.incrementAndGet();
        disposables.add(
                Single.just(secondaryRequests)
                        .delay(30L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(decrementObserver())
        );
    }

    private DisposableSingleObserver<AtomicInteger> decrementObserver() {
        return new DisposableSingleObserver<AtomicInteger>() {
            @Override
            public void onSuccess(AtomicInteger counter) {
                // delete removes this observer from the composite without disposing it, so
                // finished timers do not pile up there.
                disposables.delete(this);
                counter.decrementAndGet();
            }

            @Override
            public void onError(Throwable throwable) {
                disposables.delete(this);
                // On error the counter is left incremented.
                d_2.getInstance().error(throwable.getMessage());
            }
        };
    }

    public void dispose() {
        // Disposing cancels pending decrements, so any counter incremented in the last 30 seconds
        // keeps that count.
        disposables.dispose();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean status = isConnected(context);
        boolean changed = connected != status;
        connected = status;

        if (changed)
            listener.onConnectivityChanged(connected, stable);
    }

    public boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network, as when no network is available, counts as disconnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
