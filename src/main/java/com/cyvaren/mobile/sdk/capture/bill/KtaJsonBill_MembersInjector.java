/*
 * Fills the public jsonExactionHelper field of a KtaJsonBill after the object has been built.
 * injectMembers pulls one helper from the stored provider on each call and assigns it through the
 * static inject_jsonExactionHelper, which can also be called directly with a helper the caller
 * supplies.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KtaJsonBill_MembersInjector implements MembersInjector<KtaJsonBill> {
  private final Provider<IJsonExactionHelper> jsonExactionHelperProvider;

  public KtaJsonBill_MembersInjector(
      Provider<IJsonExactionHelper> jsonExactionHelperProvider) {
    this.jsonExactionHelperProvider = jsonExactionHelperProvider;
  }

  public static MembersInjector<KtaJsonBill> create(
      Provider<IJsonExactionHelper> jsonExactionHelperProvider) {
    return new KtaJsonBill_MembersInjector(jsonExactionHelperProvider);
  }

  @Override
  public void injectMembers(KtaJsonBill instance) {
    // Calling this twice on the same bill replaces its helper with whatever the provider returns
    // next.
    inject_jsonExactionHelper(instance, jsonExactionHelperProvider.get());
  }

  public static void inject_jsonExactionHelper(KtaJsonBill instance, IJsonExactionHelper jsonExactionHelper) {
    instance.jsonExactionHelper = jsonExactionHelper;
  }
}
