/*
 * Binds a BattleItemViewModel to the player-request row. Setting the model, or a change in its
 * observable title or subtitle field, sets bits in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits under the object lock, re-registers on
 * whichever observable fields it reads, and writes only the affected text into the two text views.
 * Clicks on accept and decline reach onItemClick through ItemClickListener wrappers carrying ids 1
 * and 2, which forward to the current model.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleItemViewModel;

public class BattleHomePlayerRequestBindingImpl extends BattleHomePlayerRequestBinding implements game.trivia.android.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the avatar is found by view id, into slot 5; the constructor's casts show root 0,
     * subtitle 1, title 2, accept 3 and decline 4.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_avatar, 5);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback2;
    /**
     * Pending-work bits: 0x1 title field changed, 0x2 subtitle field changed, 0x4 model replaced,
     * 0x8 full refresh. It starts as -1 (all bits) until the constructor's invalidateAll narrows
     * it to 0x8.
     */
    private long dirtyFlags = -1L;

    public BattleHomePlayerRequestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots cover the highest index used, 5 for the avatar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BattleHomePlayerRequestBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields watched: slot 0 for the title field, slot 1 for the
        // subtitle field.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // These tags are cleared after mapBindings has used them to find the views.
        this.acceptButton.setTag(null);
        this.declineButton.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new game.trivia.android.ui.listener.ItemClickListener(this, 1);
        callback2 = new game.trivia.android.ui.listener.ItemClickListener(this, 2);
        // Queues the first bind so the listeners are attached and the texts set even before any
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 lies inside every mask executeBindings tests (0xd, 0xe and 0xf), so a full
                // refresh rewrites both texts and reattaches both click listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while some change has been recorded but not yet applied; executeBindings resets
            // the flags to zero.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one this row accepts; any other id returns false so the caller
        // can tell nothing was set.
        if (1 == variableId) {
            setViewModel((BattleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BattleItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 matches both text masks (0xd and 0xe) but not the listener bit 0x8, so a new
            // model refreshes title and subtitle without reattaching listeners.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for the title field, 1 for the
        // subtitle field; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(android.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only fieldId 0, the whole-value change an ObservableField reports, marks the title
        // dirty; returning true lets the base class schedule a rebind.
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
    private boolean onChangeModelName(android.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        // Sets 0x2, which only the subtitle mask 0xe covers, so the title is left alone.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelName = null;
        BattleItemViewModel viewModel = this.viewModel;
        java.lang.String modelTitle = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is title field, model or full refresh. Example: a title change alone gives flags
            // 0x1, which matches 0xd but not 0xe, so only the title is re-read and set.
            if ((dirtyFlags & 0xdL) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Called even with null, which drops the registration on a previous model's
                    // title field so that field no longer marks this row dirty.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    modelTitle = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelName = null;

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getSubtitle();
                    }
                    // Slot 1 follows the subtitle field the same way slot 0 follows the title;
                    // with no model the subtitle text becomes null.
                    updateRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    modelName = viewModelName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners go on only during a full refresh; they look up this.viewModel at click
            // time, so a model swap needs no reattachment.
            this.acceptButton.setOnClickListener(callback1);
            this.declineButton.setOnClickListener(callback2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, modelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, modelName);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        switch(position) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                BattleItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With no model bound the click does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Accept, id 1, calls onHistoryClick on the model.
                    viewModel.onHistoryClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                BattleItemViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // Decline, id 2, calls onResultClick on the model.
                    viewModel.onResultClick();
                }
                break;
            }
        }
    }
}
