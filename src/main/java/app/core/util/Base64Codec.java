/*
 * Encodes bytes to standard Base64 text, optionally split into lines of 76 characters separated by
 * CRLF, and decodes that text back to bytes. Both directions use ALPHABET and DECODE_TABLE. The
 * table maps each alphabet character to its 6-bit value, '=' to 0, and every other character to
 * -1. The decoder skips characters that map to -1, so line breaks in its input are ignored.
 */
package app.core.util;

import java.util.Arrays;

public class Base64Codec {

    public static final char[] ALPHABET =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    public static final int[] DECODE_TABLE = new int[256];

    static {
        Arrays.fill(DECODE_TABLE, -1);
        for(int i= 0, iS=ALPHABET.length; i< iS; i++)
            DECODE_TABLE[ALPHABET[i]]= i;
        // '=' maps to 0 so that padding passes the validity count and adds zero bits when decoded.
        DECODE_TABLE['=']= 0;
    }

    /** Base64 encode the given data
     * @param data The data to encode
     * @param wrap If true, output is chunked into 76 character lines
     * @return      Base64 encoded data, as a String
     */
    public static final String encode(byte[] data, boolean wrap){
        int dataLength= data==null ? 0 : data.length;
        if( dataLength == 0 )
            return new String(new char[]{});

        int dataBlock = dataLength / 3 * 3;

        int encodedLength;
        {
            // Rounds up to whole 3-byte groups, each giving 4 characters; e.g. 5 bytes give
            // (4/3)+1 = 2 groups, so 8 characters.
            int blocks= (dataLength - 1) / 3 + 1;
            encodedLength= blocks << 2;

            // Adds 2 characters (CRLF) for each full 76-character line before the last; e.g. 100
            // characters get (99/76)*2 = 2 extra.
            if( wrap )
                encodedLength+= ((encodedLength - 1) / 76) << 1;
        }

        char[] encoded= new char[encodedLength];

        for( int d= 0, e= 0, lineLength= 0;  d < dataBlock; ){
            int bitField= (data[d++] & 0xff) << 16 | (data[d++] & 0xff) << 8 | (data[d++] & 0xff);

            encoded[e++]= ALPHABET[(bitField >>> (9*2)) & 0x3f];
            encoded[e++]= ALPHABET[(bitField >>> (6*2)) & 0x3f];
            encoded[e++]= ALPHABET[(bitField >>> (3*2)) & 0x3f];
            encoded[e++]= ALPHABET[bitField & 0x3f];

            // 19 groups of 4 characters fill one 76-character line; the check on e keeps a break
            // from being written after the final line.
            if( wrap && ++lineLength == 19 && e < encodedLength - 2 ){
                encoded[e++]= '\r';
                encoded[e++]= '\n';
                lineLength= 0;
            }
        }

        int remaining= dataLength - dataBlock;
        if(remaining > 0){
            // Packs the 1 or 2 leftover bytes into 18 bits, with the first byte at bit 10 and the
            // second at bit 2, so the top three 6-bit slices index the alphabet; a single leftover
            // byte gives two characters followed by "==".
            int bitField = ((data[dataBlock] & 0xff) << 10)
                    | (remaining == 2 ? ((data[dataLength-1] & 0xff) << 2) : 0);

            encoded[encodedLength - 4] = ALPHABET[bitField >> 12];
            encoded[encodedLength - 3] = ALPHABET[(bitField >>> 6) & 0x3f];
            encoded[encodedLength - 2] = remaining == 2 ? ALPHABET[bitField & 0x3f] : '=';
            encoded[encodedLength - 1] = '=';
        }

        return new String(encoded);
    }

    /** Base64 decode the given data
     * @return      The decoded data
     */
    public static final byte[] decode(String encoded) {
        int encodedLength = encoded==null ? 0 : encoded.length();
        if( encodedLength == 0 )
            return new byte[]{};

        int invalidData= 0;
        for( int d= 0, dS= encoded.length(); d< dS; d++)
            if(DECODE_TABLE[encoded.charAt(d)] < 0)
                invalidData++;

        int dataLength= encodedLength - invalidData;
        // Only alphabet characters and '=' are counted; if that count is not a multiple of 4, the
        // method returns null rather than throwing.
        if( dataLength % 4 != 0 ) return null;

        int padding= 0;
        for(int i= encodedLength - 1; i > 0 && DECODE_TABLE[encoded.charAt(i)] <= 0; i--)
            if(encoded.charAt(i) == '=')
                padding++;

        // Each 4 characters carry 3 bytes, minus the padding; e.g. 8 characters ending in one '='
        // give 8*6/8 - 1 = 5 bytes.
        byte[] data= new byte[ (dataLength * 6 >> 3)-padding ];

        for( int d=0, e=0, dataLim=data.length; d < dataLim; ){

            int bitField=0;
            // Gathers four valid characters into 24 bits, the first at bit 18; a skipped character
            // decrements i, so it does not count toward the four.
            for(int i=0,bits=3*6; i<4; i++)
                if(DECODE_TABLE[encoded.charAt(e++)] >= 0)
                    bitField|= DECODE_TABLE[encoded.charAt(e-1)] << (bits - 6*i);
                else
                    i--;

            // The nested checks stop at data.length, which drops the zero bytes that padding adds
            // to the last group.
            if( d < dataLim ){
                data[d++]= (byte) (bitField >> 16);
                if( d < dataLim ) {
                    data[d++]= (byte) (bitField >> 8);
                    if( d < dataLim )
                        data[d++] = (byte) bitField;
                }
            }
        }

        return data;
    }

}
