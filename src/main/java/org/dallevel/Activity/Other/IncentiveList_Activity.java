/*
 * Lists the user's incentives. It loads the incentive URL for the inherited registration id and
 * names the "incentives" array. Each JSON object becomes one IncentiveList built from refcode,
 * joindate and enddate, and the list is shown through IncentiveList_Adapter.
 */
package org.dallevel.Activity.Other;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import org.dallevel.Model.IncentiveList;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.RecyclerScreen;
import org.dallevel.adapter.IncentiveList_Adapter;
import org.json.JSONException;
import org.json.JSONObject;

public class IncentiveList_Activity extends RecyclerScreen<IncentiveList> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(GlobalController.INCENTIVELIST + registrid, "incentives");
    }

    @Override
    protected IncentiveList item(JSONObject obj) throws JSONException {
        IncentiveList incentive = new IncentiveList();
        incentive.setRefcode(obj.getString("refcode"));
        incentive.setJoindate(obj.getString("joindate"));
        incentive.setEnddate(obj.getString("enddate"));
        return incentive;
    }

    @Override
    protected RecyclerView.Adapter adapter() {
        return new IncentiveList_Adapter(this, items);
    }
}
