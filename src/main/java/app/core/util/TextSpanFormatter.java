/*
 * Formats numbers through shared static DecimalFormat instances and builds styled text for
 * TextViews using the light, bold and italic typefaces from AndroidApplication, wrapped in
 * CustomTypefaceSpan. The token-based apply methods follow one pattern. Each joins its tokens,
 * walks them with a running offset, gives each token a span chosen by its index, and sets the text
 * only when there are at least two tokens. The two format methods are synchronized on the class
 * because DecimalFormat is not thread-safe and these instances are shared.
 */
package app.core.util;

import android.content.Context;
import android.graphics.Point;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import app.log.Logger;
import it.bps.scrigno.helpers.application.AndroidApplication;
import it.bps.scrigno.helpers.utils.CustomTypefaceSpan;
import it.bps.scrigno.helpers.utils.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class TextSpanFormatter {
	
	/**
	 * Always two fraction digits, with grouping every three integer digits; the grouping and
	 * decimal marks come from Utils.getDecimalFormatSymbols().
	 */
	public static NumberFormat amountFormat = new DecimalFormat("#,##0.00", Utils.getDecimalFormatSymbols());
	/**
	 * Same as amountFormat but with three fraction digits; extra digits are rounded half-even, the
	 * DecimalFormat default.
	 */
	public static NumberFormat preciseFormat = new DecimalFormat("#,##0.000", Utils.getDecimalFormatSymbols());
	public static NumberFormat decimalFormat = new DecimalFormat("#,##0.00", Utils.getDecimalFormatSymbols());
	/**
	 * Pattern "#0" prints no grouping and no fraction; e.g. 2.5 gives 2 and 3.5 gives 4 under
	 * half-even rounding.
	 */
	public static NumberFormat integerFormat = new DecimalFormat("#0", Utils.getDecimalFormatSymbols());
	public static NumberFormat signedFormat;
	
	static {
		new DecimalFormat("+#,##0.00;-#,##0.00", Utils.getDecimalFormatSymbols());
		// Positive values get no sign; the explicit negative subpattern prints a leading minus
		// with the same grouping and two decimals.
		signedFormat = new DecimalFormat("#,##0.00;-#,##0.00", Utils.getDecimalFormatSymbols());
	}
	
	private TextSpanFormatter() {
		
	}
	
	/**
	 * Loads the string resource and sets a bold span on each range, reading Point.x as the start
	 * and Point.y as the exclusive end. An invalid range throws IndexOutOfBoundsException, which
	 * is caught, so spans set before it stay and later ranges are skipped.
	 */
	public static SpannableStringBuilder buildStyledString(Context context, int stringResId, Point[] styleRanges){
		
		String string = context.getResources().getString(stringResId);
		SpannableStringBuilder builder = new SpannableStringBuilder(string);
		try {
			for (Point range : styleRanges) {
				builder.setSpan(new CustomTypefaceSpan("", AndroidApplication.getFontBold()), range.x, range.y,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		} catch (IndexOutOfBoundsException ex) {
			ex.printStackTrace();
		}
		return builder;
	}
	
	/**
	 * Calcola la percentuale (0-100) di un valore in base ad un totale
	 */
	public static int percentage(BigDecimal value, BigDecimal total) {
		// Divides to two decimals rounding down, then multiplies by 100; e.g. 2/3 gives 0.66, so
		// 66, and 1/1 gives 1.00, so 100. A zero total throws ArithmeticException.
		BigDecimal percentage = (value.divide(total, 2, RoundingMode.DOWN)).multiply(new BigDecimal(100));
		return percentage.intValue();
	}
	
	/**
	 * Any format failure falls back to String.valueOf(value); e.g. a null value makes
	 * DecimalFormat throw, and the method returns "null".
	 */
	public static synchronized String formatAmount(BigDecimal value) {
		try {
			return decimalFormat.format(value);
		}
		catch(Exception ex) {
			return String.valueOf(value);
		}
	}
	
	/**
	 * Same fallback as formatAmount, but the exception is logged first.
	 */
	public static synchronized String formatSigned(BigDecimal value) {
		try {
			return signedFormat.format(value);
		}
		catch (Exception ex)
		{
			Logger.errorWithTrace("ERRORE", ex, TextSpanFormatter.class);
			return String.valueOf(value);
		}
	}
	
	/**
	 * Divide un testo in più parti, alternando font light e bold
	 */
	public static void applyTwoPartFonts(TextView textView, String portion1, String portion2) {
		
		// Light covers portion1 plus the joining space (0 to length+1) and bold covers portion2 up
		// to the end; e.g. "Hi" and "Bob" give light on "Hi " and bold on "Bob".
		String fullText = portion1 + " " + portion2;
		
		SpannableString defaultTypeface = new SpannableString(fullText);
		defaultTypeface.setSpan(new CustomTypefaceSpan("", AndroidApplication.getFontLight()), 0, portion1.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		defaultTypeface.setSpan(new CustomTypefaceSpan("", AndroidApplication.getFontBold()), portion1.length() + 1, fullText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		textView.setText(defaultTypeface, TextView.BufferType.SPANNABLE);
	}
	
	/**
	 * Divide un testo in più parti, alternando font light e bold
	 */
	public static void applyAlternatingSpans(TextView textView, List<String> tokenStrings) {
		
		StringBuilder stringBuilder = new StringBuilder();
		
		for (String token : tokenStrings) {
			// Every token, including the first, is preceded by a space, so the text starts with a
			// space and each span below includes its token's leading space.
			stringBuilder.append(" ").append(token);
		}
		
		// With zero or one token the TextView is left unchanged, and the text built above is
		// discarded.
		if(tokenStrings.size() > 1) {
			
			String composite = stringBuilder.toString();
			
			SpannableString defaultSpannableString = new SpannableString(composite);
			
			int currentIndex = 0;
			for (int i = 0; i < tokenStrings.size(); i++) {
				
				String item = tokenStrings.get(i);
				
				// StringBuilder appends a null token as "null", so using the same 4-character word
				// keeps the offsets aligned with the text.
				if (item == null)
					item = "null";
				
				CustomTypefaceSpan customSpan = null;
				
				if (i % 2 == 0) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontLight());
					// Even indexes get light and odd indexes get bold, each span 1 + length wide;
					// e.g. ["a","bc"] builds " a bc" with light on 0-2 and bold on 2-5.
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + 1 + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					currentIndex += 1 + item.length();
				}
				else {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontBold());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + 1 + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					currentIndex += item.length() + 1;
				}
			}
			
			textView.setText(defaultSpannableString, TextView.BufferType.SPANNABLE);
		}
	}
	
	/**
	 * Divide un testo in più parti, alternando font light, bold e italic
	 */
	public static void applyMixedFontsSix(TextView textView, List<String> tokenStrings) {
		
		StringBuilder stringBuilder = new StringBuilder();
		
		// Tokens are joined with no separator, so span offsets are plain running sums of token
		// lengths.
		for(String token : tokenStrings)
			stringBuilder.append(token);
		
		if(tokenStrings.size() > 1) {
			
			String composite = stringBuilder.toString();
			
			SpannableString defaultSpannableString = new SpannableString(composite);
			
			int currentIndex = 0;
			for (int i = 0; i < tokenStrings.size(); i++) {
				
				String item = tokenStrings.get(i);
				
				if (item == null)
					item = "null";
				
				CustomTypefaceSpan customSpan = null;
				
				// Indexes 0 to 5 get light, bold, italic, light, bold, light in turn; tokens past
				// index 5 get no span but still advance the offset.
				if (i == 0) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontLight());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				if (i == 1) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontBold());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				if (i == 2) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontItalic());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				if (i == 3) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontLight());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				if (i == 4) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontBold());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				if (i == 5) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontLight());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				// Advances by the token length, 4 for a null token, so the next span starts where
				// the next token begins in the joined text.
				currentIndex += item.length();
			}
			
			textView.setText(defaultSpannableString, TextView.BufferType.SPANNABLE);
		}
	}
	
	/**
	 * Divide un testo in più parti, alternando font light e bold
	 */
	public static void applyAlternateFontsTwo(TextView textView, List<String> tokenStrings) {
		
		StringBuilder stringBuilder = new StringBuilder();
		
		// Joined with no separator, like the other span methods after applyAlternatingSpans.
		for(String token : tokenStrings)
			stringBuilder.append(token);
		
		if(tokenStrings.size() > 1) {
			
			String composite = stringBuilder.toString();
			
			SpannableString defaultSpannableString = new SpannableString(composite);
			
			int currentIndex = 0;
			for (int i = 0; i < tokenStrings.size(); i++) {
				
				String item = tokenStrings.get(i);
				
				if (item == null)
					item = "null";
				
				CustomTypefaceSpan customSpan = null;
				
				// The first token is bold and the second light; tokens from index 2 on are left in
				// the TextView's own typeface.
				if (i == 0) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontBold());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				if (i == 1) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontLight());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				// Advances even for unstyled tokens, so the offset stays correct for every token.
				currentIndex += item.length();
			}
			
			textView.setText(defaultSpannableString, TextView.BufferType.SPANNABLE);
		}
	}
	
	/**
	 * Divide un testo in più parti, alternando font light e bold
	 */
	public static void applyReverseFontsTwo(TextView textView, List<String> tokenStrings) {
		
		StringBuilder stringBuilder = new StringBuilder();
		
		for(String token : tokenStrings)
			stringBuilder.append(token);
		
		if(tokenStrings.size() > 1) {
			
			
			
			String composite = stringBuilder.toString();
			
			SpannableString defaultSpannableString = new SpannableString(composite);
			
			int currentIndex = 0;
			for (int i = 0; i < tokenStrings.size(); i++) {
				
				String item = tokenStrings.get(i);
				
				if (item == null)
					item = "null";
				
				CustomTypefaceSpan customSpan = null;
				
				// The reverse of applyAlternateFontsTwo: the first token is light and the second
				// bold, and later tokens stay unstyled.
				if (i == 0) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontLight());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				if (i == 1) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontBold());
					defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				
				currentIndex += item.length();
			}
			
			textView.setText(defaultSpannableString, TextView.BufferType.SPANNABLE);
		}
	}
	
	/**
	 * Divide un testo in più parti, alternando font light e bold
	 */
	public static void applyAlternatingFontsCycle(TextView textView, List<String> tokenStrings) {
		
		StringBuilder stringBuilder = new StringBuilder();
		
		for(String token : tokenStrings)
			stringBuilder.append(token);
		
		if(tokenStrings.size() > 1) {
			
			String composite = stringBuilder.toString();
			
			SpannableString defaultSpannableString = new SpannableString(composite);
			
			int currentIndex = 0;
			for (int i = 0; i < tokenStrings.size(); i++) {
				
				String item = tokenStrings.get(i);
				
				if (item == null)
					item = "null";
				
				CustomTypefaceSpan customSpan = null;
				
				// Index 0 gets light, the same as every other even index, so the result is light
				// for even indexes and bold for odd ones; e.g. ["a","b","c"] gives light, bold,
				// light.
				if (i == 0) {
					customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontLight());
				}
				else {
					if(i % 2 != 0)
						customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontBold());
					else
						customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontLight());
				}
				// Every token gets a span; an empty token gives a zero-length span at the current
				// offset.
				defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				currentIndex += item.length();
			}
			
			textView.setText(defaultSpannableString, TextView.BufferType.SPANNABLE);
		}
	}
	
	/**
	 * Divide un testo in più parti, alternando font light, bold e italic
	 */
	public static void applyThreeFontCycle(TextView textView, List<String> tokenStrings) {
		
		StringBuilder stringBuilder = new StringBuilder();
		
		for(String token : tokenStrings)
			stringBuilder.append(token);
		
		if(tokenStrings.size() > 1) {
			
			String composite = stringBuilder.toString();
			
			SpannableString defaultSpannableString = new SpannableString(composite);
			
			int currentIndex = 0;
			for (int i = 0; i < tokenStrings.size(); i++) {
				
				String item = tokenStrings.get(i);
				
				if (item == null)
					item = "null";
				
				CustomTypefaceSpan customSpan = null;
				
				// The index modulo 3 picks light, bold, italic in turn; e.g. four tokens give
				// light, bold, italic, light. A non-negative index always hits one of the cases,
				// so customSpan is never null here.
				switch(i % 3) {
					case 0: customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontLight());
						break;
					case 1: customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontBold());
						break;
					case 2: customSpan = new CustomTypefaceSpan("", AndroidApplication.getFontItalic());
						break;
				}
				
				defaultSpannableString.setSpan(customSpan, currentIndex, currentIndex + item.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				// The offset counts only token lengths because the tokens were joined with no
				// separator.
				currentIndex += item.length();
			}
			
			textView.setText(defaultSpannableString, TextView.BufferType.SPANNABLE);
		}
	}
}
