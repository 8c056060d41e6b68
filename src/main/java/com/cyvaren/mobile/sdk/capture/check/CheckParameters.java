package com.cyvaren.mobile.sdk.capture.check;

import com.cyvaren.kmc.ken.engines.data.CheckSide;

import java.io.Serializable;

/**
 * What a cheque capture or extraction screen is started with: the side to take and, for the
 * second side, the check already taken of the other side.
 */
public class CheckParameters implements Serializable {

    public static class CapturedCheck implements Serializable {
        public String processedImageId;

        public CapturedCheck(String processedImageId) {
            this.processedImageId = processedImageId;
        }
    }

    public CheckSide side = CheckSide.FRONT;
    public CapturedCheck reverseSideCheck;
}
