/*
 * Shows one Hyphenate conversation as plain text rows and sends typed text into it. onCreate reads
 * the extras, opens the conversation, marks it read, renders it and then registers a receiver.
 * Each arriving-message broadcast marks the conversation read and renders it again; onDestroy
 * unregisters the receiver. Both send and the receiver go through showMessages, which rebuilds the
 * whole list from the conversation each time.
 */
package com.jalmetor.togethertravel.activity.ease;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.jalmetor.togethertravel.R;
import com.jalmetor.togethertravel.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天: the messages of one chat conversation and a field to send a text into it. Extras: "userId"
 * (user name or group id), "chatType" (1 single, 2 group), optional "nickname" and "myname".
 */
public class ChatActivity extends BaseActivity {

    private String userId;
    private int chatType;
    private String nickname;
    private String myname;
    private EMConversation conversation;
    private ListView listview;
    private EditText content;
    /** MyApplication's broadcast of an arriving message: the open chat shows and reads it. */
    private final BroadcastReceiver arrived = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            conversation.markAllMessagesAsRead();
            showMessages();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_activity);
        userId = getIntent().getStringExtra("userId");
        // chatType defaults to 1 (single chat) when the extra is absent; only 2 selects group chat
        // below.
        chatType = getIntent().getIntExtra("chatType", 1);
        nickname = getIntent().getStringExtra("nickname");
        myname = getIntent().getStringExtra("myname");

        ((TextView) findViewById(R.id.title)).setText(TextUtils.isEmpty(nickname) ? userId : nickname);
        listview = (ListView) findViewById(R.id.listview);
        content = (EditText) findViewById(R.id.content);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });

        // The final true asks the SDK to create the conversation if it does not exist yet, so a
        // new chat starts out empty.
        conversation = EMClient.getInstance().chatManager().getConversation(userId,
                chatType == 2 ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();
        showMessages();
        // The receiver is registered only after conversation is set, because onReceive uses it.
        registerReceiver(arrived, new IntentFilter("com.jalmetor.message"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(arrived);
    }

    private void send() {
        String text = content.getText().toString();
        // Whitespace-only input is ignored, but non-blank text is sent untrimmed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, userId);
        // createTxtSendMessage makes a single-chat message; for group chats the type is switched
        // so the message goes to the group.
        if (chatType == 2) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        EMClient.getInstance().chatManager().sendMessage(message);
        content.setText("");
        showMessages();
    }

    private void showMessages() {
        List<String> rows = new ArrayList<>();
        for (EMMessage message : conversation.getAllMessages()) {
            String sender;
            // Own messages show myname or 我. In a single chat the peer shows the nickname when one
            // was given; otherwise the sender id from getFrom is used.
            if (message.direct() == EMMessage.Direct.SEND) {
                sender = TextUtils.isEmpty(myname) ? "我" : myname;
            } else if (chatType == 1 && !TextUtils.isEmpty(nickname)) {
                sender = nickname;
            } else {
                sender = message.getFrom();
            }
            // A message with a non-text body shows an empty text after the sender.
            String text = message.getBody() instanceof EMTextMessageBody ? ((EMTextMessageBody) message.getBody()).getMessage() : "";
            rows.add(sender + ": " + text);
        }
        // A new adapter on every call resets the list; the selection then scrolls to the newest,
        // last row.
        listview.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        if (!rows.isEmpty()) {
            listview.setSelection(rows.size() - 1);
        }
    }
}
