/*
 * Models one contact as Gson reads it from JSON, split into a modifiable and a non-modifiable
 * details container, each holding lists that the is…Valid methods test before callers read them.
 * The static helpers work on whole contacts: deepCopy clones through a JSON round trip, merge
 * starts from that copy to append another contact's lists and fill blank text fields, and
 * fromFindContactByNameResponse picks a contact out of a search result. markContactAsOld and
 * setDetailsOperationType walk the four modifiable lists (beneficiari, carte, telefoni, targhe)
 * and stamp each item. State that is not mapped from JSON, the isOld flag and an optional error,
 * travels alongside the mapped fields.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.helpers.utils.Utils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class DettaglioContattoResponse extends BaseContatto implements Serializable
{

    /**
     * Kept fixed so instances written with Java serialization still read back after compatible
     * field changes.
     */
    private static final long serialVersionUID = -6479814460849504305L;


    /**
     * Deep copy tramite serializzazione e deserializzazione Gson
     */
    public static DettaglioContattoResponse deepCopy(DettaglioContattoResponse input)
    {
        // A plain new Gson() does not filter on @Expose, so every non-static, non-transient field,
        // including un-annotated ones such as isOld, goes through toJson and back into freshly
        // built objects. A null input serializes to "null" and comes back as null.
        Gson mGson = new Gson();
        return mGson.fromJson(mGson.toJson(input), DettaglioContattoResponse.class);
    }

    public static DettaglioContattoResponse fromFindContactByNameResponse(FindContactByNameResponse res)
    {
        // Returns the first element of listaContatti itself, not a copy, when Utils.c0 accepts the
        // list, otherwise null; res must not be null because its getter is called before any
        // check.
        if (Utils.c0(res.getListaContatti())) {
            return res.getListaContatti().get(0);
        }
        else
            return null;
    }

    /**
     * Questa funzione di merge appende le liste di incoming a una copia di base
     * e completa i campi singoli vuoti (es. naturaGiuridica).
     */
    public static DettaglioContattoResponse merge(DettaglioContattoResponse base, DettaglioContattoResponse incoming)
    {
        // Non-quiet form: incoming's lists are appended as well as blank text fields filled.
        return merge(base, incoming, false);
    }

    public static DettaglioContattoResponse merge(DettaglioContattoResponse base, DettaglioContattoResponse incoming, boolean quiet)
    {
        // Every change below lands on this copy, so base itself is left as it was and the caller
        // can keep using it after the merge.
        DettaglioContattoResponse result = DettaglioContattoResponse.deepCopy(base);
        // With quiet set this whole block is skipped and the result keeps only base's lists; the
        // field step after it still runs.
        if (!quiet) {


            // No container on incoming means nothing to append; a missing container on the copy is
            // created empty first so the addAll calls below have a target.
            if (incoming.isDettagliModificabiliValid()) {
                if (!result.isDettagliModificabiliValid())
                    result.setDettagliModificabili(new DettagliModificabili());

                if (Utils.c0(incoming.getDettagliModificabili().getCarte())) {
                    // Each list follows the same pattern: a null list on the copy becomes a new
                    // ArrayList before appending, and incoming's entries go after base's with no
                    // duplicate check, so an entry present in both contacts ends up in the result
                    // twice.
                    if (result.getDettagliModificabili().getCarte() == null) {
                        result.getDettagliModificabili().setCarte(new ArrayList<>());
                    }
                    result.getDettagliModificabili().getCarte().addAll(incoming.getDettagliModificabili().getCarte());
                }

                if (Utils.c0(incoming.getDettagliModificabili().getTelefoni())) {
                    if (result.getDettagliModificabili().getTelefoni() == null) {
                        result.getDettagliModificabili().setTelefoni(new ArrayList<>());
                    }
                    result.getDettagliModificabili().getTelefoni().addAll(incoming.getDettagliModificabili().getTelefoni());
                }

                if (Utils.c0(incoming.getDettagliModificabili().getBeneficiari())) {
                    if (result.getDettagliModificabili().getBeneficiari() == null) {
                        result.getDettagliModificabili().setBeneficiari(new ArrayList<>());
                    }
                    result.getDettagliModificabili().getBeneficiari().addAll(incoming.getDettagliModificabili().getBeneficiari());
                }

                if (Utils.c0(incoming.getDettagliModificabili().getTarghe())) {
                    if (result.getDettagliModificabili().getTarghe() == null) {
                        result.getDettagliModificabili().setTarghe(new ArrayList<>());
                    }
                    result.getDettagliModificabili().getTarghe().addAll(incoming.getDettagliModificabili().getTarghe());
                }
            }

            // Same append pattern for the seven non-modifiable lists, driven by the non-modifiable
            // container.
            if (incoming.isDettagliNonModificabilivalid()) {
                if (!result.isDettagliNonModificabilivalid())
                    result.setDettagliNonModificabili(new DettagliNonModificabili());

                if (Utils.c0(incoming.getDettagliNonModificabili().getContribuenti())) {
                    if (result.getDettagliNonModificabili().getContribuenti() == null) {
                        result.getDettagliNonModificabili().setContribuenti(new ArrayList<>());
                    }
                    result.getDettagliNonModificabili().getContribuenti().addAll(incoming.getDettagliNonModificabili().getContribuenti());
                }

                if (Utils.c0(incoming.getDettagliNonModificabili().getDebitori())) {
                    if (result.getDettagliNonModificabili().getDebitori() == null) {
                        result.getDettagliNonModificabili().setDebitori(new ArrayList<>());
                    }
                    result.getDettagliNonModificabili().getDebitori().addAll(incoming.getDettagliNonModificabili().getDebitori());
                }

                if (Utils.c0(incoming.getDettagliNonModificabili().getOrdinanti())) {
                    if (result.getDettagliNonModificabili().getOrdinanti() == null) {
                        result.getDettagliNonModificabili().setOrdinanti(new ArrayList<>());
                    }
                    result.getDettagliNonModificabili().getOrdinanti().addAll(incoming.getDettagliNonModificabili().getOrdinanti());
                }

                if (Utils.c0(incoming.getDettagliNonModificabili().getPayTv())) {
                    if (result.getDettagliNonModificabili().getPayTv() == null) {
                        result.getDettagliNonModificabili().setPayTv(new ArrayList<>());
                    }
                    result.getDettagliNonModificabili().getPayTv().addAll(incoming.getDettagliNonModificabili().getPayTv());
                }

                if (Utils.c0(incoming.getDettagliNonModificabili().getRibaDebitori())) {
                    if (result.getDettagliNonModificabili().getRibaDebitori() == null) {
                        result.getDettagliNonModificabili().setRibaDebitori(new ArrayList<>());
                    }
                    result.getDettagliNonModificabili().getRibaDebitori().addAll(incoming.getDettagliNonModificabili().getRibaDebitori());
                }

                if (Utils.c0(incoming.getDettagliNonModificabili().getRibaOrdinanti())) {
                    if (result.getDettagliNonModificabili().getRibaOrdinanti() == null) {
                        result.getDettagliNonModificabili().setRibaOrdinanti(new ArrayList<>());
                    }
                    result.getDettagliNonModificabili().getRibaOrdinanti().addAll(incoming.getDettagliNonModificabili().getRibaOrdinanti());
                }

                if (Utils.c0(incoming.getDettagliNonModificabili().getBeneficiariExtraSepa())) {
                    if (result.getDettagliNonModificabili().getBeneficiariExtraSepa() == null) {
                        result.getDettagliNonModificabili().setBeneficiariExtraSepa(new ArrayList<>());
                    }
                    result.getDettagliNonModificabili().getBeneficiariExtraSepa().addAll(incoming.getDettagliNonModificabili().getBeneficiariExtraSepa());
                }

            }
        }

        // Blank-fill rule for the six text fields below: base's value stays unless it is null or
        // empty, in which case incoming's value is taken even when that is null or empty too.
        // Example: base email "" and incoming email null gives null. incoming must not be null,
        // even in quiet mode.
        if (result.getEmail() == null || result.getEmail().isEmpty())
            result.setEmail(incoming.getEmail());
        // The two ids always come from incoming, overwriting base's: base idContatto 5 and
        // incoming 9 gives 9. importoLimiteOperativo and trusted are never touched here, so the
        // result keeps base's values for them.
        result.setIdContatto(incoming.getIdContatto());
        result.setIdRubricaAppartenenza(incoming.getIdRubricaAppartenenza());
        if (result.getIdentificativoFiscale() == null || result.getIdentificativoFiscale().isEmpty())
            result.setIdentificativoFiscale(incoming.getIdentificativoFiscale());
        if (result.getNaturaGiuridica() == null || result.getNaturaGiuridica().isEmpty())
            result.setNaturaGiuridica(incoming.getNaturaGiuridica());

        if (result.getNome() == null || result.getNome().isEmpty())
            result.setNome(incoming.getNome());
        if (result.getCognome() == null || result.getCognome().isEmpty())
            result.setCognome(incoming.getCognome());
        if (result.getRagioneSociale() == null || result.getRagioneSociale().isEmpty())
            result.setRagioneSociale(incoming.getRagioneSociale());

        return result;

    }

    @Expose
    @SerializedName("dettagliModificabili")
    private DettagliModificabili dettagliModificabili;

    @Expose
    @SerializedName("dettagliNonModificabili")
    private DettagliNonModificabili dettagliNonModificabili;

    /**
     * Primitive long, so a key missing from the JSON leaves 0 rather than null.
     */
    @Expose
    @SerializedName("idContatto")
    private long idContatto;

    @Expose
    @SerializedName("idRubricaAppartenenza")
    private long idRubricaAppartenenza;

    /**
     * Reference type, so it stays null when the JSON lacks the key.
     */
    @Expose
    @SerializedName("importoLimiteOperativo")
    private BigDecimal importoLimiteOperativo;

    @Expose
    @SerializedName("trusted")
    private boolean trusted;

    // Booleano di controllo
    private boolean isOld;

    /**
     * No Gson annotations; isError reports true exactly when this is non-null.
     */
    private Throwable error;

    /**
     * Constructors
     */
    public DettaglioContattoResponse()
    {
    }

    public static long getSerialVersionUID()
    {
        return serialVersionUID;
    }

    /**
     * Marks the contact, its modifiable container and every item in the four modifiable lists as
     * old; the non-modifiable lists are left as they are. With a null modifiable container only
     * the contact's own flag changes.
     */
    private static void markContactAsOld(DettaglioContattoResponse dcres)
    {
        dcres.setOld(true);
        if (dcres.isDettagliModificabiliValid()) {
            dcres.getDettagliModificabili().setOld(true);
            if (Utils.c0(dcres.getDettagliModificabili().getBeneficiari())) {
                for (Beneficiario it : dcres.getDettagliModificabili().getBeneficiari())
                    it.setOld(true);
            }

            if (Utils.c0(dcres.getDettagliModificabili().getCarte())) {
                for (Carta it : dcres.getDettagliModificabili().getCarte())
                    it.setOld(true);
            }

            if (Utils.c0(dcres.getDettagliModificabili().getTelefoni())) {
                for (Telefono it : dcres.getDettagliModificabili().getTelefoni())
                    it.setOld(true);
            }

            if (Utils.c0(dcres.getDettagliModificabili().getTarghe())) {
                for (Targa it : dcres.getDettagliModificabili().getTarghe())
                    it.setOld(true);
            }
        }
    }

    /**
     * Writes operationType onto every item of the four modifiable lists and also sets the
     * modifiable container's old flag; the contact's own flag and the non-modifiable lists are
     * untouched. A null operationType is written as is.
     */
    public static void setDetailsOperationType(DettaglioContattoResponse dcres, String operationType)
    {
        if (dcres.isDettagliModificabiliValid()) {
            dcres.getDettagliModificabili().setOld(true);
            if (Utils.c0(dcres.getDettagliModificabili().getBeneficiari())) {
                for (Beneficiario it : dcres.getDettagliModificabili().getBeneficiari())
                    it.setTipoOperazione(operationType);
            }

            if (Utils.c0(dcres.getDettagliModificabili().getCarte())) {
                for (Carta it : dcres.getDettagliModificabili().getCarte())
                    it.setTipoOperazione(operationType);
            }

            if (Utils.c0(dcres.getDettagliModificabili().getTelefoni())) {
                for (Telefono it : dcres.getDettagliModificabili().getTelefoni())
                    it.setTipoOperazione(operationType);
            }

            if (Utils.c0(dcres.getDettagliModificabili().getTarghe())) {
                for (Targa it : dcres.getDettagliModificabili().getTarghe())
                    it.setTipoOperazione(operationType);
            }
        }
    }


    /**
     * Setters and Getters
     */
    public DettagliModificabili getDettagliModificabili()
    {
        return dettagliModificabili;
    }

    public void setDettagliModificabili(DettagliModificabili dettagliModificabili)
    {
        this.dettagliModificabili = dettagliModificabili;
    }

    public DettagliNonModificabili getDettagliNonModificabili()
    {
        return dettagliNonModificabili;
    }

    public void setDettagliNonModificabili(DettagliNonModificabili dettagliNonModificabili)
    {
        this.dettagliNonModificabili = dettagliNonModificabili;
    }

    public Throwable getError()
    {
        return error;
    }

    public void setError(Throwable mError)
    {
        this.error = mError;
    }

    public long getIdContatto()
    {
        return idContatto;
    }

    public void setIdContatto(long idContatto)
    {
        this.idContatto = idContatto;
    }

    public long getIdRubricaAppartenenza()
    {
        return idRubricaAppartenenza;
    }

    public void setIdRubricaAppartenenza(long idRubricaAppartenenza)
    {
        this.idRubricaAppartenenza = idRubricaAppartenenza;
    }

    public BigDecimal getImportoLimiteOperativo()
    {
        return importoLimiteOperativo;
    }

    public void setImportoLimiteOperativo(BigDecimal importoLimiteOperativo)
    {
        this.importoLimiteOperativo = importoLimiteOperativo;
    }

    /**
     * Each list check is true only when its container is non-null and Utils.c0 accepts the list;
     * the && short-circuit keeps a null container from reaching the list getter.
     */
    public boolean isBeneficiariExtraSepaValid()
    {
        return isDettagliNonModificabilivalid() && Utils.c0(getDettagliNonModificabili().getBeneficiariExtraSepa());
    }

    public boolean isContribuentiValid()
    {
        return isDettagliNonModificabilivalid() && Utils.c0(getDettagliNonModificabili().getContribuenti());
    }

    public boolean isDebitoriValid()
    {
        return isDettagliNonModificabilivalid() && Utils.c0(getDettagliNonModificabili().getDebitori());
    }

    /**
     * Container checks test only for null, not content; merge uses them to decide whether to
     * create an empty container before appending.
     */
    public boolean isDettagliModificabiliValid()
    {
        return getDettagliModificabili() != null;
    }

    public boolean isDettagliNonModificabilivalid()
    {
        return getDettagliNonModificabili() != null;
    }

    public boolean isError()
    {
        return error != null;
    }

    public boolean isListaBeneficiariValid()
    {
        return isDettagliModificabiliValid() && Utils.c0(getDettagliModificabili().getBeneficiari());
    }

    public boolean isListaCarteValid()
    {
        return isDettagliModificabiliValid() && Utils.c0(getDettagliModificabili().getCarte());
    }

    public boolean isListaTargheValid()
    {
        return isDettagliModificabiliValid() && Utils.c0(getDettagliModificabili().getTarghe());
    }

    public boolean isListaTelefoniValid()
    {
        return isDettagliModificabiliValid() && Utils.c0(getDettagliModificabili().getTelefoni());
    }

    public boolean isOld()
    {
        return (isOld);
    }

    public void setOld(boolean old)
    {
        isOld = old;
    }

    public boolean isOrdinantiValid()
    {
        return isDettagliNonModificabilivalid() && Utils.c0(getDettagliNonModificabili().getOrdinanti());
    }

    public boolean isPayTvValid()
    {
        return isDettagliNonModificabilivalid() && Utils.c0(getDettagliNonModificabili().getPayTv());
    }

    public boolean isRibaDebitoriValid()
    {
        return isDettagliNonModificabilivalid() && Utils.c0(getDettagliNonModificabili().getRibaDebitori());
    }

    public boolean isRibaOrdinantiValid()
    {
        return isDettagliNonModificabilivalid() && Utils.c0(getDettagliNonModificabili().getRibaOrdinanti());
    }

    public boolean isTrusted()
    {
        return trusted;
    }

    public void setTrusted(boolean trusted)
    {
        this.trusted = trusted;
    }

    /**
     * Util
     */
    @Override
    public String toString()
    {
        // Reflection output covers the instance's non-static fields, showing nested objects
        // through their own toString.
        return ToStringBuilder.reflectionToString(this);
    }

}
