package com.renbera.gl;

import android.content.Context;
import android.view.View;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.renbera.xlsp.player.PlayerToolkit;

/*
 * Stand-in for the toolkit's GL video view (com.renbera), which no registry serves here: called
 * members only. It draws nothing; ten times a second, while attached, it runs its filter over a
 * "frame": the player's current position and the tags of the frames played since the last one.
 */
public class GlPlayerView extends View {
    private SimpleExoPlayer player;
    private PlayerToolkit.GlFilter filter;
    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (player != null && filter != null) filter.onDrawFrame(player.getCurrentPosition(), player.takePlayedTags());
            postDelayed(this, 100L);
        }
    };

    public GlPlayerView(Context context) {
        super(context);
    }

    public void setPlayer(SimpleExoPlayer player) { this.player = player; }

    public void setGlFilter(PlayerToolkit.GlFilter filter) { this.filter = filter; }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }
}
