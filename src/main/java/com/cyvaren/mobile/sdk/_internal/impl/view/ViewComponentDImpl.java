package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.mobile.sdk._internal.view.ViewComponentD;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ViewComponentDImpl extends ViewComponentD {
}
