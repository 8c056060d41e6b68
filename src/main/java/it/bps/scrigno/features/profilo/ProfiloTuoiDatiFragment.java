/*
 * Shows the "your data" profile screen. In `onCreate` it builds the dependency components by hand
 * to obtain its view model and the user session. `onCreateView` inflates and binds the layout,
 * runs the header task and formats the document-pending message with a different typeface for each
 * part. The first `willShow` starts the contacts request. Each result reaches
 * `riempiListaProfilo`, which hands it to the contacts loader and wires the document-update
 * button. `onDestroyView` releases the bindings, so the view fields are valid only between binding
 * and that call.
 */
package it.bps.scrigno.features.profilo;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.dependency.ViewModelModule_ProfiloTuoiDatiViewModelFactory;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.utils.CustomTypefaceSpan;
import it.bps.scrigno.services.profilo.ProfiloResponse;
import it.popso.SCRIGNOapp.R;

import app.profile.callbacks.ProfileHeaderTask;
import app.profile.callbacks.ProfileRecapitiLoader;
import app.data.UserSession;
import app.di.CoreModule;
import app.di.DaggerAppComponent;
import app.di.HelperComponentImpl;
import app.di.ManagerModule;
import app.di.ViewModelModule;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Classe che rappresenta la schermata di Profilo -> I tuoi dati
 */

public class ProfiloTuoiDatiFragment extends BaseDialogFragment {

    public final int PIC_CROP = 1;

    /**
     * Obtained in `onCreate` from a separately built helper component.
     */
    public UserSession dataManager;

    /**
     * Created by `ButterKnife.bind` in `onCreateView`; `onDestroyView` releases it and sets it
     * back to null.
     */
    private Unbinder unbinder;

    @BindView(R.id.iv_profilo)
    public ImageView iv_profilo;

    @BindView(R.id.box_profilo_recapiti)
    public LinearLayout llProfiloRecapiti;

    @BindView(R.id.profilo_titolo_recapiti)
    public BPSTextView titoloRecapiti;

    @BindView(R.id.box_profilo_recapiti_identitel)
    public LinearLayout llProfiloRecapitiIdentitel;

    @BindView(R.id.profilo_titolo_recapiti_identitel)
    public BPSTextView titoloRecapitiIdentitel;

    @BindView(R.id.aggiorna_documento)
    public FrameLayout aggiornaDocumento;

    @BindView(R.id.errore_documento)
    public FrameLayout erroreDocumento;

    @BindView(R.id.errore_documento_anagrafe)
    public FrameLayout erroreDocumentoAnagrafe;

    @BindView(R.id.documento_in_attesa)
    public FrameLayout documentoAttesa;

    @BindView(R.id.aggiorna_documento_button)
    public Button aggiornaDocumentoButton;

    @BindView(R.id.numerocarta)
    public BPSTextView numeroCarta;

    @BindView(R.id.datascadenza)
    public BPSTextView dataScadenza;

    @BindView(R.id.box_profilo_recapiti_aggiunti)
    public LinearLayout llProfiloRecapitiAggiunti;

    @BindView(R.id.profilo_titolo_recapiti_aggiunti)
    public BPSTextView titoloRecapitiAggiunti;

    @BindView(R.id.box_profilo_app_mobile)
    public LinearLayout llProfiloAppMobile;

    @BindView(R.id.profilo_titolo_app_mobile)
    public BPSTextView titoloAppMobile;

    @BindView(R.id.testo_documento_attesa)
    public BPSTextView testoDocumentoAttesa;

    @BindView(R.id.profilo_nome_utente)
    public BPSTextView profiloNomeUtente;

    @BindView(R.id.profilo_localita)
    public BPSTextView localita;

    @BindView(R.id.profilo_indirizzo)
    public BPSTextView indirizzo;

    @BindView(R.id.documento_aggiornato)
    public FrameLayout documentoAggiornato;

    @BindView(R.id.datascadenza_aggiorna)
    public BPSTextView dataScadenzaAggiorna;

    @BindView(R.id.numerocarta_aggiorna)
    public BPSTextView numeroCartaAggiorna;

    @BindView(R.id.stato_documento_scaduto)
    public BPSTextView statoDocumentoScaduto;

    /**
     * Marked for injection, but `onCreate` sets it directly through the members injector's static
     * method rather than through a component.
     */
    @Inject
    public ProfiloTuoiDatiViewModel profiloTuoiDatiViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The app component is assembled by hand. Its view model module is given this fragment,
        // and a new manager module is supplied.
        DaggerAppComponent.Builder appComponentBuilder = DaggerAppComponent.builder();
        appComponentBuilder.applicationModule = new ViewModelModule(this);
        appComponentBuilder.managerModule = new ManagerModule();
        DaggerAppComponent appComponent = appComponentBuilder.build();
        // The module's factory method builds the view model from the component's `profiloManager`,
        // then the static injector method assigns it to the field.
        ProfiloTuoiDatiFragment_MembersInjector.injectProfiloTuoiDatiViewModel(this,
                ViewModelModule_ProfiloTuoiDatiViewModelFactory.profiloTuoiDatiViewModel(appComponent.applicationModule,
                        appComponent.profiloManager()));
        // The user session comes from a second component built on a fresh `CoreModule`, separate
        // from the app component above.
        HelperComponentImpl.Builder helperComponentBuilder = HelperComponentImpl.builder();
        helperComponentBuilder.helperModule = new CoreModule();
        dataManager = helperComponentBuilder.build().dataManager();
        // This is a static AppCompat switch, so it applies to the whole process, not just this
        // fragment.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    public static ProfiloTuoiDatiFragment newInstance() {
        return new ProfiloTuoiDatiFragment();
    }

    @Override
    public String getTagText() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // `attachToRoot` is false because the fragment framework adds the returned view to
        // `container` itself.
        View view = inflater.inflate(R.layout.fragment_profilo_tuoi_dati, container, false);

        // Binding must come first, since `inizializzaProfilo` and the span formatting below both
        // work with the bound fields.
        unbinder = ButterKnife.bind(this, view);

        // `onCreateView` runs on the UI thread, so `runOnUiThread` inside this call executes the
        // header task immediately rather than queuing it.
        inizializzaProfilo();

        // Five message parts are concatenated into one text, and a span is then laid over each
        // part's range.
        ArrayList<String> stringhe = new ArrayList<>();

        stringhe.add(getResources().getString(R.string.messaggio_documento_attesa_1));
        stringhe.add(getResources().getString(R.string.messaggio_documento_attesa_2));
        stringhe.add(getResources().getString(R.string.messaggio_documento_attesa_3));
        stringhe.add(getResources().getString(R.string.messaggio_documento_attesa_4));
        stringhe.add(getResources().getString(R.string.messaggio_documento_attesa_5));

        StringBuilder testoCompleto = new StringBuilder();
        for (String stringa : stringhe) {
            testoCompleto.append(stringa);
        }
        // This check always passes with the five parts added above.
        if (stringhe.size() > 1) {
            // Ogni parte del messaggio riceve il proprio carattere
            SpannableString testoFormattato = new SpannableString(testoCompleto.toString());
            int inizio = 0;
            for (int i = 0; i < stringhe.size(); i++) {
                String stringa = stringhe.get(i);
                // `StringBuilder.append` writes a null as the text "null", so the same
                // substitution here keeps the span offsets aligned with the concatenated text.
                if (stringa == null) {
                    stringa = "null";
                }
                // Index order gives regular, bold, regular, alternate, bold. With part lengths 10
                // and 5, the first two spans cover 0 to 10 and 10 to 15. A sixth part would get no
                // span. With SPAN_EXCLUSIVE_EXCLUSIVE, text typed at either edge does not take the
                // typeface.
                if (i == 0) {
                    testoFormattato.setSpan(new CustomTypefaceSpan("", AndroidApplication.getRegularTypeface()), inizio, stringa.length() + inizio, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (i == 1) {
                    testoFormattato.setSpan(new CustomTypefaceSpan("", AndroidApplication.getBoldTypeface()), inizio, stringa.length() + inizio, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (i == 2) {
                    testoFormattato.setSpan(new CustomTypefaceSpan("", AndroidApplication.getRegularTypeface()), inizio, stringa.length() + inizio, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (i == 3) {
                    testoFormattato.setSpan(new CustomTypefaceSpan("", AndroidApplication.getAlternateTypeface()), inizio, stringa.length() + inizio, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (i == 4) {
                    testoFormattato.setSpan(new CustomTypefaceSpan("", AndroidApplication.getBoldTypeface()), inizio, stringa.length() + inizio, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Advancing by the part's length makes the next span start exactly where this one
                // ended; for example, parts of 10 and 5 characters give starts of 0 and 10.
                inizio += stringa.length();
            }
            // `SPANNABLE` keeps the text as a `Spannable` inside the view, so the typeface spans
            // are preserved.
            testoDocumentoAttesa.setText(testoFormattato, TextView.BufferType.SPANNABLE);
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check plus the reset make a repeated `onDestroyView` harmless; a second
        // `unbind()` on a ButterKnife binding throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Funzione Richiamata alla ripresa del fragment
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Metodo che rimanda il richiamo dell'api getRecapitiProfilo preceduto dalla chiamata dell'animazione per l'attesa della risposta
     */
    @Override
    public void willShow(boolean isFirstTime) {
        // The request is made only the first time the screen is shown; later showings keep the
        // data already filled in.
        if (isFirstTime) {
            effettuaChiamata();
        }
    }

    /**
     * Metodo che effettua la chiamata all'endpoint di backend per il recupero dei recapiti
     */
    private void effettuaChiamata() {
        // The progress dialog is shown before subscribing; the error path below hides it.
        showProgressDialog();

        profiloTuoiDatiViewModel
                .getRecapitiProfilo()
                .subscribe(new BPSSubscriber<ProfiloResponse>(this, true,
                        true) {
                    @Override
                    public void onError(Throwable throwable) {
                        // The trace is printed and the dialog hidden before the superclass handles
                        // the error.
                        throwable.printStackTrace();
                        ProfiloTuoiDatiFragment.this.hideProgressDialog();
                        super.onError(throwable);
                    }

                    @Override
                    public void onNext(ProfiloResponse profiloResponse) {
                        FragmentActivity activity = ProfiloTuoiDatiFragment.this.getActivity();
                        // If the fragment is no longer attached when the response arrives, the
                        // result is dropped.
                        if (activity == null) {
                            return;
                        }
                        // The view is checked on the UI thread, where it is also destroyed.
                        activity.runOnUiThread(() -> {
                            if (getView() != null) {
                                riempiListaProfilo(profiloResponse);
                            }
                        });
                    }
                });
    }

    /**
     * Metodo che inizializza sul thread UI i dati del profilo
     */
    private void inizializzaProfilo() {
        // Like the call in `onCreateView`, this runs on the UI thread, so the header task runs
        // synchronously.
        getActivity().runOnUiThread(new ProfileHeaderTask(this));
    }


    /**
     * Metodo che al ritorno della callBack del servizio dei recapiti provveda a riempire la lista dei recapiti
     *
     * @param response : model che contiene la lista dei recapiti da visualizzare
     */
    public final void riempiListaProfilo(ProfiloResponse response) {

        // The loader receives both this fragment and the response.
        getActivity().runOnUiThread(new ProfileRecapitiLoader(ProfiloTuoiDatiFragment.this, response));

        // Apre la selezione della categoria del documento
        aggiornaDocumentoButton.setOnClickListener(v -> {
            // The cast throws if the host is not a `LandingPageActivity`. `requireNonNull` throws
            // if the fragment is detached when the button is tapped.
            FragmentActivity activity = LandingPageActivity.class.cast(getActivity());
            Objects.requireNonNull(activity);
            ProfiloSelectDocumentCategory category = ProfiloSelectDocumentCategory.newInstance();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            // `add` keeps this screen underneath the category picker, and the back-stack entry
            // lets Back pop the picker. The animations are slide-in on enter and slide-out on pop,
            // with this screen staying still in both directions.
            supportFragmentManager.beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.stay_activity, R.anim.stay_activity, R.anim.slide_out_right)
                    .add(R.id.container_sub_fragment, category, "tag_profilo_select_category_document")
                    .addToBackStack("tag_profilo_select_category_document")
                    .commit();
        });
    }
}
