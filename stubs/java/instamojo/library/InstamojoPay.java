/*
 * Stand-in for the Instamojo payment SDK (a billing service that cannot be had here). start()
 * broadcasts the payment request to this receiver, which answers the listener. No payment is ever
 * made: it answers unpaid through onFailure, unless a test's own call to answerWith sets the
 * response text to answer onSuccess with.
 */
package instamojo.library;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class InstamojoPay extends BroadcastReceiver {
    private static String testResponse;
    private InstapayListener listener;

    /** For tests only: the response text that the next payments succeed with (null: unpaid). */
    public static void answerWith(String response) {
        testResponse = response;
    }

    public void start(Activity activity, JSONObject pay, InstapayListener listener) {
        this.listener = listener;
        activity.sendBroadcast(new Intent("ai.devsupport.instamojo").putExtra("order", pay.toString()));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        if (testResponse == null) {
            listener.onFailure(1, "payment not made: no payment service here");
        } else {
            listener.onSuccess(testResponse);
        }
    }
}
