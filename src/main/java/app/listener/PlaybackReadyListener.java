package app.listener;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.G;
import com.google.android.exoplayer2.H;
import com.google.android.exoplayer2.U;
import com.google.android.exoplayer2.f.o;
import com.google.android.exoplayer2.source.F;

/**
 * Runs the given action whenever the player reports state 3. Every other callback here has an
 * empty body.
 */
public class PlaybackReadyListener implements H.b_2 {

    private final Runnable readyAction;

    public PlaybackReadyListener(Runnable readyAction) {
        this.readyAction = readyAction;
    }

    @Override
    public void a(boolean playWhenReady, int playbackState) {
        // state 3: ready
        if (playbackState == 3 && readyAction != null) {
            // This fires on every report of state 3, not only the first, so the action can run
            // more than once. A null action is skipped.
            readyAction.run();
        }
    }

    @Override
    public void a() {}

    @Override
    public void a(ExoPlaybackException error) {}

    @Override
    public void a(G playbackParameters) {}

    @Override
    public void a(U timeline, Object manifest, int reason) {}

    @Override
    public void a(F trackGroups, o trackSelections) {}

    @Override
    public void a(boolean isLoading) {}

    @Override
    public void b(int repeatMode) {}

}
