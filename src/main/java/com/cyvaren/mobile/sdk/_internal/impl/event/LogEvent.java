package com.cyvaren.mobile.sdk._internal.impl.event;

/**
 * A log line posted on the bus.
 */
public class LogEvent {

    public enum Level {
        VERBOSE,
        DEBUG,
        ERROR
    }

    public final Level level;
    public final String tag;
    public final String message;
    public final Throwable throwable;

    public LogEvent(Level level, String tag, String message, Throwable throwable) {
        this.level = level;
        this.tag = tag;
        this.message = message;
        this.throwable = throwable;
    }
}
