/*
 * Plain holder for an alias and an operating system name, with public fields and matching getters
 * and setters, so both access paths read the same values.
 */
package it.bps.scrigno.services.profilo;

public class ApplicazioniAggiunte {

    public String alias;

    public String sistemaOperativo;

    public String getAlias() {
        return alias;
    }

    public String getSistemaOperativo() {
        return sistemaOperativo;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setSistemaOperativo(String sistemaOperativo) {
        this.sistemaOperativo = sistemaOperativo;
    }

}
