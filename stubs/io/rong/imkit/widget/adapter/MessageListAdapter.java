// Stand-in for the RongCloud IM kit: the rows of a conversation.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * A content type with a registered template is drawn by it; other rows are a text line
 * "sender：text". Rows differ by message type, so every getView makes a new row.
 */
public class MessageListAdapter extends BaseAdapter {

    /**
     * Empty here; the RongCloud holder keeps each row's portrait, name and content views.
     */
    public static class ViewHolder {
    }

    private final Context mContext;
    private final List<UIMessage> mList = new ArrayList<>();

    public MessageListAdapter(Context context) {
        mContext = context;
    }

    public void clear() {
        mList.clear();
    }

    public void add(UIMessage message) {
        mList.add(message);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = newView(mContext, position, parent);
        bindView(view, position, getItem(position));
        return view;
    }

    protected View newView(Context context, int position, ViewGroup group) {
        // The template's view is the whole row here, with no portrait or name around it as the
        // RongCloud adapter draws.
        IContainerItemProvider.MessageProvider template = RongIM.getMessageTemplate(getItem(position).getContent().getClass());
        if (template != null) {
            return template.newView(context, group);
        }
        TextView text = new TextView(context);
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        return text;
    }

    @SuppressWarnings("unchecked")
    protected void bindView(View v, int position, UIMessage data) {
        MessageContent content = data.getContent();
        IContainerItemProvider.MessageProvider template = RongIM.getMessageTemplate(content.getClass());
        if (template != null) {
            template.bindView(v, position, content, data);
        } else if (v instanceof TextView) {
            String sender = data.getMessage().getSenderUserId();
            UserInfo user = sender == null ? null : RongIM.getInstance().getUserInfo(sender);
            String name = user != null && !TextUtils.isEmpty(user.getName()) ? user.getName() : sender;
            String text = content instanceof TextMessage ? ((TextMessage) content).getContent() : "[消息]";
            ((TextView) v).setText(name == null ? text : name + "：" + text);
        }
    }
}
