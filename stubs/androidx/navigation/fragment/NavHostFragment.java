package androidx.navigation.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.navigation.NavController;

/**
 * Stand-in for androidx.navigation (2.3) NavHostFragment, as a support library fragment: declared
 * in a layout with app:navGraph (and app:defaultNavHost to take the back button), it hosts the graph's destinations as child fragments in its own
 * view and hands out their NavController.
 */
public class NavHostFragment extends Fragment {
    private int graphId;
    private boolean defaultNavHost;
    private NavController navController;

    @Override
    public void onInflate(Context context, AttributeSet attrs, Bundle savedInstanceState) {
        super.onInflate(context, attrs, savedInstanceState);
        graphId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "navGraph", 0);
        defaultNavHost = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "defaultNavHost", false);
    }

    public NavController getNavController() {
        if (navController == null) {
            navController = new NavController(requireContext(), getChildFragmentManager(), getId(), graphId);
        }
        return navController;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (defaultNavHost) {
            // The system back button pops this host's destinations first.
            requireFragmentManager().beginTransaction().setPrimaryNavigationFragment(this).commit();
        }
        if (savedInstanceState == null) {
            getNavController().showStart();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        frame.setId(getId());
        return frame;
    }

    /** The controller of the NavHostFragment that holds the given fragment. */
    public static NavController findNavController(Fragment fragment) {
        for (Fragment f = fragment; f != null; f = f.getParentFragment()) {
            if (f instanceof NavHostFragment) {
                return ((NavHostFragment) f).getNavController();
            }
        }
        throw new IllegalStateException("Fragment " + fragment + " does not have a NavController set");
    }
}
