/*
 * Holds the font of cell text, set only through the constructor and read through getters.
 * TextLayoutEngine reads the name, size, bold, italic and script flags to build the AWT font, and
 * TextRenderer reads the colour index, underline and strikethrough to draw it.
 */
package com.tf.cvcalc.base.format;

/**
 * A font of cell text: its name, size, palette colour, style, underline and effects.
 */
public class FontInfo {

    private String name;
    /**
     * TextLayoutEngine multiplies this by its scale, then by 2/3 for superscript or subscript; 12
     * at scale 1 lays out at 8.
     */
    private short size;
    /**
     * TextRenderer draws any index outside the palette, such as one above 127 that wrapped
     * negative, in black.
     */
    private byte colorIndex;
    private boolean italic;
    private boolean bold;
    /** 0 none, 1 single, 2 double, 33 single accounting, 34 double accounting */
    private byte underline;
    private boolean strikethrough;
    private boolean superscript;
    private boolean subscript;

    /**
     * No value is checked; with both script flags set, TextRenderer raises the text because it
     * tests superscript first.
     */
    public FontInfo(String name, short size, byte colorIndex, boolean italic, boolean bold,
            byte underline, boolean strikethrough, boolean superscript, boolean subscript) {
        this.name = name;
        this.size = size;
        this.colorIndex = colorIndex;
        this.italic = italic;
        this.bold = bold;
        this.underline = underline;
        this.strikethrough = strikethrough;
        this.superscript = superscript;
        this.subscript = subscript;
    }

    public String getName() {
        return name;
    }

    public short getSize() {
        return size;
    }

    public byte getColorIndex() {
        return colorIndex;
    }

    public boolean isItalic() {
        return italic;
    }

    public boolean isBold() {
        return bold;
    }

    public byte getUnderline() {
        return underline;
    }

    public boolean isStrikethrough() {
        return strikethrough;
    }

    public boolean isSuperscript() {
        return superscript;
    }

    public boolean isSubscript() {
        return subscript;
    }
}
