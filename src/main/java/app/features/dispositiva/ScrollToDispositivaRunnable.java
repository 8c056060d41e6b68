/*
 * Runnable that calls scrollToDisposizione(true, false) on the held fragment's mParentFragment,
 * which must therefore be set before it runs.
 */
package app.features.dispositiva;

import it.bps.scrigno.features.common.DispositivaFragment;

public final class ScrollToDispositivaRunnable
  implements Runnable
{
  public final DispositivaFragment fragment;

  @Override
  public final void run()
  {
    fragment.mParentFragment.scrollToDisposizione(true, false);
  }

  public ScrollToDispositivaRunnable(DispositivaFragment fragment)
  {
    this.fragment = fragment;
  }
}
