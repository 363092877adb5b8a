/*
 * Binds the battle leaderboard layout to a BattleLeaderBoardViewModel, filling the view fields
 * declared in BattleLeaderBoardBaseBinding. Setters and observable callbacks set bits in
 * mDirtyFlags under the object's lock and request a rebind. executeBindings then clears those
 * bits, re-reads the winners list and the score, rank and username fields, re-registers observers
 * on them and updates the matching views. Bit 0x20, set only by invalidateAll, applies the fixed
 * drawables once.
 */
package game.trivia.android.databinding;

import android.view.View;

public class BattleLeaderBoardBinding extends BattleLeaderBoardBaseBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the self-rank card, slot 9, is looked up by id; slots 0 to 8 come from the root and the
     * tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblaza.trivia.R.id.card_self_rank, 9);
    }
    // views
    private final android.support.constraint.ConstraintLayout mRootLayout;

    public BattleLeaderBoardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root layout in 0, the eight tagged views in 1 to 8 and the card in 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BattleLeaderBoardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable local fields, ids 0 to 3.
        super(bindingComponent, root, 4
            , (android.support.v7.widget.CardView) bindings[9], (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[8], (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]);
        // The card in slot 9 was found by id and keeps its tag.
        this.avatar.setTag(null);
        // The root layout is held only by this class, not the base class.
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.recyclerLeaderBoard.setTag(null);
        this.textRank.setTag(null);
        this.textName.setTag(null);
        this.textScore.setTag(null);
        this.textPoints.setTag(null);
        this.textCoins.setTag(null);
        this.textSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x20, which is part of every mask in executeBindings, so the next pass reads every
     * value and applies the drawables; pending field bits are replaced, not kept.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Only variable id 1 is accepted; any other id returns false, and a value of the wrong type
     * makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // id 1 is the viewModel variable
        if (1 == variableId) {
            setViewModel((game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in every mask except the one-time drawable section, so the next pass re-reads
     * all four values from the new model; a null model leaves them null and detaches their
     * observers.
     */
    public void setViewModel(game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Ids map to bits in order: 0 is the winners list and sets 0x1, 1 is score and sets 0x2, 2 is
     * rank and sets 0x4, and 3 is username and sets 0x8. For example, a new rank value arrives on
     * id 2, onTitleChanged sets 0x4, and the next pass runs only the 0x34 sections, setting
     * textRank. An unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLeaderBoardChanged((android.databinding.ObservableArrayList<game.trivia.android.network.api.data.battle.BattleWinnerItem>) object, fieldId);
            case 1 :
                return onNameChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onScoreChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks its bit only for field id 0, the whole-object notification; other ids
     * return false, so no rebind is asked for.
     */
    private boolean onLeaderBoardChanged(android.databinding.ObservableArrayList<game.trivia.android.network.api.data.battle.BattleWinnerItem> ViewModelWinners, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 1, the score field.
     */
    private boolean onNameChanged(android.databinding.ObservableField<java.lang.String> ViewModelScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 2, the rank field.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelRank, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 3, the username field.
     */
    private boolean onScoreChanged(android.databinding.ObservableField<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the flags under the lock, so changes that arrive mid-pass start another
     * pass. Each read section and the view update that uses its value share a mask, so a value
     * left null because its section was skipped is never pushed to a view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        game.trivia.android.ui.battle.battleleaderboardfragment.BattleLeaderBoardViewModel viewModel = this.viewModel;
        android.databinding.ObservableArrayList<game.trivia.android.network.api.data.battle.BattleWinnerItem> viewModelWinners = null;
        android.databinding.ObservableField<java.lang.String> viewModelScore = null;
        java.lang.String viewModelScoreGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelRank = null;
        java.lang.String viewModelRankGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelUsername = null;
        java.lang.String viewModelUsernameGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // The winners list is registered under id 0; it is read only for its own bit, the
            // model bit or the one-time bit.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.winners
                        viewModelWinners = viewModel.getWinners();
                    }
                updateRegistration(0, viewModelWinners);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.score
                        viewModelScore = viewModel.getScore();
                    }
                updateRegistration(1, viewModelScore);


                if (viewModelScore != null) {
                    // read viewModel.score.get()
                    viewModelScoreGet = viewModelScore.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.rank
                        viewModelRank = viewModel.getRank();
                    }
                updateRegistration(2, viewModelRank);


                if (viewModelRank != null) {
                    // read viewModel.rank.get()
                    viewModelRankGet = viewModelRank.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                updateRegistration(3, viewModelUsername);


                if (viewModelUsername != null) {
                    // read viewModel.username.get()
                    viewModelUsernameGet = viewModelUsername.get();
                }
            }
        }
        // The one username string feeds both the avatar loader and textSubtitle.
        if ((dirtyFlags & 0x38L) != 0) {

            game.trivia.android.ui.battle.abstractbattle.BattleBindings.loadAvatar(this.avatar, viewModelUsernameGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, viewModelUsernameGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // bindLeaderboard receives a null list when there is no model.
            game.trivia.android.ui.battle.abstractbattle.BattleBindings.bindLeaderboard(this.recyclerLeaderBoard, viewModelWinners);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRank, viewModelRankGet);
        }
        // Runs once after invalidateAll: a trophy at the right of textName, a score icon at the
        // left of textScore and at the right of textPoints, and an avatar icon at the right of
        // textCoins.
        if ((dirtyFlags & 0x20L) != 0) {
            game.trivia.android.ui.battle.abstractbattle.BattleBindings.setRightDrawable(this.textName, android.databinding.ViewDataBinding.getDrawableFromResource(this.textName, com.oblaza.trivia.R.drawable.svg_ic_battle_trophy));
            game.trivia.android.ui.battle.abstractbattle.BattleBindings.setLeftDrawable(this.textScore, android.databinding.ViewDataBinding.getDrawableFromResource(this.textScore, com.oblaza.trivia.R.drawable.svg_ic_battle_score));
            game.trivia.android.ui.battle.abstractbattle.BattleBindings.setRightDrawable(this.textPoints, android.databinding.ViewDataBinding.getDrawableFromResource(this.textPoints, com.oblaza.trivia.R.drawable.svg_ic_battle_score));
            game.trivia.android.ui.battle.abstractbattle.BattleBindings.setRightDrawable(this.textCoins, android.databinding.ViewDataBinding.getDrawableFromResource(this.textCoins, com.oblaza.trivia.R.drawable.svg_ic_battle_avatar));
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // textScore shows the score field and is refreshed on bit 0x2.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textScore, viewModelScoreGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.winners
        flag 1 (0x2L): viewModel.score
        flag 2 (0x4L): viewModel.rank
        flag 3 (0x8L): viewModel.username
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
