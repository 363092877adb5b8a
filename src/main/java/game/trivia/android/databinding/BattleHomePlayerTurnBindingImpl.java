/*
 * Binds a BattleItemViewModel to the player-turn row, whose action button takes its background,
 * label and text color from the model's isHighlighted flag alongside the title and subtitle texts.
 * Model replacement and observable-field changes set bits in dirtyFlags; executeBindings consumes
 * them under the lock, re-reads only the parts whose mask matches and writes them to the views.
 * The card and the action button both lead to onBattleClick on the current model through
 * ItemClickListener ids 1 and 2.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battlehomefragment.battleitem.BattleItemViewModel;

public class BattleHomePlayerTurnBindingImpl extends BattleHomePlayerTurnBinding implements game.trivia.android.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the avatar is found by view id, into slot 5; the constructor's casts show root 0,
        // card 1, subtitle 2, title 3 and action button 4.
        sViewsWithIds.put(R.id.image_avatar, 5);
    }
    // views
    private final android.support.constraint.ConstraintLayout rootLayout;
    /**
     * Held privately; the base type exposes only the avatar, title and subtitle views.
     */
    private final android.support.v7.widget.CardView cardView;
    private final android.widget.Button actionButton;
    // listeners
    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback2;
    /**
     * Bits: 0x1 title field, 0x2 subtitle field, 0x4 model set, 0x8 full refresh. It is -1 until
     * the constructor's invalidateAll leaves only 0x8.
     */
    private long dirtyFlags = -1L;

    public BattleHomePlayerTurnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private BattleHomePlayerTurnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two watched fields, slot 0 for the title and slot 1 for the subtitle; the highlight flag
        // is read as a plain boolean, so its new value is shown only when the model is set again
        // or everything is invalidated.
        super(bindingComponent, root, 2
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.cardView.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        callback1 = new game.trivia.android.ui.listener.ItemClickListener(this, 2);
        callback2 = new game.trivia.android.ui.listener.ItemClickListener(this, 1);
        // The first bind runs with no model, so the button starts in its non-highlighted look.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 falls inside every mask tested (0xc, 0xd, 0xe and 0xf), so a full refresh
                // rewrites the texts, the button style and both listeners.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while a recorded change has not yet been applied by executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted; any other id returns false.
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
            // 0x4 falls in 0xc, 0xd and 0xe, so a new model refreshes title, subtitle and button
            // style without reattaching listeners.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the title field, slot 1 the subtitle field; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(android.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only fieldId 0 marks the title dirty, and returning true makes the base class schedule a
        // rebind.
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
        // Sets 0x2, matched only by the subtitle mask 0xe.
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
            // Taking and zeroing the flags under the lock means changes during this pass start a
            // fresh pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelName = null;
        BattleItemViewModel viewModel = this.viewModel;
        java.lang.String modelTitle = null;
        android.graphics.drawable.Drawable actionButtonJavaLangObjectAndroidGraphicsDrawableDrawable = null;
        java.lang.String actionButtonResourcesGetStringViewModelPlayerTurnEnableTrueJoinGameIdPleaseWaitId = null;
        boolean viewModelPlayerTurnEnable = false;
        int actionButtonAndroidDatabindingBaseBindingR = 0;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is title field, model or full refresh.
            if ((dirtyFlags & 0xdL) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Passing null when there is no model drops the registration on the previous
                    // title field.
                    updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    modelTitle = viewModelTitle.get();
                }
            }
            // 0xc is model set or full refresh; a title or subtitle change alone (0x1 or 0x2)
            // skips the button work.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.playerTurnEnabled
                        viewModelPlayerTurnEnable = viewModel.isHighlighted();
                    }


                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelPlayerTurnEnable) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
                // read viewModel.playerTurnEnabled ? @drawable/button_background_primary : @drawable/button_background_light
                actionButtonJavaLangObjectAndroidGraphicsDrawableDrawable = (viewModelPlayerTurnEnable) ? (ViewDataBinding.getDrawableFromResource(actionButton, R.drawable.button_background_primary)) : (ViewDataBinding.getDrawableFromResource(actionButton, R.drawable.button_background_light));
                // read viewModel.playerTurnEnabled ? @color/white : @color/black
                actionButtonAndroidDatabindingBaseBindingR = viewModelPlayerTurnEnable ? getColorFromResource(actionButton, R.color.white) : getColorFromResource(actionButton, R.color.black);
                // read viewModel.playerTurnEnabled ? @string/join_game : @string/please_wait
                actionButtonResourcesGetStringViewModelPlayerTurnEnableTrueJoinGameIdPleaseWaitId = (viewModelPlayerTurnEnable) ? (actionButton.getResources().getString(R.string.join_game)) : (actionButton.getResources().getString(R.string.please_wait));
            }
            // 0xe is subtitle field, model or full refresh. Example: flags 0x2 match 0xe only, so
            // just the subtitle text is re-read.
            if ((dirtyFlags & 0xeL) != 0) {
                    android.databinding.ObservableField<java.lang.String> viewModelName = null;

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getSubtitle();
                    }
                    // Slot 1 tracks the subtitle field; null clears the old registration.
                    updateRegistration(1, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.name.get()
                    modelName = viewModelName.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only during a full refresh; the handlers read this.viewModel when clicked.
            this.cardView.setOnClickListener(callback2);
            this.actionButton.setOnClickListener(callback1);
        }
        // Background, label and text color are applied together from one highlight value: true
        // gives button_background_primary, white text and join_game, false gives
        // button_background_light, black text and please_wait.
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, actionButtonJavaLangObjectAndroidGraphicsDrawableDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, actionButtonResourcesGetStringViewModelPlayerTurnEnableTrueJoinGameIdPleaseWaitId);
            this.actionButton.setTextColor(actionButtonAndroidDatabindingBaseBindingR);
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

                    // Card clicks, id 1, call onBattleClick.
                    viewModel.onBattleClick();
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

                    // Action-button clicks, id 2, call the same handler as the card.
                    viewModel.onBattleClick();
                }
                break;
            }
        }
    }
}
