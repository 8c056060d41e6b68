/*
 * Wraps the list of OriginalRapporto entries, readable as a field or via getRapporti.
 */
package it.bps.scrigno.entities.symerix;

import java.util.List;

public class SymerixRapportiResponse {
  public List<OriginalRapporto> rapporti;

  public List<OriginalRapporto> getRapporti() {
    return rapporti;
  }
}
