/*
 * Runs quick extraction of an image on a background task and returns a Task for the result. Each
 * extract call builds its own default settings and extraction engine on the calling thread. It
 * then runs the engine inside Task.call and destroys it once extraction returns or throws, so no
 * engine is shared between calls.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import android.content.Context;

import bolts.Task;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk._internal.extraction.id.IQuickExtractor;
import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick.QuickExtractionEngine;
import com.cyvaren.mobile.sdk.extract.id.QuickExtractorSettings;
import com.cyvaren.mobile.sdk.result.QuickExtractionResult;

import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Runs quick extraction on an image in a background task.
 */
public class QuickIdExtractor implements IQuickExtractor {
    private final Context context;

    @Inject
    public QuickIdExtractor(Context context) {
        this.context = context;
    }

    /** {@inheritDoc} */
    @Override
    public Task<QuickExtractionResult> extract(final Image image, final boolean returnImages) {
        final QuickExtractorSettings settings = new QuickExtractorSettings();
        // The engine is created before the task is scheduled, so constructor failures are thrown
        // straight to the caller instead of failing the task.
        final QuickExtractionEngine extractor = new QuickExtractionEngine(this.context, settings, returnImages);
        return Task.call(new Callable<QuickExtractionResult>() {
            @Override
            public QuickExtractionResult call() throws Exception {
                return runQuickExtraction();
            }

            // finally destroys the engine on success and on failure; an exception from extract
            // still propagates and fails the returned task.
            public QuickExtractionResult runQuickExtraction() {
                try {
                    return extractor.extract(image);
                }
                finally {
                    // Release the extractor once extraction is done.
                    extractor.destroy();
                }
            }
        });
    }

}
