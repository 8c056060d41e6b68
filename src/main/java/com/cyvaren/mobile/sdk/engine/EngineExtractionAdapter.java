package com.cyvaren.mobile.sdk.engine;

import com.cyvaren.mobile.sdk.adapter.ExtractionAdapter;

/**
 * Part of the SDK, with the members its callers use.
 */
public class EngineExtractionAdapter implements ExtractionAdapter {
}
