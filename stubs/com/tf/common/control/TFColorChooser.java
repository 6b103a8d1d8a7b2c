/*
 * Stand-in for the outside library's palette colour picker, which can't be had here: a combo box
 * of the palette's swatches. Index -1 means no colour is chosen.
 */
package com.tf.common.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JList;

/**
 * Offers the palette as combo-box items drawn as 60 by 12 swatches with a grey frame; the item
 * index is the colour index, and setColorPalette refills the items and selects none (-1). The
 * mode, default colour and auto-colour flag are only stored.
 */
public class TFColorChooser extends JComboBox {

    private Color[] palette = new Color[0];

    private int colorMode;

    private Color defaultColor;

    private boolean autoColorEnabled;

    public TFColorChooser() {
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index,
                    boolean isSelected, boolean cellHasFocus) {
                super.getListCellRendererComponent(list, "", index, isSelected, cellHasFocus);
                final Color color = (Color) value;
                setIcon(color == null ? null : new Icon() {
                    public void paintIcon(Component c, Graphics g, int x, int y) {
                        g.setColor(color);
                        g.fillRect(x, y, getIconWidth(), getIconHeight());
                        g.setColor(Color.gray);
                        g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
                    }

                    public int getIconWidth() {
                        return 60;
                    }

                    public int getIconHeight() {
                        return 12;
                    }
                });
                return this;
            }
        });
    }

    public void setColorPalette(Color[] palette) {
        this.palette = palette;
        removeAllItems();
        for (int i = 0; i < palette.length; i++) {
            addItem(palette[i]);
        }
        setSelectedIndex(-1);
    }

    public int getSelectedColorIndex() {
        return getSelectedIndex();
    }

    public void setSelectedColorIndex(int index) {
        setSelectedIndex(index);
    }

    /**
     * The chosen palette colour, null with none.
     */
    public Color getSelectedColor() {
        int index = getSelectedIndex();
        return index < 0 ? null : palette[index];
    }

    public void setColorMode(int mode) {
        colorMode = mode;
    }

    public void setDefaultColor(Color color) {
        defaultColor = color;
    }

    public void setAutoColorEnabled(boolean enabled) {
        autoColorEnabled = enabled;
    }
}
