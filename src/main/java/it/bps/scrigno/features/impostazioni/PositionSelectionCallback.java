/*
 * Receives the result of saving a preferred account from a PositionClickListener; on success it
 * selects that listener's bound position in the sectioned adapter.
 */
package it.bps.scrigno.features.impostazioni;

public class PositionSelectionCallback implements DefaultAccountViewModel.OnSelectionListener
{
    public final PositionClickListener clickListener;

    public PositionSelectionCallback(PositionClickListener listener)
    {
        clickListener = listener;
    }

    @Override
    public void onSelectionPerformed()
    {
        clickListener.adapter.selectItem(clickListener.position);
    }

    @Override
    public void onSelectionError()
    {
    }
}
