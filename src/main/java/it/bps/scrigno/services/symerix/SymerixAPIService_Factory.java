/*
 * Dagger factory for SymerixAPIService. get() takes a RestAdapter from the provider each time and
 * builds a new service around it, and that service creates its own ISymerixAPI proxy. newInstance
 * does the same from an adapter the caller already holds.
 */
package it.bps.scrigno.services.symerix;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class SymerixAPIService_Factory
		implements Factory<SymerixAPIService> {
	private final Provider<RestAdapter> restAdapterProvider;

	public SymerixAPIService_Factory(Provider<RestAdapter> restAdapterProvider) {
		this.restAdapterProvider = restAdapterProvider;
	}

	@Override
	public SymerixAPIService get() {
		return newInstance(restAdapterProvider.get());
	}

	public static SymerixAPIService_Factory create(
			Provider<RestAdapter> restAdapterProvider) {
		return new SymerixAPIService_Factory(restAdapterProvider);
	}

	public static SymerixAPIService newInstance(RestAdapter restAdapter) {
		return new SymerixAPIService(restAdapter);
	}
}
