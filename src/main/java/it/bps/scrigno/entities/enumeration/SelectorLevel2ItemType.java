package it.bps.scrigno.entities.enumeration;

import java.io.Serializable;

/**
 * Kinds of item in the second-level selector (accounts, cards, orders) and in the payment menu.
 * The description is the item's label, also used to tell kinds apart; the code is the kind of
 * relationship (rapporto) the bank uses for accounts and cards.
 */
public enum SelectorLevel2ItemType implements Serializable {

    CONTO("Conto corrente", "CONTO_CORRENTE"),
    CARTA("Carta conto", "CARTA_CONTO"),
    CARTA_DEBITO("Carta di debito", "CARTA_DEBITO"),
    CARTA_PREPAGATA("Carta prepagata", "CARTA_PREPAGATA"),
    DISPOSIZIONE("Disposizioni", "DISPOSIZIONE"),
    BONIFICO("Bonifico", "BONIFICO"),
    GIROCONTO("Giroconto", "GIROCONTO"),
    MAV("MAV", "MAV"),
    PAGAMENTOBOLLETTINI("Bollettino postale", "PAGAMENTOBOLLETTINI"),
    TELSALIA("Ricarica telefonica", "TELSALIA"),
    RICARICACARTA("Ricarica carta", "RICARICACARTA"),
    DRATETIA("Bollo auto", "DRATETIA"),
    GARTEVO("Avviso di pagamento", "GARTEVO");

    private final String description;
    private final String code;

    SelectorLevel2ItemType(String description, String code) {
        this.description = description;
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public String getCode() {
        return code;
    }
}
