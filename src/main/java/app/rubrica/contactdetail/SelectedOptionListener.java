/*
 * Dialog item listener that stores the tapped row index in the owning
 * ContactDetailTypeDialogFragment.
 */
package app.rubrica.contactdetail;

import android.content.DialogInterface;

public final class SelectedOptionListener implements DialogInterface.OnClickListener
{
    public final ContactDetailTypeDialogFragment dialog;

    @Override
    public final void onClick(final DialogInterface dialog, final int selections)
    {
        // The parameter named dialog shadows the field, so this.dialog is needed to reach the
        // fragment.
        this.dialog.selectedOption = selections;
    }

    public SelectedOptionListener(final ContactDetailTypeDialogFragment dialog)
    {
        this.dialog = dialog;
    }
}
