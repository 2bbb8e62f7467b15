/*
 * Describes one scheme with seven string fields (scheme_name, purchase_amt, maturity_amt,
 * referral_code, scheme_date, expiry_date, joined_mem) and a list of JoinedDetails. An object is
 * built either empty and then filled through setters, or in one step through the seven-argument
 * constructor. In both cases the list is set separately.
 */
package org.dallevel.Model;

import java.util.List;

public class Scheme {

    private String scheme_name;
    private String purchase_amt;
    private String maturity_amt;
    private String referral_code;
    private String scheme_date;
    private String expiry_date;
    private String joined_mem;
    /**
     * Neither constructor sets this list, so it is null until setJoindtils is called. The setter
     * stores the given list reference and the getter returns that same reference, so later changes
     * to the caller's list show through.
     */
    List<JoinedDetails> joindtils;
    public Scheme()
    {

    }

    /**
     * Argument order matters here: all seven parameters are strings, so swapping two of them still
     * compiles but fills the wrong fields.
     */
    public Scheme(String scheme_name,String purchase_amt,String maturity_amt,String referral_code,String scheme_date,
                  String expiry_date,String joined_mem)

    {
        this.scheme_name=scheme_name;
        this.purchase_amt=purchase_amt;
        this.maturity_amt=maturity_amt;
        this.referral_code=referral_code;
        this.scheme_date=scheme_date;
        this.expiry_date=expiry_date;
        this.joined_mem=joined_mem;

    }

    public List<JoinedDetails> getJoindtils() {
        return joindtils;
    }

    public void setJoindtils(List<JoinedDetails> joindtils) {
        this.joindtils=joindtils;
    }

    public  String getScheme_name()
    {
        return scheme_name;
    }
    public void setScheme_name(String s_name)
    {
        scheme_name=s_name;
    }
    public String getPurchase_amt()
    {
        return purchase_amt;
    }

    public void setPurchase_amt(String p_amt)
    {
        purchase_amt=p_amt;
    }
    public String getMaturity_amt()
    {
        return maturity_amt;
    }
    public void setMaturity_amt(String m_amt)
    {
        maturity_amt=m_amt;
    }
    public String getReferral_code()
    {
        return referral_code;
    }
    public void setReferral_code(String r_code)
    {
        referral_code=r_code;
    }
    public String getScheme_date()
    {
        return scheme_date;
    }
    public void setScheme_date(String s_date)
    {
        scheme_date=s_date;
    }
    public  String getExpiry_date()
    {
        return expiry_date;
    }
    public void  setExpiry_date(String e_date)
    {
        expiry_date=e_date;
    }
    public  String getJoined_mem()
    {
        return joined_mem;
    }
    public void setJoined_mem(String j_mem)
    {
        joined_mem=j_mem;
    }


}
