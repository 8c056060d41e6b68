/*
 * Builds one row of an account-detail list by inflating a layout chosen from the entry's label and
 * filling its text views from a RiepilogoKeyValues. Only the Activity constructor does this work.
 * It tests the label against string resources in a fixed order: IBAN or holder, the three
 * performance headings, the two performance labels, profile, BBAN, branch/online amounts, and
 * finally a generic key/value layout that can mask card numbers. The first branch that matches
 * sets viewRow to the container it inflated. The last step colours that container, so callers can
 * stripe alternate rows through the colored flag.
 */
package it.bps.scrigno.helpers.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

import app.core.util.CurrencyFormatter;
import app.core.util.StringMasker;

public class DettaglioContoItemRow extends LinearLayout {

    /**
     * Set only by the Activity constructor, to the application context; the three framework-style
     * constructors leave it null.
     */
    public Context context;

    /**
     * This and the next two constructors only call super, so they inflate nothing and bind no
     * data.
     */
    public DettaglioContoItemRow(Context context) {
        super(context);
    }

    public DettaglioContoItemRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DettaglioContoItemRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DettaglioContoItemRow(Activity context, RiepilogoKeyValues elem, boolean colored) {
        super(context);
        // The application context is used from here on for the inflater, the window manager and
        // colour lookups.
        this.context = context.getApplicationContext();

        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup viewRow;
        // matches() treats the resource string as a regular expression that must cover the whole
        // label, while the performance branches below use equals(); the first branch that succeeds
        // decides the layout.
        if (elem.getLabel().matches(getResources().getString(R.string.dettaglio_conto_iban)) || elem.getLabel().matches(getResources().getString(R.string.dettaglio_conto_intestazione))) {
            inflater.inflate(R.layout.riepilogo_dispositiva_item_note, this);
            TextView rlabel = findViewById(R.id.riepilogo_item_label);
            rlabel.setText(elem.getLabel());
            TextView rvalore = findViewById(R.id.riepilogo_item_valore);
            TextView rvalore2 = findViewById(R.id.riepilogo_item_valore_sameline);
            rvalore.setText(elem.getValore());
            rvalore2.setText(elem.getValore());
            // measure(0, 0) passes UNSPECIFIED specs, so each view reports its natural, unwrapped
            // text width before it is laid out.
            rlabel.measure(0, 0);
            rvalore.measure(0, 0);
            rvalore2.measure(0, 0);
            // The comparison uses the full width of the default display, not the width the parent
            // will actually give this row.
            WindowManager wm = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            // The sum adds the label width to the value width. For example, on a 1080 px display,
            // 400 + 600 = 1000 fits, so the same-line view is shown.
            int valThreshold = rlabel.getMeasuredWidth();
            int valWithLabel = rvalore2.getMeasuredWidth();
            if (width > (valThreshold + valWithLabel)) { //show value on the same line as the label if both fit
                rvalore2.setVisibility(VISIBLE);
                rvalore.setVisibility(GONE);
            } else {
                rvalore2.setVisibility(GONE);
                rvalore.setVisibility(VISIBLE);
            }
            viewRow = findViewById(R.id.riepilogo_item_layout);
        } else if (elem.getLabel().equals(getResources().getString(R.string.gespat_dati_di_performance_da_inizio_anno)) ||
                elem.getLabel().equals(getResources().getString(R.string.gespat_dati_di_performance_dalla_data_inizio_gestione)) ||
                elem.getLabel().equals(getResources().getString(R.string.gespat_dati_di_performance_da_ultimo_cambio_gestione))) {
            // Performance headings use a separate label view, made visible and set in the bold
            // font, and they bind no value.
            inflater.inflate(R.layout.riepilogo_dispositiva_item_note, this);
            TextView rlabel = findViewById(R.id.riepilogo_item_label_gespat);
            rlabel.setText(elem.getLabel());
            rlabel.setVisibility(View.VISIBLE);
            rlabel.setTypeface(AndroidApplication.getFontBold());
            viewRow = findViewById(R.id.riepilogo_item_layout);
            viewRow.setBackgroundColor(ContextCompat.getColor(this.context, R.color.text_white));
        } else if (elem.getLabel().equals(getResources().getString(R.string.gespat_dati_performance_label))
                || elem.getLabel().equals(getResources().getString(R.string.gespat_dati_performance_giorni_label))) {
            // Only the label is bound here; the value view keeps whatever the layout defines.
            inflater.inflate(R.layout.riepilogo_dispositiva_item_note, this);
            TextView rlabel = findViewById(R.id.riepilogo_item_label);
            rlabel.setText(elem.getLabel());
            viewRow = findViewById(R.id.riepilogo_item_layout);
            viewRow.setBackgroundColor(ContextCompat.getColor(this.context, R.color.text_white));
        } else if (elem.getLabel().matches(getResources().getString(R.string.dettaglio_conto_profilo))) {
            inflater.inflate(R.layout.riepilogo_dispositiva_item_note, this);
            TextView rlabel = this.findViewById(R.id.riepilogo_item_label);
            rlabel.setText(elem.getLabel());
            TextView rvalore = findViewById(R.id.riepilogo_item_valore);
            rvalore.setText(elem.getValore());
            viewRow = findViewById(R.id.riepilogo_item_layout);
        } else if (elem.getLabel().matches(getResources().getString(R.string.dettaglio_conto_bban))) {
            // The BBAN row uses a table layout: the label goes in the BBAN cell and the CIN, ABI,
            // CAB and account-number parts each get their own cell.
            inflater.inflate(R.layout.riepilogo_conto_table_item, this);
            TextView rlabel = this.findViewById(R.id.dettaglio_bban);
            rlabel.setText(elem.getLabel());
            rlabel = findViewById(R.id.dettaglio_cin);
            rlabel.setText(elem.getCn());
            rlabel = findViewById(R.id.dettaglio_abi);
            rlabel.setText(elem.getAbi());
            rlabel = findViewById(R.id.dettaglio_cab);
            rlabel.setText(elem.getCab());
            rlabel = findViewById(R.id.dettaglio_rapp);
            rlabel.setText(elem.getRapporto());
            viewRow = findViewById(R.id.dettaglio_conto_bban_layout);
        } else if (elem.getLabel().matches(getResources().getString(R.string.dettaglio_conto_sportello))) {
            inflater.inflate(R.layout.dettaglio_conto_isc_item, this);
            TextView rlabel = this.findViewById(R.id.conto_item_sportello_label);
            rlabel.setText(elem.getLabel());
            rlabel = findViewById(R.id.conto_item_online_label);
            rlabel.setText(elem.getLabel2());
            TextView resval = findViewById(R.id.conto_item_sportello_valore);
            // A null amount shows the placeholder string; otherwise the formatted currency is
            // inserted into the prefix format string. The online amount below follows the same
            // rule.
            if (elem.getImportoSportello() != null) {
                resval.setText(getResources().getString(R.string.disponibilita_valoreprefix,
                        CurrencyFormatter.format(elem.getImportoSportello())));
            } else
                resval.setText(R.string.disponibilita_valore_null);
            resval = findViewById(R.id.conto_item_online_valore);
            if (elem.getImportoOnLine() != null) {
                resval.setText(getResources().getString(R.string.disponibilita_valoreprefix,
                        CurrencyFormatter.format(elem.getImportoOnLine())));
            } else
                resval.setText(R.string.disponibilita_valore_null);
            viewRow = findViewById(R.id.conto_isc_item_layout);
        } else {
            inflater.inflate(R.layout.riepilogo_dispositiva_item_conto, this);
            TextView rlabel = findViewById(R.id.riepilogo_item_label);
            rlabel.setText(elem.getLabel());
            TextView rvalore = findViewById(R.id.riepilogo_item_valore);
            // Card numbers are masked by length: a 16-character value goes through
            // formatMaskedCard, and any other length (for example 19) is grouped in fives.
            // getValore() must be non-null here, because length() is called on it.
            if (elem.getLabel().matches(getResources().getString(R.string.dettaglio_carta_debito_numero_carta))) {
                int length = elem.getValore().length();
                if (length == 16) {
                    rvalore.setText(StringMasker.formatMaskedCard(elem.getValore()));
                } else {
                    rvalore.setText(StringMasker.formatMaskedGroupsOfFive(elem.getValore()));
                }
            } else {
                rvalore.setText(elem.getValore());
            }
            viewRow = findViewById(R.id.riepilogo_item_layout);
        }

        // Unstriped rows get the white background and striped rows get the alternate tint; this
        // replaces any colour set earlier inside the branches.
        if (!colored)
            viewRow.setBackgroundColor(ContextCompat.getColor(this.context, R.color.text_white));
        else
            viewRow.setBackgroundColor(ContextCompat.getColor(this.context, R.color.background_tab_mav_unselected));
    }
}
