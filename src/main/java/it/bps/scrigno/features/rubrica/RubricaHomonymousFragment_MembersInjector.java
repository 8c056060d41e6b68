/*
 * Assigns the RubricaManager to RubricaHomonymousFragment's public field. It works either from a
 * Provider through injectMembers or directly through the static injectMRubricaManager, which is
 * the path the fragment's onCreate uses with a manager taken from its own component.
 */
package it.bps.scrigno.features.rubrica;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

public final class RubricaHomonymousFragment_MembersInjector
    implements MembersInjector<RubricaHomonymousFragment> {
  private final Provider<RubricaManager> mRubricaManagerProvider;

  public RubricaHomonymousFragment_MembersInjector(
      Provider<RubricaManager> mRubricaManagerProvider) {
    this.mRubricaManagerProvider = mRubricaManagerProvider;
  }

  public static MembersInjector<RubricaHomonymousFragment> create(
      Provider<RubricaManager> mRubricaManagerProvider) {
    return new RubricaHomonymousFragment_MembersInjector(mRubricaManagerProvider);
  }

  @Override
  public void injectMembers(RubricaHomonymousFragment instance) {
    // Asks the provider for a manager on each call, so whether instances are shared depends on the
    // provider.
    injectMRubricaManager(instance, mRubricaManagerProvider.get());
  }

  @InjectedFieldSignature("it.bps.scrigno.features.rubrica.RubricaHomonymousFragment.mRubricaManager")
  public static void injectMRubricaManager(
      RubricaHomonymousFragment instance, RubricaManager mRubricaManager) {
    instance.mRubricaManager = mRubricaManager;
  }
}
