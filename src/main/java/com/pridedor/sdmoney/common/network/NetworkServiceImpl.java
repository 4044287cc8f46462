/*
 * Reports whether the device has a connected active network, asking the system ConnectivityManager
 * on each call.
 */
package com.pridedor.sdmoney.common.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkServiceImpl implements NetworkService {

    private Context mContext;

    public NetworkServiceImpl(Context context) {
        mContext = context;
    }

    @Override
    public boolean isAvailiable() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network the result is null, which counts as unavailable. A
        // network that exists but is not yet connected also counts as unavailable.
        return info != null && info.isConnected();
    }
}
