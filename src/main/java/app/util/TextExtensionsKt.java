/*
 * Text helpers for display: price formatting with fixed labels, relative time that falls back to a
 * Jalali date via JalaliDate, reading-time estimates used by the snackbar helpers, search
 * highlighting, digit normalization and line-break replacement.
 */
package app.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class TextExtensionsKt {
    public static final String formatPriceInt(int $this$formatPriceInt) {
        return formatPriceLong($this$formatPriceInt);
    }

    public static final String formatPriceDouble(double $this$formatPriceDouble) {
        // The cast truncates toward zero, so 1999.9 is formatted as 1999.
        return formatPriceLong((long) $this$formatPriceDouble);
    }

    public static final String formatPriceLong(long $this$formatPriceLong) {
        // The values -1 and 0 are checked before formatting and return fixed labels instead of a
        // number.
        if ($this$formatPriceLong == -1) {
            return "\u062a\u0639\u0631\u06cc\u0641 \u0646\u0634\u062f\u0647";
        }
        if ($this$formatPriceLong == 0) {
            return "\u0631\u0627\u06cc\u06af\u0627\u0646";
        }
        // Groups digits in threes with the default locale's separator, e.g. 1500000 becomes
        // 1,500,000, followed by a fixed suffix.
        DecimalFormat formatter = new DecimalFormat("#,###");
        String formattedPrice = formatter.format($this$formatPriceLong);
        return formattedPrice + " \u062a\u0648\u0645\u0627\u0646";
    }

    public static final String getRelativeTime(Date $this$getRelativeTime) {
        // A date in the future gives a negative difference and so takes the first, under-a-minute
        // branch.
        long diff = System.currentTimeMillis() - $this$getRelativeTime.getTime();
        if (diff < 60000L) {
            return "\u0686\u0646\u062f \u0644\u062d\u0638\u0647 \u067e\u06cc\u0634";
        }
        if (diff < 3600000L) {
            return (diff / 60000L) + " \u062f\u0642\u06cc\u0642\u0647 \u067e\u06cc\u0634";
        }
        if (diff < 86400000L) {
            return (diff / 3600000L) + " \u0633\u0627\u0639\u062a \u067e\u06cc\u0634";
        }
        if (diff < 604800000L) {
            return (diff / 86400000L) + " \u0631\u0648\u0632 \u067e\u06cc\u0634";
        }
        // From 28 days on, the date is shown as an unpadded Jalali year/month/day; between 7 and
        // 28 days it falls through to whole weeks, e.g. 20 days gives 2.
        if (diff >= 2419200000L) {
            JalaliDate jalaliDate = new JalaliDate();
            jalaliDate.setDate($this$getRelativeTime);
            String jYear = String.valueOf(jalaliDate.getYear());
            String jMonth = String.valueOf(jalaliDate.getMonth());
            String jDay = String.valueOf(jalaliDate.getDay());
            return jYear + '/' + jMonth + '/' + jDay;
        }
        return (diff / 604800000L) + " \u0647\u0641\u062a\u0647 \u067e\u06cc\u0634";
    }

    /**
     * Assumes 5 characters per word and 180 words per minute, counting only whole minutes on top
     * of a 2500 ms base: 899 characters give 2500 ms, 900 give 62500 ms.
     */
    public static final int getTimeNeededToRead(CharSequence $this$getTimeNeededToRead) {
        int textLength = $this$getTimeNeededToRead.length();
        int charactersPerWord = 5;
        int wordLength = textLength / charactersPerWord;
        int wordsPerMinute = 180;
        int minutes = wordLength / wordsPerMinute;
        return 1500 + (minutes * 60 * 1000) + 1000;
    }

    /**
     * Matches a quoted, literal search string on lowercased copies and applies the spans to the
     * original text at the same offsets.
     */
    public static final CharSequence highlightSearchText(String $this$highlightSearchText, String searchText) {
        SpannableString result = SpannableString.valueOf($this$highlightSearchText);
        Locale locale = Locale.getDefault();
        String lowerCase = $this$highlightSearchText.toLowerCase(locale);
        Locale locale2 = Locale.getDefault();
        String lowerCase2 = searchText.toLowerCase(locale2);
        Pattern pattern = Pattern.compile(Pattern.quote(lowerCase2), 0);
        Matcher matcher = pattern.matcher(lowerCase);
        while (matcher.find()) {
            // Each match gets a yellow background and black text; INCLUSIVE_INCLUSIVE lets the
            // spans widen when text is inserted at their edges.
            result.setSpan(new BackgroundColorSpan(0xFFFFFF00), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            result.setSpan(new ForegroundColorSpan(0xFF000000), matcher.start(), matcher.end(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return result;
    }

    public static final String toEnglishDigit(CharSequence $this$toEnglishDigit) {
        // Replaces the Extended Arabic-Indic digits U+06F0 to U+06F9 one by one with ASCII 0 to 9;
        // other characters are left unchanged.
        String result = new Regex("\u06f0").replace($this$toEnglishDigit, "0");
        result = new Regex("\u06f1").replace(result, "1");
        result = new Regex("\u06f2").replace(result, "2");
        result = new Regex("\u06f3").replace(result, "3");
        result = new Regex("\u06f4").replace(result, "4");
        result = new Regex("\u06f5").replace(result, "5");
        result = new Regex("\u06f6").replace(result, "6");
        result = new Regex("\u06f7").replace(result, "7");
        result = new Regex("\u06f8").replace(result, "8");
        return new Regex("\u06f9").replace(result, "9");
    }

    public static final String removeLineBreakTags(String $this$removeLineBreakTags) {
        String oldValue = "\r\n";
        String newValue = "<br/>";
        // Replaces each CRLF pair with an HTML break tag; a lone newline or carriage return is
        // kept, and the match is case-sensitive.
        return StringsKt.replace($this$removeLineBreakTags, oldValue, newValue, false);
    }
}
