package com.tf.cvcalc.base.format.dlg;

import com.tf.common.awt.GraphicsUtil;
import com.tf.cvcalc.base.format.FontFormatConstants;
import com.tf.cvcalc.base.format.FontInfo;
import com.tf.cvcalc.base.format.FormatConstants;
import com.tf.cvcalc.base.text.CharAttributes;
import com.tf.cvcalc.base.text.TextLayoutEngine;
import com.tf.cvcalc.base.text.TextLayoutResult;
import com.tf.cvcalc.base.text.TextRenderer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Locale;

import javax.swing.JComponent;

/**
 * On every paint this draws a sample string using the owner's current control values, rebuilding
 * the cached FontInfo only when a value differs.
 */
public class TabPageFont$PreviewFontPanel extends JComponent implements FormatConstants, FontFormatConstants {

    private char[] sampleChars;                // characters of the sample display string
    private CharAttributes textAttributes;     // character attributes for display string
    private FontInfo fontInfo;                 // info about the selected font to display
    private TextRenderer renderer;             // rendering engine
    private TextLayoutEngine layoutEngine;     // layout engine

    final private TabPageFont owner;

    public TabPageFont$PreviewFontPanel(TabPageFont tabPageFont) {
        super();

        this.owner = tabPageFont;

        // create character attributes to be used for display
        textAttributes = new CharAttributes();
        textAttributes.setAttributes(16777216, 524288, (byte) 0, (short) 0, false);

        // create renderer and layout engine
        renderer = new TextRenderer(getBounds(), tabPageFont.currentFormat);
        layoutEngine = new TextLayoutEngine();

        // create sample characters, which will be locale-sentitive
        if (Locale.getDefault().equals(Locale.KOREA)) {
            sampleChars = new char[] { 0xAC00, 0xB098, 0xB2E4, 'A', 'a', 'B', 'b', 'C', 'c' };
        } else {
            sampleChars = new char[] { 'A', 'a', 'B', 'b', 'C', 'c', 'Y', 'y', 'Z', 'z' };
        }
    }

    public final void paint(Graphics g) {
        // Any exception while building FontInfo, such as non-numeric size text, leaves fontInfo
        // null.
        updateFontInfo();

        // get graphics handle
        Graphics2D g2 = GraphicsUtil.toGraphics2D(g);

        // draw background
        paintBackground(g);

        // if selections are valid, draw preview string
        if (isPreviewValid()) {
            drawPreview(g2);
        }
    }

    private void paintBackground(Graphics g) {
        // paint background white
        Rectangle bounds = getBounds();
        g.setColor(Color.white);
        g.fillRect(0, 0, bounds.width, bounds.height);

        // draw border around background
        g.setColor(Color.black);
        // Width and height minus 1 keep the border inside the component.
        g.drawRect(0, 0, bounds.width - 1, bounds.height - 1);
    }

    private void updateFontInfo() {
        try {
            if (isFontInfoCurrent() == false) {
                // The color index is cast to byte, so indices above 127 wrap, e.g. 200 becomes
                // -56.
                fontInfo = new FontInfo(owner.getFontName(),
                        (short) getPreviewSize(), (byte) owner.getColorIndex(),
                        isItalic(), isBold(), getUnderlineType(),
                        owner.isStrikethroughSelected(), owner
                                .isSuperscriptSelected(), owner.isSubscriptSelected());
            }
        } catch (Exception e) {
            fontInfo = null;
        }
    }

    private boolean isFontInfoCurrent() {
        // if info does not exist, it's obviously not current
        if (fontInfo == null) {
            return false;
        }

        // otherwise, check that all cached info matches selections
        return fontInfo.getName().equals(owner.getFontName())
                && fontInfo.isBold() == isBold()
                && fontInfo.isItalic() == isItalic()
                && fontInfo.getSize() == getPreviewSize()
                && fontInfo.getUnderline() == getUnderlineType()
                && fontInfo.getColorIndex() == owner.getColorIndex()
                && fontInfo.isStrikethrough() == owner.isStrikethroughSelected()
                && fontInfo.isSuperscript() == owner.isSuperscriptSelected()
                && fontInfo.isSubscript() == owner.isSubscriptSelected();
    }

    private void drawPreview(Graphics2D g) {
        // With no format yet only the background is painted.
        if (owner.currentFormat == null) {
            return;
        }

        if (fontInfo == null) {
            updateFontInfo();
        }

        Rectangle bounds = getBounds();
        bounds.setLocation(0, 0);

        // perform layout of sample string, using specified attributes
        TextLayoutResult layout = layoutEngine.layout(sampleChars, fontInfo, false, 1.0f);

        // render the complete layout to the graphics context
        renderer.render(g, layout, bounds, bounds, textAttributes);
    }

    private boolean isPreviewValid() {
        // check for legal size
        boolean illegalSize = false;
        String sizeText = owner.fontSizeField.getText();
        try {
            // Empty or non-numeric size text means no preview is drawn. The range 1 to 409 matches
            // validateSize.
            float testSize = Float.parseFloat(sizeText);

            // invalid if too small or too big
            if (testSize < 1 || testSize > 409) {
                illegalSize = true;
            }
        } catch (NumberFormatException ex) {
            // invalid string.
            return false;
        }

        // the preview is valid only if none of these criteria is invalid:
        // font, style, size, underline, color choice,
        // strikethrough and superscript
        return !(owner.fontNameField.getText().equals("")
                || owner.fontStyleField.getText().equals("") || illegalSize
                || owner.underlineCombo.getSelectedIndex() == -1
                || owner.colorChooser.getSelectedColorIndex() == -1
                || owner.strikethroughBox.getState() == 2 || owner.superscriptBox
                .getState() == 2);
    }

    private boolean isBold() {
        int styleIdx = owner.styleList.getSelectedIndex();
        return styleIdx == 2 || styleIdx == 3;
    }

    private boolean isItalic() {
        int styleIdx = owner.styleList.getSelectedIndex();
        return styleIdx == 1 || styleIdx == 3;
    }

    /**
     * This is the reverse of TabPageFont.setUnderline. Any other index, including -1, yields 34.
     */
    private byte getUnderlineType() {
        if (owner.underlineCombo.getSelectedIndex() == 0) {
            return 0;
        }
        if (owner.underlineCombo.getSelectedIndex() == 1) {
            return 1;
        }
        if (owner.underlineCombo.getSelectedIndex() == 2) {
            return 2;
        }
        if (owner.underlineCombo.getSelectedIndex() == 3) {
            return 33;
        }
        return 34;
    }

    private float getPreviewSize() {
        // This throws NumberFormatException on non-numeric text, which updateFontInfo catches.
        return Float.parseFloat(owner.fontSizeField.getText());
    }

    /**
     * @return the renderer
     */
    TextRenderer getRenderer() {
        return renderer;
    }
} // PreviewFontPanel
