/*
 * Holds one encashed coupon record as five strings: encashed_amount, referralcode, encasheddate,
 * person_one and getPerson_two. Plain getters and setters store each value unchanged.
 */
package org.dallevel.Model;

public class EncashCoupon {

    private String encashed_amount;
    private String referralcode;
    private String encasheddate;
    private String person_one;
    /**
     * Because the field is named getPerson_two, its accessors are getGetPerson_two and
     * setGetPerson_two. Any mapping that derives property names from accessors therefore sees
     * getPerson_two as the property name.
     */
    private String getPerson_two;

    public EncashCoupon()
    {

    }

    public String getGetPerson_two() {
        return getPerson_two;
    }

    public void setGetPerson_two(String getPerson_two) {
        this.getPerson_two = getPerson_two;
    }

    public String getPerson_one() {
        return person_one;
    }

    public void setPerson_one(String person_one) {
        this.person_one = person_one;
    }

    public String getEncasheddate() {
        return encasheddate;
    }

    public void setEncasheddate(String encasheddate) {
        this.encasheddate = encasheddate;
    }

    public String getReferralcode() {
        return referralcode;
    }

    public void setReferralcode(String referralcode) {
        this.referralcode = referralcode;
    }

    public String getEncashed_amount() {
        return encashed_amount;
    }

    public void setEncashed_amount(String encashed_amount) {
        this.encashed_amount = encashed_amount;
    }

}
