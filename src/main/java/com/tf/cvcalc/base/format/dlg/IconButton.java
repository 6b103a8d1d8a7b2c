package com.tf.cvcalc.base.format.dlg;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button that shows only an icon, as the one of a CVTextButton.
 */
public class IconButton extends JButton {

    /**
     * @param icon the icon; may be null
     */
    public IconButton(Icon icon) {
        super(icon);
    }
}
