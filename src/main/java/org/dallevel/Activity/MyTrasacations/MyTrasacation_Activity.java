/*
 * Lists the user's transactions. On creation it loads the transaction URL with the inherited
 * registration id appended and names the "transactions" array. item builds one MyTrascation from
 * seven string fields of a JSON object, and adapter wraps the inherited items list in
 * TrasactionList_Adapter.
 */
package org.dallevel.Activity.MyTrasacations;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import org.dallevel.Model.MyTrascation;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.RecyclerScreen;
import org.dallevel.adapter.TrasactionList_Adapter;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTrasacation_Activity extends RecyclerScreen<MyTrascation> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(GlobalController.MYTRASACATION + registrid, "transactions");
    }

    @Override
    protected MyTrascation item(JSONObject obj) throws JSONException {
        return new MyTrascation(obj.getString("trasacationid"), obj.getString("trasactiondate"), obj.getString("amount"),
                obj.getString("paymentstatus"), obj.getString("accno"), obj.getString("bankname"), obj.getString("branch"));
    }

    @Override
    protected RecyclerView.Adapter adapter() {
        return new TrasactionList_Adapter(this, items);
    }
}
