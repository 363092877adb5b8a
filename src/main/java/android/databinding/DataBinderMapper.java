/*
 * Finds the ViewDataBinding for a layout id by asking a chain of mappers in turn. The chain is
 * built lazily on the first lookup: DataBinderMapperImpl first, then, depth-first, whatever each
 * mapper returns from collectDependencies. Both getDataBinder overloads walk that chain in order
 * and return the first non-null binding, or null when no mapper knows the layout.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The app's generated mapper base that data binding 1.3.1 expects (its DataBindingUtil makes one
 * with {@code new DataBinderMapper()}): it asks the app's DataBinderMapperImpl, then each mapper
 * that one collects, for the binding of a layout.
 */
public class DataBinderMapper {

    public static final int TARGET_MIN_SDK = 19;

    /**
     * Null until mappers() first runs; read it only through mappers().
     */
    private List<DataBinderMapper> mappers;

    private List<DataBinderMapper> mappers() {
        if (mappers == null) {
            mappers = new ArrayList<>();
            add(new game.trivia.android.DataBinderMapperImpl());
        }
        return mappers;
    }

    /**
     * Appends before recursing, so each mapper precedes its own dependencies; a mapper reachable
     * by two paths is added twice.
     */
    private void add(DataBinderMapper mapper) {
        mappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            add(dependency);
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        // Reached when no mapper in the chain returned a binding.
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        // The base answer for any tag.
        return 0;
    }

    public String convertBrIdToString(int id) {
        return String.valueOf(id);
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
