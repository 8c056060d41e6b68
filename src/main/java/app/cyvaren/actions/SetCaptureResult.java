/*
 * Delivers a capture result to the activity that hosts the given full-capture fragment and then
 * closes that activity, as a Runnable that can be posted and run later.
 */
package app.cyvaren.actions;

import android.content.Intent;

import it.bps.scrigno.features.imageprocessing.CyvarenFullCaptureFragment;

public final class SetCaptureResult implements Runnable {
    public final CyvarenFullCaptureFragment fragment;
    public final int resultCode;
    public final Intent resultData;

    public SetCaptureResult(final CyvarenFullCaptureFragment fragment, final int code, final Intent resultData) {
        this.fragment = fragment;
        this.resultCode = code;
        this.resultData = resultData;
    }

    @Override
    public final void run() {
        // The result has to be set before finish() so that it reaches the activity that started
        // this one.
        fragment.mActivity.setResult(resultCode, resultData);
        fragment.mActivity.finish();
    }
}
