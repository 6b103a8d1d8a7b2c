package com.tf.cvcalc.base.format.dlg;

import java.util.ResourceBundle;

/**
 * Constants and texts of the Font page, the texts from FontDlgResource.
 */
public class FontDlgConstants {

    /**
     * The sizes of the size list, in its order.
     */
    public static final short[] FONT_SIZES = {
        8, 9, 10, 11, 12, 14, 16, 18, 20, 22, 24, 26, 28, 36, 48, 72
    };

    private static final ResourceBundle resources =
            ResourceBundle.getBundle("com.tf.cvcalc.base.format.dlg.resources.FontDlgResource");

    /**
     * The style names, in the row order of TabPageFont.getFontStyle: Regular, Italic, Bold,
     * Bold Italic.
     */
    public static String[] getStyleNames() {
        return getStrings("IDS_FORMATCELLS_FONT_STYLE_", 4);
    }

    /**
     * The underline names, in the row order of TabPageFont.setUnderline: None, Single, Double,
     * Single Accounting, Double Accounting.
     */
    public static String[] getUnderlineNames() {
        return getStrings("IDS_FORMATCELLS_FONT_UNDERLINE_", 5);
    }

    /**
     * The message of that number; 0 says that the size must be a number from 1 to 409.
     */
    public static String getMessage(int id) {
        return resources.getString("IDS_FORMATCELLS_FONT_MESSAGE_" + id);
    }

    private static String[] getStrings(String prefix, int count) {
        String[] strings = new String[count];
        for (int i = 0; i < count; i++) {
            strings[i] = resources.getString(prefix + i);
        }
        return strings;
    }
}
