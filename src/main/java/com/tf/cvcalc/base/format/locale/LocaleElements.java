package com.tf.cvcalc.base.format.locale;

import java.util.ListResourceBundle;

/**
 * The number format symbols of the root locale, read by NumberSeparators, FormatTokens and
 * DateSymbols. A locale's own bundle holds only what differs from these.
 */
public class LocaleElements extends ListResourceBundle {

    protected Object[][] getContents() {
        return new Object[][] {
            // decimal separator, grouping separator
            { "NumberElements", new String[] { ".", "," } },
            // escape, quote, exponent
            { "FormulaElements", new String[] { "\\", "\"", "E" } },
            // currency symbol, its position (0: before the number), "t" when it is a suffix
            { "CurrencyElements", new String[] { "$", "0", "f" } },
            // colour names that stand in brackets; every locale lists them in this order
            { "BracketTokens", new String[] { "Black", "Blue", "Cyan", "Green", "Magenta", "Red",
                    "White", "Yellow" } },
            { "KeywordTokens", new String[] { "General" } },
            // year, month, day, hour, minute, second, date separator, time separator
            { "DateElements", new String[] { "y", "m", "d", "h", "m", "s", "/", ":" } },
        };
    }
}
