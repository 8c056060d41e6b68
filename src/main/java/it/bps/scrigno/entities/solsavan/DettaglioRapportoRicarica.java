/*
 * Groups two nested value types under a class whose own state is just two public, mutable strings,
 * idRapporto and alias. Taglio pairs a key with an amount and an optional commission and derives a
 * total from them. Ricorrenza is a key/name pair exposed through Describable, with value equality
 * over both fields and a test for one reserved key.
 */
package it.bps.scrigno.entities.solsavan;

import java.math.BigDecimal;

import app.auth.dialog.Describable;

public class DettaglioRapportoRicarica {

    public String idRapporto;
    public String alias;

    public static class Taglio {

        private String key;
        private BigDecimal commissione;
        private BigDecimal importo;

        public Taglio(String key, BigDecimal commissione, BigDecimal importo) {
            this.key = key;
            this.commissione = commissione;
            this.importo = importo;
        }

        public BigDecimal getCommissione() {
            return commissione;
        }

        public BigDecimal getImporto() {
            return importo;
        }

        /**
         * Adds the commission when present, otherwise returns the bare amount. For example,
         * importo 10.00 with commissione 1.50 gives 11.50, and with a null commissione gives
         * 10.00. importo must be non-null or the call throws.
         */
        public BigDecimal getImportoTotale() {
            return (commissione != null) ? importo.add(commissione) : importo;
        }

        public String getKey() {
            return key;
        }

    }

    public static class Ricorrenza implements Describable {

        /**
         * Reserved key that isNonRicorrente matches exactly and case-sensitively.
         */
        private static final String NO_RICORRENZA_KEY = "NON_RICORRENTE";

        private final String key;
        private final String name;

        public Ricorrenza(String key, String name) {
            this.key = key;
            this.name = name;
        }

        @Override
        public String describe() {
            return name;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Ricorrenza ricorrenza = (Ricorrenza) o;

            if (key != null ? !key.equals(ricorrenza.key) : ricorrenza.key != null) return false;
            return name != null ? name.equals(ricorrenza.name) : ricorrenza.name == null;

        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        @Override
        public int hashCode() {
            int result = key != null ? key.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        public boolean isNonRicorrente() {
            return key.equals(NO_RICORRENZA_KEY);
        }
    }

}
