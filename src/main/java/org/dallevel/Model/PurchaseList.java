/*
 * Holds one purchase entry as six strings: Cbd_gold_rate, Gold_in_grams, Join_date, srid, status
 * and eligable_to_cancel. Each has a getter and setter that store the value unchanged.
 */
package org.dallevel.Model;

public class PurchaseList {
    private String Cbd_gold_rate;
    private String Gold_in_grams;
    private String Join_date;
    private String srid;
    private String status;
    /**
     * Kept as a string rather than a boolean, so whatever text is supplied is stored and callers
     * decide how to read it; null stays null.
     */
    private String eligable_to_cancel;
    public PurchaseList() {

    }

    public String getEligable_to_cancel() {
        return eligable_to_cancel;
    }

    public void setEligable_to_cancel(String eligable_to_cancel) {
        this.eligable_to_cancel = eligable_to_cancel;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSrid() {
        return srid;
    }

    public void setSrid(String srid) {
        this.srid = srid;
    }

    public String getGold_in_grams() {
        return Gold_in_grams;
    }

    public void setGold_in_grams(String gold_in_grams) {
        Gold_in_grams = gold_in_grams;
    }

    public String getCbd_gold_rate() {
        return Cbd_gold_rate;
    }

    public void setCbd_gold_rate(String cbd_gold_rate) {
        Cbd_gold_rate = cbd_gold_rate;
    }

    public String getJoin_date() {
        return Join_date;
    }

    public void setJoin_date(String join_date) {
        Join_date = join_date;
    }
}
