package com.cyvaren.kmc.ken.engines.processing;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An image processing profile given as an operation string such as
 * "_DoBinarization__DoScaleBWImageToDPI_300_". Each operation is "_Name_" or "_Name_value".
 */
public class ImageProcessorConfiguration {

    private final String ipOperations;

    public ImageProcessorConfiguration(String ipOperations) {
        this.ipOperations = ipOperations == null ? "" : ipOperations;
    }

    public String getIpOperations() {
        return ipOperations;
    }

    public boolean hasOperation(String name) {
        return ipOperations.toLowerCase(Locale.ROOT).contains("_" + name.toLowerCase(Locale.ROOT) + "_");
    }

    /**
     * The number that follows an operation, or null when the operation is absent or has none.
     */
    public Double getValue(String name) {
        Matcher m = Pattern.compile("_" + Pattern.quote(name) + "_([0-9]+(?:\\.[0-9]+)?)", Pattern.CASE_INSENSITIVE)
                .matcher(ipOperations);
        return m.find() ? Double.valueOf(m.group(1)) : null;
    }
}
