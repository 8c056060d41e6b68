/*
 * Immutable pair of text and style for one label, serialisable together with its style.
 */
package app.obtemex.presenter;

import java.io.Serializable;

public final class LabelText implements Serializable {
  public final String text;
  public final TextStyle style;

  public LabelText(final String text, final TextStyle style) {
    this.text = text;
    this.style = style;
  }

  /**
   * Returns only the text, so string concatenation shows no style.
   */
  @Override
  public String toString() {
     return this.text;
  }
}
