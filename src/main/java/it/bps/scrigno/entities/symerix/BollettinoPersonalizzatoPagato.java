package it.bps.scrigno.entities.symerix;

public class BollettinoPersonalizzatoPagato extends BollettinoPagato {

  /**
   * None of these three fields exists in BollettinoPagato; only this subtype has them.
   */
  public DettagliPagamentoBollettinoPersonalizzatoPagato dettagliPagamento;
  public String tipologiaBollettinoPersonalizzato;
  public String numeroBollettino;
}
