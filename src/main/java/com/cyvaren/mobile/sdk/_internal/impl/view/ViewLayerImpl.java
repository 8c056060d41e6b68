package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.mobile.sdk._internal.view.ViewLayer;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ViewLayerImpl implements ViewLayer {
}
