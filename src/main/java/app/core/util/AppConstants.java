/*
 * Holds app-wide constants: a highlight color parsed from hex, a maximum amount, a fee rate, and a
 * demo flag that code can change at runtime.
 */
package app.core.util;

import android.graphics.Color;

import java.math.BigDecimal;

public class AppConstants {

    public static final int HIGHLIGHT_COLOR = Color.parseColor("#16af97");

    public static final BigDecimal MAX_AMOUNT = new BigDecimal("1500");

    public static final BigDecimal FEE_RATE = new BigDecimal("0.1");

    public static boolean DEMO_MODE = false;

    private AppConstants() {

    }
}
