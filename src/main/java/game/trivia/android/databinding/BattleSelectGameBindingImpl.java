/*
 * Feeds three RecyclerViews from the BattleSelectGameViewModel's slot lists. setViewModel stores
 * the model, sets bit 0x8 and requests a rebind. executeBindings then fetches each list, registers
 * it as an observed local field and hands it to BattleBindings.bindSelectGameList. When a
 * registered ObservableList fires with fieldId 0, onFieldChange sets that list's bit, so the next
 * pass rebinds only the matching RecyclerView.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.oblaza.trivia.R;

import game.trivia.android.network.api.data.battle.BattleGameItem;
import game.trivia.android.ui.battle.abstractbattle.BattleBindings;
import game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameViewModel;

/**
 * Binds the three RecyclerViews to the view model's slot lists. Local field 0 holds slot 1 and
 * feeds rvSlot1, field 1 holds slot 3 and feeds rvSlot3, and field 2 holds slot 2 and
 * feeds rvSlot2. The handler names below do not follow this order, so go by the
 * registration ids.
 */
public class BattleSelectGameBindingImpl extends BattleSelectGameBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the background image and the touch interceptor are looked up by id, at slots 4 and
        // 5; the root is at 0 and the three lists are at 1 to 3.
        sViewsWithIds.put(R.id.image_bg_stand, 4);
        sViewsWithIds.put(R.id.view_touch_interceptor, 5);
    }
    private final ConstraintLayout mRoot;

    public BattleSelectGameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BattleSelectGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one for each observed slot list.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            , (RecyclerView) bindings[3]
            , (View) bindings[5]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the lookup tags on the root and the three lists; setRootTag then stores this
        // binding on the root.
        this.mRoot.setTag(null);
        this.rvSlot1.setTag(null);
        this.rvSlot2.setTag(null);
        this.rvSlot3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidation bit and appears in every list mask, so the first pass
                // binds all three lists.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; other ids return false.
        if (1 == variableId) {
            setViewModel((game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three list masks, so a new view model re-fetches and re-registers
            // every list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEntries((android.databinding.ObservableList<BattleGameItem>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrent((android.databinding.ObservableList<BattleGameItem>) object, fieldId);
            case 2 :
                return onChangeViewModelOpponent((android.databinding.ObservableList<BattleGameItem>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed object changed
    private boolean onChangeViewModelEntries(android.databinding.ObservableList<BattleGameItem> ViewModelEntries, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is local field 0's bit, checked by mask 0x19 for rvSlot1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other fieldId returns false and schedules no rebind.
        return false;
    }
    private boolean onChangeViewModelCurrent(android.databinding.ObservableList<BattleGameItem> ViewModelCurrent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is local field 1's bit, checked by mask 0x1a for rvSlot3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpponent(android.databinding.ObservableList<BattleGameItem> ViewModelOpponent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is local field 2's bit, checked by mask 0x1c for rvSlot2.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so changes arriving during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        game.trivia.android.ui.battle.battleselectgamefragment.BattleSelectGameViewModel viewModel = this.viewModel;
        android.databinding.ObservableList<BattleGameItem> viewModelSlot1Games = null;
        android.databinding.ObservableList<BattleGameItem> viewModelSlot2Games = null;
        android.databinding.ObservableList<BattleGameItem> viewModelSlot3Games = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is list bit 0x1 plus view model bit 0x8 and invalidate bit 0x10. Example: a
            // change to the list in field 0 leaves flags at 0x1, and 0x1 & 0x19 = 0x1, so only
            // this branch and the rvSlot1 binding run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelSlot1Games = viewModel.getSlot1Games();
                    }
                    // With a null view model the list stays null, and updateRegistration with null
                    // drops the old listener.
                    updateRegistration(0, viewModelSlot1Games);
            }
            // 0x1a pairs list bit 0x2 with 0x8 and 0x10; this branch fetches the slot 3 list.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        viewModelSlot3Games = viewModel.getSlot3Games();
                    }
                    updateRegistration(1, viewModelSlot3Games);
            }
            // 0x1c pairs list bit 0x4 with 0x8 and 0x10 for the slot 2 list.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        viewModelSlot2Games = viewModel.getSlot2Games();
                    }
                    updateRegistration(2, viewModelSlot2Games);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                BattleBindings.bindSelectGameList(this.rvSlot1, viewModelSlot1Games);
        }
        // Uses the same 0x1c mask as the fetch, so rvSlot2 is bound only when its list was
        // re-read.
        if ((dirtyFlags & 0x1cL) != 0) {
                BattleBindings.bindSelectGameList(this.rvSlot2, viewModelSlot2Games);
        }
        // Uses mask 0x1a, so rvSlot3 follows local field 1.
        if ((dirtyFlags & 0x1aL) != 0) {
                BattleBindings.bindSelectGameList(this.rvSlot3, viewModelSlot3Games);
        }
    }
    // 0x1, 0x2, 0x4: observed lists (local fields 0-2), 0x8: viewModel, 0x10: set by invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
