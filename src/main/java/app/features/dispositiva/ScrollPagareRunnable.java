/*
 * Runnable that asks the held PagareFragment to scroll to its disposizione section with arguments
 * true and false.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.pagare.PagareFragment;

public final class ScrollPagareRunnable
  implements Runnable
{
  public final PagareFragment fragment;
  
  @Override
  public final void run()
  {
    fragment.scrollToDisposizione(true, false);
  }



  public ScrollPagareRunnable(PagareFragment fragment)
  {
    this.fragment = fragment;
  }
}
