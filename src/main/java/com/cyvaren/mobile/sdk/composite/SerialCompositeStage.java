package com.cyvaren.mobile.sdk.composite;

import com.cyvaren.mobile.sdk.pipeline.CompositeStage;

/**
 * Part of the SDK, with the members its callers use.
 */
public class SerialCompositeStage extends CompositeStage {
}
