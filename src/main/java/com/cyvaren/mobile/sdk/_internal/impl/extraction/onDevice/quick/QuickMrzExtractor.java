/*
 * Reads the machine-readable zone from a camera frame and returns its fields only when they are
 * confident enough. extract wraps the frame as a VrsImage and runs the MRZ extractor. It converts
 * the resulting document's fields into DataFields, applies the passport rules, and then scores the
 * result by its lowest counted field confidence. Native images and documents are disposed in
 * finally blocks, and destroy releases the extractor itself.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.quick;

import com.cyvaren.mobile.sdk.result.QuickExtractionResult;

import androidx.annotation.Nullable;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.document.Field;
import com.cyvaren.android.abc.quickextractor.MrzExtractor;
import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;
import com.cyvaren.mobile.sdk.capture.model.FieldLocation;
import com.cyvaren.mobile.sdk.extract.id.DataField;
import com.cyvaren.mobile.sdk.frame.ImageFrame;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QuickMrzExtractor {

    /**
     * extract returns null for any result whose counted minimum confidence is below this value.
     */
    private static final double MIN_VALID_CONFIDENCE = 0.25;

    private static final String PASSPORT_NUMBER_FIELD = "PassportNumber";
    private static final String PERSONAL_NUMBER_FIELD = "PersonalNumber";
    private static final String DOCUMENT_TYPE_FIELD = "DocumentType";
    private static final String MRZ_LINE1_FIELD = "MRZ1";
    private static final String MRZ_LINE2_FIELD = "MRZ2";
    private static final String ID_NUMBER_FIELD = "IDNumber";

    private final DataFieldFinder fieldFinder;
    private final MrzExtractor mrzExtractor;

    @Inject
    public QuickMrzExtractor(final DataFieldFinder fieldFinder,
                             final MrzExtractor mrzExtractor) {

        this.fieldFinder = fieldFinder;
        this.mrzExtractor = mrzExtractor;
    }

    private QuickExtractionResult createResult(final ImageFrame imageFrame,
                                           final Document document) {
        List<DataField> fields = toDataFields(document);
        applyPassportRules(fields);
        return new QuickExtractionResult(fields, imageFrame.getFrameInfo());
    }

    /**
     * Takes the lowest confidence among fields whose name does not start with MRZ and whose
     * confidence is at least 0.01. An empty list scores 0.0 and is rejected, while a list in which
     * every field is skipped keeps the starting 1.0 and passes. For example, confidences 0.9 and
     * 0.3, plus MRZ1 at 0.1 and another field at 0.005, give 0.3, which clears 0.25.
     */
    private static double minFieldConfidence(QuickExtractionResult result) {
        final List<DataField> fields = result.getFields();

        double minConfidence = 1.0;

        if (fields.isEmpty()) {
            minConfidence = 0.0;
        } else {
            // MRZ lines and near-zero confidence fields do not count toward the minimum
            for (final DataField field : fields) {
                if (isMrzField(field) || isLowConfidence(field)) {
                    continue;
                } else {
                    minConfidence = Math.min(minConfidence, field.getConfidence());
                }
            }
        }
        return minConfidence;
    }

    private static List<DataField> toDataFields(final Document document) {
        final List<Field> fields = document.getFields();
        final List<DataField> dataFields = new ArrayList<>(fields.size());

        for (final Field field : fields) {
            dataFields.add(DataField.fromExtractorField(field));
        }
        return dataFields;
    }

    private static boolean isMrzField(final DataField field) {
        return field.getName().startsWith("MRZ");
    }

    private static boolean isLowConfidence(final DataField field) {
        return field.getConfidence() < 0.01;
    }

    private static boolean isPassportLine1(@Nullable final DataField field) {
        return field != null
                && field.getName().equals(MRZ_LINE1_FIELD)
                && field.getObject() != null
                && field.getObject().startsWith("P");
    }

    @Nullable
    private static DataField buildPersonalNumberField(@Nullable final DataField line2Field) {
        if (line2Field == null || !line2Field.getName().equals(MRZ_LINE2_FIELD)) {
            return null;
        }

        String line2Str = line2Field.getObject();

        if (line2Str == null || line2Str.length() != 44) {
            return null;
        }

        // Personal number occupies 14 characters starting at position 28 of the 44-character line
        String personalNumber = line2Str.substring(28, 28 + 14);

        if (personalNumber != null) {
            personalNumber = personalNumber.replace("<", "");
            final DataField dataField = new DataField(PERSONAL_NUMBER_FIELD,
                                                personalNumber,
                                                0.99f,
                                                line2Field.getLocation());
            return dataField;
        }
        return null;
    }

    private void applyPassportRules(final List<DataField> fields) {

        final DataField mrzLine1Field = this.fieldFinder.findField(MRZ_LINE1_FIELD, fields);

        if (isPassportLine1(mrzLine1Field)) {
            final DataField idNumberField = this.fieldFinder.findField(ID_NUMBER_FIELD, fields);
            if (idNumberField != null) {
                final DataField passportNumberField = new DataField(PASSPORT_NUMBER_FIELD,
                                                              idNumberField.getObject(),
                                                              idNumberField.getConfidence(),
                                                              idNumberField.getLocation());
                fields.remove(idNumberField);
                fields.add(passportNumberField);
            }

            final DataField mrzLine2Field = this.fieldFinder.findField(MRZ_LINE2_FIELD, fields);
            final DataField personalNumberField = buildPersonalNumberField(mrzLine2Field);

            if (personalNumberField != null) {
                fields.add(personalNumberField);
            }

            final DataField documentTypeField = this.fieldFinder.findField(DOCUMENT_TYPE_FIELD, fields);
            if (documentTypeField == null) {
                fields.add(new DataField(DOCUMENT_TYPE_FIELD, "Passport"  , 0.99f, FieldLocation.UNDEFINED));
            }
        }
    }

    /**
     * The inner finally disposes the document even if building or scoring the result throws. The
     * outer finally disposes the VrsImage even when extraction throws, and the exception then
     * propagates.
     */
    @Nullable
    public QuickExtractionResult extract(final ImageFrame imageFrame) {

        final VrsImage vrsImage = imageFrame.createVrsImage();

        QuickExtractionResult result = null;

        try {
            final Document document = this.mrzExtractor.extract(vrsImage);

            double confidence;
            try {
                result = createResult(imageFrame, document);
                confidence = minFieldConfidence(result);
            } finally {
                document.dispose();
            }

            boolean isConfidentResult = confidence >= MIN_VALID_CONFIDENCE;

            if (!isConfidentResult) {
                result = null;
            }

        } finally {
            vrsImage.dispose();
        }
        return result;
    }

    /**
     * Disposes the underlying MRZ extractor, so call it after the last extract.
     */
    public void destroy() {
        this.mrzExtractor.dispose();
    }
}
