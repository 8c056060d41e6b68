/*
 * Sets the fragment's view model field from a provider, which gives the dependency container a way
 * to fill that field on an existing fragment instance. injectMembers asks the provider for one
 * instance per call and hands it to the static setter, which writes the public field directly. For
 * that reason the field must stay non-private.
 */
package it.bps.scrigno.features.configurazione;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ConfigurazioneInizialeFragment_MembersInjector
        implements MembersInjector<ConfigurazioneInizialeFragment> {
  private final Provider<ConfigurazioneInizialeViewModel>
      configurazioneInizialeViewModelProvider;

  public ConfigurazioneInizialeFragment_MembersInjector(
      Provider<ConfigurazioneInizialeViewModel> configurazioneInizialeViewModelProvider) {
    this.configurazioneInizialeViewModelProvider = configurazioneInizialeViewModelProvider;
  }

  public static MembersInjector<ConfigurazioneInizialeFragment> create(
      Provider<ConfigurazioneInizialeViewModel> configurazioneInizialeViewModelProvider) {
    return new ConfigurazioneInizialeFragment_MembersInjector(
        configurazioneInizialeViewModelProvider);
  }

  @Override
  public void injectMembers(ConfigurazioneInizialeFragment instance) {
    // Every injection calls get() again, so whether the same view model is reused depends on the
    // provider's scope.
    injectConfigurazioneInizialeViewModel(
        instance, configurazioneInizialeViewModelProvider.get());
  }

  /**
   * The annotation names the exact field that is written, so renaming the field in the fragment
   * means this string must change to match.
   */
  @InjectedFieldSignature(
      "it.bps.scrigno.features.configurazione.ConfigurazioneInizialeFragment.configurazioneInizialeViewModel")
  public static void injectConfigurazioneInizialeViewModel(
      ConfigurazioneInizialeFragment instance,
      ConfigurazioneInizialeViewModel configurazioneInizialeViewModel) {
    instance.configurazioneInizialeViewModel = configurazioneInizialeViewModel;
  }
}
