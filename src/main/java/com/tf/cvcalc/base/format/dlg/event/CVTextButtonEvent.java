package com.tf.cvcalc.base.format.dlg.event;

import java.util.EventObject;

/**
 * Sent when the button of a CVTextButton is pressed; its source is the CVTextButton.
 */
public class CVTextButtonEvent extends EventObject {

    public CVTextButtonEvent(Object source) {
        super(source);
    }
}
