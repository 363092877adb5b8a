/*
 * Renders chat messages in a RecyclerView list. Each row shows the sender name and the message
 * text as one styled line, next to an avatar chosen from the username. New messages arrive only
 * through addMessage, which appends to the in-memory list and trims it from the front so the list
 * stays bounded.
 */
package game.trivia.android.i.chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblaza.trivia.R;

import de.hdodenhof.circleimageview.CircleImageView;

import game.trivia.android.common.chat.ChatAdapterModel;
import game.trivia.android.utils.AppUtils;
import game.trivia.android.utils.SpannableUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends RecyclerView.Adapter<ChatAdapter.ChatViewHolder> {

    /**
     * Backing list in arrival order: index 0 is the oldest message, and row positions map directly
     * to indexes.
     */
    private List<ChatAdapterModel> messages = new ArrayList<>();

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatAdapterModel message = messages.get(position);
        Context context = holder.itemView.getContext();
        SpannableString sender = SpannableUtils.colored(android.support.v4.content.ContextCompat.getColor(context, R.color.chat_sender_text_color),
                SpannableUtils.bold(context.getString(R.string.direction_placeholder, message.getUsername())));
        SpannableString text = SpannableUtils.colored(android.support.v4.content.ContextCompat.getColor(context, R.color.white),
                SpannableUtils.bold(context.getString(R.string.direction_placeholder, message.getText())));
        // Joins sender and text with a single space into one spannable, so each part keeps its own
        // colour and bold styling inside one TextView.
        holder.messageText.setText(SpannableUtils.plus(SpannableUtils.plus(sender, " "), text));

        AppUtils.setDefaultAvatar(holder.avatarImage, message.getUsername());
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void addMessage(ChatAdapterModel message) {
        messages.add(message);
        // The insert is announced before any trimming, so the adapter sees the new last row at the
        // old size before the front rows are removed.
        notifyItemInserted(messages.size() - 1);
        // Drop the oldest messages once the list grows past 200.
        if (messages.size() > 200) {
            // Removes index 0 repeatedly. At 201 messages this drops 75 and leaves 126, and the
            // list can then grow to 201 again before the next trim.
            for (int i = 0; i < 75; i++) {
                messages.remove(0);
            }
            notifyItemRangeRemoved(0, 75);
        }
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {

        private TextView messageText;
        private CircleImageView avatarImage;

        ChatViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.text);
            avatarImage = itemView.findViewById(R.id.img_avatar);
        }
    }
}
