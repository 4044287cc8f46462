/*
 * Location callback base; an instance is what LocationUtils.init registers with the location
 * client.
 */
package com.garvitec.tchl.api.baidu;

import com.baidu.location.BDAbstractLocationListener;

public abstract class LocationService extends BDAbstractLocationListener {
}
