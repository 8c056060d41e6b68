package com.cyvaren.mobile.sdk.capture;

import com.cyvaren.mobile.sdk.component.ExtractionComponent;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IResultMerger extends ExtractionComponent {
}
