package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.mobile.sdk._internal.view.ViewComponentE;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ViewComponentEImpl extends ViewComponentE {
}
