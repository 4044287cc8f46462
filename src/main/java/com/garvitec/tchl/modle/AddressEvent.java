/*
 * Holds one address list entry, AddressListResp.DataBean, in a public field.
 */
package com.garvitec.tchl.modle;

import com.garvitec.tchl.modle.resp.AddressListResp;

public class AddressEvent {

    public AddressListResp.DataBean data;

}
