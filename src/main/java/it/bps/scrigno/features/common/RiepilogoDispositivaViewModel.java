/*
 * Holds the state behind a summary screen: the rows shown as key-value pairs, the disposition's id
 * and type, the authentication response and the confirmation OTP. The fragment fills it through
 * setters, edits the row list and asks it to build a ConfermaBlocco or to register the operation
 * with OperazioniVelociManager. Step flags are not kept here but are read and written on the
 * static UserSession.instance, so they are shared with every other user of that instance.
 */
package it.bps.scrigno.features.common;

import androidx.lifecycle.MutableLiveData;

import app.core.beneficiario.detail.ValidationException;
import app.data.UserSession;

import it.bps.scrigno.entities.ConfermaBlocco;
import it.bps.scrigno.entities.ConfermaBloccoCanale;
import it.bps.scrigno.entities.RiepilogoKeyValues;
import it.bps.scrigno.helpers.tools.SingleEvent;
import it.bps.scrigno.services.dispositive.TipoAutenticazioneResponse;
import it.bps.scrigno.services.zenlerel.OperazioniVelociManager;
import it.bps.scrigno.services.solsavan.RiepilogoRicaricaCarta;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;

public class RiepilogoDispositivaViewModel {
    public UserSession dataManager;
    private String idDisposizione;
    public List<RiepilogoKeyValues> listaValori;
    private OperazioniVelociManager operazioniVelociManager;
    private String otpConfermaOperazione;
    private RiepilogoRicaricaCarta riepilogoRicaricaCarta;
    private String tipoDisposizione;
    public String uriVasco;
    /**
     * Created eagerly, so getOtpBroadcastLiveData never returns null, although its value stays
     * null until the first code is set.
     */
    private MutableLiveData<SingleEvent<String>> otpBroadcastLiveData = new MutableLiveData<>();
    public Object verificaRequest = null;
    public TipoAutenticazioneResponse tipoAutenticazioneResponse = null;

    /**
     * Returns the content of the latest OTP event through peekContent, or null if no code has been
     * set yet.
     */
    public String getCodiceConferma() {
        SingleEvent<String> value = this.otpBroadcastLiveData.getValue();
        if (value != null) {
            return value.peekContent();
        }
        return null;
    }

    @Inject
    public RiepilogoDispositivaViewModel(UserSession userSession, OperazioniVelociManager operazioniVelociManager) {
        this.dataManager = userSession;
        this.operazioniVelociManager = operazioniVelociManager;
    }

    /**
     * Inserts the rows before index i and shifts later rows along, and an i equal to the current
     * size appends them. setListaValori must first supply a modifiable list, and an i outside
     * 0..size throws IndexOutOfBoundsException.
     */
    public void addListItemsAtPosition(List<RiepilogoKeyValues> list, int i) {
        getListaValori().addAll(i, list);
    }

    /**
     * Both the id and the type must be set beforehand. If either is null, a ValidationException is
     * thrown straight away and no Observable is returned.
     */
    public Observable<Boolean> addToOperazioniVeloci() {
        String str = this.idDisposizione;
        if (str != null) {
            String str2 = this.tipoDisposizione;
            if (str2 != null) {
                return this.operazioniVelociManager.addOperazione(str, str2);
            }
        }
        throw new ValidationException("");
    }

    public ConfermaBlocco generaConferma() {
        // Needs setTipoAutenticazioneResponse to have been called, or this throws
        // NullPointerException. The flag is true when the auth mode code equals VASCO ignoring
        // case, for example vasco, and the channel carries the OTP stored with
        // setOtpConfermaOperazione.
        return new ConfermaBlocco(getTipoAutenticazioneResponse().getModAuth().getCode().equalsIgnoreCase("VASCO"), new ConfermaBloccoCanale(getOtpConfermaOperazione()));
    }

    public ConfermaBlocco generaConfermaPostIdentitel() {
        // Uses the same flag as generaConferma, but the channel takes the code last delivered
        // through the OTP LiveData, which is null if none has arrived.
        return new ConfermaBlocco(getTipoAutenticazioneResponse().getModAuth().getCode().equalsIgnoreCase("VASCO"), new ConfermaBloccoCanale(getCodiceConferma()));
    }

    public String getIdDisposizione() {
        return this.idDisposizione;
    }

    public List<RiepilogoKeyValues> getListaValori() {
        return this.listaValori;
    }

    public String getOperazioneType() {
        return this.tipoDisposizione;
    }

    public MutableLiveData<SingleEvent<String>> getOtpBroadcastLiveData() {
        return this.otpBroadcastLiveData;
    }

    public String getOtpConfermaOperazione() {
        return this.otpConfermaOperazione;
    }

    public RiepilogoRicaricaCarta getRiepilogoRicaricaCarta() {
        return this.riepilogoRicaricaCarta;
    }

    public TipoAutenticazioneResponse getTipoAutenticazioneResponse() {
        return this.tipoAutenticazioneResponse;
    }

    public String getUriVasco() {
        return this.uriVasco;
    }

    public Object getVerificaRequest() {
        return this.verificaRequest;
    }

    public boolean fromThirdStep() {
        // This only checks that a session was injected; the flag itself comes from the static
        // instance.
        Objects.requireNonNull(this.dataManager);
        return UserSession.instance.isConfirmed;
    }

    public boolean isRiepilogoStep() {
        Objects.requireNonNull(this.dataManager);
        return UserSession.instance.isRefreshing;
    }

    public void onOtpBroadcastReceived(String str) {
        setCodiceConferma(str);
    }

    /**
     * Scans from the start and removes only the first row whose label equals str. For example,
     * with labels A, B, B and str B, it removes index 1, returns 1 and leaves the second B. A null
     * str throws NullPointerException when the list is not empty.
     */
    public int removeListItemByLabel(String str) {
        int i = -1;
        int i2 = 0;
        while (true) {
            if (i2 < getListaValori().size()) {
                if (str.equals(getListaValori().get(i2).getLabel())) {
                    i = i2;
                    break;
                }
                i2++;
            } else {
                break;
            }
        }
        // -1 means no item carries the label; nothing is removed then
        if (i != -1) {
            getListaValori().remove(i);
        }
        return i;
    }

    public void setCodiceConferma(String str) {
        // MutableLiveData.setValue must run on the main thread, and it notifies active observers
        // synchronously.
        this.otpBroadcastLiveData.setValue(new SingleEvent<>(str));
    }

    public void setFromThirdStep(boolean z) {
        Objects.requireNonNull(this.dataManager);
        UserSession.instance.isConfirmed = z;
    }

    public void setIdDisposizione(String str) {
        this.idDisposizione = str;
    }

    public void setListaValori(List<RiepilogoKeyValues> list) {
        this.listaValori = list;
    }

    public void setOperazioneType(String str) {
        this.tipoDisposizione = str;
    }

    public void setOtpConfermaOperazione(String str) {
        this.otpConfermaOperazione = str;
    }

    public void setRiepilogoRicaricaCarta(RiepilogoRicaricaCarta riepilogoRicaricaCarta) {
        this.riepilogoRicaricaCarta = riepilogoRicaricaCarta;
    }

    public void settaDispositivaEffettuata() {
        Objects.requireNonNull(this.dataManager);
        // This only sets the submitted flag; nothing in this class resets it to false.
        UserSession.instance.isSubmitted = true;
    }

    public void setRiepilogoStep(boolean z) {
        Objects.requireNonNull(this.dataManager);
        UserSession.instance.isRefreshing = z;
    }

    public void setTipoAutenticazioneResponse(TipoAutenticazioneResponse tipoAutenticazioneResponse) {
        this.tipoAutenticazioneResponse = tipoAutenticazioneResponse;
    }

    public void setUriVasco(String str) {
        this.uriVasco = str;
    }

    public void setVerificaRequest(Object obj) {
        this.verificaRequest = obj;
    }
}
