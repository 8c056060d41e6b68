package it.bps.scrigno.features.zalratec;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.Date;

import app.zalratec.support.DismissClickListener;
import app.zalratec.support.PrintCardConfirmListener;
import it.bps.scrigno.entities.IndirizzoFiliale;
import it.bps.scrigno.entities.enumeration.TipoCartaZalraTec;
import it.bps.scrigno.entities.enumeration.TipoInvioZalraTec;
import it.bps.scrigno.features.landing.LandingPageActivity;
import it.bps.scrigno.helpers.features.BaseDialogFragment;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.profilo.BaseRecapiti;
import it.bps.scrigno.services.profilo.RecapitiIdentitel;
import it.popso.SCRIGNOapp.R;

/**
 * Outcome of a PIN reprint request: opened by ZalraTecFragment once the request has been signed,
 * or by the card protection screen when verificaStato finds a request already made. When the
 * server says a new request may be made, a button asks for confirmation and opens the request
 * screen again for the same card.
 */
public class ZalraTecConfermaFragment extends BaseDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    private static final String KEY_CARD_NUMBER = "it.bps.scrigno.features.zalratec.conferma.KEY_CARD_NUMBER";
    private static final String KEY_CARD_TYPE = "it.bps.scrigno.features.zalratec.conferma.KEY_CARD_TYPE";
    private static final String KEY_CARTA_CHIARA = "it.bps.scrigno.features.zalratec.conferma.KEY_CARTA_CHIARA";
    private static final String KEY_CODICE_PIN = "it.bps.scrigno.features.zalratec.conferma.KEY_CODICE_PIN";
    private static final String KEY_DATA = "it.bps.scrigno.features.zalratec.conferma.KEY_DATA";
    private static final String KEY_INDIRIZZO = "it.bps.scrigno.features.zalratec.conferma.KEY_INDIRIZZO";
    private static final String KEY_RECAPITO = "it.bps.scrigno.features.zalratec.conferma.KEY_RECAPITO";
    private static final String KEY_RICHIEDIBILE = "it.bps.scrigno.features.zalratec.conferma.KEY_RICHIEDIBILE";
    private static final String KEY_TIPO_INVIO = "it.bps.scrigno.features.zalratec.conferma.KEY_TIPO_INVIO";
    private static final String KEY_ESITO = "it.bps.scrigno.features.zalratec.conferma.KEY_ESITO";
    private static final String KEY_ID_TRANSAZIONE = "it.bps.scrigno.features.zalratec.conferma.KEY_ID_TRANSAZIONE";

    public LandingPageActivity landingPageActivity;

    public ZalraTecConfermaViewModel mZalraTecConfermaVievModel;

    public ZalraTecConfermaFragment() {
        // Required empty public constructor
    }

    /**
     * After a new request: the code chosen for the SMS, the expected date, the delivery data and
     * whether the signed request went through (with the transaction id when it did not).
     */
    public static ZalraTecConfermaFragment newIstance(String codicePin, Date data, IndirizzoFiliale indirizzoFiliale,
                                                      BaseRecapiti recapito, TipoInvioZalraTec tipoInvio,
                                                      boolean esitoPositivo, String idTransazione) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CODICE_PIN, codicePin);
        bundle.putSerializable(KEY_DATA, data);
        bundle.putSerializable(KEY_INDIRIZZO, indirizzoFiliale);
        bundle.putSerializable(KEY_RECAPITO, recapito);
        bundle.putSerializable(KEY_TIPO_INVIO, tipoInvio);
        bundle.putBoolean(KEY_ESITO, esitoPositivo);
        bundle.putString(KEY_ID_TRANSAZIONE, idTransazione);
        ZalraTecConfermaFragment fragment = new ZalraTecConfermaFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A request found by verificaStato for the given card; richiedibile tells whether a new one
     * may be made.
     */
    public static ZalraTecConfermaFragment newIstance(String cardNumber, TipoCartaZalraTec cardType, boolean cartaChiara,
                                                      String codicePin, Date data, IndirizzoFiliale indirizzoFiliale,
                                                      RecapitiIdentitel recapito, boolean richiedibile,
                                                      TipoInvioZalraTec tipoInvio) {
        ZalraTecConfermaFragment fragment = newIstance(codicePin, data, indirizzoFiliale, recapito, tipoInvio, true, "");
        Bundle bundle = fragment.getArguments();
        bundle.putString(KEY_CARD_NUMBER, cardNumber);
        bundle.putSerializable(KEY_CARD_TYPE, cardType);
        bundle.putBoolean(KEY_CARTA_CHIARA, cartaChiara);
        bundle.putBoolean(KEY_RICHIEDIBILE, richiedibile);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        mZalraTecConfermaVievModel = new ZalraTecConfermaViewModel();
        mZalraTecConfermaVievModel.setCardNumber(args.getString(KEY_CARD_NUMBER, ""));
        mZalraTecConfermaVievModel.setCardType((TipoCartaZalraTec) args.getSerializable(KEY_CARD_TYPE));
        mZalraTecConfermaVievModel.setCartaChiara(args.getBoolean(KEY_CARTA_CHIARA));
        mZalraTecConfermaVievModel.setCodicePin(args.getString(KEY_CODICE_PIN, ""));
        mZalraTecConfermaVievModel.setDataRicezione((Date) args.getSerializable(KEY_DATA));
        mZalraTecConfermaVievModel.setIndirizzoFiliale((IndirizzoFiliale) args.getSerializable(KEY_INDIRIZZO));
        mZalraTecConfermaVievModel.setRecapito((BaseRecapiti) args.getSerializable(KEY_RECAPITO));
        mZalraTecConfermaVievModel.setTipoInvio((TipoInvioZalraTec) args.getSerializable(KEY_TIPO_INVIO));
        mZalraTecConfermaVievModel.setRichiedibile(args.getBoolean(KEY_RICHIEDIBILE));
        mZalraTecConfermaVievModel.setEsitoPositivo(args.getBoolean(KEY_ESITO, true));
        mZalraTecConfermaVievModel.setIdTransazione(args.getString(KEY_ID_TRANSAZIONE, ""));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ristampa_pin_conferma, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ZalraTecConfermaViewModel vm = mZalraTecConfermaVievModel;
        TextView esito = view.findViewById(R.id.lbl_esito_ristampa);
        esito.setText(vm.isEsitoPositivo() ? R.string.ristampa_pin_conferma_ok : R.string.ristampa_pin_conferma_ko);

        TextView codice = view.findViewById(R.id.pin_scelta_lbl);
        View codiceContainer = view.findViewById(R.id.container_codice_pin);
        boolean sms = vm.getTipoInvio() == TipoInvioZalraTec.SMS;
        codiceContainer.setVisibility(sms && vm.isEsitoPositivo() && !Utils.isNullOrEmpty(vm.getCodicePin()) ? View.VISIBLE : View.GONE);
        codice.setText(vm.getCodicePin());

        TextView recapito = view.findViewById(R.id.lbl_recapito_ristampa);
        recapito.setText(descriviRecapito(vm));

        TextView data = view.findViewById(R.id.lbl_data_ricezione);
        if (vm.getDataRicezione() != null) {
            data.setText(getString(R.string.ristampa_pin_data_ricezione, Utils.formatDate(vm.getDataRicezione())));
        } else {
            data.setVisibility(View.GONE);
        }

        View nuovaRichiesta = view.findViewById(R.id.nuova_richiesta_button);
        nuovaRichiesta.setVisibility(vm.isRichiedibile() ? View.VISIBLE : View.GONE);
        nuovaRichiesta.setOnClickListener(v -> new AlertDialog.Builder(requireContext())
                .setMessage(R.string.ristampa_pin_nuova_richiesta_conferma)
                .setPositiveButton(R.string.ok, new PrintCardConfirmListener(this))
                .setNegativeButton(R.string.annulla, DismissClickListener.INSTANCE)
                .create().show());
        view.findViewById(R.id.ind_back).setOnClickListener(v -> onBackPressed());
    }

    private String descriviRecapito(ZalraTecConfermaViewModel vm) {
        TipoInvioZalraTec tipo = vm.getTipoInvio();
        if (tipo == TipoInvioZalraTec.FILIALE && vm.getIndirizzoFiliale() != null) {
            IndirizzoFiliale f = vm.getIndirizzoFiliale();
            return getString(R.string.ristampa_pin_invio_filiale) + "\n" + f.getIntestazione() + "\n" + f.getFiliale()
                    + "\n" + f.getIndirizzo() + "\n" + f.getLocalita();
        } else if (tipo == TipoInvioZalraTec.SMS) {
            String numero = vm.getRecapito() != null && vm.getRecapito().getDettaglioRecapito() != null
                    ? vm.getRecapito().getDettaglioRecapito() : "";
            return getString(R.string.ristampa_pin_invio_sms) + " " + numero;
        } else if (tipo == TipoInvioZalraTec.INDIRIZZO) {
            return getString(R.string.ristampa_pin_invio_posta);
        }
        return "";
    }

    @Override
    public void willShow(boolean willShow) {
    }

    @Override
    public String getTagText() {
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean onBackPressed() {
        landingPageActivity.popBackStack();
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof LandingPageActivity)) {
            throw new IllegalArgumentException();
        }
        this.landingPageActivity = (LandingPageActivity) context;
    }
}
