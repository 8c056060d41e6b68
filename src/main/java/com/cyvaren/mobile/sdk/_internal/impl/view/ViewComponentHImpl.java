package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.mobile.sdk._internal.view.ViewComponentH;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ViewComponentHImpl extends ViewComponentH {
}
