/*
 * Stand-in for the drawing layer of the outside library, which can't be had here. Java2D draws
 * the currency signs with the fonts of this machine, so wrap hands the Graphics on as it is.
 */
package com.tf.common.awt;

import java.awt.Graphics;

public class GraphicsWrapper {

    public static Graphics wrap(Graphics g) {
        return g;
    }
}
