/*
 * Translates spreadsheet-style number and date format strings in both directions between a
 * locale-specific spelling and a standard spelling, one character at a time. toStandardFormat and
 * toLocalFormat each scan the input once, appending to a buffer. Branches that recognise a
 * multi-character token move the loop index to that token's last character, so the loop's own
 * increment resumes just past it. The separators and the paired local and default symbol sets are
 * built once in the constructor and only read afterwards. Per-call flags track whether the scan is
 * inside a date or time part, which decides how '-', '/', the date separator and 'm' are written.
 */
package com.tf.cvcalc.base.format;

import com.tf.common.i18n.LocaleManager;
import com.tf.cvcalc.base.util.CharArrayMatcher;

import java.util.Locale;

public class NumberFormatConverter {
    
    /**
     * Built for an empty locale; the bracket and keyword tokens are paired with defaultTokens by
     * array index, so both arrays must list tokens in the same order.
     */
    FormatTokens localTokens;
    DateSymbols localDateSymbols;
    /**
     * The no-arg constructor loads these for LocaleManager's locale at construction time, so later
     * locale changes are not seen by this converter.
     */
    NumberSeparators separators;
    FormatTokens defaultTokens;
    DateSymbols defaultDateSymbols;
    

    public NumberFormatConverter() {
        Locale locale = new Locale("", "");
        this.localTokens = new FormatTokens(locale);
        this.localDateSymbols = new DateSymbols(locale);
        this.separators = new NumberSeparators();
        this.defaultTokens = new FormatTokens();
        this.defaultDateSymbols = new DateSymbols();
    }

    /**
     * Converts a format string written with the current locale's symbols
     * into the standard form.
     * @param formatString
     * @return null if formatString is null
     */
    public final String toStandardFormat(String formatString) {
        if (formatString == null) return null;
        
        char[] formatChars = formatString.toCharArray();
        boolean isDateField = false;
        boolean isDigitPlaceholderAdjacent = false;
        StringBuffer result = new StringBuffer(formatChars.length);
        
        for (int i = 0; i < formatChars.length; i++) {
            // Recomputed for every index; it is true when the previous or next character is '#',
            // '0' or '?'.
            isDigitPlaceholderAdjacent = isNearDigitPlaceholder(formatChars, i);

            char fc = formatChars[i];
            // The decimal check runs before the grouping check. With ',' as decimal separator and
            // '.' as grouping separator, "#.##0,00" becomes "#,##0.00": the '.' is followed by
            // '#', and the ',' sits next to '0'.
            if (fc == separators.getDecimalSeparator() && isDigitPlaceholderAdjacent) {
                result.append('.');
            } else if (fc == separators.getGroupingSeparator()
                    && (i + 1 == formatChars.length || formatChars[i + 1] == '#')) {
                result.append(',');
            } else if (fc == '[') {
                boolean hasToken = false;
                // Matching is case-insensitive against the default token, and the local token at
                // the same index is emitted. The token must be followed directly by ']'. The index
                // then lands on that ']' and the loop increment skips it.
                String[] tokens = defaultTokens.getBracketTokens();
                for (int j = 0; j < tokens.length; j++) {
                    if (CharArrayMatcher.matchesAtIgnoreCase(formatChars, i + 1, tokens[j])
                            && formatChars[i + tokens[j].length() + 1] == ']') {
                        result.append('[');
                        result.append(localTokens.getBracketTokens()[j]);
                        result.append(']');
                        i += tokens[j].length() + 1;
                        hasToken = true;
                        break;
                    }
                }
                if (!hasToken) {
                    // An unknown bracket, such as "[Red]" when no token matches, is copied
                    // verbatim through its closing ']'.
                    i = appendQuoted(result, formatChars, i, ']');
                }
            } else if (fc == '"') {
                i = appendQuoted(result, formatChars, i, '"');
            } else if (fc == '!') {
                // '!' escapes the next character in the local form; it is rewritten as a backslash
                // escape, and the escaped character is not interpreted.
                fc = formatChars[++i];
                result.append('\\');
                result.append(fc);
            } else if (!LocaleFlags.usesQuotedCurrency() && CharArrayMatcher.matchesAt(formatChars, i, separators.getCurrencySymbol())) {
                // The whole currency symbol is replaced by the standard currency format string,
                // and the index skips the symbol's remaining characters.
                result.append(FormatConstants.currencyFormatStrings[1]);
                i += separators.getCurrencySymbol().length() - 1;
            } else if (LocaleFlags.usesQuotedCurrency() && CharArrayMatcher.matchesAt(formatChars, i, separators.getCurrencySymbol())) {
                if (LocaleManager.getLocale().equals("zh_CN")) {
                    result.append("\"＄\"");
                } else {
                    result.append("\"\\\"");
                }
            } else if (CharArrayMatcher.matchesAtIgnoreCase(formatChars, i, defaultTokens.getKeywordToken())) {
                result.append(localTokens.getKeywordToken());
                i += defaultTokens.getKeywordToken().length() - 1;
            } else if (fc == '#' || fc == '?' ||
                    (fc >= '0' && fc <= '9')) {
                result.append(formatChars[i]);
            } else if (fc == ';') {
                result.append(formatChars[i]);
                // A section separator ends any date part, so '-' and the date separator are
                // escaped again in the next section until a date symbol reappears.
                isDateField = false;
            } else if (fc == '_' || fc == '*') {
                // '_' and '*' take the following character as an operand, which is copied raw so
                // it is never mapped or escaped.
                result.append(formatChars[i]);
                result.append(formatChars[++i]);
            } else if (fc == '%' || fc == '+' || 
                    fc == 'E' || fc == 'e' ||
                    fc == '/' || fc == ':') {
                result.append(fc);
            } else if (CharArrayMatcher.matchesAtIgnoreCase(formatChars, i, "AM/PM")) {
                // AM/PM and A/P are tested before the single-letter date symbols and the 'a' run
                // branch, so their letters are copied as a block in their original case, not
                // mapped one by one.
                result.append(formatChars, i, 5);
                i += 4;
            } else if (CharArrayMatcher.matchesAtIgnoreCase(formatChars, i, "A/P")) {
                result.append(formatChars, i, 3);
                i += 2;
            } else if (Character.toLowerCase(fc) == Character.toLowerCase(defaultDateSymbols.getYearChar())) {
                // Date symbols are matched case-insensitively against the default set and replaced
                // by the local symbol. Each match marks the scan as inside a date part.
                result.append(localDateSymbols.getYearChar());
                isDateField = true;
            } else if (Character.toLowerCase(fc) == Character.toLowerCase(defaultDateSymbols.getMonthChar())) {
                result.append(localDateSymbols.getMonthChar());
                isDateField = true;
            } else if (Character.toLowerCase(fc) == Character.toLowerCase(defaultDateSymbols.getDayChar())) {
                result.append(localDateSymbols.getDayChar());
                isDateField = true;
            } else if (Character.toLowerCase(fc) == Character.toLowerCase(defaultDateSymbols.getHourChar())) {
                result.append(localDateSymbols.getHourChar());
                isDateField = true;
            } else if (Character.toLowerCase(fc) == Character.toLowerCase(defaultDateSymbols.getMinuteChar())) {
                result.append(localDateSymbols.getMinuteChar());
                isDateField = true;
            } else if (Character.toLowerCase(fc) == Character.toLowerCase(defaultDateSymbols.getSecondChar())) {
                result.append(localDateSymbols.getSecondChar());
                isDateField = true;
            } else if (fc == 'b' || fc == 'B') {
                result.append(fc);
            } else if (fc == 'g' || fc == 'G') {
                //do nothing
            } else if (fc == 'n' || fc == 'N') {
                // 'n' is rejected outright, so callers must be ready for this unchecked exception.
                throw new IllegalArgumentException("contains char n !");
            } else if (fc == 'a' || fc == 'A') {
                int num = 0;
                int j;
                // Counts the run of consecutive 'a'/'A' starting at i; j ends at the first other
                // character or at the end of the string.
                for (j = i; j < formatChars.length; j ++) {
                    fc = formatChars[j];
                    if (fc != 'a' && fc != 'A'){
                        break;
                    }
                    num ++;
                }

                // Runs of up to two 'a' are literal text and get escaped.
                if (num > 2){
                    // With "aaa", num is 3 and the run is copied bare. With "aa", the output is
                    // "\a\a".
                    for (int k = i; k < j; k ++){
                        result.append(formatChars[k]);
                    }
                }
                else {
                    for (int k = i; k < j; k ++){
                        result.append('\\');
                        result.append(formatChars[k]);
                    }
                }
                
                // Leaves i on the run's last 'a' so the loop increment continues after the run.
                i = j - 1;
                
            } else if (CharArrayMatcher.matchesAt(formatChars, i, "上午/下午")) {
            	// Matched as a five-character marker and copied unchanged, like AM/PM.
            	result.append(formatChars, i, 5);
            	i += 4;
            } else if (fc == '@') {
                result.append(fc);
            } else if (fc == ' ') {
                // A space is always escaped in the standard form; toLocalFormat strips the
                // backslash again.
                result.append('\\');
                result.append(fc);
            } else if (fc == '-' && isDateField) {
                /* '-' is kept unescaped only inside a date part. */
                result.append(fc);
            } else if (fc == defaultDateSymbols.getDateSeparator() && isDateField) {
                /* The date separator of a date part becomes '/'. */
                result.append('/');
            } else {
                // Any character not recognised above is written as a backslash escape, so it is
                // shown literally.
                result.append('\\');
                result.append(formatChars[i]);
            }
        }
        
        return result.toString();
    }
    
    private int appendQuoted(StringBuffer result, char[] formatChars, int i, char quote) {
        // Copies the opening character, then every following character up to and including the
        // first closing quote. It returns that quote's index, or the array length when the quote
        // is missing, which ends the caller's loop.
        result.append(formatChars[i++]);
        for (; i < formatChars.length; i++) {
            result.append(formatChars[i]);
            
            if (formatChars[i] == quote) {
                break;
            }
        }
        return i;
    }

    private boolean isNearDigitPlaceholder(char[] formatChars, int i) {
        int start = i - 1;
        int end = i + 1;
        
        // Only the immediate neighbours are checked; the first and last positions look on one side
        // only.
        if (start >= 0 && isDigitPlaceholder(formatChars[start])) {
            return true;
        }
        if (end < formatChars.length && isDigitPlaceholder(formatChars[end])) {
            return true;
        }
        return false;
    }
    
    private boolean isDigitPlaceholder(char fc) {
        return fc == '#' || fc == '0' || fc == '?';
    }

    /**
     * Converts a standard format string into one written with the current
     * locale's symbols.
     * @param formatString
     * @return null if formatString is null
     */
    public final String toLocalFormat(String formatString) {
        if (formatString == null) return null;

        char[] defaultChars = formatString.toCharArray();
        boolean isDateField = false;
        boolean isTimeField = false;
        boolean isDigitPlaceholderAdjacent = false;
        StringBuffer result = new StringBuffer(defaultChars.length);
        
        for(int i = 0; i < defaultChars.length; i++){
            char fc = defaultChars[i];
            isDigitPlaceholderAdjacent = isNearDigitPlaceholder(defaultChars, i);
            
            if (fc == '.' && isDigitPlaceholderAdjacent) {
                result.append(separators.getDecimalSeparator());
            } else if (fc == ',' && (i + 1 == defaultChars.length || defaultChars[i + 1] == '#')) {
                result.append(separators.getGroupingSeparator());
            } else if (fc == '[') {
                boolean hasToken = false;
                // This direction matches against localTokens and emits the default token at the
                // same index, mirroring toStandardFormat.
                String[] tokens = localTokens.getBracketTokens();
                for (int j = 0; j < tokens.length; j++) {
                    if (CharArrayMatcher.matchesAtIgnoreCase(defaultChars, i + 1, tokens[j])
                            && defaultChars[i + tokens[j].length() + 1] == ']') {
                        result.append('[');
                        result.append(defaultTokens.getBracketTokens()[j]);
                        result.append(']');
                        i += tokens[j].length() + 1;
                        hasToken = true;
                        break;
                    }
                }
                if (!hasToken) {
                    i = appendQuoted(result, defaultChars, i, ']');
                }
            } else if (CharArrayMatcher.matchesAt(defaultChars, i, "\"\\\"")
                    || (LocaleManager.getLocale().equals("zh_CN") && CharArrayMatcher.matchesAt(defaultChars, i, "\"＄\""))) {
                if (LocaleFlags.usesQuotedCurrency()) {
                    result.append(separators.getCurrencySymbol());
                } else {
                    result.append('\\');
                }
                i += 2;
            } else if (fc == '"') {
                String currency = FormatConstants.currencyFormatStrings[1];
                // The quoted standard currency string is swapped for the local currency string
                // only if the match ends on a quote. Any other quoted text is copied verbatim.
                if (CharArrayMatcher.matchesAt(defaultChars, i, currency)
                        && defaultChars[i + currency.length() - 1] == '"') {
                    result.append(FormatConstants.localCurrencyStrings[1]);
                    i = i + currency.length() - 1;
                } else {
                    i = appendQuoted(result, defaultChars, i, '"');
                }
            } else if (fc == '\\') {
                // Escapes of '$', '(', ')', '-' and space are emitted bare. Any other escaped
                // character becomes a '!' escape, the inverse of toStandardFormat.
                fc = defaultChars[++i];
                if (fc == '$' || fc == '(' || fc == ')' || fc == '-' || fc == ' ') {
                    result.append(fc);
                } else {
                    result.append('!');
                    result.append(fc);
                }
            } else if (CharArrayMatcher.matchesAt(defaultChars, i, localTokens.getKeywordToken())) {
                result.append(defaultTokens.getKeywordToken());
                i += localTokens.getKeywordToken().length() - 1;
            } else if (fc == '#' || fc == '?' || (fc >= '0' && fc <= '9')) {
                result.append(defaultChars[i]);
            } else if (fc == ';') {
                result.append(defaultChars[i]);
            } else if (fc == '_' || fc == '*') {
                result.append(defaultChars[i]);
                result.append(defaultChars[++i]);
            } else if (CharArrayMatcher.matchesAtIgnoreCase(defaultChars, i, "AM/PM")) {
                result.append(defaultChars, i, 5);
                i += 4;
            } else if (CharArrayMatcher.matchesAtIgnoreCase(defaultChars, i, "A/P")) {
                result.append(defaultChars, i, 3);
                i += 2;
            } else if (Character.toLowerCase(fc) == Character.toLowerCase(localDateSymbols.getYearChar())) {
                result.append(defaultDateSymbols.getYearChar());
                isDateField = true;
                isTimeField = false;
            } else if (Character.toLowerCase(fc) == 'm') {
                /* 'm' stands for minutes after an hour or second field,
                 * or when followed by seconds; otherwise for the month.
                 */
                if (isTimeField || isFollowedBySecond(defaultChars, i)){
                    result.append(defaultDateSymbols.getMinuteChar());
                    isTimeField = true;
                } else {
                    result.append(defaultDateSymbols.getMonthChar());
                    isTimeField = false;
                }
                // Both month and minute mark a date part. The time flag carries forward, so after
                // "h" each later 'm' is read as minutes until a year or day symbol clears it.
                isDateField = true;
            } else if (Character.toLowerCase(fc) == Character.toLowerCase(localDateSymbols.getDayChar())) {
                result.append(defaultDateSymbols.getDayChar());
                isDateField = true;
                isTimeField = false;
            } else if (Character.toLowerCase(fc) == Character.toLowerCase(localDateSymbols.getHourChar())) {
                result.append(defaultDateSymbols.getHourChar());
                isTimeField = true;
                isDateField = true;
            } else if (Character.toLowerCase(fc) == Character.toLowerCase(localDateSymbols.getSecondChar())) {
                result.append(defaultDateSymbols.getSecondChar());
                isTimeField = true;
                isDateField = true;
            } else if (fc == 'E' || fc == 'e' || fc == 'g' || fc == 'G'
                    || fc == 'a' || fc == 'A') {
                // These letters are copied unchanged but mark a date part, so a following '/' is
                // turned into the date separator.
                isDateField = true;
                result.append(fc);
            } else if (fc == '%' || fc == '+' || 
                    fc == '-' || fc == ' ' || fc == ':') {
                result.append(fc);
            } else if (CharArrayMatcher.matchesAt(defaultChars, i, "上午/下午")) {
                result.append(defaultChars, i, 5);
                i += 4;
            } else if (fc == defaultDateSymbols.getDateSeparator() && isDateField) {
                result.append(fc);
            } else if (fc == '/') {
                // In "yyyy/mm/dd", each '/' comes after a date symbol and is replaced by the
                // default date separator. A '/' outside a date part, as in "# ?/?", stays as-is.
                if (isDateField) {
                    result.append(defaultDateSymbols.getDateSeparator());
                } else {
                    result.append(fc);
                }
            } else if (fc == '@') {
                result.append(fc);
            } else {
                // Unrecognised characters are escaped with a backslash, which also covers letters
                // the standard form would otherwise read as codes.
                result.append('\\');
                result.append(defaultChars[i]);
            }
        }

        return result.toString();
    }
    
    /**
     * True when the first character after the run of 'm' at iCurPosition is 's', skipping quoted
     * text, escaped characters and both separators. Any other character gives false.
     */
    private boolean isFollowedBySecond(char[] defaultChars, int iCurPosition){
        char separator = defaultDateSymbols.getDateSeparator();
        char timeSeparator = defaultDateSymbols.getTimeSeparator();
        int i = iCurPosition;
        // Skips the whole 'm' run first, so "mmss" reaches the first 's' and returns true.
        while (i < defaultChars.length && Character.toLowerCase(defaultChars[i]) == 'm') {
            i++;
        }
        for (; i < defaultChars.length; i++) {
        	char fc = Character.toLowerCase(defaultChars[i]);
        	
        	if (fc == '"') {
        		// Jumps to the closing quote, and the loop increment then moves past it. An
        		// unclosed quote yields the array length and ends the scan with false.
        		i = findClosingQuote(defaultChars, i + 1);
        	} else if (fc == '\\') {
        		// Skips the escaped character, so the letter after a backslash can neither confirm
        		// nor reject a seconds field.
        		i++;
        	} else if (fc == timeSeparator || fc == separator) {
        		continue;
        	} else if (fc == 's') {
                return true;
            } else {
            	return false;
            }
        }
        return false;
    }

	private int findClosingQuote(char[] defaultChars, int i) {
		for (; i < defaultChars.length; i++) {
        	if (defaultChars[i] == '"') {
        		// A doubled quote counts as a literal quote inside quoted text. For the text x""y"
        		// after an opening quote, the pair is skipped and the final quote's index is
        		// returned.
        		if (i + 1 < defaultChars.length && defaultChars[i + 1] == '"') {
        			i++;
        		} else {
        			return i;
        		}
        	}
        }
		
		// No closing quote found; the caller treats the rest of the string as quoted.
		return defaultChars.length;
	}
    
}
