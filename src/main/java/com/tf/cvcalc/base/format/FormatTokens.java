package com.tf.cvcalc.base.format;

import com.tf.common.i18n.LocaleManager;
import com.tf.common.util.LocaleResources;

import java.util.Locale;

/**
 * The words a locale writes in number format strings: the colour names that stand in brackets
 * and the keyword of the general format.
 */
public class FormatTokens {

    private String[] bracketTokens;

    private String keywordToken;

    /**
     * Construct a <code>FormatTokens</code> with the locale of LocaleManager.
     */
    public FormatTokens() {
        this(LocaleManager.getLocale());
    }

    /**
     * Construct a <code>FormatTokens</code> with the specified locale.
     * @param locale Locale
     */
    public FormatTokens(Locale locale) {
        LocaleResources resource = LocaleResources.getBundle(
                "com.tf.cvcalc.base.format.locale.LocaleElements", locale,
                FormatTokens.class.getClassLoader());
        bracketTokens = resource.getStringArray("BracketTokens");
        keywordToken = resource.getStringArray("KeywordTokens")[0];
    }

    /**
     * Get the colour names that stand in brackets, in the same order for every locale.
     */
    public String[] getBracketTokens() {
        return bracketTokens;
    }

    /**
     * Get the keyword of the general format.
     */
    public String getKeywordToken() {
        return keywordToken;
    }
}
