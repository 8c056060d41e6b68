package com.cyvaren.mobile.sdk.nfc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.cyvaren.kmc.ken.engines.data.IMRZResult;
import com.cyvaren.kmc.ken.engines.data.NFCTagParameters;
import com.cyvaren.kmc.kut.utilities.AppContextProvider;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.dagger.ISdkDaggerPerContextComponent;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;

import org.apache.commons.codec.binary.Hex;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * The passport reader's BAC and secure messaging against a stand-in chip written from ICAO 9303
 * (PassportChipStandIn). The reader parts are wired as TagReaderModule binds them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PassportBacSecureMessagingTest {

    // ICAO 9303 Part 11, Appendix D worked example
    private static final String DOC = "L898902C<";
    private static final String DOB = "690806";
    private static final String DOE = "940623";
    private static final String MRZ = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<"
            + "L898902C<3UTO6908061F9406236ZE184226B<<<<<14";

    private PassportChipStandIn chip;
    private IsoPaddingScheme crypto;
    private SecureChannel secureChannel;
    private CardApduProcessor processor;
    private BacAuthenticator bac;
    private SecureFileReader fileReader;
    private byte[] dg1;
    private byte[] dg2;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        AppContextProvider.setContext(context);
        crypto = new IsoPaddingScheme();
        // The graph the TLV readers look up: only the card helper is asked for here.
        Injector.setInjector(context, (ISdkDaggerPerContextComponent) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ISdkDaggerPerContextComponent.class},
                (proxy, method, args) -> "getCardHelper".equals(method.getName()) ? crypto : null));

        chip = new PassportChipStandIn(DOC, DOB, DOE);
        byte[] mrz = MRZ.getBytes(StandardCharsets.US_ASCII);
        dg1 = concat(new byte[]{0x61, 0x5B, 0x5F, 0x1F, 0x58}, mrz);
        dg2 = new byte[300];
        dg2[0] = 0x75;
        dg2[1] = (byte) 0x82;
        dg2[2] = 0x01;
        dg2[3] = 0x28;
        for (int i = 4; i < dg2.length; i++) {
            dg2[i] = (byte) i;
        }
        chip.putFile(0x0101, dg1);
        chip.putFile(0x0102, dg2);

        RetailMacCipher cipher = new RetailMacCipher();
        cipher.padder = crypto;
        secureChannel = new SecureChannel();
        secureChannel.aesCipher = cipher;
        secureChannel.crypto = crypto;
        processor = new CardApduProcessor();
        processor.nfcChannel = chip;
        processor.secureMessaging = secureChannel;
        bac = new BacAuthenticator();
        bac.commandSender = processor;
        bac.cipher = cipher;
        fileReader = new SecureFileReader();
        fileReader.tlvCodec = crypto;
        fileReader.apduProcessor = processor;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] r = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }

    private void selectApplication() {
        processor.select((byte) 0x04, (byte) 0x0C,
                new byte[]{(byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01}, (byte) 0x00, false);
    }

    @Test
    public void bacThenSecureMessagingReadsDg1AndDg2() {
        selectApplication();
        bac.setTagParameters(new NFCTagParameters(DOC, DOB, DOE, null, null));
        List<byte[]> keys = bac.readSessionKeys();
        assertEquals(24, keys.get(0).length);
        assertEquals(16, keys.get(1).length);
        assertEquals(8, keys.get(2).length);

        secureChannel.setKeys(keys.get(0), keys.get(1), keys.get(2));
        assertArrayEquals(dg1, fileReader.readFile(new byte[]{1, 1}));
        assertArrayEquals(dg2, fileReader.readFile(new byte[]{1, 2}));
        // select + header + value for each file, all protected and MAC-checked by the chip
        assertTrue(chip.protectedCommands >= 6);

        IMRZResult mrz = new MrzResponseParser(dg1).toMrzResult();
        assertEquals("L898902C", mrz.getDocumentNumber());
        assertEquals("UTO", mrz.getIssuingStateCode());
        assertEquals("ERIKSSON", mrz.getSurname());
        assertEquals("ANNA MARIA", mrz.getGivenNames());
        assertEquals("690806", mrz.getDateOfBirth());
        assertEquals("940623", mrz.getDateOfExpiry());
        assertEquals("F", mrz.getGender());
        assertEquals(MRZ, mrz.getMRZ());
    }

    @Test
    public void wrongMrzDataFailsBac() {
        selectApplication();
        bac.setTagParameters(new NFCTagParameters(DOC, "690807", DOE, null, null));
        try {
            bac.readSessionKeys();
            fail("BAC must fail with keys from another MRZ");
        } catch (KmcRuntimeException e) {
            assertEquals(ErrorInfo.KMC_NFC_EXCEPTION, e.getErrorInfo());
        }
    }

    @Test
    public void aCommandWithABadMacIsRefused() {
        selectApplication();
        bac.setTagParameters(new NFCTagParameters(DOC, DOB, DOE, null, null));
        List<byte[]> keys = bac.readSessionKeys();
        byte[] wrongMac = keys.get(1).clone();
        wrongMac[0] ^= (byte) 0x80; // not the parity bit, which DES ignores
        secureChannel.setKeys(keys.get(0), wrongMac, keys.get(2));
        try {
            fileReader.readFile(new byte[]{1, 1});
            fail("The chip must refuse a command whose MAC does not verify");
        } catch (KmcRuntimeException e) {
            assertEquals(ErrorInfo.KMC_NFC_EXCEPTION, e.getErrorInfo());
        }
    }
}
