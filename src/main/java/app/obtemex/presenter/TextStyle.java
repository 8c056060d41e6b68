/*
 * Serialisable text style made of a font name, size and colour resource, plus a highlighted flag.
 * getTypeface resolves a font name to one of the application's typefaces. The nested TextStyles
 * class holds shared light, regular and bold presets and a per-status factory.
 */
package app.obtemex.presenter;

import android.graphics.Typeface;

import java.io.Serializable;

import it.bps.scrigno.entities.StatoDisposizione;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.popso.SCRIGNOapp.R;

public class TextStyle implements Serializable {

  public final String fontName;
  public final int textSize;
  public final int textColor;
  public boolean highlighted;

  /**
   * The three-argument form marks the style highlighted; use the other constructor with false to
   * clear it.
   */
  public TextStyle(final String fontName, final int textSize, final int textColor) {
    this.fontName = fontName;
    this.textSize = textSize;
    this.textColor = textColor;
    this.highlighted = true;
  }

  public TextStyle(final String fontName, final int textSize, final int textColor, final boolean highlighted) {
    this.fontName = fontName;
    this.textSize = textSize;
    this.textColor = textColor;
    this.highlighted = highlighted;
  }

  /**
   * Unknown names, say "Arial", fall back to the regular font; a null name throws in the switch.
   */
  public static Typeface getTypeface(String fontname) {
    switch (fontname) {
      case "Montserrat-Bold":
        return AndroidApplication.getFontBold();
      case "Montserrat-Light":
        return AndroidApplication.getFontLight();
      case "Montserrat-Regular":
        return AndroidApplication.getFontRegular();
      default:
        return AndroidApplication.getFontRegular();
    }
  }

  public static final class TextStyles {
    public static final TextStyle light = new TextStyle("Montserrat-Light", 14, R.color.text__list_controllare);
    public static final TextStyle regular = new TextStyle("Montserrat-Regular", 14, R.color.text__list_controllare, false);
    public static final TextStyle bold = new TextStyle("Montserrat-Bold", 16, R.color.text__list_controllare);

    /**
     * Creates a new style on each call, with the regular font at size 14 coloured by the status; a
     * null status throws.
     */
    public static TextStyle forStato(StatoDisposizione stato) {
      return new TextStyle("Montserrat-Regular", 14, stato.getColorResId());
    }
  }
}
