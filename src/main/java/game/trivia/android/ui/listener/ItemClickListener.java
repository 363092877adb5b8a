/*
 * Click handler bound to one position fixed at construction; each click passes that position and
 * the clicked view to an ItemClickCallback.
 */
package game.trivia.android.ui.listener;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    final ItemClickCallback listener;
    final int position;

    public ItemClickListener(ItemClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.listener.onItemClick(this.position, view);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View view);
    }
}
