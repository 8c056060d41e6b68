/*
 * Supplies the otto Bus by taking a SafeBus from its provider and handing it to
 * CaptureModule.provideBus, which returns it as the Bus. get delegates to provideBus. The static
 * proxy does the same for a caller that already holds a SafeBus. Both reject a null module result
 * with NullPointerException.
 */
package com.cyvaren.mobile.sdk.injection;

import com.cyvaren.mobile.sdk._internal.impl.SafeBus;
import com.squareup.otto.Bus;

import dagger.internal.Factory;

import java.util.Objects;

import javax.inject.Provider;

public final class BusFactory implements Factory {
	private final CaptureModule module;

	private final Provider<SafeBus> provider;

	public BusFactory(CaptureModule module, Provider<SafeBus> provider) {
		this.module = module;
		this.provider = provider;
	}

	public Bus provideBus() {
		return Objects.requireNonNull(
				module.provideBus(provider.get()),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Object get() {
		return provideBus();
	}

	public static BusFactory create(CaptureModule module,
			Provider<SafeBus> provider) {
		return new BusFactory(module, provider);
	}

	public static Bus proxyProvideBus(CaptureModule instance, SafeBus safeBus) {
		return Objects.requireNonNull(
				instance.provideBus(safeBus),
				"Cannot return null from a non-@Nullable @Provides method");
	}
}
