/*
 * Checks that the two currency-symbol controls keep the expected font when one is set, and that
 * they really draw their text. Drawing is checked by painting off screen and counting inked
 * pixels. The label keeps the bold style it is given. The text field is expected to turn any font
 * into a plain one of the same family and size.
 */
package com.tf.cvcalc.base.format.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Font;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

import org.junit.Test;

public class CurrencySymbolControlsTest {

    /**
     * Java falls back to another family when a named font is absent, so the checks compare with
     * the family this machine resolves rather than the literal name.
     */
    private static final String FAMILY = new Font("DejaVu Sans", Font.PLAIN, 1).getFamily();

    /**
     * Treats the colour at the right edge, mid-height, as background and counts every pixel of the
     * 120x30 paint that differs from it.
     */
    private static int ink(JComponent component) {
        // The component is never laid out, so without setSize it would have no area to paint.
        component.setSize(120, 30);
        BufferedImage image = new BufferedImage(120, 30, BufferedImage.TYPE_INT_RGB);
        component.paint(image.getGraphics());
        int white = image.getRGB(119, 15);
        int count = 0;
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 30; y++) {
                count += image.getRGB(x, y) != white ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void labelKeepsTheStyleAndPaintsCurrencyText() {
        CurrencySymbolRenderableLabel label = new CurrencySymbolRenderableLabel();
        // Opaque with a white background, so the label fills its area and the background pixel
        // sampled by ink is white.
        label.setOpaque(true);
        label.setBackground(java.awt.Color.white);
        label.setFont(new Font("DejaVu Sans", Font.BOLD, 14));
        assertEquals(Font.BOLD, label.getFont().getStyle());
        assertEquals(FAMILY, label.getFont().getFamily());
        assertEquals(14f, label.getFont().getSize2D(), 0f);
        // A currency sign followed by digits; more than 20 inked pixels shows the glyphs were
        // drawn.
        label.setText("\u20a91,000");
        assertTrue(ink(label) > 20);
    }

    @Test
    public void textFieldIsPlainAndPaintsCurrencyText() {
        CurrencySymbolRenerableTextField field = new CurrencySymbolRenerableTextField();
        field.setFont(new Font("DejaVu Sans", Font.BOLD, 14));
        // The field was given a bold font, yet a plain style is expected, with the family and size
        // kept.
        assertEquals(Font.PLAIN, field.getFont().getStyle());
        assertEquals(14f, field.getFont().getSize2D(), 0f);
        assertEquals(FAMILY, field.getFont().getFamily());
        // The empty field is measured first because its border or background already leaves ink;
        // the text must add more than 20 pixels to that.
        int blank = ink(field);
        field.setText("$5 \u20ac3 \u20a91,000");
        assertTrue(ink(field) > blank + 20);
    }
}
