/*
 * Dagger-generated injector for GarteVoFragment. Each injectMembers call asks every provider for a
 * value and writes the fields in a fixed order: first the three written through
 * AddInRubricaFragment's injector, then the view model written through DispositivaFragment's
 * injector, and last garteVoViewModel through this class's own static method. The writes for
 * inherited fields go through those parent injectors' static methods, so this class follows their
 * method names.
 */
package it.bps.scrigno.features.gartevo;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import it.bps.scrigno.features.common.AddInRubricaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaFragment_MembersInjector;
import it.bps.scrigno.features.common.DispositivaViewModel;
import it.bps.scrigno.services.dispositive.DispositiveManager;
import it.bps.scrigno.services.rubrica.RubricaManager;

import javax.inject.Provider;

import app.data.UserSession;

/**
 * Fills GarteVoFragment's injected fields, including the ones it inherits, with one provider per
 * field.
 */
public final class GarteVoFragment_MembersInjector implements MembersInjector<GarteVoFragment> {
  /**
   * Providers are stored rather than values, so nothing is fetched until injectMembers runs.
   */
  private final Provider<DispositiveManager> mDispositiveManagerProvider;

  private final Provider<RubricaManager> mRubricaManagerProvider;

  private final Provider<UserSession> mDataManagerProvider;

  private final Provider<DispositivaViewModel> dispositivaViewModelProvider;

  private final Provider<GarteVoViewModel> garteVoViewModelProvider;

  /**
   * Parameters follow the inheritance chain, and create passes them in the same order.
   */
  public GarteVoFragment_MembersInjector(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<GarteVoViewModel> garteVoViewModelProvider) {
    this.mDispositiveManagerProvider = mDispositiveManagerProvider;
    this.mRubricaManagerProvider = mRubricaManagerProvider;
    this.mDataManagerProvider = mDataManagerProvider;
    this.dispositivaViewModelProvider = dispositivaViewModelProvider;
    this.garteVoViewModelProvider = garteVoViewModelProvider;
  }

  /**
   * Static factory that only forwards its arguments to the constructor.
   */
  public static MembersInjector<GarteVoFragment> create(
      Provider<DispositiveManager> mDispositiveManagerProvider,
      Provider<RubricaManager> mRubricaManagerProvider,
      Provider<UserSession> mDataManagerProvider,
      Provider<DispositivaViewModel> dispositivaViewModelProvider,
      Provider<GarteVoViewModel> garteVoViewModelProvider) {
    return new GarteVoFragment_MembersInjector(mDispositiveManagerProvider, mRubricaManagerProvider, mDataManagerProvider, dispositivaViewModelProvider, garteVoViewModelProvider);
  }

  /**
   * Calls get on every provider on each run, so whether the fragment receives a shared or a new
   * instance depends on each provider.
   */
  @Override
  public void injectMembers(GarteVoFragment instance) {
    // Inherited fields are filled first, through the parent classes' injectors.
    AddInRubricaFragment_MembersInjector.injectMDispositiveManager(instance, mDispositiveManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMRubricaManager(instance, mRubricaManagerProvider.get());
    AddInRubricaFragment_MembersInjector.injectMDataManager(instance, mDataManagerProvider.get());
    DispositivaFragment_MembersInjector.injectDispositivaViewModel(instance, dispositivaViewModelProvider.get());
    // The fragment's own view model is written last, after all inherited fields.
    injectGarteVoViewModel(instance, garteVoViewModelProvider.get());
  }

  /**
   * Writes the field directly, so garteVoViewModel must stay non-private. The annotation names the
   * field this method fills.
   */
  @InjectedFieldSignature("it.bps.scrigno.features.gartevo.GarteVoFragment.garteVoViewModel")
  public static void injectGarteVoViewModel(GarteVoFragment instance, GarteVoViewModel garteVoViewModel) {
    instance.garteVoViewModel = garteVoViewModel;
  }
}
