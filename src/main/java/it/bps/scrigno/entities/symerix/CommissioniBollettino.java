/*
 * Holds one commission amount; no constructor or setter assigns it.
 */
package it.bps.scrigno.entities.symerix;

import java.math.BigDecimal;

public class CommissioniBollettino {

  private BigDecimal commissioni;

  public BigDecimal getCommissioni() {
    return commissioni;
  }
}
