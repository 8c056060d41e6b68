package it.bps.scrigno.entities.symerix;

public class BollettinoPersonalizzatoPagato extends BollettinoPagato {

  /**
   * Neither of these two fields exists in BollettinoPagato; only this subtype has them.
   * numeroBollettino is the superclass's (getNumeroBollettino).
   */
  public DettagliPagamentoBollettinoPersonalizzatoPagato dettagliPagamento;
  public String tipologiaBollettinoPersonalizzato;
}
