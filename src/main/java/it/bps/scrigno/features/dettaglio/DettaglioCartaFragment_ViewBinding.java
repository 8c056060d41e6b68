/*
 * Binds the card detail fragment's views with ButterKnife. Twelve fields are looked up by id in
 * the source view and cast to their declared types. Three views (the back button and two calendar
 * icons) get click listeners that call back, openDatePickerSaldo and openDatePickerGiacenza on the
 * fragment. unbind must run exactly once after the constructor; it nulls the fields and detaches
 * all three listeners.
 */
package it.bps.scrigno.features.dettaglio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import it.bps.scrigno.helpers.ui.BPSTextView;
import it.popso.SCRIGNOapp.R;

public class DettaglioCartaFragment_ViewBinding implements Unbinder {
  private DettaglioCartaFragment target;

  /**
   * These three views are bound only for their clicks, so the fragment has no fields for them.
   * They are held here so that unbind can remove their listeners.
   */
  private View backButtonView;

  private View calendarSaldoView;

  private View calendarGiacenzaView;

  @UiThread
  public DettaglioCartaFragment_ViewBinding(final DettaglioCartaFragment target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws, with the quoted description in its message, if the id is
    // missing or, for the typed lookups, if the view has a different class.
    target.messaggioInformativo = Utils.findRequiredViewAsType(source, R.id.info_message_text_giacenza, "field 'messaggioInformativo'", TextView.class);
    target.layoutInformativa = Utils.findRequiredViewAsType(source, R.id.layout_informativa, "field 'layoutInformativa'", RelativeLayout.class);
    target.lineaSeparazione = Utils.findRequiredView(source, R.id.linea_separazione, "field 'lineaSeparazione'");
    target.layoutGiacenzaMedia = Utils.findRequiredViewAsType(source, R.id.layout_giacenza_media, "field 'layoutGiacenzaMedia'", RelativeLayout.class);
    target.containerKeyValuesDettaglio = Utils.findRequiredViewAsType(source, R.id.container_key_values_dettaglio, "field 'containerKeyValuesDettaglio'", ViewGroup.class);
    target.titolo = Utils.findRequiredViewAsType(source, R.id.card_detail_level2_description1, "field 'titolo'", TextView.class);
    target.ivCartaConto = Utils.findRequiredViewAsType(source, R.id.iv_carta_conto, "field 'ivCartaConto'", ImageView.class);
    target.boxData = Utils.findRequiredViewAsType(source, R.id.box_data, "field 'boxData'", ViewGroup.class);
    target.dataSaldoCartaConto = Utils.findRequiredViewAsType(source, R.id.data_saldo_carta_conto, "field 'dataSaldoCartaConto'", BPSTextView.class);
    target.dataGiacenzaCartaConto = Utils.findRequiredViewAsType(source, R.id.data_giacenza_carta_conto, "field 'dataGiacenzaCartaConto'", BPSTextView.class);
    target.tvImportoSaldo = Utils.findRequiredViewAsType(source, R.id.tv_importo_saldo, "field 'tvImportoSaldo'", BPSTextView.class);
    target.tvImportoGiacenza = Utils.findRequiredViewAsType(source, R.id.tv_importo_giacenza, "field 'tvImportoGiacenza'", BPSTextView.class);
    // The local view variable is reused for each clickable view. Each one is copied into its own
    // field before the next lookup overwrites it; otherwise unbind could not reach it.
    view = Utils.findRequiredView(source, R.id.dettaglio_carta_back_button, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_saldo, "method 'openDatePickerSaldo'");
    calendarSaldoView = view;
    // The listener is debounced so that a repeated tap, before the main thread re-enables clicks,
    // does not open a second date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDatePickerSaldo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar_giacenza, "method 'openDatePickerGiacenza'");
    calendarGiacenzaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDatePickerGiacenza();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DettaglioCartaFragment target = this.target;
    // A second unbind finds target null and throws, instead of calling setOnClickListener on view
    // fields that were already cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.messaggioInformativo = null;
    target.layoutInformativa = null;
    target.lineaSeparazione = null;
    target.layoutGiacenzaMedia = null;
    target.containerKeyValuesDettaglio = null;
    target.titolo = null;
    target.ivCartaConto = null;
    target.boxData = null;
    target.dataSaldoCartaConto = null;
    target.dataGiacenzaCartaConto = null;
    target.tvImportoSaldo = null;
    target.tvImportoGiacenza = null;

    // Clearing the listeners removes the anonymous classes' captured reference to the fragment.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    calendarSaldoView.setOnClickListener(null);
    calendarSaldoView = null;
    calendarGiacenzaView.setOnClickListener(null);
    calendarGiacenzaView = null;
  }
}
