package it.bps.scrigno.helpers.ui.dialog;

import it.bps.scrigno.entities.RapportoAddebito;

import java.util.ArrayList;

/**
 * The debit accounts of a payment type, as ElencoRapportiAddebito receives them under
 * "rapportiAddebito"; the forms hand it to their account selector as a list.
 */
public class RapportiAddebito extends ArrayList<RapportoAddebito> {
}
