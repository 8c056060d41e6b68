package it.bps.scrigno.helpers.delegate;

import dagger.internal.Factory;

import app.core.common.helpers.navigation.Navigator;

/**
 * create() always returns one shared factory, but every get() builds a new Navigator.
 */
public final class Navigator_Factory implements Factory<Navigator> {
  @Override
  public Navigator get() {
    return newInstance();
  }

  public static Navigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Navigator newInstance() {
    return new Navigator();
  }

  /**
   * INSTANCE is built on first access to this holder.
   */
  public static final class InstanceHolder {
    public static final Navigator_Factory INSTANCE = new Navigator_Factory();

    private InstanceHolder() {
    }
  }
}
