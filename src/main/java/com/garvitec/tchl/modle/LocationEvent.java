/*
 * Wraps a single BDLocation in a public field, with no logic.
 */
package com.garvitec.tchl.modle;

import com.baidu.location.BDLocation;

public class LocationEvent {
    public BDLocation location;
}
