/*
 * Lists the user's bank accounts and offers deleting one or making one the default. The list loads
 * through RecyclerScreen. deleteaccount and defaultaccount are public and take an account id and a
 * row position, and the adapter receives this activity as its third argument.
 */
package org.dallevel.Activity.accountlist;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Request;

import org.dallevel.Model.Account_Detail;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.JsonCall;
import org.dallevel.Utils.RecyclerScreen;
import org.dallevel.adapter.AccountList_Adapter;
import org.json.JSONException;
import org.json.JSONObject;

public class Account_list_Activity extends RecyclerScreen<Account_Detail> {
    /**
     * Kept from adapter() so deleteaccount can remove a row once the server confirms. It is null
     * until adapter() has run.
     */
    AccountList_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(GlobalController.GETBANKDERAILS + "/" + registrid, "accounts");
    }

    @Override
    protected Account_Detail item(JSONObject obj) throws JSONException {
        return new Account_Detail(obj.getString("accountid"), obj.getString("bankname"), obj.getString("accountname"),
                obj.getString("accountnumber"), obj.getString("ifsccode"), obj.getString("branchname"));
    }

    @Override
    protected RecyclerView.Adapter adapter() {
        adapter = new AccountList_Adapter(this, items, this);
        return adapter;
    }

    public void deleteaccount(String actid, final int position) {
        JsonCall.send(this, Request.Method.DELETE, GlobalController.REMOVEACCOUNT + "/" + actid, null, new JsonCall.Answer() {
            @Override
            public void onAnswer(JSONObject response) throws JSONException {
                String message = response.getString("msg");
                // Only the exact reply "deleted" removes the row at position. Any other message is
                // shown and leaves the list unchanged.
                if (message.equals("deleted")) {
                    adapter.removeItem(position);
                }
                Toast.makeText(Account_list_Activity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void defaultaccount(String actid, int position) {
        // The URL carries both the user's id and the account's id. The reply message is shown
        // whatever it says, and the list is not reloaded.
        JsonCall.send(this, Request.Method.GET, GlobalController.CHANGEDEFAULTACCOUNT + "/" + registrid + "/" + actid, null,
                new JsonCall.Answer() {
                    @Override
                    public void onAnswer(JSONObject response) throws JSONException {
                        Toast.makeText(Account_list_Activity.this, response.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
