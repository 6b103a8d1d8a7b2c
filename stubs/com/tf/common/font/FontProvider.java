/*
 * Stand-in for the outside library's FontProvider, which can't be had here: it makes fonts and
 * their metrics with AWT.
 */
package com.tf.common.font;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class FontProvider {

    private static final Graphics2D MEASURE =
            new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();

    public static Font getFont(String family, int style, float size) {
        return new Font(family, style, 1).deriveFont(size);
    }

    public static FontMetrics getFontMetrics(Font font) {
        return MEASURE.getFontMetrics(font);
    }
}
