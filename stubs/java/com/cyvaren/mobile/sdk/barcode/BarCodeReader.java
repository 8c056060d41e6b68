// Stand-in for the SDK's barcode reader, which runs native barcode engines. Here the image is
// decoded with zxing.
package com.cyvaren.mobile.sdk.barcode;

import com.cyvaren.kmc.ken.engines.data.BarCodeResult;
import com.cyvaren.kmc.ken.engines.data.BarCodeType;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kui.uicontrols.BarCodeCaptureView;
import com.cyvaren.kmc.kui.uicontrols.data.Symbology;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import bolts.Task;

public class BarCodeReader {

    public Task<BarCodeResult> read(Image image, String documentType, String jobDefinition, Set<BarCodeType> types) {
        List<Symbology> symbologies = new ArrayList<>();
        for (BarCodeType type : types) {
            for (Symbology symbology : Symbology.values()) {
                if (symbology.name().equals(type.name())) {
                    symbologies.add(symbology);
                }
            }
        }
        if (image == null || image.getImageBitmap() == null) {
            return Task.forResult(null);
        }
        return Task.forResult(BarCodeCaptureView.decode(image.getImageBitmap(), symbologies.toArray(new Symbology[0])));
    }
}
