package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * The preview is suspended; frames are not taken for capture meanwhile.
 */
public class PreviewSuspendedEvent {
}
