package it.bps.scrigno.helpers.delegate;

import dagger.internal.Factory;

import app.navigation.ActivityNavigator;

/**
 * create() always returns one shared factory, but every get() builds a new ActivityNavigator.
 */
public final class Navigator_Factory implements Factory<ActivityNavigator> {
  @Override
  public ActivityNavigator get() {
    return newInstance();
  }

  public static Navigator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityNavigator newInstance() {
    return new ActivityNavigator();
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
