/*
 * Wraps an ID extractor so that only one page extraction runs at a time. extractFields checks and
 * sets a shared busy flag under the flag's lock, and throws KMC_EV_PROCESS_PAGE_BUSY if a run is
 * already in progress, before handing the request to the superclass. The flag stays set until
 * onExtractionCompleted forwards the result and clears it, so a caller must wait for that callback
 * before sending the next page.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk.extract.id.AggregateException;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractionResult;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;
import com.cyvaren.mobile.sdk.extract.id.IdExtractionParameters;

/**
 * A {@link IIdExtractor} that can tell whether it is busy processing a page.
 */
public class BusyAwareIdExtractor extends HideKeyboardRunnable {
    /** Whether we are currently processing a page. */
    private final BusyFlag busyFlag;

    /**
     * Creates a busy-aware version of the supplied extractor.
     *
     * @param wrapped The extractor this will wrap.
     */
    public BusyAwareIdExtractor(IIdExtractor wrapped) {
        super(wrapped);

        this.busyFlag = new BusyFlag();
    }

    /** {@inheritDoc} */
    @Override
    public void onExtractionCompleted(IdExtractionParameters request, IIdExtractionResult response, AggregateException exception) {
        // Holding the flag's lock while forwarding means a concurrent extractFields call waits
        // until the result has been delivered and the flag cleared.
        synchronized (this.busyFlag) {
            try {
                super.onExtractionCompleted(request, response, exception);
            } finally {
                // Cleared in finally so that a callback that throws does not leave the extractor
                // marked busy and reject every later page.
                BusyFlag.setFlagBusy(this.busyFlag, false);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    public void extractFields(IdExtractionParameters request) {
        // Check and set happen under one lock so two threads cannot both see the flag clear and
        // start extractions together.
        synchronized (this.busyFlag) {
            if (BusyFlag.isFlagBusy(this.busyFlag)) {
                throw new KmcRuntimeException(ErrorInfo.KMC_EV_PROCESS_PAGE_BUSY);
            }

            BusyFlag.setFlagBusy(this.busyFlag, true);
        }

        // Runs outside the lock, so other threads are not held up while the extraction works.
        super.extractFields(request);
    }

    /**
     * Holds the busy state. Every use in this file goes through the static accessors while holding
     * the instance's monitor.
     */
    public static class BusyFlag {
        private BusyFlag() {
        }

        public static void setFlagBusy(BusyFlag instance, boolean busy) {
            instance.setBusy(busy);
        }

        public static boolean isFlagBusy(BusyFlag instance) {
            return instance.isBusy();
        }

        private boolean busy = false;

        private void setBusy(boolean busy) {
            this.busy = busy;
        }

        private boolean isBusy() {
            return this.busy;
        }
    }

}
