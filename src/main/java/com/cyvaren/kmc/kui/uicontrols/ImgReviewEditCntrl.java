package com.cyvaren.kmc.kui.uicontrols;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.kut.utilities.error.KmcException;

/**
 * Shows an image for review. setImage(null) and clearImage() leave the view empty.
 */
public class ImgReviewEditCntrl extends ImageView {

    private Image image;

    public ImgReviewEditCntrl(Context context) {
        super(context);
    }

    public ImgReviewEditCntrl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Image image) throws KmcException {
        this.image = image;
        setImageBitmap(image != null ? image.getImageBitmap() : null);
    }

    public Image getImage() {
        return image;
    }

    public void clearImage() throws KmcException {
        this.image = null;
        setImageDrawable(null);
    }
}
