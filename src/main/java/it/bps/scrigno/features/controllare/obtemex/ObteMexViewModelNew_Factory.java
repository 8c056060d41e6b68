/*
 * Builds ObteMexViewModelNew instances for injection. The three providers are stored at
 * construction; get() asks each of them once, in constructor order, and passes the results to
 * newInstance, which calls the @Inject constructor.
 */
package it.bps.scrigno.features.controllare.obtemex;

import dagger.internal.Factory;

import app.obtemex.contract.ObteMexView;
import app.obtemex.presenter.DisposizioneUseCase;

import it.bps.scrigno.helpers.features.LabelResolver;

import javax.inject.Provider;

/**
 * Creates a new ObteMexViewModelNew on every get(), resolving the use case, view and
 * label resolver in constructor order.
 */
public final class ObteMexViewModelNew_Factory implements Factory<ObteMexViewModelNew> {
  private final Provider<DisposizioneUseCase> modelProvider;

  private final Provider<ObteMexView> viewProvider;

  private final Provider<LabelResolver> resourceProvider;

  public ObteMexViewModelNew_Factory(Provider<DisposizioneUseCase> modelProvider,
      Provider<ObteMexView> viewProvider, Provider<LabelResolver> resourceProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ObteMexViewModelNew get() {
    // The providers are asked in parameter order: use case, then view, then label resolver.
    return newInstance(modelProvider.get(), viewProvider.get(), resourceProvider.get());
  }

  /**
   * Static entry point with the same effect as calling the constructor directly.
   */
  public static ObteMexViewModelNew_Factory create(
      Provider<DisposizioneUseCase> modelProvider,
      Provider<ObteMexView> viewProvider, Provider<LabelResolver> resourceProvider) {
    return new ObteMexViewModelNew_Factory(modelProvider, viewProvider, resourceProvider);
  }

  /**
   * Builds the view model straight from already resolved values, with no providers involved.
   */
  public static ObteMexViewModelNew newInstance(DisposizioneUseCase model,
      ObteMexView view, LabelResolver provider) {
    return new ObteMexViewModelNew(model, view, provider);
  }
}
