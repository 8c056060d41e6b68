/*
 * Binds the views of a ZalraTecFragment layout to the fragment's fields and wires their clicks,
 * following ButterKnife's Unbinder contract. The constructor looks each view up by id in the given
 * root, casts it to the declared type and stores it on the target. Clicks on the six choice labels
 * and radio buttons all go to manageRadioButtonChecked with the clicked view, while the back and
 * confirm buttons call manageBack and conferma. Views that get listeners are also kept in private
 * fields so that unbind can detach those listeners. unbind clears the target's fields first and
 * the listeners after.
 */
package it.bps.scrigno.features.zalratec;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.SelectorNumeriZalraTec;
import it.popso.SCRIGNOapp.R;

public class ZalraTecFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ZalraTecFragment target;

  /**
   * This field and the View fields after it hold only the views that carry a click listener.
   * unbind uses them to remove the listener after the fragment's own fields are nulled, and they
   * are the only references to the back and confirm buttons, which have no fragment field.
   */
  private View lblChoiseSmsView;

  private View lblChoisePostaView;

  private View lblChoiseFilialeView;

  private View smsRadioButtonView;

  private View filialeRadioButtonView;

  private View postaRadioButtonView;

  private View backButtonView;

  private View confermaButtonView;

  /**
   * Must run on the main thread. findRequiredView throws if an id is missing from source, and
   * castView throws if the view is not of the requested class; the quoted string only names the
   * field or method in that error message.
   */
  @UiThread
  public ZalraTecFragment_ViewBinding(final ZalraTecFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the cast field, the saved reference and the listener all
    // refer to the same object.
    View view;
    target.lbl_info = Utils.findRequiredViewAsType(source, R.id.lbl_istruzioni, "field 'lbl_info'", BPSTextView.class);
    view = Utils.findRequiredView(source, R.id.lbl_choise_sms, "field 'lbl_choise_sms' and method 'manageRadioButtonChecked'");
    target.lbl_choise_sms = Utils.castView(view, R.id.lbl_choise_sms, "field 'lbl_choise_sms'", BPSTextView.class);
    lblChoiseSmsView = view;
    // The debouncing listener ignores further clicks until the main thread has handled a post
    // queued after the first one, so a fast double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged, so manageRadioButtonChecked receives
        // either a label or a radio button and must work out which choice it stands for from that
        // view.
        target.manageRadioButtonChecked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbl_choise_posta, "field 'lbl_choise_posta' and method 'manageRadioButtonChecked'");
    target.lbl_choise_posta = Utils.castView(view, R.id.lbl_choise_posta, "field 'lbl_choise_posta'", BPSTextView.class);
    lblChoisePostaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.manageRadioButtonChecked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.lbl_choise_filiale, "field 'lbl_choise_filiale' and method 'manageRadioButtonChecked'");
    target.lbl_choise_filiale = Utils.castView(view, R.id.lbl_choise_filiale, "field 'lbl_choise_filiale'", BPSTextView.class);
    lblChoiseFilialeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.manageRadioButtonChecked(clickedView);
      }
    });
    // The radio buttons share the handler with their labels, so a tap on the text or on the button
    // itself reaches the same method.
    view = Utils.findRequiredView(source, R.id.sms_radio_button, "field 'smsRadioButton' and method 'manageRadioButtonChecked'");
    target.smsRadioButton = Utils.castView(view, R.id.sms_radio_button, "field 'smsRadioButton'", RadioButton.class);
    smsRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.manageRadioButtonChecked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.filiale_radio_button, "field 'filialeRadioButton' and method 'manageRadioButtonChecked'");
    target.filialeRadioButton = Utils.castView(view, R.id.filiale_radio_button, "field 'filialeRadioButton'", RadioButton.class);
    filialeRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.manageRadioButtonChecked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.posta_radio_button, "field 'postaRadioButton' and method 'manageRadioButtonChecked'");
    target.postaRadioButton = Utils.castView(view, R.id.posta_radio_button, "field 'postaRadioButton'", RadioButton.class);
    postaRadioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.manageRadioButtonChecked(clickedView);
      }
    });
    // The remaining fields have no listeners, so each is found and cast in one step and needs no
    // saved reference.
    target.containerScelte = Utils.findRequiredViewAsType(source, R.id.container_scelta, "field 'containerScelte'", LinearLayout.class);
    target.containerSceltaSms = Utils.findRequiredViewAsType(source, R.id.container_scelta_sms, "field 'containerSceltaSms'", LinearLayout.class);
    target.containerSceltaFiliale = Utils.findRequiredViewAsType(source, R.id.container_scelta_filiale, "field 'containerSceltaFiliale'", LinearLayout.class);
    target.containerSceltaPosta = Utils.findRequiredViewAsType(source, R.id.container_scelta_posta, "field 'containerSceltaPosta'", LinearLayout.class);
    target.msg_scelta_posta = Utils.findRequiredViewAsType(source, R.id.lbl_scelta_posta, "field 'msg_scelta_posta'", BPSTextView.class);
    target.indirizzoPostaScelta = Utils.findRequiredViewAsType(source, R.id.indirizzo_posta_scelta, "field 'indirizzoPostaScelta'", BPSTextView.class);
    target.indirizzoFilialeScelta = Utils.findRequiredViewAsType(source, R.id.indirizzo_filiale_scelta, "field 'indirizzoFilialeScelta'", BPSTextView.class);
    target.lblSceltaSms = Utils.findRequiredViewAsType(source, R.id.lbl_scelta_sms, "field 'lblSceltaSms'", BPSTextView.class);
    target.lblEsitoPosta = Utils.findRequiredViewAsType(source, R.id.lbl_esito_posta, "field 'lblEsitoPosta'", BPSTextView.class);
    target.containerConfermaCartaChiara = Utils.findRequiredViewAsType(source, R.id.container_carta_chiara, "field 'containerConfermaCartaChiara'", LinearLayout.class);
    target.selectorNumeroTelefono = Utils.findRequiredViewAsType(source, R.id.selector_numero, "field 'selectorNumeroTelefono'", SelectorNumeriZalraTec.class);
    target.lblRecapitoPosta = Utils.findRequiredViewAsType(source, R.id.recapito_posta, "field 'lblRecapitoPosta'", BPSTextView.class);
    // No type is requested here, so the field is a plain View and any view class at that id fits.
    target.mRadioErrorContainer = Utils.findRequiredView(source, R.id.rp_radio_error_container, "field 'mRadioErrorContainer'");
    target.pinSceltaLbl = Utils.findRequiredViewAsType(source, R.id.pin_scelta_lbl, "field 'pinSceltaLbl'", BPSTextView.class);
    target.testoInizialeFiliale = Utils.findRequiredViewAsType(source, R.id.testoInizialeFiliale, "field 'testoInizialeFiliale'", TextView.class);
    // Only the method is bound here; the fragment has no field for this button.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'manageBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.manageBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.conferma_button, "method 'conferma'");
    confermaButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.conferma();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZalraTecFragment target = this.target;
    // A second call throws instead of doing nothing, so an extra unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer refers to the fragment even if a later step throws.
    this.target = null;

    // Nulling the fragment's view fields lets the old view tree be collected while the fragment
    // object stays alive. Any code that reads these fields after unbind will see null.
    target.lbl_info = null;
    target.lbl_choise_sms = null;
    target.lbl_choise_posta = null;
    target.lbl_choise_filiale = null;
    target.smsRadioButton = null;
    target.filialeRadioButton = null;
    target.postaRadioButton = null;
    target.containerScelte = null;
    target.containerSceltaSms = null;
    target.containerSceltaFiliale = null;
    target.containerSceltaPosta = null;
    target.msg_scelta_posta = null;
    target.indirizzoPostaScelta = null;
    target.indirizzoFilialeScelta = null;
    target.lblSceltaSms = null;
    target.lblEsitoPosta = null;
    target.containerConfermaCartaChiara = null;
    target.selectorNumeroTelefono = null;
    target.lblRecapitoPosta = null;
    target.mRadioErrorContainer = null;
    target.pinSceltaLbl = null;
    target.testoInizialeFiliale = null;

    // Each anonymous listener captures the target fragment, so removing the listeners stops the
    // views from keeping the fragment reachable.
    lblChoiseSmsView.setOnClickListener(null);
    lblChoiseSmsView = null;
    lblChoisePostaView.setOnClickListener(null);
    lblChoisePostaView = null;
    lblChoiseFilialeView.setOnClickListener(null);
    lblChoiseFilialeView = null;
    smsRadioButtonView.setOnClickListener(null);
    smsRadioButtonView = null;
    filialeRadioButtonView.setOnClickListener(null);
    filialeRadioButtonView = null;
    postaRadioButtonView.setOnClickListener(null);
    postaRadioButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    confermaButtonView.setOnClickListener(null);
    confermaButtonView = null;
  }
}
