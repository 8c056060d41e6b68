package com.cyvaren.mobile.sdk._internal.impl;

import com.cyvaren.mobile.sdk._internal.ExtractionStrategy;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ExtractionStrategyImpl implements ExtractionStrategy {
}
