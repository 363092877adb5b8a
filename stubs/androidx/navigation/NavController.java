package androidx.navigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for androidx.navigation (2.3) NavController, over the support library's fragments (the
 * served one takes AndroidX fragments). It reads a graph from an XML resource (fragment
 * destinations with android:id, android:name, android:label and their actions with
 * app:destination), shows the start destination and moves between the destinations with the
 * fragment back stack, so back and up both return to the previous one.
 */
public class NavController {
    static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Called with the label of each destination shown. */
    public interface OnDestinationChangedListener {
        void onDestinationChanged(NavController controller, int destinationId, CharSequence label);
    }

    private final Context context;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final Map<Integer, String> classNames = new HashMap<>();
    private final Map<Integer, CharSequence> labels = new HashMap<>();
    private final Map<Integer, Integer> actions = new HashMap<>();
    private final List<Integer> backStack = new ArrayList<>();
    private final List<OnDestinationChangedListener> listeners = new ArrayList<>();
    private int startDestination;

    public NavController(Context context, FragmentManager fragmentManager, int containerId, int graphId) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        readGraph(graphId);
        fragmentManager.addOnBackStackChangedListener(() -> {
            boolean popped = false;
            while (backStack.size() > fragmentManager.getBackStackEntryCount() + 1) {
                backStack.remove(backStack.size() - 1);
                popped = true;
            }
            if (popped) dispatchChanged();
        });
    }

    private void readGraph(int graphId) {
        try (XmlResourceParser parser = context.getResources().getXml(graphId)) {
            int destination = 0;
            for (int event = parser.getEventType(); event != XmlResourceParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlResourceParser.START_TAG) continue;
                int id = parser.getAttributeResourceValue(ANDROID_NS, "id", 0);
                switch (parser.getName()) {
                    case "navigation":
                        startDestination = parser.getAttributeResourceValue(APP_NS, "startDestination", 0);
                        break;
                    case "fragment":
                        destination = id;
                        classNames.put(id, parser.getAttributeValue(ANDROID_NS, "name"));
                        int label = parser.getAttributeResourceValue(ANDROID_NS, "label", 0);
                        labels.put(id, label != 0 ? context.getText(label) : parser.getAttributeValue(ANDROID_NS, "label"));
                        break;
                    case "action":
                        // Actions go into one map keyed by action id for the whole graph and only
                        // app:destination is read, unlike the library, which looks an action up
                        // from the current destination and also applies options such as
                        // app:popUpTo.
                        actions.put(id, parser.getAttributeResourceValue(APP_NS, "destination", 0));
                        break;
                    default:
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph " + graphId, e);
        }
    }

    /** Shows the start destination (the host calls it once, when it is first created). */
    public void showStart() {
        backStack.add(startDestination);
        fragmentManager.beginTransaction().replace(containerId, create(startDestination, null)).commit();
        dispatchChanged();
    }

    private Fragment create(int destination, Bundle args) {
        String name = classNames.get(destination);
        if (name == null) throw new IllegalArgumentException("No destination " + destination + " in the navigation graph");
        Fragment fragment = Fragment.instantiate(context, name, args);
        return fragment;
    }

    public int getCurrentDestination() {
        return backStack.isEmpty() ? 0 : backStack.get(backStack.size() - 1);
    }

    public void navigate(NavDirections directions) {
        Integer destination = actions.get(directions.getActionId());
        // An id with no action throws here; the library instead falls back to treating the id as a
        // destination id.
        if (destination == null) {
            throw new IllegalArgumentException("Navigation action " + directions.getActionId() + " is unknown to the navigation graph");
        }
        backStack.add(destination);
        fragmentManager.beginTransaction().replace(containerId, create(destination, directions.getArguments()))
                .addToBackStack(String.valueOf(destination)).commit();
        dispatchChanged();
    }

    /** Pops to the previous destination; false when the start destination is showing. */
    public boolean navigateUp() {
        if (backStack.size() <= 1) return false;
        fragmentManager.popBackStack();
        return true;
    }

    public void addOnDestinationChangedListener(OnDestinationChangedListener listener) {
        listeners.add(listener);
        if (!backStack.isEmpty()) listener.onDestinationChanged(this, getCurrentDestination(), labels.get(getCurrentDestination()));
    }

    int getStartDestination() {
        return startDestination;
    }

    private void dispatchChanged() {
        for (OnDestinationChangedListener listener : listeners) {
            listener.onDestinationChanged(this, getCurrentDestination(), labels.get(getCurrentDestination()));
        }
    }
}
