/*
 * Describes one purchasable item with a title, quantity, price, discounted price, address and SKU,
 * all final and set in the constructor.
 */
package game.trivia.android.network.api.models.core;

public class PurchaseItem {

    private final String title;
    private final int quantity;
    /**
     * price and priceDiscounted are independent ints; nothing here checks that the discounted
     * price is lower.
     */
    private final int price;
    private final int priceDiscounted;
    private final String url;
    private final String sku;

    /**
     * The three ints (quantity, price, priceDiscounted) are adjacent, so swapping them at a call
     * site compiles.
     */
    public PurchaseItem(String title, int quantity, int price, int priceDiscounted, String url, String sku) {
        this.title = title;
        this.quantity = quantity;
        this.price = price;
        this.priceDiscounted = priceDiscounted;
        this.url = url;
        this.sku = sku;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceDiscounted() {
        return priceDiscounted;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getSku() {
        return sku;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "PurchaseItem{" +
                "title='" + title + '\'' +
                ", quantity=" + quantity +
                ", price=" + price +
                ", priceDiscounted=" + priceDiscounted +
                ", url='" + url + '\'' +
                ", sku='" + sku + '\'' +
                '}';
    }
}
