/*
 * Response body whose JSON key "listaRubriche" is read by Gson into a list of RubricaIds id pairs.
 */
package it.bps.scrigno.entities.rubrica;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RubricheResponse
{

    @SerializedName("listaRubriche")
    @Expose
    private List<RubricaIds> listaRubriche = new ArrayList<RubricaIds>();

    public List<RubricaIds> getListaRubriche()
    {
        return listaRubriche;
    }

    public void setListaRubriche(List<RubricaIds> listaRubriche)
    {
        this.listaRubriche = listaRubriche;
    }

}
