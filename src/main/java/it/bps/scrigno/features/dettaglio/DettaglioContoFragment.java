/*
 * Shows one account's detail as alternating key/value rows and lets the user share the account
 * holder and IBAN as plain text. onCreate builds the app component and sets the view model by
 * hand. onCreateView copies a Risultato and an id from the arguments into that view model, then
 * draws one row per list entry. The share button and the share dialog's positive click both build
 * the text into mLastShareContent, then check the write-storage permission. The text is shared at
 * once if the permission is held, otherwise only after onRequestPermissionsResult reports a grant.
 */
package it.bps.scrigno.features.dettaglio;

import androidx.fragment.app.FragmentTransaction;
import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.entities.Risultato;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.dependency.ViewModelModule_DettaglioContoViewModelFactory;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.ui.BPSTextView;
import it.bps.scrigno.helpers.ui.DettaglioContoItemRow;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import app.features.dispositiva.CondividiDialogFragment;
import app.di.DaggerAppComponent;
import app.di.ManagerModule;
import app.di.ViewModelModule;

import javax.inject.Inject;


public class DettaglioContoFragment extends BaseDialogFragment implements CondividiDialogFragment.CondividiDialogListener {

    @Inject
    public DettaglioContoViewModel dettaglioContoViewModel;

    @BindView(R.id.container_kv_det_conto)
    public ViewGroup containerKeyValue;

    @BindView(R.id.nome_conto)
    public BPSTextView nomeConto;

    @BindView(R.id.dettaglio_back_button)
    public ImageView riepilogoBackButton;

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * recognise this fragment's storage request.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1002;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Keeps the text built before the permission prompt so the asynchronous result callback can
     * share exactly that text. Each new share attempt overwrites it.
     */
    private String mLastShareContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is set through the injector's static method with a value built from this
        // component. That way the field is already filled when onCreateView reads it.
        DaggerAppComponent.Builder builder = DaggerAppComponent.builder();
        builder.viewModelModule = new ViewModelModule(this);
        builder.managerModule = new ManagerModule();
        DaggerAppComponent component = builder.build();
        DettaglioContoFragment_MembersInjector.injectDettaglioContoViewModel(this,
                ViewModelModule_DettaglioContoViewModelFactory.dettaglioContoViewModel(component.viewModelModule, component.contoManagerProvider.get()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dettaglio_conto, container, false);
        ButterKnife.bind(this, v);
        // Requires arguments carrying a Risultato under this key. It must be stored first because
        // the next line reads its list through the view model.
        dettaglioContoViewModel.setRisultato((Risultato) getArguments().get("dati_dettaglio_conto"));
        dettaglioContoViewModel.setListaValori(dettaglioContoViewModel.getRisultato().getLista());
        dettaglioContoViewModel.setIdRapporto(getArguments().getString("dati_dettaglio_conto_ISC"));

        // initView iterates the list set just above, so it must run after these setters.
        initView();

        return v;
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content is built here without a note, before permission is checked. The permission
        // callback therefore shares this exact text.
        view.findViewById(R.id.condividi_button).setOnClickListener(v -> {
            mLastShareContent = createCondividiContent();
            verifyStoragePermissions();
        });
    }

    /**
     * Metodo per mostrare la dialog di condivisione
     */
    public void showCondividiDialog() {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        // An earlier dialog with the same tag is removed in the same transaction, so repeated
        // calls replace it instead of stacking dialogs. addToBackStack lets Back undo the
        // transaction.
        Fragment prev = getFragmentManager().findFragmentByTag(CondividiDialogFragment.class.getSimpleName());
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);
        // Create and show the dialog.
        CondividiDialogFragment newFragment = new CondividiDialogFragment();
        // Ties the dialog to this fragment, which implements CondividiDialogListener and receives
        // its positive and negative clicks.
        newFragment.setTargetFragment(this, 0);
        newFragment.show(ft, CondividiDialogFragment.class.getSimpleName());
    }


    @Override
    public void onCondividiDetailDialogPositiveClick(CondividiDialogFragment dialog, String note) {
        // The dialog is dismissed first. The note, if any, then becomes the opening line of the
        // shared text before the same permission path runs.
        dialog.dismiss();
        mLastShareContent = createCondividiContent(note);
        verifyStoragePermissions();
    }

    @Override
    public void onCondividiDetailDialogNegativeClick(CondividiDialogFragment dialog) {
        dialog.dismiss();
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE but requests both entries of PERMISSIONS_STORAGE. If the
     * permission is already granted it shares immediately and never reaches
     * onRequestPermissionsResult.
     */
    public void verifyStoragePermissions() {
        // Check if we have write permission
        int writePermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            requestPermissions(
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        } else {
            Utils.shareText(getActivity(), mLastShareContent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_EXTERNAL_STORAGE: {
                // grantResults follows the order of PERMISSIONS_STORAGE, so index 0 belongs to its
                // first entry. An empty array, as delivered when the request is interrupted, falls
                // to the error toast.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Utils.shareText(getActivity(), mLastShareContent);
                } else {
                    Toast.makeText(getActivity(), R.string.share_error, Toast.LENGTH_SHORT).show(); // user refused to give us permission
                }
            }
            return;
        }
    }

    private String createCondividiContent() {
        return createCondividiContent(null);
    }

    /**
     * Each label is looked up in the view model's list, and a missing label yields an empty
     * string. Only holder and IBAN fill the template's two format arguments. Example: note
     * "Affitto" gives "Affitto\n" followed by the formatted template. A null or empty note adds
     * nothing.
     */
    private String createCondividiContent(String note) {
        String notesTxt = Utils.isNotEmpty(note) ? note + "\n" : "";

        StringBuilder messageContent = new StringBuilder(notesTxt);
        String templateCondividi = getResources().getString(R.string.template_condividi_conto_corrente);

        String intestatario = RiepilogoKeyValues.extractByLabel("INTESTATARIO", dettaglioContoViewModel.getListaValori()) != null ? RiepilogoKeyValues.extractByLabel("INTESTATARIO", dettaglioContoViewModel.getListaValori()).getValore() : "";
        String iban = RiepilogoKeyValues.extractByLabel("IBAN", dettaglioContoViewModel.getListaValori()) != null ? RiepilogoKeyValues.extractByLabel("IBAN", dettaglioContoViewModel.getListaValori()).getValore() : "";
        String filiale = RiepilogoKeyValues.extractByLabel("FILIALE", dettaglioContoViewModel.getListaValori()) != null ? RiepilogoKeyValues.extractByLabel("FILIALE", dettaglioContoViewModel.getListaValori()).getValore() : "";
        String bic = RiepilogoKeyValues.extractByLabel("BIC/SWIFT", dettaglioContoViewModel.getListaValori()) != null ? RiepilogoKeyValues.extractByLabel("BIC/SWIFT", dettaglioContoViewModel.getListaValori()).getValore() : "";

        messageContent.append(String.format(templateCondividi, intestatario, iban));

        // replaceAll treats "\n" as a pattern matching each newline, so every line break,
        // including the one after the note, becomes the system line separator.
        return messageContent.toString().replaceAll("\n", System.getProperty("line.separator"));
    }


    private void initView() {
        for (int i = 0; i < dettaglioContoViewModel.getListaValori().size(); i++) {
            // i % 2 == 1 is true only for odd indexes: rows 0, 2, 4 get false and rows 1, 3 get
            // true, giving the alternating look.
            DettaglioContoItemRow customRowView = new DettaglioContoItemRow(getActivity(), dettaglioContoViewModel.getListaValori().get(i), i % 2 == 1);
            containerKeyValue.addView(customRowView);
        }
    }

    /**
     * The bundle must hold a Risultato under "dati_dettaglio_conto" and a String under
     * "dati_dettaglio_conto_ISC", both read in onCreateView.
     */
    public static DettaglioContoFragment newInstance(Bundle params) {
        DettaglioContoFragment fragment = new DettaglioContoFragment();
        fragment.setArguments(params);
        return fragment;
    }

    @OnClick(R.id.dettaglio_back_button)
    public void back() {
        // Pops the back stack, then casts the host to LandingPageActivity to hide its detail
        // container. Any other host activity throws ClassCastException here.
        getActivity().getSupportFragmentManager().popBackStack();
        ((LandingPageActivity) getActivity()).hideDettagliContainer();
    }

    @Override
    public String getTagText() { return null; }

    @Override
    public void willShow(boolean show) {

    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled, after back() has popped the stack.
        back();
        return true;
    }

}
