/*
 * The state of a recurring top-up, either active or inactive.
 */
package it.bps.scrigno.services.ricarichecartecontoricorrenti;

public enum Stato {

  ATTIVA,
  NON_ATTIVA
}
