package com.tf.cvcalc.base.format;

import java.awt.GraphicsEnvironment;

/**
 * The font names and sizes that the Font page offers.
 */
public class FontData {

    /**
     * The sizes of the size list, as FontDlgConstants.FONT_SIZES holds them, in the same order.
     */
    public static final String[] SIZE_LIST = {
        "8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "26", "28", "36", "48", "72"
    };

    /**
     * The font families installed on this machine.
     */
    public static String[] getFontNames() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }
}
