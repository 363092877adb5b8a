/*
 * Connects a battle-detail screen's views to a BattleDetailViewModel. Seven observable values from
 * the view model drive the opponent name and score, the self score, the round list and the action
 * button's enabled state, and a click on that button calls the view model's tick(). Observable
 * changes and view model swaps set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, re-reads only the affected values, and pushes them into the views.
 * Bit 0x100 marks a full pass and is part of every mask, so the pass after invalidateAll refreshes
 * every view and attaches the click listener.
 */
package game.trivia.android.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.oblaza.trivia.R;

public class BattleDetailBindingImpl extends BattleDetailBinding implements game.trivia.android.ui.listener.ItemClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout IDs of six views that carry no binding expressions to indices 6 to 11 of the
     * array mapBindings fills; indices 0 to 5 are the views found through binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.image_avatar_opponent, 7);
        sViewsWithIds.put(R.id.view_vertical_divider, 8);
        sViewsWithIds.put(R.id.image_avatar_self, 9);
        sViewsWithIds.put(R.id.text_self_username, 10);
        sViewsWithIds.put(R.id.view_button_divider, 11);
    }
    // views
    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Click listener for actionButton, built with this binding as its callback and id 1;
     * onItemClick is the callback method this class implements.
     */
    private final android.view.View.OnClickListener mCallback;

    public BattleDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Finds all twelve views in one pass over the inflated tree before the private constructor
        // assigns them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BattleDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, 0 to 6, that executeBindings registers and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 7
            , (android.widget.Button) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[8]
            );
        // Clears the binding tags on the bound views and the root layout now that mapBindings has
        // located them.
        this.actionButton.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.answersList.setTag(null);
        this.player1Name.setTag(null);
        this.player2Name.setTag(null);
        this.player1Score.setTag(null);
        // Links the root view to this binding so the binding can be retrieved from the view later.
        setRootTag(root);
        // listeners
        mCallback = new game.trivia.android.ui.listener.ItemClickListener(this, 1);
        // Schedules the first full bind; it replaces the all-ones starting value of mDirtyFlags
        // with 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial-binding bit rather than every bit; because 0x100 is inside
                // every mask in executeBindings, the next pass still re-reads and rewrites
                // everything.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived during a bind, means some
            // view is out of date.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and the object must be a BattleDetailViewModel or the
        // cast throws; any other id returns false and leaves state unchanged.
        if (1 == variableId) {
            setViewModel((game.trivia.android.ui.battle.battledetailfragment.BattleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(game.trivia.android.ui.battle.battledetailfragment.BattleDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in every mask in executeBindings, so a new view model, or null, makes
            // all seven observables get fetched again and re-registered.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners on this binding that property id 1 changed before scheduling the
        // rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings, so each
        // case must stay in step with that slot: 0 opponent score, 1 self score, 2 round count, 3
        // round items, 4 username, 5 opponent name, 6 ready flag.
        switch (localFieldId) {
            case 0 :
                return onChangeModelFirstName((android.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelSecondName((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelScore((android.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelRows((android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleRoundItem>) object, fieldId);
            case 4 :
                return onChangeModelHint((android.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelEnabled((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelFirstName(android.databinding.ObservableField<String> ModelFirstName, int fieldId) {
        // Only fieldId 0 marks the value dirty and returns true; any other id returns false, so no
        // rebind follows. The other handlers below follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSecondName(android.databinding.ObservableField<String> ModelSecondName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScore(android.databinding.ObservableInt ModelScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRows(android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleRoundItem> ModelRows, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A change to the round list sets 0x8, which re-runs bindBattleDetails with
                    // all four of its inputs rather than touching a single row.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHint(android.databinding.ObservableField<String> ModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(android.databinding.ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnabled(android.databinding.ObservableBoolean ModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model or an observable is null: texts become null, the round
        // count 0 and the button disabled.
        java.lang.String modelFirstName = null;
        int modelScore = 0;
        java.lang.String modelSecondName = null;
        boolean modelEnabled = false;
        game.trivia.android.ui.battle.battledetailfragment.BattleDetailViewModel viewModel = this.mViewModel;
        android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleRoundItem> modelRows = null;
        java.lang.String modelTitle = null;
        java.lang.String modelHint = null;
        android.databinding.ObservableInt modelScoreGet = null;
        android.databinding.ObservableField<java.lang.String> modelHintGet = null;
        android.databinding.ObservableBoolean modelEnabledGet = null;
        android.databinding.ObservableField<java.lang.String> modelSecondNameGet = null;
        android.databinding.ObservableField<java.lang.String> modelTitleGet = null;
        android.databinding.ObservableField<java.lang.String> modelFirstNameGet = null;



        // 0x1ff covers bits 0 to 8, every flag this binding uses; if none is set, nothing is read
        // or written.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is the opponent-score bit 0x1 plus the view-model bit 0x80 and the initial bit
            // 0x100.
            if ((dirtyFlags & 0x181L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.firstName
                        modelFirstNameGet = viewModel.getOpponentScore();
                    }
                    // Registering a null observable drops the listener on the one previously held
                    // in slot 0, so a removed view model stops triggering rebinds.
                    updateRegistration(0, modelFirstNameGet);

                if (modelFirstNameGet != null) {
                    // read viewModel.firstName.get()
                    modelFirstName = modelFirstNameGet.get();
                }
            }
            // 0x182 is the self-score bit 0x2 plus the view-model and initial bits; the value ends
            // up in player2Name.
            if ((dirtyFlags & 0x182L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.secondName
                        modelSecondNameGet = viewModel.getSelfScore();
                    }
                    updateRegistration(1, modelSecondNameGet);

                if (modelSecondNameGet != null) {
                    // read viewModel.secondName.get()
                    modelSecondName = modelSecondNameGet.get();
                }
            }
            // 0x19c = 0x100 + 0x80 + 0x10 + 0x8 + 0x4, so a change to the round count, round items
            // or username re-reads all three, since bindBattleDetails takes them together.
            // Example: if only the username changed, dirtyFlags is 0x10, and 0x10 & 0x19c is
            // nonzero.
            if ((dirtyFlags & 0x19cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.score
                        modelScoreGet = viewModel.getRoundCount();
                        // read viewModel.rows
                        modelRows = viewModel.getRoundItems();
                        // read viewModel.hint
                        modelHintGet = viewModel.getUsername();
                    }
                    updateRegistration(2, modelScoreGet);
                    updateRegistration(3, modelRows);
                    updateRegistration(4, modelHintGet);

                if (modelScoreGet != null) {
                    // read viewModel.score.get()
                    modelScore = modelScoreGet.get();
                }
                if (modelHintGet != null) {
                    // read viewModel.hint.get()
                    modelHint = modelHintGet.get();
                }
            }
            // 0x1a0 is the opponent-name bit 0x20 plus the view-model and initial bits; the text
            // goes to player1Name.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        modelTitleGet = viewModel.getOpponentName();
                    }
                    updateRegistration(5, modelTitleGet);

                if (modelTitleGet != null) {
                    // read viewModel.title.get()
                    modelTitle = modelTitleGet.get();
                }
            }
            // 0x1c0 is the ready bit 0x40 plus the view-model and initial bits; the value sets
            // actionButton's enabled state.
            if ((dirtyFlags & 0x1c0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.enabled
                        modelEnabledGet = viewModel.getReady();
                    }
                    updateRegistration(6, modelEnabledGet);

                if (modelEnabledGet != null) {
                    // read viewModel.enabled.get()
                    modelEnabled = modelEnabledGet.get();
                }
            }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.actionButton.setEnabled(modelEnabled);
        }
        // The listener is attached only on a full pass, since mCallback is fixed for the life of
        // the binding.
        if ((dirtyFlags & 0x100L) != 0) {

            this.actionButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x19cL) != 0) {

            // Hands the list view, round items, round count and username to the shared battle
            // binding helper in one call.
            game.trivia.android.ui.battle.abstractbattle.BattleBindings.bindBattleDetails(this.answersList, modelRows, modelScore, modelHint);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.player1Name, modelTitle);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.player2Name, modelSecondName);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // player1Score shows the string taken from getOpponentScore under slot 0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.player1Score, modelFirstName);
        }
    }
    /**
     * position and view are ignored; a click only calls tick() on the current view model, and does
     * nothing when none is set.
     */
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // viewModel
        game.trivia.android.ui.battle.battledetailfragment.BattleDetailViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.tick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.firstName
        flag 1 (0x2L): viewModel.secondName
        flag 2 (0x4L): viewModel.score
        flag 3 (0x8L): viewModel.rows
        flag 4 (0x10L): viewModel.hint
        flag 5 (0x20L): viewModel.title
        flag 6 (0x40L): viewModel.enabled
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): initial binding
    flag mapping end*/
}
