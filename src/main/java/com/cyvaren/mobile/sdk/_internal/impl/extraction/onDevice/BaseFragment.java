package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.decoder.IBaseFragment;
import com.cyvaren.mobile.sdk.engine.Classifier;

/**
 * Part of the SDK, with the members its callers use.
 */
public class BaseFragment implements Classifier, IBaseFragment {
}
