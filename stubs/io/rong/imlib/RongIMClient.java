// Stand-in for the RongCloud IM SDK's client: error codes and callbacks.
package io.rong.imlib;

public class RongIMClient {

    /**
     * Two codes only, without the numeric value RongCloud's codes carry.
     */
    public enum ErrorCode {
        UNKNOWN("未知错误"),
        TOKEN_INCORRECT("token 无效");

        private final String message;

        ErrorCode(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static abstract class ConnectCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class SendMessageCallback {
        public abstract void onSuccess(Integer messageId);

        public abstract void onError(Integer messageId, ErrorCode errorCode);
    }
}
