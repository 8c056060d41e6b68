package app.uuid;

import java.io.IOException;
import java.util.Random;

/**
 * Random seed, clock sequence and timestamp fields shared with
 * time-based UUID generation.
 */
public final class GeneratorState {

    public final TimestampSource timeSource;

    public final Random random;

    
    public int randomBits;

    
    public long lastTimestamp = 0L;

    public long timestampOffset = 0L;
    
     /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public GeneratorState(Random rnd, TimestampSource src)
        throws IOException
    {
        random = rnd;
        timeSource = src;
            
        randomBits = rnd.nextInt();
        // Clock sequence: bits 16..23 of the random seed
        clockSequence = ((int) randomBits) >> 16;
        // The shift is signed, so the mask drops the sign fill: 0xABCD1234 becomes 0xFFFFABCD,
        // then 0xCD.
        clockSequence &= 0xFF;

        // Field initializers run before this body, so these zeros replace the Long.MAX_VALUE
        // declared below.
        lastTimestamp = 0L;
        timestampOffset = 0L;
        lowestTimestamp = 0L;
    }

    public int  clockSequence = 0;

    public long lowestTimestamp = Long.MAX_VALUE;
}
