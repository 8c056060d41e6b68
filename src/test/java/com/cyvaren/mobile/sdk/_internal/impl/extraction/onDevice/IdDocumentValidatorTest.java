package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import static org.junit.Assert.assertEquals;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.document.Field;
import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.mobile.sdk._internal.extraction.ValidationEngineFactory;
import com.cyvaren.mobile.sdk._internal.extraction.id.ConfigurationFactory;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * CAP-3, on-device validation glue: the fields read from a document keep the confidences the
 * extractor gave them. The (native) validation engine is the SDK's stand-in.
 */
public class IdDocumentValidatorTest {

    @Test
    public void validationKeepsTheConfidencesOfTheReadFields() {
        List<Field> fields = Arrays.asList(new Field("IDNumber", "L898902C", 0.9f), new Field("Surname", "ERIKSSON", 0.8f));
        Document document = new Document() {
            @Override
            public List<Field> getFields() {
                return fields;
            }
        };

        new IdDocumentValidator(new ValidationEngineFactory(), new ConfigurationFactory())
                .validate("{}", "Passport", document, new VrsImage());

        assertEquals(0.9f, fields.get(0).getConfidence(), 0f);
        assertEquals(0.8f, fields.get(1).getConfidence(), 0f);
    }
}
