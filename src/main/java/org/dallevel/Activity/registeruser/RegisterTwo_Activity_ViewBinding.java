/*
 * Binds the views of the RegisterTwo_Activity layout into the activity's fields through
 * ButterKnife, and sends taps on the next button to onGoToNextButton. The constructor looks up
 * each view by resource id and fails with an exception that names the field if a view is missing
 * or has the wrong type. Later, unbind clears those fields and removes the click listener. The
 * binding's only state is the target and the button view, so unbind works once after construction
 * and a second call throws.
 */
package org.dallevel.Activity.registeruser;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.dallevel.R;

public class RegisterTwo_Activity_ViewBinding implements Unbinder {
  private RegisterTwo_Activity target;

  private View gotonextView;

  @UiThread
  public RegisterTwo_Activity_ViewBinding(RegisterTwo_Activity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterTwo_Activity_ViewBinding(final RegisterTwo_Activity target, View source) {
    this.target = target;

    View view;
    target.memail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'memail'", EditText.class);
    target.tip_email = Utils.findRequiredViewAsType(source, R.id.tip_emailid, "field 'tip_email'", TextInputLayout.class);
    target.met_aadhaa = Utils.findRequiredViewAsType(source, R.id.et_aadhaa, "field 'met_aadhaa'", EditText.class);
    target.mtip_aadhaa = Utils.findRequiredViewAsType(source, R.id.tip_aadhaa, "field 'mtip_aadhaa'", TextInputLayout.class);
    target.mspn_country = Utils.findRequiredViewAsType(source, R.id.spn_country, "field 'mspn_country'", Spinner.class);
    target.mspn_state = Utils.findRequiredViewAsType(source, R.id.spn_state, "field 'mspn_state'", Spinner.class);
    target.mspn_city = Utils.findRequiredViewAsType(source, R.id.spn_city, "field 'mspn_city'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btn_gotonext, "field 'mbtn_gotonext' and method 'onGoToNextButton'");
    target.mbtn_gotonext = Utils.castView(view, R.id.btn_gotonext, "field 'mbtn_gotonext'", Button.class);
    // Kept so that unbind can detach the listener from the same view it was attached to.
    gotonextView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, which guards
    // onGoToNextButton against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToNextButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterTwo_Activity target = this.target;
    // A null target marks a binding that is already unbound, so a repeated unbind fails fast here
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.memail = null;
    target.tip_email = null;
    target.met_aadhaa = null;
    target.mtip_aadhaa = null;
    target.mspn_country = null;
    target.mspn_state = null;
    target.mspn_city = null;
    target.mbtn_gotonext = null;

    gotonextView.setOnClickListener(null);
    gotonextView = null;
  }
}
