/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package it.bps.scrigno.entities.mav;

public class BodyVerificaMav
{
    // constructors
    public BodyVerificaMav()
    { }
}
