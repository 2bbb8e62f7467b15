/*
 * Holds one gold sale entry as five package-visible strings: schemid, goldingms, cbdgoldrate,
 * joindate and schmeamt. Each has a plain getter and setter.
 */
package org.dallevel.Model;

/**
 * No constructor is declared, so Java supplies a no-argument one and every field starts as null
 * until it is set.
 */
public class GoldSell {
    String schemid,goldingms,cbdgoldrate,joindate,schmeamt;

    public String getSchemid() {
        return schemid;
    }

    public void setSchemid(String schemid) {
        this.schemid = schemid;
    }

    public String getGoldingms() {
        return goldingms;
    }

    public void setGoldingms(String goldingms) {
        this.goldingms = goldingms;
    }

    public String getCbdgoldrate() {
        return cbdgoldrate;
    }

    public void setCbdgoldrate(String cbdgoldrate) {
        this.cbdgoldrate = cbdgoldrate;
    }

    public String getJoindate() {
        return joindate;
    }

    public void setJoindate(String joindate) {
        this.joindate = joindate;
    }

    public String getSchmeamt() {
        return schmeamt;
    }

    public void setSchmeamt(String schmeamt) {
        this.schmeamt = schmeamt;
    }
}
