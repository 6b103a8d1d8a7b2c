package com.tf.cvcalc.base.format;

import java.awt.Color;

/**
 * The format of a cell that the Format Cells dialog edits.
 */
public class FormatInfo {

    private Color[] colorPalette;

    /**
     * @param colorPalette the colours that the colour indices of the format refer to
     */
    public FormatInfo(Color[] colorPalette) {
        this.colorPalette = colorPalette;
    }

    public Color[] getColorPalette() {
        return colorPalette;
    }
}
