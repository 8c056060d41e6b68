/*
 * Receives the result of saving a preferred account from a RowClickListener; on success it selects
 * the position that listener's row holder holds at that time.
 */
package it.bps.scrigno.features.impostazioni;

public class RowSelectionCallback implements DefaultAccountViewModel.OnSelectionListener
{
    public final RowClickListener clickListener;

    public RowSelectionCallback(RowClickListener listener)
    {
        clickListener = listener;
    }

    @Override
    public void onSelectionPerformed()
    {
        clickListener.adapter.selectItem(clickListener.holder.position);
    }

    @Override
    public void onSelectionError()
    {
    }
}
