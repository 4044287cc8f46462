/*
 * Replaces the conversation screen's message list adapter with ConversationAdapterEx when given a
 * Context; with a null Context it logs, calls the base method, discards its result and returns
 * null.
 */
package com.garvitec.tchl.modle.im;

import android.content.Context;

import com.pridedor.sdmoney.common.utils.LogUtil;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ConversationFragmentEx extends ConversationFragment {

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        if (context != null) return new ConversationAdapterEx(context);
        else {
            LogUtil.e("onResolveAdapter  onResolveAdapter =  context is null");
        }
        super.onResolveAdapter(context);
        return null;
    }
}
