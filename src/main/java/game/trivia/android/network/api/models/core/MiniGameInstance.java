/*
 * Describes one mini-game instance: ids, title, address, timestamp, state, player count, prize and
 * prize ranges, two flags, three image strings, an entry fee split into value and currency type,
 * and the player's state in it. All seventeen fields are final and set once by the constructor.
 * The getters return them unchanged, and the prizeRanges list is stored by reference.
 */
package game.trivia.android.network.api.models.core;

import java.util.List;

public class MiniGameInstance {

    /**
     * The instance's own id, kept separately from gameId in the same object.
     */
    private final long id;
    private final String title;
    private final String url;
    private final long gameId;
    /**
     * A long, kept as given with no date conversion.
     */
    private final long timestamp;
    private final int state;
    private final int players;
    private final long prize;
    /**
     * Stored as the exact list passed in, with no copy.
     */
    private final List<PrizeRange> prizeRanges;
    /**
     * special and promoted are independent flags; nothing here prevents both from being true.
     */
    private final boolean special;
    private final boolean promoted;
    /**
     * icon, banner and bannerLarge are three separate Strings, with nothing tying them together.
     */
    private final String icon;
    private final String banner;
    private final String bannerLarge;
    /**
     * The fee is split into a long amount and an int currency code, both needed to read one fee.
     */
    private final long entryFeeCurrencyValue;
    private final int entryFeeCurrencyType;
    /**
     * An int code stored as given, separate from the instance's state field.
     */
    private final int miniGamePlayerState;

    /**
     * Seventeen positional parameters with runs of same-typed values (the Strings for images, the
     * longs for ids and prize), so misordered arguments compile silently.
     */
    public MiniGameInstance(long id, String title, String url, long gameId, long timestamp, int state, int players, long prize, List<PrizeRange> prizeRanges, boolean special, boolean promoted, String icon, String banner, String bannerLarge, long entryFeeCurrencyValue, int entryFeeCurrencyType, int miniGamePlayerState) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.gameId = gameId;
        this.timestamp = timestamp;
        this.state = state;
        this.players = players;
        this.prize = prize;
        this.prizeRanges = prizeRanges;
        this.special = special;
        this.promoted = promoted;
        this.icon = icon;
        this.banner = banner;
        this.bannerLarge = bannerLarge;
        this.entryFeeCurrencyValue = entryFeeCurrencyValue;
        this.entryFeeCurrencyType = entryFeeCurrencyType;
        this.miniGamePlayerState = miniGamePlayerState;
    }

    public String getBanner() {
        return banner;
    }

    public String getBannerLarge() {
        return bannerLarge;
    }

    public long getEntryFeeCurrencyValue() {
        return entryFeeCurrencyValue;
    }

    public String getIcon() {
        return icon;
    }

    public long getId() {
        return id;
    }

    public int getMiniGamePlayerState() {
        return miniGamePlayerState;
    }

    public int getPlayers() {
        return players;
    }

    public long getPrize() {
        return prize;
    }

    public int getState() {
        return state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public boolean isSpecial() {
        return special;
    }

    /**
     * Includes every field, prizeRanges and the entry fee type among them.
     */
    @Override
    public String toString() {
        return "MiniGameInstance{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", gameId=" + gameId +
                ", timestamp=" + timestamp +
                ", state=" + state +
                ", players=" + players +
                ", prize=" + prize +
                ", prizeRanges=" + prizeRanges +
                ", special=" + special +
                ", promoted=" + promoted +
                ", icon='" + icon + '\'' +
                ", banner='" + banner + '\'' +
                ", bannerLarge='" + bannerLarge + '\'' +
                ", entryFeeCurrencyValue=" + entryFeeCurrencyValue +
                ", entryFeeCurrencyType=" + entryFeeCurrencyType +
                ", miniGamePlayerState=" + miniGamePlayerState +
                '}';
    }
}
