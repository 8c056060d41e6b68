/*
 * Declares an empty class with no fields or behaviour of its own.
 */
package it.bps.scrigno.entities.limitioperativi;

public class AutenticazioneOtp
{
}
