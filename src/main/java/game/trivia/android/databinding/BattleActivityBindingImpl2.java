/*
 * Concrete binding for the battle screen. The public constructor lets ViewDataBinding.mapBindings
 * gather three views from the root, and the private one hands them to the base fields and marks
 * everything dirty. A view model set through setVariable or setViewModel is only stored.
 * executeBindings just reads and clears the dirty flags and writes nothing to the views.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.oblaza.trivia.R;

public class BattleActivityBindingImpl2 extends BattleActivityBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 0 of the bindings array is left for the root, so the id-mapped text views take
        // indexes 1 and 2.
        sViewsWithIds.put(R.id.text_page_title, 1);
        sViewsWithIds.put(R.id.text_faq, 2);
    }

    public BattleActivityBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BattleActivityBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the lookup tag on the root toolbar; setRootTag then marks the root as owned by
        // this binding.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags are replaced by the single
                // invalidation bit.
                mDirtyFlags = 0x2L;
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
        // Only variable id 1 is accepted; other ids return false so the caller can tell the value
        // was ignored.
        if (1 == variableId) {
            setViewModel((game.trivia.android.ui.battle.battleactivity.BattleViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(game.trivia.android.ui.battle.battleactivity.BattleViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags under the lock so that a change arriving mid-pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 once field
     * initialisers have run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
