/*
 * Reads a passport chip over NFC. startReading enables reader mode and waits for the first IsoDep
 * tag, then tells the tag-detected listener on the UI thread and reads the chip on a background
 * task. It turns reader mode off and delivers the result or error to the tag-read listener on the
 * UI thread. Reading selects the passport application, authenticates through keyProvider, hands
 * the three returned keys to secureChannel, reads two files through fileReader and parses them
 * into MRZ data and a face image. The keys and the channel are reset at the end whether or not
 * reading succeeds.
 */
package com.cyvaren.mobile.sdk.nfc;

import android.app.Activity;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;

import com.cyvaren.kmc.ken.engines.INFCTagReader;
import com.cyvaren.kmc.ken.engines.data.IMRZResult;
import com.cyvaren.kmc.ken.engines.data.ITagData;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.ken.engines.data.NFCTagParameters;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;
import com.cyvaren.mobile.sdk._internal.Logger2;
import com.cyvaren.mobile.sdk.chip.ApduProcessor;
import com.cyvaren.mobile.sdk.chip.CommandExecutor;
import com.cyvaren.mobile.sdk.chip.ChipFileReader;
import com.cyvaren.mobile.sdk.chip.IsoDepSession;
import com.cyvaren.mobile.sdk.chip.SecureMessaging;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("javadoc")
public class NfcTagReader implements INFCTagReader {

    private static final String TAG = "c";

    /**
     * Listens for NFC-A and NFC-B tags and skips the NDEF check, so the platform hands over the
     * raw tag.
     */
    private static final int READER_FLAGS = NfcAdapter.FLAG_READER_NFC_A | NfcAdapter.FLAG_READER_NFC_B | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK;

    @Inject
    public IsoDepSession connection;

    @Inject
    public ApduProcessor commandSender;

    /**
     * Supplies session keys; its setTagParameters must be called before readSessionKeys.
     */
    @Inject
    public CommandExecutor keyProvider;

    @Inject
    public SecureMessaging secureChannel;

    @Inject
    public ChipFileReader fileReader;

    @Inject
    public NfcTagReader() {
    }

    /**
     * Returns a task that fails at once if the device has no NFC adapter or NFC is off, and
     * otherwise completes on the first tag seen in reader mode. Because of trySetResult and
     * trySetError, only the first callback settles the task and later tags are ignored. A tag
     * without IsoDep fails the task with KMC_NFC_NO_TAG_SUPPORTED.
     */
    private Task<Tag> detectTag(final Activity activity) {

        final TaskCompletionSource<Tag> tagSource = new TaskCompletionSource<Tag>();
        final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);

        if (adapter == null) {
            final KmcRuntimeException nfcException = new KmcRuntimeException(ErrorInfo.KMC_NFC_NOT_SUPPORTED);
            tagSource.setError(nfcException);
        } else if (adapter.isEnabled()) {
            adapter.enableReaderMode(activity, new NfcAdapter.ReaderCallback() {
                @Override
                public void onTagDiscovered(final Tag tag) {
                    if ((tag != null) && Arrays.asList(tag.getTechList()).contains("android.nfc.tech.IsoDep")) {
                        tagSource.trySetResult(tag);
                    } else {
                        tagSource.trySetError(new KmcRuntimeException(ErrorInfo.KMC_NFC_NO_TAG_SUPPORTED));
                    }
                }
            }, READER_FLAGS, null);
        } else {
            final KmcRuntimeException nfcException = new KmcRuntimeException(ErrorInfo.KMC_NFC_NOT_ENABLED);
            tagSource.setError(nfcException);
        }

        return tagSource.getTask();
    }

    /**
     * The order is fixed: the channel connects and the application is selected before
     * authentication, and the keys from readSessionKeys must be in secureChannel before fileReader
     * reads. Files {1, 1} and {1, 2} are parsed as MRZ data and as the face image.
     */
    @SuppressWarnings("resource")
    private ITagData readPassport(final Tag tag, final NFCTagParameters parameters) {

        final IsoDep isoDep = IsoDep.get(tag);

        if (isoDep == null) {
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_NO_TAG_SUPPORTED);
        }

        try {

            Logger2.info(TAG, "Electronic Passport");
            connection.setIsoDep(isoDep);

            connection.connectIfNeeded();
            selectPassportApplication();

            keyProvider.setTagParameters(parameters);
            final List<byte[]> keys = keyProvider.readSessionKeys();

            // Indices 0, 1 and 2 are the session encryption key, MAC key and send sequence
            // counter, in the order readSessionKeys lists them.
            secureChannel.setKeys(keys.get(0), keys.get(1), keys.get(2));
            final byte[] mrzBytes = fileReader.readFile(new byte[] {
                1, 1
            });

            final MrzResponseParser mrzParser = new MrzResponseParser(mrzBytes);

            final byte[] faceBytes = fileReader.readFile(new byte[] {
                1, 2
            });

            final FaceImageReader faceReader = new FaceImageReader(faceBytes);
            return new PassportTagData(mrzParser.toMrzResult(), faceReader.getFaceImage());
        } catch (final KmcRuntimeException exception) {
            throw exception;
        } catch (final Exception exception) {
            throw new KmcRuntimeException(ErrorInfo.KMC_NFC_EXCEPTION, exception);
        } finally {
            // Runs on success and failure alike, clearing the keys so a later read starts without
            // them, and closing the channel.
            secureChannel.setKeys(null, null, null);
            connection.closeChannel();
        }
    }

    /**
     * Looks the adapter up again and skips the call when there is none, so it is harmless after
     * detectTag failed for lack of NFC.
     */
    private void disableReaderMode(final Activity activity) {
        final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity);
        if (adapter != null) {
            adapter.disableReaderMode(activity);
        }
    }

    private void onEvent(final TlvReader event) {
        dispatchEvent(event);
    }

    private void dispatchEvent(final TlvReader event) {
    }

    /**
     * Must precede readSessionKeys, which talks to the application selected here.
     */
    private void selectPassportApplication() {
        Logger2.info(TAG, "Select Passport Application");

        final byte[] AIDpki = {
            (byte) 0xA0, 0x00, 0x00, 0x02, 0x47, 0x10, 0x01
        };

        commandSender.select((byte) 0x04, (byte) 0x0C, AIDpki, (byte) 0x00, false);
    }

    /**
     * If detectTag fails, the onSuccess step is skipped and its error flows into continueWith, so
     * reader mode is still turned off and the tag-read listener still called. The read runs on the
     * background executor, which keeps blocking chip I/O off the UI thread.
     */
    public void startReading(final NFCTagParameters parameters, final Activity activity) {
        detectTag(activity).onSuccess(new Continuation<Tag, ITagData>() {
            @Override
            @SuppressWarnings("synthetic-access")
            public ITagData then(final Task<Tag> task) {
                activity.runOnUiThread(new Runnable() {
                    @SuppressWarnings("synthetic-access")
                    @Override
                    public void run() {
                        // Posted to the UI thread because this continuation runs on the background
                        // executor; the read below starts without waiting for it.
                        parameters.getTagDetectedListener().onTagDetected();
                    }
                });
                return readPassport(task.getResult(), parameters);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<ITagData, Void>() {
            @Override
            @SuppressWarnings("synthetic-access")
            public Void then(final Task<ITagData> task) {
                disableReaderMode(activity);
                // On failure the task carries an error from detection or reading instead of a
                // result, and both are handed to the listener.
                parameters.getTagReadListener().onTagRead(task.getResult(), task.getError());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @SuppressWarnings("javadoc")
    public static class PassportTagData implements ITagData {

        private IMRZResult mrzInformation;
        private Image faceImage;

        public PassportTagData(final IMRZResult mrzInformation, final Image faceImage) {
            this.mrzInformation = mrzInformation;
            this.faceImage = faceImage;
        }

        @Override
        public Image getFaceImage() {
            return faceImage;
        }

        @Override
        public IMRZResult getMRZInformation() {
            return mrzInformation;
        }
    }

    @Override
    public void readTag(final NFCTagParameters parameters, final Activity activity) {
        startReading(parameters, activity);
    }
}
