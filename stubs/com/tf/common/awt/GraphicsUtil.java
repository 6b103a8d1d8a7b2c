/*
 * Stand-in for the outside library's GraphicsUtil, which can't be had here. Swing paints with a
 * Graphics2D, so the Graphics is handed on as one.
 */
package com.tf.common.awt;

import java.awt.Graphics;
import java.awt.Graphics2D;

public class GraphicsUtil {

    public static Graphics2D toGraphics2D(Graphics g) {
        return (Graphics2D) g;
    }
}
