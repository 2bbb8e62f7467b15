/*
 * Holds one bank account as six strings, set once in the constructor and only read afterwards.
 */
package org.dallevel.Model;

/**
 * One bank account of the user.
 */
public class Account_Detail {
    private String accountid, bankname, accountname, accountnumber, ifsccode, branchname;

    /**
     * Six String parameters in a fixed order, which Account_list_Activity follows when reading
     * accountid, bankname, accountname, accountnumber, ifsccode and branchname from JSON. Swapping
     * two arguments still compiles.
     */
    public Account_Detail(String accountid, String bankname, String accountname, String accountnumber,
                          String ifsccode, String branchname) {
        this.accountid = accountid;
        this.bankname = bankname;
        this.accountname = accountname;
        this.accountnumber = accountnumber;
        this.ifsccode = ifsccode;
        this.branchname = branchname;
    }

    public String getAccountid() {
        return accountid;
    }

    public String getBankname() {
        return bankname;
    }

    public String getAccountname() {
        return accountname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public String getIfsccode() {
        return ifsccode;
    }

    public String getBranchname() {
        return branchname;
    }
}
