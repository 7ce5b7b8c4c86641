// Stand-in for the B4A runtime's CSBuilder: rich text built from nested typeface and colour spans.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.TypefaceSpan;

import java.util.ArrayList;

public class CSBuilder {
	private SpannableStringBuilder sb;
	private final ArrayList<Object[]> open = new ArrayList<Object[]>();

	public CSBuilder Initialize() {
		sb = new SpannableStringBuilder();
		open.clear();
		return this;
	}

	private CSBuilder push(Object span) {
		open.add(new Object[] {span, sb.length()});
		return this;
	}

	public CSBuilder Typeface(Typeface typeface) {
		return push(new TypefaceSpan(typeface));
	}

	public CSBuilder Color(int color) {
		return push(new ForegroundColorSpan(color));
	}

	public CSBuilder Append(CharSequence text) {
		sb.append(text);
		return this;
	}

	/** Closes every open span at the current end. */
	public CSBuilder PopAll() {
		for (Object[] o : open)
			sb.setSpan(o[0], (Integer) o[1], sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		open.clear();
		return this;
	}

	public CharSequence getObject() {
		return sb;
	}
}
