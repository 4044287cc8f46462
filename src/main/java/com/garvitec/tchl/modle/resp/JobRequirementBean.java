/*
 * Plain holder of four string fields; it does not extend HttpResponse.
 */
package com.garvitec.tchl.modle.resp;

public class JobRequirementBean {
    public String sex;
    public String age;
    public String requirement;
    public String education;
}
