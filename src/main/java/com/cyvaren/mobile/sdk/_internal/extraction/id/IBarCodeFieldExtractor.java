package com.cyvaren.mobile.sdk._internal.extraction.id;

import bolts.Task;
import com.cyvaren.kmc.ken.engines.data.BarCodeType;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.extract.id.DataField;
import java.util.List;

/**
 * Part of the SDK, with the members its callers use.
 */
public interface IBarCodeFieldExtractor extends IBarcodeFieldExtractor {

    Task<List<DataField>> extractFromImage(String a0, String a1, Image a2);

    Task<List<DataField>> extractFromValue(String a0, String a1, String a2, BarCodeType a3);
}
