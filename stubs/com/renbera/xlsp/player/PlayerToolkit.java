package com.renbera.xlsp.player;

import i.a.a.a.d_2;

/*
 * Stand-in for the player toolkit that the XLSP player calls (com.renbera), which no registry
 * serves here: called members only. Its GL filter reads the stream's media time and the commands
 * tagged on each frame the view draws and hands them to the synchronization queue.
 */
public final class PlayerToolkit {

    public enum Protocol { RTMP, DASH, HLS }

    /** Takes the media time the stream reports and the events it carries. */
    public interface SynchronizationQueue {
        void setScaleMode(int mediaTimeSeconds);

        void forwardEvent(com.renbera.xlsp.event.Event event, boolean waitForAcknowledgment);
    }

    /** Reads each drawn frame's media time (here: the player's position) and its tags {command, param} into the queue. */
    public static final class GlFilter {
        private final SynchronizationQueue queue;

        GlFilter(SynchronizationQueue queue) { this.queue = queue; }

        public void onDrawFrame(long positionMs, java.util.List<int[]> tags) {
            queue.setScaleMode((int) (positionMs / 1000L));
            for (int[] tag : tags) queue.forwardEvent(new com.renbera.xlsp.event.Event(tag[0], tag[1]), false);
        }
    }

    public static GlFilter createGlFilter(SynchronizationQueue queue) { return new GlFilter(queue); }

    public static d_2 getLogger() { return d_2.getInstance(); }
}
