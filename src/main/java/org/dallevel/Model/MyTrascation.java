/*
 * Holds one transaction record as seven strings, each set once by the constructor and only read
 * back through its getter; nothing is parsed or checked, so the date, amount and status keep
 * whatever text the caller passed.
 */
package org.dallevel.Model;

/**
 * One transaction of the user: a gold purchase or a payment to the user's bank account.
 */
public class MyTrascation {
    /**
     * The constructor takes these seven values in this same order, so callers must pass id, date,
     * amount, status, account number, bank name and branch in that sequence.
     */
    private String trasacationid, trasactiondate, trasacationamt, paymentStaus, accno, bankname, branch;

    public MyTrascation(String trasacationid, String trasactiondate, String trasacationamt, String paymentStaus,
                        String accno, String bankname, String branch) {
        this.trasacationid = trasacationid;
        this.trasactiondate = trasactiondate;
        this.trasacationamt = trasacationamt;
        this.paymentStaus = paymentStaus;
        this.accno = accno;
        this.bankname = bankname;
        this.branch = branch;
    }

    public String getTrasacationid() {
        return trasacationid;
    }

    public String getTrasactiondate() {
        return trasactiondate;
    }

    public String getTrasacationamt() {
        return trasacationamt;
    }

    public String getPaymentStaus() {
        return paymentStaus;
    }

    public String getAccno() {
        return accno;
    }

    public String getBankname() {
        return bankname;
    }

    public String getBranch() {
        return branch;
    }
}
