package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionComponentImpl implements ExtractionComponent {
}
