package com.tf.cvcalc.base.text;

/**
 * The attributes of the characters that a TextRenderer is handed.
 */
public class CharAttributes {

    private int flags;
    private int mask;
    private byte level;
    private short index;
    private boolean enabled;

    public void setAttributes(int flags, int mask, byte level, short index, boolean enabled) {
        this.flags = flags;
        this.mask = mask;
        this.level = level;
        this.index = index;
        this.enabled = enabled;
    }
}
