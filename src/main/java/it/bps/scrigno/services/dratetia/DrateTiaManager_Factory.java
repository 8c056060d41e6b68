/*
 * Dagger factory for DrateTiaManager. Each get() pulls a DrateTiaAPIService from its provider and
 * wraps it in a new manager, so an idStampa set on one manager is not seen by managers this
 * factory builds later.
 */
package it.bps.scrigno.services.dratetia;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrateTiaManager_Factory
		implements Factory<DrateTiaManager> {
	private final Provider<DrateTiaAPIService> drateTiaAPIServiceProvider;

	public DrateTiaManager_Factory(Provider<DrateTiaAPIService> drateTiaAPIServiceProvider) {
		this.drateTiaAPIServiceProvider = drateTiaAPIServiceProvider;
	}

	@Override
	public DrateTiaManager get() {
		return newInstance(drateTiaAPIServiceProvider.get());
	}

	public static DrateTiaManager_Factory create(
			Provider<DrateTiaAPIService> drateTiaAPIServiceProvider) {
		return new DrateTiaManager_Factory(drateTiaAPIServiceProvider);
	}

	public static DrateTiaManager newInstance(DrateTiaAPIService service) {
		return new DrateTiaManager(service);
	}
}
