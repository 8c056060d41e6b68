/*
 * Serializable wrapper around a list of key/value view models for a summary. It keeps the list
 * reference it is given, so the list and its elements must themselves be serializable for the
 * object to serialize.
 */
package it.bps.scrigno.entities;

import it.bps.scrigno.features.ricarichericorrenti.riepilogo.KeyValueItemViewModel;

import java.io.Serializable;
import java.util.List;

public class Riepilogo implements Serializable {

    private List<KeyValueItemViewModel> data;

    public Riepilogo(List<KeyValueItemViewModel> data) {
        this.data = data;
    }

    public List<KeyValueItemViewModel> getData() {
        return data;
    }

    public void setData(List<KeyValueItemViewModel> data) {
        this.data = data;
    }
}
