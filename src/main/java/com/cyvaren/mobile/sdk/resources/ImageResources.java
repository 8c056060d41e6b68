package com.cyvaren.mobile.sdk.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * SDK images by name, from the app's drawables; null when there is none of that name.
 */
public class ImageResources {

    public static Bitmap getImage(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? BitmapFactory.decodeResource(context.getResources(), id) : null;
    }
}
