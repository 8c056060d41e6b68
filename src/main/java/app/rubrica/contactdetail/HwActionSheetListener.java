/*
 * Dialog click listener that calls the fragment's mostraActionSheetHw for any click.
 */
package app.rubrica.contactdetail;

import android.content.DialogInterface;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;

public final class HwActionSheetListener implements DialogInterface.OnClickListener
{
    public final RubricaModifyDetailFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // Both dialog and which are ignored; this behaves like HwActionSheetDialogListener.
        this.fragment.mostraActionSheetHw();
    }

    public HwActionSheetListener( final RubricaModifyDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
