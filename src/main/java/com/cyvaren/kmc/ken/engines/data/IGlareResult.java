package com.cyvaren.kmc.ken.engines.data;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;

/**
 * The outcome of glare removal: the merged image, or null with the error.
 */
public interface IGlareResult {

    Image getGlareFreeImage();

    ErrorInfo getErrorInfo();
}
