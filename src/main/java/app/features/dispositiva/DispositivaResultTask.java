/*
 * Turns an error result into UI changes on the summary fragment. Codes accepted by checkWrongCode
 * only hide the progress. "DUB 001" runs gestioneOK, then shows the message as feedback with a
 * reduced row list when it is a bollo summary. Any other code shows the KO outcome. On the last
 * two paths, gestioneChiamataAggiungiARubrica runs afterwards only when the fragment says the
 * address-book step is needed. Every value read or written lives on the fragment, its view model
 * or its data manager.
 */
package app.features.dispositiva;

import android.view.View;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import app.core.beneficiario.detail.ValidationException;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies the result of a dispositiva call to the summary fragment. The error is read as a
 * ValidationException, and its code picks one of three paths.
 */
public final class DispositivaResultTask implements Runnable {
    public final RiepilogoDispositivaFragment fragment;
    public final Throwable error;
    public final SelectorLevel2Item selectedItem;

    @Override
    public final void run() {
        RiepilogoDispositivaFragment fragment = this.fragment;
        Throwable error = this.error;
        SelectorLevel2Item selector2 = this.selectedItem;

        RiepilogoDispositivaFragment fragment2 = fragment;

        // error must be a non-null ValidationException, since its code is read here before
        // anything else.
        if (RiepilogoDispositivaFragment.checkWrongCode(((ValidationException) error).code)) {
            fragment2.hideProgress();
        } else {
            String str = "DUB 001";
            // The comparison ignores case, so "dub 001" also matches.
            if (str.equalsIgnoreCase(((ValidationException) error).code)) {
                fragment2.hideProgress();
                int i = 0;
                // gestioneOK runs before the message check, so both sub-branches start from the
                // same outcome state.
                fragment2.gestioneOK();
                // With a null or empty message, the summary rows and outcome buttons are shown as
                // they are, with no feedback text.
                if (error == null || ((ValidationException) error).message == null || ((ValidationException) error).message.isEmpty()) {
                    fragment2.containerKeyValue.setVisibility(View.VISIBLE);
                    fragment2.containerBottoniEsito.setVisibility(View.VISIBLE);
                } else {
                    fragment2.feedbackText.setText(((ValidationException) error).message);
                    boolean bolloMode = false;
                    List<RiepilogoKeyValues> riepilogoValoriList = fragment2.riepilogoDispositivaViewModel.getListaValori();
                    // Visits every row and sets bolloMode when any label equals the
                    // bollo_auto_riepilogo_targa string. The loop never stops early, so a match at
                    // row 2 of 5 still visits rows 3 and 4.
                    while (true) {
                    	boolean bolloMode2 = bolloMode;
                        if (i >= riepilogoValoriList.size()) {
                        	bolloMode = bolloMode2;
                        	break;
                        }
                        if (riepilogoValoriList.get(i).getLabel().equals(fragment2.getResources().getString(R.string.bollo_auto_riepilogo_targa))) {
                        	bolloMode2 = true;
                        }
                        i++;
                        bolloMode = bolloMode2;
                    }
                    if (bolloMode) {
                        // Rebuilds the summary in a fixed order, looking up each row by its label.
                        // The conto row takes dataManager.contoSelezionato as its value when that
                        // row exists and the value is not empty.
                        ArrayList<RiepilogoKeyValues> righeVisibili = new ArrayList<>();
                        RiepilogoKeyValues contoModificato = RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.dispositiva_riepilogo_conto), riepilogoValoriList);
                        if (contoModificato != null && Utils.isNotEmpty(fragment2.dataManager.contoSelezionato)) {
                            contoModificato.setValore(fragment2.dataManager.contoSelezionato);
                        }
                        righeVisibili.add(contoModificato);
                        righeVisibili.add(RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.bollo_auto_riepilogo_importo), riepilogoValoriList));
                        righeVisibili.add(RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.bollo_auto_riepilogo_commissioni), riepilogoValoriList));
                        righeVisibili.add(RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.bollo_auto_riepilogo_importo_totale), riepilogoValoriList));
                        righeVisibili.add(RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.symerix_riepilogo_debitore), riepilogoValoriList));
                        righeVisibili.add(RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.bollo_auto_riepilogo_targa), riepilogoValoriList));
                        righeVisibili.add(RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.bollo_auto_riepilogo_tipo_veicolo), riepilogoValoriList));
                        // The scadenza and regione rows are added only when mostraScadenzaRegione
                        // is set, so the list has 9 rows without them and 11 with them.
                        if (fragment2.dataManager.mostraScadenzaRegione) {
                            righeVisibili.add(RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.riepilogo_bollo_auto_scadenza_pagamento), riepilogoValoriList));
                            righeVisibili.add(RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.bollo_auto_riepilogo_regione), riepilogoValoriList));
                        }
                        righeVisibili.add(RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.gartevo_codice_avviso_riepilogo), riepilogoValoriList));
                        righeVisibili.add(RiepilogoKeyValues.extractByLabel(fragment2.getResources().getString(R.string.obtemex_causale), riepilogoValoriList));
                        fragment2.showPreautorizzatoInfoMessage(false);
                        fragment2.hideHeaderInfoMessage();
                        fragment2.initView(righeVisibili);
                    }
                    // Runs on every message path, bollo or not, so the header message is hidden
                    // here for the non-bollo case too.
                    fragment2.containerKeyValue.setVisibility(View.VISIBLE);
                    fragment2.hideHeaderInfoMessage();
                    fragment2.manageDubbiaExtraUI();
                    // selector2 is the item passed in at construction.
                    fragment2.manageRipetiButtonInDubbia(selector2);
                    // On the dubbia path, the share and quick-operations buttons are hidden.
                    fragment2.bottoneCondividi.setVisibility(View.GONE);
                    fragment2.operazioniVelociButton.setVisibility(View.GONE);
                }
                // Returns unless the fragment says the address-book step is needed; otherwise it
                // falls through to gestioneChiamataAggiungiARubrica.
                if (!fragment2.addInRubricaManagementNeededOnDispositivaCompleted()) {
                    return;
                }
            } else {
                // runOnUiThread runs mostraEsitoKO at once when already on the UI thread and posts
                // it otherwise.
                fragment2.hideProgress(error);
                fragment2.getActivity().runOnUiThread(() -> fragment2.mostraEsitoKO(error));
                if (!fragment2.addInRubricaManagementNeededOnDispositivaCompleted()) {
                    return;
                }
            }
            // Reached only from the DUB 001 and KO paths, and only when
            // addInRubricaManagementNeededOnDispositivaCompleted returned true.
            fragment2.gestioneChiamataAggiungiARubrica();
        }
    }

    public DispositivaResultTask(RiepilogoDispositivaFragment fragment, Throwable error, SelectorLevel2Item selectedItem) {
        this.fragment = fragment;
        this.error = error;
        this.selectedItem = selectedItem;
    }
}
