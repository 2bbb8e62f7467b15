/*
 * Checks the purchase bill screen and the screens it leads to, with the Backend rule and user "1"
 * logged in. bill() opens the bill with fixed extras. Its delivery button fetches the gold balance
 * and then either refuses with a dialog or starts the delivery screen, depending on the total. The
 * other tests follow the sell, support and order-cancel paths.
 */
package org.dallevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;
import org.dallevel.Activity.Other.Home_Activity;
import org.dallevel.Activity.Other.OrderCancel_Activity;
import org.dallevel.Activity.golddelivery.GoldDelivery_Activity;
import org.dallevel.Activity.goldpurchase.GoldPurchaseBillOnsuccess_Activity;
import org.dallevel.Activity.goldsell.Sellme;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BillTest {
    @Rule
    public Backend server = new Backend();

    @Before
    public void login() {
        Backend.login("1");
    }

    /**
     * Extras of a completed purchase; srid "3" is passed on by the sell button and ends up in the
     * GoldSale/3 call.
     */
    private GoldPurchaseBillOnsuccess_Activity bill() {
        Intent intent = new Intent().putExtra("Paymentid", "PAY1").putExtra("invoice_no", "INV9").putExtra("amount_debited", "5000")
                .putExtra("scheme_amt", "5000").putExtra("goldQuantity", "1.0").putExtra("trasaction date", "2026-12-01").putExtra("srid", "3");
        return Robolectric.buildActivity(GoldPurchaseBillOnsuccess_Activity.class, intent).setup().get();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void billRefusesDeliveryBelowTwelveGrams() throws Exception {
        // A total of 5.25 grams is under twelve, so the bill must show a dialog and start no
        // activity.
        server.answer("GET /Trading_project/Goldgrms/1", "{\"output\":{\"total\":5.25,\"diffamount\":1250,\"delivere gram\":5,\"difference gram\":0.25}}");
        GoldPurchaseBillOnsuccess_Activity bill = bill();
        assertEquals("INV9", text(bill, R.id.tv_invoiceid));
        // The quantity "1.0" is shown with " gms" appended.
        assertEquals("1.0 gms", text(bill, R.id.gmsingoldTV));
        bill.findViewById(R.id.wanttodelivery).performClick();
        server.answered("GET /Trading_project/Goldgrms/1");
        assertTrue(((AlertDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertNull(Backend.started());
    }

    @Test
    public void failedBalanceCallClosesTheSpinnerAndSaysWhy() throws Exception {
        // No answer is registered for Goldgrms, so the Backend replies 404. The progress dialog
        // must then be dismissed and the snackbar must give the reason.
        GoldPurchaseBillOnsuccess_Activity bill = bill();
        bill.findViewById(R.id.wanttodelivery).performClick();
        server.answered("GET /Trading_project/Goldgrms/1");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The server could not be found. Please try again after some time!!",
                text(bill, android.support.design.R.id.snackbar_text));
    }

    @Test
    public void billSendsTwelveGramsOrMoreToDelivery() throws Exception {
        // A total of 15.5 grams is accepted. The delivery intent must carry the whole-gram figure
        // 15 and the diffamount 2500 as a double.
        server.answer("GET /Trading_project/Goldgrms/1", "{\"output\":{\"total\":15.5,\"diffamount\":2500,\"delivere gram\":15,\"difference gram\":0.5}}");
        bill().findViewById(R.id.wanttodelivery).performClick();
        server.answered("GET /Trading_project/Goldgrms/1");
        Intent delivery = Backend.started();
        assertEquals(GoldDelivery_Activity.class.getName(), delivery.getComponent().getClassName());
        assertEquals(15, delivery.getIntExtra("goldtodelivery", 0));
        assertEquals(2500.0, delivery.getDoubleExtra("decimalamount", 0), 0.001);
    }

    @Test
    public void sellingTheSchemeListsTheSale() throws Exception {
        bill().findViewById(R.id.wanttosell).performClick();
        // The same intent the bill started is reused to build the sell screen, so srid "3" reaches
        // it unchanged.
        Intent intent = Backend.started();
        assertEquals("3", intent.getStringExtra("srid"));
        // The sale list starts empty. Its answer is then replaced with one row and the record is
        // cleared, so selling must send GoldSale/3 and then reload the list, which ends with one
        // row.
        server.answer("GET /Trading_project/Goldselllist/1", "{\"selllist\":[]}")
                .answer("GET /Trading_project/GoldSale/3", "{\"msg\":\"gold sold for Rs. 5000.00\"}");
        Sellme sell = Robolectric.buildActivity(Sellme.class, intent).setup().get();
        server.answered("GET /Trading_project/Goldselllist/1");
        server.answer("GET /Trading_project/Goldselllist/1", "{\"selllist\":[{\"gold_weight\":\"1.0\",\"amount\":\"5000.00\","
                + "\"sell_date\":\"2026-12-17\",\"coupon_amount\":\"0\",\"refferal_code\":\"REF1\"}]}");
        server.forget();
        sell.findViewById(R.id.btn_sell).performClick();
        server.answered("GET /Trading_project/GoldSale/3");
        server.answered("GET /Trading_project/Goldselllist/1");
        assertEquals(1, ((RecyclerView) sell.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void supportIsOpenedFromTheBill() {
        bill().findViewById(R.id.cbdsupporttv).performClick();
        Intent support = Backend.started();
        // CBDSupport must be the screen started; its first content child must show the support
        // phone string.
        assertEquals(CBDSupport.class.getName(), support.getComponent().getClassName());
        CBDSupport screen = Robolectric.buildActivity(CBDSupport.class, support).setup().get();
        ViewGroup content = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.support_phone), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void orderCancelShowsItsTextAndGoesHome() {
        // The "text" extra must be shown unchanged, and the done button must start the home
        // screen.
        OrderCancel_Activity cancel = Robolectric.buildActivity(OrderCancel_Activity.class,
                new Intent().putExtra("text", "Your order is cancelled")).setup().get();
        assertEquals("Your order is cancelled", text(cancel, R.id.tv_text));
        cancel.findViewById(R.id.btn_done).performClick();
        assertEquals(Home_Activity.class.getName(), Backend.started().getComponent().getClassName());
    }
}
