// Stand-in for agraham's RichString library (RichStringBuilder.RichString): a SpannableStringBuilder with colour, typeface and size spans.
package anywheresoftware.b4a.agraham.richstring;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {

	public static class RichString extends AbsObjectWrapper<SpannableStringBuilder> {
		public void Initialize(CharSequence text) {
			setObject(new SpannableStringBuilder(text));
		}

		public int getLength() {
			return getObject().length();
		}

		public RichString Color(int color, int start, int end) {
			return span(new ForegroundColorSpan(color), start, end);
		}

		public RichString TypefaceCustom(Typeface typeface, int start, int end) {
			return span(new CustomTypefaceSpan(typeface), start, end);
		}

		public RichString RelativeSize(float proportion, int start, int end) {
			return span(new RelativeSizeSpan(proportion), start, end);
		}

		private RichString span(Object what, int start, int end) {
			getObject().setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			return this;
		}
	}

	/** Draws and measures its text in the given typeface (android.text.style.TypefaceSpan takes a Typeface only from API 28). */
	private static class CustomTypefaceSpan extends MetricAffectingSpan {
		private final Typeface typeface;

		CustomTypefaceSpan(Typeface typeface) {
			this.typeface = typeface;
		}

		@Override
		public void updateDrawState(TextPaint paint) {
			paint.setTypeface(typeface);
		}

		@Override
		public void updateMeasureState(TextPaint paint) {
			paint.setTypeface(typeface);
		}
	}
}
