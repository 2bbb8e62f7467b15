/*
 * Lists the user's notifications, loading them for the inherited registration id and showing them
 * with NotifiAdapter.
 */
package org.dallevel.Activity.Other;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import org.dallevel.Model.NotifiData;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.RecyclerScreen;
import org.dallevel.adapter.NotifiAdapter;
import org.json.JSONException;
import org.json.JSONObject;

public class MyNotifications_Activity extends RecyclerScreen<NotifiData> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        load(GlobalController.GETNOTIFICATION + registrid, "notifications");
    }

    @Override
    protected NotifiData item(JSONObject obj) throws JSONException {
        // Each entry keeps only the text and the start date; any other keys in the object are
        // ignored. A missing key makes getString throw.
        return new NotifiData(obj.getString("notifytext"), obj.getString("notifystartdate"));
    }

    @Override
    protected RecyclerView.Adapter adapter() {
        return new NotifiAdapter(this, items);
    }
}
