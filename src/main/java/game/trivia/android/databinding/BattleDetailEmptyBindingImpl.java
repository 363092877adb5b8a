/*
 * Concrete binding for the empty round item. mapBindings collects the root ConstraintLayout and
 * seven id-mapped views, which the private constructor passes to the base fields before marking
 * the binding dirty. setItem and setVariable only store the item. executeBindings clears the dirty
 * flags without touching any view.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblaza.trivia.R;

public class BattleDetailEmptyBindingImpl extends BattleDetailEmptyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids map to indexes 1 to 7 of the bindings array; index 0 is the root, which is why
        // mapBindings is asked for 8 slots.
        sViewsWithIds.put(R.id.image_avatar_opponent, 1);
        sViewsWithIds.put(R.id.text_opponent_username, 2);
        sViewsWithIds.put(R.id.text_opponent_score, 3);
        sViewsWithIds.put(R.id.image_game_icon, 4);
        sViewsWithIds.put(R.id.text_self_username, 5);
        sViewsWithIds.put(R.id.text_self_score, 6);
        sViewsWithIds.put(R.id.image_avatar_self, 7);
    }
    private final ConstraintLayout mRoot;

    public BattleDetailEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BattleDetailEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the index order: opponent avatar 1,
        // self avatar 7, game icon 4, then scores 3 and 6 and names 2 and 5.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag before setRootTag stores this binding on it.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the single invalidation bit here, and the assignment drops any earlier
                // value.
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
        if (1 == variableId) {
            setItem((game.trivia.android.ui.battle.battledetailfragment.adapter.RoundItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(game.trivia.android.ui.battle.battledetailfragment.adapter.RoundItemViewModel Item) {
        // Stores the item only; no dirty bit is set and no rebind is requested.
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is registered and no change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
