package com.cyvaren.mobile.sdk.input;

import com.cyvaren.mobile.sdk.adapter.ExtractionAdapter;

/**
 * Part of the SDK, with the members its callers use.
 */
public class AdapterInput implements ExtractionAdapter {
}
