/*
 * Supplies LandingHelpViewModel instances: get and newInstance build a new one on every call,
 * while create returns a single shared factory, held lazily in InstanceHolder.
 */
package it.bps.scrigno.features.help;

import dagger.internal.Factory;

public final class LandingHelpViewModel_Factory implements Factory<LandingHelpViewModel> {
  @Override
  public LandingHelpViewModel get() {
    return newInstance();
  }

  public static LandingHelpViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LandingHelpViewModel newInstance() {
    return new LandingHelpViewModel();
  }

  public static final class InstanceHolder {
    public static final LandingHelpViewModel_Factory INSTANCE = new LandingHelpViewModel_Factory();

    private InstanceHolder() {}
  }
}
