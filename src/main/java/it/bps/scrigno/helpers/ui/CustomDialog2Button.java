/*
 * A Dialog subclass with a single protected no-argument constructor.
 */
package it.bps.scrigno.helpers.ui;

import android.app.Dialog;

public class CustomDialog2Button extends Dialog {

    protected CustomDialog2Button() {
        super(null);
    }
}
