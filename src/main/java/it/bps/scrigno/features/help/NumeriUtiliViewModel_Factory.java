/*
 * Supplies NumeriUtiliViewModel objects: get and newInstance return a new one on each call, while
 * create returns one shared factory held in InstanceHolder, built when that class is first used.
 */
package it.bps.scrigno.features.help;

import dagger.internal.Factory;

public final class NumeriUtiliViewModel_Factory implements Factory<NumeriUtiliViewModel> {
  @Override
  public NumeriUtiliViewModel get() {
    return newInstance();
  }

  public static NumeriUtiliViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NumeriUtiliViewModel newInstance() {
    return new NumeriUtiliViewModel();
  }

  public static final class InstanceHolder {
    public static final NumeriUtiliViewModel_Factory INSTANCE = new NumeriUtiliViewModel_Factory();

    private InstanceHolder() {}
  }
}
