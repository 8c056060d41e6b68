/*
 * Extracts data fields from an image for a given class id and region id on a background thread.
 * extractFields first checks its arguments and asks the ExtractionEngine whether that class and
 * region pair can be extracted. It then loads the Image into a VrsImage and builds a Document
 * through IdDocumentFactory. Next, the IdDocumentProcessor processes the document, and each of its
 * fields is converted to a DataField. The Document and the VrsImage are disposed in reverse order
 * of creation, whether extraction succeeds or throws.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import org.apache.commons.lang3.StringUtils;
import bolts.Task;

import com.cyvaren.android.abc.document.Document;
import com.cyvaren.android.abc.document.Field;
import com.cyvaren.android.abc.vrs.VrsImage;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldExtractor;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdDocumentFactory;
import com.cyvaren.mobile.sdk._internal.extraction.id.IdDocumentProcessor;
import com.cyvaren.mobile.sdk.engine.ExtractionEngine;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class OnDeviceDataExtractor implements DataFieldExtractor {

  private final ExtractionEngine validator;
  private final IdDocumentFactory documentFactory;
  private final IdDocumentProcessor resultSink;

  @Inject
  public OnDeviceDataExtractor(
      ExtractionEngine validator,
      IdDocumentFactory documentFactory,
      IdDocumentProcessor resultSink) {
    this.validator = validator;
    this.documentFactory = documentFactory;
    this.resultSink = resultSink;
  }

  /**
   * A file-stored image is loaded from its path. Any other representation is loaded from its
   * bitmap.
   */
  private static VrsImage toVrsImage(final Image image) {
    final VrsImage vrsImage = new VrsImage();
    // Set only after loading returns. The finally block therefore disposes the VrsImage only when
    // an exception escapes; on success, the caller receives it and must dispose it.
    boolean complete = false;
    try {
      if (image.getImageFileRep() == Image.ImageFileRep.FILE_STORED) {
        vrsImage.fromFile(image.getImageFilePath());
      } else {
        // Falls back to 200 DPI when the image carries no DPI value
        Integer dpi = image.getImageDPI();
        vrsImage.fromBitmap(image.getImageBitmap(), dpi != null ? dpi : 200);
      }
      complete = true;
      return vrsImage;
    } finally {
      // Release the native image if loading failed
      if (!complete) {
        vrsImage.dispose();
      }
    }
  }

  public static VrsImage loadVrsImage(final Image image) {
    return toVrsImage(image);
  }

  /**
   * Synchronized, so concurrent extractions on one instance run resultSink.process and the field
   * walk one at a time. Fields are read only after process returns, so the list reflects the
   * document as process leaves it. An empty field list yields an empty result.
   */
  private synchronized List<DataField> collectFields(
      final String classId,
      final String regionId,
      final Document document,
      final VrsImage vrsImage) {
    resultSink.process(classId, regionId, document, vrsImage);
    ArrayList<DataField> result = new ArrayList<>();
    for (Field field : document.getFields()) {
      final DataField dataField = DataField.fromExtractorField(field);
      result.add(dataField);
    }
    return result;
  }

  @Override
  public Task<List<DataField>> extractFields(
      final String classId,
      final String regionId,
      final Image image) {
    // Examples: a classId of "" or "  " fails the task, and so does a null regionId or image. An
    // empty regionId is allowed through.
    if (StringUtils.isBlank(classId) || regionId == null || image == null) {
      return Task.forError(new RuntimeException("No region, image or no class Id provided"));
    }
    if (!validator.canExtract(classId, regionId)) {
      // The task completes with null, not an empty list, when the engine declines the pair.
      // Callers must handle a null result.
      return Task.forResult(null);
    }
    return Task.callInBackground(new Callable<List<DataField>>() {
      @Override
      public List<DataField> call() throws Exception {
        // Stays null only if an exception is thrown, and in that case the task fails instead of
        // returning it.
        List<DataField> result = null;
        final VrsImage vrsImage = loadVrsImage(image);
        try {
          final Document document = documentFactory.create(classId, regionId, vrsImage);
          try {
            result = collectFields(classId, regionId, document, vrsImage);
          } finally {
            // The document is disposed before the VrsImage it was built from, and disposal also
            // runs when collectFields throws.
            document.dispose();
          }
        } finally {
          vrsImage.dispose();
        }
        return result;
      }
    });
  }
}
