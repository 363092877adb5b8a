package com.google.android.exoplayer2;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import java.util.ArrayList;
import java.util.List;

/** Plays nothing: once prepared it reports READY and its position from the clock, as a live stream would. */
public class SimpleExoPlayer implements Player {
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean playWhenReady;
    private long startedAt = -1;

    public void addAnalyticsListener(AnalyticsListener listener) { }

    public void addListener(Player.EventListener listener) { listeners.add(listener); }

    public void setSeekParameters(SeekParameters seekParameters) { }

    public void setVideoScalingMode(int videoScalingMode) { }

    public void clearVideoSurface() { }

    public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }

    public void prepare(MediaSource mediaSource) {
        report(STATE_BUFFERING);
        handler.post(() -> {
            startedAt = SystemClock.elapsedRealtime();
            report(STATE_READY);
        });
    }

    public void stop() { stop(false); }

    public void stop(boolean reset) {
        startedAt = -1;
        report(STATE_IDLE);
    }

    /** Milliseconds played since the stream became ready; 0 while idle. */
    public long getCurrentPosition() { return startedAt < 0 ? 0 : SystemClock.elapsedRealtime() - startedAt; }

    private void report(int state) {
        for (Player.EventListener listener : new ArrayList<>(listeners)) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
