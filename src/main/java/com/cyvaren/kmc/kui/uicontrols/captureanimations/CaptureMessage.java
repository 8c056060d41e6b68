package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A message a capture experience shows over the preview: text, position and size in pixels (-1 for
 * the default place), look and optional icons.
 */
public class CaptureMessage {

    /**
     * How the message text is turned on the screen.
     */
    public enum KUIMessageOrientation {
        PORTRAIT,
        LANDSCAPE,
        REVERSEPORTRAIT,
        REVERSELANDSCAPE
    }

    private String message;
    private int posX = -1;
    private int posY = -1;
    private int width = -1;
    private int height = -1;
    private Drawable background;
    private int textColor = Color.WHITE;
    private Typeface typeface = Typeface.DEFAULT;
    private Bitmap[] messageIcons;
    private KUIMessageOrientation orientation = KUIMessageOrientation.PORTRAIT;

    public CaptureMessage() {
    }

    public CaptureMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPosX() {
        return posX;
    }

    public void setPosX(int posX) {
        this.posX = posX;
    }

    public int getPosY() {
        return posY;
    }

    public void setPosY(int posY) {
        this.posY = posY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    public Bitmap[] getMessageIcons() {
        return messageIcons;
    }

    public void setMessageIcons(Bitmap[] messageIcons) {
        this.messageIcons = messageIcons;
    }

    public KUIMessageOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(KUIMessageOrientation orientation) {
        this.orientation = orientation;
    }
}
