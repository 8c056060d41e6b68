/*
 * Models a period filter as either a fixed preset or an explicit date range. Every implementation
 * gives a display label, the parameter string for the server and optional start and end dates.
 * Presets carry no dates, and the date range reuses the parameter name of the ALTRO preset. Every
 * implementation is Serializable.
 */
package it.bps.scrigno.features.jalvelix.common;

import it.bps.scrigno.helpers.features.LabelResolver;
import it.bps.scrigno.helpers.utils.Utils;
import it.popso.SCRIGNOapp.R;

import java.io.Serializable;
import java.util.Date;

public interface TimeSpanFilter extends Serializable {
    enum Target implements Serializable {
        MOVIMENTI, ORDINI_IN_ESSERE
    }

    String getLabel(LabelResolver resourceProvider);

    String getServerParamName();

    Date getStartDate();

    Date getEndDate();

    /**
     * Holds a chosen start and end date, either of which may be null, and exposes them both as
     * public final fields and through the getters.
     */
    final class DateRangeTimeSpanFilter implements TimeSpanFilter, Serializable {
        public final Date startDate;
        public final Date endDate;

        public DateRangeTimeSpanFilter(final Date startDate, final Date endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        public String getLabel(LabelResolver resourceProvider) {
            // Builds "<dal> <start> <al> <end>" from two string resources and the dates formatted
            // by Utils.v; a null date is concatenated as the text null.
            return resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_filter_dal)
                    + " " + (startDate != null ? Utils.v(startDate) : null) + " "
                    + resourceProvider.getStringResource(R.string.garsavex_e_proteggere_deposito_titoli_filter_al)
                    + " " + (endDate != null ? Utils.v(endDate) : null);
        }

        @Override
        public String getServerParamName() {
            // Reuses the ALTRO preset's code, so a custom range and the ALTRO preset report the
            // same parameter name.
            return TimeSpanType.ALTRO.getServerParamName();
        }

        @Override
        public Date getStartDate() {
            return startDate;
        }

        @Override
        public Date getEndDate() {
            return endDate;
        }
    }

    /**
     * Fixed periods, each tied to the code string returned by getServerParamName; start and end
     * dates are always null, so the period is expressed only by that code.
     */
    enum TimeSpanType implements TimeSpanFilter, Serializable {
        SETTE_GG("7GG"),
        QUINDICI_GG("15GG"),
        TRENTA_GG("30GG"),
        MESE_CORRENTE("MC"),
        MESE_SCORSO("MS"),
        TRIMESTRE_CORRENTE("TC"),
        AC("AC"),
        ALL("ALL"),
        /**
         * The comma before the semicolon is legal Java and declares no extra constant.
         */
        ALTRO("ALTRO"),;

        private String serverParamName;

        TimeSpanType(final String serverParamName) {
            this.serverParamName = serverParamName;
        }

        public String getLabel(final LabelResolver resourceProvider) {
            // Reads each label through resourceProvider.context directly rather than
            // getStringResource, the call the date range uses.
            switch (this) {
                case SETTE_GG:
                    return resourceProvider.
                            context.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_7gg);
                case QUINDICI_GG:
                    return resourceProvider.
                            context.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_15gg);
                case TRENTA_GG:
                    return resourceProvider.
                            context.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_30gg);
                case MESE_CORRENTE:
                    return resourceProvider.
                            context.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_mc);
                case MESE_SCORSO:
                    return resourceProvider.
                            context.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_ms);
                case TRIMESTRE_CORRENTE:
                    return resourceProvider.
                            context.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_tc);
                case AC:
                    return resourceProvider.
                            context.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_ac);
                case ALL:
                    return resourceProvider.
                            context.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_all);
                case ALTRO:
                    return resourceProvider.
                            context.getString(R.string.garsavex_e_proteggere_deposito_titoli_filter_altro);
            }
            // The switch has a case for each of the nine constants, so this fallback to the
            // constant's name is reached only by a constant added without a case.
            return toString();
        }

        public String getServerParamName() {
            return serverParamName;
        }

        @Override
        public Date getStartDate() {
            // Presets carry no explicit dates.
            return null;
        }

        @Override
        public Date getEndDate() {
            return null;
        }
    }
}
