package com.tf.cvcalc.base.format.dlg.event;

import java.util.EventListener;

/**
 * Told when the button of a CVTextButton is pressed.
 */
public interface CVTextButtonListener extends EventListener {

    void buttonPressed(CVTextButtonEvent e);
}
