/*
 * Empty view model with no state and only a no-argument constructor.
 */
package it.bps.scrigno.entities.jalvelix;

public class ComposizioneViewModel {

    public ComposizioneViewModel() {

    }

}
