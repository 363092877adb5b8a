package com.google.android.exoplayer2;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
public final class SeekParameters {
    public static final SeekParameters DEFAULT = new SeekParameters();
}
