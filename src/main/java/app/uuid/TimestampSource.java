/*
 * Abstract hook that converts a millisecond clock reading into a timestamp and may throw
 * IOException.
 */
package app.uuid;

import java.io.IOException;

public abstract class TimestampSource
{
    public abstract long toTimestamp(long currentTimeMillis) throws IOException;
}
