/*
 * Builds and shows the game's dialogs on an activity's support fragment manager, mostly by filling
 * a GeneralDialog or BottomSheetGeneralDialog builder with strings and drawables from resources.
 * Each show method wraps the show call in a catch for IllegalStateException and logs the message
 * instead of crashing. The quit, collect-coin and timed helpers return the dialog so the caller
 * can keep a reference. createStayDialog only builds one and leaves showing it to the caller.
 */
package game.trivia.android.ui.dialog;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;

import com.oblaza.trivia.R;

import i.a.a.a.d_2;

public class DialogFactory {

    public static GeneralDialog showQuitDialog(AppCompatActivity activity, String tag) {
        GeneralDialog.Builder b = new GeneralDialog.Builder();
        b.setDrawableRes(R.drawable.svg_aw_quit);
        b.setTitle(activity.getString(R.string.game_dialog_lose_no_coin));
        b.setDescription(activity.getString(R.string.game_dialog_lost));
        b.setPrimaryTitle(activity.getString(R.string.emit_general));
        GeneralDialog generalDialog = b.build();
        try {
            // showNow commits the transaction synchronously, so the dialog is attached by the time
            // this returns unless the exception was caught.
            generalDialog.showNow(activity.getSupportFragmentManager(), tag);
        } catch (IllegalStateException e) {
            d_2.a().j(e.getMessage());
        }
        // The dialog is returned even when showing failed, so callers may get an instance that was
        // never added.
        return generalDialog;
    }

    public static GeneralDialog showCollectCoinDialog(AppCompatActivity activity, String tag) {
        GeneralDialog.Builder b = new GeneralDialog.Builder();
        b.setDrawableRes(R.drawable.svg_ic_collect_coin);
        b.setTitle(activity.getString(R.string.game_dialog_lose_no_coin));
        b.setDescription(activity.getString(R.string.game_dialog_lost_collect_coin));
        b.setPrimaryTitle(activity.getString(R.string.collect_coin));
        GeneralDialog generalDialog = b.build();
        try {
            generalDialog.showNow(activity.getSupportFragmentManager(), tag);
        } catch (IllegalStateException e) {
            d_2.a().j(e.getMessage());
        }
        return generalDialog;
    }

    public static DialogFragment showTimedDialog(AppCompatActivity activity, String text) {
        DialogFragment dialogFragment = WinDialogFragment.newInstance(text, 5000L);
        try {
            // The null tag means this dialog cannot be looked up by tag in the fragment manager
            // afterwards.
            dialogFragment.showNow(activity.getSupportFragmentManager(), null);
        } catch (IllegalStateException e) {
            d_2.a().j(e.getMessage());
        }
        return dialogFragment;
    }

    public static void showResourceDialog(AppCompatActivity activity, int questionNumber) {
        try {
            ExtraLifeDialog.newInstance(questionNumber).showNow(activity.getSupportFragmentManager(), null);
        } catch (IllegalStateException e) {
            d_2.a().j(e.getMessage());
        }
    }

    public static void showVpnDialog(AppCompatActivity activity) {
        try {
            GeneralDialog.Builder dialog = new GeneralDialog.Builder();
            // setCancelable(true) also turns on the close button, because the builder ties both
            // flags together.
            dialog.setCancelable(true);
            dialog.setDrawableRes(R.drawable.svg_ic_vpn_off);
            dialog.setTitle(activity.getString(R.string.game_dialog_vpn_title));
            dialog.setDescription(activity.getString(R.string.game_dialog_vpn_description));
            dialog.setSecondaryTitle(activity.getString(R.string.understood));
            // Uses show rather than showNow, which goes through GeneralDialog.show into
            // BaseDialogFragment.show. That path returns early if the dialog is already added and
            // catches commit failures itself.
            dialog.build().show(activity.getSupportFragmentManager(), null);
        } catch (IllegalStateException e) {
            d_2.a().j(e.getMessage());
        }
    }

    public static void showNoticeDialog(AppCompatActivity activity, String hint, int coins) {
        try {
            EarnedCoinDialog.newInstance(hint, coins).show(activity.getSupportFragmentManager(), null);
        } catch (IllegalStateException e) {
            d_2.a().j(e.getMessage());
        }
    }

    public static void showLateDialog(AppCompatActivity activity) {
        try {
            BottomSheetGeneralDialog.Builder dialog = new BottomSheetGeneralDialog.Builder();
            dialog.setCancelable(true);
            dialog.setTitle(activity.getString(R.string.game_dialog_late_title));
            dialog.setDescription(activity.getString(R.string.game_dialog_late_description));
            dialog.setDuration(4000L);
            dialog.setYPosition(60);
            dialog.build().show(activity.getSupportFragmentManager(), null);
        } catch (IllegalStateException e) {
            d_2.a().j(e.getMessage());
        }
    }

    /**
     * Builds without showing, so the caller chooses the fragment manager and tag.
     */
    public static GeneralDialog createStayDialog(Context context) {
        GeneralDialog.Builder dialog = new GeneralDialog.Builder();
        dialog.setTitle(context.getString(R.string.stay));
        dialog.setDescription(context.getString(R.string.stay_collect_coin));
        dialog.setPrimaryTitle(context.getString(R.string.collect_coin));
        dialog.setSecondaryTitle(context.getString(R.string.no_ill_go));
        // With a positive duration, GeneralDialog starts a timer that closes the dialog after 5000
        // ms. That close does not set the clicked flag, so a DismissListener is told of it just as
        // for the close button.
        dialog.setDurationMillis(5000L);
        dialog.setDrawableRes(R.drawable.svg_aw_quit);
        return dialog.build();
    }
}
