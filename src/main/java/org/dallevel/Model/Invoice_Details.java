/*
 * Holds one invoice's details as nine strings covering amounts, a gold quantity, invoice and
 * payment ids, and dates. Each field has a getter and setter that store and return the value
 * unchanged. No field is validated or converted, so numeric and date values stay in the text form
 * they were set in.
 */
package org.dallevel.Model;

public class Invoice_Details {
    private String amount_debited;
    private String adhhar_number;
    private String goldQuantity;
    private String invoice_no;
    private String invoice_genarated_date;
    private String trasaction_date;
    /**
     * Field names keep their capitals in the accessors; for example, CBDrate pairs with getCBDrate
     * and setCBDrate.
     */
    private String CBDrate;
    private String scheme_amt;
    private String Paymentid;

    public Invoice_Details() {

    }

    public String getCBDrate() {
        return CBDrate;
    }

    public void setCBDrate(String CBDrate) {
        this.CBDrate = CBDrate;
    }

    public String getTrasaction_date() {
        return trasaction_date;
    }

    public void setTrasaction_date(String trasaction_date) {
        this.trasaction_date = trasaction_date;
    }

    public String getInvoice_genarated_date() {
        return invoice_genarated_date;
    }

    public void setInvoice_genarated_date(String invoice_genarated_date) {
        this.invoice_genarated_date = invoice_genarated_date;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public String getGoldQuantity() {
        return goldQuantity;
    }

    public void setGoldQuantity(String goldQuantity) {
        this.goldQuantity = goldQuantity;
    }

    public String getPaymentid() {
        return Paymentid;
    }

    /**
     * The parameter paymentid differs from the field Paymentid only by case, so the bare
     * assignment reaches the field without needing this.
     */
    public void setPaymentid(String paymentid) {
        Paymentid = paymentid;
    }

    public String getAdhhar_number() {
        return adhhar_number;
    }

    public void setAdhhar_number(String adhhar_number) {
        this.adhhar_number = adhhar_number;
    }

    public String getAmount_debited() {
        return amount_debited;
    }

    public void setAmount_debited(String amount_debited) {
        this.amount_debited = amount_debited;
    }

    public String getScheme_amt() {
        return scheme_amt;
    }

    public void setScheme_amt(String scheme_amt) {
        this.scheme_amt = scheme_amt;
    }
}
