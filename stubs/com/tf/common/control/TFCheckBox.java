/*
 * Stand-in for the outside library's three-state check box, which can't be had here. States are
 * 0 unchecked, 1 checked and 2 indeterminate, drawn as a bar across the box; a click sets 0 or 1,
 * and item events come as a JCheckBox fires them.
 */
package com.tf.common.control;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ItemEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

public class TFCheckBox extends JCheckBox {

    private boolean indeterminate;

    public TFCheckBox() {
        setIcon(new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                UIManager.getIcon("CheckBox.icon").paintIcon(c, g, x, y);
                if (indeterminate) {
                    g.setColor(getForeground());
                    g.fillRect(x + 3, y + getIconHeight() / 2 - 1, getIconWidth() - 6, 3);
                }
            }

            public int getIconWidth() {
                return UIManager.getIcon("CheckBox.icon").getIconWidth();
            }

            public int getIconHeight() {
                return UIManager.getIcon("CheckBox.icon").getIconHeight();
            }
        });
    }

    public int getState() {
        return isSelected() ? 1 : (indeterminate ? 2 : 0);
    }

    public void setState(int state) {
        indeterminate = state == 2;
        setSelected(state == 1);
        repaint();
    }

    protected void fireItemStateChanged(ItemEvent e) {
        // Checking the box, by a click or setSelected, ends the indeterminate state.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            indeterminate = false;
        }
        super.fireItemStateChanged(e);
    }
}
