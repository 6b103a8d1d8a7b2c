/*
 * Checks that NumberFormatConverter turns local format strings into standard ones and back, for
 * the root and Korean locales, and checks the root symbols of NumberSeparators.
 */
package com.tf.cvcalc.base.format;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Locale;

import org.junit.Test;

public class NumberFormatConverterTest {

    @Test
    public void currencySignIsQuotedInTheStandardFormAndBareInTheLocalOne() {
        NumberFormatConverter converter = new NumberFormatConverter();
        // The root dollar sign goes between quotes in the standard form and comes back bare in the
        // local one.
        assertEquals("\"$\"#,##0.00", converter.toStandardFormat("$#,##0.00"));
        assertEquals("$#,##0.00", converter.toLocalFormat("\"$\"#,##0.00"));
    }

    @Test
    public void colourDateQuotedTextAndScalingComeBackAsTheyWentIn() {
        NumberFormatConverter converter = new NumberFormatConverter();
        // Each of these is the same in both forms: bracketed colour names, date letters, quoted
        // text, sections split by ';' and the trailing comma that scales by a thousand.
        String[] formats = { "[Red]0.0", "yyyy-mm-dd", "0.00\"kg\"", "[Blue]#,##0;[Yellow]0", "#,##0," };
        for (String format : formats) {
            String standard = converter.toStandardFormat(format);
            assertEquals(format, standard);
            assertEquals(format, converter.toLocalFormat(standard));
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void formatHoldingNIsRefused() {
        // Expects the converter to refuse a format that holds the letter n.
        new NumberFormatConverter().toStandardFormat("0n");
    }

    @Test
    public void koreanWonSignIsAQuotedBackslash() {
        Locale before = Locale.getDefault();
        // The test sets the default to Korea before building the converter and restores it in
        // finally, so later tests keep the previous default.
        Locale.setDefault(Locale.KOREA);
        try {
            NumberFormatConverter converter = new NumberFormatConverter();
            // The won sign becomes a backslash between quotes, the Korean form that
            // LocaleFlags.usesQuotedCurrency describes.
            assertEquals("\"\\\"#,##0", converter.toStandardFormat("\u20a9#,##0"));
            assertEquals("\u20a9#,##0", converter.toLocalFormat("\"\\\"#,##0"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void rootSymbolsAndTheirComparison() {
        // These expected values are the ones in the root LocaleElements bundle.
        NumberSeparators root = new NumberSeparators(Locale.ROOT);
        assertEquals('.', root.getDecimalSeparator());
        assertEquals(',', root.getGroupingSeparator());
        assertEquals('\\', root.getEscapeChar());
        assertEquals('"', root.getQuoteChar());
        assertEquals('E', root.getExponentChar());
        assertEquals("$", root.getCurrencySymbol());

        // Korean differs only in its currency sign, which hasSameSymbols does not compare.
        NumberSeparators korean = new NumberSeparators(Locale.KOREA);
        assertEquals("\u20a9", korean.getCurrencySymbol());
        assertTrue(root.hasSameSymbols(korean));
    }
}
