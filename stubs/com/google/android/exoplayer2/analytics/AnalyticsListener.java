package com.google.android.exoplayer2.analytics;

import android.view.Surface;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import java.io.IOException;

/* Stand-in for ExoPlayer 2.9 (com.google.android.exoplayer2), which no registry serves here: the callbacks the app's listener implements. */
public interface AnalyticsListener {
    /**
     * Empty here; ExoPlayer's EventTime carries the event's realtime, timeline, window index and
     * playback positions.
     */
    final class EventTime { }

    default void onSeekStarted(EventTime eventTime) { }
    default void onPositionDiscontinuity(EventTime eventTime, int reason) { }
    default void onSurfaceSizeChanged(EventTime eventTime, int width, int height) { }
    default void onVideoSizeChanged(EventTime eventTime, int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) { }
    default void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs) { }
    default void onAudioUnderrun(EventTime eventTime, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) { }
    default void onDecoderEnabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) { }
    default void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format) { }
    default void onDecoderInitialized(EventTime eventTime, int trackType, String decoderName, long initializationDurationMs) { }
    default void onRenderedFirstFrame(EventTime eventTime, Surface surface) { }
    default void onPlayerError(EventTime eventTime, ExoPlaybackException error) { }
    default void onPlaybackParametersChanged(EventTime eventTime, PlaybackParameters playbackParameters) { }
    default void onMetadata(EventTime eventTime, Metadata metadata) { }
    default void onTracksChanged(EventTime eventTime, TrackGroupArray trackGroups, TrackSelectionArray trackSelections) { }
    default void onLoadStarted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) { }
    default void onLoadError(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) { }
    default void onDownstreamFormatChanged(EventTime eventTime, MediaLoadData mediaLoadData) { }
    default void onDrmSessionManagerError(EventTime eventTime, Exception error) { }
    default void onShuffleModeChanged(EventTime eventTime, boolean shuffleModeEnabled) { }
    default void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) { }
    default void onSeekProcessed(EventTime eventTime) { }
    default void onTimelineChanged(EventTime eventTime, int reason) { }
    default void onBandwidthEstimate(EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) { }
    default void onDecoderDisabled(EventTime eventTime, int trackType, DecoderCounters decoderCounters) { }
    default void onLoadCompleted(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) { }
    default void onUpstreamDiscarded(EventTime eventTime, MediaLoadData mediaLoadData) { }
    default void onMediaPeriodCreated(EventTime eventTime) { }
    default void onRepeatModeChanged(EventTime eventTime, int repeatMode) { }
    default void onLoadCanceled(EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) { }
    default void onMediaPeriodReleased(EventTime eventTime) { }
    default void onReadingStarted(EventTime eventTime) { }
    default void onDrmKeysLoaded(EventTime eventTime) { }
    default void onDrmKeysRestored(EventTime eventTime) { }
    default void onDrmKeysRemoved(EventTime eventTime) { }
}
