/*
 * Dagger factory that builds a BonificoAPIService from a Provider of RestAdapter. get asks the
 * provider for an adapter on every call and constructs a new service each time.
 */
package it.bps.scrigno.services.bonifico;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class BonificoAPIService_Factory implements Factory<BonificoAPIService> {

	private final Provider<RestAdapter> restAdapterProvider;

	public BonificoAPIService_Factory(final Provider<RestAdapter> restAdapterProvider) {

		this.restAdapterProvider = restAdapterProvider;

	}

	public static BonificoAPIService_Factory create(final Provider<RestAdapter> restAdapterProvider) {

		return new BonificoAPIService_Factory(restAdapterProvider);

	}

	/**
	 * Static path that skips the provider and is used by get.
	 */
	public static BonificoAPIService newInstance(final RestAdapter restAdapter) {

		return new BonificoAPIService(restAdapter);

	}

	@Override
	public BonificoAPIService get() {
		return newInstance(restAdapterProvider.get());
	}

}
