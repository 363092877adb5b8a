/*
 * Pairs a long value with an int type code and a display label; all three are final and set once.
 */
package game.trivia.android.network.api.models.core;

public class Prize {
    /**
     * A long, so it can exceed the int range, unlike type.
     */
    private final long value;
    private final int type;
    private final String label;

    public Prize(long value, int type, String label) {
        this.value = value;
        this.type = type;
        this.label = label;
    }

    public long getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }
}
