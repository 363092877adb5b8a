/*
 * Lists purchasable life bundles in a RecyclerView, using one row layout per item. Binding picks
 * the coin art by row position and fills in the quantity and prices. Rows with a positive
 * discounted price are styled as special offers, with the old price struck through. Both the
 * purchase button and the whole row get listeners built from the bound views, and the row's
 * listener forwards to the button. setItems replaces the list and redraws every row.
 */
package game.trivia.android.ui.home.purchase

import android.graphics.Paint
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.oblaza.trivia.R
import game.trivia.android.constants.TriviaConfig
import game.trivia.android.utils.AmountFormatter

/**
 * Shops home adapter.
 */

class PurchaseAdapter(private val purchaseItems: MutableList<PurchaseItem>) : RecyclerView.Adapter<PurchaseItemViewHolder>() {

    /**
     * Null until setListener is called; this class only stores and returns it.
     */
    private var listener: OnPurchaseItemSelectedListener? = null

    fun setListener(listener: OnPurchaseItemSelectedListener?) {
        this.listener = listener
    }

    fun getListener():OnPurchaseItemSelectedListener?{
        return listener
    }

    override fun onBindViewHolder(holder: PurchaseItemViewHolder, position: Int) {
        val item = purchaseItems[position]
        // Views are looked up on every bind because the holder keeps no references. Rows are
        // recycled, so each price branch sets text, visibility and background again.
        val lifeQuantityView = holder.itemView.findViewById<AppCompatTextView>(R.id.text_life_quantity)
        val mainPriceView = holder.itemView.findViewById<AppCompatTextView>(R.id.text_main_price)
        val oldPriceView = holder.itemView.findViewById<AppCompatTextView>(R.id.text_old_price)
        val purchaseButton = holder.itemView.findViewById<Button>(R.id.button_purchase)
        val coinIcon = holder.itemView.findViewById<AppCompatImageView>(R.id.image_coin_icon)

        // The first two rows get their own coin artwork, the rest share the default one
        when (position) {
            0 -> coinIcon.setImageResource(R.drawable.svg_ic_purchase_item_much)
            1 -> coinIcon.setImageResource(R.drawable.svg_ic_purchase_item_medium)
            else -> coinIcon.setImageResource(R.drawable.svg_ic_purchase_item_defualt)
        }

        holder.itemView.apply {
            // Uses TriviaConfig.APP_LOCALE rather than the device default to format the quantity
            // digits.
            lifeQuantityView.text = String.format(TriviaConfig.APP_LOCALE, "%d", item.quantity)
            // A discountedPrice above zero marks a special offer. For example, price 1000 with
            // discountedPrice 800 shows 800 as the main price and 1000 struck through. A value of
            // zero or less goes to the plain branch.
            if (item.discountedPrice > 0) {
                background = ContextCompat.getDrawable(context, R.drawable.background_purchase_special_offer_item)
                mainPriceView.text = resources.getString(R.string.currency_pattern, AmountFormatter.formatAmount(item.discountedPrice))
                // The else branch leaves this flag in place and hides the view instead.
                oldPriceView.paintFlags = oldPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                oldPriceView.text = oldPriceView.resources.getString(R.string.currency_pattern,
                        AmountFormatter.formatAmount(item.price))
                oldPriceView.visibility = View.VISIBLE
            } else {
                background = ContextCompat.getDrawable(context, R.drawable.background_purchase_item)
                mainPriceView.text = resources.getString(R.string.currency_pattern, AmountFormatter.formatAmount(item.price))
                oldPriceView.text = ""
                oldPriceView.visibility = View.GONE
            }
        }
        // Each bind creates fresh listeners tied to this row's views and item, replacing those
        // left from the item the row last showed.
        purchaseButton.setOnClickListener(PurchaseItemClickListener2(this, lifeQuantityView, item, mainPriceView, oldPriceView, purchaseButton))
        holder.itemView.apply {
            isClickable = true
            isFocusable = true
            // Inside apply, this refers to the item view, so the adapter needs the labelled form.
            setOnClickListener(PurchaseItemClickListener(this@PurchaseAdapter, lifeQuantityView, item, mainPriceView, oldPriceView, purchaseButton));
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseItemViewHolder {
        val view=LayoutInflater.from(parent.context).inflate(R.layout.row_life_purchase_item,parent,false);
        return PurchaseItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return purchaseItems.size
    }

    fun setItems(items: List<PurchaseItem>) {
        // Clearing mutates the same MutableList passed to the constructor, so the caller's list
        // changes too. notifyDataSetChanged then rebinds every row.
        purchaseItems.clear()
        purchaseItems.addAll(items)
        notifyDataSetChanged()
    }
}
