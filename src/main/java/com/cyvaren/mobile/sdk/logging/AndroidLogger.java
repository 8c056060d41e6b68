/*
 * Implements the SDK's ILogger for Android. Each public call builds a message from an optional ">
 * (ObjectClass)" prefix, the caller's location taken from the current thread's stack, and the
 * text. It then hands the message to a per-level method, which checks the level and the caller's
 * package before walking the message in fixed-size pieces. The caller is the first stack frame
 * after this class's own frames whose class neither starts with this class's name nor is Logger2.
 * Package filtering reads a map filled only through setPackageEnabled, so every call is dropped
 * until a prefix is registered. A lock-guarded helper appends semicolon-separated fields to a file
 * under external storage, next to a timestamp formatter.
 */
package com.cyvaren.mobile.sdk.logging;

import android.os.Environment;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.cyvaren.mobile.sdk._internal.Logger2;
import com.cyvaren.mobile.sdk.logger.ILogger;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class AndroidLogger implements ILogger {

    /**
     * Levels rank by number, higher meaning more detail. A level enables every category whose
     * number is at or below its own, so WARNING(2) enables warning and error, and NONE(0) enables
     * none.
     */
    public enum LogLevel {
        VERBOSE(5),
        DEBUG(4),
        INFO(3),
        WARNING(2),
        ERROR(1),
        NONE(0);

        private final int level;

        LogLevel(int level) {
            this.level = level;
        }

        public boolean isVerboseEnabled() {
            // Equality gives the same answer as >= would, because VERBOSE holds the largest
            // number, 5.
            return level == VERBOSE.level;
        }

        public boolean isDebugEnabled() {
            return level >= DEBUG.level;
        }

        public boolean isInfoEnabled() {
            return level >= INFO.level;
        }

        public boolean isWarningEnabled() {
            return level >= WARNING.level;
        }

        public boolean isErrorEnabled() {
            return level >= ERROR.level;
        }
    }

    /**
     * Longest piece a message is cut into; a 9000-character message is walked as pieces of 4000,
     * 4000 and 1000.
     */
    private static final int MAX_CHUNK_LENGTH = 4000;
    public final String tag = "examplesoft_mobile_sdk";
    /**
     * Final and fixed at VERBOSE, so every isXEnabled check passes and filtering depends on the
     * caller's package alone.
     */
    public final LogLevel level = LogLevel.VERBOSE;

    private final String classSuffix = ")";
    /**
     * Together with classSuffix, wraps the object's simple class name, giving for example ">
     * (Foo)". The separator begins each location string.
     */
    private final String classPrefix = "> (";
    private final String separator = " > ";

    @Inject
    public AndroidLogger() {
        // logFilePath is declared further down, but field initializers run before the constructor
        // body, so it is already set here. The file sits directly under the external storage root.
        logFile = new File(Environment.getExternalStorageDirectory()
                .getAbsolutePath() + logFilePath);
    }

    // Walks the message in chunks of MAX_CHUNK_LENGTH; the chunks themselves are not output.
    private void printVerboseChunks(String tag, String msg) {
        // Each call cuts MAX_CHUNK_LENGTH characters off the front and recurses on the rest, so
        // recursion depth grows with length. An empty message, or one of exactly 4000 characters,
        // takes a single call.
        boolean hasNext = msg.length() > MAX_CHUNK_LENGTH;
        String chunk = msg.substring(0, hasNext ? MAX_CHUNK_LENGTH : msg.length());
        if (hasNext) {
            printVerboseChunks(tag, msg.substring(MAX_CHUNK_LENGTH));
        }
    }

    private void printDebugChunks(String tag, String msg) {
        // Same cutting as printVerboseChunks, reached from the debug gate.
        boolean hasNext = msg.length() > MAX_CHUNK_LENGTH;
        String chunk = msg.substring(0, hasNext ? MAX_CHUNK_LENGTH : msg.length());
        if (hasNext) {
            printDebugChunks(tag, msg.substring(MAX_CHUNK_LENGTH));
        }
    }

    private void printInfoChunks(String tag, String msg) {
        // Same cutting as printVerboseChunks, reached from the info gate.
        boolean hasNext = msg.length() > MAX_CHUNK_LENGTH;
        String chunk = msg.substring(0, hasNext ? MAX_CHUNK_LENGTH : msg.length());
        if (hasNext) {
            printInfoChunks(tag, msg.substring(MAX_CHUNK_LENGTH));
        }
    }

    private void printWarningChunks(String tag, String msg) {
        // Same cutting as printVerboseChunks, reached from the warning gate.
        boolean hasNext = msg.length() > MAX_CHUNK_LENGTH;
        String chunk = msg.substring(0, hasNext ? MAX_CHUNK_LENGTH : msg.length());
        if (hasNext) {
            printWarningChunks(tag, msg.substring(MAX_CHUNK_LENGTH));
        }
    }

    private void printErrorChunks(String tag, String msg) {
        // Same cutting as printVerboseChunks, reached from the error gate.
        boolean hasNext = msg.length() > MAX_CHUNK_LENGTH;
        String chunk = msg.substring(0, hasNext ? MAX_CHUNK_LENGTH : msg.length());
        if (hasNext) {
            printErrorChunks(tag, msg.substring(MAX_CHUNK_LENGTH));
        }
    }

    private final boolean enabled = false;
    /**
     * Maps package-name prefixes to on/off flags. It is written by setPackageEnabled and read on
     * every gated log call.
     */
    private final Map<String, Boolean> enabledPackages = new HashMap<String, Boolean>();

    private boolean isCallerEnabled() {
        String callerPackage = getCallerPackage();
        // Returns the flag of the first registered prefix that the caller's package starts with,
        // in HashMap iteration order, which follows neither insertion nor prefix length. With
        // overlapping prefixes such as "com.a" and "com.a.b", either may decide, and the plain
        // string prefix "com.a" also matches "com.ab". No match, including an empty map, yields
        // false.
        for (String enabledPackage : enabledPackages.keySet()) {
            if (callerPackage.startsWith(enabledPackage)) {
                // Values only come from setPackageEnabled's primitive boolean, so this unboxing
                // never meets null.
                return enabledPackages.get(enabledPackage);
            }
        }
        return false;
    }

    private static String getCallerPackage() {
        final String loggerClassName = AndroidLogger.class.getName();
        boolean found = false;
        // Frames before the first one from this class are passed over; found then flips. The first
        // later frame outside this class, its nested classes and Logger2 is taken as the caller. A
        // frame whose class Class.forName cannot load is skipped, and the walk continues.
        for (StackTraceElement trace : Thread.currentThread().getStackTrace()) {
            try {
                if (found) {
                    if (!trace.getClassName().startsWith(loggerClassName) && !trace.getClassName()
                            .equals(Logger2.class.getName())) {
                        return getPackageName(Class.forName(trace.getClassName()));
                    }
                } else if (trace.getClassName().startsWith(loggerClassName)) {
                    found = true;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        // Returned when no later frame qualifies, so a registered prefix must match this string
        // for such calls to pass.
        return "[]: ";
    }

    private static String getPackageName(Class<?> cls) {
        if (cls == null) {
            return "";
        }
        // A class with an empty package name falls back to its enclosing class's package,
        // recursing outward. A null class, reached past the outermost class, gives an empty
        // string.
        if (!TextUtils.isEmpty(cls.getPackage().getName())) {
            return cls.getPackage().getName();
        } else {
            return getPackageName(cls.getEnclosingClass());
        }
    }

    private String getLocation() {
        final String loggerClassName = AndroidLogger.class.getName();
        boolean found = false;
        for (StackTraceElement trace : Thread.currentThread().getStackTrace()) {
            try {
                if (found) {
                    if (!trace.getClassName().startsWith(loggerClassName) && !trace.getClassName()
                            .equals(Logger2.class.getName())) {
                        Class<?> callerClass = Class.forName(trace.getClassName());
                        return separator + getSimpleClassName(callerClass) + ":" + trace.getMethodName() + ":" + trace.getLineNumber();
                    }
                } else if (trace.getClassName().startsWith(loggerClassName)) {
                    found = true;
                }
            } catch (ClassNotFoundException ignored) {
            }
        }
        // Same fallback as getCallerPackage; it then stands at the start of the logged message in
        // place of a location.
        return "[]: ";
    }

    public File logFile;
    public final String logFilePath = "/.examplesoft_mobile_sdk.txt";
    public final String  DATE_FORMAT   = "dd.MM.yyyy_kk.mm.ss";

    /**
     * Zero-length array used only as a monitor, so appends made through this instance are
     * serialized and lines do not interleave.
     */
    private final Object[] lock = new Object[0];

    /**
     * Returns true once a line has been appended. It returns false if logFile is null or if any
     * IOException occurs, including failure to create the file.
     */
    private boolean writeToFile(String... args) {
        try {
            synchronized (lock) {
                if (logFile != null) {
                    // Does nothing if the file already exists; the writer below opens it in append
                    // mode, so earlier lines are kept.
                    logFile.createNewFile();
                    BufferedWriter bufferedWriter = new BufferedWriter(
                            new FileWriter(logFile, true),
                            1024);
                    for (String arg : args) {
                        // Every field, the last one included, is followed by a semicolon, so ("a",
                        // "b") becomes "a;b;" and then a newline.
                        bufferedWriter.write(arg + ";");
                    }
                    bufferedWriter.write("\n");
                    bufferedWriter.close();
                    return true;
                }
            }
        } catch (IOException e) {
        }
        return false;
    }

    public String getFormattedTimestamp() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(System.currentTimeMillis()));
        // Day, month and year separated by periods, an underscore, then hour, minute and second
        // separated by periods, as laid out in DATE_FORMAT.
        return DateFormat.format(DATE_FORMAT, cal).toString();
    }

    @Override
    public void logVerbose(String message) {
        // The location is computed before the level and package checks, so the stack is walked
        // even when the message is then discarded. A result looks like " >
        // MainActivity:onCreate:42 hello".
        logVerboseMessage(tag, getLocation() + " " + message);
    }

    @Override
    public void logDebug(String message) {
        logDebugMessage(tag, getLocation() + " " + message);
    }

    @Override
    public void logInfo(String message) {
        logInfoMessage(tag, getLocation() + " " + message);
    }

    @Override
    public void logWarning(String message) {
        logWarningMessage(tag, getLocation() + " " + message);
    }

    @Override
    public void logError(String message) {
        logErrorMessage(tag, getLocation() + " " + message);
    }

    @Override
    public void setPackageEnabled(String packageName, boolean isEnabled) {
        // A later call with the same packageName replaces the earlier flag. A false entry ends the
        // prefix search at that prefix instead of letting another matching prefix decide.
        enabledPackages.put(packageName, isEnabled);
    }

    @Override
    public void logVerboseFromObject(Object obj, String message, Throwable throwable) {
        // Produces "> (Foo) > Caller:method:line message". Foo is obj's runtime class, which need
        // not be the class found on the stack, and a null obj throws NullPointerException here.
        logVerboseMessageWithThrowable(tag, classPrefix + obj.getClass().getSimpleName() + classSuffix + getLocation() + " " + message, throwable);
    }

    @Override
    public void logVerboseFromObjectShort(Object obj, String message) {
        logVerboseMessage(tag, classPrefix + obj.getClass().getSimpleName() + classSuffix + getLocation() + " " + message);
    }

    @Override
    public void logVerboseMessage(String tag, String msg) {
        // Both gates must pass, and isCallerEnabled walks the stack on every call that reaches it.
        if (level.isVerboseEnabled() && isCallerEnabled()) {
            printVerboseChunks(tag, msg);
        }
    }

    @Override
    public void logVerboseMessageWithThrowable(String tag, String msg, Throwable throwable) {
        if (level.isVerboseEnabled() && isCallerEnabled()) {
            printVerboseChunksWithThrowable(tag, msg, throwable);
        }
    }

    @Override
    public void logVerboseWithThrowable(String message, Throwable throwable) {
        logVerboseMessageWithThrowable(tag, getLocation() + " " + message, throwable);
    }

    @Override
    public void logVerboseThrowable(Throwable throwable) {
        // The message holds only the location, with no text after it.
        logVerboseMessageWithThrowable(tag, getLocation(), throwable);
    }

    @Override
    public void logDebugFromObject(Object obj, String message, Throwable throwable) {
        logDebugMessageWithThrowable(tag, classPrefix + obj.getClass().getSimpleName() + classSuffix + getLocation() + " " + message, throwable);
    }

    @Override
    public void logDebugFromObjectShort(Object obj, String message) {
        logDebugMessage(tag, classPrefix + obj.getClass().getSimpleName() + classSuffix + getLocation() + " " + message);
    }

    @Override
    public void logDebugMessage(String tag, String msg) {
        if (level.isDebugEnabled() && isCallerEnabled()) {
            printDebugChunks(tag, msg);
        }
    }

    @Override
    public void logDebugMessageWithThrowable(String tag, String msg, Throwable throwable) {
        if (level.isDebugEnabled() && isCallerEnabled()) {
            printDebugChunksWithThrowable(tag, msg, throwable);
        }
    }

    @Override
    public void logDebugWithThrowable(String message, Throwable throwable) {
        logDebugMessageWithThrowable(tag, getLocation() + " " + message, throwable);
    }

    @Override
    public void logDebugThrowable(Throwable throwable) {
        logDebugMessageWithThrowable(tag, getLocation(), throwable);
    }

    @Override
    public void logInfoFromObject(Object obj, String message, Throwable throwable) {
        logInfoMessageWithThrowable(tag, classPrefix + obj.getClass().getSimpleName() + classSuffix + getLocation() + " " + message, throwable);
    }

    @Override
    public void logInfoFromObjectShort(Object obj, String message) {
        logInfoMessage(tag, classPrefix + obj.getClass().getSimpleName() + classSuffix + getLocation() + " " + message);
    }

    @Override
    public void logInfoMessage(String tag, String msg) {
        // Same two gates as the verbose path; with level fixed at VERBOSE, only the package check
        // can stop the message.
        if (level.isInfoEnabled() && isCallerEnabled()) {
            printInfoChunks(tag, msg);
        }

    }

    @Override
    public void logInfoMessageWithThrowable(String tag, String msg, Throwable throwable) {
        if (level.isInfoEnabled() && isCallerEnabled()) {
            printInfoChunksWithThrowable(tag, msg, throwable);
        }
    }

    @Override
    public void logInfoWithThrowable(String message, Throwable throwable) {
        logInfoMessageWithThrowable(tag, getLocation() + " " + message, throwable);
    }

    @Override
    public void logInfoThrowable(Throwable throwable) {
        logInfoMessageWithThrowable(tag, getLocation(), throwable);
    }

    @Override
    public void logWarningFromObject(Object obj, String message, Throwable throwable) {
        logWarningMessageWithThrowable(tag, classPrefix + obj.getClass().getSimpleName() + classSuffix + getLocation() + " " + message, throwable);
    }

    @Override
    public void logWarningFromObjectShort(Object obj, String message) {
        logWarningMessage(tag, classPrefix + obj.getClass().getSimpleName() + classSuffix + getLocation() + " " + message);
    }

    @Override
    public void logWarningMessage(String tag, String msg) {
        // The warning threshold is 2, so this passes for every level except ERROR and NONE.
        if (level.isWarningEnabled() && isCallerEnabled()) {
            printWarningChunks(tag, msg);
        }
    }

    @Override
    public void logWarningMessageWithThrowable(String tag, String msg, Throwable throwable) {
        if (level.isWarningEnabled() && isCallerEnabled()) {
            printWarningChunksWithThrowable(tag, msg, throwable);
        }
    }

    @Override
    public void logWarningWithThrowable(String message, Throwable throwable) {
        logWarningMessageWithThrowable(tag, getLocation() + " " + message, throwable);
    }

    @Override
    public void logWarningThrowable(Throwable throwable) {
        logWarningMessageWithThrowable(tag, getLocation(), throwable);
    }

    @Override
    public void logErrorFromObject(Object obj, String message, Throwable throwable) {
        logErrorMessageWithThrowable(tag, classPrefix + obj.getClass().getSimpleName() + classSuffix + getLocation() + " " + message, throwable);
    }

    @Override
    public void logErrorFromObjectShort(Object obj, String message) {
        logErrorMessage(tag, classPrefix + obj.getClass().getSimpleName() + classSuffix + getLocation() + " " + message);
    }

    @Override
    public void logErrorMessage(String tag, String msg) {
        // The error threshold is 1, so every level except NONE passes the first check.
        if (level.isErrorEnabled() && isCallerEnabled()) {
            printErrorChunks(tag, msg);
        }
    }

    @Override
    public void logErrorMessageWithThrowable(String tag, String msg, Throwable throwable) {
        if (level.isErrorEnabled() && isCallerEnabled()) {
            printErrorChunksWithThrowable(tag, msg, throwable);
        }
    }

    @Override
    public void logErrorWithThrowable(String message, Throwable throwable) {
        logErrorMessageWithThrowable(tag, getLocation() + " " + message, throwable);
    }

    @Override
    public void logErrorThrowable(Throwable throwable) {
        logErrorMessageWithThrowable(tag, getLocation(), throwable);
    }

    /**
     * An anonymous class has an empty simple name, so the name of its enclosing class is used,
     * recursing outward. Null gives an empty string.
     */
    private static String getSimpleClassName(Class<?> cls) {
        if (cls == null) {
            return "";
        }
        if (!TextUtils.isEmpty(cls.getSimpleName())) {
            return cls.getSimpleName();
        } else {
            return getSimpleClassName(cls.getEnclosingClass());
        }
    }

    private void printVerboseChunksWithThrowable(String tag, String msg, Throwable throwable) {
        boolean hasNext = msg.length() > MAX_CHUNK_LENGTH;
        String chunk = msg.substring(0, hasNext ? MAX_CHUNK_LENGTH : msg.length());
        if (hasNext) {
            // Any remainder goes to printVerboseChunks, which takes no throwable.
            printVerboseChunks(tag, msg.substring(MAX_CHUNK_LENGTH));
        }
    }

    private void printDebugChunksWithThrowable(String tag, String msg, Throwable throwable) {
        boolean hasNext = msg.length() > MAX_CHUNK_LENGTH;
        String chunk = msg.substring(0, hasNext ? MAX_CHUNK_LENGTH : msg.length());
        if (hasNext) {
            printDebugChunks(tag, msg.substring(MAX_CHUNK_LENGTH));
        }
    }

    private void printInfoChunksWithThrowable(String tag, String msg, Throwable throwable) {
        boolean hasNext = msg.length() > MAX_CHUNK_LENGTH;
        String chunk = msg.substring(0, hasNext ? MAX_CHUNK_LENGTH : msg.length());
        if (hasNext) {
            printInfoChunks(tag, msg.substring(MAX_CHUNK_LENGTH));
        }
    }

    private void printWarningChunksWithThrowable(String tag, String msg, Throwable throwable) {
        boolean hasNext = msg.length() > MAX_CHUNK_LENGTH;
        String chunk = msg.substring(0, hasNext ? MAX_CHUNK_LENGTH : msg.length());
        if (hasNext) {
            printWarningChunks(tag, msg.substring(MAX_CHUNK_LENGTH));
        }
    }

    private void printErrorChunksWithThrowable(String tag, String msg, Throwable throwable) {
        boolean hasNext = msg.length() > MAX_CHUNK_LENGTH;
        String chunk = msg.substring(0, hasNext ? MAX_CHUNK_LENGTH : msg.length());
        if (hasNext) {
            // Any remainder goes to printErrorChunks, which takes no throwable.
            printErrorChunks(tag, msg.substring(MAX_CHUNK_LENGTH));
        }
    }

}
