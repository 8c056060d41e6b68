package com.cyvaren.mobile.sdk.scan;

import com.cyvaren.mobile.sdk.pipeline.PipelineStage;

import javax.inject.Inject;

/**
 * The pipeline stage that hands on the result of a scan.
 */
public class ScanResultStage implements PipelineStage {

    @Inject
    public ScanResultStage() {
    }
}
