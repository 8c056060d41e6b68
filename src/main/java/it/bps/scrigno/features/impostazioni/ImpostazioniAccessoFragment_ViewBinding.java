/*
 * Finds each @BindView view in the inflated layout, stores it in the fragment, and connects the
 * fingerprint switch and back button to changeState and onBackClick. The findRequired calls throw
 * with a message naming the field or method if an id is missing or the view has the wrong type.
 * unbind reverses all of this, and a second call throws IllegalStateException.
 */
package it.bps.scrigno.features.impostazioni;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.CheckBoxImageInterrutoreView;
import it.popso.SCRIGNOapp.R;

public class ImpostazioniAccessoFragment_ViewBinding implements Unbinder {
  private ImpostazioniAccessoFragment target;

  /**
   * Kept so unbind can detach the click listener; the back button below is held for the same
   * reason.
   */
  private View viewSwitchConfiguraFingerprint;

  private View viewSalvaBackButton;

  @UiThread
  public ImpostazioniAccessoFragment_ViewBinding(final ImpostazioniAccessoFragment target,
      View source) {
    this.target = target;

    View view;
    target.switchConfiguraUsername = Utils.findRequiredViewAsType(source, R.id.switch_configura_username_on_off, "field 'switchConfiguraUsername'", CheckBoxImageInterrutoreView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.switch_configura_fingerprint_on_off, "field 'switchConfiguraFingerprint' and method 'changeState'");
    target.switchConfiguraFingerprint = Utils.castView(view, R.id.switch_configura_fingerprint_on_off, "field 'switchConfiguraFingerprint'", CheckBoxImageInterrutoreView.class);
    viewSwitchConfiguraFingerprint = view;
    // The debouncing listener lets only one click through per frame, so rapid double taps on the
    // switch do not run changeState twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeState();
      }
    });
    target.fingerprintContainer = Utils.findRequiredViewAsType(source, R.id.container_fingerprint, "field 'fingerprintContainer'", LinearLayout.class);
    target.fingerprintContainermessaggio = Utils.findRequiredViewAsType(source, R.id.container_fingerprint_messaggio, "field 'fingerprintContainermessaggio'", LinearLayout.class);
    target.messaggioSalvaUserName = Utils.findRequiredViewAsType(source, R.id.messaggio_salva_user_name, "field 'messaggioSalvaUserName'", BPSTextView.class);
    view = Utils.findRequiredView(source, R.id.salva_back_button, "method 'onBackClick'");
    viewSalvaBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpostazioniAccessoFragment target = this.target;
    // A null target means unbind already ran; that second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchConfiguraUsername = null;
    target.switchConfiguraFingerprint = null;
    target.fingerprintContainer = null;
    target.fingerprintContainermessaggio = null;
    target.messaggioSalvaUserName = null;

    // Listeners are removed before the view references are dropped, so later taps cannot reach the
    // unbound fragment.
    viewSwitchConfiguraFingerprint.setOnClickListener(null);
    viewSwitchConfiguraFingerprint = null;
    viewSalvaBackButton.setOnClickListener(null);
    viewSalvaBackButton = null;
  }
}
