/*
 * Dagger factory for ChiamaHelpViewModel. create returns one shared factory held in a lazily
 * loaded holder class, while get and newInstance build a new view model on every call.
 */
package it.bps.scrigno.features.help;

import dagger.internal.Factory;

public final class ChiamaHelpViewModel_Factory implements Factory<ChiamaHelpViewModel> {
  @Override
  public ChiamaHelpViewModel get() {
    return newInstance();
  }

  public static ChiamaHelpViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChiamaHelpViewModel newInstance() {
    return new ChiamaHelpViewModel();
  }

  public static final class InstanceHolder {
    public static final ChiamaHelpViewModel_Factory INSTANCE = new ChiamaHelpViewModel_Factory();

    private InstanceHolder() {}
  }
}
