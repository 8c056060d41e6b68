package com.cyvaren.mobile.sdk.capture.id;

import com.cyvaren.mobile.sdk.capture.parameter.IParameters;

/**
 * Part of the SDK, with the members its callers use.
 */
public class IdParameters implements IParameters {
}
