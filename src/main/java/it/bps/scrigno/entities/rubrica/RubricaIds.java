package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pair of ids read from JSON. A field missing from the JSON leaves its id at 0. Unlike most
 * rubrica entities, this class is not Serializable.
 */
public class RubricaIds
{

    @SerializedName("idIlMioContatto")
    @Expose
    private long idIlMioContatto;

    @SerializedName("idRubrica")
    @Expose
    private long idRubrica;

    /**
     * @return the idIlMioContatto
     */
    public long getIdIlMioContatto()
    {
        return idIlMioContatto;
    }

    /**
     * @return the idRubrica
     */
    public long getIdRubrica()
    {
        return idRubrica;
    }

    /**
     * @param idIlMioContatto the idIlMioContatto to set
     */
    public void setIdIlMioContatto(long idIlMioContatto)
    {
        this.idIlMioContatto = idIlMioContatto;
    }

    /**
     * @param idRubrica the idRubrica to set
     */
    public void setIdRubrica(long idRubrica)
    {
        this.idRubrica = idRubrica;
    }
    
}
