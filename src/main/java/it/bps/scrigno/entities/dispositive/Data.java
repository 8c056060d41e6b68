/*
 * Gson-mapped set of four java.util.Date values for an execution schedule: a single execution
 * date, a start date, and the next and last executions. How the JSON date text becomes a Date
 * depends on the date format of the Gson instance that parses it.
 */
package it.bps.scrigno.entities.dispositive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class Data implements Serializable {
    @Expose
    @SerializedName("dataEsecuzione")
    private Date dataEsecuzione;
    @Expose
    @SerializedName("dataInizio")
    private Date dataInizio;
    @Expose
    @SerializedName("dataProssimaEsecuzione")
    private Date dataProssimaEsecuzione;
    @Expose
    @SerializedName("dataUltimaEsecuzione")
    private Date dataUltimaEsecuzione;

    public Date getDataEsecuzione() {
        return dataEsecuzione;
    }

    public Date getDataInizio() {
        return dataInizio;
    }

    public Date getDataProssimaEsecuzione() {
        return dataProssimaEsecuzione;
    }

    public Date getDataUltimaEsecuzione() {
        return dataUltimaEsecuzione;
    }

    /**
     * Each setter stores the given Date reference itself, so later changes to that object also
     * show through the matching getter.
     */
    public void setDataEsecuzione(Date dataEsecuzione) {
        this.dataEsecuzione = dataEsecuzione;
    }

    public void setDataInizio(Date dataInizio) {
        this.dataInizio = dataInizio;
    }

    public void setDataProssimaEsecuzione(Date dataProssimaEsecuzione) {
        this.dataProssimaEsecuzione = dataProssimaEsecuzione;
    }

    public void setDataUltimaEsecuzione(Date dataUltimaEsecuzione) {
        this.dataUltimaEsecuzione = dataUltimaEsecuzione;
    }
}
