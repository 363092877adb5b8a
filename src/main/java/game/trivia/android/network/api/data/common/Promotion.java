/*
 * Immutable display settings for a promotion: a url, start and finish script payloads, whether it
 * can be cancelled, an auto-close delay, sizes in percent and in dp, gravity and vertical padding.
 * Every field has a getter, and toString prints them all.
 */
package game.trivia.android.network.api.data.common;

public class Promotion {

    private final String url;
    private final String jsPayloadStart;
    private final String jsPayloadFinish;
    private final boolean cancelable;
    /**
     * Held in milliseconds as a long; this class gives no special meaning to zero or negative
     * values.
     */
    private final long autoCloseDelayMillis;
    /**
     * The size is held twice, as percentages and as dp values; nothing here picks which pair
     * applies or checks their ranges.
     */
    private final int widthPercent;
    private final int heightPercent;
    private final int widthDP;
    private final int heightDP;
    /**
     * Plain int stored with no checks; its meaning depends on the code that reads it.
     */
    private final int gravity;
    private final int verticalPadding;

    /**
     * Arguments follow field order. widthPercent, heightPercent, widthDP and heightDP are four
     * adjacent ints, so swapping two of them at a call site still compiles.
     */
    public Promotion(String url, String jsPayloadStart, String jsPayloadFinish, boolean
            cancelable, long autoCloseDelayMillis, int widthPercent, int heightPercent, int widthDP,
                     int heightDP, int gravity, int verticalPadding) {
        this.url = url;
        this.jsPayloadStart = jsPayloadStart;
        this.jsPayloadFinish = jsPayloadFinish;
        this.cancelable = cancelable;
        this.autoCloseDelayMillis = autoCloseDelayMillis;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        this.widthDP = widthDP;
        this.heightDP = heightDP;
        this.gravity = gravity;
        this.verticalPadding = verticalPadding;
    }

    public long getAutoCloseDelayMillis() {
        return autoCloseDelayMillis;
    }

    public int getGravity() {
        return gravity;
    }

    public int getHeightDP() {
        return heightDP;
    }

    public int getHeightPercent() {
        return heightPercent;
    }

    public String getJsPayloadFinish() {
        return jsPayloadFinish;
    }

    public String getJsPayloadStart() {
        return jsPayloadStart;
    }

    public String getUrl() {
        return url;
    }

    public int getVerticalPadding() {
        return verticalPadding;
    }

    public int getWidthDP() {
        return widthDP;
    }

    public int getWidthPercent() {
        return widthPercent;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    @Override
    public String toString() {
        return "Promotion{" +
                "url='" + url + '\'' +
                ", jsPayloadStart='" + jsPayloadStart + '\'' +
                ", jsPayloadFinish='" + jsPayloadFinish + '\'' +
                ", cancelable=" + cancelable +
                ", autoCloseDelayMillis=" + autoCloseDelayMillis +
                ", widthPercent=" + widthPercent +
                ", heightPercent=" + heightPercent +
                ", widthDP=" + widthDP +
                ", heightDP=" + heightDP +
                ", gravity=" + gravity +
                ", verticalPadding=" + verticalPadding +
                '}';
    }

}
