/*
 * Shows a cashback coupon message whose referral names depend on the data extra.
 */
package org.dallevel.Activity.Mycoupons;

import android.content.Intent;

import org.dallevel.Utils.DetailScreen;

public class CongratulationCoupon_Activity extends DetailScreen {

    @Override
    protected String details(Intent i) {
        // With data "fromencash" two names are joined, giving "A & B". Any other value, or none,
        // uses personname alone.
        String persons = "fromencash".equals(i.getStringExtra("data"))
                ? i.getStringExtra("personname_one") + " & " + i.getStringExtra("personname_two")
                : i.getStringExtra("personname");
        return "Congratulations! Your cashback coupon of Rs. " + i.getStringExtra("couponamount") + "\nMy Refferals: " + persons;
    }
}
