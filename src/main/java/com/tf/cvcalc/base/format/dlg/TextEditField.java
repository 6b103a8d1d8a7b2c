package com.tf.cvcalc.base.format.dlg;

import javax.swing.BorderFactory;
import javax.swing.JTextField;

/**
 * The text field of a CVTextButton. The panel draws the border, so the field has none.
 */
public class TextEditField extends JTextField {

    /**
     * @param owner the CVTextButton that holds this field
     */
    public TextEditField(CVTextButton owner) {
        setBorder(BorderFactory.createEmptyBorder());
    }
}
