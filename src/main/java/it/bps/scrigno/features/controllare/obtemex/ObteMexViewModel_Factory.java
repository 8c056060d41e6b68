/*
 * Builds ObteMexViewModel instances for injection. create or the constructor stores providers for
 * the use case, the view and the label resolver. get() resolves all three and hands them to
 * newInstance, which calls the @Inject constructor.
 */
package it.bps.scrigno.features.controllare.obtemex;

import dagger.internal.Factory;

import app.obtemex.contract.ObteMexView;
import app.obtemex.presenter.DisposizioneUseCase;

import it.bps.scrigno.helpers.features.LabelResolver;

import javax.inject.Provider;

/**
 * Creates a new ObteMexViewModel on every get(). Each provider is asked once per
 * call, in constructor order.
 */
public final class ObteMexViewModel_Factory implements Factory<ObteMexViewModel> {
  private final Provider<DisposizioneUseCase> modelProvider;

  private final Provider<ObteMexView> viewProvider;

  private final Provider<LabelResolver> resourceProvider;

  public ObteMexViewModel_Factory(Provider<DisposizioneUseCase> modelProvider,
      Provider<ObteMexView> viewProvider, Provider<LabelResolver> resourceProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ObteMexViewModel get() {
    return newInstance(modelProvider.get(), viewProvider.get(), resourceProvider.get());
  }

  /**
   * Equivalent to the constructor; it lets callers obtain the factory without using new.
   */
  public static ObteMexViewModel_Factory create(
      Provider<DisposizioneUseCase> modelProvider,
      Provider<ObteMexView> viewProvider, Provider<LabelResolver> resourceProvider) {
    return new ObteMexViewModel_Factory(modelProvider, viewProvider, resourceProvider);
  }

  /**
   * Takes values that are already resolved and calls the constructor directly, with no providers
   * involved.
   */
  public static ObteMexViewModel newInstance(DisposizioneUseCase model,
      ObteMexView view, LabelResolver provider) {
    return new ObteMexViewModel(model, view, provider);
  }
}
