/*
 * On click, stops the Chat service through its application context and does nothing else.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import com.prisazo.callername.Chat;

public class ChatStopClickListener implements View.OnClickListener{

    public final Chat chat;

    public ChatStopClickListener(Chat chat) {
        this.chat = chat;
    }

    @Override
    public void onClick(View v) {
        // The intent names Chat explicitly, so only that service is stopped.
        chat.getApplicationContext().stopService(new Intent(chat.getApplicationContext(), Chat.class));
    }
}
