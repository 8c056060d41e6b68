/*
 * Dagger MembersInjector that fills the fragment's public mRubricaManager field. injectMembers
 * resolves the Provider on each call and delegates to the static injectMRubricaManager.
 * AddInRubricaConfirmationFragment.onCreate also calls that static method directly, with a manager
 * taken from the component it builds.
 */
package it.bps.scrigno.features.common;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

public final class AddInRubricaConfirmationFragment_MembersInjector implements MembersInjector<AddInRubricaConfirmationFragment> {
  private final Provider<RubricaManager> mRubricaManagerProvider;

  public AddInRubricaConfirmationFragment_MembersInjector(
      Provider<RubricaManager> mRubricaManagerProvider) {
    this.mRubricaManagerProvider = mRubricaManagerProvider;
  }

  public static MembersInjector<AddInRubricaConfirmationFragment> create(
      Provider<RubricaManager> mRubricaManagerProvider) {
    return new AddInRubricaConfirmationFragment_MembersInjector(mRubricaManagerProvider);
  }

  @Override
  public void injectMembers(AddInRubricaConfirmationFragment instance) {
    injectMRubricaManager(instance, mRubricaManagerProvider.get());
  }

  /**
   * Plain field assignment; the annotation records the fully qualified name of the field it
   * writes.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.common.AddInRubricaConfirmationFragment.mRubricaManager")
  public static void injectMRubricaManager(AddInRubricaConfirmationFragment instance,
      RubricaManager mRubricaManager) {
    instance.mRubricaManager = mRubricaManager;
  }
}
