package com.cyvaren.mobile.sdk.capture;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;
import com.cyvaren.mobile.sdk._internal.view.ButtonsBarView;

/**
 * Fills the fields every extraction screen shares.
 */
public final class ExtractActivity_MembersInjector {

    public static void inject_imageStore(ExtractActivity<?> instance, IImageStorage imageStore) {
        instance.imageStore = imageStore;
    }

    public static void inject_buttonsBarView(ExtractActivity<?> instance, ButtonsBarView buttonsBarView) {
        instance.buttonsBarView = buttonsBarView;
    }

    public static void inject_imageParamsStore(ExtractActivity<?> instance, ExtractionComponent imageParamsStore) {
        instance.imageParamsStore = imageParamsStore;
    }
}
