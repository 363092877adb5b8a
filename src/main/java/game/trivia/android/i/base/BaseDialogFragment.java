package game.trivia.android.i.base;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialogFragment;

import i.a.a.a.d_2;

/**
 * Subclasses supply getDialogName(), which toString() puts in front of the default description so
 * that log lines show which dialog is involved.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    // Shows the dialog through a plain transaction and logs illegal-state failures instead of throwing.
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            if (isAdded()) {
                return;
            }
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            fragmentTransaction.commit();
        } catch (IllegalStateException e) {
            // Only the message is logged. The failure is not passed on to the caller.
            d_2.a().g(e.getMessage());
        }
    }

    @Override
    public String toString() {
        return getDialogName() + " - " + super.toString();
    }

    public abstract String getDialogName();

    // Closes the dialog; called by the dialogs' own close and submit handlers.
    public void dismissDialog() {
        dismiss();
    }

}
