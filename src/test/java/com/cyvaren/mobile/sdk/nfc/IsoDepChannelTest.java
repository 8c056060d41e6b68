package com.cyvaren.mobile.sdk.nfc;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.nfc.tech.IsoDep;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowIsoDep;

/**
 * CAP-4, the NFC channel: a passport laid on the phone again (a new tag) is the one the channel
 * connects to, not the tag that has left the field. The tags are Robolectric's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IsoDepChannelTest {

    @Test
    public void aNewTagIsConnectedInPlaceOfTheOneThatLeft() throws Exception {
        IsoDepChannel channel = new IsoDepChannel();
        IsoDep first = ShadowIsoDep.newInstance();
        // as the tag reader does: the tag, then a connect
        channel.setIsoDep(first);
        channel.connectIfNeeded();
        assertTrue(first.isConnected());
        // the passport is lifted: its tag is gone
        first.close();

        IsoDep second = ShadowIsoDep.newInstance();
        channel.setIsoDep(second);
        assertFalse("the tag that left is not connected again", first.isConnected());
        assertTrue(second.isConnected());
        assertSame(second, channel.getIsoDep());
    }
}
