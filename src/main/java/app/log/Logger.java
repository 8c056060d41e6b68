/*
 * Static logging front end over android.util.Log. Each level method checks the enabled flag, then
 * writes the message under a tag derived by tagOf, splitting long text into 4000-character pieces
 * by recursing on the remainder. The trace variants append the text from stackTraceToString, and
 * the short Android-style overloads only forward to these methods.
 */
package app.log;

import android.util.Log;

import app.obtemex.presenter.SpanUtils;

public final class Logger {

    /**
     * Checked on every call; setting it to false silences all output from this class.
     */
    public static boolean enabled = true;
    public static boolean forceEnabled;

    private Logger() {}

    public static void debug(String message, Object clazz) {
        printDebug(message, clazz);
    }

    // Messages longer than 4000 characters are logged in consecutive chunks.
    public static void printDebug(String message, Object clazz) {
        if (Logger.enabled) {
            // Example: a 9000-character message logs characters 0 to 4000, recurses on the
            // remaining 5000, logs 4000 more, then the last 1000; a null message throws
            // NullPointerException here.
            if (message.length() > 4000) {
                Log.println(Log.DEBUG, tagOf(clazz), message.substring(0, 4000));
                printDebug(message.substring(4000), clazz);
                return;
            }
            Log.println(Log.DEBUG, tagOf(clazz), message);
        }
    }

    /**
     * The stack trace is appended only to the final piece, so for a 4500-character message the
     * first 4000 characters log plainly and the last 500 carry the trace, which can make that line
     * longer than 4000.
     */
    public static void debugWithTrace(String str, Throwable th, Object clazz) {
        if (Logger.enabled) {
            if (str.length() > 4000) {
                Log.println(Log.DEBUG, tagOf(clazz), str.substring(0, 4000));
                debugWithTrace(str.substring(4000), th, clazz);
                return;
            }
            Log.println(Log.DEBUG, tagOf(clazz), SpanUtils.builderOf(str).append(stackTraceToString(th)).toString());
        }
    }

    public static void error(String message, Object clazz) {
        if (Logger.enabled) {
            if (message.length() > 4000) {
                Log.println(Log.ERROR, tagOf(clazz), message.substring(0, 4000));
                error(message.substring(4000), clazz);
                return;
            }
            Log.println(Log.ERROR, tagOf(clazz), message);
        }
    }

    public static void errorWithTrace(String str, Throwable th, Object clazz) {
        if (Logger.enabled) {
            if (str.length() > 4000) {
                Log.println(Log.ERROR, tagOf(clazz), str.substring(0, 4000));
                errorWithTrace(str.substring(4000), th, clazz);
                return;
            }
            Log.println(Log.ERROR, tagOf(clazz), SpanUtils.builderOf(str).append(stackTraceToString(th)).toString());
        }
    }

    /**
     * Returns an empty string for a null throwable or an empty trace; otherwise each frame of t's
     * own stack, not its causes, on a line ending in a newline.
     */
    public static String stackTraceToString(Throwable t) {
        if (t == null) {
            return "";
        }
        StackTraceElement[] stackTrace = t.getStackTrace();
        if (stackTrace.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        int length = stackTrace.length;
        for (int i = 0; i < length; i++) {
            sb.append(stackTrace[i].toString());
            sb.append("\n");
        }
        return sb.toString();
    }

    /**
     * A String is used as the tag unchanged, a Class gives its simple name, and any other object
     * gives its runtime class's simple name; for example Logger.class yields "Logger", and null
     * throws NullPointerException.
     */
    public static String tagOf(Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        Class cls = obj instanceof Class ? (Class) obj : obj.getClass();
        return cls.getSimpleName();
    }

    public static void info(String message, Object clazz) {
        if (Logger.enabled) {
            if (message.length() > 4000) {
                Log.println(Log.INFO, tagOf(clazz), message.substring(0, 4000));
                info(message.substring(4000), clazz);
                return;
            }
            Log.println(Log.INFO, tagOf(clazz), message);
        }
    }

    public static void warn(String message, Object clazz) {
        if (Logger.enabled) {
            if (message.length() > 4000) {
                Log.println(Log.WARN, tagOf(clazz), message.substring(0, 4000));
                warn(message.substring(4000), clazz);
                return;
            }
            Log.println(Log.WARN, tagOf(clazz), message);
        }
    }

    /** The same message as error(message, clazz), followed by the throwable's stack trace. */
    public static void error(String message, Throwable th, Object clazz) {
        errorWithTrace(message, th, clazz);
    }

    public static void error(String message, Throwable th) {
        // Uses this class as the tag, so the output is tagged "Logger".
        errorWithTrace(message, th, Logger.class);
    }

    /** Android-style forms: a tag (or the caller) first, then the message or the throwable. */
    public static void e(String message, Throwable th, Object clazz) {
        errorWithTrace(message, th, clazz);
    }

    /**
     * The tag comes first here, the reverse of error(message, clazz).
     */
    public static void e(String tag, String message) {
        error(message, tag);
    }

    public static void e(String tag, Throwable th) {
        // String.valueOf yields "null" for a null throwable, and stackTraceToString then adds
        // nothing.
        errorWithTrace(String.valueOf(th), th, tag);
    }

    public static void d(String tag, String message) {
        printDebug(message, tag);
    }

    /**
     * Logs at DEBUG priority, not VERBOSE.
     */
    public static void v(String message, Object clazz) {
        printDebug(message, clazz);
    }

    /**
     * Logs at INFO priority.
     */
    public static void log(String message, Object clazz) {
        info(message, clazz);
    }

    public static void warn(String message, Throwable th, Object clazz) {
        // The trace is appended before chunking, unlike errorWithTrace, so a long message can
        // split the trace across pieces.
        warn(SpanUtils.builderOf(message).append(stackTraceToString(th)).toString(), clazz);
    }
}
