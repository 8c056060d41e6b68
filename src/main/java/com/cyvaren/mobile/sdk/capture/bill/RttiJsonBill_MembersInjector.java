/*
 * Assigns the jsonExactionHelper field of an RttiJsonBill. The instance method takes a helper from
 * the stored provider on each call, and the static inject_jsonExactionHelper lets a caller set the
 * field directly with any helper, including one that did not come from the provider.
 */
package com.cyvaren.mobile.sdk.capture.bill;

import com.cyvaren.mobile.sdk._internal.extraction.IJsonExactionHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RttiJsonBill_MembersInjector implements MembersInjector<RttiJsonBill> {
  private final Provider<IJsonExactionHelper> jsonExactionHelperProvider;

  public RttiJsonBill_MembersInjector(
      Provider<IJsonExactionHelper> jsonExactionHelperProvider) {
    this.jsonExactionHelperProvider = jsonExactionHelperProvider;
  }

  public static MembersInjector<RttiJsonBill> create(
      Provider<IJsonExactionHelper> jsonExactionHelperProvider) {
    return new RttiJsonBill_MembersInjector(jsonExactionHelperProvider);
  }

  @Override
  public void injectMembers(RttiJsonBill instance) {
    // A second call on the same bill overwrites the helper that was injected before.
    inject_jsonExactionHelper(instance, jsonExactionHelperProvider.get());
  }

  public static void inject_jsonExactionHelper(RttiJsonBill instance, IJsonExactionHelper jsonExactionHelper) {
    instance.jsonExactionHelper = jsonExactionHelper;
  }
}
