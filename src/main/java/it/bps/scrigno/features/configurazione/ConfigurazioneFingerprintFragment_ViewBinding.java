/*
 * Fills the fragment's five view fields from an inflated layout and routes the two buttons' clicks
 * to attiva and nonAdesso; unbind undoes both and may run only once. The two button views are kept
 * so that their listeners can be removed later.
 */
package it.bps.scrigno.features.configurazione;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextButton;
import it.popso.SCRIGNOapp.R;

public class ConfigurazioneFingerprintFragment_ViewBinding implements Unbinder {
  private ConfigurazioneFingerprintFragment target;

  private View view2131362138;

  private View view2131362140;

  @UiThread
  public ConfigurazioneFingerprintFragment_ViewBinding(final ConfigurazioneFingerprintFragment target,
                                                       View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or has another type, and the message
    // names the field.
    target.fingeresito = Utils.findRequiredViewAsType(source, R.id.fingerprint_esito, "field 'fingeresito'", ImageView.class);
    // The button is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.configurazione_fingerprint_attiva_button, "field 'attivaBtn' and method 'attiva'");
    target.attivaBtn = Utils.castView(view, R.id.configurazione_fingerprint_attiva_button, "field 'attivaBtn'", BPSTextButton.class);
    view2131362138 = view;
    // The debouncing listener ignores clicks that arrive before its re-enable step, posted to the
    // main thread, has run, so a quick double tap calls attiva once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attiva();
      }
    });
    view = Utils.findRequiredView(source, R.id.configurazione_fingerprint_non_adesso_button, "field 'nonAdessoBtn' and method 'nonAdesso'");
    target.nonAdessoBtn = Utils.castView(view, R.id.configurazione_fingerprint_non_adesso_button, "field 'nonAdessoBtn'", BPSTextButton.class);
    view2131362140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nonAdesso();
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.headertitle, "field 'header'", TextView.class);
    target.messaggio = Utils.findRequiredViewAsType(source, R.id.configurazione_fingerprint_messaggio, "field 'messaggio'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurazioneFingerprintFragment target = this.target;
    // A second call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fingeresito = null;
    target.attivaBtn = null;
    target.nonAdessoBtn = null;
    target.header = null;
    target.messaggio = null;

    // Removing the listeners stops the kept views from calling back into the fragment.
    view2131362138.setOnClickListener(null);
    view2131362138 = null;
    view2131362140.setOnClickListener(null);
    view2131362140 = null;
  }
}
