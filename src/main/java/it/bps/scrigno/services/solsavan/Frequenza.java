package it.bps.scrigno.services.solsavan;

/**
 * One recurrence the bank offers for card top-ups.
 */
public class Frequenza {

    private Ricorrenza frequenza;

    public Ricorrenza getFrequenza() {
        return frequenza;
    }
}
