/*
 * Callback contract that lets a screen handle the Back press itself.
 */
package it.bps.scrigno.helpers.features;

public interface BackPressListener {
    boolean onBackPressed();
}
