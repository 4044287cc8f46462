// Stand-in for the RongCloud IM kit: hands unread counts to registered observers on the main thread.
package io.rong.imkit.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

public class UnReadMessageManager {

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> observers = new LinkedHashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    /** The observer is told the current count at once, then every change. */
    public void addObserver(Conversation.ConversationType[] types, IUnReadMessageObserver observer) {
        observers.put(observer, types);
        tell(observer);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    /** Called by RongIM when an unread count changes. */
    public void onUnreadCountChanged() {
        for (IUnReadMessageObserver observer : observers.keySet()) {
            tell(observer);
        }
    }

    private void tell(final IUnReadMessageObserver observer) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Conversation.ConversationType[] types = observers.get(observer);
                if (types != null) {
                    observer.onCountChanged(RongIM.getInstance().getUnreadCount(types));
                }
            }
        });
    }
}
