package com.cyvaren.mobile.sdk._internal.impl.view;


/**
 * Part of the SDK, with the members its callers use.
 */
public class OverlayViewImpl extends OverlaySource {
}
