/*
 * Plain mutable holder for the details of one account: bank codes, branch code, IBAN, holder name,
 * relationship number, two SWIFT codes and a list of cost indicators. Every field has a getter and
 * setter with no validation or conversion. Any field stays null until its setter is called.
 */
package it.bps.scrigno.entities;

import java.util.List;

public class InfoDettaglioConto
{
    private String abi;

    private String cab;

    private String cin;

    private String codiceFiliale;

    private String iban;

    private String intestazione;

    /**
     * The setter stores the caller's list reference directly, so later changes to that list show
     * through the getter, and a null list stays null.
     */
    private List<IndicatoriSinteticiCosto> listaIndicatoriSinteticiDiCosto;

    private String numeroRapporto;

    private String swift;

    private String swiftSede;


    public String getAbi()
    { return abi; }

    public String getCab()
    { return cab; }

    public String getCin()
    { return cin; }

    public String getCodiceFiliale()
    { return codiceFiliale; }

    public String getIban()
    { return iban; }

    public String getIntestazione()
    { return intestazione; }

    public List<IndicatoriSinteticiCosto> getListaIndicatoriSinteticiDiCosto()
    { return listaIndicatoriSinteticiDiCosto; }

    public String getNumeroRapporto()
    { return numeroRapporto; }

    public String getSwift()
    { return swift; }

    public String getSwiftSede()
    { return swiftSede; }

    public void setAbi(String abi)
    { this.abi = abi; }

    public void setCab(String cab)
    { this.cab = cab; }

    public void setCin(String cin)
    { this.cin = cin; }

    public void setCodiceFiliale(String codiceFiliale)
    { this.codiceFiliale = codiceFiliale; }

    public void setIban(String iban)
    { this.iban = iban; }

    public void setIntestazione(String intestazione)
    { this.intestazione = intestazione; }

    public void setListaIndicatoriSinteticiDiCosto(List<IndicatoriSinteticiCosto> listaIndicatoriSinteticiDiCosto)
    { this.listaIndicatoriSinteticiDiCosto = listaIndicatoriSinteticiDiCosto; }

    public void setNumeroRapporto(String numeroRapporto)
    { this.numeroRapporto = numeroRapporto; }

    public void setSwift(String swift)
    { this.swift = swift; }

    public void setSwiftSede(String swiftSede)
    { this.swiftSede = swiftSede; }
}
