/*
 * Dialog click listener that asks the summary fragment to show its software action sheet whatever
 * button or index was clicked; both arguments are ignored.
 */
package app.features.dispositiva;

import android.content.DialogInterface;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;

public final class SwActionSheetClickListener
  implements DialogInterface.OnClickListener
{
  public final RiepilogoDispositivaFragment fragment;
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    fragment.mostraActionSheetSw();
  }



  public SwActionSheetClickListener(RiepilogoDispositivaFragment fragment)
  {
    this.fragment = fragment;
  }
}
