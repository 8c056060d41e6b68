package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.mobile.sdk._internal.view.ViewComponentA;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ViewComponentAImpl extends ViewComponentA {
}
