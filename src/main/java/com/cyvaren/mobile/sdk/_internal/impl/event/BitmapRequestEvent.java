package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * Posted when the held preview image is about to be taken as the captured picture.
 */
public class BitmapRequestEvent {
}
