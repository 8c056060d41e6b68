package app.core;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * Formats a record for LogcatHandler: the message with its parameters filled in, then the stack
 * trace of its throwable, if any.
 */
public final class LogRecordFormatter extends Formatter {
    @Override
    public String format(LogRecord r) {
        final String message = formatMessage(r);
        final Throwable thrown = r.getThrown();
        if (thrown == null) {
            return message;
        }
        final StringWriter out = new StringWriter();
        final PrintWriter writer = new PrintWriter(out);
        writer.println(message);
        thrown.printStackTrace(writer);
        writer.flush();
        return out.toString();
    }
}
