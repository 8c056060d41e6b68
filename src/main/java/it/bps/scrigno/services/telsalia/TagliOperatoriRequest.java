package it.bps.scrigno.services.telsalia;

/**
 * I parametri per il caricamento dei tagli degli operatori
 */
public class TagliOperatoriRequest {

    /**
     * The String fields stay null until their setters are called. Nothing here checks or trims
     * them.
     */
    private String idConto;
    /**
     * This is a primitive long, so an operator id that was never set reads as 0, not null.
     */
    private long idOperatore;
    private String nomeOperatore;
    /**
     * The number and its prefix are kept apart. Nothing in this class joins or checks them.
     */
    private String numeroTelefono;
    private String prefissoTelefono;

    public String getIdConto() {
        return idConto;
    }

    public long getIdOperatore() {
        return idOperatore;
    }

    public String getNomeOperatore() {
        return nomeOperatore;
    }

    public String getNumeroTelefono() {
        return numeroTelefono;
    }

    public String getPrefissoTelefono() {
        return prefissoTelefono;
    }

    /**
     * Setter per idConto
     *
     * @param idConto id del conto selezionato
     */
    public void setIdConto(String idConto) {
        this.idConto = idConto;
    }

    /**
     * Setter per idOperatore
     *
     * @param idOperatore id dell'operatore selezionato
     */
    public void setIdOperatore(long idOperatore) {
        this.idOperatore = idOperatore;
    }

    /**
     * Setter per nomeOperatore
     *
     * @param nomeOperatore nome dell'operatore
     */
    public void setNomeOperatore(String nomeOperatore) {
        this.nomeOperatore = nomeOperatore;
    }

    /**
     * Setter per numeroTelefono
     *
     * @param numeroTelefono numero di telefono selezionato
     */
    public void setNumeroTelefono(String numeroTelefono) {
        this.numeroTelefono = numeroTelefono;
    }

    /**
     * Setter per prefissoTelefono
     *
     * @param prefissoTelefono prefisso del telefono selezionato
     */
    public void setPrefissoTelefono(String prefissoTelefono) {
        this.prefissoTelefono = prefissoTelefono;
    }
}
