package com.tf.cvcalc.base.format;

import com.tf.common.i18n.LocaleManager;
import com.tf.common.util.LocaleResources;

import java.util.Hashtable;
import java.util.Locale;

/**
 * This class represents the symbols (such as the decimal separator,
 * the grouping separator, and so on) needed to format numbers.
 */

public class NumberSeparators {
    
    /**
     * The grouping separator.
     */
    private char groupingSeparator;
    
    /** 
     * The decimal separator.
     */
    private char decimalSeparator;
    
    /** 
     * The escape character used in format String.
     */
    private char escapeChar;
    
    /** 
     * The quote character used in format String.
     */
    private char quoteChar;
    
    /** 
     * The separators between the sections of numbers, such as 0.00;(0.00)
     */
    public static char listSeparator;
    
    /**
     * The character used to distinguish the exponent in a number.
     */
    private char exponentChar;
    
    /**
     * The position of the currency symbol in a number
     */
    private char currencyPositionChar;
    
    /**
     * The currency symbol of a number
     */
    private String currencySymbol;
    
    /**
     * If the currency symbol is suffix of a number or not
     */
    private boolean currencySuffix;
    
    /**
     * Localized format symbols cache.
     */
    private static final Hashtable symbolCache = new Hashtable(3);
    
    //-------------------------------------------------------------------------
    //
    //  Конструкторы
    //
    //-------------------------------------------------------------------------
    
    static
    {
        // listSeparator is static and not read from any locale bundle, so every instance shares
        // it, and any write to it affects them all.
        listSeparator = ';';
    }
    /**
     * Construct a <code>NumberSeparators</code> with the default locale.
     */
    public NumberSeparators() {
        // Takes the locale LocaleManager reports at construction; a later locale change does not
        // update this instance.
        loadSymbols(LocaleManager.getLocale());
    }
    
    /**
     * Construct a <code>NumberSeparators</code> with the specified locale.
     * @param locale Locale
     */
    public NumberSeparators(Locale locale) {
        loadSymbols(locale);
    }
    
    /**
     * Loading locale resource to private field. The loading will be
     * canceled if there exists cached resource.
     * @param locale Current locale.
     */
    private void loadSymbols(Locale locale) {
        String[][] symbols;
        
        // Hashtable synchronizes each get and put, but the check and the put are separate steps.
        // Two threads may both load the same bundle, and the later put replaces the earlier entry.
        // Entries are never removed.
        symbols = (String[][]) symbolCache.get(locale);
        
        if (symbols == null) {
            symbols = new String[3][];
            // This class's loader is the one used to find the bundle.
            LocaleResources resource = LocaleResources.getBundle(
                    "com.tf.cvcalc.base.format.locale.LocaleElements",
                    locale,
                    NumberSeparators.class.getClassLoader());
            
            symbols[0] = resource.getStringArray("NumberElements");
            symbols[1] = resource.getStringArray("FormulaElements");
            symbols[2] = resource.getStringArray("CurrencyElements");
            
            symbolCache.put(locale, symbols);
        }
        
        String[] numberElements = symbols[0];
        String[] formulaElements = symbols[1];
        String[] currencyElements = symbols[2];
        
        // Array positions are fixed: NumberElements holds decimal then grouping; FormulaElements
        // holds escape, quote, exponent; CurrencyElements holds symbol, position, suffix flag.
        // Only the first character of each single-character entry is kept.
        decimalSeparator = numberElements[0].charAt(0);
        groupingSeparator = numberElements[1].charAt(0);
        escapeChar = formulaElements[0].charAt(0);
        quoteChar = formulaElements[1].charAt(0);
        exponentChar = formulaElements[2].charAt(0);
        currencySymbol = currencyElements[0];
        currencyPositionChar = currencyElements[1].charAt(0);
        // Only the exact string "t" marks a suffix currency; any other value means prefix.
        currencySuffix = currencyElements[2].equals("t");
    }
    
    //-------------------------------------------------------------------------
    //
    //  Методы доступа
    //
    //-------------------------------------------------------------------------
    
    /** 
     * Get the grouping separator.
     */
    public final char getGroupingSeparator() {
        return groupingSeparator;
    }
    
    /** 
    * Get the decimal separator.
    */
    public final char getDecimalSeparator() {
        return decimalSeparator;
    }
    
    /** 
    * Get the escape character.
    */
    public final char getEscapeChar() {
        return escapeChar;
    }
    
    /** 
    * Get the Quote character.
    */
    public final char getQuoteChar() {
        return quoteChar;
    }
    
    /** 
    * Get the character used to distinguish the exponent in a number.
    */
    public final char getExponentChar() {
        return exponentChar;
    }
    
    /**
     * Get the position of currency symbol in a number
     */
    public final char getCurrencyPositionChar() {
        return currencyPositionChar;
    }
    
    /**
     * Get the currency symbol of a lcoale
     */
    public final String getCurrencySymbol() {
        return currencySymbol;
    }
    
    
    /**
     * If the currency symbol is suffix of a number or not
     */
    public boolean isCurrencySuffix() {
        return currencySuffix;
    }
    
    //-------------------------------------------------------------------------
    //
    //  Методы
    //
    //-------------------------------------------------------------------------
    /**
     * Compares the decimal separator, escape and quote characters.
     */
    public boolean hasSameSymbols(NumberSeparators sym){
        // Grouping separator, exponent and currency are not compared, so two sets can count as the
        // same yet differ in those symbols.
        if(decimalSeparator==sym.getDecimalSeparator()&&
                escapeChar==sym.getEscapeChar()&&
                quoteChar==sym.getQuoteChar())
            return true;
        return false;
    }
    
}
