/*
 * Holds a single public int field named identify, with no behaviour.
 */
package com.garvitec.tchl.modle;

public class ChangeIdentifyEvent {

    public int identify;

}
