/*
 * Dialog click listener that opens the fragment's hardware action sheet, whichever button or item
 * was clicked.
 */
package app.rubrica.contactdetail;

import android.content.DialogInterface;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;

public final class HwActionSheetDialogListener implements DialogInterface.OnClickListener
{
    public final RubricaModifyDetailFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // Both dialog and which are ignored; this behaves like HwActionSheetListener.
        this.fragment.mostraActionSheetHw();
    }

    public HwActionSheetDialogListener( final RubricaModifyDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
