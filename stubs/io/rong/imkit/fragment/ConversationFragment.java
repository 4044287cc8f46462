// Stand-in for the RongCloud IM kit's chat screen: the private conversation named by the activity's rong:// URI (targetId), and a text box to send.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Only text can be sent here, unlike the RongCloud fragment, whose input bar also offers emoji,
 * voice and plugins.
 */
public class ConversationFragment extends Fragment {

    /**
     * The type is fixed to private here, whereas the RongCloud fragment takes it from the last
     * path segment of the URI.
     */
    private final Conversation.ConversationType mType = Conversation.ConversationType.PRIVATE;
    private String mTargetId;
    private MessageListAdapter mAdapter;

    private final Runnable mWatcher = new Runnable() {
        @Override
        public void run() {
            reload();
        }
    };

    public ConversationFragment() {
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        Uri uri = getActivity() == null ? null : getActivity().getIntent().getData();
        if (uri != null) {
            mTargetId = uri.getQueryParameter("targetId");
        }
        mAdapter = onResolveAdapter(context);
        if (mAdapter == null) {
            mAdapter = new MessageListAdapter(context);
        }
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(context);
        list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setAdapter(mAdapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(context);
        final EditText input = new EditText(context);
        input.setHint("输入消息");
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString();
                if (TextUtils.isEmpty(mTargetId) || text.trim().isEmpty()) {
                    return;
                }
                RongIM.getInstance().sendMessage(Message.obtain(mTargetId, mType, TextMessage.obtain(text)), null, null, null);
                input.setText("");
            }
        });
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RongIM.getInstance().addMessageWatcher(mWatcher);
        reload();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongIM.getInstance().clearUnread(mType, mTargetId);
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeMessageWatcher(mWatcher);
        super.onDestroyView();
    }

    private void reload() {
        mAdapter.clear();
        for (Message message : RongIM.getInstance().getMessages(mType, mTargetId)) {
            mAdapter.add(UIMessage.obtain(message));
        }
        mAdapter.notifyDataSetChanged();
        if (isResumed()) {
            RongIM.getInstance().clearUnread(mType, mTargetId);
        }
    }
}
