/*
 * A callback pair: onTaskDone gets the response text, while onError signals failure without
 * details.
 */
package org.dallevel.dummy;

public interface OnTaskDoneListener {

    void onTaskDone(String responseData);

    void onError();
}
