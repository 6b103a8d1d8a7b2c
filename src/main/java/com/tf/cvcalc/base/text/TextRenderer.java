package com.tf.cvcalc.base.text;

import com.tf.cvcalc.base.format.FontInfo;
import com.tf.cvcalc.base.format.FormatInfo;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.font.LineMetrics;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;

/**
 * Draws a laid out text in the colour, underline and effects of its FontInfo.
 */
public class TextRenderer {

    private FormatInfo format;

    /**
     * @param bounds the area at construction; render is handed the area it draws in
     * @param format the format whose palette the colour indices refer to; null until setFormat,
     *        which comes before render
     */
    public TextRenderer(Rectangle bounds, FormatInfo format) {
        this.format = format;
    }

    public void setFormat(FormatInfo format) {
        this.format = format;
    }

    /**
     * Draws the text centred in bounds, raised for superscript and lowered for subscript, with its
     * underline (1 single, 2 double, 33 and 34 their accounting forms, lower) and strikethrough.
     */
    public void render(Graphics2D g, TextLayoutResult layout, Rectangle clip, Rectangle bounds,
            CharAttributes attributes) {
        FontInfo font = layout.getFontInfo();
        TextLayout text = layout.getTextLayout();
        LineMetrics metrics = layout.getLineMetrics();

        Graphics2D g2 = (Graphics2D) g.create();
        g2.clip(clip);
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setColor(getColor(font.getColorIndex()));

        float width = text.getAdvance();
        float x = bounds.x + (bounds.width - width) / 2;
        float baseline = bounds.y + (bounds.height + text.getAscent() - text.getDescent()) / 2;
        if (font.isSuperscript()) {
            baseline -= text.getAscent() / 2;
        } else if (font.isSubscript()) {
            baseline += text.getAscent() / 2;
        }
        text.draw(g2, x, baseline);

        int underline = font.getUnderline();
        if (underline != 0) {
            float thickness = Math.max(1, metrics.getUnderlineThickness());
            float y = baseline + metrics.getUnderlineOffset() + (underline > 2 ? 2 * thickness : 0);
            g2.fill(new Rectangle2D.Float(x, y, width, thickness));
            if (underline == 2 || underline == 34) {
                g2.fill(new Rectangle2D.Float(x, y + 2 * thickness, width, thickness));
            }
        }
        if (font.isStrikethrough()) {
            g2.fill(new Rectangle2D.Float(x, baseline + metrics.getStrikethroughOffset(), width,
                    Math.max(1, metrics.getStrikethroughThickness())));
        }
        g2.dispose();
    }

    /**
     * The palette colour of that index, black where there is none, as for an index that wrapped
     * below 0.
     */
    private Color getColor(int index) {
        Color[] palette = format.getColorPalette();
        return index >= 0 && index < palette.length ? palette[index] : Color.black;
    }
}
