package com.cyvaren.mobile.sdk.logger;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface ILogger {

    void logVerbose(String a0);

    void logDebug(String a0);

    void logInfo(String a0);

    void logWarning(String a0);

    void logError(String a0);

    void setPackageEnabled(String a0, boolean a1);

    void logVerboseFromObject(Object a0, String a1, Throwable a2);

    void logVerboseFromObjectShort(Object a0, String a1);

    void logVerboseMessage(String a0, String a1);

    void logVerboseMessageWithThrowable(String a0, String a1, Throwable a2);

    void logVerboseWithThrowable(String a0, Throwable a1);

    void logVerboseThrowable(Throwable a0);

    void logDebugFromObject(Object a0, String a1, Throwable a2);

    void logDebugFromObjectShort(Object a0, String a1);

    void logDebugMessage(String a0, String a1);

    void logDebugMessageWithThrowable(String a0, String a1, Throwable a2);

    void logDebugWithThrowable(String a0, Throwable a1);

    void logDebugThrowable(Throwable a0);

    void logInfoFromObject(Object a0, String a1, Throwable a2);

    void logInfoFromObjectShort(Object a0, String a1);

    void logInfoMessage(String a0, String a1);

    void logInfoMessageWithThrowable(String a0, String a1, Throwable a2);

    void logInfoWithThrowable(String a0, Throwable a1);

    void logInfoThrowable(Throwable a0);

    void logWarningFromObject(Object a0, String a1, Throwable a2);

    void logWarningFromObjectShort(Object a0, String a1);

    void logWarningMessage(String a0, String a1);

    void logWarningMessageWithThrowable(String a0, String a1, Throwable a2);

    void logWarningWithThrowable(String a0, Throwable a1);

    void logWarningThrowable(Throwable a0);

    void logErrorFromObject(Object a0, String a1, Throwable a2);

    void logErrorFromObjectShort(Object a0, String a1);

    void logErrorMessage(String a0, String a1);

    void logErrorMessageWithThrowable(String a0, String a1, Throwable a2);

    void logErrorWithThrowable(String a0, Throwable a1);

    void logErrorThrowable(Throwable a0);
}
