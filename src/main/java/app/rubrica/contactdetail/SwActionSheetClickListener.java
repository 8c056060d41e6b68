/*
 * Dialog click listener that opens the fragment's software action sheet for any click.
 */
package app.rubrica.contactdetail;

import android.content.DialogInterface;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;

public final class SwActionSheetClickListener implements  DialogInterface.OnClickListener
{
    public final RubricaModifyDetailFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // Both dialog and which are ignored; this behaves like SwActionSheetListener.
        this.fragment.mostraActionSheetSw();
    }

    public SwActionSheetClickListener(final RubricaModifyDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
