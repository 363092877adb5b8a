/*
 * Holds one saved cash-out account as six final fields set only by the constructor. The account's
 * id can be read through either getId or getIdentifier, which return the same value; paymentName
 * is an int, while bankId, ownerName, providerName and imageUrl are strings.
 */
package game.trivia.android.network.api.models.core;

/**
 * A saved cash-out account. identifier is its id; paymentName is its type code.
 */
public class PaymentMethod {

    private final long identifier;
    private final int paymentName;
    private final String bankId;
    private final String ownerName;
    private final String providerName;
    private final String imageUrl;

    public PaymentMethod(long identifier, int paymentName, String bankId, String ownerName, String providerName, String imageUrl) {
        this.identifier = identifier;
        this.paymentName = paymentName;
        this.bankId = bankId;
        this.ownerName = ownerName;
        this.providerName = providerName;
        this.imageUrl = imageUrl;
    }

    /**
     * Same value as getIdentifier: two names for one field.
     */
    public long getId() {
        return identifier;
    }

    public long getIdentifier() {
        return identifier;
    }

    public int getPaymentName() {
        return paymentName;
    }

    public String getBankId() {
        return bankId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public String toString() {
        // Prints the two numeric fields bare and the four strings in single quotes.
        return "PaymentMethod{" +
                "identifier=" + identifier +
                ", paymentName=" + paymentName +
                ", bankId='" + bankId + '\'' +
                ", ownerName='" + ownerName + '\'' +
                ", providerName='" + providerName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
