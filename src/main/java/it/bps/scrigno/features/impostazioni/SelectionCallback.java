/*
 * Receives the result of saving a preferred account from an ItemClickListener; on success it
 * selects, in the flat adapter, the position the listener's holder holds at that time.
 */
package it.bps.scrigno.features.impostazioni;

public class SelectionCallback implements DefaultAccountViewModel.OnSelectionListener
{
    public final ItemClickListener clickListener;

    public SelectionCallback(ItemClickListener listener)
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
