/*
 * Holds one sell entry as five strings: gold_weight, amount, sell_date, coupon_amount and
 * refferal_code. Each is set and returned unchanged through its getter and setter.
 */
package org.dallevel.Model;

public class SellList {
    private String gold_weight;
    private String amount;
    private String sell_date;
    private String coupon_amount;
    private String refferal_code;
    /**
     * The empty constructor leaves every field null, so a reader must check for null before using
     * a value that was never set.
     */
    public SellList() {

    }

    public String getGold_weight() {
        return gold_weight;
    }

    public void setGold_weight(String gold_weight) {
        this.gold_weight = gold_weight;
    }

    public String getRefferal_code() {
        return refferal_code;
    }

    public void setRefferal_code(String refferal_code) {
        this.refferal_code = refferal_code;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getSell_date() {
        return sell_date;
    }

    public void setSell_date(String sell_date) {
        this.sell_date = sell_date;
    }



}
