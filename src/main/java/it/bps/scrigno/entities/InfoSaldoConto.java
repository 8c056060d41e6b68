/*
 * Pairs an account's balances with a flag for online balance availability; the flag has a getter
 * but no setter.
 */
package it.bps.scrigno.entities;

public class InfoSaldoConto
{
    private boolean disponibiltaSaldoOnline;

    private Saldi saldi;


    public Saldi getSaldi()
    { return saldi; }

    public boolean isDisponibiltaSaldoOnline()
    { return disponibiltaSaldoOnline; }

    public void setSaldi(Saldi saldi)
    { this.saldi = saldi; }

}
