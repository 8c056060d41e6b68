package it.bps.scrigno.entities;

import it.bps.scrigno.entities.enumeration.SelectorLevel2ItemType;

/**
 * Classe che modella un item del secondo livello dei selettori.
 */
public class SelectorLevel2Item {

    /** L'oggetto corrispondente all'item. */
    private Object subject;

    /** L'oggetto secondario corrispondente all'item. */
    private String secSubject;

    /** L'etichetta dell'item. */
    private String label;

    /** Il tipo di item di secondo livello. */
    private SelectorLevel2ItemType tipo;

    /** La disposizione associata all'item. */
    private Disposizione disposizione;

    /**
     * Costruttore completo della classe.
     *
     * @param tipo    Il tipo di item di secondo livello.
     * @param label   L'etichetta dell'item.
     * @param subject L'oggetto corrispondente all'item.
     */
    public SelectorLevel2Item(SelectorLevel2ItemType tipo, String label, Object subject) {
        // secSubject stays null, and disposizione is null until setDisposizione is called.
        this.tipo = tipo;
        this.label = label;
        this.subject = subject;
    }

    /**
     * Costruttore completo della classe.
     *
     * @param tipo       Il tipo di item di secondo livello.
     * @param label      L'etichetta dell'item.
     * @param subject    L'oggetto corrispondente all'item.
     * @param secSubject L'oggetto secondario corrispondente all'item.
     */
    public SelectorLevel2Item(SelectorLevel2ItemType tipo, String label, Object subject, String secSubject) {
        this.tipo = tipo;
        this.label = label;
        this.subject = subject;
        this.secSubject = secSubject;
    }

    /**
     * Restituisce la disposizione associata all'item.
     *
     * @return la disposizione associata all'item.
     */
    public Disposizione getDisposizione() {
        // Null unless setDisposizione has been called, because no constructor sets it.
        return disposizione;
    }

    /**
     * Restituisce l'etichetta dell'item.
     *
     * @return l'etichetta dell'item.
     */
    public String getLabel() {
        return label;
    }

    /**
     * Restituisce la descrizione del tipo di item che puo' avere solo per questi tipi quindi:
     * - CARTA
     * - CONTO
     * - CARTA_DEBITO
     * - CARTA_PREPAGATA
     * nel caso sia un qualsiasi altro tipo restituisce stringa vuota.
     *
     * @return La descrizione del tipo di item.
     */
    public String getNome() {
        // Compares descriptions rather than enum identity, so any other type whose description
        // equals one of the four listed also gets a name. For example, CONTO returns its
        // description and a non-listed type returns "". A null tipo throws NullPointerException.
        String nome = "";
        if (tipo.getDescription().equals(SelectorLevel2ItemType.CARTA.getDescription())
                || tipo.getDescription().equals(SelectorLevel2ItemType.CONTO.getDescription())
                || tipo.getDescription().equals(SelectorLevel2ItemType.CARTA_DEBITO.getDescription())
                || tipo.getDescription().equals(SelectorLevel2ItemType.CARTA_PREPAGATA.getDescription())) {
            nome = tipo.getDescription();
        }
        return nome;
    }

    /**
     * Restituisce l'oggetto secondario corrispondente all'item.
     *
     * @return l'oggetto secondario corrispondente all'item.
     */
    public String getSecSubject() {
        return secSubject;
    }

    /**
     * Restituisce l'oggetto corrispondente all'item (spesso una carta o conto).
     *
     * @return l'oggetto corrispondente all'item.
     */
    public Object getSubject() {
        return subject;
    }

    /**
     * Restituisce il tipo di item di secondo livello.
     *
     * @return Il tipo di item di secondo livello.
     */
    public SelectorLevel2ItemType getTipo() {
        return tipo;
    }

    /**
     * It sets the disposizione.
     *
     * @param disposizione the new disposizione
     */
    public void setDisposizione(Disposizione disposizione) {
        this.disposizione = disposizione;
    }

    /**
     * Imposta l'etichetta dell'item.
     *
     * @param label L'etichetta dell'item.
     */
    public void selLabel(String label) {
        // This is the only way to change the label after construction.
        this.label = label;
    }
}
