// Stand-in for the Baidu map SDK: a change of map status (a whole status, or a zoom only).
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;
    final float zoom;

    MapStatusUpdate(MapStatus status, float zoom) {
        this.status = status;
        this.zoom = zoom;
    }
}
