/*
 * Holds one summary row: a key label, a value text and display flags read by the row layout.
 * KeyValueAdapter overwrites colorBackground and last every time it binds the row, so constructor
 * values for those two only last until the row is shown through it. The view lifecycle callbacks
 * do nothing.
 */
package it.bps.scrigno.features.ricarichericorrenti.riepilogo;

import android.app.Activity;
import android.text.TextUtils;

import it.bps.scrigno.helpers.features.ViewDestroyListener;

import java.io.Serializable;

/**
 * Every field is a String or a boolean, so instances serialize without extra handling.
 */
public class KeyValueItemViewModel implements ViewDestroyListener, Serializable {

    private String key;
    private String value;
    private boolean colorBackground;
    private boolean isFigure;
    private boolean customDivider;
    private boolean last;
    private boolean icon;
    private boolean tipoFondo;

    /**
     * Flags not taken by a constructor keep the boolean default, false.
     */
    public KeyValueItemViewModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueItemViewModel(String key, String value, boolean colorBackground) {
        this.key = key;
        this.value = value;
        this.colorBackground = colorBackground;
    }

    public KeyValueItemViewModel(String key, String value, boolean colorBackground, boolean tipoFondo) {
        this.key = key;
        this.value = value;
        this.colorBackground = colorBackground;
        this.tipoFondo = tipoFondo;
    }

    /**
     * The only constructor that sets isFigure, customDivider and icon; tipoFondo stays false here.
     */
    public KeyValueItemViewModel(String key, String value, boolean colorBackground, boolean isFigure, boolean customDivider, boolean icon) {
        this.key = key;
        this.value = value;
        this.colorBackground = colorBackground;
        this.isFigure = isFigure;
        this.customDivider = customDivider;
        this.icon = icon;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isColorBackground() {
        return colorBackground;
    }

    public void setColorBackground(boolean colorBackground) {
        this.colorBackground = colorBackground;
    }

    public void setFigure(boolean isFigure) {
        this.isFigure = isFigure;
    }

    public void setCustomDivider(boolean customDivider) {
        this.customDivider = customDivider;
    }

    public boolean isCustomDivider() {
        return customDivider;
    }

    /**
     * True for both a null and a zero-length value, as TextUtils.isEmpty defines it.
     */
    public boolean isEmptyValue() {
        return TextUtils.isEmpty(value);
    }

    public boolean isFigure() {
        return isFigure;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public boolean isLast() {
        return last;
    }

    public void setIcon(boolean icon) {
        this.icon = icon;
    }

    public boolean isIcon() {
        return icon;
    }

    public void setTipoFondo(boolean tipoFondo) {
        this.tipoFondo = tipoFondo;
    }

    public boolean isTipoFondo() {
        return tipoFondo;
    }

    public void onViewCreated() {

    }

    public void onViewCreated(Activity activity) {

    }

    @Override
    public void onViewDestroyed() {

    }
}
