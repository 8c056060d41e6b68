/*
 * Shows and runs the summary step of a phone top-up. onCreate wires the dependencies by hand
 * through the app component and marks the shared summary view model as a RICARICA_TELEFONICA
 * summary step. onViewCreated trims and masks the summary rows before the base class draws them.
 * verificaIdentitel sends the entered code and stores the returned transaction id, which the two
 * effettuaDispositiva variants then submit with a confirmation payload. operazioneAggiuntivaEsito
 * rebuilds the rows in a fixed order from the payment result, and the other overrides supply the
 * type, titles, selector item and info text the base class asks for.
 */
package it.bps.scrigno.features.telsalia;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.Nullable;

import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.util.StringMasker;
import app.core.util.TextSpanFormatter;
import app.telsalia.callbacks.RicaricaResponseMapper;
import app.telsalia.callbacks.RicaricaResponseMapperAlt;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.SelectorLevel2Item;
import it.bps.scrigno.entities.enumeration.Dispositive;
import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;
import it.bps.scrigno.entities.rubrica.DettaglioContattoResponse;
import it.bps.scrigno.entities.rubrica.Telefono;
import it.bps.scrigno.features.common.AddInRubricaConfirmationFragment_MembersInjector;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;
import it.bps.scrigno.features.common.RiepilogoDispositivaFragment_MembersInjector;
import it.bps.scrigno.features.pagare.PagareFragment;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProvideRiepilogoTelsaLiaViewModelFactory;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.dispositive.VerificaDispositivaChoiceResponse;
import it.bps.scrigno.services.telsalia.PagamentoTelsaLiaResponse;
import it.bps.scrigno.services.telsalia.VerificaTelsaLiaRequest;
import it.popso.SCRIGNOapp.R;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Summary screen for a phone top-up, built on the shared dispositiva summary flow of
 * RiepilogoDispositivaFragment.
 */
public class RiepilogoTelsaLiaFragment extends RiepilogoDispositivaFragment {

    /**
     * Top-up view model; it sends the verification and the final request. It is set in onCreate,
     * not by field injection from outside.
     */
    @Inject
    public RiepilogoTelsaLiaViewModel riepilogoRicaricTelefonicaViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds a fresh component for each onCreate and fills the same four fields, in the same
        // order, as RiepilogoTelsaLiaFragment_MembersInjector.injectMembers, but using the
        // component's own provisions.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        AddInRubricaConfirmationFragment_MembersInjector.injectMRubricaManager(this, component.rubricaManager());
        RiepilogoDispositivaFragment_MembersInjector.injectDataManager(this, component.dataManagerProvider.get());
        RiepilogoDispositivaFragment_MembersInjector.injectRiepilogoDispositivaViewModel(this, component.riepilogoDispositivaViewModel());
        RiepilogoTelsaLiaFragment_MembersInjector.injectRiepilogoRicaricTelefonicaViewModel(this,
                ViewModelModule_ProvideRiepilogoTelsaLiaViewModelFactory.provideRiepilogoTelsaLiaViewModel(component.viewModelModule,
                        component.telsaLiaManager()));
        // These calls use the summary view model injected just above, so they must stay after the
        // injection lines.
        riepilogoDispositivaViewModel.setOperazioneType("RICARICA_TELEFONICA");
        riepilogoDispositivaViewModel.setRiepilogoStep(true);

    }

    public static RiepilogoTelsaLiaFragment newInstance(PagareFragment parent) {
        // Registers the PagareFragment as target fragment with request code 0 and passes no
        // arguments bundle.
        RiepilogoTelsaLiaFragment fragment = new RiepilogoTelsaLiaFragment();

        fragment.setTargetFragment(parent, 0);

        return fragment;
    }

    @Override
    public void effettuaCondivisione() {

    }

    @Override
    public void effettuaDispositiva() {
        super.effettuaDispositiva();
        // abortTransaction is read only after the base call, so a value the base sets there stops
        // the request before the progress dialog appears.
        if (!abortTransaction) {
            showProgressDialog();

            // Sends the stored transaction id with the post-Identitel confirmation. The result is
            // moved to the main thread before RicaricaResponseMapper runs, so the mapper and the
            // subscriber both run on it.
            riepilogoRicaricTelefonicaViewModel
                    .effettuaDispositiva(getIdTransazione(), riepilogoDispositivaViewModel.generaConfermaPostIdentitel())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new RicaricaResponseMapper(this))
                    .subscribe(generaSubscriberEffettua());
        }
    }

    @Override
    public void effettuaDispositiva(Dialog alertDialog) {
        super.effettuaDispositiva(alertDialog);
        if (!abortTransaction) {
            showProgressDialog();

            // Unlike the no-argument variant, this one sends generaConferma, maps with
            // RicaricaResponseMapperAlt and passes the dialog on to the subscriber.
            riepilogoRicaricTelefonicaViewModel
                    .effettuaDispositiva(getIdTransazione(), riepilogoDispositivaViewModel.generaConferma())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new RicaricaResponseMapperAlt(this))
                    .subscribe(generaSubscriberEffettua(alertDialog));
        }
    }

    @Override
    public boolean evaluateTrusted(DettaglioContattoResponse resp) {
        // Returns true as soon as one phone of the contact is marked trusted; a null response,
        // null details or a phone list that Utils.c0 rejects gives false.
        if (resp != null && resp.getDettagliModificabili() != null && Utils.c0(resp.getDettagliModificabili().getTelefoni())) {
            for (Telefono teli : resp.getDettagliModificabili().getTelefoni()) {
                if (teli.isTrusted()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public SpannableStringBuilder getBeneficiarioFidatoInfoText() {
        // Two index pairs handed with the string resource to TextSpanFormatter.buildStyledString;
        // the pairs are fixed offsets, so a change to the text of that resource needs them changed
        // too.
        Point[] boldMatches = new Point[2];
        boldMatches[0] = new Point(29, 38);
        boldMatches[1] = new Point(72, 111);
        return TextSpanFormatter.buildStyledString(getActivity(), R.string.ben_fid_description_phone_label, boldMatches);
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public Dispositive getTipo() {
        return Dispositive.RICARICA_TELEFONICA;
    }

    @Override
    public boolean onBackPressed() {
        // Always reports the back press as handled.
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        final List<RiepilogoKeyValues> listaValori = riepilogoDispositivaViewModel.getListaValori();
        // Index of the date row, kept as -1 when there is none; when several rows match, the last
        // one wins.
        int remove = -1;

        for (int i = 0; i < listaValori.size(); i++) {
            // Rows are matched by their visible label, so the check depends on the labels being
            // exactly the localized resource strings.
            if (listaValori.get(i).getLabel().equals(getString(R.string.ricarica_telefonica_riepilogo_data))) {
                remove = i;
            } else if (listaValori.get(i).getLabel().equals(getString(R.string.ricarica_telefonica_riepilogo_cell))) {
                String cellNumber = listaValori.get(i).getValore();
                // Keeps only the last three characters behind a fixed mask, so the value needs at
                // least three characters. Example: "3331234567" becomes "*** ****567".
                String suffix = new StringBuilder("*** ****").append(cellNumber.substring(cellNumber.length() - 3)).toString();
                listaValori.set(i, new RiepilogoKeyValues(getString(R.string.ricarica_telefonica_riepilogo_cell), suffix));
            }
        }

        // The removal waits until the loop ends so indices seen inside the loop stay valid. An int
        // argument selects List.remove(int), which removes by position.
        if (remove != -1) {
            listaValori.remove(remove);
        }

        // The edited rows go to initView before the base onViewCreated runs.
        super.initView(listaValori);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void operazioneAggiuntivaEsito(Object esito) {
        // The result is cast without a check; any other type throws ClassCastException.
        final PagamentoTelsaLiaResponse rapporto = (PagamentoTelsaLiaResponse) esito;

        // Without a complete prefix and number, the rows stay as they were and only the share
        // button is hidden.
        if (rapporto.getTelefono() != null && rapporto.getTelefono().getPrefisso() != null && rapporto.getTelefono().getNumero() != null) {
            final String[] parti = {
                    rapporto.getTelefono().getPrefisso(),
                    rapporto.getTelefono().getNumero()
            };

            // Masks the two entries in the array itself, so prefisso and numero are read back from
            // it afterward.
            StringMasker.maskPairInPlace(parti);

            final String prefisso = parti[0];
            final String numero = parti[1];

            final List<RiepilogoKeyValues> listaValori = riepilogoDispositivaViewModel.getListaValori();

            // Integer keys fix the display order: 0 account, 1 amount, 2 fee, 3 total, 4 phone, 5
            // operator. SparseArray keeps entries sorted by key, and append falls back to an
            // ordinary insert for a key below the largest, so the phone at key 4 still lands
            // before the operator at key 5.
            final SparseArray<RiepilogoKeyValues> listaValoriOrdinata = new SparseArray<>();

            // A null alias falls back to the account holder name.
            listaValoriOrdinata.append(0, rapporto.getRapporto().getAlias() != null && Utils.a0(rapporto.getRapporto().getAlias().toString()) ? new RiepilogoKeyValues(getResources().getString(R.string.ricarica_telefonica_riepilogo_conto), rapporto.getRapporto().getAlias().toString()) : new RiepilogoKeyValues(getResources().getString(R.string.ricarica_telefonica_riepilogo_conto), rapporto.getRapporto().getIntestazione()));
            // With no fee the key 2 slot stays empty, giving keys 0, 1, 3, 4, 5.
            if (rapporto.getCommissione() != null) {
                listaValoriOrdinata.append(2, new RiepilogoKeyValues(getResources().getString(R.string.ricarica_telefonica_riepilogo_commissioni), Utils.P(rapporto.getCommissione())));
            }

            for (RiepilogoKeyValues v : listaValori) {
                // The old account row is skipped because key 0 was rebuilt from the result above;
                // rows with any other label not listed here are dropped.
                if (v.getLabel().equals(getResources().getString(R.string.ricarica_telefonica_riepilogo_conto))) {
                    continue;
                } else if (v.getLabel().equals(getResources().getString(R.string.ricarica_telefonica_riepilogo_importo))) {
                    listaValoriOrdinata.append(1, v);
                } else if (v.getLabel().equals(getResources().getString(R.string.ricarica_telefonica_riepilogo_importo_totale))) {
                    listaValoriOrdinata.append(3, v);
                } else if (v.getLabel().equals(getResources().getString(R.string.ricarica_telefonica_riepilogo_operatore))) {
                    listaValoriOrdinata.append(5, v);
                }
            }

            listaValoriOrdinata.append(4, new RiepilogoKeyValues(getResources().getString(R.string.ricarica_telefonica_riepilogo_cell), prefisso + " " + numero));

            // The key-ordered array is passed to Utils.b and the result becomes the new row list
            // before initView redraws it.
            riepilogoDispositivaViewModel.setListaValori(Utils.b(listaValoriOrdinata));

            initView();
        }

        // Runs whether or not the rows were rebuilt.
        hideCondividiButton();
    }

    @Override
    public SelectorLevel2Item selectorDefault() {
        return new SelectorLevel2Item(SelectorLevel2ItemType.TELSALIA, getString(R.string.ricarica_telefonica), new Object());
    }

    @Override
    public String titoloEsito() {
        // Same title as titoloRiepilogo.
        return getResources().getString(R.string.dispositive_selector_ricarica_tel);
    }

    @Override
    public String titoloRiepilogo() {
        return getResources().getString(R.string.dispositive_selector_ricarica_tel);
    }

    @Override
    public void verificaIdentitel(final Dialog dialog, String codiceInserito) {

        // Assumes the base class built a VerificaTelsaLiaRequest; another type throws
        // ClassCastException.
        final VerificaTelsaLiaRequest request = (VerificaTelsaLiaRequest) getVerificaRequest();

        request.setNumeroIdentitel(codiceInserito);
        showProgressDialog();

        riepilogoRicaricTelefonicaViewModel.verificaRicarica(request).observeOn(AndroidSchedulers.mainThread()).subscribe(new BPSSubscriber<Object>(this, false) {

            @Override
            public void onError(Throwable e) {
                // On failure the progress dialog is hidden and the base KO handling runs.
                super.onError(e);
                e.printStackTrace();
                RiepilogoTelsaLiaFragment.this.hideProgressDialog();
                RiepilogoTelsaLiaFragment.this.gestisciKOVerifica();
            }

            @Override
            public void onNext(Object esito) {
                // The id is stored first, so the later effettuaDispositiva calls read it through
                // getIdTransazione and submit it.
                RiepilogoTelsaLiaFragment.this.setIdTransazione(((VerificaDispositivaChoiceResponse) esito).getIdTransazione());
                RiepilogoTelsaLiaFragment.this.gestisciOKVerifica(((VerificaDispositivaChoiceResponse) esito).getIdTransazione(), esito, dialog);
            }
        });
    }
}
