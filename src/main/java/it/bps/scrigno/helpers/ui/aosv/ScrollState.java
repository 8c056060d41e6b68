package it.bps.scrigno.helpers.ui.aosv;

/**
 * Direction of the last scroll of an observable scrolling view: UP while the content moves up
 * (the scroll position grows), DOWN while it moves down, STOP when it did not move.
 */
public enum ScrollState {
    STOP,
    UP,
    DOWN
}
