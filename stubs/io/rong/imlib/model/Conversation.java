// Stand-in for the RongCloud IM SDK: conversation kinds.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        PRIVATE, GROUP, SYSTEM
    }
}
