/*
 * Drives a card-protection screen. It loads the user's blockable cards and turns each one into a
 * pager image. On request it loads per-card detail, a title string resource and a ZalraTec status
 * check, and hands every result to the CardsDetailView. fetchData must succeed first, because it
 * fills the session's cardWrappers and mData, which every position-based method indexes; a
 * position therefore matches the index in the image list sent to the view. Detail responses are
 * cached by position in mCache until destroy clears it. handleType must run for a position before
 * verificaStatoZalraTec, because the check sends the code of the type it stored.
 */
package it.bps.scrigno.features.profilo;

import it.bps.scrigno.entities.Carta;
import it.bps.scrigno.entities.CartaDebito;
import it.bps.scrigno.entities.CartaPrepagata;
import it.bps.scrigno.entities.TypedCarta;
import it.bps.scrigno.entities.carte.TipologiaCartaConto;
import it.bps.scrigno.entities.carte.TipologiaCartaPrepagata;
import it.bps.scrigno.entities.enumeration.TipoCartaZalraTec;
import it.bps.scrigno.helpers.features.BPSSubscriber;
import it.bps.scrigno.helpers.utils.Utils;
import it.bps.scrigno.services.carte.CartaManager;
import it.bps.scrigno.services.carte.DettaglioCartaDebitoResponse;
import it.bps.scrigno.services.carte.DettaglioCartaPrepagataResponse;
import it.bps.scrigno.services.carte.DettaglioCartaResponse;
import it.bps.scrigno.services.carte.TipoCartaDebito;
import it.bps.scrigno.services.profilo.RecapitiIdentitel;
import it.bps.scrigno.services.zalratec.ZalraTecManager;
import it.bps.scrigno.services.zalratec.VerificaStatoResponse;
import it.bps.scrigno.services.utente.UtenteAPIService;
import it.bps.scrigno.services.utente.UtenteManager;
import it.popso.SCRIGNOapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.data.UserSession;
import app.profile.callbacks.CardsDetailView;

/**
 * State is kept in this instance's fields between view calls, while the loaded card list is also
 * written into the shared UserSession.
 */
public class ProtezioneCarteViewModel {

    /**
     * Card list that every position indexes; null until the first successful fetchData, after
     * which it is the same list object stored in mDataManager.cardWrappers.
     */
    private List<UtenteAPIService.CartaWrapper> mData;
    private final UtenteManager mUtenteManager;
    private final CartaManager mCartaManager;
    private final ZalraTecManager mZalraTecManager;
    private final UserSession mDataManager;
    private final CardsDetailView mView;
    /**
     * Detail responses keyed by pager position. A value is a DettaglioCartaResponse,
     * DettaglioCartaDebitoResponse or DettaglioCartaPrepagataResponse depending on the card at
     * that position, and each loader casts to its own type, so a position must keep the same card
     * kind while its entry exists. Only successful responses are stored, so a failed load is
     * retried on the next request.
     */
    private Map<Integer, Object> mCache = new HashMap<>();
    /**
     * Kind chosen by handleType; null until handleType has run on a Carta, CartaDebito or
     * CartaPrepagata.
     */
    private TipoCartaZalraTec type;
    /**
     * True only after getCardDetail selected a prepaid card of either Chiara Visa tipology.
     */
    private boolean isCartaChiara = false;

    public ProtezioneCarteViewModel(
            UserSession dataManager,
            UtenteManager utenteManager,
            CartaManager cartaManager,
            ZalraTecManager zalraTecManager,
            CardsDetailView view
    ) {
        this.mView = view;
        this.mUtenteManager = utenteManager;
        this.mCartaManager = cartaManager;
        this.mDataManager = dataManager;
        this.mZalraTecManager = zalraTecManager;
    }

    /**
     * Reads back the list that fetchData has just stored in the session, so mData and
     * mDataManager.cardWrappers refer to the same list.
     */
    private List<UtenteAPIService.CartaWrapper> getCachedActiveCardData() {
        return mDataManager.cardWrappers;
    }

    /**
     * Maps a card to its drawable by comparing getCardTypeDescription against account-card
     * descriptions, then prepaid descriptions, then debit-card codes; the first equal string wins.
     * For example, a description equal to the code of TipoCartaDebito.CARTA_DEBITO_VISA_DEBIT
     * fails every earlier test and returns bps_visa_debit. ATENEO, CARTA_CHIARA_VISA_ATENEO and
     * any unmatched value all return bps_placeholder, and CARTA_PAGOBANCOMAT_PREPAGATO and
     * CARTA_DEBITO_BANCOMAT_VERSAMENTO share bps_pb_prep.
     */
    private int extractImage(TypedCarta carta) {
        if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_CA.getDescription())) {
            return R.drawable.at_ca;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_AO.getDescription())) {
            return R.drawable.at_ao;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_BO.getDescription())) {
            return R.drawable.at_bo;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_BS.getDescription())) {
            return R.drawable.at_bs;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_IN.getDescription())) {
            return R.drawable.at_in;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_IU.getDescription())) {
            return R.drawable.at_iu;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_PO.getDescription())) {
            return R.drawable.at_po;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_PR.getDescription())) {
            return R.drawable.at_pr;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_LZ.getDescription())) {
            return R.drawable.at_lz;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_PV.getDescription())) {
            return R.drawable.at_pv;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_BI.getDescription())) {
            return R.drawable.at_bi;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_HU.getDescription())) {
            return R.drawable.at_hu;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_GE.getDescription())) {
            return R.drawable.at_ge;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AT_PI.getDescription())) {
            return R.drawable.at_pi;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.ATENEO.getDescription())) {
            return R.drawable.bps_placeholder;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.AZIENDA.getDescription())) {
            return R.drawable.bps_piuma_azienda;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.PIUMA.getDescription())) {
            return R.drawable.bpspiuma;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaConto.PROFESSIONE.getDescription())) {
            return R.drawable.bps_pro_geom;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaPrepagata.CARTA_CHIARA_VISA_ATENEO.getDescription())) {
            return R.drawable.bps_placeholder;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaPrepagata.CARTA_CHIARA_VISA_ELECTRON.getDescription())) {
            return R.drawable.carta_prepagata_chiara_visa_electron;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaPrepagata.CARTA_PAGOBANCOMAT_PREPAGATO.getDescription())) {
            return R.drawable.bps_pb_prep;
        } else if (carta.getCardTypeDescription().equals(TipologiaCartaPrepagata.CARTA_PAGOBANCOMAT_PREPAGATO_LAZIODISU.getDescription())) {
            return R.drawable.bps_lz;
        } else if (carta.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_BANCOMAT_MAESTRO.getCode())) {
            return R.drawable.bps_pb;
        } else if (carta.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_BANCOMAT_VERSAMENTO.getCode())) {
            return R.drawable.bps_pb_prep;
        } else if (carta.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_VISA_DEBIT.getCode())) {
            return R.drawable.bps_visa_debit;
        } else if (carta.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT.getCode())) {
            return R.drawable.bps_master_debit;
        } else if (carta.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT_BUSINESS.getCode())) {
            return R.drawable.bps_mastercard_debit_business;
        } else if (carta.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_SOPOP.getCode())) {
            return R.drawable.bps_mastercard_sopop;
        } else {
            return R.drawable.bps_placeholder;
        }
    }


    /**
     * Builds the images in the same order as cardWrappers, so index i of the result belongs to
     * position i as used by getCardDetail, handleType and requestCardTitleAtPosition.
     */
    private List<Integer> extractImagesFromData(List<UtenteAPIService.CartaWrapper> cardWrappers) {
        List<Integer> images = new ArrayList<>();

        for (UtenteAPIService.CartaWrapper wrapper : cardWrappers) {
            images.add(extractImage(wrapper.getCarta()));
        }
        return images;
    }

    private String getCardLabel(int position) {
        UtenteAPIService.CartaWrapper wrapper = mData.get(position);
        if (wrapper.getCarta() instanceof Carta) {
            return ((Carta) wrapper.getCarta()).getLabel();
        } else if (wrapper.getCarta() instanceof CartaDebito) {
            return ((CartaDebito) wrapper.getCarta()).getLabel();
        }
        return "";
    }

    /**
     * Resolves the title string resource with the same description and code matching as
     * extractImage, though in a different order. Prepaid types return fixed R.string ids instead
     * of an enum getter. A negative position such as -1 skips the lookup and, like any unmatched
     * description, yields the label of TipoCartaDebito.NC. A position of zero or more must be
     * below the size of mData, and mData must already be loaded.
     */
    private int getCardLabelResId(final int position) {
        if (position > -1) {
            TypedCarta item = mData.get(position).getCarta();
            if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_CA.getDescription())) {
                return TipologiaCartaConto.AT_CA.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_AO.getDescription())) {
                return TipologiaCartaConto.AT_AO.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_BO.getDescription())) {
                return TipologiaCartaConto.AT_BO.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_BS.getDescription())) {
                return TipologiaCartaConto.AT_BS.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_IN.getDescription())) {
                return TipologiaCartaConto.AT_IN.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_IU.getDescription())) {
                return TipologiaCartaConto.AT_IU.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_PO.getDescription())) {
                return TipologiaCartaConto.AT_PO.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_PR.getDescription())) {
                return TipologiaCartaConto.AT_PR.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_LZ.getDescription())) {
                return TipologiaCartaConto.AT_LZ.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_BI.getDescription())) {
                return TipologiaCartaConto.AT_BI.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_HU.getDescription())) {
                return TipologiaCartaConto.AT_HU.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_PI.getDescription())) {
                return TipologiaCartaConto.AT_PI.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_GE.getDescription())) {
                return TipologiaCartaConto.AT_GE.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AT_PV.getDescription())) {
                return TipologiaCartaConto.AT_PV.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.ATENEO.getDescription())) {
                return TipologiaCartaConto.ATENEO.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.AZIENDA.getDescription())) {
                return TipologiaCartaConto.AZIENDA.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.PIUMA.getDescription())) {
                return TipologiaCartaConto.PIUMA.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaConto.PROFESSIONE.getDescription())) {
                return TipologiaCartaConto.PROFESSIONE.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_BANCOMAT_MAESTRO.getCode())) {
                return TipoCartaDebito.CARTA_DEBITO_BANCOMAT_MAESTRO.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_BANCOMAT_VERSAMENTO.getCode())) {
                return TipoCartaDebito.CARTA_DEBITO_BANCOMAT_VERSAMENTO.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_VISA_DEBIT.getCode())) {
                return TipoCartaDebito.CARTA_DEBITO_VISA_DEBIT.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT.getCode())) {
                return TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT_BUSINESS.getCode())) {
                return TipoCartaDebito.CARTA_DEBITO_MASTERCARD_DEBIT_BUSINESS.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipoCartaDebito.CARTA_DEBITO_MASTERCARD_SOPOP.getCode())) {
                return TipoCartaDebito.CARTA_DEBITO_MASTERCARD_SOPOP.getLabelResId();
            } else if (item.getCardTypeDescription().equals(TipologiaCartaPrepagata.CARTA_CHIARA_VISA_ATENEO.getDescription())) {
                return R.string.carta_chiara_visa_ateneo;
            } else if (item.getCardTypeDescription().equals(TipologiaCartaPrepagata.CARTA_CHIARA_VISA_ELECTRON.getDescription())) {
                return R.string.carta_chiara_visa_electron;
            } else if (item.getCardTypeDescription().equals(TipologiaCartaPrepagata.CARTA_PAGOBANCOMAT_PREPAGATO.getDescription())) {
                return R.string.carta_pagobancomat_prepagato;
            } else if (item.getCardTypeDescription().equals(TipologiaCartaPrepagata.CARTA_PAGOBANCOMAT_PREPAGATO_LAZIODISU.getDescription())) {
                return R.string.carta_pagobancomat_prepagato_laziodisu;
            }
        }
        return TipoCartaDebito.NC.getLabelResId();
    }

    /**
     * Serves detail for an account card. On a cache hit, the stored response goes to the view at
     * once. Otherwise the request runs, and its response is cached under position before
     * updateCartaData is called. On failure, BPSSubscriber's error handling runs first, then the
     * view receives null and nothing is cached.
     */
    private void getDettaglioCarta(final int position, Carta cartaNoDetail) {
        if (!mCache.containsKey(position)) {
            mCartaManager.getDettaglioCarta(cartaNoDetail).subscribe(new BPSSubscriber(mView, true, true) {
                @Override
                public void onNext(Object o) {
                    mCache.put(position, o);
                    mView.updateCartaData((DettaglioCartaResponse) o);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.updateCartaData(null);
                }

            });
        } else {
            mView.updateCartaData((DettaglioCartaResponse) mCache.get(position));
        }
    }

    /**
     * Same caching pattern as getDettaglioCarta, for debit cards. The request passes true as its
     * second argument, and results go to updateCartaDebitoData.
     */
    private void getDettaglioCartaDebito(final int position, CartaDebito cartaNoDetail) {
        if (!mCache.containsKey(position)) {
            mCartaManager.getDettaglioCartaDebito(cartaNoDetail, true).subscribe(new BPSSubscriber(mView, true, true) {
                @Override
                public void onNext(Object o) {
                    mCache.put(position, o);
                    mView.updateCartaDebitoData((DettaglioCartaDebitoResponse) o);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.updateCartaDebitoData(null);
                }
            });
        } else {
            mView.updateCartaDebitoData((DettaglioCartaDebitoResponse) mCache.get(position));
        }
    }

    /**
     * Prepaid variant. On success and on a cache hit, the view also receives the summary card
     * cartaNoDetail, while on error both arguments are null.
     */
    private void getDettaglioCartaPrepagata(final int position, final CartaPrepagata cartaNoDetail) {
        if (!mCache.containsKey(position)) {
            mCartaManager.getDettaglioCartaPrepagata(cartaNoDetail).subscribe(new BPSSubscriber(mView, true, true) {
                @Override
                public void onNext(Object o) {
                    mCache.put(position, o);
                    mView.updateCartaPrepagata((DettaglioCartaPrepagataResponse) o, cartaNoDetail);
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mView.updateCartaPrepagata(null, null);
                }
            });
        } else {
            mView.updateCartaPrepagata((DettaglioCartaPrepagataResponse) mCache.get(position), cartaNoDetail);
        }
    }

    /**
     * Empties the detail cache so that later getCardDetail calls load again; mData, type and
     * isCartaChiara keep their values.
     */
    public void destroy() {
        mCache.clear();
    }

    /**
     * Loads the blockable cards, stores them in the shared session and sends one image per card to
     * the view. Until onNext runs, mData stays null, so the position-based methods either do
     * nothing or, for requestCardTitleAtPosition with a non-negative position, cannot index it.
     */
    public void fetchData() {
        mUtenteManager.getCarteBloccabili().subscribe(new BPSSubscriber(mView, true, true) {
            @Override
            public void onNext(Object o) {
                // Unchecked cast, because the observable emits the list as a plain Object.
                mDataManager.cardWrappers = (List<UtenteAPIService.CartaWrapper>) o;
                mData = getCachedActiveCardData();
                mView.onPagerImagesAvailable(extractImagesFromData(mData));
            }
        });
    }

    public void getCardDetail(int position) {
        // Runs only when Utils.c0 accepts mData. A wrapper holding any other card class is
        // ignored, and isCartaChiara then keeps its previous value.
        if(Utils.c0(mData)) {
            UtenteAPIService.CartaWrapper wrapper = mData.get(position);
            if (wrapper.getCarta() instanceof Carta) {
                isCartaChiara = false;
                getDettaglioCarta(position, (Carta) wrapper.getCarta());
            } else if (wrapper.getCarta() instanceof CartaDebito) {
                isCartaChiara = false;
                getDettaglioCartaDebito(position, (CartaDebito) wrapper.getCarta());
            } else if (wrapper.getCarta() instanceof CartaPrepagata) {
                getDettaglioCartaPrepagata(position, (CartaPrepagata) wrapper.getCarta());
                // Chiara is decided from the prepaid tipology rather than the description:
                // CARTA_CHIARA_VISA_ATENEO or CARTA_CHIARA_VISA_ELECTRON sets true, and every
                // other prepaid tipology sets false.
                isCartaChiara = ((CartaPrepagata) wrapper.getCarta()).getTipologiaCartaPrepagata().equals(TipologiaCartaPrepagata.CARTA_CHIARA_VISA_ATENEO)
                        || ((CartaPrepagata) wrapper.getCarta()).getTipologiaCartaPrepagata().equals(TipologiaCartaPrepagata.CARTA_CHIARA_VISA_ELECTRON);
            }
        }
    }

    public TipoCartaZalraTec getType() {
        return type;
    }

    /**
     * Stores the ZalraTec card kind for the position, which getType and verificaStatoZalraTec read
     * later. It runs only when Utils.c0 accepts mData, and a card of none of the three classes
     * leaves the previous type in place.
     */
    public void handleType(int position) {
        if(Utils.c0(mData)) {
            UtenteAPIService.CartaWrapper wrapper = mData.get(position);
            if (wrapper.getCarta() instanceof Carta) {
                type = TipoCartaZalraTec.CARTA_CONTO;
            } else if (wrapper.getCarta() instanceof CartaDebito) {
                type = TipoCartaZalraTec.BANCOMAT;
            } else if (wrapper.getCarta() instanceof CartaPrepagata) {
                type = TipoCartaZalraTec.CARTA_PREPAGATA;
            }
        }
    }

    public boolean isCartaChiara() {
        return isCartaChiara;
    }

    /**
     * Sends the view a string resource id, never a plain text label.
     */
    public void requestCardTitleAtPosition(int position) {
        mView.updateCardTitle(getCardLabelResId(position));
    }

    /**
     * Checks ZalraTec status for the entered code, only when Utils.a0 accepts it, and sends the
     * code of the stored type with it. type must already have been set by handleType for the
     * current card, or the call cannot read its code.
     */
    public void verificaStatoZalraTec(String entryCodiceZalraTec) {
        if (Utils.a0(entryCodiceZalraTec)) {
            mZalraTecManager.verificaStato(entryCodiceZalraTec,type.getCode()).subscribe(new BPSSubscriber(mView, true, true) {
                @Override
                public void onNext(Object o) {
                    VerificaStatoResponse resp = (VerificaStatoResponse) o;
                    // There are three outcomes. Requestable with no request date opens the request
                    // flow with the branch address. Any request date opens the confirmation with
                    // the PIN data and phone number, whatever isRichiedibile returns. Not
                    // requestable and no date leaves the screen unchanged.
                    if (resp.isRichiedibile() && resp.getDataRichiesta() == null) {
                        //if Richiedibile(true) + Data Richiesta null
                        mView.openZalraTec(resp.getIndirizzoFiliale());
                    } else if (resp.getDataRichiesta() != null) {
                        //if Data Richiesta valorizzata
                        RecapitiIdentitel recapitiIdentitel = new RecapitiIdentitel();
                        // The phone number is wrapped in a RecapitiIdentitel because
                        // openZalraTecConferma takes a contact object rather than a plain string.
                        recapitiIdentitel.setDettaglioRecapito(resp.getNumeroTelefono());
                        mView.openZalraTecConferma(resp.getCodicePin(),resp.getDataRicezionePin(),resp.getIndirizzoFiliale(),recapitiIdentitel,resp.isRichiedibile(),resp.getTipoRichiesta());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are handled only by BPSSubscriber. Unlike the detail loaders, this
                    // path sends the view no extra callback.
                    super.onError(e);
                }
            });
        }
    }
}
