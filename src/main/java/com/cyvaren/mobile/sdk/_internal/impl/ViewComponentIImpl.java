package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.view.ViewComponentI;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ViewComponentIImpl extends ViewComponentI {
}
