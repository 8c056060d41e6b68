/*
 * Turns domain enums into user-facing strings from the application resources, covering order
 * statuses, payment types, fund types, recurrences and asset sections. Every method returns an
 * empty string for null input. Values without a mapping fall back differently per method: the
 * enum's code, its toString text, or a generic resource. Lookups go through the application
 * context taken at construction, so no activity is needed.
 */
package it.bps.scrigno.helpers.features;

import android.content.Context;

import it.bps.scrigno.entities.StatoDisposizione;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.jalvelix.TipoFondo;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.services.solsavan.Ricorrenza;
import it.popso.SCRIGNOapp.R;

import javax.inject.Inject;

public class LabelResolver {

    /**
     * Application context from AndroidApplication, captured once in the constructor; every lookup
     * below goes through it.
     */
    public Context appContext;

    /** The same application context, under the name some screens read it by. */
    public Context context;

    /**
     * Injectable no-argument constructor. It reads the application context when created, so it
     * must run after AndroidApplication can supply that context.
     */
    @Inject
    public LabelResolver() {
        appContext = AndroidApplication.getAppContext();
        context = appContext;
    }

    /**
     * Unlike the other methods, the resource id here comes from the enum itself, through getValue.
     */
    public String getStatusLabel(StatoDisposizione statoDisposizione) {
        if(statoDisposizione == null) return "";
        return appContext.getString(statoDisposizione.getValue());
    }

    /**
     * Each payment type maps to its own resource, except that RICARICA_CARTA_PREPAGATA and
     * RICARICA_CARTA_RICORRENTE share the prepaid card label. A type without a case returns
     * getCode() as it is, skipping the resource lookup, so it shows its raw code instead of a
     * translated label.
     */
    public String getDispositiveLabel(Dispositive dispositive) {
        if(dispositive == null) return "";
        int resource;
        switch (dispositive) {
            case PAGAMENTO_UTENZA:
                resource = R.string.obtemex_type_pagamento_utenza;
                break;
            case GIROCONTO:
                resource = R.string.obtemex_type_giroconto;
                break;
            case RAV:
                resource = R.string.obtemex_type_rav;
                break;
            case MAV:
                resource = R.string.obtemex_type_mav;
                break;
            case BONIFICO_SEPA:
                resource = R.string.obtemex_type_bonifico_sepa;
                break;
            case VISPO_PAY:
                resource = R.string.obtemex_type_vispo_pay;
                break;
            case RICARICA_TELEFONICA:
                resource = R.string.obtemex_type_ricarica_telefonica;
                break;
            case BONIFICO_ESTERO:
                resource = R.string.obtemex_type_bonifico_estero;
                break;
            case BOLLO_AUTO:
                resource = R.string.obtemex_type_bollo_auto;
                break;
            case RICARICA_CARTA_PREPAGATA:
            case RICARICA_CARTA_RICORRENTE:
                resource = R.string.obtemex_type_ricarica_carta_prepagata;
                break;
            case RICARICA_CARTA_CONTO:
                resource = R.string.obtemex_type_ricarica_carta_conto;
                break;
            case NC:
                resource = R.string.obtemex_type_nc;
                break;
            case C_BILL:
                resource = R.string.obtemex_type_c_bill;
                break;
            case RICARICA_PAY_TV:
                resource = R.string.obtemex_type_ricarica_pay_tv;
                break;
            case BOLLETTINO_POSTALE:
                resource = R.string.obtemex_type_bollettino_postale;
                break;
            case VOUCHER_INPS:
                resource = R.string.obtemex_type_voucher_inps;
                break;
            case PAGAMENTO_SPONTANEO:
                resource = R.string.obtemex_type_pagamento_spontaneo;
                break;
            default:
                return dispositive.getCode();
        }
        return appContext.getString(resource);
    }

    /**
     * Only three fund types have labels; any other value shows its toString() text, which does not
     * come from the resources.
     */
    public String getFundTypeLabel(TipoFondo fondo) {
        if(fondo == null) return "";
        switch (fondo){
            case DEPOSITO_TITOLI:
                return appContext.getString(R.string.garsavex_e_proteggere_fondo_type_deposito_titoli);
            case GESTIONE_PATRIMONIALE:
                return appContext.getString(R.string.garsavex_e_proteggere_fondo_type_gestione_patrimoniale);
            case CONTI_DEPOSITO:
                return appContext.getString(R.string.garsavex_e_proteggere_fondo_type_conti_deposito);
            default:
                return fondo.toString();
        }

    }

    /**
     * Each listed period gets its own label. A non-null value without a case falls back to the
     * non-recurring label rather than to a raw name. Example: MENSILE resolves to
     * solsavan_label_ricorrenze_mensile.
     */
    public String getRecurrenceLabel(Ricorrenza recurrence) {
        if(recurrence == null) return "";
        int resource;
        switch (recurrence){
            case SETTIMANALE:
                resource = R.string.solsavan_label_ricorrenze_settimanale;
                break;
            case MENSILE:
                resource = R.string.solsavan_label_ricorrenze_mensile;
                break;
            case BIMESTRALE:
                resource = R.string.solsavan_label_ricorrenze_bimestrale;
                break;
            case TRIMESTRALE:
                resource = R.string.solsavan_label_ricorrenze_trimestrale;
                break;
            case QUADRIMESTRALE:
                resource = R.string.solsavan_label_ricorrenze_quadrimestrale;
                break;
            // SEMESTRALE uses the six-month label.
            case SEMESTRALE:
                resource = R.string.solsavan_label_ricorrenze_semestrale;
                break;
            case ANNUALE:
                resource = R.string.solsavan_label_ricorrenze_annuale;
                break;
            default:
                resource = R.string.solsavan_label_ricorrenze_non_ricorrente;
                break;
        }
        return appContext.getString(resource);
    }

    /**
     * Plain passthrough for callers that have only a resource id; an unknown id makes getString
     * throw Resources.NotFoundException.
     */
    public String getStringResource(int resId) {
        return appContext.getString(resId);
    }

    /** The label of a section of the customer's assets (the investments chart). */
    public String getTipologia(it.bps.scrigno.entities.jalvelix.TipologiaSezionePatrimonio tipologia) {
        // Five section types have their own labels; every other non-null value gets the generic
        // label for other financial instruments.
        if (tipologia == null) return "";
        switch (tipologia) {
            case STRUMENTI_AZIONARI:
                return appContext.getString(R.string.garsavex_e_proteggere_type_strumenti_azionari);
            case GESTIONE_PATRIMONIALE:
                return appContext.getString(R.string.garsavex_e_proteggere_type_gestione_patrimoniale);
            case CONTO_DEPOSITO:
                return appContext.getString(R.string.garsavex_e_proteggere_type_conto_deposito);
            case STRUMENTI_REDDITO_FISSO:
                return appContext.getString(R.string.garsavex_e_proteggere_type_strumenti_reddito_fisso);
            case FONDI_E_SICAV_COLLOCATI:
                return appContext.getString(R.string.garsavex_e_proteggere_type_fondi_e_sicav_collocati);
            default:
                return appContext.getString(R.string.garsavex_e_proteggere_type_altri_strumenti_finanziari);
        }
    }

    /** The label of a section of a securities deposit. */
    public String getTipologiaDepositoTitoli(it.bps.scrigno.entities.jalvelix.depositotitoli.TipologiaSezioneDepositoTitoli tipologia) {
        // Shares the asset-section resources with getTipologia but maps only three section types;
        // anything else gets the label for other instruments.
        if (tipologia == null) return "";
        switch (tipologia) {
            case STRUMENTI_AZIONARI:
                return appContext.getString(R.string.garsavex_e_proteggere_type_strumenti_azionari);
            case STRUMENTI_REDDITO_FISSO:
                return appContext.getString(R.string.garsavex_e_proteggere_type_strumenti_reddito_fisso);
            case FONDI_E_SICAV_COLLOCATI:
                return appContext.getString(R.string.garsavex_e_proteggere_type_fondi_e_sicav_collocati);
            default:
                return appContext.getString(R.string.garsavex_e_proteggere_type_altri_strumenti_finanziari);
        }
    }
}
