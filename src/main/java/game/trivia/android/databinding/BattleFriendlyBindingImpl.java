/*
 * Binds the friend-invite screen to a BattleFriendlyViewModel in both directions. The search
 * results list fills the friends list and controls the empty-state image, the query string fills
 * the search box, and isSearching() controls the list title. Text typed into the search box flows
 * back through FriendlyInputListener into the query string, and a tap on the invite button calls
 * searchUser(). Changes set bits in mDirtyFlags; executeBindings takes and clears them and updates
 * only the views whose masks match, with the initial bit 0x8 in every mask.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.oblaza.trivia.R;

public class BattleFriendlyBindingImpl extends BattleFriendlyBinding implements game.trivia.android.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 6 to 10 are five views with no binding expressions: the two guidelines, the
     * description, the find-friend card and the no-data text.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_guide_begin, 6);
        sViewsWithIds.put(R.id.v_guide_end, 7);
        sViewsWithIds.put(R.id.text_description, 8);
        sViewsWithIds.put(R.id.card_find_friend, 9);
        sViewsWithIds.put(R.id.text_no_data, 10);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mCallback;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener editSearchandroidTextAttrChanged = new FriendlyInputListener(this);

    public BattleFriendlyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BattleFriendlyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the search results and 1 for the query string.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[1]
            , (android.support.v7.widget.CardView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.AppCompatEditText) bindings[2]
            , (android.support.constraint.Guideline) bindings[6]
            , (android.support.constraint.Guideline) bindings[7]
            );
        this.buttonInvite.setTag(null);
        this.imageEmpty.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerFriends.setTag(null);
        this.textListTitle.setTag(null);
        this.editSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new game.trivia.android.ui.listener.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial bit; because it is in every mask, the next pass still
                // refreshes all views and attaches the listeners.
                mDirtyFlags = 0x8L;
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
        // Only variable id 1 sets the view model; other ids return false and change nothing.
        if (1 == variableId) {
            setViewModel((game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in every mask, so swapping the view model re-reads the results, the query
            // string and isSearching().
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slots used in executeBindings: 0 search results, 1 query string.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFriends((android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleUser>) object, fieldId);
            case 1 :
                return onChangeModelSearchText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFriends(android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleUser> ModelFriends, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSearchText(android.databinding.ObservableField<String> ModelSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock, so changes made during this pass leave new bits
            // for another pass.
            mDirtyFlags = 0;
        }
        boolean modelFriendsNotEmpty = false;
        int modelFriendsJavaLangObjectNullViewVISIBLERef = 0;
        java.lang.String modelSearchTextJavaLangObjectNull = null;
        boolean modelIsSearching = false;
        game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyViewModel viewModel = this.mViewModel;
        android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleUser> modelFriends = null;
        int modelFriendsJavaLangObjectNullViewVISIBLEModelFriendsIsEmptyViewGONE = 0;
        android.databinding.ObservableField<java.lang.String> modelSearchText = null;



        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x8 + 0x4 + 0x1: a results change, a view model change or a full pass.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchResults
                        modelFriends = viewModel.getSearchResults();
                    }
                    updateRegistration(0, modelFriends);


                    // read viewModel.searchResults.size() > 0
                    modelFriendsNotEmpty = (modelFriends != null ? modelFriends.size() : 0) > 0;
                // The branch taken is recorded in bit 0x20 or 0x10 of the local copy only;
                // mDirtyFlags is not touched.
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelFriendsNotEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.searchResults is empty ? View.VISIBLE : View.GONE
                    modelFriendsJavaLangObjectNullViewVISIBLEModelFriendsIsEmptyViewGONE = ((modelFriendsNotEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xe = 0x8 + 0x4 + 0x2: a query string change, a view model change or a full pass.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.searchText
                        modelSearchText = viewModel.getQueryString();
                    }
                    updateRegistration(1, modelSearchText);

                if (modelSearchText != null) {
                    // read viewModel.searchText.get()
                    modelSearchTextJavaLangObjectNull = modelSearchText.get();
                }
            }
            // 0xc has no bit of its own because isSearching() is a plain method, not an
            // observable, so its result is re-read only when the view model is set or a full pass
            // runs.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSearching
                    modelIsSearching = viewModel.isSearching();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(modelIsSearching) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.isSearching() ? View.VISIBLE : View.GONE
                    modelFriendsJavaLangObjectNullViewVISIBLERef = ((modelIsSearching) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // On a full pass only, attaches the invite click listener and the inverse-binding text
        // watcher; the three nulls leave out the before, on and after text-change callbacks.
        if ((dirtyFlags & 0x8L) != 0) {

            this.buttonInvite.setOnClickListener(mCallback);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, null, null, null, editSearchandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null list counts as size 0. Example: with 3 results, 3 > 0 holds and imageEmpty
            // becomes GONE; with no results or no view model it is VISIBLE.
            this.imageEmpty.setVisibility(modelFriendsJavaLangObjectNullViewVISIBLEModelFriendsIsEmptyViewGONE);
            // Passes the list, or null without a view model, to the shared battle binding helper
            // for the friends list.
            game.trivia.android.ui.battle.abstractbattle.BattleBindings.bindInviteFriends(this.recyclerFriends, modelFriends);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // textListTitle is VISIBLE while isSearching() returns true, otherwise GONE.
            this.textListTitle.setVisibility(modelFriendsJavaLangObjectNullViewVISIBLERef);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Writes the query string into the search box; the library adapter leaves the box
            // alone when its text already matches, so text pushed back from typing does not loop.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editSearch, modelSearchTextJavaLangObjectNull);
        }
    }
    /**
     * Ignores position and view; calls searchUser() on the current view model, or does nothing
     * when none is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        game.trivia.android.ui.battle.battleinvitefriend.BattleFriendlyViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.searchUser();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.searchResults
        flag 1 (0x2L): viewModel.searchText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): initial binding
        flag 4 (0x10L): viewModel.searchResults is empty
        flag 5 (0x20L): viewModel.searchResults is not empty
        flag 6 (0x40L): !viewModel.isSearching()
        flag 7 (0x80L): viewModel.isSearching()
    flag mapping end*/
}
