/*
 * Binds a slot-machine item to a BattleGameViewModel: the image is loaded from the game's title
 * field, and tapping the image calls the model's onItemClicked. Dirty bit 0x1 marks a title
 * change, 0x2 a new game and 0x4 a full refresh. executeBindings re-registers the title and
 * reloads the image on any bit, while the click listener is attached only on a full refresh. The
 * item implements ItemClickCallback, so its listener calls back into onItemClick.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import game.trivia.android.ui.battle.abstractbattle.BattleBindings;
import game.trivia.android.ui.battle.battleselectgamefragment.adapter.BattleGameViewModel;
import game.trivia.android.ui.listener.ItemClickListener;

public class SlotMachineItemBindingImpl extends SlotMachineItemBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;
    private final ImageView image;
    private final View.OnClickListener clickListener;

    public SlotMachineItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of views collected: the root and the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SlotMachineItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, watching the game's title field.
        super(bindingComponent, root, 1
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // The click listener is built first, because the first binding pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone drives both the image load and the listener attachment.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setGame((BattleGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(BattleGameViewModel Game) {
        this.mGame = Game;
        synchronized(this) {
            // 0x2 falls within mask 0x7, so the next pass reloads the image from the new game's
            // title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameObservable((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGameObservable(ObservableField<java.lang.String> GameObservable, int fieldId) {
        // Only fieldId 0, which an ObservableField sends when its value is set, counts as a
        // change.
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
            // Reading and clearing under the lock keeps changes that arrive during binding for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BattleGameViewModel game = this.mGame;
        java.lang.String gameObservableGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                ObservableField<java.lang.String> GameObservable = null;
                if (game != null) {
                    GameObservable = game.getTitle();
                }
                // Moves slot 0's listener onto the current game's title field, or drops it when
                // there is no game.
                updateRegistration(0, GameObservable);


                if (GameObservable != null) {
                    gameObservableGet = GameObservable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The title string is what selects the photo; with no game bound, null is passed.
            BattleBindings.loadBattlePhoto(this.image, gameObservableGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh.
            this.image.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // game != null
        boolean gameJavaLangObjectNull = false;
        // game
        BattleGameViewModel game = mGame;



        gameJavaLangObjectNull = (game) != (null);
        // A tap with no game bound is ignored.
        if (gameJavaLangObjectNull) {


            // Delegates the tap to the bound game's view model.
            game.onItemClicked();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
