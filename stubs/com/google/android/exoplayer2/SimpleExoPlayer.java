package com.google.android.exoplayer2;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.StreamSource;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Decodes no picture. Once prepared it follows the live stream at its source's address as the
 * stand-in game server serves it (the stream's media time now in ms, then a line per tagged frame:
 * media time, command, param), loading it again every 250 ms as a live playlist is reloaded. It
 * reports READY after the first load and its position on the stream's media time from its clock,
 * and hands out the tags of the frames that it has played. A failed load ends the loading.
 */
public class SimpleExoPlayer implements Player {
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<long[]> frames = new ArrayList<>();    // tagged frames loaded, not yet played
    private ScheduledExecutorService loader;
    private boolean playWhenReady;
    private long edgeMs = -1, edgeAt;
    private int loaded;

    public void addAnalyticsListener(AnalyticsListener listener) { }

    public void addListener(Player.EventListener listener) { listeners.add(listener); }

    public void setSeekParameters(SeekParameters seekParameters) { }

    public void setVideoScalingMode(int videoScalingMode) { }

    public void clearVideoSurface() { }

    public void setPlayWhenReady(boolean playWhenReady) { this.playWhenReady = playWhenReady; }

    public void prepare(MediaSource mediaSource) {
        stop(true);
        report(STATE_BUFFERING);
        String url = ((StreamSource) mediaSource).getUri().toString();
        ScheduledExecutorService stream = loader = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "stream-loader");
            t.setDaemon(true);
            return t;
        });
        stream.scheduleWithFixedDelay(() -> load(stream, url), 0, 250, TimeUnit.MILLISECONDS);
    }

    private void load(ScheduledExecutorService stream, String url) {
        List<String> lines;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode());
            try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                lines = in.lines().collect(Collectors.toList());
            }
        } catch (IOException | RuntimeException e) {
            stream.shutdown();
            return;
        }
        handler.post(() -> {
            if (loader != stream) return;     // stopped, or prepared again since
            boolean first = edgeMs < 0;
            edgeMs = Long.parseLong(lines.get(0).trim());
            edgeAt = SystemClock.elapsedRealtime();
            for (String line : lines.subList(1 + loaded, lines.size())) {
                String[] f = line.trim().split(" ");
                frames.add(new long[] {Long.parseLong(f[0]), Long.parseLong(f[1]), Long.parseLong(f[2])});
            }
            loaded = lines.size() - 1;
            if (first) report(STATE_READY);
        });
    }

    public void stop() { stop(false); }

    public void stop(boolean reset) {
        if (loader != null) loader.shutdownNow();
        loader = null;
        edgeMs = -1;
        frames.clear();
        loaded = 0;
        report(STATE_IDLE);
    }

    public void release() { stop(true); }

    /** Milliseconds of the stream's media time played; 0 while idle. */
    public long getCurrentPosition() { return edgeMs < 0 ? 0 : edgeMs + SystemClock.elapsedRealtime() - edgeAt; }

    /** The tags {command, param} of the frames played up to the current position, each once. */
    public List<int[]> takePlayedTags() {
        List<int[]> tags = new ArrayList<>();
        long position = getCurrentPosition();
        while (!frames.isEmpty() && frames.get(0)[0] <= position) {
            long[] frame = frames.remove(0);
            tags.add(new int[] {(int) frame[1], (int) frame[2]});
        }
        return tags;
    }

    private void report(int state) {
        for (Player.EventListener listener : new ArrayList<>(listeners)) listener.onPlayerStateChanged(playWhenReady, state);
    }
}
