/*
 * Declares the local share targets as an enum, which is this interface's only member.
 */
package com.pridedor.sdmoney.common.share;

public interface ShareService {
    public enum LocalShareType {
        //微信
        WXMessage,
        WXFriends,
    }
}
