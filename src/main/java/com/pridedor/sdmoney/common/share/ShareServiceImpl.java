/*
 * Holds a Context and a Handler bound to the main thread for share results. The handler switches
 * on the result codes, but every case, including unknown codes, only breaks.
 */
package com.pridedor.sdmoney.common.share;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ShareServiceImpl implements ShareService {
    private static final int SHARE_TEXT_LEN = 2;
    private static final int SHARE_IMG_LEN = 2;
    private static final int SHARE_WEB_LEN = 4;

    /**
     * Result codes compared against Message.what in the handler below.
     */
    private static final int SHARE_RESULT_COMPLETE = 1;
    private static final int SHARE_RESULT_ERROR = 2;
    private static final int SHARE_RESULT_CANCLE = 3;

    Context mContext;

    /**
     * Because it is bound to the main looper, messages posted from any thread are handled on the
     * UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHARE_RESULT_CANCLE:
                    break;
                case SHARE_RESULT_COMPLETE:
                    break;
                case SHARE_RESULT_ERROR:
                    break;
                default:
                    break;
            }
        }
    };

    public ShareServiceImpl (Context context) {
        mContext = context;

    }
}
