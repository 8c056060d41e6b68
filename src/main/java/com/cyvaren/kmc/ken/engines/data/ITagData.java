package com.cyvaren.kmc.ken.engines.data;

/**
 * What was read from a passport chip: the MRZ (DG1) and the face image (DG2).
 */
public interface ITagData {

    IMRZResult getMRZInformation();

    Image getFaceImage();
}
