/*
 * Describes one reward offer with an id, a type code, a currency type, an amount and three display
 * texts, all final and set only by the constructor.
 */
package game.trivia.android.network.api.models.core;

public class GeneralReward {

    private final long id;
    private final int type;
    /**
     * An int code beside a long amount; the class pairs them without converting either.
     */
    private final int currencyType;
    private final long amount;
    private final String title;
    private final String description;
    private final String buttonText;

    /**
     * title, description and buttonText are consecutive Strings, so their order at a call site is
     * not checked by the compiler.
     */
    public GeneralReward(long id, int type, int currencyType, long amount, String title, String description, String buttonText) {
        this.id = id;
        this.type = type;
        this.currencyType = currencyType;
        this.amount = amount;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Includes every field, currencyType and amount among them.
     */
    @Override
    public String toString() {
        return "GeneralReward{" +
                "id=" + id +
                ", type=" + type +
                ", currencyType=" + currencyType +
                ", amount=" + amount +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", buttonText='" + buttonText + '\'' +
                '}';
    }
}
