package app.uuid.time;

import com.fasterxml.uuid.EthernetAddress;

import app.uuid.GeneratorState;
import app.uuid.UuidGeneratorBase;

public class TimeUuidFactory
    extends UuidGeneratorBase
{
    /*
    /**********************************************************************
    /* Basic configuration
    /**********************************************************************
     */

    /**
     * Ethernet address
     */
    public final EthernetAddress node;

    /**
     * 64 bits built from the random clock sequence and the node id,
     * with the variant marker set.
     */
    public final long mostSignificantBits;

    /*
    /**********************************************************************
    /* Other machine state
    /**********************************************************************
     */

    public final GeneratorState state;
    
    /*
    /**********************************************************************
    /* Construction
    /**********************************************************************
     */

    public TimeUuidFactory(EthernetAddress ethernetAddress, GeneratorState state)
    {
        // state must be non-null, because its randomBits is read before any field is stored.
        super();

        byte[] stamp = new byte[16]; // 128 bit = 16 byte
        // First the node id (48 bits)
        if(ethernetAddress ==null) ethernetAddress = EthernetAddress.constructMulticastAddress();
        // A null address is replaced by a generated multicast one, so node is never null.
        this.node = ethernetAddress;
        // The 6-byte node fills stamp bytes 10 to 15.
        node.toByteArray(stamp, 10);
        // (and then clock sequence (actually, 14 bits only))
        int rnd = state.randomBits & 0xFFFF;
        // The low byte goes first: randomBits ending in 0x1234 puts 0x34 in byte 8 and 0x12 in
        // byte 9.
        stamp[8] = (byte) rnd;
        stamp[9] = (byte) (rnd >> 8);

        // Combine bytes 8..11 and 12..15
        long mostSigBits = ((long) ByteUtil.readInt(stamp, 8)) << 32;
        mostSigBits |= (((long) ByteUtil.readInt(stamp, 12)) << 32) >>> 32; // to get around signed-ness...
        
        // Clear the two top bits
        mostSigBits = (mostSigBits << 2) >>> 2;
        // finally, variant marker
        mostSigBits |= 0x8000000000000000L;
        // The top two bits end as binary 10. For example, all ones become 0x3FFFFFFFFFFFFFFF once
        // cleared, then 0xBFFFFFFFFFFFFFFF with the marker.
        this.mostSignificantBits =  mostSigBits;
        this.state = state;
    }
}
