/*
 * Exercises the Font tab of the Format Cells dialog through its package-visible controls. It
 * covers labels and layout, reading back loaded settings, and the coupling of the size list and
 * size field. It also covers size validation, key filtering, the exclusive subscript and
 * superscript boxes, unknown font names and the preview drawing. Most tests start from load, then
 * drive controls directly and read the page's getters. Preview checks paint the preview panel into
 * an image and count red pixels, the colour at palette index 2, to find where and how the text was
 * drawn.
 */
package com.tf.cvcalc.base.format.dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tf.cvcalc.base.format.FormatInfo;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class TabPageFontTest {

    /**
     * Index 2 is red; load's colour argument of 2 selects it, and the pixel counts below look for
     * it.
     */
    private static final Color[] PALETTE = { Color.black, Color.white, Color.red, Color.blue };

    /** A page loaded as the Format Cells dialog loads a cell. */
    private static TabPageFont load(int style, String size, int underline, int color, int strikethrough) {
        TabPageFont page = new TabPageFont();
        // The format carrying PALETTE is set before the colour index, and getColor is later
        // expected to resolve index 2 to red.
        page.setFormat(new FormatInfo(PALETTE));
        page.setFontName("DejaVu Sans");
        page.setFontStyle(style);
        page.setFontSize(size);
        // The underline is passed as a byte, so the int argument is narrowed; only 0 and 1 are
        // used here.
        page.setUnderline((byte) underline);
        page.setColorIndex(color);
        page.setStrikethrough(strikethrough);
        page.setSuperscript(0);
        page.setSubscript(0);
        return page;
    }

    @Test
    public void everyControlIsBuiltAndLabelled() {
        TabPageFont page = new TabPageFont();
        assertEquals("Strikethrough", page.strikethroughBox.getText());
        assertEquals("Color:", page.colorLabel.getText());
        // The Font: label is reached through findComponent by its id rather than through a field.
        assertEquals("Font:", ((javax.swing.JLabel) page.findComponent("IDS_FORMATCELLS_FONT_FONT")).getText());
        assertEquals(4, page.styleList.getModel().getSize());
        assertEquals(5, page.underlineCombo.getItemCount());
        // The preview panel must sit directly inside the component registered under the preview
        // id.
        assertEquals(page.findComponent("IDC_FORMATCELLS_FONT_PREVIEW"), page.previewPanel.getParent());
        assertFalse(page.getAutoSizeBox().isVisible());
        assertTrue(page.getPreferredSize().width >= 412 && page.getPreferredSize().height >= 290);
    }

    @Test
    public void loadedSettingsComeBackUnchanged() {
        // Bold, size 12, underline index 1, colour index 2 (red), strikethrough state 1.
        TabPageFont page = load(Font.BOLD, "12", 1, 2, 1);
        assertEquals("DejaVu Sans", page.getFontName());
        assertEquals(Font.BOLD, page.getFontStyle());
        assertEquals(12f, page.getFontSize(), 0f);
        assertEquals(1, page.getUnderlineIndex());
        assertEquals(2, page.getColorIndex());
        assertEquals(Color.red, page.getColor());
        assertEquals(1, page.getStrikethroughState());
        assertTrue(page.isStrikethroughSelected());
        assertEquals(Font.BOLD, page.buildFont().getStyle());
        assertEquals(12, page.buildFont().getSize());
        // Values set through load do not count as user changes, so isChanged stays false.
        assertFalse(page.isChanged());
    }

    @Test
    public void sizeListAndFieldKeepInStep() {
        TabPageFont page = load(Font.PLAIN, "12", 0, 0, 0);
        // Choosing 14 in the list is expected to copy it into the size field and mark the page
        // changed.
        page.sizeList.setSelectedValue("14", false);
        assertEquals("14", page.getSizeText());
        assertTrue(page.isSizeChanged());
        assertTrue(page.isChanged());

        // Typing in the field drives the list the other way: 9 selects the matching entry, while
        // 10.5 leaves the list with no selection.
        page.fontSizeField.setText("9");
        assertEquals("9", page.sizeList.getSelectedValue());
        page.fontSizeField.setText("10.5");
        assertEquals(-1, page.sizeList.getSelectedIndex());
    }

    @Test
    public void sizeIsCheckedAndNonDigitKeysAreBlanked() throws Exception {
        TabPageFont page = load(Font.PLAIN, "12", 0, 0, 0);
        // An empty field and 409 pass; 410, 0 and 1x each throw with FontDlgConstants message 0,
        // so 409 is accepted and 410 is not.
        page.fontSizeField.setText("");
        page.validateSize();
        page.fontSizeField.setText("409");
        page.validateSize();
        for (String size : new String[] { "410", "0", "1x" }) {
            page.fontSizeField.setText(size);
            try {
                page.validateSize();
                // fail is reached only if validateSize accepts the value; its AssertionError is an
                // Error, not an Exception, so the catch below lets it through.
                fail(size);
            } catch (Exception e) {
                assertEquals(FontDlgConstants.getMessage(0), e.getMessage());
            }
        }

        // Hand-built KEY_TYPED events are fed to every key listener of the field; the letter's
        // char is expected to become 0 while the digit is left alone.
        KeyEvent letter = new KeyEvent(page.fontSizeField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a');
        KeyEvent digit = new KeyEvent(page.fontSizeField, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '7');
        for (KeyListener listener : page.fontSizeField.getKeyListeners()) {
            listener.keyTyped(letter);
            listener.keyTyped(digit);
        }
        assertEquals(0, letter.getKeyChar());
        assertEquals('7', digit.getKeyChar());
    }

    @Test
    public void subscriptAndSuperscriptExcludeEachOther() {
        TabPageFont page = load(Font.PLAIN, "12", 0, 0, 0);
        // Checking subscript after superscript clears superscript, checking superscript again
        // clears subscript, and that flip counts as a superscript change.
        page.superscriptBox.setState(1);
        page.subscriptBox.setState(1);
        assertEquals(0, page.getSuperscriptState());
        page.superscriptBox.setState(1);
        assertEquals(0, page.getSubscriptState());
        assertTrue(page.isSuperscriptChanged());

        // Loaded with superscript mixed, subscript can still be checked after superscript.
        page.setSuperscript(2);
        page.superscriptBox.setState(1);
        page.subscriptBox.setState(1);
        // Even from the mixed start, superscript ends unchecked, so only subscript remains set.
        assertEquals(1, page.getSubscriptState());
        assertEquals(0, page.getSuperscriptState());
    }

    @Test
    public void unknownFontNameIsAddedAndSelected() {
        TabPageFont page = load(Font.PLAIN, "12", 0, 0, 0);
        // A name that is not installed is expected to be shown and returned as given, and setting
        // it is not counted as a change.
        page.setFontName("No Such Font 42");
        assertEquals("No Such Font 42", page.getFontName());
        assertEquals("No Such Font 42", page.fontNameField.getText());
        assertFalse(page.isFontNameChanged());
    }

    /** The preview of the page painted into a 300x80 image. */
    private static BufferedImage preview(TabPageFont page) {
        BufferedImage image = new BufferedImage(300, 80, BufferedImage.TYPE_INT_RGB);
        // The panel is never laid out, so setSize gives it bounds before it paints into the image.
        page.previewPanel.setSize(300, 80);
        page.previewPanel.paint(image.getGraphics());
        return image;
    }

    /** Counts the red pixels; columns and rows hold the count of each. */
    private static int red(BufferedImage image, int[] columns, int[] rows) {
        int count = 0;
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                Color c = new Color(image.getRGB(x, y));
                // These thresholds count the near-pure red inside strokes and skip edge pixels
                // blended toward the white background.
                if (c.getRed() > 200 && c.getGreen() < 100 && c.getBlue() < 100) {
                    count++;
                    columns[x]++;
                    rows[y]++;
                }
            }
        }
        return count;
    }

    @Test
    public void previewDrawsTheChosenFontInTheMiddle() {
        int[] columns = new int[300];
        int[] rows = new int[80];
        // Plain red 24-point text gives the base count and the column and row profiles used below.
        int regular = red(preview(load(Font.PLAIN, "24", 0, 2, 0)), columns, rows);
        assertTrue(regular > 100);
        int left = 0;
        // left and right are the first and last columns holding red; the assertion above
        // guarantees red exists, so these loops stop. Both margins must be within 4 pixels of each
        // other, for example left 100 and right 195 give margins of 100 and 104.
        while (columns[left] == 0) {
            left++;
        }
        int right = 299;
        while (columns[right] == 0) {
            right--;
        }
        assertTrue(Math.abs(left - (299 - right)) <= 4);
        int maxRow = 0;
        for (int y = 0; y < 80; y++) {
            maxRow = Math.max(maxRow, rows[y]);
        }
        // The rows of the text are never filled across its width, as an underline is.
        assertTrue(maxRow < (right - left) * 0.8);

        // Bold must give over 20 per cent more red than regular and italic must not, yet italic
        // must change the column profile, so the slant shows without heavier strokes.
        int bold = red(preview(load(Font.BOLD, "24", 0, 2, 0)), new int[300], new int[80]);
        int[] italicColumns = new int[300];
        int italic = red(preview(load(Font.ITALIC, "24", 0, 2, 0)), italicColumns, new int[80]);
        assertTrue(bold > regular * 1.2);
        assertTrue(italic < regular * 1.2);
        assertFalse(java.util.Arrays.equals(columns, italicColumns));

        // With underline index 1, some row must be red across at least 90 per cent of the plain
        // text's width.
        int[] underlined = new int[80];
        red(preview(load(Font.PLAIN, "24", 1, 2, 0)), new int[300], underlined);
        int maxUnderlined = 0;
        for (int y = 0; y < 80; y++) {
            maxUnderlined = Math.max(maxUnderlined, underlined[y]);
        }
        assertTrue(maxUnderlined >= (right - left) * 0.9);
    }

    @Test
    public void incompleteChoicesLeaveOnlyTheBackground() {
        // An empty size, an out-of-range 500, strikethrough state 2 and a page never loaded must
        // each leave the preview blank. For each, the corner at (0, 0) is black and every pixel
        // inside that one-pixel edge is white.
        TabPageFont[] pages = { load(Font.PLAIN, "24", 0, 2, 0), load(Font.PLAIN, "24", 0, 2, 0),
                load(Font.PLAIN, "24", 0, 2, 2), new TabPageFont() };
        pages[0].fontSizeField.setText("");
        pages[1].fontSizeField.setText("500");
        for (TabPageFont page : pages) {
            BufferedImage image = preview(page);
            assertEquals(Color.black.getRGB(), image.getRGB(0, 0));
            for (int x = 1; x < 299; x++) {
                for (int y = 1; y < 79; y++) {
                    assertEquals(Color.white.getRGB(), image.getRGB(x, y));
                }
            }
        }
    }
}
