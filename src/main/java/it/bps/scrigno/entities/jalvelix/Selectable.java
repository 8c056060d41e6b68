/*
 * Single callback contract: implementers react in onSelected.
 */
package it.bps.scrigno.entities.jalvelix;

public interface Selectable {
    void onSelected();
}
