/*
 * Drives the address screens under Robolectric against the Backend rule. Each test registers
 * canned JSON for the calls it expects, builds a screen, and waits with answered until the call
 * was served and its reply handled. It then checks views, the bodies sent, or the next activity
 * started. Calls with no registered answer get a 404 with "{}".
 */
package org.dallevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.dallevel.Activity.Other.DeliverStatus;
import org.dallevel.Activity.addresslist.AddNewAddress_Activity;
import org.dallevel.Activity.addresslist.AddressList_Activity;
import org.dallevel.Activity.addresslist.ConfirmDeliverAddress;
import org.dallevel.Activity.golddelivery.GoldDelivery_Activity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    /**
     * The nested city, state and country object that each listed address carries; ids 9, 4 and 1
     * match the spinner answers set up in login.
     */
    private static final String PLACE = "\"city\":{\"cityid\":\"9\",\"name\":\"Mysuru\",\"state\":{\"sid\":\"4\",\"name\":\"Karnataka\","
            + "\"country\":{\"cid\":\"1\",\"name\":\"India\"}}}";

    @Rule
    public Backend server = new Backend();

    @Before
    public void login() {
        // Stores user id 1 and the login flag, so screens that read the user id build URLs ending
        // in /1.
        Backend.login("1");
        // Only states 3 and 4 have city answers. A new form loads getcity/3, because 3 is the
        // first state listed and the spinner reports its first entry.
        server.answer("GET /Trading_project/getcountry", "{\"country\":[{\"cid\":\"1\",\"name\":\"India\"}]}")
                .answer("GET /Trading_project/getstate/1", "{\"state\":[{\"sid\":\"3\",\"name\":\"Goa\"},{\"sid\":\"4\",\"name\":\"Karnataka\"}]}")
                .answer("GET /Trading_project/getcity/4", "{\"city\":[{\"cityid\":\"8\",\"name\":\"Bengaluru\"},{\"cityid\":\"9\",\"name\":\"Mysuru\"}]}")
                .answer("GET /Trading_project/getcity/3", "{\"city\":[{\"cityid\":\"7\",\"name\":\"Panaji\"}]}");
    }

    /**
     * Only id, name and status vary between rows; landmark, phone, house number, pincode, area and
     * place are the same in every address.
     */
    private static String address(String id, String name, String status) {
        return "{\"addressid\":\"" + id + "\",\"name\":\"" + name + "\",\"landmark\":\"Park\",\"phoneno\":\"9876543210\",\"housenum\":\"12\","
                + "\"status\":\"" + status + "\",\"pincode\":\"570001\",\"Area\":\"MG Road\"," + PLACE + "}";
    }

    @Test
    public void addressesAreListedMadeDefaultAndDeleted() throws Exception {
        // The default call carries the user id and then the address id, so clicking the second row
        // (address "2") must reach defaultaddress/1/2.
        server.answer("GET /Trading_project/getaddress/1", "{\"msg\":\"details of address\",\"residential details\":["
                + address("1", "Home", "1") + "," + address("2", "Office", "0") + "]}")
                .answer("GET /Trading_project/defaultaddress/1/2", "{\"msg\":{\"msg\":\"default address set\"}}")
                .answer("DELETE /Trading_project/deleteaddress/1", "{\"msg\":\"deleted\"}");
        AddressList_Activity addresses = Robolectric.setupActivity(AddressList_Activity.class);
        // Waits until the server has replied and the main looper has run the handler, so the list
        // is filled before rows are read.
        server.answered("GET /Trading_project/getaddress/1");
        View list = addresses.findViewById(R.id.addrs_lst);
        assertEquals("Office", ((TextView) Backend.row(list, 1).findViewById(R.id.addr_name)).getText().toString());
        // The second row, whose status is "0", must have its continue view hidden.
        assertEquals(View.GONE, Backend.row(list, 1).findViewById(R.id.textViewcontinue).getVisibility());
        Backend.row(list, 1).performClick();
        server.answered("GET /Trading_project/defaultaddress/1/2");
        // Deleting goes through a confirmation dialog; only pressing its positive button sends the
        // DELETE for address 1.
        Backend.row(list, 0).findViewById(R.id.textViewdelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.answered("DELETE /Trading_project/deleteaddress/1");
    }

    @Test
    public void noAddressShowsTheEmptyView() throws Exception {
        // The reply has a message but no address array, which must bring up the empty view.
        server.answer("GET /Trading_project/getaddress/1", "{\"msg\":\"address not found\"}");
        AddressList_Activity addresses = Robolectric.setupActivity(AddressList_Activity.class);
        server.answered("GET /Trading_project/getaddress/1");
        assertEquals(View.VISIBLE, addresses.findViewById(R.id.nolayoutdisplay).getVisibility());
    }

    @Test
    public void serverFailureIsToldInASnackbar() throws Exception {
        // No answer is registered for getaddress, so the Backend returns 404 and the screen must
        // show the snackbar text asserted below.
        AddressList_Activity addresses = Robolectric.setupActivity(AddressList_Activity.class);
        server.answered("GET /Trading_project/getaddress/1");
        TextView snack = addresses.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("The server could not be found. Please try again after some time!!", snack.getText().toString());
    }

    @Test
    public void listIsLoadedAgainWhenTheFormCloses() throws Exception {
        server.answer("GET /Trading_project/getaddress/1", "{\"msg\":\"address not found\"}");
        ActivityController<AddressList_Activity> addresses = Robolectric.buildActivity(AddressList_Activity.class).setup();
        server.answered("GET /Trading_project/getaddress/1");
        // Clears the recorded calls, so the size check below counts only requests made after the
        // restart.
        server.forget();
        // Walking the activity through stop and restart models coming back from the form; the list
        // must be fetched again exactly once on the way back.
        addresses.pause().stop().restart().start().resume();
        server.answered("GET /Trading_project/getaddress/1");
        assertEquals(1, server.sent.size());
    }

    @Test
    public void newAddressRefusesAnEmptyFieldThenSaves() throws Exception {
        server.answer("POST /Trading_project/address", "{\"msg\":\"address saved\"}");
        // With "data1" set to "New" the form opens empty. Its spinners fill from the login answers
        // and end with the cities of state 3.
        AddNewAddress_Activity form = Robolectric.buildActivity(AddNewAddress_Activity.class, new Intent().putExtra("data1", "New")).setup().get();
        server.answered("GET /Trading_project/getcity/3");
        int[] fields = {R.id.et_name, R.id.et_phone, R.id.et_housenum, R.id.et_area, R.id.et_landmark};
        for (int id : fields) {
            ((EditText) form.findViewById(id)).setText("x");
        }
        form.findViewById(R.id.btn_save).performClick();
        // With the pincode left empty, the form sets this error and sends nothing; assertNull
        // proves no POST reached the server.
        assertEquals("Please fill this in", ((EditText) form.findViewById(R.id.et_pincode)).getError());
        assertNull(server.sent("POST /Trading_project/address"));
        ((EditText) form.findViewById(R.id.et_pincode)).setText("403001");
        form.findViewById(R.id.btn_save).performClick();
        server.answered("POST /Trading_project/address");
        JSONObject sent = server.body("POST /Trading_project/address");
        assertEquals("403001", sent.getString("pincode"));
        // City "7" is the only city of state 3, so the city sent comes from the spinners rather
        // than a typed field; regid "1" comes from login.
        assertEquals("7", sent.getJSONObject("city").getString("cityid"));
        assertEquals("1", sent.getJSONObject("userregistration").getString("regid"));
        // A saved address closes the form.
        assertTrue(form.isFinishing());
    }

    @Test
    public void editedAddressKeepsItsPlaceAndIsUpdated() throws Exception {
        server.answer("PUT /Trading_project/updateaddress", "{\"msg\":\"address updated\"}");
        // Edit extras carry the address id and each field, plus the country, state and city ids
        // that the spinners preselect. Waiting for getcity/4 proves the state id was applied.
        Intent intent = new Intent().putExtra("data1", "Edit").putExtra("useridi", "2").putExtra("usernamei", "Office")
                .putExtra("userphonei", "9876543210").putExtra("userhousei", "7").putExtra("userareai", "Vijayanagar")
                .putExtra("userlandi", "Mall").putExtra("userpincodei", "570017").putExtra("userctry_id", "1")
                .putExtra("userstate_id", "4").putExtra("usercity_id", "9");
        AddNewAddress_Activity form = Robolectric.buildActivity(AddNewAddress_Activity.class, intent).setup().get();
        server.answered("GET /Trading_project/getcity/4");
        assertEquals("Office", ((EditText) form.findViewById(R.id.et_name)).getText().toString());
        ((EditText) form.findViewById(R.id.et_name)).setText("Office 2");
        form.findViewById(R.id.btn_save).performClick();
        server.answered("PUT /Trading_project/updateaddress");
        JSONObject sent = server.body("PUT /Trading_project/updateaddress");
        // The PUT keeps address id "2" and city "9" from the extras, while the name takes the
        // edited text.
        assertEquals("2", sent.getString("addressid"));
        assertEquals("Office 2", sent.getString("name"));
        assertEquals("9", sent.getJSONObject("city").getString("cityid"));
    }

    /**
     * Answers the gold balance call with the given total and opens the confirm screen for address
     * "2" and 15 grams, returning only after the balance has been handled.
     */
    private ConfirmDeliverAddress confirm(String total) throws Exception {
        server.answer("GET /Trading_project/Goldgrms/1", "{\"output\":{\"total\":" + total + "}}");
        Intent intent = new Intent().putExtra("defaddid", "2").putExtra("defname", "Office").putExtra("mgoldtodelivery", 15);
        ConfirmDeliverAddress confirm = Robolectric.buildActivity(ConfirmDeliverAddress.class, intent).setup().get();
        server.answered("GET /Trading_project/Goldgrms/1");
        return confirm;
    }

    @Test
    public void deliveryIsConfirmedToTheChosenAddress() throws Exception {
        // The status in this reply is what the next screen receives; the test checks it below.
        server.answer("POST /Trading_project/deliverydetails/2/2", "{\"msg\":{\"status\":\"pending\",\"deliveryaddress\":\"Office, Mysuru\"}}");
        ConfirmDeliverAddress confirm = confirm("15.5");
        assertTrue(confirm.findViewById(R.id.continuetopay).isEnabled());
        confirm.findViewById(R.id.continuetopay).performClick();
        server.answered("POST /Trading_project/deliverydetails/2/2");
        JSONObject sent = server.body("POST /Trading_project/deliverydetails/2/2");
        // grams is the whole 15 from the intent, not the 15.5 total.
        assertEquals(15, sent.getInt("grams"));
        assertEquals("1", sent.getJSONObject("userregistration").getString("regid"));
        Intent status = Backend.started();
        assertEquals(DeliverStatus.class.getName(), status.getComponent().getClassName());
        assertEquals("pending", status.getStringExtra("status"));
    }

    @Test
    public void belowTwelveGramsDeliveryCannotBeConfirmed() throws Exception {
        // A total of 11.5 grams, under twelve, leaves the continue button disabled, whereas 15.5
        // enabled it above.
        assertFalse(confirm("11.5").findViewById(R.id.continuetopay).isEnabled());
    }

    @Test
    public void goldDeliveryScreenGoesOnToTheAddresses() {
        // The screen gets only these extras, and this test registers no server answer.
        Intent intent = new Intent().putExtra("goldbalance", 15.5).putExtra("goldtodelivery", 15).putExtra("decimalgold", 0.5)
                .putExtra("decimalamount", 2500.0);
        GoldDelivery_Activity delivery = Robolectric.buildActivity(GoldDelivery_Activity.class, intent).setup().get();
        // The 15.5 balance is shown with " gms" appended.
        assertEquals("15.5 gms", ((TextView) delivery.findViewById(R.id.tv_goldbalance)).getText().toString());
        delivery.findViewById(R.id.btn_proceed).performClick();
        // Proceed passes the whole 15 grams on under the same key.
        assertEquals(15, Backend.started().getIntExtra("goldtodelivery", 0));
    }
}
