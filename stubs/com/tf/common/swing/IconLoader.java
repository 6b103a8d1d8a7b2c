/*
 * Stand-in for the outside library's IconLoader, which can't be had here: it loads an image from
 * the class path.
 */
package com.tf.common.swing;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconLoader {

    /**
     * The image at that class-path resource, found through cls's class loader; null when missing.
     */
    public static Icon loadIcon(String resourcePath, Class cls) {
        URL url = cls.getClassLoader().getResource(resourcePath);
        return url == null ? null : new ImageIcon(url);
    }
}
