/*
 * A JTextField that paints through GraphicsWrapper and takes its fonts and font metrics from
 * FontProvider.
 */
package com.tf.cvcalc.base.format.dlg;

import com.tf.common.awt.GraphicsWrapper;
import com.tf.common.font.FontProvider;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JTextField;

/**
 * 화폐기호를 렌더링할 수 있는 JTextField
 *
 */
public class CurrencySymbolRenerableTextField extends JTextField {

    protected void paintComponent(Graphics g) {
        super.paintComponent(GraphicsWrapper.wrap(g));
    }
    
    public FontMetrics getFontMetrics(Font f) {
        return FontProvider.getFontMetrics(f);
    }
    
    public void setFont(Font font) {
        // Unlike the label, this forces the style to plain, so only the family and size of the
        // passed font are used.
        Font f = FontProvider.getFont(font.getFamily(), Font.PLAIN, font.getSize2D());
        super.setFont(f);
    }
}
