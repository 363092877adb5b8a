/*
 * Holds one purchase offer for the UI and makes it Parcelable so it can travel in a Bundle. Its
 * creator rebuilds the item by reading the fields back in the order writeToParcel wrote them.
 */
package game.trivia.android.ui.home.purchase

import android.os.Parcel
import android.os.Parcelable

data class PurchaseItem(val quantity: Int,
                        val price: Int,
                        val discountedPrice: Int,
                        val paymentUrl: String,
                        val sku: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(quantity)
        parcel.writeInt(price)
        parcel.writeInt(discountedPrice)
        parcel.writeString(paymentUrl)
        parcel.writeString(sku)
    }

    override fun describeContents(): Int {
        return 0
    }

    class PurchaseItemCreator : Parcelable.Creator<PurchaseItem> {

        /**
         * Reads must follow writeToParcel's order: the three ints, then paymentUrl, then sku.
         * Swapping any two would silently mix up the fields.
         */
        override fun createFromParcel(source: Parcel): PurchaseItem {
            return PurchaseItem(quantity = source.readInt(),
                    price =  source.readInt(),
                    discountedPrice = source.readInt(),
                    paymentUrl = source.readString(),
                    sku = source.readString())
        }

        override fun newArray(size: Int): Array<PurchaseItem?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PurchaseItem> = PurchaseItemCreator()
    }
}
