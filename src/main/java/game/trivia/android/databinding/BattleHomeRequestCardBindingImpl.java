/*
 * Binds a BattleItemViewModel, kept in the inherited item field, to a card showing three texts
 * taken from the model's observable title, subtitle and result-text fields. Each field has its own
 * registration slot and dirty bit, so a change in one rewrites only its text view, while setting
 * the item or invalidating rewrites all three. The single card click goes through
 * ItemClickListener to onBattleClick on the current item.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleItemViewModel;

/**
 * Its text views, item field and setItem contract come from BattleHomeHistoryBinding; this class
 * fills them from the model.
 */
public class BattleHomeRequestCardBindingImpl extends BattleHomeHistoryBinding implements game.trivia.android.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the avatar is found by view id, into slot 5; root is slot 0, card slot 1 and the
        // three text views slots 2 to 4.
        sViewsWithIds.put(R.id.image_avatar, 5);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    private final android.support.v7.widget.CardView cardView;
    // listeners
    private final android.view.View.OnClickListener callback;
    /**
     * Bits: 0x1 title field, 0x2 subtitle field, 0x4 result-text field, 0x8 item set, 0x10 full
     * refresh; -1 until the constructor's invalidateAll leaves only 0x10.
     */
    private long dirtyFlags = -1L;

    public BattleHomeRequestCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BattleHomeRequestCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three watched fields: slot 0 title, slot 1 subtitle, slot 2 result text.
        super(bindingComponent, root, 3
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.textUsername.setTag(null);
        this.textScore.setTag(null);
        this.textTime.setTag(null);
        setRootTag(root);
        // listeners
        callback = new game.trivia.android.ui.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x10 lies in 0x19, 0x1a, 0x1c and 0x1f, so every text and the card listener are
                // applied.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Variable id 1 routes to setItem; a value that is not a BattleItemViewModel fails the
            // cast with a ClassCastException.
            setItem((BattleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(BattleItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            // 0x8 is in all three text masks but not the listener bit 0x10, so the listener is not
            // reattached.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings; unknown slots report
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSubtitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(android.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty and asks for a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }

        return false;
    }
    private boolean onChangeModelSubtitle(android.databinding.ObservableField<java.lang.String> ModelSubtitle, int fieldId) {
        // Subtitle changes set 0x2, matched only by 0x1a.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }

        return false;
    }
    private boolean onChangeModelName(android.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        // Result-text changes set 0x4, matched only by 0x1c.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock keeps changes made during this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelSubtitle = null;
        java.lang.String modelTitle = null;
        BattleItemViewModel item = this.item;
        java.lang.String modelName = null;

        // 0x1f covers every bit, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is title field, item or full refresh. Example: flags 0x4 alone fail 0x19 and
            // 0x1a but match 0x1c, so only textTime is rewritten.
            if ((dirtyFlags & 0x19L) != 0) {
                    android.databinding.ObservableField<java.lang.String> itemTitle = null;

                    if (item != null) {
                        // read item.title
                        itemTitle = item.getTitle();
                    }
                    // null drops the registration on a previous item's title field.
                    updateRegistration(0, itemTitle);


                if (itemTitle != null) {
                    // read item.title.get()
                    modelTitle = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    android.databinding.ObservableField<java.lang.String> itemSubtitle = null;

                    if (item != null) {
                        // read item.subtitle
                        itemSubtitle = item.getSubtitle();
                    }
                    // Slot 1 tracks the subtitle field the same way.
                    updateRegistration(1, itemSubtitle);


                if (itemSubtitle != null) {
                    // read item.subtitle.get()
                    modelSubtitle = itemSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    android.databinding.ObservableField<java.lang.String> itemName = null;

                    if (item != null) {
                        // read item.name
                        itemName = item.getResultText();
                    }
                    // Slot 2 tracks the field returned by getResultText.
                    updateRegistration(2, itemName);


                if (itemName != null) {
                    // read item.name.get()
                    modelName = itemName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only during a full refresh; the handler reads this.item when clicked.
            this.cardView.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // textUsername shows the subtitle, textScore the title and textTime the result text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textUsername, modelSubtitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textScore, modelTitle);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textTime, modelName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // item
        BattleItemViewModel item = this.item;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        // With no item bound the click does nothing.
        if (itemJavaLangObjectNull) {

            item.onBattleClick();
        }
    }
}
