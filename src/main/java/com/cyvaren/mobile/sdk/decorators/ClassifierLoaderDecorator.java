package com.cyvaren.mobile.sdk.decorators;

import com.cyvaren.mobile.sdk.classifier.IClassifierLoader;

/**
 * Part of the SDK, with the members its callers use.
 */
public class ClassifierLoaderDecorator implements IClassifierLoader {
}
