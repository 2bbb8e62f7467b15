/*
 * Holds one awaiting coupon entry as five strings: personname, refferalcode, numberofjoins,
 * couponamt and awatingdate. Each is read and written through a matching getter and setter, with
 * no checks or conversion.
 */
package org.dallevel.Model;

public class AwaitiingCoupon {
    private String personname;
    private String refferalcode;
    /**
     * Kept as text rather than a number, so callers must parse it before doing arithmetic; a null
     * or non-numeric value is stored as it is.
     */
    private String numberofjoins;
    private String couponamt;
    private String awatingdate;


    public AwaitiingCoupon(){
    }
    public String getAwatingdate() {
        return awatingdate;
    }

    public void setAwatingdate(String awatingdate) {
        this.awatingdate = awatingdate;
    }

    public String getPersonname() {
        return personname;
    }

    public void setPersonname(String personname) {
        this.personname = personname;
    }

    public String getCouponamt() {
        return couponamt;
    }

    public void setCouponamt(String couponamt) {
        this.couponamt = couponamt;
    }

    public String getRefferalcode() {
        return refferalcode;
    }

    public void setRefferalcode(String refferalcode) {
        this.refferalcode = refferalcode;
    }

    public String getNumberofjoins() {
        return numberofjoins;
    }

    public void setNumberofjoins(String numberofjoins) {
        this.numberofjoins = numberofjoins;
    }

}
