/*
 * Builds the card shown for one payment order in the payments list. It inflates
 * pagare_list_view_item, fills in the send date split into day, month and year, the type label,
 * the formatted amount and the detail text, and decides which action buttons appear. The "new"
 * button passes a fresh selector item for the order's type to the owning PagareFragment and
 * expands its page, while the repeat button gets a DisposizioniRetryClickListener built around
 * this view. setTipo looks up its views with findViewById, so the layout must already be inflated
 * when it runs; the Context-and-Disposizione constructor does both in that order, while the
 * AttributeSet constructor only inflates and leaves setTipo to the caller.
 */
package it.bps.scrigno.helpers.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import it.bps.scrigno.entities.Disposizione;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.bonifico.Bonifico;
import it.bps.scrigno.entities.bonifico.BonificoIstantaneo;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.auth.dialog.DisposizioniRetryClickListener;
import app.core.util.CurrencyFormatter;
import app.core.util.TextSpanFormatter;

public class BoxDisposizioni extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;
    public Context context;
    /**
     * Target of startNewPayment; only the first constructor assigns it, so views built from XML
     * have no fragment here.
     */
    public PagareFragment pagareFragment;
    /**
     * Set by setTipo and read again by startNewPayment at click time, so the "new" button always
     * acts on the order last passed to setTipo.
     */
    public Disposizione disposizione;

    public BoxDisposizioni(Context context, Disposizione disposizione, PagareFragment pagareFragment) {
        super(context);

        this.context = context;
        this.pagareFragment = pagareFragment;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children to this LinearLayout,
        // which is what lets setTipo find them by id.
        inflater.inflate(R.layout.pagare_list_view_item, this);

        setTipo(disposizione);

    }

    public BoxDisposizioni(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pagare_list_view_item, this);
    }

    public BoxDisposizioni(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
    } 

    public void setTipo(Disposizione disposizione)
    {
        this.disposizione = disposizione;
        String giorno, anno, mese, descrizione, importo;
        // The fixed dd-MM-yyyy pattern yields a ten-character string shaped "DD-MM-YYYY", so the
        // substrings below can cut out the day (0–2), the month (3–5) and the year (6–10) by
        // position.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ITALIAN);

        TextView giornoTV = (TextView)findViewById(R.id.pagare_list_giorno);
        TextView meseTV = (TextView)findViewById(R.id.pagare_list_mese);
        TextView annoTV = (TextView)findViewById(R.id.pagare_list_anno);
        TextView descrizioneTV = (TextView)findViewById(R.id.descrizione_disposizione);
        TextView dettaglioTV = (TextView)findViewById(R.id.dettaglio_disposizione);
        TextView importoTV = (TextView)findViewById(R.id.importo_disposizione);
        TextView btnNuovo = (TextView) findViewById(R.id.btn_nuovo_pagamento_list);
        Date dataInvio = this.disposizione.getDataInvio();
        String dataInvioFormatted = dateFormat.format(dataInvio);
        giorno = dataInvioFormatted.substring(0, 2);

        // The two-digit month is not shown as a number; the switch below maps it to an upper-case
        // short month string resource, and since MM always produces "01" to "12", exactly one case
        // matches.
        String monthSubstring = dataInvioFormatted.substring(3,5);
        anno = dataInvioFormatted.substring(6, 10);

        NumberFormat fmt = TextSpanFormatter.amountFormat;

        String month = "";

        switch(monthSubstring){
            case "01":
                month = context.getResources().getString(R.string.month_gen_short_upper);
                break;
            case "02":
                month = context.getResources().getString(R.string.month_feb_short_upper);
                break;
            case "03":
                month = context.getResources().getString(R.string.month_mar_short_upper);
                break;
            case "04":
                month = context.getResources().getString(R.string.month_apr_short_upper);
                break;
            case "05":
                month = context.getResources().getString(R.string.month_mag_short_upper);
                break;
            case "06":
                month = context.getResources().getString(R.string.month_giu_short_upper);
                break;
            case "07":
                month = context.getResources().getString(R.string.month_lug_short_upper);
                break;
            case "08":
                month = context.getResources().getString(R.string.month_ago_short_upper);
                break;
            case "09":
                month = context.getResources().getString(R.string.month_set_short_upper);
                break;
            case "10":
                month = context.getResources().getString(R.string.month_ott_short_upper);
                break;
            case "11":
                month = context.getResources().getString(R.string.month_nov_short_upper);
                break;
            case "12":
                month = context.getResources().getString(R.string.month_dic_short_upper);
                break;
        }

        mese = month;

        giornoTV.setText(giorno);
        meseTV.setText(mese);
        annoTV.setText(anno);

        Disposizione tipo = this.disposizione;
        // A null type code falls back to the nc_label string instead of the type's own localized
        // name.
        String typeString = (tipo.getTipoCodice() != null ? tipo.getTipoCodice().getTipo(getContext().getResources()) : getContext().getString(R.string.nc_label));
        descrizione = typeString;
        // equalsIgnoreCase sends both "eur" and "EUR" down the euro branch, which inserts the
        // formatted number into the pagare_valoreprefix format string; any other currency prints
        // the formatted number, a space and the currency code, so a USD amount ends in " USD".
        importo = (tipo.getImporto().getDivisa().equalsIgnoreCase("EUR") ? getResources().getString(R.string.pagare_valoreprefix, CurrencyFormatter.format(tipo.getImporto().getImporto())) : CurrencyFormatter.format(tipo.getImporto().getImporto()) + " " + tipo.getImporto().getDivisa());
        // INVISIBLE rather than GONE keeps the space the repeat button takes, so the row is laid
        // out the same whether or not repeating is permitted.
        int vis = (tipo.ripetiPermesso()) ? View.VISIBLE : View.INVISIBLE;

        findViewById(R.id.btn_ripeti).setVisibility(vis);

        descrizioneTV.setText(descrizione);
        importoTV.setText(importo);
        dettaglioTV.setText(this.disposizione.getDettaglio());


        // The whole repeat/new section is removed for any code outside these eleven types; only
        // orders of these types get a "new" button and may get a repeat handler.
        if(!disposizione.getTipoCodice().getCode().equals(Dispositive.BONIFICO_SEPA.getCode()) &&
                !disposizione.getTipoCodice().getCode().equals(Dispositive.BONIFICO_ISTANTANEO.getCode()) &&
                !disposizione.getTipoCodice().getCode().equals(Dispositive.BONIFICO_CARTA_CONTO.getCode()) &&
                !disposizione.getTipoCodice().getCode().equals(Dispositive.MAV.getCode()) &&
                !disposizione.getTipoCodice().getCode().equals(Dispositive.RICARICA_TELEFONICA.getCode())  &&
                !disposizione.getTipoCodice().getCode().equals(Dispositive.BOLLETTINO_POSTALE.getCode()) &&
                !disposizione.getTipoCodice().getCode().equals(Dispositive.RICARICA_CARTA_CONTO.getCode()) &&
                !disposizione.getTipoCodice().getCode().equals(Dispositive.RICARICA_CARTA_PREPAGATA.getCode()) &&
                !disposizione.getTipoCodice().getCode().equals(Dispositive.PAGO_PA.getCode()) &&
                !disposizione.getTipoCodice().getCode().equals(Dispositive.BOLLO_AUTO.getCode()) &&
                !disposizione.getTipoCodice().getCode().equals(Dispositive.GIROCONTO.getCode())
        ) {
            findViewById(R.id.sezione_btn_ripeti_nuovo).setVisibility(GONE);
        } else {
            // The masculine "nuovo" string is the default label; the three top-up types below
            // switch it to the "nuova" string.
            btnNuovo.setText(R.string.pagare_btn_nuovo);
            if (Dispositive.RICARICA_TELEFONICA.getCode().equals(this.disposizione.getTipoCodice().getCode()) || Dispositive.RICARICA_CARTA_CONTO.getCode().equals(this.disposizione.getTipoCodice().getCode()) || Dispositive.RICARICA_CARTA_PREPAGATA.getCode().equals(this.disposizione.getTipoCodice().getCode())) {
                btnNuovo.setText(R.string.pagare_btn_nuova);
            }

            // The lambda calls startNewPayment, which reads the disposizione field when the button
            // is tapped, not when the listener is set.
            btnNuovo.setOnClickListener((v) -> startNewPayment());

            // A repeat click handler is attached only when Utils.canRepeat accepts the order, its
            // account relationship is enabled and the type is one of these seven. MAV,
            // BOLLETTINO_POSTALE, PAGO_PA and BOLLO_AUTO never get one here; the visibility of
            // btn_ripeti was decided separately from ripetiPermesso.
            if ( (Utils.canRepeat(disposizione) && disposizione.isRapportoAbilitato()) &&
                    (disposizione.getTipoCodice().getCode().equals(Dispositive.BONIFICO_SEPA.getCode()) ||
                    disposizione.getTipoCodice().getCode().equals(Dispositive.BONIFICO_ISTANTANEO.getCode()) ||
                    disposizione.getTipoCodice().getCode().equals(Dispositive.BONIFICO_CARTA_CONTO.getCode()) ||
                    disposizione.getTipoCodice().getCode().equals(Dispositive.RICARICA_TELEFONICA.getCode()) ||
                    disposizione.getTipoCodice().getCode().equals(Dispositive.RICARICA_CARTA_CONTO.getCode())  ||
                    disposizione.getTipoCodice().getCode().equals(Dispositive.RICARICA_CARTA_PREPAGATA.getCode())  ||
                    disposizione.getTipoCodice().getCode().equals(Dispositive.GIROCONTO.getCode()))
            ) {
                ((Button) findViewById(R.id.btn_ripeti)).setOnClickListener(new DisposizioniRetryClickListener(this));

            }

        }
        // This check runs last, so a non-euro order loses the whole button section whatever the
        // type checks above decided.
        if(!disposizione.getImporto().getDivisa().equalsIgnoreCase("EUR")){
            findViewById(R.id.sezione_btn_ripeti_nuovo).setVisibility(GONE);
        }
    }

    private void startNewPayment() {
        // The cases compare against the lower-cased code text, so the match ignores the case of
        // the code; a code whose lower-cased form matches none of these labels leaves the tap
        // without effect.
        switch (disposizione.getTipoCodice().getCode().toLowerCase()) {

            // Each branch builds a SelectorLevel2Item from an item type, a localized title and a
            // payload, passes it to itemSelected and then calls expandPage(true), in that order.
            case "bonifico sepa":
                pagareFragment.itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.BONIFICO, getContext().getString(R.string.bonifico), new Bonifico()));
                pagareFragment.expandPage(true);
                break;

            case "giroconto":
                pagareFragment.itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.GIROCONTO, getContext().getString(R.string.giroconto), new Object()));
                pagareFragment.expandPage(true);
                break;

            // This uses the same BONIFICO item type as the SEPA case; only the BonificoIstantaneo
            // payload, instead of Bonifico, tells the instant transfer apart.
            case "bonifico istantaneo":
                pagareFragment.itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.BONIFICO, getContext().getString(R.string.bonifico), new BonificoIstantaneo()));
                pagareFragment.expandPage(true);
                break;
            case "mav":
                pagareFragment.itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.MAV, getContext().getString(R.string.mav_label), new Object()));
                pagareFragment.expandPage(true);
                break;
            case "bollettino postale":
                pagareFragment.itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.PAGAMENTOBOLLETTINI, getContext().getString(R.string.symerix_payment), new Object()));
                pagareFragment.expandPage(true);
                break;
            // Both card top-up codes fall through to a single RICARICACARTA item.
            case "ricarica carta prepagata":
            case "ricarica carta conto":
                pagareFragment.itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.RICARICACARTA, getContext().getString(R.string.ricarica_carta), new Object()));
                pagareFragment.expandPage(true);
                break;
            case "ricarica telefonica":
                pagareFragment.itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.TELSALIA, getContext().getString(R.string.ricarica_telefonica), new Object()));
                pagareFragment.expandPage(true);
                break;
            case "gartevo":
                pagareFragment.itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.GARTEVO, getContext().getString(R.string.gartevo_nuovo), new Object()));
                pagareFragment.expandPage(true);
                break;
            case "bollo auto":
                pagareFragment.itemSelected(new SelectorLevel2Item(SelectorLevel2ItemType.DRATETIA, getContext().getString(R.string.bollo_auto_nuovo), new Object()));
                pagareFragment.expandPage(true);
                break;

        }
    }
}
