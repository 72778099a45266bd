/*
 * Collapses the Chat overlay on click. When the expanded view is visible, it is hidden and taken
 * out of the window, and the chat head is put back with Chat's stored layout parameters.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.view.View;

import com.prisazo.callername.Chat;

public class ChatToggleClickListener implements View.OnClickListener {

    public final Chat chat;

    public ChatToggleClickListener(Chat chat) {
        this.chat = chat;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // An invisible or gone expanded view makes the click a no-op.
        if(chat.expandedView.getVisibility() == View.VISIBLE){
            chat.expandedView.setVisibility(View.INVISIBLE);
            if(chat.windowManager != null)  chat.windowManager.removeView(chat.expandedView);
            chat.windowManager.addView(chat.chatHeadView, chat.layoutParams);
        }

    }
}
