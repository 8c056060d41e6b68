/*
 * Dagger members injector that fills three fields of AddInRubricaFragment: the dispositive
 * manager, the rubrica manager and the user session. create builds it from three providers.
 * injectMembers takes one value from each provider, in the order above, and assigns it through the
 * static inject methods, which can also be called one at a time. Whether the fragment gets a
 * shared or a fresh instance depends on each provider's binding.
 */
package it.bps.scrigno.features.common;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import app.data.UserSession;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

public final class AddInRubricaFragment_MembersInjector implements MembersInjector<AddInRubricaFragment> {
  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  private final Provider<RubricaManager> mRubricaManagerProvider;

  /**
   * This provider supplies a UserSession, which goes into the fragment's mDataManager field.
   */
  private final Provider<UserSession> mDataManagerProvider;

  public AddInRubricaFragment_MembersInjector(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider) {
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<AddInRubricaFragment> create(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider) {
    return new AddInRubricaFragment_MembersInjector(mDispositiveManagerProvider, mRubricaManagerProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(AddInRubricaFragment instance) {
    // Each call to injectMembers calls get on every provider again.
    injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
    injectMRubricaManager(instance, mRubricaManagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.common.AddInRubricaFragment.mDispositiveManager")
  public static void injectMDispositiveManager(AddInRubricaFragment instance,
      DispositiveManager mDispositiveManager) {
    instance.mDispositiveManager = mDispositiveManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.common.AddInRubricaFragment.mRubricaManager")
  public static void injectMRubricaManager(AddInRubricaFragment instance,
      RubricaManager mRubricaManager) {
    instance.mRubricaManager = mRubricaManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.common.AddInRubricaFragment.mDataManager")
  public static void injectMDataManager(AddInRubricaFragment instance, UserSession mDataManager) {
    instance.mDataManager = mDataManager;
  }
}
