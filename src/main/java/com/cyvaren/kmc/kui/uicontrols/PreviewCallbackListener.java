package com.cyvaren.kmc.kui.uicontrols;

public interface PreviewCallbackListener {
    void onPreviewFrame(PreviewFrameEvent event);
}
