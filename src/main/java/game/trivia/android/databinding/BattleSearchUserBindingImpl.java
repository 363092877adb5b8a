/*
 * Binds a search-user row to a BattleInviteFriendItemViewModel: the name text follows the model's
 * username field, and the button click invites that user. Dirty bit 0x1 marks a username change,
 * 0x2 a new user and 0x4 a full refresh. executeBindings re-registers and re-reads the username on
 * any bit but attaches the click listener only on a full refresh. The row implements
 * ItemClickCallback, so the click listener built in the constructor calls back into onItemClick.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.oblaza.trivia.R;

import de.hdodenhof.circleimageview.CircleImageView;

import game.trivia.android.ui.battle.battleinvitefriend.adapter.BattleInviteFriendItemViewModel;
import game.trivia.android.ui.listener.ItemClickListener;

public class BattleSearchUserBindingImpl extends BattleSearchUserBinding implements ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The avatar is found by its id and stored at index 3, so it carries no binding tag and is
        // not cleared below.
        sViewsWithIds.put(R.id.image_avatar, 3);
    }
    private final ConstraintLayout rootLayout;
    private final View.OnClickListener clickListener;

    public BattleSearchUserBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of views collected: the root, name, button and avatar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BattleSearchUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the username field.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (CircleImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.button.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ItemClickListener(this, 1);
        // The click listener must exist before this call, because the first binding pass attaches
        // it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, which triggers both the name read and the listener
                // attachment.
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
            setUser((BattleInviteFriendItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(BattleInviteFriendItemViewModel User) {
        this.mUser = User;
        synchronized(this) {
            // 0x2 falls within mask 0x7, so the next pass re-reads the new user's username.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNameObservable((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNameObservable(ObservableField<java.lang.String> NameObservable, int fieldId) {
        // fieldId 0 is what an ObservableField sends when its value is set.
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
        java.lang.String nameObservableGet = null;
        BattleInviteFriendItemViewModel user = this.mUser;

        // Any of the three bits (0x7) re-reads the name; for example, setUser gives 0x2, and 0x2 &
        // 0x7 is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {


                ObservableField<java.lang.String> NameObservable = null;
                if (user != null) {
                    // read user.name
                    NameObservable = user.getUsername();
                }
                // Moves slot 0's listener onto the current user's username field, or drops it when
                // there is no user.
                updateRegistration(0, NameObservable);


                if (NameObservable != null) {
                    // read user.name.get()
                    nameObservableGet = NameObservable.get();
                }
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.button.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The name is cleared when no user is bound.
            TextViewBindingAdapter.setText(this.name, nameObservableGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View v) {
        // localize variables for thread safety
        // user != null
        boolean userJavaLangObjectNull = false;
        // user
        BattleInviteFriendItemViewModel user = mUser;



        userJavaLangObjectNull = (user) != (null);
        // A click with no user bound does nothing.
        if (userJavaLangObjectNull) {


            // Delegates the invite action to the bound item's view model.
            user.invite();
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
