package it.bps.scrigno.entities;

import java.util.List;

/**
 * Immutable pairing of an authentication kind with the Identitel numbers that go with it. The
 * predicates let callers branch on the kind and on whether one or two numbers exist.
 */
public final class Autenticazione {
    private final AutenticazioneType autenticazioneType;
    private final List<NumeroIdentitel> numeriIdentitel;


    public Autenticazione(final AutenticazioneType autenticazioneType, final List<NumeroIdentitel> numeriIdentitel) {
        this.autenticazioneType = autenticazioneType;
        this.numeriIdentitel = numeriIdentitel;
    }

    public AutenticazioneType getAutenticazioneType() {
        return autenticazioneType;
    }

    public List<NumeroIdentitel> getNumeriIdentitel() {
        return numeriIdentitel;
    }

    /**
     * A null list counts as neither one nor two numbers. Any size other than 1 or 2 makes both
     * isDueNumeri and isSingoloNumero false.
     */
    public boolean isDueNumeri() {
        return numeriIdentitel != null && numeriIdentitel.size() == 2;
    }

    /**
     * Requires a non-null type: with a null autenticazioneType, this method and isVasco throw
     * NullPointerException.
     */
    public boolean isIdentitel() {
        return autenticazioneType.equals(AutenticazioneType.IDENTITEL);
    }

    public boolean isSingoloNumero() {
        return numeriIdentitel != null && numeriIdentitel.size() == 1;
    }

    public boolean isVasco() {
        return autenticazioneType.equals(AutenticazioneType.VASCO);
    }
}
