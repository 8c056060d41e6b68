/*
 * Bare Dialog subclass that declares only a protected no-argument constructor.
 */
package it.bps.scrigno.helpers.ui;

import android.app.Dialog;

public class InfoDialogDisposizioni extends Dialog {

    protected InfoDialogDisposizioni() {
        super(null);
    }

}
