package app.core;

import com.google.gson.stream.JsonToken;

public final class TokenTypeSwitchMap {
  /**
   * Maps each JsonToken ordinal to a case number from 1 to 10. Ordinals not set here stay 0.
   */
  public static final int[] $SwitchMap$app$proto$JsonToken = new int[JsonToken.values().length];

  static {
    // Each slot is guarded on its own, so a missing constant leaves only that slot at 0 and does
    // not fail class initialization.
    try {
      $SwitchMap$app$proto$JsonToken[JsonToken.NUMBER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$proto$JsonToken[JsonToken.BOOLEAN.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$proto$JsonToken[JsonToken.STRING.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$proto$JsonToken[JsonToken.NULL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$proto$JsonToken[JsonToken.BEGIN_ARRAY.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$proto$JsonToken[JsonToken.BEGIN_OBJECT.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$proto$JsonToken[JsonToken.END_DOCUMENT.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$proto$JsonToken[JsonToken.NAME.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$proto$JsonToken[JsonToken.END_OBJECT.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$app$proto$JsonToken[JsonToken.END_ARRAY.ordinal()] = 10;
    } catch (NoSuchFieldError e) {
    }

  }

}
