package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.ProcessingComponent;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ProcessingComponentImpl implements ProcessingComponent {
}
