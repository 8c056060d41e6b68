package it.bps.scrigno.entities.symerix;

/**
 * Paid blank slip: adds typed payment details and payee heading to BollettinoPagato.
 */
public class BollettinoBiancoPagato extends BollettinoPagato {

  public DettagliPagamentoBollettinoBiancoPagato dettagliPagamento;
  public String intestazioneBollettino;
}
