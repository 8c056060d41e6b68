/*
 * Supplies HelpViewModel instances: create() returns one shared stateless factory held lazily in
 * InstanceHolder, while get() and newInstance() build a new view model on each call.
 */
package it.bps.scrigno.features.help;

import dagger.internal.Factory;

public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  @Override
  public HelpViewModel get() {
    return newInstance();
  }

  public static HelpViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HelpViewModel newInstance() {
    return new HelpViewModel();
  }

  public static final class InstanceHolder {
    public static final HelpViewModel_Factory INSTANCE = new HelpViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
