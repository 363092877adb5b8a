/*
 * Binds a filled round item. executeBindings reads six ObservableFields from the
 * RoundItemViewModel and pushes them to the score and name text views, and through BattleBindings
 * to the avatar and game icon images. Each field is registered under a local field id from 0 to 5
 * with updateRegistration, so a later change reaches onFieldChange, sets that field's dirty bit
 * and schedules a rebind. setItem sets bit 0x40 and invalidateAll sets 0x80, and either one forces
 * every field to be re-read. Flags are read and cleared under the instance lock.
 */
package game.trivia.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.ui.battle.abstractbattle.BattleBindings;
import game.trivia.android.ui.battle.battledetailfragment.adapter.RoundItemViewModel;

public class BattleDetailFilledBindingImpl extends BattleDetailFilledBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the card and the self username are looked up by id, at slots 7 and 8; the other
        // views are found through layout tags.
        sViewsWithIds.put(R.id.image_game_icon, 7);
        sViewsWithIds.put(R.id.text_self_username, 8);
    }
    private final ConstraintLayout mRoot;
    /**
     * The game icon image is kept privately for loadBattlePhoto; the base class exposes only the
     * card around it.
     */
    private final ImageView imageGameIcon;

    public BattleDetailFilledBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, the tagged views at 1 to 6, and the id-mapped views at 7 and
        // 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BattleDetailFilledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields give one observer slot for each ObservableField registered in
        // executeBindings, with ids 0 to 5.
        super(bindingComponent, root, 6
            , (ImageView) bindings[1]
            , (ImageView) bindings[6]
            , (CardView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            );
        // Clears the lookup tags from the bound views; setRootTag then stores this binding on the
        // root.
        this.imageAvatarOpponent.setTag(null);
        this.imageAvatarSelf.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.imageGameIcon = (ImageView) bindings[4];
        this.imageGameIcon.setTag(null);
        this.textOpponentScore.setTag(null);
        this.textOpponentUsername.setTag(null);
        this.textSelfScore.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit. It is part of every mask in executeBindings,
                // so the next pass re-reads all six fields.
                mDirtyFlags = 0x80L;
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
        // Variable id 1 is the only one accepted; any other id returns false.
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
        this.item = Item;
        synchronized(this) {
            // Bit 0x40 marks a new item and, like 0x80, appears in every field mask, so all of the
            // new item's fields are fetched and re-registered.
            mDirtyFlags |= 0x40L;
        }
        // Reports property 1, the same id that setVariable accepts, to anyone observing this
        // binding.
        notifyPropertyChanged(1);
        // Only schedules executeBindings, so several changes before the next frame share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The handler names do not match the registrations. executeBindings registers scoreText at
        // 0, userScoreText at 1, subtitle at 2, opponentPoints at 3, name at 4 and userPoints at
        // 5, and each handler only sets the bit for its id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOpponentName((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelfName((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelfImage((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelOpponentScore((ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSelfScore((ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole observed field changed
    private boolean onChangeViewModelOpponentName(ObservableField<java.lang.String> ViewModelOpponentName, int fieldId) {
        // Sets 0x1, the scoreText bit that gates the opponent score text. Returning true lets
        // ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other fieldId is ignored, and returning false means no rebind is scheduled.
        return false;
    }
    private boolean onChangeViewModelSelfName(ObservableField<java.lang.String> ViewModelSelfName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is the userScoreText bit, which gates the self score text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelfImage(ObservableField<java.lang.String> ViewModelSelfImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is the subtitle bit, which gates the game icon photo.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOpponentScore(ObservableField<java.lang.Integer> ViewModelOpponentScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is the opponentPoints bit. It shares mask 0xe8 with userPoints, so both
                    // avatar icons update.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is the name bit, which gates the opponent username text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelfScore(ObservableField<java.lang.Integer> ViewModelSelfScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 is the userPoints bit, covered by the same 0xe8 mask as opponentPoints.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; a field change during the pass sets bits
            // again and is handled next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the item into a local once so the whole pass uses one instance, even if setItem
        // runs meanwhile.
        game.trivia.android.ui.battle.battledetailfragment.adapter.RoundItemViewModel item = this.item;
        // All values start null, so a null item or a null field passes null on to the setters
        // below.
        java.lang.Integer itemOpponentPointsGet = null;
        java.lang.String itemScoreTextGet = null;
        java.lang.Integer itemUserPointsGet = null;
        java.lang.String itemSubtitleGet = null;
        ObservableField<java.lang.String> itemScoreText = null;
        ObservableField<java.lang.Integer> itemOpponentPoints = null;
        ObservableField<java.lang.Integer> itemUserPoints = null;
        java.lang.String itemUserScoreTextGet = null;
        ObservableField<java.lang.String> itemSubtitle = null;
        ObservableField<java.lang.String> itemUserScoreText = null;
        java.lang.String itemNameGet = null;
        ObservableField<java.lang.String> itemName = null;

        // 0xff spans all eight bits, so nothing is read when no flag is set.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is the scoreText bit 0x1 plus the item bit 0x40 and the invalidate bit 0x80.
            // After setItem the flags are 0x40, and 0x40 & 0xc1 is nonzero, so scoreText is
            // re-read.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (item != null) {
                        // read item.scoreText
                        itemScoreText = item.getScoreText();
                    }
                    // Moves the local field 0 listener to the current ObservableField, or drops it
                    // when the field is null, so a replaced item's field stops triggering rebinds.
                    updateRegistration(0, itemScoreText);


                    if (itemScoreText != null) {
                        // read item.scoreText.get()
                        itemScoreTextGet = itemScoreText.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (item != null) {
                        // read item.userScoreText
                        itemUserScoreText = item.getUserScoreText();
                    }
                    updateRegistration(1, itemUserScoreText);


                    if (itemUserScoreText != null) {
                        // read item.userScoreText.get()
                        itemUserScoreTextGet = itemUserScoreText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (item != null) {
                        // read item.subtitle
                        itemSubtitle = item.getSubtitle();
                    }
                    updateRegistration(2, itemSubtitle);


                    if (itemSubtitle != null) {
                        // read item.subtitle.get()
                        itemSubtitleGet = itemSubtitle.get();
                    }
            }
            // 0xe8 joins opponentPoints 0x8 and userPoints 0x20 because both icon setters need
            // both values; a change to either one re-reads the pair.
            if ((dirtyFlags & 0xe8L) != 0) {

                    if (item != null) {
                        // read item.opponentPoints
                        itemOpponentPoints = item.getOpponentPoints();
                        // read item.userPoints
                        itemUserPoints = item.getUserPoints();
                    }
                    // Opponent points use local field 3 and user points use field 5, matching the
                    // 0x8 and 0x20 handlers.
                    updateRegistration(3, itemOpponentPoints);
                    updateRegistration(5, itemUserPoints);


                    if (itemOpponentPoints != null) {
                        // read item.opponentPoints.get()
                        itemOpponentPointsGet = itemOpponentPoints.get();
                    }
                    if (itemUserPoints != null) {
                        // read item.userPoints.get()
                        itemUserPointsGet = itemUserPoints.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (item != null) {
                        // read item.name
                        itemName = item.getName();
                    }
                    updateRegistration(4, itemName);


                    if (itemName != null) {
                        // read item.name.get()
                        itemNameGet = itemName.get();
                    }
            }
        }
        // Example: flags of 0x20 after a userPoints change give 0x20 & 0xe8 = 0x20, so both
        // avatars update. The text masks 0xc1, 0xc2 and 0xd0 and the icon mask 0xc4 all yield
        // zero.
        if ((dirtyFlags & 0xe8L) != 0) {
            // Both avatar images are chosen from the points pair, user points first and then
            // opponent points.
            BattleBindings.setResultStatusIcon(this.imageAvatarOpponent, itemUserPointsGet, itemOpponentPointsGet);
            BattleBindings.setBattleResultIcon(this.imageAvatarSelf, itemUserPointsGet, itemOpponentPointsGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // loadBattlePhoto receives the subtitle value for the game icon.
            BattleBindings.loadBattlePhoto(this.imageGameIcon, itemSubtitleGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setText(this.textOpponentScore, itemScoreTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.textOpponentUsername, itemNameGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.textSelfScore, itemUserScoreTextGet);
        }
    }
    // 0x1-0x20: observed fields (local fields 0-5), 0x40: item, 0x80: set by invalidateAll()
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
