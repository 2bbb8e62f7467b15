/*
 * Shows the signed-in user's saved delivery addresses as a list and keeps that list in step with
 * the server. getaddreeslist fetches the addresses for the registration id read from shared
 * preferences. It rebuilds the list model and adapter, and copies the entry whose status is "1"
 * into the default-address fields. setdefaultaddress and deleteaddress each send one request, and
 * on a success message they call getaddreeslist again so the screen shows the server's current
 * state. onRestart also refetches. A failure in any of the three requests becomes a message chosen
 * by Volley error type, shown as a styled Snackbar or as a Toast.
 */
package org.dallevel.Activity.addresslist;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.dallevel.Activity.Other.Home_Activity;
import org.dallevel.Model.Addresses;
import org.dallevel.Model.DefaultDeliveryAddress;
import org.dallevel.R;
import org.dallevel.Utils.GlobalController;
import org.dallevel.Utils.ApiRequestSingleton;
import org.dallevel.Utils.SharedPrefUtil;
import org.dallevel.adapter.AddrsRecyclerViewAdapter;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressList_Activity extends AppCompatActivity{
    RecyclerView addrsRecyclerView;
    Button addnewaddrsbtn;
    /**
     * Registration id read in onCreate and appended to the list and default-address URLs, so
     * onCreate must run before any request is built.
     */
    String registrid;
    Snackbar snack;
    /**
     * Replaced by a new list on every "details of address" response; setdefaultaddress indexes it
     * by position, so a list response must have arrived first.
     */
    List<Addresses> deliveryAddresslist;
    /**
     * Default-address fields, overwritten whenever a parsed entry has status "1" or a set-default
     * call succeeds; a response with no status "1" entry leaves their earlier values in place.
     */
    String defaultaddrid,defaultaddusn,defaultphonenu,defaultaddhousnum,defaultaddcity,defaultaddstate;
    /**
     * snackmessage is shared by all three error listeners; an error matching none of the listed
     * types keeps whatever message was set before, or null if none was.
     */
    String defaultstateid,defaultcityid,snackmessage,pid;
    LinearLayout nolay;
    /**
     * Integer extra from the launching intent, 0 when absent, handed to the list adapter.
     */
    Integer goldtodelivery;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresslist);
        // Toolbar set up with a back arrow whose tap starts Home_Activity, the same target as the
        // system back button below.
        Toolbar mtoolbar=findViewById(R.id.toolbar);
        setSupportActionBar(mtoolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        mtoolbar.setNavigationIcon(R.drawable.backarrow);
        mtoolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddressList_Activity.this, Home_Activity.class));
            }
        });
        addrsRecyclerView=findViewById(R.id.addrs_lst);
        addnewaddrsbtn=findViewById(R.id.add_newAddres);
        nolay=findViewById(R.id.nolayoutdisplay);
        SharedPrefUtil sharedPrefUtil=new SharedPrefUtil(getApplicationContext());
        registrid=sharedPrefUtil.getString("regid");
        // Read before getaddreeslist runs, because the adapter built in the response uses it.
        goldtodelivery=getIntent().getIntExtra("goldtodelivery",0);
        Log.e("mgoldtodelivery","addres slist"+goldtodelivery);
        // Initial fetch; registrid must already be set since it forms part of the request URL.
        getaddreeslist();
        addnewaddrsbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add-address screen; when the user comes back, onRestart refetches, so
                // a newly saved address appears in the list.
                Intent i=new Intent(AddressList_Activity.this,AddNewAddress_Activity.class);
                i.putExtra("data1","New");
                startActivity(i);
            }
        });
    }
    /**
     * Sends a GET to GETADDRESList plus registrid. A "msg" of "details of address" carries the
     * array "residential details", where each element nests city, then state, then country
     * objects. Any other "msg" value leaves the screen as it was.
     */
    public void getaddreeslist(){
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET, GlobalController.GETADDRESList + registrid, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("deliveryaddresslist",response.toString());
                try {
                    String str=response.getString("msg");
                    if(str.equals("details of address")){
                        // A fresh list per response, so a refetch replaces entries instead of
                        // appending to the old ones.
                        deliveryAddresslist=new ArrayList<>();
                        addrsRecyclerView.setVisibility(View.VISIBLE);
                        JSONArray Jsonarray=response.getJSONArray("residential details");
                        for(int k=0;k<Jsonarray.length();k++) {
                            JSONObject obj = Jsonarray.getJSONObject(k);
                            Addresses deliveryAddress=new Addresses();
                            deliveryAddress.setUid(obj.getString("addressid"));
                            deliveryAddress.setName(obj.getString("name"));
                            deliveryAddress.setLandmark(obj.getString("landmark"));
                            deliveryAddress.setPhoneno(obj.getString("phoneno"));
                            deliveryAddress.setHousenum(obj.getString("housenum"));
                            deliveryAddress.setStatus(obj.getString("status"));
                            deliveryAddress.setPincode(obj.getString("pincode"));
                            deliveryAddress.setArea(obj.getString("Area"));
                            // getString and getJSONObject throw JSONException when a key is
                            // missing; the catch below then abandons the rest of the response
                            // before setAdapter, so the previously shown adapter stays on screen.
                            JSONObject cityobj=obj.getJSONObject("city");
                            deliveryAddress.setCityid(cityobj.getString("cityid"));
                            deliveryAddress.setCity(cityobj.getString("name"));
                            JSONObject stateobj=cityobj.getJSONObject("state");
                            deliveryAddress.setStateid(stateobj.getString("sid"));
                            deliveryAddress.setState(stateobj.getString("name"));
                            JSONObject countryobj=stateobj.getJSONObject("country");
                            deliveryAddress.setCountryid(countryobj.getString("cid"));
                            deliveryAddress.setCountry(countryobj.getString("name"));
                            // Status "1" marks the default entry; if several entries carry it, the
                            // last one in the array wins.
                            if(deliveryAddress.getStatus().equals("1")){
                                defaultaddrid=deliveryAddress.getUid();
                                defaultaddusn=deliveryAddress.getName();
                                defaultphonenu=deliveryAddress.getPhoneno();
                                // Housenum and Area are joined with no separator, e.g. "12B" and
                                // "Main Road" give "12BMain Road".
                                defaultaddhousnum=deliveryAddress.getHousenum()+deliveryAddress.getArea();
                                // City line format: "Pune", "Maharashtra" and "411001" give "Pune
                                // Maharashtra - 411001".
                                defaultaddcity=deliveryAddress.getCity()+" "+deliveryAddress.getState()+" - "+deliveryAddress.getPincode();
                                defaultstateid=deliveryAddress.getStateid();
                                defaultcityid=deliveryAddress.getCityid();
                                Log.e("uiid","default uiid"+defaultaddrid);
                            }
                            deliveryAddresslist.add(deliveryAddress);
                        }
                        // A new layout manager and adapter are attached on every successful
                        // response, so the list is redrawn from deliveryAddresslist.
                        LinearLayoutManager recyclerLayoutManager=new LinearLayoutManager(AddressList_Activity.this);
                        addrsRecyclerView.setLayoutManager(recyclerLayoutManager);
                        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(addrsRecyclerView.getContext(),recyclerLayoutManager.getOrientation());
                        AddrsRecyclerViewAdapter recyclerViewAdapter=new AddrsRecyclerViewAdapter(deliveryAddresslist,AddressList_Activity.this,AddressList_Activity.this,goldtodelivery);
                        addrsRecyclerView.setAdapter(recyclerViewAdapter);
                    }else if(str.equals("address not found")) {
                        addrsRecyclerView.setVisibility(View.INVISIBLE);
                        nolay.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("check error",""+error);
                // The first matching instanceof branch sets the message; AuthFailureError gets the
                // same connection text as NetworkError.
                if( error instanceof NetworkError) {
                    snackmessage="Cannot connect to Internet...Please check your connection!";
                } else if( error instanceof ServerError) {
                    snackmessage="The server could not be found. Please try again after some time!!";
                } else if( error instanceof AuthFailureError) {
                    snackmessage="Cannot connect to Internet...Please check your connection!";
                } else if( error instanceof ParseError) {
                    snackmessage="Parsing error! Please try again after some time!!";
                } else if( error instanceof NoConnectionError) {
                    snackmessage="Cannot connect to Internet...Please check your connection!";
                } else if( error instanceof TimeoutError) {
                    snackmessage="Connection TimeOut! Please check your internet connection.";
                }
                // snackmsgshow calls setTextAlignment, which needs API 17, so older devices get a
                // plain Toast with the same text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    snackmsgshow(snackmessage);
                }else{
                    Toast.makeText(AddressList_Activity.this, snackmessage,Toast.LENGTH_SHORT).show();
                }
            }
        }
        ){

        };
        // Queued on the app-wide Volley queue; Volley delivers both callbacks on the main thread,
        // so they may touch views directly.
        ApiRequestSingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }

    /**
     * Builds a long Snackbar on the activity's content view with a white background and centered
     * primary-colored text; the text set on the TextView from msg is what the user sees.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    void snackmsgshow( String msg){
        snack = Snackbar.make(findViewById(android.R.id.content),snackmessage, Snackbar.LENGTH_LONG);
        View view = snack.getView();
        // snackbar_text is the design library's id for the Snackbar's message TextView, reached
        // here so its color and alignment can be changed.
        TextView tv = view.findViewById(R.id.snackbar_text);
        view.setBackgroundColor( getResources().getColor(R.color.white));
        tv.setText(msg);
        tv.setTextColor(ContextCompat.getColor(this,R.color.colorPrimary));
        tv.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        snack.show();
    }
    /**
     * Sends a GET to DEFAULTADDRESSET plus registrid, a slash and uid. pos must be the index of
     * that uid in the current deliveryAddresslist, because the success branch reads the entry at
     * pos rather than looking up uid.
     */
    public void setdefaultaddress(final int pos, String uid){
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.GET,GlobalController.DEFAULTADDRESSET+registrid+"/"+uid, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("default response",response.toString());
                try {
                   // Here "msg" is an object that holds its own "msg" string, unlike the flat
                   // "msg" in the list and delete responses.
                   JSONObject msgobj= response.getJSONObject("msg");
                   String str=msgobj.getString("msg");
                    DefaultDeliveryAddress deliveryAddress=new DefaultDeliveryAddress();
                   // On success the default fields are copied from entry pos, then the list is
                   // refetched; that refetch parses status again and overwrites the same fields
                   // from the server's answer.
                   if(str.equals("default address set")){
                       Log.e("defaultids",""+deliveryAddresslist.get(pos).getUid());
                            defaultaddrid=deliveryAddresslist.get(pos).getUid();
                            defaultaddusn=deliveryAddresslist.get(pos).getName();
                            defaultaddstate=deliveryAddresslist.get(pos).getArea();
                            // City line here is state first and space-separated, e.g. "Maharashtra
                            // Pune 411001", unlike the format built while parsing the list.
                            defaultaddcity=deliveryAddresslist.get(pos).getState()+" "+deliveryAddresslist.get(pos).getCity()+" "+deliveryAddresslist.get(pos).getPincode();
                            defaultaddhousnum=deliveryAddresslist.get(pos).getHousenum();
                            getaddreeslist();

                   }else if(str.equals("no default address")){
                       Toast.makeText(AddressList_Activity.this,"set success",Toast.LENGTH_SHORT).show();
                   }else if(str.equals("no data")){
                       Toast.makeText(AddressList_Activity.this,"Fail set default  ",Toast.LENGTH_SHORT).show();
                   }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("check error",""+error);
                if( error instanceof NetworkError) {
                    snackmessage="Cannot connect to Internet...Please check your connection!";
                } else if( error instanceof ServerError) {
                    snackmessage="The server could not be found. Please try again after some time!!";
                } else if( error instanceof AuthFailureError) {
                    snackmessage="Cannot connect to Internet...Please check your connection!";
                } else if( error instanceof ParseError) {
                    snackmessage="Parsing error! Please try again after some time!!";
                } else if( error instanceof NoConnectionError) {
                    snackmessage="Cannot connect to Internet...Please check your connection!";
                } else if( error instanceof TimeoutError) {
                    snackmessage="Connection TimeOut! Please check your internet connection.";
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    snackmsgshow(snackmessage);
                }else{
                    Toast.makeText(AddressList_Activity.this, snackmessage,Toast.LENGTH_SHORT).show();
                }
            }
        }
        ){

        };
        ApiRequestSingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Sends a DELETE to DELETEROWADDRES plus uid; unlike the other two requests, the URL does not
     * include registrid.
     */
    public void deleteaddress(String uid){
        JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.DELETE,GlobalController.DELETEROWADDRES+uid, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.e("Delete response",response.toString());
                try {
                    String str = response.getString("msg");
                    // Both "deleted" and "no data" trigger a refetch, so the list matches the
                    // server whichever one comes back.
                    if(str.equals("deleted")) {
                        Toast.makeText(AddressList_Activity.this, "Successfully Deleted", Toast.LENGTH_SHORT).show();
                        getaddreeslist();
                    }else if(str.equals("no data")){
                        Toast.makeText(AddressList_Activity.this," Fail to Deleted this row",Toast.LENGTH_SHORT).show();
                        getaddreeslist();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("check error",""+error);
                if( error instanceof NetworkError) {
                    snackmessage="Cannot connect to Internet...Please check your connection!";
                } else if( error instanceof ServerError) {
                    snackmessage="The server could not be found. Please try again after some time!!";
                } else if( error instanceof AuthFailureError) {
                    snackmessage="Cannot connect to Internet...Please check your connection!";
                } else if( error instanceof ParseError) {
                    snackmessage="Parsing error! Please try again after some time!!";
                } else if( error instanceof NoConnectionError) {
                    snackmessage="Cannot connect to Internet...Please check your connection!";
                } else if( error instanceof TimeoutError) {
                    snackmessage="Connection TimeOut! Please check your internet connection.";
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
                    snackmsgshow(snackmessage);
                }else{
                    Toast.makeText(AddressList_Activity.this, snackmessage,Toast.LENGTH_SHORT).show();
                }
            }
        }
        ){

        };
        ApiRequestSingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }
    /**
     * Runs when the activity comes back after being stopped, e.g. on returning from the
     * add-address screen, so the list is always reloaded then.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getaddreeslist();
    }
    /**
     * super.onBackPressed is not called, so back never finishes this activity; it starts
     * Home_Activity on top instead.
     */
    @Override
    public void onBackPressed() {
        Intent i=new Intent(this,Home_Activity.class);
        startActivity(i);
    }
}
