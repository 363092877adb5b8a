// Stand-in for com.yarolegovich:discrete-scrollview (not served): the members the app calls.
// A RecyclerView whose current item follows scrollToPosition and is reported to its listeners.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();

    public DiscreteScrollView(Context context) {
        super(context);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> onItemChangedListener) {
        onItemChangedListeners.add(onItemChangedListener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener listener : onItemChangedListeners) {
            listener.onItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onItemChanged(T viewHolder, int adapterPosition);
    }
}
