package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The type Sezioni.
 */
public class Sezioni implements Serializable {
    @Expose
    @SerializedName("accise")
    private boolean accise;

    @Expose
    @SerializedName("altriEnti")
    private boolean altriEnti;

    @Expose
    @SerializedName("erario")
    private boolean erario;

    @Expose
    @SerializedName("erarioAltro")
    private boolean erarioAltro;

    @Expose
    @SerializedName("imu")
    private boolean imu;

    @Expose
    @SerializedName("inps")
    private boolean inps;

    @Expose
    @SerializedName("regioni")
    private boolean regioni;

    /**
     * Is accise boolean.
     *
     * @return the boolean
     */
    public boolean isAccise() {
        return accise;
    }

    /**
     * Is altri enti boolean.
     *
     * @return the boolean
     */
    public boolean isAltriEnti() {
        return altriEnti;
    }

    /**
     * Is erario boolean.
     *
     * @return the boolean
     */
    public boolean isErario() {
        return erario;
    }

    /**
     * Is erario altro boolean.
     *
     * @return the boolean
     */
    public boolean isErarioAltro() {
        return erarioAltro;
    }

    /**
     * Is imu boolean.
     *
     * @return the boolean
     */
    public boolean isImu() {
        return imu;
    }

    /**
     * Is inps boolean.
     *
     * @return the boolean
     */
    public boolean isInps() {
        return inps;
    }

    /**
     * Is regioni boolean.
     *
     * @return the boolean
     */
    public boolean isRegioni() {
        return regioni;
    }

    /**
     * Sets accise.
     *
     * @param accise the accise
     */
    public void setAccise(boolean accise) {
        this.accise = accise;
    }

    /**
     * Sets altri enti.
     *
     * @param altriEnti the altri enti
     */
    public void setAltriEnti(boolean altriEnti) {
        this.altriEnti = altriEnti;
    }

    /**
     * Sets erario.
     *
     * @param erario the erario
     */
    public void setErario(boolean erario) {
        this.erario = erario;
    }

    /**
     * Sets erario altro.
     *
     * @param erarioAltro the erario altro
     */
    public void setErarioAltro(boolean erarioAltro) {
        this.erarioAltro = erarioAltro;
    }

    /**
     * Sets imu.
     *
     * @param imu the imu
     */
    public void setImu(boolean imu) {
        this.imu = imu;
    }

    /**
     * Sets inps.
     *
     * @param inps the inps
     */
    public void setInps(boolean inps) {
        this.inps = inps;
    }

    /**
     * Sets regioni.
     *
     * @param regioni the regioni
     */
    public void setRegioni(boolean regioni) {
        this.regioni = regioni;
    }
}
