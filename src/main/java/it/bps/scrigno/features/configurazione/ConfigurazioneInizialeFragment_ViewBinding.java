/*
 * Links the fragment's annotated fields and click handlers to views in its inflated layout, and
 * later undoes those links. The constructor looks up five views by id, each one required and
 * type-checked. It then attaches debounced listeners to the two buttons, which call
 * onConfiguraClick and onConfiguraDopoClick. unbind clears the fields and the listeners, and it
 * can run only once per binding.
 */
package it.bps.scrigno.features.configurazione;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.ButtonCircleText;
import it.popso.SCRIGNOapp.R;

public class ConfigurazioneInizialeFragment_ViewBinding implements Unbinder {
  private ConfigurazioneInizialeFragment target;

  /**
   * The button views are kept so that unbind can remove their listeners later.
   */
  private View buttonConfiguraOra;

  private View buttonConfiguraDopo;

  @UiThread
  public ConfigurazioneInizialeFragment_ViewBinding(final ConfigurazioneInizialeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted text names the member in that error.
    target.messaggioBenvenuto = Utils.findRequiredViewAsType(source, R.id.configura_messaggio_benvenuto, "field 'messaggioBenvenuto'", BPSTextView.class);
    target.messaggioBenvenutoNome = Utils.findRequiredViewAsType(source, R.id.configura_nomeutente, "field 'messaggioBenvenutoNome'", BPSTextView.class);
    target.imageProfilo = Utils.findRequiredViewAsType(source, R.id.configura_image_profilo, "field 'imageProfilo'", ButtonCircleText.class);
    target.fingerprintimage = Utils.findRequiredViewAsType(source, R.id.image_fingerprint, "field 'fingerprintimage'", ImageView.class);
    target.salvaUseernameImage = Utils.findRequiredViewAsType(source, R.id.image_esito_salva_username, "field 'salvaUseernameImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_configura_ora, "method 'onConfiguraClick'");
    buttonConfiguraOra = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfiguraClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_configura_dopo, "method 'onConfiguraDopoClick'");
    buttonConfiguraDopo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onConfiguraDopoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigurazioneInizialeFragment target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messaggioBenvenuto = null;
    target.messaggioBenvenutoNome = null;
    target.imageProfilo = null;
    target.fingerprintimage = null;
    target.salvaUseernameImage = null;

    // The listeners are removed so the buttons no longer hold a reference to the fragment after
    // unbinding.
    buttonConfiguraOra.setOnClickListener(null);
    buttonConfiguraOra = null;
    buttonConfiguraDopo.setOnClickListener(null);
    buttonConfiguraDopo = null;
  }
}
