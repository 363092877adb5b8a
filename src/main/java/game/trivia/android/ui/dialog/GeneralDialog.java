/*
 * Shows a configurable modal with an optional image, title, description, up to two buttons and a
 * close icon, and reports which way it was closed. A Builder packs every setting into the
 * fragment's arguments bundle and onCreateView reads them back, so the dialog must be created
 * through build and can be rebuilt from its arguments. Callbacks are resolved in onCreate from the
 * target fragment or the host activity. The dismissed flag separates button closes, which call
 * their own listener, from every other close, which onDismiss reports to the DismissListener.
 */
package game.trivia.android.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.oblaza.trivia.R;

import game.trivia.android.audio.SoundPlayer;
import game.trivia.android.i.base.BaseDialogFragment;

import i.a.a.a.d_2;

import java.util.concurrent.TimeUnit;

public class GeneralDialog extends BaseDialogFragment {

    private PrimaryListener primaryListener = null;
    private SecondaryListener secondaryListener = null;
    private DismissListener dismissListener = null;
    private io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Set only by the two buttons. True means the close came from a button, which keeps onDismiss
     * from also calling the DismissListener and makes further button taps do nothing.
     */
    private boolean dismissed = false;
    /**
     * Copied from the arguments in onCreateView and used only in getDialogName, so it stays null
     * until the view is created.
     */
    private String title = null;
    private String description = null;

    @Override
    public String getDialogName() {
        return "DF.G {" + title + ", " + description + "}";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_general, container);

        SoundPlayer.Companion.getInstance().playDialogEnter();

        ImageView imageViewLogo = view.findViewById(R.id.dialog_image_logo);
        TextView textViewTitle = view.findViewById(R.id.dialog_text_view_title);
        TextView textViewDesc = view.findViewById(R.id.dialog_text_view_desc);
        ImageView imageViewDismiss = view.findViewById(R.id.dialog_button_dismiss);
        Button buttonPrimary = view.findViewById(R.id.dialog_button_primary);
        Button buttonSecondary = view.findViewById(R.id.dialog_button_secondary);

        final Bundle b = getArguments();
        // Arguments are set only by Builder.build, so a GeneralDialog made with the bare
        // constructor fails here.
        if (b == null) {
            throw new IllegalArgumentException("No Arguments!");
        }
        boolean cancelable = b.getBoolean("extra_cancelable", true);
        boolean showCloseButton = b.getBoolean("extra_show_close_button", true);
        int drawableResId = b.getInt("extra_drawable", -1);
        // -1 is the builder's default for no drawable, in which case the logo is removed from the
        // layout.
        if (drawableResId != -1) {
            imageViewLogo.setImageDrawable(android.support.v7.content.res.AppCompatResources.getDrawable(getContext(), drawableResId));
        } else {
            imageViewLogo.setVisibility(View.GONE);
        }
        textViewTitle.setText(b.getString("extra_title", null));
        textViewDesc.setText(b.getString("extra_desc", null));
        title = b.getString("extra_title", null);
        description = b.getString("extra_desc", null);

        // Dismiss automatically once the given duration has passed.
        long duration = b.getLong("extra_duration");
        // getLong returns 0 when the key is missing, and the builder's default is also 0, so by
        // default there is no timer.
        if (duration > 0L) {
            // The timer waits on an io thread and the dismiss runs on the main thread. It is held
            // in disposables so that onStop cancels it if the dialog stops first.
            disposables.add(io.reactivex.Completable.timer(duration, TimeUnit.MILLISECONDS, io.reactivex.schedulers.Schedulers.io())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(() -> getDialog().dismiss()));
        }

        String primaryTitle = b.getString("extra_primary_title", null);
        if (primaryTitle != null) {
            buttonPrimary.setText(primaryTitle);
            buttonPrimary.setVisibility(View.VISIBLE);
        } else {
            buttonPrimary.setVisibility(View.GONE);
        }

        String secondaryTitle = b.getString("extra_secondary_title", null);
        if (secondaryTitle != null) {
            buttonSecondary.setText(secondaryTitle);
            buttonSecondary.setVisibility(View.VISIBLE);
        } else {
            buttonSecondary.setVisibility(View.GONE);
        }

        // The flag is set before dismiss so the onDismiss it triggers skips the DismissListener. A
        // second quick tap returns early, so the listener fires once.
        buttonPrimary.setOnClickListener(v -> {
            // The click sound plays before the guard, so repeated taps still make a sound; the
            // secondary button plays none.
            SoundPlayer.Companion.getInstance().playClick();
            if (dismissed) {
                return;
            }
            dismissed = true;
            dismiss();
            if (primaryListener != null) {
                primaryListener.onPrimaryClick(GeneralDialog.this);
            }
        });

        buttonSecondary.setOnClickListener(v -> {
            if (dismissed) {
                return;
            }
            dismissed = true;
            dismiss();
            if (secondaryListener != null) {
                secondaryListener.onSecondaryClick(GeneralDialog.this);
            }
        });

        // The close icon leaves dismissed false, so onDismiss reports this close to the
        // DismissListener.
        imageViewDismiss.setOnClickListener(v -> {
            dismiss();
        });

        // INVISIBLE rather than GONE keeps the icon's space in the layout when it is hidden.
        imageViewDismiss.setVisibility(showCloseButton ? View.VISIBLE : View.INVISIBLE);
        getDialog().setCanceledOnTouchOutside(cancelable);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The style is set in onCreate because it must be in place before the dialog window is
        // created.
        setStyle(STYLE_NO_FRAME, R.style.DialogTheme);

        // Each listener comes from getTargetFragment() if it implements the interface, otherwise from getActivity(). The
        // three are resolved independently and may come from different objects.
        if (getTargetFragment() instanceof PrimaryListener) {
            primaryListener = (PrimaryListener) getTargetFragment();
        } else if (getActivity() instanceof PrimaryListener) {
            primaryListener = (PrimaryListener) getActivity();
        }

        if (getTargetFragment() instanceof SecondaryListener) {
            secondaryListener = (SecondaryListener) getTargetFragment();
        } else if (getActivity() instanceof SecondaryListener) {
            secondaryListener = (SecondaryListener) getActivity();
        }

        if (getTargetFragment() instanceof DismissListener) {
            dismissListener = (DismissListener) getTargetFragment();
        } else if (getActivity() instanceof DismissListener) {
            dismissListener = (DismissListener) getActivity();
        }

        // With no listener found the dialog still works but every choice goes unreported, so this
        // is only logged.
        if (primaryListener == null && secondaryListener == null && dismissListener == null) {
            d_2.a().j(
                    "The parent activity/fragment does not implement any callbacks!");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Back press, an outside touch, the close icon and the timer all arrive here with
        // dismissed still false.
        if (!dismissed && dismissListener != null) {
            dismissListener.onDismissed(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        SoundPlayer.Companion.getInstance().playPageTransition();

        // Cancels a pending auto-dismiss timer once the dialog stops.
        disposables.dispose();
    }

    @Override
    public void showNow(FragmentManager manager, String tag) {
        // Showing resets the flag, so a reused instance accepts button taps again.
        dismissed = false;
        super.showNow(manager, tag);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        super.show(manager, tag);
    }

    public interface PrimaryListener {

        void onPrimaryClick(GeneralDialog dialog);

    }

    public interface SecondaryListener {

        void onSecondaryClick(GeneralDialog dialog);

    }

    public interface DismissListener {

        void onDismissed(GeneralDialog dialog);

    }

    /**
     * One interface for a host that wants all three callbacks.
     */
    public interface CombinedListener extends PrimaryListener, SecondaryListener, DismissListener {

    }

    public static class Builder {
        private String title = null;
        private String description = null;
        private boolean cancelable = true;
        private boolean showCloseButton = true;
        /**
         * -1 means no image and a 0 duration means no auto-dismiss; onCreateView treats these same
         * values as unset.
         */
        private int drawableRes = -1;
        private String primaryTitle = null;
        private String secondaryTitle = null;
        private long durationMillis = 0L;

        public Builder() {
        }

        public Builder setDurationMillis(long durationMillis) {
            this.durationMillis = durationMillis;
            return this;
        }

        public Builder setPrimaryTitle(String primaryTitle) {
            this.primaryTitle = primaryTitle;
            return this;
        }

        public Builder setSecondaryTitle(String secondaryTitle) {
            this.secondaryTitle = secondaryTitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            // Ties the close icon to cancelability; use setCancelableAndCloseButton to set them
            // separately.
            this.showCloseButton = cancelable;
            return this;
        }

        public Builder setCancelableAndCloseButton(boolean cancelable, boolean showCloseButton) {
            this.cancelable = cancelable;
            this.showCloseButton = showCloseButton;
            return this;
        }

        public Builder setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
            return this;
        }

        /**
         * Creates a fresh fragment on each call and writes every field to the bundle, null strings
         * included. A null title or description leaves that text empty, while a null button title
         * hides that button.
         */
        public GeneralDialog build() {
            GeneralDialog fragment = new GeneralDialog();
            Bundle bundle = new Bundle();
            bundle.putString("extra_title", title);
            bundle.putString("extra_desc", description);
            bundle.putBoolean("extra_cancelable", cancelable);
            bundle.putBoolean("extra_show_close_button", showCloseButton);
            bundle.putInt("extra_drawable", drawableRes);
            bundle.putString("extra_primary_title", primaryTitle);
            bundle.putString("extra_secondary_title", secondaryTitle);
            bundle.putLong("extra_duration", durationMillis);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
