package com.google.android.exoplayer2;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: called members only. */
import com.google.android.exoplayer2.upstream.DefaultAllocator;

public class DefaultLoadControl implements LoadControl {
    public static final class Builder {
        /**
         * All setters ignore their values, unlike ExoPlayer's builder, which applies them.
         */
        public Builder setAllocator(DefaultAllocator allocator) { return this; }
        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs, int bufferForPlaybackAfterRebufferMs) { return this; }
        public Builder setPrioritizeTimeOverSizeThresholds(boolean prioritize) { return this; }
        public Builder setTargetBufferBytes(int targetBufferBytes) { return this; }
        public DefaultLoadControl createDefaultLoadControl() { return new DefaultLoadControl(); }
    }
}
