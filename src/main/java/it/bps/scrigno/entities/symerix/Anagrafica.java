/*
 * Pairs a display label with an NDG in final fields set once by the constructor; describe()
 * returns the label, so Describable consumers show exactly that string.
 */
package it.bps.scrigno.entities.symerix;

import it.bps.scrigno.entities.NDG;

import java.io.Serializable;

import app.auth.dialog.Describable;

/**
 * Bean che identifica un'anagrafica con l'ndg relativo.
 */
public final class Anagrafica implements Describable, Serializable {

  private final String anagrafica;
  private final NDG ndg;

  public Anagrafica(String anagrafica, NDG ndg) {
    this.anagrafica = anagrafica;
    this.ndg = ndg;
  }

  @Override
  public String describe() {
    return anagrafica;
  }

  public String getAnagrafica() {
    return anagrafica;
  }

  public NDG getNdg() {
    return ndg;
  }
}
