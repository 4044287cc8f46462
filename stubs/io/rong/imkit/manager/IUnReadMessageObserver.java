// Stand-in for the RongCloud IM kit: told the unread count of the conversation kinds it watches.
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
