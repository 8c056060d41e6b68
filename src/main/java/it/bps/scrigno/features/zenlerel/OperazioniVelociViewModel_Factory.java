/*
 * Builds OperazioniVelociViewModel for dependency injection. It holds one provider for each
 * constructor argument. Each get() asks all four providers for a value and passes the values in
 * constructor order to newInstance. create is a static shorthand for the constructor, and
 * newInstance builds a view model from ready values without any providers.
 */
package it.bps.scrigno.features.zenlerel;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.features.LabelResolver;

import javax.inject.Provider;

import app.zenlerel.listeners.OperazioniVelociItemModel;
import app.zenlerel.listeners.OperazioniVelociManagerHolder;
import app.zenlerel.listeners.ZenleRelCallback;

public final class OperazioniVelociViewModel_Factory implements Factory<OperazioniVelociViewModel> {
  private final Provider<ZenleRelCallback> viewProvider;

  private final Provider<OperazioniVelociManagerHolder> modelProvider;

  private final Provider<OperazioniVelociItemModel> operazioniVelociItemModelProvider;

  private final Provider<LabelResolver> resourceProvider;

  /**
   * Stores the providers only. None of them is asked for a value until get() is called.
   */
  public OperazioniVelociViewModel_Factory(Provider<ZenleRelCallback> viewProvider, Provider<OperazioniVelociManagerHolder> modelProvider, Provider<OperazioniVelociItemModel> operazioniVelociItemModelProvider, Provider<LabelResolver> resourceProvider) {
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.operazioniVelociItemModelProvider = operazioniVelociItemModelProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public OperazioniVelociViewModel get() {
    // Every call asks the providers again, so whether arguments are shared between view models
    // depends on the providers.
    return newInstance(viewProvider.get(), modelProvider.get(), operazioniVelociItemModelProvider.get(), resourceProvider.get());
  }

  public static OperazioniVelociViewModel_Factory create(Provider<ZenleRelCallback> viewProvider, Provider<OperazioniVelociManagerHolder> modelProvider, Provider<OperazioniVelociItemModel> operazioniVelociItemModelProvider, Provider<LabelResolver> resourceProvider) {
    return new OperazioniVelociViewModel_Factory(viewProvider, modelProvider, operazioniVelociItemModelProvider, resourceProvider);
  }

  /**
   * The argument order must match the view model constructor: callback, manager holder, item
   * model, label resolver.
   */
  public static OperazioniVelociViewModel newInstance(ZenleRelCallback view, OperazioniVelociManagerHolder model, OperazioniVelociItemModel itemModel, LabelResolver resourceProvider) {
    return new OperazioniVelociViewModel(view, model, itemModel, resourceProvider);
  }
}
