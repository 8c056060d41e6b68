package app.uuid;

import java.io.PrintStream;

/**
 * Helper class for logging warnings encountered. To disable logging,
 * just set {@link #stream} to null.
 */
public class Logger2
{
    public static Logger2 instance = new Logger2();

    public PrintStream stream = System.err;

    public static void warn(String msg)
    {
        Logger2 i = instance;
        if (i != null && (i.stream != null)) {
            synchronized (i) {
                String warning = "WARNING: "+msg;
                // The stream is read again under the lock into a local, so nulling it concurrently
                // just skips printing instead of throwing.
                PrintStream stream = i.stream;
                if(stream!=null) stream.println(warning);
            }
        }
    }
}
