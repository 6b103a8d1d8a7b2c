package com.tf.cvcalc.base.format;

import com.tf.common.i18n.LocaleManager;

import java.util.Locale;

/**
 * How the locale of LocaleManager writes number formats.
 */
public class LocaleFlags {

    /**
     * True where the locale is Korean, whose currency sign standard formats write as a quoted
     * backslash.
     */
    public static boolean usesQuotedCurrency() {
        return Locale.KOREAN.getLanguage().equals(LocaleManager.getLocale().getLanguage());
    }
}
