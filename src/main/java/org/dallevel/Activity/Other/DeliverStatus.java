/*
 * Shows a delivery's status and address, taken from the status and deliveryaddress extras, as two
 * labelled lines.
 */
package org.dallevel.Activity.Other;

import android.content.Intent;

import org.dallevel.Utils.DetailScreen;

public class DeliverStatus extends DetailScreen {

    @Override
    protected String details(Intent i) {
        return "Delivery status: " + i.getStringExtra("status") + "\nDelivery address: " + i.getStringExtra("deliveryaddress");
    }
}
