package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * The preview runs again after a suspension.
 */
public class PreviewStoppedEvent {
}
