/*
 * Stand-in for the outside library's LocaleResources, which can't be had here: a wrapper that hands
 * on to java.util.ResourceBundle.
 */
package com.tf.common.util;

import java.util.Locale;
import java.util.ResourceBundle;

public class LocaleResources {

    private final ResourceBundle bundle;

    private LocaleResources(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Loads the bundle of that base name for the locale through the class loader.
     */
    public static LocaleResources getBundle(String baseName, Locale locale, ClassLoader loader) {
        return new LocaleResources(ResourceBundle.getBundle(baseName, locale, loader));
    }

    public String[] getStringArray(String key) {
        return bundle.getStringArray(key);
    }
}
