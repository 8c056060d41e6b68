package app.core;

import android.util.Log;

import java.util.logging.Formatter;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {

  public static final Formatter formatter;

  static {
    formatter = new LogRecordFormatter();
  }

  public LogcatHandler() {
    setFormatter(formatter);
  }

  @Override public final void close() {}

  @Override public final void flush() {}

  @Override public final void publish(LogRecord r) {
    if (!isLoggable(r)) return;
    // Runtime failures while formatting or printing are dropped, so publish never throws.
    try {
      String loggerName = r.getLoggerName();
      if (loggerName == null) {
        loggerName = "null";
      } else if (loggerName.length() > 23) {
        int start = loggerName.lastIndexOf(".") + 1;
        if (loggerName.length() - start <= 23)
          loggerName = loggerName.substring(start);
        else
          loggerName = loggerName.substring(loggerName.length() - 23);
      }
      String tag = "Acme." + loggerName;
      int p;
      int l = r.getLevel().intValue();
      // SEVERE is 1000, WARNING 900 and INFO 800. CONFIG at 700 maps to DEBUG, and FINE and lower
      // map to VERBOSE.
      if (l >= 1000)
        p = Log.ERROR;
      else if (l >= 900)
        p = Log.WARN;
      else if (l >= 800)
        p = Log.INFO;
      else if (l >= 600)
        p = Log.DEBUG;
      else
        p = Log.VERBOSE;

      Log.println(p, tag, getFormatter().format(r));
    } catch (RuntimeException e) {
    }
  }
}
