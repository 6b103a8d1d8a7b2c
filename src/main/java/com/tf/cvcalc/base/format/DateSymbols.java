package com.tf.cvcalc.base.format;

import com.tf.common.i18n.LocaleManager;
import com.tf.common.util.LocaleResources;

import java.util.Locale;

/**
 * The characters a locale writes for the parts of a date or time in format strings, and its date
 * and time separators.
 */
public class DateSymbols {

    /**
     * Year, month, day, hour, minute, second, date separator and time separator.
     */
    private char[] symbols = new char[8];

    /**
     * Construct a <code>DateSymbols</code> with the locale of LocaleManager.
     */
    public DateSymbols() {
        this(LocaleManager.getLocale());
    }

    /**
     * Construct a <code>DateSymbols</code> with the specified locale.
     * @param locale Locale
     */
    public DateSymbols(Locale locale) {
        String[] elements = LocaleResources.getBundle(
                "com.tf.cvcalc.base.format.locale.LocaleElements", locale,
                DateSymbols.class.getClassLoader()).getStringArray("DateElements");
        for (int i = 0; i < symbols.length; i++) {
            symbols[i] = elements[i].charAt(0);
        }
    }

    public char getYearChar() {
        return symbols[0];
    }

    public char getMonthChar() {
        return symbols[1];
    }

    public char getDayChar() {
        return symbols[2];
    }

    public char getHourChar() {
        return symbols[3];
    }

    public char getMinuteChar() {
        return symbols[4];
    }

    public char getSecondChar() {
        return symbols[5];
    }

    public char getDateSeparator() {
        return symbols[6];
    }

    public char getTimeSeparator() {
        return symbols[7];
    }
}
