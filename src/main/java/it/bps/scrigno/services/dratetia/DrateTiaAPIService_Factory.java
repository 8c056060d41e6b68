/*
 * Dagger factory that builds DrateTiaAPIService instances. Each get() call asks the RestAdapter
 * provider for an adapter and constructs a new service from it, so every call gives a separate
 * service with its own IDrateTiaAPI proxy.
 */
package it.bps.scrigno.services.dratetia;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DrateTiaAPIService_Factory
		implements Factory<DrateTiaAPIService> {
	private final Provider<RestAdapter> restAdapterProvider;

	public DrateTiaAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
		this.restAdapterProvider = restAdapterProvider;
	}

	@Override
	public DrateTiaAPIService get() {
		return newInstance(restAdapterProvider.get());
	}

	public static DrateTiaAPIService_Factory create(
			Provider<RestAdapter> restAdapterProvider) {
		return new DrateTiaAPIService_Factory(restAdapterProvider);
	}

	public static DrateTiaAPIService newInstance(RestAdapter restAdapter) {
		return new DrateTiaAPIService(restAdapter);
	}
}
