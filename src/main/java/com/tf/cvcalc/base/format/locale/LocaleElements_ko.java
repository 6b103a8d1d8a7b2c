package com.tf.cvcalc.base.format.locale;

import java.util.ListResourceBundle;

/**
 * The Korean number format symbols that differ from the root locale's: the won sign.
 */
public class LocaleElements_ko extends ListResourceBundle {

    protected Object[][] getContents() {
        return new Object[][] {
            { "CurrencyElements", new String[] { "\u20a9", "0", "f" } },
        };
    }
}
