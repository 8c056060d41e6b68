/*
 * Runnable that shows the fixed message "ERRORE" on the held feature view with the flag false.
 */
package app.features.dispositiva;

import it.bps.scrigno.helpers.features.FeatureView;

public final class ShowErrorDelayedRunnable
  implements Runnable
{
  public final FeatureView callback;
  
  @Override
  public final void run()
  {
    callback.showErrorMessage("ERRORE", false);
  }



  public ShowErrorDelayedRunnable(FeatureView callback)
  {
    this.callback = callback;
  }
}
