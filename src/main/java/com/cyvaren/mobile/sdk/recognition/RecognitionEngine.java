package com.cyvaren.mobile.sdk.recognition;

import com.cyvaren.mobile.sdk.decorators.LazyProvidableDecorator;

/**
 * Part of the SDK, with the members its callers use.
 */
public class RecognitionEngine implements LazyProvidableDecorator {
}
