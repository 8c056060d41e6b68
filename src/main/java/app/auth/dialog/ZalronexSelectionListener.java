/*
 * Selection listener for BPSRadioSquares that only stores the ModalBottomSheetZalronex it was
 * built with and defines no method body of its own.
 */
package app.auth.dialog;

import it.bps.scrigno.helpers.ui.BPSRadioSquares;
import it.bps.scrigno.helpers.ui.ModalBottomSheetZalronex;

public final class ZalronexSelectionListener implements BPSRadioSquares.OnSelectedListener {
    public final ModalBottomSheetZalronex zalronex;

    public ZalronexSelectionListener(ModalBottomSheetZalronex zalronex) {
        this.zalronex = zalronex;
    }
}
