/*
 * Models three on/off switches (contactless, eCommerce, gambling), a nested ImportoMaxEcommerce
 * and a tipoEcommerce string. Gson binds each one to the JSON key in its annotation.
 * GetLimitiOperativiResponse inherits these fields, and VerificaLimitiOperativiRequest nests an
 * instance.
 */
package it.bps.scrigno.entities.limitioperativi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LimitiOperativi
{
    /**
     * The three switches are primitive booleans, so a key missing from the JSON reads as false.
     */
    @Expose
    @SerializedName("contactless")
    private boolean contactless;

    /**
     * The JSON key keeps the lowercase e, while the accessors are named isECommerce/setECommerce.
     * Gson goes by the field and annotation, not the accessor names.
     */
    @Expose
    @SerializedName("eCommerce")
    private boolean eCommerce;

    @Expose
    @SerializedName("gambling")
    private boolean gambling;

    /**
     * Null when the JSON leaves it out, so check it before reading divisa or importo.
     */
    @Expose
    @SerializedName("importoMaxEcommerce")
    private ImportoMaxEcommerce importoMaxEcommerce;

    @Expose
    @SerializedName("tipoEcommerce")
    private String tipoEcommerce;

    // public methods **************************************************************************************************
    public ImportoMaxEcommerce getImportoMaxEcommerce()
    {
        return this.importoMaxEcommerce;
    }

    public String getTipoEcommerce()
    {
        return this.tipoEcommerce;
    }

    public boolean isContactless()
    {
        return this.contactless;
    }

    public boolean isECommerce()
    {
        return this.eCommerce;
    }

    public boolean isGambling()
    {
        return this.gambling;
    }

    public void setContactless(boolean contactless)
    {
        this.contactless = contactless;
    }

    public void setECommerce(boolean eCommerce)
    {
        this.eCommerce = eCommerce;
    }

    public void setGambling(boolean gambling)
    {
        this.gambling = gambling;
    }

    public void setImportoMaxEcommerce(ImportoMaxEcommerce importoMaxEcommerce)
    {
        this.importoMaxEcommerce = importoMaxEcommerce;
    }

    public void setTipoEcommerce(String tipoEcommerce)
    {
        this.tipoEcommerce = tipoEcommerce;
    }
}
