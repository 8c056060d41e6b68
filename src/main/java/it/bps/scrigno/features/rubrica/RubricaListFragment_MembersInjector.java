/*
 * Sets the fragment's two injected fields from providers. injectMembers takes a fresh value from
 * each provider and assigns it straight to the public field, the rubrica manager first and then
 * the session. The static inject methods set a single field, and the annotation on each names the
 * field it writes. create is a factory for the constructor.
 */
package it.bps.scrigno.features.rubrica;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class RubricaListFragment_MembersInjector implements MembersInjector<RubricaListFragment> {

  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> mDataManagerProvider;

  public RubricaListFragment_MembersInjector(Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider) {
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<RubricaListFragment> create(Provider<RubricaManager> mRubricaManagerProvider, Provider<UserSession> mDataManagerProvider) {
    return new RubricaListFragment_MembersInjector(mRubricaManagerProvider, mDataManagerProvider);
  }

  @InjectedFieldSignature("it.bps.scrigno.features.rubrica.RubricaListFragment.mDataManager")
  public static void injectMDataManager(RubricaListFragment instance, UserSession mDataManager) {
    instance.mDataManager = mDataManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.rubrica.RubricaListFragment.mRubricaManager")
  public static void injectMRubricaManager(RubricaListFragment instance, RubricaManager mRubricaManager) {
    instance.mRubricaManager = mRubricaManager;
  }

  @Override
  public void injectMembers(RubricaListFragment instance) {
    // Each call fetches from the providers again, so the objects the fragment gets depend on how
    // each provider is scoped.
    injectMRubricaManager(instance, mRubricaManagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }
}
