/*
 * Dialog click listener that calls the fragment's mostraActionSheetSw, whichever button or item
 * fired.
 */
package app.rubrica.contactdetail;

import android.content.DialogInterface;

import it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment;

public final class SwActionSheetListener implements  DialogInterface.OnClickListener
{
    public final RubricaModifyDetailFragment fragment;

    @Override
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // Both arguments are ignored; this behaves like SwActionSheetClickListener.
        this.fragment.mostraActionSheetSw();
    }

    public SwActionSheetListener(final RubricaModifyDetailFragment fragment)
    {
        this.fragment = fragment;
    }
}
