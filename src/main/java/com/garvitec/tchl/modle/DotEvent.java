/*
 * Holds a visibility flag and two int message counts in public fields.
 */
package com.garvitec.tchl.modle;

public class DotEvent {

    public boolean isVisible;
    public int imMsgNum;
    public int sysMsgNum;

}
