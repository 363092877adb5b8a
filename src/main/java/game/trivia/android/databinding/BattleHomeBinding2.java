/*
 * Binds the battle home screen's views to a BattleHomeViewModel through Android data binding.
 * Setters and observable callbacks only set bits in mDirtyFlags under the object's lock and ask
 * for a rebind. executeBindings later takes and clears those bits, re-reads each affected
 * view-model value, re-registers observers on it and pushes it into the views. Clicks on the play
 * button, the find-friend button and the rank text go through ItemClickListener instances back
 * into onItemClick, which forwards them to the current view model. The constructor's invalidateAll
 * call sets the one-time bit, so the first pass runs every section.
 */
package game.trivia.android.databinding;

import android.view.View;

public class BattleHomeBinding2 extends BattleHomeBinding implements game.trivia.android.ui.listener.ItemClickListener.ItemClickCallback {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding tag to their slot in the bindings array: slots
     * 13 to 23 are found by id lookup, while the lower slots 0 to 12 come from tagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static  {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.oblaza.trivia.R.id.v_guide_begin, 13);
        sViewsWithIds.put(com.oblaza.trivia.R.id.v_guide_end, 14);
        sViewsWithIds.put(com.oblaza.trivia.R.id.bg_avatar, 15);
        sViewsWithIds.put(com.oblaza.trivia.R.id.image_avatar, 16);
        sViewsWithIds.put(com.oblaza.trivia.R.id.image_battle_header, 17);
        sViewsWithIds.put(com.oblaza.trivia.R.id.view_list_section, 18);
        sViewsWithIds.put(com.oblaza.trivia.R.id.text_rv_user_turn_title, 19);
        sViewsWithIds.put(com.oblaza.trivia.R.id.view_divider_rv_user_turn, 20);
        sViewsWithIds.put(com.oblaza.trivia.R.id.text_rv_opponent_turn_title, 21);
        sViewsWithIds.put(com.oblaza.trivia.R.id.view_divider_rv_opponent_turn, 22);
        sViewsWithIds.put(com.oblaza.trivia.R.id.text_rv_history_title, 23);
    }
    // views
    private final android.widget.TextView mCoinText;
    /**
     * Click listeners made once in the constructor and attached during the one-time section of the
     * first binding pass; the number in each name is the source id that onItemClick receives for
     * it.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public BattleHomeBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root's view tree and fills a 24-slot array, one slot per view
        // index used below, before the private constructor casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BattleHomeBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields, ids 0 to 6, that updateRegistration and
        // onFieldChange use; each cast throws ClassCastException if a slot holds a view of another
        // type.
        super(bindingComponent, root, 7
            , (android.view.View) bindings[15], (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5], (android.support.constraint.Group) bindings[12], (android.support.constraint.Group) bindings[11]
            , (android.support.constraint.Group) bindings[10], (de.hdodenhof.circleimageview.CircleImageView) bindings[16], (android.widget.ImageView) bindings[17]
            , (android.support.v7.widget.RecyclerView) bindings[9], (android.support.v7.widget.RecyclerView) bindings[8], (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[0], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[1], (android.support.constraint.Guideline) bindings[13], (android.support.constraint.Guideline) bindings[14]
            , (android.view.View) bindings[22], (android.view.View) bindings[20], (android.view.View) bindings[18]);
        // Once mapped, the tagged views have their tags cleared; views found by id, such as the
        // guidelines and dividers, keep theirs.
        this.buttonPlay.setTag(null);
        this.buttonFindFriend.setTag(null);
        this.groupEmpty.setTag(null);
        this.groupContent.setTag(null);
        this.groupLoading.setTag(null);
        // The text view in slot 4 is held only by this class, not the superclass; it gets the coin
        // drawable once and the playerName text on each matching pass.
        this.mCoinText = (android.widget.TextView) bindings[4];
        this.mCoinText.setTag(null);
        this.recyclerBattles.setTag(null);
        this.recyclerFriends.setTag(null);
        this.recyclerHistory.setTag(null);
        this.refreshLayout.setTag(null);
        this.textName.setTag(null);
        this.textRank.setTag(null);
        this.textSubtitle.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback3 = new game.trivia.android.ui.listener.ItemClickListener(this, 3);
        mCallback2 = new game.trivia.android.ui.listener.ItemClickListener(this, 2);
        mCallback1 = new game.trivia.android.ui.listener.ItemClickListener(this, 1);
        // Sets only bit 0x100, but every test in executeBindings includes that bit, so the first
        // pass reads all values, registers all observers and attaches the listeners and drawables.
        invalidateAll();
    }

    /**
     * Replaces rather than ORs the flags, so pending field bits are dropped; no section is skipped
     * by that, because 0x100 is part of every test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit remains, reading the flags under the same lock the
     * writers use.
     */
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
     * Only variable id 1 is accepted; any other id returns false and changes nothing, and a value
     * that is not a BattleHomeViewModel makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // id 1 is the viewModel variable
        if (1 == variableId) {
            setViewModel((game.trivia.android.ui.battle.battlehomefragment.BattleHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x80, which every field section of executeBindings tests, so
     * the next pass re-reads all values from the new model and moves the observer registrations to
     * its fields. A null model makes those reads yield null, which detaches the observers and
     * turns each list into an empty one.
     */
    public void setViewModel(game.trivia.android.ui.battle.battlehomefragment.BattleHomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Routes a change from an observable registered under local field id N to the handler that
     * sets that id's bit: id 0 sets 0x1 and so on up to id 6, which sets 0x40. For example, the
     * battleRank field is registered as id 3, so its change reaches onCoinChanged and sets 0x8,
     * and on the next pass only the 0x188 sections run, refreshing textRank. A true result lets
     * the base class schedule a rebind; an unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onOpponentTurnsChanged((android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleProfileItem>) object, fieldId);
            case 2 :
                return onUserTurnsChanged((android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleProfileItem>) object, fieldId);
            case 3 :
                return onCoinChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onRankingChanged((android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleProfileItem>) object, fieldId);
            case 5 :
                return onOpponentTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onHistoryTitleChanged((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles id 0, the field returned by getAvatarUrl. Only a whole-object notification (fieldId
     * 0) marks bit 0x1; any other field id is ignored and returns false.
     */
    private boolean onTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 1, the opponentTurns list, marking bit 0x2.
     */
    private boolean onOpponentTurnsChanged(android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleProfileItem> ViewModelOpponentTurns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 2, the selfTurns list, marking bit 0x4.
     */
    private boolean onUserTurnsChanged(android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleProfileItem> ViewModelSelfTurns, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 3, the battleRank field, marking bit 0x8.
     */
    private boolean onCoinChanged(android.databinding.ObservableField<java.lang.String> ViewModelCoin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 5, the battleScoreText field, marking bit 0x20.
     */
    private boolean onOpponentTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelOpponentTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 6, the playerName field, marking bit 0x40.
     */
    private boolean onHistoryTitleChanged(android.databinding.ObservableField<java.lang.String> ViewModelHistoryTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles id 4, the historyTurns list, marking bit 0x10.
     */
    private boolean onRankingChanged(android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleProfileItem> ViewModelRanking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so any change that arrives during the pass sets
     * fresh bits and triggers another pass instead of being lost. A value whose read section did
     * not run stays null or 0, but its view is left untouched too, because each view update below
     * tests a mask that lies inside the mask of the section that read its values.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one model even if setViewModel runs meanwhile.
        game.trivia.android.ui.battle.battlehomefragment.BattleHomeViewModel viewModel = this.mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelTitle = null;
        java.lang.String viewModelTitleGet = null;
        android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleProfileItem> viewModelOpponentTurns = null;
        boolean viewModelOpponentTurnsSizeZero = false;
        int viewModelOpponentTurnsSizeZeroViewGONEViewVISIBLE = 0;
        android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleProfileItem> viewModelSelfTurns = null;
        boolean viewModelSelfTurnsSizeZero = false;
        int viewModelSelfTurnsSizeZeroViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelBattleRank = null;
        java.lang.String viewModelBattleRankGet = null;
        android.databinding.ObservableList<game.trivia.android.network.api.data.battle.BattleProfileItem> viewModelHistoryTurns = null;
        boolean viewModelHistoryTurnsSizeZero = false;
        int viewModelHistoryTurnsSizeZeroViewGONEViewVISIBLE = 0;
        android.databinding.ObservableField<java.lang.String> viewModelBattleScoreText = null;
        java.lang.String viewModelBattleScoreTextGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelPlayerName = null;
        java.lang.String viewModelPlayerNameGet = null;

        // Skipped only when none of bits 0 to 8 (fields, model or one-time) is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // The avatar URL string is also re-read when any of the three lists changes, not only
            // on its own bit, because the string is passed into each recycler binding below along
            // with its list.
            if ((dirtyFlags & 0x197L) != 0) {
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getAvatarUrl();
                }
                // Attaches this binding as a listener on the current field under id 0, replacing
                // any earlier registration and detaching when it is null, so later changes come
                // back through onFieldChange.
                updateRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            // Runs when the list or the avatar string changes, because the friends recycler is
            // rebound in either case; the visibility step below needs only the list bit (0x182).
            if ((dirtyFlags & 0x183L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.opponentTurns
                        viewModelOpponentTurns = viewModel.getOpponentTurns();
                    }
                updateRegistration(1, viewModelOpponentTurns);

                // A null list counts as empty. With no model or no list the size is taken as 0, so
                // groupContent becomes GONE; a list of 3 items gives VISIBLE.
                if ((dirtyFlags & 0x182L) != 0) {
                        // read viewModel.opponentTurns.size() == 0
                        viewModelOpponentTurnsSizeZero = ((viewModelOpponentTurns != null) ? viewModelOpponentTurns.size() : 0) == 0;

                    if((dirtyFlags & 0x182L) != 0) {
                        if(viewModelOpponentTurnsSizeZero) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                    // read viewModel.opponentTurns.size() == 0 ? View.GONE : View.VISIBLE
                    viewModelOpponentTurnsSizeZeroViewGONEViewVISIBLE = (viewModelOpponentTurnsSizeZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
            }
            // Same pattern for selfTurns: an empty or null list sets groupLoading to GONE, and the
            // list together with the avatar string feeds recyclerHistory.
            if ((dirtyFlags & 0x185L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selfTurns
                    viewModelSelfTurns = viewModel.getSelfTurns();
                }
                updateRegistration(2, viewModelSelfTurns);

                if ((dirtyFlags & 0x184L) != 0) {
                        // read viewModel.selfTurns.size() == 0
                        viewModelSelfTurnsSizeZero = ((viewModelSelfTurns != null) ? viewModelSelfTurns.size() : 0) == 0;

                    if((dirtyFlags & 0x184L) != 0) {
                        if(viewModelSelfTurnsSizeZero) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read viewModel.selfTurns.size() == 0 ? View.GONE : View.VISIBLE
                    viewModelSelfTurnsSizeZeroViewGONEViewVISIBLE = (viewModelSelfTurnsSizeZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
            }
            // Read for textRank; this section runs only for its own bit, the model bit or the
            // one-time bit.
            if ((dirtyFlags & 0x188L) != 0) {
                if (viewModel != null) {
                    // read viewModel.battleRank
                    viewModelBattleRank = viewModel.getBattleRank();
                }
                updateRegistration(3, viewModelBattleRank);


                if (viewModelBattleRank != null) {
                    // read viewModel.battleRank.get()
                    viewModelBattleRankGet = viewModelBattleRank.get();
                }
            }
            // historyTurns drives both the visibility of groupEmpty (GONE when empty or null) and
            // the contents of recyclerBattles.
            if ((dirtyFlags & 0x191L) != 0) {
                if (viewModel != null) {
                    // read viewModel.historyTurns
                    viewModelHistoryTurns = viewModel.getHistoryTurns();
                }
                updateRegistration(4, viewModelHistoryTurns);

                if ((dirtyFlags & 0x190L) != 0) {
                        // read viewModel.historyTurns.size() == 0
                        viewModelHistoryTurnsSizeZero = ((viewModelHistoryTurns != null) ? viewModelHistoryTurns.size() : 0) == 0;

                    if((dirtyFlags & 0x190L) != 0) {
                        if(viewModelHistoryTurnsSizeZero) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModel.historyTurns.size() == 0 ? View.GONE : View.VISIBLE
                    viewModelHistoryTurnsSizeZeroViewGONEViewVISIBLE = (viewModelHistoryTurnsSizeZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
            }
            // battleScoreText becomes the text of textSubtitle.
            if ((dirtyFlags & 0x1a0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.battleScoreText
                    viewModelBattleScoreText = viewModel.getBattleScoreText();
                }
                updateRegistration(5, viewModelBattleScoreText);


                if (viewModelBattleScoreText != null) {
                    // read viewModel.battleScoreText.get()
                    viewModelBattleScoreTextGet = viewModelBattleScoreText.get();
                }
            }
            // playerName becomes the text of mCoinText.
            if ((dirtyFlags & 0x1c0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.playerName
                    viewModelPlayerName = viewModel.getPlayerName();
                }
                updateRegistration(6, viewModelPlayerName);


                if (viewModelPlayerName != null) {
                    // read viewModel.playerName.get()
                    viewModelPlayerNameGet = viewModelPlayerName.get();
                }
            }
        }
        // Runs only after invalidateAll, since no other path sets 0x100. It attaches the three
        // click listeners and puts the coin and trophy drawables on mCoinText and textRank.
        if ((dirtyFlags & 0x100L) != 0) {
            this.buttonPlay.setOnClickListener(mCallback3);
            this.buttonFindFriend.setOnClickListener(mCallback2);
            game.trivia.android.ui.battle.abstractbattle.BattleBindings.setRightDrawable(this.mCoinText, android.databinding.ViewDataBinding.getDrawableFromResource(this.mCoinText, com.oblaza.trivia.R.drawable.svg_ic_coin));
            game.trivia.android.ui.battle.abstractbattle.BattleBindings.setRightDrawable(this.textRank, android.databinding.ViewDataBinding.getDrawableFromResource(this.textRank, com.oblaza.trivia.R.drawable.svg_ic_battle_trophy));
            this.textRank.setOnClickListener(mCallback1);
        }
        // groupEmpty follows historyTurns: an empty history hides the group, and a one-item
        // history shows it.
        if ((dirtyFlags & 0x190L) != 0) {

            this.groupEmpty.setVisibility(viewModelHistoryTurnsSizeZeroViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.groupContent.setVisibility(viewModelOpponentTurnsSizeZeroViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.groupLoading.setVisibility(viewModelSelfTurnsSizeZeroViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mCoinText, viewModelPlayerNameGet);
        }
        // Each recycler gets a list plus the avatar URL string, so a change to that string rebinds
        // all three lists.
        if ((dirtyFlags & 0x191L) != 0) {

            game.trivia.android.ui.battle.abstractbattle.BattleBindings.bindBattleHomeList(this.recyclerBattles, viewModelHistoryTurns, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x183L) != 0) {

            game.trivia.android.ui.battle.abstractbattle.BattleBindings.bindBattleHomeList(this.recyclerFriends, viewModelOpponentTurns, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x185L) != 0) {

            game.trivia.android.ui.battle.abstractbattle.BattleBindings.bindBattleHomeList(this.recyclerHistory, viewModelSelfTurns, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textSubtitle, viewModelBattleScoreTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textRank, viewModelBattleRankGet);
        }
        // textName shows the string from getAvatarUrl and is refreshed on bit 0x1, the model bit
        // or the one-time bit.
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textName, viewModelTitleGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        game.trivia.android.ui.battle.battlehomefragment.BattleHomeViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is copied to a local before the null check, so a concurrent setViewModel
        // cannot null it between the check and the call. With no model the click does nothing, and
        // a source id other than 1, 2 or 3 is ignored.
        switch(sourceId) {
            // Source 3 is the listener set on buttonPlay.
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNextTurnClicked();
                }
                break;
            }
            // Source 2 is the listener set on buttonFindFriend, which calls playNextTurn.
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.playNextTurn();
                }
                break;
            }
            // Source 1 is the click listener on textRank, attached in the one-time section.
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onLeaderboardClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.opponentTurns
        flag 2 (0x4L): viewModel.selfTurns
        flag 3 (0x8L): viewModel.battleRank
        flag 4 (0x10L): viewModel.historyTurns
        flag 5 (0x20L): viewModel.battleScoreText
        flag 6 (0x40L): viewModel.playerName
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): viewModel.historyTurns.size() == 0 is false
        flag 10 (0x400L): viewModel.historyTurns.size() == 0 is true
        flag 11 (0x800L): viewModel.selfTurns.size() == 0 is false
        flag 12 (0x1000L): viewModel.selfTurns.size() == 0 is true
        flag 13 (0x2000L): viewModel.opponentTurns.size() == 0 is false
        flag 14 (0x4000L): viewModel.opponentTurns.size() == 0 is true
    flag mapping end*/
}
