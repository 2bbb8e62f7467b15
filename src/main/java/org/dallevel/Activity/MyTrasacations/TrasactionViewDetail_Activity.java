/*
 * Shows one transaction as text built from seven string extras, one line per field.
 */
package org.dallevel.Activity.MyTrasacations;

import android.content.Intent;

import org.dallevel.Utils.DetailScreen;

public class TrasactionViewDetail_Activity extends DetailScreen {

    @Override
    protected String details(Intent i) {
        // The payment status line has no label. A missing extra prints as "null", for example
        // "Bank: null".
        return "Transaction id: " + i.getStringExtra("trasacationid")
                + "\nDate: " + i.getStringExtra("trasacationdate")
                + "\nAmount: " + i.getStringExtra("trasacationamy")
                + "\n" + i.getStringExtra("paymentstatus")
                + "\nAccount number: " + i.getStringExtra("accountnumber")
                + "\nBank: " + i.getStringExtra("bankname")
                + "\nBranch: " + i.getStringExtra("branchname");
    }
}
