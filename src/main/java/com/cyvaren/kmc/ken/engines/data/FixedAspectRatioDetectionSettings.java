package com.cyvaren.kmc.ken.engines.data;

/**
 * Detection of a document of known proportions, such as an ID card.
 */
public class FixedAspectRatioDetectionSettings extends DocumentDetectionSettings {
}
