/*
 * Wraps the array of strings that Gson reads from the JSON key "dataFestiva".
 */
package it.bps.scrigno.entities.servizi;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataFestiva
{

    /**
     * No initializer, so it stays null when the key is absent; the getter returns this same array,
     * not a copy.
     */
    @SerializedName("dataFestiva")
    @Expose
    private String[] dataFestiva;

    /**
     * @return the dataFestiva
     */
    public String[] getDataFestiva()
    {
        return dataFestiva;
    }

    /**
     * @param dataFestiva
     *            the dataFestiva to set
     */
    public void setDataFestiva(String[] dataFestiva)
    {
        this.dataFestiva = dataFestiva;
    }

}
