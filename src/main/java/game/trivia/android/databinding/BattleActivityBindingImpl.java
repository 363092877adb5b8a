/*
 * Binds the battle screen layout, whose only bound part is an included toolbar. The static tables
 * tell mapBindings to place the root at index 0 and the toolbar binding at index 1. Each refresh
 * of this binding also refreshes the toolbar: invalidateAll invalidates both, hasPendingBindings
 * checks both, and executeBindings runs the toolbar's pending work. The view model is only stored.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.battleactivity.BattleViewModel;

public class BattleActivityBindingImpl extends BattleActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 2 is the number of mapped slots; the root at index 0 includes layout_battle_toolbar,
        // whose binding is stored at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"layout_battle_toolbar"}, new int[] {1}, new int[] {R.layout.layout_battle_toolbar});
        sViewsWithIds = null;
    }
    private final ConstraintLayout rootLayout;

    public BattleActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BattleActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, the only slot onFieldChange handles.
        super(bindingComponent, root, 1
            , (BattleActivityBinding2) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; the toolbar is invalidated as well so that both
                // rebind.
                dirtyFlags = 0x4L;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((BattleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setViewModel(BattleViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarObservable((BattleActivityBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarObservable(BattleActivityBinding2 Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The flags are read and cleared above, but the only binding work done is running the
        // toolbar's pending bindings.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
