/*
 * A JLabel that paints through GraphicsWrapper and replaces any font it is given with
 * FontProvider's font of the same family, style and size.
 */
package com.tf.cvcalc.base.format.dlg;

import com.tf.common.awt.GraphicsWrapper;
import com.tf.common.font.FontProvider;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JLabel;

/** 
 * 화폐기호를 렌더링할 수 있는 문자열을 그리는 JLabel.
 *
 */
public class CurrencySymbolRenderableLabel extends JLabel {

    protected void paintComponent(Graphics g) {
        super.paintComponent(GraphicsWrapper.wrap(g));
    }
    
    public void setFont(Font font) {
        // The passed font's other attributes are not handed on.
        Font f = FontProvider.getFont(font.getFamily(), font.getStyle(), font.getSize2D());
        super.setFont(f);
    }
}
