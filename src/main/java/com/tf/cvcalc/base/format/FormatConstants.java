package com.tf.cvcalc.base.format;

/**
 * Constants of number formats.
 */
public interface FormatConstants {

    /**
     * Currency signs as standard formats write them, quoted. Index 0 is no sign.
     */
    String[] currencyFormatStrings = { "", "\"$\"" };

    /**
     * The same currency signs as the local format writes them.
     */
    String[] localCurrencyStrings = { "", "$" };
}
