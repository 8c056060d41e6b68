/*
 * Reuses every LimitiOperativi field and JSON key unchanged, adding nothing.
 */
package it.bps.scrigno.entities.limitioperativi;

public class GetLimitiOperativiResponse extends LimitiOperativi
{
    // constructors
    public GetLimitiOperativiResponse() { }
}
