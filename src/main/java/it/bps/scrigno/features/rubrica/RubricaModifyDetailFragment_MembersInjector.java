/*
 * Fills the five dependency fields of a RubricaModifyDetailFragment from Dagger providers. The
 * constructor, or the create factory, stores one Provider per field. Each injectMembers call asks
 * every provider for a value in a fixed order and passes it to a static setter that writes the
 * field directly. Because the setters assign fields from outside the class, those fields in the
 * fragment must be visible within this package.
 */
package it.bps.scrigno.features.rubrica;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.services.dratetia.DrateTiaManager;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.telsalia.TelsaLiaManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

import app.data.UserSession;

public final class RubricaModifyDetailFragment_MembersInjector implements MembersInjector<RubricaModifyDetailFragment> {
  /**
   * Held for the injector's whole life; whether get() returns a shared or a fresh instance depends
   * on how the binding is scoped in the Dagger graph.
   */
  private final Provider<DrateTiaManager> drateTiaManagerProvider;

  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<TelsaLiaManager> mRicaricaManagerProvider;

  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  private final Provider<UserSession> mDataManagerProvider;

  public RubricaModifyDetailFragment_MembersInjector(
      Provider<DrateTiaManager> drateTiaManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<TelsaLiaManager> mRicaricaManagerProvider,
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<UserSession> mDataManagerProvider) {
    this.drateTiaManagerProvider = drateTiaManagerProvider;
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mRicaricaManagerProvider = mRicaricaManagerProvider;
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
  }

  public static MembersInjector<RubricaModifyDetailFragment> create(
      Provider<DrateTiaManager> drateTiaManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<TelsaLiaManager> mRicaricaManagerProvider,
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<UserSession> mDataManagerProvider) {
    // Each call builds a new injector over the given providers; it does nothing beyond the
    // constructor.
    return new RubricaModifyDetailFragment_MembersInjector(drateTiaManagerProvider, mRubricaManagerProvider, mRicaricaManagerProvider, mDispositiveManagerProvider, mDataManagerProvider);
  }

  @Override
  public void injectMembers(RubricaModifyDetailFragment instance) {
    // Providers are queried on every call, so injecting the same fragment twice may assign new
    // instances. If a get() throws, the fields set before it keep their new values and the later
    // ones stay untouched.
    injectDrateTiaManager(instance, drateTiaManagerProvider.get());
    injectMRubricaManager(instance, mRubricaManagerProvider.get());
    injectMRicaricaManager(instance, mRicaricaManagerProvider.get());
    injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
    injectMDataManager(instance, mDataManagerProvider.get());
  }

  /**
   * The string must name the exact fragment field this setter writes, so renaming the field means
   * updating the annotation and the setter together.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment.drateTiaManager")
  public static void injectDrateTiaManager(RubricaModifyDetailFragment instance,
      DrateTiaManager drateTiaManager) {
    // Plain assignment with no null check, so a null from the provider is stored as is.
    instance.drateTiaManager = drateTiaManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment.mRubricaManager")
  public static void injectMRubricaManager(RubricaModifyDetailFragment instance,
      RubricaManager mRubricaManager) {
    instance.mRubricaManager = mRubricaManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment.mRicaricaManager")
  public static void injectMRicaricaManager(RubricaModifyDetailFragment instance,
      TelsaLiaManager mRicaricaManager) {
    // The parameter and field are named mRicaricaManager but carry a TelsaLiaManager.
    instance.mRicaricaManager = mRicaricaManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment.mDispositiveManager")
  public static void injectMDispositiveManager(RubricaModifyDetailFragment instance,
      DispositiveManager mDispositiveManager) {
    instance.mDispositiveManager = mDispositiveManager;
  }

  @InjectedFieldSignature("it.bps.scrigno.features.rubrica.RubricaModifyDetailFragment.mDataManager")
  public static void injectMDataManager(RubricaModifyDetailFragment instance,
      UserSession mDataManager) {
    // The UserSession value lands in the field named mDataManager.
    instance.mDataManager = mDataManager;
  }
}
