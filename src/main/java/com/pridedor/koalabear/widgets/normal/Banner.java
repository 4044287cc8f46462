/*
 * Holds one banner's image URI string, cimg, and its cid.
 */
package com.pridedor.koalabear.widgets.normal;

import java.io.Serializable;

/**
 * 功能:banner图实体类
 */
public class Banner implements Serializable {

    public String cimg;

    public String cid;

}
