package com.tf.cvcalc.base.text;

import com.tf.cvcalc.base.format.FontInfo;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;

/**
 * Lays text out in the font of a FontInfo, for a TextRenderer to draw.
 */
public class TextLayoutEngine {

    private static final FontRenderContext RENDER_CONTEXT = new FontRenderContext(null, true, true);

    /**
     * Makes the AWT font of the FontInfo, its size times scale and smaller for superscript and
     * subscript, and measures the text with it.
     * @param chars the text, not empty
     * @param flag not used by this engine
     */
    public TextLayoutResult layout(char[] chars, FontInfo font, boolean flag, float scale) {
        int style = (font.isBold() ? Font.BOLD : Font.PLAIN) | (font.isItalic() ? Font.ITALIC : Font.PLAIN);
        float size = font.getSize() * scale;
        if (font.isSuperscript() || font.isSubscript()) {
            size = size * 2 / 3;
        }
        Font awtFont = new Font(font.getName(), style, 1).deriveFont(size);
        String text = new String(chars);
        return new TextLayoutResult(new TextLayout(text, awtFont, RENDER_CONTEXT),
                awtFont.getLineMetrics(text, RENDER_CONTEXT), font);
    }
}
