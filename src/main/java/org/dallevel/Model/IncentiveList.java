/*
 * Holds one incentive entry as three strings: refcode, joindate and enddate, stored and returned
 * unchanged. The dates keep whatever text form the caller gives them, and nothing checks that
 * enddate follows joindate.
 */
package org.dallevel.Model;

public class IncentiveList {
    private String refcode;
    private String joindate;
    private String enddate;

    public IncentiveList()
    {

    }

    public String getJoindate() {
        return joindate;
    }

    public void setJoindate(String joindate) {
        this.joindate = joindate;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public String getRefcode() {
        return refcode;
    }

    public void setRefcode(String refcode) {
        this.refcode = refcode;
    }


}
