package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.mobile.sdk._internal.view.ViewComponentK;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ViewComponentKImpl extends ViewComponentK {
}
