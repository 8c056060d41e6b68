/*
 * Dialog click listener that asks the summary fragment to show its hardware action sheet whatever
 * button or index was clicked; both arguments are ignored.
 */
package app.features.dispositiva;

import android.content.DialogInterface;

import it.bps.scrigno.features.common.RiepilogoDispositivaFragment;

public final class HwActionSheetClickListener
  implements DialogInterface.OnClickListener
{
  public final RiepilogoDispositivaFragment fragment;
  
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    fragment.mostraActionSheetHw();
  }



  public HwActionSheetClickListener(RiepilogoDispositivaFragment fragment)
  {
    this.fragment = fragment;
  }
}
