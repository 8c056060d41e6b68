/*
 * Empty marker interface for the default account view model contract.
 */
package it.bps.scrigno.features.impostazioni;

public interface DefaultAccountContract$ViewModel
{
}
