/*
 * Holds one location record as read from JSON, with every value kept as a String. It covers each
 * weekday's morning and afternoon opening and closing times, service flags, dates with their
 * _Search counterparts, coordinates, address and contact data, and identifiers. It can be
 * Java-serialized or parcelled: the Parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and CREATOR hands unparcelling to that constructor. Nothing converts
 * or validates the strings, so callers parse numbers, times and flags themselves. The class has no
 * setters.
 */
package it.bps.scrigno.entities.ricercafiliali.strutturajson;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Parcel constructor is the only constructor. When Gson builds a Main from JSON it finds no
 * no-argument constructor, so it allocates the object without running any constructor, and fields
 * whose keys are missing stay null.
 */
public class Main implements Serializable, Parcelable {

    @SerializedName(value = "domenica_pom_fine")
    private String domenicaPomFine;

    @SerializedName(value = "domenica_pom_inizio")
    private String domenicaPomInizio;

    @SerializedName(value = "domenica_mat_fine")
    private String domenicaMatFine;

    @SerializedName(value = "domenica_mat_inizio")
    private String domenicaMatInizio;

    @SerializedName(value = "sabato_pom_fine")
    private String sabatoPomFine;

    @SerializedName(value = "sabato_pom_inizio")
    private String sabatoPomInizio;

    @SerializedName(value = "sabato_mat_fine")
    private String sabatoMatFine;

    @SerializedName(value = "sabato_mat_inizio")
    private String sabatoMatInizio;

    @SerializedName(value = "venerdi_pom_fine")
    private String venerdiPomFine;

    @SerializedName(value = "venerdi_pom_inizio")
    private String venerdiPomInizio;

    @SerializedName(value = "venerdi_mat_fine")
    private String venerdiMatFine;

    @SerializedName(value = "venerdi_mat_inizio")
    private String venerdiMatInizio;

    @SerializedName(value = "giovedi_pom_fine")
    private String giovediPomFine;

    @SerializedName(value = "giovedi_pom_inizio")
    private String giovediPomInizio;

    @SerializedName(value = "giovedi_mat_fine")
    private String giovediMatFine;

    @SerializedName(value = "giovedi_mat_inizio")
    private String giovediMatInizio;

    @SerializedName(value = "mercoledi_pom_fine")
    private String mercolediPomFine;

    @SerializedName(value = "mercoledi_pom_inizio")
    private String mercolediPomInizio;

    @SerializedName(value = "mercoledi_mat_fine")
    private String mercolediMatFine;

    @SerializedName(value = "mercoledi_mat_inizio")
    private String mercolediMatInizio;

    @SerializedName(value = "martedi_pom_fine")
    private String martediPomFine;

    @SerializedName(value = "martedi_pom_inizio")
    private String martediPomInizio;

    @SerializedName(value = "martedi_mat_fine")
    private String martediMatFine;

    @SerializedName(value = "martedi_mat_inizio")
    private String martediMatInizio;

    @SerializedName(value = "lunedi_pom_fine")
    private String lunediPomFine;

    @SerializedName(value = "lunedi_pom_inizio")
    private String lunediPomInizio;

    @SerializedName(value = "lunedi_mat_fine")
    private String lunediMatFine;

    @SerializedName(value = "lunedi_mat_inizio")
    private String lunediMatInizio;

    /**
     * Gson's string handling turns a JSON boolean or number into its text, so a JSON true arrives
     * here as "true".
     */
    @SerializedName(value = "is_aperta_sabato")
    private String isApertaSabato;

    private String idpadre;

    @SerializedName(value = "mmgg_patrono")
    private String mmggPatrono;

    @SerializedName(value = "swift_bic")
    private String swiftBic;

    private String bancomat;
    private String abi;

    /**
     * Each date comes as a pair, the plain key and the same key with a _Search suffix, stored side
     * by side with no relation enforced between them.
     */
    @SerializedName(value = "data_chiusura_Search")
    private String dataChiusuraSearch;

    @SerializedName(value = "data_chiusura")
    private String dataChiusura;

    @SerializedName(value = "data_apertura_Search")
    private String dataAperturaSearch;

    @SerializedName(value = "data_apertura")
    private String dataApertura;

    /**
     * No method in this class reads isVisible; it is only stored, parcelled and returned by
     * getIsVisible.
     */
    @SerializedName(value = "is_visible")
    private String isVisible;

    @SerializedName(value = "id_tipo")
    private String idTipo;

    @SerializedName(value = "descrizione_tipo")
    private String descrizioneTipo;

    private String descrizione;

    @SerializedName(value = "lettore_codice_a_barre")
    private String lettoreCodiceABarre;

    private String ipovedenti;

    @SerializedName(value = "tipo_atm")
    private String tipoAtm;

    @SerializedName(value = "cassa_continua")
    private String cassaContinua;

    @SerializedName(value = "valute_erogate")
    private String valuteErogate;

    @SerializedName(value = "versamento_banconote")
    private String versamentoBanconote;

    @SerializedName(value = "versamento_assegni")
    private String versamentoAssegni;

    @SerializedName(value = "desc_tp_accesso")
    private String descTpAccesso;

    private String coordinateesatte;
    private String zoom;

    @SerializedName(value = "img_disponibile")
    private String imgDisponibile;
    private String rot;
    /**
     * lng and lat stay text and are exposed as getLongitudine and getLatitudine. A caller wanting
     * a number, for example Double.parseDouble("45.46"), must parse them itself and gets an
     * exception on empty or non-numeric text.
     */
    private String lng;
    private String lat;
    private String valutaestera;

    @SerializedName(value = "data_ultima_modifica_Search")
    private String dataUltimaModificaSearch;

    @SerializedName(value = "data_ultima_modifica")
    private String dataUltimaModifica;

    @SerializedName(value = "data_dis_Search")
    private String dataDisSearch;

    @SerializedName(value = "data_dis")
    private String dataDis;

    @SerializedName(value = "data_att_Search")
    private String dataAttSearch;

    @SerializedName(value = "data_att")
    private String dataAtt;

    /**
     * Contact and address values are kept exactly as the JSON supplies them, with no trimming or
     * formatting.
     */
    private String fax;
    private String telefono;
    private String cab;
    private String cap;
    private String provincia;
    private String citta;
    private String indirizzo;
    private String ubicazione;
    private String idfiliale;
    private String idatm;

    /**
     * A Parcel holds no field names, only consecutive values, so each readString takes whatever
     * string comes next. readString gives null for a string written as null, so keys absent from
     * the JSON stay null across the round trip.
     */
    public Main(Parcel in){

        // Reads start with Sunday's afternoon end and run back through the weekdays to Monday's
        // morning start, mirroring the field declarations.
        this.domenicaPomFine = in.readString();
        this.domenicaPomInizio = in.readString();
        this.domenicaMatFine = in.readString();
        this.domenicaMatInizio = in.readString();
        this.sabatoPomFine = in.readString();
        this.sabatoPomInizio = in.readString();
        this.sabatoMatFine = in.readString();
        this.sabatoMatInizio = in.readString();
        this.venerdiPomFine = in.readString();
        this.venerdiPomInizio = in.readString();
        this.venerdiMatFine = in.readString();
        this.venerdiMatInizio = in.readString();
        this.giovediPomFine = in.readString();
        this.giovediPomInizio = in.readString();
        this.giovediMatFine = in.readString();
        this.giovediMatInizio = in.readString();
        this.mercolediPomFine = in.readString();
        this.mercolediPomInizio = in.readString();
        this.mercolediMatFine = in.readString();
        this.mercolediMatInizio = in.readString();
        this.martediPomFine = in.readString();
        this.martediPomInizio = in.readString();
        this.martediMatFine = in.readString();
        this.martediMatInizio = in.readString();
        this.lunediPomFine = in.readString();
        this.lunediPomInizio = in.readString();
        this.lunediMatFine = in.readString();
        this.lunediMatInizio = in.readString();
        // Removing this read alone would shift every later field by one: idpadre would receive the
        // isApertaSabato text, mmggPatrono the idpadre text, and so on down to idatm.
        this.isApertaSabato = in.readString();
        this.idpadre = in.readString();
        this.mmggPatrono = in.readString();
        this.swiftBic = in.readString();
        this.bancomat = in.readString();
        this.abi = in.readString();
        this.dataChiusuraSearch = in.readString();
        this.dataChiusura = in.readString();
        this.dataAperturaSearch = in.readString();
        this.dataApertura = in.readString();
        this.isVisible = in.readString();
        this.idTipo = in.readString();
        this.descrizioneTipo = in.readString();
        this.descrizione = in.readString();
        this.lettoreCodiceABarre = in.readString();
        this.ipovedenti = in.readString();
        this.tipoAtm = in.readString();
        this.cassaContinua = in.readString();
        this.valuteErogate = in.readString();
        this.versamentoBanconote = in.readString();
        this.versamentoAssegni = in.readString();
        this.descTpAccesso = in.readString();
        this.coordinateesatte = in.readString();
        this.zoom = in.readString();
        this.imgDisponibile = in.readString();
        this.rot = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.valutaestera = in.readString();
        this.dataUltimaModificaSearch = in.readString();
        this.dataUltimaModifica = in.readString();
        this.dataDisSearch = in.readString();
        this.dataDis = in.readString();
        this.dataAttSearch = in.readString();
        this.dataAtt = in.readString();
        this.fax = in.readString();
        this.telefono = in.readString();
        this.cab = in.readString();
        this.cap = in.readString();
        this.provincia = in.readString();
        this.citta = in.readString();
        this.indirizzo = in.readString();
        this.ubicazione = in.readString();
        this.idfiliale = in.readString();
        // idatm is the last value read, and writeToParcel must also end with it, so that whatever
        // follows this Main in the same Parcel starts at the right position.
        this.idatm = in.readString();
    }

    /**
     * Android looks this field up by name to rebuild a Main from a Parcel, so it must stay public
     * static final and be called CREATOR.
     */
    public static final Parcelable.Creator<Main> CREATOR = new Parcelable.Creator<Main>(){

        @Override
        public Main createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the values in order. newArray
            // below only allocates an empty array of the requested size.
            return new Main(source);
        }

        @Override
        public Main[] newArray(int size) {
            return new Main[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor; every value is a plain string.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    /**
     * Getters return the stored strings unchanged, including null when the JSON lacked the key.
     * They are laid out alphabetically, so a getter's position says nothing about where its field
     * sits in the Parcel sequence.
     */
    public String getAbi(){
        return abi;
    }

    public String getBancomat(){
        return bancomat;
    }

    public String getCab(){
        return cab;
    }

    public String getCap(){
        return cap;
    }

    public String getCassaContinua(){
        return cassaContinua;
    }

    public String getCitta(){
        return citta;
    }
    public String getCoordinateesatte(){
        return coordinateesatte;
    }

    public String getDataAperturaSearch(){
        return dataAperturaSearch;
    }

    public String getDataAtt(){
        return dataAtt;
    }

    public String getDataAttSearch(){
        return dataAttSearch;
    }

    public String getDataChiusura(){
        return dataChiusura;
    }

    public String getDataChiusuraSearch(){
        return dataChiusuraSearch;
    }

    public String getDataDis(){
        return dataDis;
    }

    public String getDataDisSearch(){
        return dataDisSearch;
    }

    public String getDataUltimaModifica(){
        return dataUltimaModifica;
    }

    public String getDataUltimaModificaSearch(){
        return dataUltimaModificaSearch;
    }

    /**
     * Several getter names differ from their fields: getDescTpAccess reads descTpAccesso,
     * getLettoreCodiciABarre reads lettoreCodiceABarre, getLatitudine and getLongitudine read lat
     * and lng, and getValutaEstera reads valutaestera.
     */
    public String getDescTpAccess(){
        return descTpAccesso;
    }

    public String getDescrizione(){
        return descrizione;
    }

    public String getDescrizioneTipo(){
        return descrizioneTipo;
    }

    public String getDomenicaMatFine(){
        return domenicaMatFine;
    }

    public String getDomenicaMatInizio(){
        return domenicaMatInizio;
    }

    public String getDomenicaPomFine(){
        return domenicaPomFine;
    }

    public String getDomenicaPomInizio(){
        return domenicaPomInizio;
    }

    public String getFax(){
        return fax;
    }

    public String getGiovediMatFine(){
        return giovediMatFine;
    }

    public String getGiovediMatInizio(){
        return giovediMatInizio;
    }

    public String getGiovediPomFine(){
        return giovediPomFine;
    }

    public String getGiovediPomInizio(){
        return giovediPomInizio;
    }

    public String getIdTipo(){
        return idTipo;
    }

    public String getIdfiliale(){
        return idfiliale;
    }

    public String getIdpadre(){
        return idpadre;
    }

    public String getImgDisponibile(){
        return imgDisponibile;
    }

    public String getIndirizzo(){
        return indirizzo;
    }

    public String getIpovedenti(){
        return ipovedenti;
    }

    public String getIsApertaSabato(){
        return isApertaSabato;
    }

    public String getIsVisible(){
        return isVisible;
    }

    public String getLatitudine(){
        return lat;
    }

    public String getLettoreCodiciABarre(){
        return lettoreCodiceABarre;
    }

    public String getLongitudine(){
        return lng;
    }

    public String getLunediMatFine(){
        return lunediMatFine;
    }

    public String getLunediMatInizio(){
        return lunediMatInizio;
    }

    public String getLunediPomFine(){
        return lunediPomFine;
    }

    public String getLunediPomInizio(){
        return lunediPomInizio;
    }

    public String getMartediMatFine(){
        return martediMatFine;
    }

    public String getMartediMatInizio(){
        return martediMatInizio;
    }

    public String getMartediPomFine(){
        return martediPomFine;
    }

    public String getMartediPomInizio(){
        return martediPomInizio;
    }

    public String getMercolediMatFine(){
        return mercolediMatFine;
    }

    public String getMercolediMatInizio(){
        return mercolediMatInizio;
    }

    public String getMercolediPomFine(){
        return mercolediPomFine;
    }

    public String getMercolediPomInizio(){
        return mercolediPomInizio;
    }

    public String getMmggPatrono(){
        return mmggPatrono;
    }

    public String getProvincia(){
        return provincia;
    }

    public String getRot(){
        return rot;
    }

    public String getSabatoMatFine(){
        return sabatoMatFine;
    }

    public String getSabatoMatInizio(){
        return sabatoMatInizio;
    }

    public String getSabatoPomFine(){
        return sabatoPomFine;
    }

    public String getSabatoPomInizio(){
        return sabatoPomInizio;
    }

    public String getSwiftBic(){
        return swiftBic;
    }

    public String getTelefono(){
        return telefono;
    }

    public String getTipoAtm(){
        return tipoAtm;
    }

    public String getUbicazione(){
        return ubicazione;
    }

    public String getValutaEstera(){
        return valutaestera;
    }

    public String getValuteErogate(){
        return valuteErogate;
    }

    public String getVenerdiMatFine(){
        return venerdiMatFine;
    }

    public String getVenerdiMatInizio(){
        return venerdiMatInizio;
    }

    public String getVenerdiPomFine(){
        return venerdiPomFine;
    }

    public String getVenerdiPomInizio(){
        return venerdiPomInizio;
    }

    public String getVersamentoAssegni(){
        return versamentoAssegni;
    }

    public String getVersamentoBanconote(){
        return versamentoBanconote;
    }

    public String getZoom(){
        return zoom;
    }

    /**
     * Writes every field as a string in the same sequence the Parcel constructor reads it. A field
     * added to the class must be written and read at matching positions in both methods, or
     * unparcelled objects will hold values in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.domenicaPomFine);
        dest.writeString(this.domenicaPomInizio);
        dest.writeString(this.domenicaMatFine);
        dest.writeString(this.domenicaMatInizio);
        dest.writeString(this.sabatoPomFine);
        dest.writeString(this.sabatoPomInizio);
        dest.writeString(this.sabatoMatFine);
        dest.writeString(this.sabatoMatInizio);
        dest.writeString(this.venerdiPomFine);
        dest.writeString(this.venerdiPomInizio);
        dest.writeString(this.venerdiMatFine);
        dest.writeString(this.venerdiMatInizio);
        dest.writeString(this.giovediPomFine);
        dest.writeString(this.giovediPomInizio);
        dest.writeString(this.giovediMatFine);
        dest.writeString(this.giovediMatInizio);
        dest.writeString(this.mercolediPomFine);
        dest.writeString(this.mercolediPomInizio);
        dest.writeString(this.mercolediMatFine);
        dest.writeString(this.mercolediMatInizio);
        dest.writeString(this.martediPomFine);
        dest.writeString(this.martediPomInizio);
        dest.writeString(this.martediMatFine);
        dest.writeString(this.martediMatInizio);
        dest.writeString(this.lunediPomFine);
        dest.writeString(this.lunediPomInizio);
        dest.writeString(this.lunediMatFine);
        dest.writeString(this.lunediMatInizio);
        // isApertaSabato is the first field after the schedule block; the remaining writes follow
        // the field declarations down to idatm.
        dest.writeString(this.isApertaSabato);
        dest.writeString(this.idpadre);
        dest.writeString(this.mmggPatrono);
        dest.writeString(this.swiftBic);
        dest.writeString(this.bancomat);
        dest.writeString(this.abi);
        dest.writeString(this.dataChiusuraSearch);
        dest.writeString(this.dataChiusura);
        dest.writeString(this.dataAperturaSearch);
        dest.writeString(this.dataApertura);
        dest.writeString(this.isVisible);
        dest.writeString(this.idTipo);
        dest.writeString(this.descrizioneTipo);
        dest.writeString(this.descrizione);
        dest.writeString(this.lettoreCodiceABarre);
        dest.writeString(this.ipovedenti);
        dest.writeString(this.tipoAtm);
        dest.writeString(this.cassaContinua);
        dest.writeString(this.valuteErogate);
        dest.writeString(this.versamentoBanconote);
        dest.writeString(this.versamentoAssegni);
        dest.writeString(this.descTpAccesso);
        dest.writeString(this.coordinateesatte);
        dest.writeString(this.zoom);
        dest.writeString(this.imgDisponibile);
        dest.writeString(this.rot);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.valutaestera);
        dest.writeString(this.dataUltimaModificaSearch);
        dest.writeString(this.dataUltimaModifica);
        dest.writeString(this.dataDisSearch);
        dest.writeString(this.dataDis);
        dest.writeString(this.dataAttSearch);
        dest.writeString(this.dataAtt);
        dest.writeString(this.fax);
        dest.writeString(this.telefono);
        dest.writeString(this.cab);
        dest.writeString(this.cap);
        dest.writeString(this.provincia);
        dest.writeString(this.citta);
        dest.writeString(this.indirizzo);
        dest.writeString(this.ubicazione);
        dest.writeString(this.idfiliale);
        dest.writeString(this.idatm);
    }
}
