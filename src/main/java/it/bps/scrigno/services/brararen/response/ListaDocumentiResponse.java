/*
 * Serializable page of archive documents, read from the JSON key listaDocumenti. If that key is
 * absent from the response, the list field is null rather than empty.
 */
package it.bps.scrigno.services.brararen.response;

import com.google.gson.annotations.SerializedName;

import it.bps.scrigno.entities.DocumentoArchivio;

import java.io.Serializable;
import java.util.ArrayList;

public class ListaDocumentiResponse implements Serializable {

    @SerializedName("listaDocumenti")
    public ArrayList<DocumentoArchivio> lista;

    public ListaDocumentiResponse(ArrayList<DocumentoArchivio> lista) {
        this.lista = lista;
    }

    public ArrayList<DocumentoArchivio> getLista() {
        return lista;
    }
}
