/*
 * Reacts to a date picked on the card detail screen by showing the chosen year and requesting the
 * card balance for that year.
 */
package app.dettaglio.listener;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import it.bps.scrigno.features.dettaglio.DettaglioCartaFragment;

public final class DettaglioCartaDateListener implements DatePickerDialog.OnDateSetListener {
    public final DettaglioCartaFragment fragment;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
          DettaglioCartaFragment fragment = this.fragment;
          fragment.dataGiacenzaCartaConto.setVisibility(View.VISIBLE);
          fragment.dataGiacenzaCartaConto.setText(String.valueOf(year));
          // Uses the first list entry's value, so the list must not be empty; month and day are
          // dropped.
          fragment.ottieniGiacenzaCarta(fragment.dettaglioCarta.getLista().get(0).getValore(), String.valueOf(year));
      }

    public DettaglioCartaDateListener(DettaglioCartaFragment fragment) {
        this.fragment = fragment;
    }
}
