package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.view.ViewState;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ViewStateImpl implements ViewState {
}
