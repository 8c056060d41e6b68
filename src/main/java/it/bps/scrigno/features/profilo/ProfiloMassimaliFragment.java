/*
 * Shows the user's per-account limits ("massimali") as boxes inside llProfiloMassimali. onCreate
 * fills the two managers through the injector's static setters, and onCreateView binds the views,
 * styles the intro text and builds the view model with this fragment as its RapportiDataListener.
 * willShow(true) starts the account-list fetch, and onDataAvailable stores that list and requests
 * limits for the first account with creaBox false. Each limits response is stored in the view
 * model, then a ProfiloMassimaliBoxTask is run on the UI thread. When there are more than two
 * accounts, creaBoxMassimali adds a level-2 selector whose selections request limits again with
 * creaBox true.
 */
package it.bps.scrigno.features.profilo;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import it.bps.scrigno.entities.impostazioni.Rapporto;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.menulevel2.Level2SelectorMassimali;
import it.bps.scrigno.helpers.utils.CustomTypefaceSpan;
import it.bps.scrigno.helpers.validator.ErrorCode;
import it.bps.scrigno.services.impostazioni.ImpostazioniManager;
import it.bps.scrigno.services.profilo.Massimali;
import it.bps.scrigno.services.profilo.ProfiloManager;
import it.popso.SCRIGNOapp.R;

import java.text.NumberFormat;
import java.util.ArrayList;

import javax.inject.Inject;

import app.profile.callbacks.MassimaliLayoutUpdater;
import app.profile.callbacks.ProfiloMassimaliBoxTask;
import app.profile.callbacks.ProfiloMassimaliRefreshTask;
import app.profile.callbacks.RapportiDataListener;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;
import app.core.beneficiario.detail.ValidationException;
import app.core.util.TextSpanFormatter;

public class ProfiloMassimaliFragment extends BaseDialogFragment implements RapportiDataListener {

    /**
     * With more accounts than this, a box hides its header and shows the level-2 selector; with
     * one or two accounts the account id is shown in the header instead.
     */
    public static final int MAX_VISIBLE_BOXES = 2;

    /**
     * Set in onCreate through ProfiloMassimaliFragment_MembersInjector; both managers must be
     * present before onCreateView builds the view model.
     */
    @Inject
    public ProfiloManager profiloManager;

    @Inject
    public ImpostazioniManager mImpostazioniManager;

    /*********** VIEWS **************/

    @BindView(R.id.box_profilo_massimali)
    public LinearLayout llProfiloMassimali;
    @BindView(R.id.testo_servizi_profilo)
    public BPSTextView testoServiziProfilo;
    @BindView(R.id.profilo_servizi_condizioni_page)
    public ViewGroup mServiziContainer;
    @BindView(R.id.back_button)
    public ImageView mBack;

    /********** VARIABILI **************/
    public ProfiloMassimaliViewModel profiloMassimaliViewModel;
    /**
     * Null until onDataAvailable runs; creaBoxMassimali, setupSelector and gestisciRapportiProfilo
     * all read it, so they need the list delivered first.
     */
    public ArrayList<Rapporto> elencoRapporti;
    public int countBoxes = 1;
    /**
     * Assigned in creaBoxMassimali only when the account count exceeds MAX_VISIBLE_BOXES;
     * itemSelected relies on level2Selector being set by then.
     */
    public LinearLayout level2SelectorContainer;
    public View itemView;
    public Level2SelectorMassimali level2Selector;

    public static ProfiloMassimaliFragment newInstance() {
        return new ProfiloMassimaliFragment();
    }

    /**
     * Gestione del click su back button
     */
    private void back() {
        // Class.cast throws ClassCastException unless the host activity is a LandingPageActivity.
        LandingPageActivity landingPageActivity = LandingPageActivity.class.cast(getActivity());
        // The immediate pop runs synchronously; if a fragment tagged with this class's simple name
        // is still found afterwards, it is removed and the pending transaction is executed at
        // once.
        landingPageActivity.getSupportFragmentManager().popBackStackImmediate();
        Fragment fragment = landingPageActivity.getSupportFragmentManager().findFragmentByTag(
                ProfiloMassimaliFragment.class.getSimpleName());
        if (fragment != null) {
            landingPageActivity.getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            landingPageActivity.getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * Concatenates three string resources and styles them by position: index mod 3 equal to 0 or 2
     * gets the light font and 1 gets the bold one. With lengths 10, 5 and 8, the spans cover 0–10
     * light, 10–15 bold and 15–23 light.
     */
    private void gestisciTesto() {
        final ArrayList<String> CustomArray = new ArrayList<>();
        final String stringa1 = getResources().getString(R.string.profilo_testo1_servizi_normale);
        final String stringa2 = getResources().getString(R.string.profilo_testi2_servizi_bold);
        final String stringa3 = getResources().getString(R.string.profilo_testo3_servizi_normale);
        CustomArray.add(stringa1);
        CustomArray.add(stringa2);
        CustomArray.add(stringa3);
        NumberFormat numberFormat = TextSpanFormatter.amountFormat;
        StringBuilder frase = new StringBuilder();
        for (final String parola : CustomArray) {
            frase.append(parola);
        }
        if (CustomArray.size() > 1) {
            final CharSequence text = frase.toString();
            int inizio = 0;
            final Spannable sb = new SpannableString(text);
            for (int i = 0; i < CustomArray.size(); i++) {
                String strcorrente = CustomArray.get(i);
                // StringBuilder.append writes "null" for a null String, so using the same four
                // characters here keeps the span offsets aligned with the built text.
                if (strcorrente == null) {
                    strcorrente = "null";
                }
                final int riminder = i % 3;
                switch (riminder) {
                    case 0: {
                        sb.setSpan(new CustomTypefaceSpan("", AndroidApplication.getFontLight()), inizio, inizio + strcorrente.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                    case 1: {
                        sb.setSpan(new CustomTypefaceSpan("", AndroidApplication.getFontBold()), inizio, inizio + strcorrente.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                    case 2: {
                        sb.setSpan(new CustomTypefaceSpan("", AndroidApplication.getFontLight()), inizio, inizio + strcorrente.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    }
                }
                // Advances the start offset by the length of this part so the next span begins
                // where this one ended.
                inizio = inizio + strcorrente.length();
            }
            testoServiziProfilo.setText(sb, BPSTextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // inject dependencies
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        // The view model module receives this fragment; the two managers come from the built
        // component, one through a getter and one through its provider field.
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        ProfiloMassimaliFragment_MembersInjector.injectProfiloManager(this, component.getProfiloManager());
        ProfiloMassimaliFragment_MembersInjector.injectMImpostazioniManager(this, component.impostazioniManagerProvider.get());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_profilo_massimali, container, false);
        ButterKnife.bind(this, view);
        // Needs testoServiziProfilo, so it must run after ButterKnife.bind.
        gestisciTesto();

        // create viewmodel
        profiloMassimaliViewModel = new ProfiloMassimaliViewModel(this, mImpostazioniManager, profiloManager);

        return view;
    }

    @Override
    public void onDataAvailable(final ArrayList<Rapporto> elencoRapporti) {
        this.elencoRapporti = elencoRapporti;
        // Always starts from index 0 with creaBox false; the list must be non-empty, or get(0)
        // throws IndexOutOfBoundsException.
        gestisciRapportiProfilo(0);
    }

    @Override
    public void onViewCreated(final View view, final @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The on-screen back arrow follows the same path as the system back key.
        mBack.setOnClickListener(view1 -> back());

    }

    /**
     * Fills the selector and its callback, then selects one account, which triggers a limits
     * request with creaBox true. An out-of-range index falls back to 0: for example, 5 with three
     * accounts becomes 0. An empty list returns before anything is selected.
     */
    public void setupSelector(Integer selectedIndex) {

        level2Selector.setListaVociRapporto(elencoRapporti);
        level2Selector.setCallbackOnSelected(o -> itemSelected((Rapporto) o));

        if (selectedIndex < 0 || selectedIndex >= elencoRapporti.size()) selectedIndex = 0;
        if (elencoRapporti.isEmpty()) {
            return;
        }
        itemSelected(elencoRapporti.get(selectedIndex));
    }

    @Override
    public void willShow(final boolean b) {
        // Fetches only when b is true; a false value does nothing.
        if (b)
            profiloMassimaliViewModel.fetchListaRapportiMassimali();
    }

    /**
     * Runs on the UI thread and appends a new box on each call. The box is inflated without a
     * parent, so its layout params are set explicitly. The 14-pixel vertical margins are raw
     * pixels, since setMargins takes pixels.
     */
    public final void creaBoxMassimali(final String rapporto, final String massimale) {

        getActivity().runOnUiThread(() -> {
            itemView = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.box_profilo_massimali, null);

            if (elencoRapporti.size() > MAX_VISIBLE_BOXES) {
                ((RelativeLayout) itemView.findViewById(R.id.box_massimale_header)).setVisibility(View.GONE);
                level2SelectorContainer = itemView.findViewById(R.id.selector_level2_container);
                level2SelectorContainer.setVisibility(View.VISIBLE);

            } else {
                ((BPSTextView) itemView.findViewById(R.id.testo_servizi_numero_rapporto)).setText(rapporto == null ? "-" : rapporto);
                final LinearLayout.LayoutParams margin = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
                margin.setMargins(0, 0, 0, 0);
                ((BPSTextView) itemView.findViewById(R.id.testo_operazione)).setLayoutParams(margin);
            }

            // Because this block already runs on the UI thread, runOnUiThread runs the
            // MassimaliLayoutUpdater immediately, before the layout params are set and before the
            // box is added.
            setTextBoxMassimali(massimale);

            final LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            marginParams.setMargins(0, 14, 0, 14);
            itemView.setLayoutParams(marginParams);

            // Checked after inflation so level2Selector points to this box's selector;
            // setupSelector(0) then selects the first account.
            if (elencoRapporti.size() > MAX_VISIBLE_BOXES) {
                level2Selector = itemView.findViewById(R.id.selector_level2);
                setupSelector(0);
            }

            llProfiloMassimali.addView(itemView);
        });
    }

    /**
     * Shows the progress dialog, then subscribes to the limits request. Only label, type and
     * creaBox are passed on to the UI tasks; idRapporto is not.
     */
    private void effettuaChiamataMassimali(final String idRapporto, final String label, final String tipologiaRapporto, final boolean creaBox) {

        showProgressDialog();

        profiloMassimaliViewModel.getMassimali(idRapporto).subscribe(new BPSSubscriber(this, true) {
            @Override
            public void onError(final Throwable e) {
                super.onError(e);
                e.printStackTrace();
                ProfiloMassimaliFragment.this.hideProgressDialog();
                // Only a ValidationException whose code matches APP_002 (ignoring case) runs the
                // refresh task; other errors end after the base handling and the stack trace.
                if (e instanceof ValidationException) {
                    final String errorCode = ((ValidationException) e).code;
                    if (errorCode != null && errorCode.equalsIgnoreCase(ErrorCode.APP_002.getErrorCode())) {
                        ProfiloMassimaliFragment.this.getActivity().runOnUiThread(
                                new ProfiloMassimaliRefreshTask(ProfiloMassimaliFragment.this, creaBox, label, tipologiaRapporto));
                    }
                }
            }

            @Override
            public void onNext(final Object o) {
                final ArrayList<Massimali> massimaliRapporto = (ArrayList<Massimali>) o;
                // Stored in the view model before the box task is posted to the UI thread.
                ProfiloMassimaliFragment.this.profiloMassimaliViewModel.setMassimaliProfiloResponse(massimaliRapporto);
                ProfiloMassimaliFragment.this.getActivity().runOnUiThread(
                        new ProfiloMassimaliBoxTask(ProfiloMassimaliFragment.this, creaBox, label, tipologiaRapporto));
            }
        });
    }

    /**
     * Posts a MassimaliLayoutUpdater carrying the plafond text to the UI thread; called from the
     * UI thread, it runs at once.
     */
    public final void setTextBoxMassimali(final String plafond) {

        getActivity().runOnUiThread(new MassimaliLayoutUpdater(this, plafond));
    }

    public final void gestisciRapportiProfilo(final int inizio) {

        // Reads the account at position inizio; getTipologiaRapporto() must be non-null, since its
        // code is read directly.
        String rapporto = elencoRapporti.get(inizio).getIdRapporto();
        String label = elencoRapporti.get(inizio).getLabel();
        String tipologiaRapporto = elencoRapporti.get(inizio).getTipologiaRapporto().getCode();

        effettuaChiamataMassimali(rapporto, label, tipologiaRapporto, false);
    }

    private void itemSelected(Rapporto selectedRapporto) {

        // Marks the account in the selector before requesting its limits with creaBox true.
        level2Selector.selectRapporto(selectedRapporto);

        String rapporto = selectedRapporto.getIdRapporto();
        String label = selectedRapporto.getLabel();
        String tipologiaRapporto = selectedRapporto.getTipologiaRapporto().getCode();

        effettuaChiamataMassimali(rapporto, label, tipologiaRapporto, true);
    }

    @Override
    public boolean onBackPressed() {
        back();
        // Returning true marks the back press as handled after back() has popped this fragment.
        return true;
    }

    @Override
    public String getTagText() {
        return null;
    }
}
