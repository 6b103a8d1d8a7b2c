/*
 * Stand-in for the outside library's FontFactory, which can't be had here: it makes AWT fonts.
 */
package com.tf.common.font;

import java.awt.Font;

public class FontFactory {

    public static Font getFont(String name, int style, int size) {
        return new Font(name, style, size);
    }
}
