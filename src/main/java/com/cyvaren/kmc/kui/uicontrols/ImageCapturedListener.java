package com.cyvaren.kmc.kui.uicontrols;

public interface ImageCapturedListener {
    void onImageCaptured(ImageCapturedEvent event);
}
