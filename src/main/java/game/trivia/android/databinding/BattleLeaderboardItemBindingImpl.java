/*
 * Binds one battle leaderboard row to a BattleLeaderBoardItemViewModel. Three observable slots
 * watch the model's username, score and rank fields, and each slot maps to its own dirty bit (0x1,
 * 0x2, 0x4). Setting the model adds 0x8 and invalidateAll sets 0x10. executeBindings clears the
 * flags, re-reads and re-registers only the fields whose mask matches, then pushes values to the
 * avatar, title, subtitle and name views. The score drawable on the title is applied only on a
 * full refresh.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.oblaza.trivia.R;

import de.hdodenhof.circleimageview.CircleImageView;

import game.trivia.android.ui.battle.abstractbattle.BattleBindings;
import game.trivia.android.ui.battle.battleleaderboardfragment.adapter.BattleLeaderBoardItemViewModel;

public class BattleLeaderboardItemBindingImpl extends BattleLeaderBoardItemBinding  {

    /**
     * With no includes and no id table, every view is found through its binding tag alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout rootLayout;

    public BattleLeaderboardItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the number of views collected: the root plus four children.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BattleLeaderboardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots; the mapped array places the avatar at 1, the subtitle at 2, the
        // title at 3 and the name view at 4.
        super(bindingComponent, root, 3
            , (CircleImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the binding tags once the views are mapped leaves each view's tag free.
        this.avatar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 appears in every mask below, so a full refresh re-reads all three fields
                // and reapplies the drawable.
                dirtyFlags = 0x10L;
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
            setViewModel((BattleLeaderBoardItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BattleLeaderBoardItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a and 0x1c, so a new model makes all three fields get
            // re-read and re-registered against it.
            dirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to its dirty bit: 0 (username) to 0x1, 1 (score) to 0x2, 2 (rank) to 0x4;
        // returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleObservable((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitleObservable((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeScoreObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleObservable(ObservableField<String> TitleObservable, int fieldId) {
        // fieldId 0 is what an ObservableField sends when its value is set; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleObservable(ObservableField<String> SubtitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeScoreObservable(ObservableField<String> ScoreObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a change arriving while bindings run sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleObservableGet = null;
        java.lang.String rankObservableGet = null;
        BattleLeaderBoardItemViewModel viewModel = this.viewModel;
        java.lang.String subtitleObservableGet = null;

        // 0x1f covers all five bits, so nothing is re-read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: if only the score field changes, flags are 0x2; 0x2 & 0x19 is 0 so the
            // title is skipped, while 0x2 & 0x1a is nonzero so the subtitle is refreshed.
            if ((dirtyFlags & 0x19L) != 0) {
                        ObservableField<java.lang.String> TitleObservable = null;
                if (viewModel != null) {
                    TitleObservable = viewModel.getUsername();
                }
                // Moves slot 0's listener onto the current username field, or drops it when the
                // field is null, so an old model's changes stop arriving.
                updateRegistration(0, TitleObservable);


                if (TitleObservable != null) {
                    titleObservableGet = TitleObservable.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                        ObservableField<java.lang.String> SubtitleObservable = null;
                if (viewModel != null) {
                    SubtitleObservable = viewModel.getScore();
                }
                // The subtitle text comes from the model's score field.
                updateRegistration(1, SubtitleObservable);


                if (SubtitleObservable != null) {
                    subtitleObservableGet = SubtitleObservable.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                        ObservableField<java.lang.String> RankObservable = null;
                if (viewModel != null) {
                    RankObservable = viewModel.getRank();
                }
                // The rank field is watched in slot 2, whose callback sets bit 0x4.
                updateRegistration(2, RankObservable);


                if (RankObservable != null) {
                    rankObservableGet = RankObservable.get();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                    // With no model bound the value stays null, so the text is cleared rather than
                    // left stale.
                    TextViewBindingAdapter.setText(this.subtitleView, subtitleObservableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                    // The rank value is written into nameView.
                    TextViewBindingAdapter.setText(this.nameView, rankObservableGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
                    // The drawable depends on no variable, so it is applied only on a full refresh
                    // (0x10).
                    BattleBindings.setLeftDrawable(this.titleView, getDrawableFromResource(titleView, R.drawable.svg_ic_battle_score));
        }
        if ((dirtyFlags & 0x19L) != 0) {
                // The avatar is picked by the username, so it changes whenever the title does.
                BattleBindings.loadAvatar(this.avatar, titleObservableGet);
                    TextViewBindingAdapter.setText(this.titleView, titleObservableGet);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
