/*
 * The sale list loads once on creation and again after every sell reply, whatever the reply says,
 * so a finished sale appears without leaving the screen. layout() supplies activity_sellme, which
 * holds the sell button.
 */
package org.dallevel.Activity.goldsell;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;

import org.dallevel.Model.SellList;
import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.JsonCall;
import org.dallevel.Utils.RecyclerScreen;
import org.dallevel.adapter.SellList_Adapter;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sells the gold of the scheme whose srid it is given, and lists the user's gold sales.
 */
public class Sellme extends RecyclerScreen<SellList> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // srid is read once and captured by the listener. If the extra is missing, the sell URL
        // ends in "null".
        final String srid = getIntent().getStringExtra("srid");
        // Finding the button relies on super.onCreate having already set the layout returned by
        // layout().
        findViewById(R.id.btn_sell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonCall.send(Sellme.this, Request.Method.GET, GlobalController.GOLDSELL + srid, null, new JsonCall.Answer() {
                    @Override
                    public void onAnswer(JSONObject response) throws JSONException {
                        Toast.makeText(Sellme.this, response.getString("msg"), Toast.LENGTH_SHORT).show();
                        // The reload starts once the reply message has been shown, using the same
                        // URL as in onCreate.
                        load(GlobalController.GoldSellList + "/" + registrid, "selllist");
                    }
                });
            }
        });
        load(GlobalController.GoldSellList + "/" + registrid, "selllist");
    }

    @Override
    protected int layout() {
        return R.layout.activity_sellme;
    }

    @Override
    protected SellList item(JSONObject obj) throws JSONException {
        SellList sale = new SellList();
        sale.setGold_weight(obj.getString("gold_weight"));
        sale.setAmount(obj.getString("amount"));
        sale.setSell_date(obj.getString("sell_date"));
        sale.setRefferal_code(obj.getString("refferal_code"));
        return sale;
    }

    @Override
    protected RecyclerView.Adapter adapter() {
        return new SellList_Adapter(this, items);
    }
}
