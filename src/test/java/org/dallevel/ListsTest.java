/*
 * Checks three list screens of the signed-in user against canned server replies registered on the
 * Backend rule: transactions, coupons and incentive codes. Each test registers JSON for a route,
 * starts the screen with Robolectric and calls answered for that route. It then reads the text in
 * the list rows and taps a row or button to follow the intent that the screen starts.
 */
package org.dallevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.dallevel.Activity.MyTrasacations.MyTrasacation_Activity;
import org.dallevel.Activity.MyTrasacations.TrasactionViewDetail_Activity;
import org.dallevel.Activity.Mycoupons.CongratulationCoupon_Activity;
import org.dallevel.Activity.Mycoupons.MyCoupons_Activity;
import org.dallevel.Activity.Other.IncentiveList_Activity;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    @Rule
    public Backend server = new Backend();

    @Before
    public void login() {
        // Runs before every test and logs in as user "1", the id that every route in this class
        // ends with.
        Backend.login("1");
    }

    /**
     * Finds a child view by id inside a row or window and returns its text; an id that is not a
     * TextView fails the cast.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void transactionsShowDebitsAndCreditsAndOpenTheirDetail() throws Exception {
        // Both rows share these fields and differ only in id and paymentstatus, so any difference
        // in the amount label comes from the status: "Gold Purchase" is expected as Debited and
        // "Gold Sale" as credited.
        String fields = "\"trasactiondate\":\"2026-11-02\",\"amount\":\"5000\",\"accno\":\"100\",\"bankname\":\"State Bank\",\"branch\":\"MG\"";
        server.answer("GET /Trading_project/mytransactions/1", "{\"transactions\":[{\"trasacationid\":\"T1\",\"paymentstatus\":\"Gold Purchase\","
                + fields + "},{\"trasacationid\":\"T2\",\"paymentstatus\":\"Gold Sale\"," + fields + "}]}");
        MyTrasacation_Activity screen = Robolectric.setupActivity(MyTrasacation_Activity.class);
        server.answered("GET /Trading_project/mytransactions/1");
        View list = screen.findViewById(R.id.rv_list);
        assertEquals(" Debited :5000", text(Backend.row(list, 0), R.id.tv_amount));
        assertEquals(" credited :5000", text(Backend.row(list, 1), R.id.tv_amount));
        // Tapping the second row should start the detail screen. Backend.started() supplies that
        // intent, so the detail activity is built with the same extras, and its text must begin
        // with T2's id and date.
        Backend.row(list, 1).findViewById(R.id.ll_rowlayout).performClick();
        TrasactionViewDetail_Activity detail = Robolectric.buildActivity(TrasactionViewDetail_Activity.class, Backend.started()).setup().get();
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_details).startsWith("Transaction id: T2\nDate: 2026-11-02"));
    }

    @Test
    public void couponsListBothKindsAndAnEncashedOneNamesBothPersons() throws Exception {
        // Awaiting and encashed coupons come from two separate routes, and the screen fills
        // rv_awaiting from the first and rv_encashed from the second.
        server.answer("GET /Trading_project/coupons/1", "{\"coupons\":[{\"couponamt\":\"500\",\"refferalcode\":\"R1\",\"awatingdate\":\"2026-10-01\","
                + "\"personname\":\"Kiran\"}]}")
                .answer("GET /Trading_project/encashedcoupons/1", "{\"coupons\":[{\"encashed_amount\":\"1000\",\"referralcode\":\"R2\","
                        + "\"encasheddate\":\"2026-09-15\",\"person_one\":\"Meena\",\"person_two\":\"Arjun\"}]}");
        MyCoupons_Activity screen = Robolectric.setupActivity(MyCoupons_Activity.class);
        server.answered("GET /Trading_project/coupons/1");
        server.answered("GET /Trading_project/encashedcoupons/1");
        assertEquals("Cashback coupon amount 500", text(Backend.row(screen.findViewById(R.id.rv_awaiting), 0), R.id.tv_awaitingamt));
        // Tapping the encashed row is expected to open the congratulation screen, whose text joins
        // person_one and person_two with " & ".
        Backend.row(screen.findViewById(R.id.rv_encashed), 0).performClick();
        CongratulationCoupon_Activity coupon = Robolectric.buildActivity(CongratulationCoupon_Activity.class, Backend.started()).setup().get();
        assertEquals("Congratulations! Your cashback coupon of Rs. 1000\nMy Refferals: Meena & Arjun",
                text(coupon.getWindow().getDecorView(), R.id.tv_details));
    }

    @Test
    public void incentiveCodeIsSharedThroughTheChooser() throws Exception {
        // One incentive with code REF100; its share button should start a chooser rather than a
        // send intent directly.
        server.answer("GET /Trading_project/incentiveList/1", "{\"incentives\":[{\"refcode\":\"REF100\",\"joindate\":\"2026-01-10\","
                + "\"enddate\":\"2027-09-10\"}]}");
        IncentiveList_Activity screen = Robolectric.setupActivity(IncentiveList_Activity.class);
        server.answered("GET /Trading_project/incentiveList/1");
        Backend.row(screen.findViewById(R.id.rv_list), 0).findViewById(R.id.btn_share_referal).performClick();
        Intent chooser = Backend.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT, and that intent's EXTRA_TEXT
        // must begin with the code.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Use Code: REF100 to join"));
    }
}
