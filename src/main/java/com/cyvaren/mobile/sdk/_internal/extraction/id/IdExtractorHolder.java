package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

/**
 * Interface used to expose access to ID extractor
 */
public interface IdExtractorHolder {
    /**
     * Returns ID extractor
     * @return ID extractor
     */
    IIdExtractor getIdExtractor();
}
