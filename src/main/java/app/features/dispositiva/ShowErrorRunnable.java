/*
 * Runnable that shows the fixed message "ERRORE" on the held feature view, passing false.
 */
package app.features.dispositiva;

import it.bps.scrigno.helpers.features.FeatureView;

public final class ShowErrorRunnable
  implements Runnable
{
  public final FeatureView callback;
  
  @Override
  public final void run()
  {
    callback.showErrorMessage("ERRORE", false);
  }



  public ShowErrorRunnable(FeatureView callback)
  {
    this.callback = callback;
  }
}
