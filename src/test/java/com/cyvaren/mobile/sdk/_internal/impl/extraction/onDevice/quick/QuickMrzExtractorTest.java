package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.document.Field;
import com.cyvaren.android.abc.quickextractor.MrzExtractor;
import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;
import com.cyvaren.mobile.sdk.extract.id.DataField;
import com.cyvaren.mobile.sdk.frame.ImageFrame;
import com.cyvaren.mobile.sdk.result.QuickExtractionResult;

import org.junit.Test;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * CAP-2, on-device extraction glue: the fields the (native) MRZ engine reads from a passport frame
 * become the SDK's data fields, with the passport rules applied, and a frame whose weakest field is
 * below the confidence floor is refused. The engine and the camera frame are test doubles.
 */
public class QuickMrzExtractorTest {

    // ICAO 9303 specimen passport
    private static final String MRZ1 = "P<UTOERIKSSON<<ANNA<MARIA<<<<<<<<<<<<<<<<<<<";
    private static final String MRZ2 = "L898902C<3UTO6908061F9406236ZE184226B<<<<<14";

    @Test
    public void passportMrzGivesPassportFieldsAndWeakReadIsRefused() {
        QuickMrzExtractor extractor = new QuickMrzExtractor(new DataFieldFinder(), new MrzEngine(
                new Field("MRZ1", MRZ1, 0.05f), new Field("MRZ2", MRZ2, 0.05f),
                new Field("IDNumber", "L898902C", 0.9f), new Field("Surname", "ERIKSSON", 0.8f),
                new Field("Sex", "F", 0.005f)));

        QuickExtractionResult result = extractor.extract(frame());

        Map<String, DataField> fields = new LinkedHashMap<>();
        for (DataField field : result.getFields()) {
            fields.put(field.getName(), field);
        }
        assertEquals(Arrays.asList("MRZ1", "MRZ2", "Surname", "Sex", "PassportNumber", "PersonalNumber", "DocumentType"),
                Arrays.asList(fields.keySet().toArray()));
        assertEquals("L898902C", fields.get("PassportNumber").getObject());
        assertEquals(0.9f, fields.get("PassportNumber").getConfidence(), 0f);
        assertEquals("ZE184226B", fields.get("PersonalNumber").getObject());
        assertEquals("Passport", fields.get("DocumentType").getObject());

        // the surname read with 0.2 is below the 0.25 floor: no result for this frame
        QuickMrzExtractor weak = new QuickMrzExtractor(new DataFieldFinder(), new MrzEngine(
                new Field("MRZ1", MRZ1, 0.9f), new Field("MRZ2", MRZ2, 0.9f),
                new Field("IDNumber", "L898902C", 0.9f), new Field("Surname", "ERIKSSON", 0.2f)));
        assertNull(weak.extract(frame()));
    }

    private static ImageFrame frame() {
        return new ImageFrame() {
            @Override
            public VrsImage createVrsImage() {
                return new VrsImage();
            }
        };
    }

    /** The native MRZ engine's answer for one frame. */
    private static final class MrzEngine extends MrzExtractor {
        private final List<Field> fields;

        MrzEngine(Field... fields) {
            this.fields = Arrays.asList(fields);
        }

        @Override
        public Document extract(VrsImage image) {
            return new Document() {
                @Override
                public List<Field> getFields() {
                    return fields;
                }
            };
        }
    }
}
