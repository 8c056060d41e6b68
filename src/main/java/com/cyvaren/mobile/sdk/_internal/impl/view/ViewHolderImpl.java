package com.cyvaren.mobile.sdk._internal.impl.view;

import com.cyvaren.mobile.sdk._internal.view.ViewHolder;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ViewHolderImpl implements ViewHolder {
}
