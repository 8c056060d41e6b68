/*
 * Closes a dispositiva call that ended with a ValidationException, choosing the outcome screen
 * from the exception's code. A code accepted by RiepilogoDispositivaFragment.checkWrongCode goes
 * only to gestioneSec306. "DUB 001" shows the OK result and then, if a message is present,
 * rebuilds the summary as an uncertain outcome. Any other code shows the KO result. After the last
 * two branches, gestioneChiamataAggiungiARubrica runs when
 * addInRubricaManagementNeededOnDispositivaCompleted returns true. The task reads and changes the
 * fragment's views, view model and dataManager directly.
 */
package app.features.dispositiva;

import android.app.Dialog;

import android.view.View;
import app.core.beneficiario.detail.ValidationException;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.List;

public final class DispositivaCompletedTask implements Runnable {
    public final RiepilogoDispositivaFragment fragment;
    public final Throwable throwable;
    public final Dialog dialog;
    public final SelectorLevel2Item item;

    public DispositivaCompletedTask(RiepilogoDispositivaFragment riepilogoDispositivaFragment, Throwable th, Dialog dialog, SelectorLevel2Item selectorLevel2Item) {
        this.fragment = riepilogoDispositivaFragment;
        this.throwable = th;
        this.dialog = dialog;
        this.item = selectorLevel2Item;
    }

    @Override
    public final void run() {
        boolean canSetValore;
        RiepilogoDispositivaFragment riepilogoDispositivaFragment = this.fragment;
        Throwable th = this.throwable;
        Dialog dialog = this.dialog;
        SelectorLevel2Item selectorLevel2Item = this.item;
        // The throwable is cast without a check, so it has to be a ValidationException. Its code
        // field decides the branch below.
        ValidationException validationException = (ValidationException) th;
        // The wrong-code branch ends here and never reaches the add-to-rubrica step at the end of
        // run.
        if (RiepilogoDispositivaFragment.checkWrongCode(validationException.code)) {
            riepilogoDispositivaFragment.hideProgress();
            riepilogoDispositivaFragment.gestioneSec306(dialog, th);
        } else {
            // The match ignores case, so "dub 001" takes this branch too.
            if ("DUB 001".equalsIgnoreCase(validationException.code)) {
                riepilogoDispositivaFragment.hideProgress();
                riepilogoDispositivaFragment.gestioneOK(dialog);
                // With no message there is no summary rework. Only the key-value container and the
                // result buttons are shown.
                if (th == null || validationException.message == null || validationException.message.isEmpty()) {
                    riepilogoDispositivaFragment.containerKeyValue.setVisibility(View.VISIBLE);
                    riepilogoDispositivaFragment.containerBottoniEsito.setVisibility(View.VISIBLE);
                } else {
                    // With a message, the feedback text shows it and the summary is reworked for
                    // an uncertain outcome.
                    riepilogoDispositivaFragment.feedbackText.setText(validationException.message);
                    List<RiepilogoKeyValues> listaValori = riepilogoDispositivaFragment.riepilogoDispositivaViewModel.getListaValori();
                    int i = 0;
                    int hasTarga = 0;
                    // The loop scans the whole list and never breaks early. For labels [conto,
                    // targa, importo], hasTarga becomes 1 at i = 1 and the loop exits at i = 3.
                    // canSetValore is reset to true on every pass, so it always leaves the loop as
                    // true.
                    while (true) {
                        canSetValore = true;
                        if (i >= listaValori.size()) {
                            break;
                        }
                        if (listaValori.get(i).getLabel().equals(riepilogoDispositivaFragment.getResources().getString(R.string.bollo_auto_riepilogo_targa))) {
                            hasTarga = 1;
                        }
                        i++;
                    }
                    // When a targa row exists, the summary is rebuilt in a fixed order. Whatever
                    // extractByLabel returns is added, so the list has 9 entries, or 11 when
                    // dataManager.regionale adds the scadenza and regione rows.
                    if (hasTarga != 0) {
                        ArrayList arrayList = new ArrayList();
                        RiepilogoKeyValues extractByLabel = RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.dispositiva_riepilogo_conto), listaValori);
                        // The conto row takes dataManager.account only when the row was found and
                        // Utils.isNotEmpty accepts the account. Otherwise the row keeps its value.
                        if (extractByLabel == null || !Utils.isNotEmpty(riepilogoDispositivaFragment.dataManager.account)) {
                            canSetValore = false;
                        }
                        if (canSetValore) {
                            extractByLabel.setValore(riepilogoDispositivaFragment.dataManager.account);
                        }
                        arrayList.add(extractByLabel);
                        arrayList.add(RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.bollo_auto_riepilogo_importo), listaValori));
                        arrayList.add(RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.bollo_auto_riepilogo_commissioni), listaValori));
                        arrayList.add(RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.bollo_auto_riepilogo_importo_totale), listaValori));
                        arrayList.add(RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.symerix_riepilogo_debitore), listaValori));
                        arrayList.add(RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.bollo_auto_riepilogo_targa), listaValori));
                        arrayList.add(RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.bollo_auto_riepilogo_tipo_veicolo), listaValori));
                        if (riepilogoDispositivaFragment.dataManager.regionale) {
                            arrayList.add(RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.riepilogo_bollo_auto_scadenza_pagamento), listaValori));
                            arrayList.add(RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.bollo_auto_riepilogo_regione), listaValori));
                        }
                        arrayList.add(RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.gartevo_codice_avviso_riepilogo), listaValori));
                        arrayList.add(RiepilogoKeyValues.extractByLabel(riepilogoDispositivaFragment.getResources().getString(R.string.obtemex_causale), listaValori));
                        // Info messages are hidden before initView redraws the summary from the
                        // new list.
                        riepilogoDispositivaFragment.showPreautorizzatoInfoMessage(false);
                        riepilogoDispositivaFragment.hideHeaderInfoMessage();
                        riepilogoDispositivaFragment.initView(arrayList);
                    }
                    // These steps run for every message case, with or without a targa row.
                    riepilogoDispositivaFragment.containerKeyValue.setVisibility(View.VISIBLE);
                    riepilogoDispositivaFragment.hideHeaderInfoMessage();
                    riepilogoDispositivaFragment.manageDubbiaExtraUI();
                    riepilogoDispositivaFragment.manageRipetiButtonInDubbia(selectorLevel2Item);
                    // Sharing and quick operations are hidden for an uncertain outcome.
                    riepilogoDispositivaFragment.bottoneCondividi.setVisibility(View.GONE);
                    riepilogoDispositivaFragment.operazioniVelociButton.setVisibility(View.GONE);
                }
                // In the "DUB 001" branch this returns early unless rubrica handling is needed.
                // Otherwise control falls through to gestioneChiamataAggiungiARubrica.
                if (!riepilogoDispositivaFragment.addInRubricaManagementNeededOnDispositivaCompleted()) {
                    return;
                }
            } else {
                riepilogoDispositivaFragment.hideProgress(th);
                // mostraEsitoKO is posted through the activity's runOnUiThread, while the progress
                // is hidden directly with the throwable.
                riepilogoDispositivaFragment.getActivity().runOnUiThread(() -> riepilogoDispositivaFragment.mostraEsitoKO(dialog, th));
                if (!riepilogoDispositivaFragment.addInRubricaManagementNeededOnDispositivaCompleted()) {
                    return;
                }
            }
            // Reached from the "DUB 001" branch and the KO branch, and only when rubrica handling
            // is needed.
            riepilogoDispositivaFragment.gestioneChiamataAggiungiARubrica();
        }
    }
}
