// Stand-in for the RongCloud IM kit and its chat server: conversations are kept in memory while the app runs.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.manager.UnReadMessageManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

/**
 * Each user has own conversations, one a peer. The connected user is the one its token names
 * (the backend replacement issues tokens as &lt;userid&gt;.&lt;secret&gt;). A sent message goes into the
 * sender's conversation and into the receiver's, where it is unread until that conversation is
 * shown; {@link #receiveMessage} stands for a message arriving from outside the app. Callbacks and
 * change notices run on the main thread.
 */
public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider> TEMPLATES = new HashMap<>();
    private static UserInfoProvider sUserInfoProvider;
    private static boolean sCacheUserInfo;

    private final Map<String, List<Message>> conversations = new HashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final List<Runnable> watchers = new ArrayList<>();
    private UserInfo currentUser;
    private String currentId;
    private boolean attachUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing here, while RongCloud's init starts its SDK.
     */
    public static void init(Context context) {
    }

    /**
     * Ignored here; RongCloud needs custom types registered to encode and decode them.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    /** The provider draws the content type named by its {@link ProviderTag} in conversation lists. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) {
            TEMPLATES.put(tag.messageContent(), provider);
        }
    }

    public static IContainerItemProvider.MessageProvider getMessageTemplate(Class<?> contentType) {
        return TEMPLATES.get(contentType);
    }

    /** A non-empty token connects its user; an empty one fails. The callback runs later on the main thread. */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    callback.onError(RongIMClient.ErrorCode.TOKEN_INCORRECT);
                } else {
                    // No server checks the token, unlike RongCloud: any non-empty token connects
                    // the id before its first dot.
                    INSTANCE.currentId = token.split("\\.")[0];
                    callback.onSuccess();
                }
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
        sCacheUserInfo = isCacheUserInfo;
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUser = userInfo;
        if (userInfo != null) {
            currentId = userInfo.getUserId();
            userCache.put(userInfo.getUserId(), userInfo);
        }
    }

    public void setMessageAttachedUserInfo(boolean attach) {
        attachUserInfo = attach;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        userCache.put(userInfo.getUserId(), userInfo);
        notifyWatchers();
    }

    /** The cache first, else the app's provider (whose answer is cached if it asked for that). */
    public UserInfo getUserInfo(String userId) {
        if (userCache.containsKey(userId) || sUserInfoProvider == null) {
            return userCache.get(userId);
        }
        UserInfo info = sUserInfoProvider.getUserInfo(userId);
        if (info != null && sCacheUserInfo) {
            userCache.put(userId, info);
        }
        return info;
    }

    /** Opens the app's conversation screen through its rong://&lt;package&gt;/conversation/private URI. */
    public void startPrivateChat(Context context, String targetId, String title) {
        Uri.Builder uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId);
        if (title != null) {
            uri.appendQueryParameter("title", title);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * No server is reached and push texts are ignored; success always follows, unlike RongCloud's
     * send.
     */
    public void sendMessage(final Message message, String pushContent, String pushData,
                            final IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(currentId);
        if (currentUser != null && attachUserInfo && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUser);
        }
        message.setSentTime(System.currentTimeMillis());
        list(currentId, message.getConversationType(), message.getTargetId()).add(message);
        Message delivered = Message.obtain(currentId, message.getConversationType(), message.getContent());
        delivered.setSenderUserId(currentId);
        delivered.setSentTime(message.getSentTime());
        deliver(message.getTargetId(), delivered);
        notifyWatchers();
        if (callback != null) {
            callback.onAttached(message);
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(message);
                }
            });
        }
    }

    /** A message from the other side of the conversation (its target id) arrives. */
    public void receiveMessage(final Message message) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (message.getSenderUserId() == null) {
                    message.setSenderUserId(message.getTargetId());
                }
                message.setSentTime(System.currentTimeMillis());
                deliver(currentId, message);
                notifyWatchers();
            }
        });
    }

    /** Files the message, whose target id is its sender, unread in the receiver's conversation. */
    private void deliver(String receiver, Message message) {
        String key = key(receiver, message.getConversationType(), message.getTargetId());
        list(receiver, message.getConversationType(), message.getTargetId()).add(message);
        unread.put(key, (unread.containsKey(key) ? unread.get(key) : 0) + 1);
        UnReadMessageManager.getInstance().onUnreadCountChanged();
    }

    public List<Message> getMessages(Conversation.ConversationType type, String targetId) {
        List<Message> messages = conversations.get(key(currentId, type, targetId));
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    public int getUnreadCount(Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation.ConversationType type : types) {
            for (Map.Entry<String, Integer> entry : unread.entrySet()) {
                if (entry.getKey().startsWith(currentId + "/" + type.name() + ":")) {
                    count += entry.getValue();
                }
            }
        }
        return count;
    }

    public void clearUnread(Conversation.ConversationType type, String targetId) {
        if (unread.remove(key(currentId, type, targetId)) != null) {
            UnReadMessageManager.getInstance().onUnreadCountChanged();
        }
    }

    /** The watcher runs on the main thread after messages or user infos change. */
    public void addMessageWatcher(Runnable watcher) {
        watchers.add(watcher);
    }

    public void removeMessageWatcher(Runnable watcher) {
        watchers.remove(watcher);
    }

    private void notifyWatchers() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (Runnable watcher : new ArrayList<>(watchers)) {
                    watcher.run();
                }
            }
        });
    }

    private List<Message> list(String owner, Conversation.ConversationType type, String targetId) {
        String key = key(owner, type, targetId);
        if (!conversations.containsKey(key)) {
            conversations.put(key, new ArrayList<Message>());
        }
        return conversations.get(key);
    }

    private static String key(String owner, Conversation.ConversationType type, String targetId) {
        return owner + "/" + type.name() + ":" + targetId;
    }
}
