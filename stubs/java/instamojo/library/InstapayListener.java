/*
 * Stand-in for the Instamojo payment SDK's listener (a billing service that cannot be had here):
 * the SDK calls it with the payment's result.
 */
package instamojo.library;

public interface InstapayListener {
    void onSuccess(String response);

    void onFailure(int code, String reason);
}
