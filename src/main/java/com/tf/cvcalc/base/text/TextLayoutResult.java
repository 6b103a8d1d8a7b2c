package com.tf.cvcalc.base.text;

import com.tf.cvcalc.base.format.FontInfo;

import java.awt.font.LineMetrics;
import java.awt.font.TextLayout;

/**
 * Text laid out in the font of a FontInfo, with the metrics of its lines.
 */
public class TextLayoutResult {

    private final TextLayout textLayout;
    private final LineMetrics lineMetrics;
    private final FontInfo fontInfo;

    public TextLayoutResult(TextLayout textLayout, LineMetrics lineMetrics, FontInfo fontInfo) {
        this.textLayout = textLayout;
        this.lineMetrics = lineMetrics;
        this.fontInfo = fontInfo;
    }

    public TextLayout getTextLayout() {
        return textLayout;
    }

    /**
     * The underline and strikethrough offsets and thicknesses of the font.
     */
    public LineMetrics getLineMetrics() {
        return lineMetrics;
    }

    public FontInfo getFontInfo() {
        return fontInfo;
    }
}
