/*
 * Holds the data read back at login: last access date, device token cookie, user language,
 * permissions, primary and secondary numbers and operators, a session id, and the
 * strong-authentication requirement and type. Every field except strongAuthRequired is typed
 * Object, so callers must check and cast whatever was stored there, and any of them can be null.
 * Each field has a plain getter and setter pair with no logic.
 */
package it.bps.scrigno.entities;

public class LoginReadResponseData {
 
    private Object dataUltimoAccesso;
    private Object deviceTokenCookie;
    private Object linguaUtente;
    private Object listaAbilitazioni;
    private Object numeroPrimario;
    private Object numeroSecondario;
    private Object operatorePrimario;
    private Object operatoreSecondario;
    private Object sid;
    /**
     * Primitive, so a missing value reads as false, and isStrongAuthRequired never returns null,
     * unlike the Object getters.
     */
    private boolean strongAuthRequired;
    private Object strongAuthType;

    public Object getDataUltimoAccesso() {
        return dataUltimoAccesso;
    }

    public void setDataUltimoAccesso(Object dataUltimoAccesso) {
        this.dataUltimoAccesso = dataUltimoAccesso;
    }

    public Object getDeviceTokenCookie() {
        return deviceTokenCookie;
    }

    public void setDeviceTokenCookie(Object deviceTokenCookie) {
        this.deviceTokenCookie = deviceTokenCookie;
    }

    public Object getLinguaUtente() {
        return linguaUtente;
    }

    public void setLinguaUtente(Object linguaUtente) {
        this.linguaUtente = linguaUtente;
    }

    public Object getListaAbilitazioni() {
        return listaAbilitazioni;
    }

    public void setListaAbilitazioni(Object listaAbilitazioni) {
        this.listaAbilitazioni = listaAbilitazioni;
    }

    public Object getNumeroPrimario() {
        return numeroPrimario;
    }

    public void setNumeroPrimario(Object numeroPrimario) {
        this.numeroPrimario = numeroPrimario;
    }

    public Object getNumeroSecondario() {
        return numeroSecondario;
    }

    public void setNumeroSecondario(Object numeroSecondario) {
        this.numeroSecondario = numeroSecondario;
    }

    public Object getOperatorePrimario() {
        return operatorePrimario;
    }

    public void setOperatorePrimario(Object operatorePrimario) {
        this.operatorePrimario = operatorePrimario;
    }

    public Object getOperatoreSecondario() {
        return operatoreSecondario;
    }

    public void setOperatoreSecondario(Object operatoreSecondario) {
        this.operatoreSecondario = operatoreSecondario;
    }

    public Object getSid() {
        return sid;
    }

    public void setSid(Object sid) {
        this.sid = sid;
    }

    public boolean isStrongAuthRequired() {
        return strongAuthRequired;
    }

    public void setStrongAuthRequired(boolean strongAuthRequired) {
        this.strongAuthRequired = strongAuthRequired;
    }

    public Object getStrongAuthType() {
        return strongAuthType;
    }

    public void setStrongAuthType(Object strongAuthType) {
        this.strongAuthType = strongAuthType;
    }

}
