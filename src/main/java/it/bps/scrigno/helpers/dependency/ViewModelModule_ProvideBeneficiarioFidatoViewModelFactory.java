/*
 * Supplies a BeneficiarioFidatoPresenter through the module's provideBeneficiarioFidatoViewModel
 * method, combining a BeneficiarioFidatoView, a BeneficiarioState and a TooltipShower drawn from
 * three providers. get() resolves them in that order and hands them to the static method of the
 * same name, which is the only code here that calls the module and which rejects a null result.
 */
package it.bps.scrigno.helpers.dependency;

import app.di.ViewModelModule;
import app.beneficiario.model.BeneficiarioFidatoPresenter;
import app.beneficiario.model.BeneficiarioState;
import app.core.tooltip.TooltipShower;

import dagger.internal.Factory;

import it.bps.scrigno.helpers.ui.beneficiariofidato.BeneficiarioFidatoView;

import java.util.Objects;

import javax.inject.Provider;

public final class ViewModelModule_ProvideBeneficiarioFidatoViewModelFactory implements Factory<BeneficiarioFidatoPresenter> {
  private final ViewModelModule module;

  private final Provider<BeneficiarioFidatoView> viewProvider;

  /**
   * Supplies the BeneficiarioState passed to the module as its model argument.
   */
  private final Provider<BeneficiarioState> modelProvider;

  private final Provider<TooltipShower> tooltipShowerProvider;

  public ViewModelModule_ProvideBeneficiarioFidatoViewModelFactory(ViewModelModule module,
      Provider<BeneficiarioFidatoView> viewProvider, Provider<BeneficiarioState> modelProvider,
      Provider<TooltipShower> tooltipShowerProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.modelProvider = modelProvider;
    this.tooltipShowerProvider = tooltipShowerProvider;
  }

  @Override
  public BeneficiarioFidatoPresenter get() {
    // The three providers are asked left to right; an exception from one stops the rest and the
    // module call.
    return provideBeneficiarioFidatoViewModel(module, viewProvider.get(), modelProvider.get(), tooltipShowerProvider.get());
  }

  public static ViewModelModule_ProvideBeneficiarioFidatoViewModelFactory create(
      ViewModelModule module, Provider<BeneficiarioFidatoView> viewProvider,
      Provider<BeneficiarioState> modelProvider,
      Provider<TooltipShower> tooltipShowerProvider) {
    return new ViewModelModule_ProvideBeneficiarioFidatoViewModelFactory(module, viewProvider, modelProvider, tooltipShowerProvider);
  }

  public static BeneficiarioFidatoPresenter provideBeneficiarioFidatoViewModel(
      ViewModelModule instance, BeneficiarioFidatoView view, BeneficiarioState model,
      TooltipShower tooltipShower) {
    // Throws NullPointerException if the module returns null.
    return Objects.requireNonNull(instance.provideBeneficiarioFidatoViewModel(view, model, tooltipShower), "Cannot return null from a non-@Nullable @Provides method");
  }
}
