/*
 * Stand-in for the outside library's LocaleManager, which can't be had here: it reports the
 * locale the program runs in, the JVM's default locale.
 */
package com.tf.common.i18n;

import java.util.Locale;

public class LocaleManager {

    /**
     * The locale the program runs in.
     */
    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
