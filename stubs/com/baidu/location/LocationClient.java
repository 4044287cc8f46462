// Stand-in for the Baidu location SDK: a device with no GPS, answering from a position it holds.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each start() hands one copy of the held position to the listeners, later, on the main thread,
 * unless stop() comes first.
 */
public class LocationClient {

    private static BDLocation sPosition = position(39.9087, 116.3975, "北京市", "北京市东城区东长安街");

    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Sets the position every following fix reports (e.g. from a test). */
    public static synchronized void setPosition(double latitude, double longitude, String city, String address) {
        sPosition = position(latitude, longitude, city, address);
    }

    /** A new copy of the held position. */
    public static synchronized BDLocation getPosition() {
        return position(sPosition.latitude, sPosition.longitude, sPosition.city, sPosition.addrStr);
    }

    private static BDLocation position(double latitude, double longitude, String city, String address) {
        BDLocation location = new BDLocation();
        location.latitude = latitude;
        location.longitude = longitude;
        location.city = city;
        location.addrStr = address;
        location.radius = 30f;
        return location;
    }

    /**
     * Options are dropped here, so a scan span brings no repeated fixes, unlike the real client,
     * which follows them.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
        final BDLocation fix = getPosition();
        final List<BDAbstractLocationListener> targets = new ArrayList<>(listeners);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDAbstractLocationListener listener : targets) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }
}
