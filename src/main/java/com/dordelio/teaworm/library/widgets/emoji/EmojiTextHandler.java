/*
 * Maps bracketed emoji codes such as "[u1f603]" to drawable resource ids and turns such codes
 * found in text into EmojiSpan images. A static insertion-ordered table is filled once when the
 * class loads. emojiKeys lists its codes in that order, and emojiResource resolves one code.
 * addEmojis and addEmojisChange scan text with the same regex and attach a span over each known
 * code. emojiTextLenght computes a length in which every code counts as two characters.
 */
package com.dordelio.teaworm.library.widgets.emoji;

import android.content.Context;
import android.text.Spannable;

import com.dordelio.teaworm.library.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情的内容解析处理类
 */
public final class EmojiTextHandler {

	/**
	 * Declared as HashMap but built as a LinkedHashMap, so keySet iterates in put order; emojiKeys
	 * depends on this to keep the panel order.
	 */
	private static final HashMap<String, Integer> EMOJIS_MAP = new LinkedHashMap<String, Integer>();

	static {
		// The order of these puts is the order emojiKeys returns; putting an existing key again
		// would replace its id but keep its first position.
		EMOJIS_MAP.put("[u1f603]", R.drawable.u1f603);
		EMOJIS_MAP.put("[u1f60d]", R.drawable.u1f60d);
		EMOJIS_MAP.put("[u1f612]", R.drawable.u1f612);
		EMOJIS_MAP.put("[u1f633]", R.drawable.u1f633);
		EMOJIS_MAP.put("[u1f601]", R.drawable.u1f601);
		EMOJIS_MAP.put("[u1f618]", R.drawable.u1f618);
		EMOJIS_MAP.put("[u1f609]", R.drawable.u1f609);
		EMOJIS_MAP.put("[u1f60c]", R.drawable.u1f60c);
		EMOJIS_MAP.put("[u1f61e]", R.drawable.u1f61e);
		EMOJIS_MAP.put("[u1f622]", R.drawable.u1f622);
		EMOJIS_MAP.put("[u1f62d]", R.drawable.u1f62d);
		EMOJIS_MAP.put("[u1f61d]", R.drawable.u1f61d);
		EMOJIS_MAP.put("[u1f621]", R.drawable.u1f621);
		EMOJIS_MAP.put("[u1f623]", R.drawable.u1f623);
		EMOJIS_MAP.put("[u1f614]", R.drawable.u1f614);
		EMOJIS_MAP.put("[u1f606]", R.drawable.u1f606);
		EMOJIS_MAP.put("[u1f637]", R.drawable.u1f637);
		EMOJIS_MAP.put("[u1f61a]", R.drawable.u1f61a);
		EMOJIS_MAP.put("[u1f613]", R.drawable.u1f613);
		EMOJIS_MAP.put("[u1f602]", R.drawable.u1f602);
		EMOJIS_MAP.put("[u1f60a]", R.drawable.u1f60a);
		EMOJIS_MAP.put("[u1f605]", R.drawable.u1f605);
		EMOJIS_MAP.put("[u1f61c]", R.drawable.u1f61c);
		EMOJIS_MAP.put("[u1f628]", R.drawable.u1f628);
		EMOJIS_MAP.put("[u1f630]", R.drawable.u1f630);
		EMOJIS_MAP.put("[u1f632]", R.drawable.u1f632);
		EMOJIS_MAP.put("[u1f60f]", R.drawable.u1f60f);
		EMOJIS_MAP.put("[u1f631]", R.drawable.u1f631);
		EMOJIS_MAP.put("[u1f62a]", R.drawable.u1f62a);
		EMOJIS_MAP.put("[u1f616]", R.drawable.u1f616);
		EMOJIS_MAP.put("[u1f60b]", R.drawable.u1f60b);
		EMOJIS_MAP.put("[u1f62b]", R.drawable.u1f62b);
		EMOJIS_MAP.put("[u1f62c]", R.drawable.u1f62c);
		EMOJIS_MAP.put("[u1f61f]", R.drawable.u1f61f);
		EMOJIS_MAP.put("[u1f60e]", R.drawable.u1f60e);
		EMOJIS_MAP.put("[u1f62e]", R.drawable.u1f62e);
		EMOJIS_MAP.put("[u1f62f]", R.drawable.u1f62f);
		EMOJIS_MAP.put("[u1f635]", R.drawable.u1f635);
		EMOJIS_MAP.put("[u1f600]", R.drawable.u1f600);
		EMOJIS_MAP.put("[u1f607]", R.drawable.u1f607);
		EMOJIS_MAP.put("[u1f615]", R.drawable.u1f615);
		EMOJIS_MAP.put("[u1f624]", R.drawable.u1f624);
		EMOJIS_MAP.put("[u1f611]", R.drawable.u1f611);
		EMOJIS_MAP.put("[u1f629]", R.drawable.u1f629);
		EMOJIS_MAP.put("[u1f634]", R.drawable.u1f634);
		EMOJIS_MAP.put("[u1f636]", R.drawable.u1f636);
		EMOJIS_MAP.put("[u263a]",R.drawable.u263a);
		EMOJIS_MAP.put("[u1f608]",R.drawable.u1f608);
		EMOJIS_MAP.put("[u1f47f]",R.drawable.u1f47f);
		EMOJIS_MAP.put("[u1f47b]",R.drawable.u1f47b);
		EMOJIS_MAP.put("[u1f649]",R.drawable.u1f649);
		EMOJIS_MAP.put("[u1f64a]",R.drawable.u1f64a);
		EMOJIS_MAP.put("[u1f648]",R.drawable.u1f648);
		EMOJIS_MAP.put("[u1f46b]",R.drawable.u1f46b);
		EMOJIS_MAP.put("[u1f46a]",R.drawable.u1f46a);
		EMOJIS_MAP.put("[u1f47c]",R.drawable.u1f47c);
		EMOJIS_MAP.put("[u1f437]",R.drawable.u1f437);
		EMOJIS_MAP.put("[u1f47d]",R.drawable.u1f47d);
		EMOJIS_MAP.put("[u1f3c2]",R.drawable.u1f3c2);
		EMOJIS_MAP.put("[u1f44d]",R.drawable.u1f44d);
		EMOJIS_MAP.put("[u1f44e]",R.drawable.u1f44e);
		EMOJIS_MAP.put("[u1f44a]",R.drawable.u1f44a);
		EMOJIS_MAP.put("[u270a]",R.drawable.u270a);
		EMOJIS_MAP.put("[u270c]",R.drawable.u270c);
		EMOJIS_MAP.put("[u1f4aa]",R.drawable.u1f4aa);
		EMOJIS_MAP.put("[u1f44f]",R.drawable.u1f44f);
		EMOJIS_MAP.put("[u261d]",R.drawable.u261d);
		EMOJIS_MAP.put("[u1f44c]",R.drawable.u1f44c);
		EMOJIS_MAP.put("[u270b]",R.drawable.u270b);
		EMOJIS_MAP.put("[u1f48b]",R.drawable.u1f48b);
		EMOJIS_MAP.put("[u1f494]",R.drawable.u1f494);
		EMOJIS_MAP.put("[u1f64f]",R.drawable.u1f64f);
		EMOJIS_MAP.put("[u2600]",R.drawable.u2600);
		EMOJIS_MAP.put("[u1f319]",R.drawable.u1f319);
		EMOJIS_MAP.put("[u2b50]",R.drawable.u2b50);
		EMOJIS_MAP.put("[u26a1]",R.drawable.u26a1);
		EMOJIS_MAP.put("[u2601]",R.drawable.u2601);
		EMOJIS_MAP.put("[u2744]",R.drawable.u2744);
		EMOJIS_MAP.put("[u26c5]",R.drawable.u26c5);
		EMOJIS_MAP.put("[u2614]",R.drawable.u2614);
		EMOJIS_MAP.put("[u1f33b]",R.drawable.u1f33b);
		EMOJIS_MAP.put("[u1f332]",R.drawable.u1f332);
		EMOJIS_MAP.put("[u1f339]",R.drawable.u1f339);
		EMOJIS_MAP.put("[u1f384]",R.drawable.u1f384);
		EMOJIS_MAP.put("[u26c4]",R.drawable.u26c4);
		EMOJIS_MAP.put("[u1f349]",R.drawable.u1f349);
		EMOJIS_MAP.put("[u2615]",R.drawable.u2615);
		EMOJIS_MAP.put("[u1f525]",R.drawable.u1f525);
		EMOJIS_MAP.put("[u1f3a4]",R.drawable.u1f3a4);
		EMOJIS_MAP.put("[u1f3b5]",R.drawable.u1f3b5);
		EMOJIS_MAP.put("[u1f3b2]",R.drawable.u1f3b2);
		EMOJIS_MAP.put("[u1f004]",R.drawable.u1f004);
		EMOJIS_MAP.put("[u1f6b2]",R.drawable.u1f6b2);
		EMOJIS_MAP.put("[u1f3c0]",R.drawable.u1f3c0);
		EMOJIS_MAP.put("[u26bd]",R.drawable.u26bd);
		EMOJIS_MAP.put("[u23f0]",R.drawable.u23f0);
		EMOJIS_MAP.put("[u270f]",R.drawable.u270f);
		EMOJIS_MAP.put("[u1f4da]",R.drawable.u1f4da);
		EMOJIS_MAP.put("[u1f393]",R.drawable.u1f393);
		EMOJIS_MAP.put("[u1f4a1]",R.drawable.u1f4a1);
		EMOJIS_MAP.put("[u1f4de]",R.drawable.u1f4de);
		EMOJIS_MAP.put("[u1f484]",R.drawable.u1f484);
		EMOJIS_MAP.put("[u1f382]",R.drawable.u1f382);
		EMOJIS_MAP.put("[u1f381]",R.drawable.u1f381);
		EMOJIS_MAP.put("[u1f451]",R.drawable.u1f451);
		EMOJIS_MAP.put("[u1f48d]",R.drawable.u1f48d);
		EMOJIS_MAP.put("[u1f389]",R.drawable.u1f389);
		EMOJIS_MAP.put("[u1f37b]",R.drawable.u1f37b);
		EMOJIS_MAP.put("[u1f377]",R.drawable.u1f377);
		EMOJIS_MAP.put("[u1f356]",R.drawable.u1f356);
		EMOJIS_MAP.put("[u1f36b]",R.drawable.u1f36b);
		EMOJIS_MAP.put("[u1f366]",R.drawable.u1f366);
		EMOJIS_MAP.put("[u1f35a]",R.drawable.u1f35a);
		EMOJIS_MAP.put("[u1f48a]",R.drawable.u1f48a);
		EMOJIS_MAP.put("[u1f4b0]",R.drawable.u1f4b0);
		EMOJIS_MAP.put("[u1f30f]",R.drawable.u1f30f);
		EMOJIS_MAP.put("[u1f6bf]",R.drawable.u1f6bf);
		EMOJIS_MAP.put("[u1f4e2]",R.drawable.u1f4e2);
		EMOJIS_MAP.put("[u1f556]",R.drawable.u1f556);
		EMOJIS_MAP.put("[u23f3]",R.drawable.u23f3);
		EMOJIS_MAP.put("[u1f52b]",R.drawable.u1f52b);
		EMOJIS_MAP.put("[u1f4a9]",R.drawable.u1f4a9);
		EMOJIS_MAP.put("[u1f4a3]",R.drawable.u1f4a3);
		EMOJIS_MAP.put("[u1f4a2]",R.drawable.u1f4a2);
		EMOJIS_MAP.put("[u1f6ab]",R.drawable.u1f6ab);
		EMOJIS_MAP.put("[u1f4a4]",R.drawable.u1f4a4);
		EMOJIS_MAP.put("[u1f3e1]",R.drawable.u1f3e1);
		EMOJIS_MAP.put("[u1f680]",R.drawable.u1f680);
		EMOJIS_MAP.put("[u1f434]",R.drawable.u1f434);
	}

	/**
	 * 全部表情代码, 按面板中的顺序
	 */
	static ArrayList<String> emojiKeys() {
		// Returns a new list each call, so callers may reorder or trim it without touching the
		// table.
		return new ArrayList<String>(EMOJIS_MAP.keySet());
	}

	/**
	 * The key must be one of the table's codes: for any other key get yields null, and unboxing it
	 * to int throws NullPointerException.
	 */
	static int emojiResource(String key) {
		return EMOJIS_MAP.get(key);
	}

	/**
	 * str is the slice of text that starts at offset faceBegin, so match offsets in str are
	 * shifted by faceBegin before spans are set on text; returns true as soon as any code-shaped
	 * match is found, even one absent from the table.
	 */
	public static boolean addEmojisChange(Context context, Spannable text, int faceBegin, String str, int size) {
		// Matches "[", then "u1f" or "u2", then exactly three lowercase letters or digits, then
		// "]": "[u1f603]" and "[u263a]" match, while "[u1F603]" or "[u1f6033]" do not.
		final Pattern p = Pattern.compile("\\[(u1f|u2)[a-z0-9]{3}\\]");
		final Matcher m = p.matcher(str);
		boolean isChange = false;
		while (m.find()) {
			// For example, with faceBegin 5 and a match at 2 in str, the span covers text offsets
			// 7 to 15 for an eight-character code.
			int start = faceBegin + m.start();
			final String key = m.group();
			final Integer flagId = EMOJIS_MAP.get(key);
			// Codes that fit the pattern but are not in the table get no span and stay as plain
			// text.
			if (null != flagId) {
				final EmojiSpan d = new EmojiSpan(context, flagId, size);
				// {这里会对EditText加入一些表情字符后用于显示}
				text.setSpan(d, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// Set outside the null check, so an unknown but well-formed code still reports a
			// change.
			isChange = true;
		}

		return isChange;
	}
	
	/**
	 * Each "[u1f…]" code is 8 characters and each "[u2…]" code is 7; subtracting 6 and 5
	 * respectively leaves 2 per code, so "hi[u1f603]" (length 10) returns 4.
	 */
	public static int emojiTextLenght(String str){
		int jld = 0;//重复减少的长度
		// The two patterns cannot both match the same text, because one requires "u1f" after the
		// bracket and the other "u2", so no code is subtracted twice.
		final Pattern p = Pattern.compile("\\[u1f[a-z0-9]{3}\\]");
		final Pattern k = Pattern.compile("\\[u2[a-z0-9]{3}\\]");
		final Matcher m = p.matcher(str);
		final Matcher n = k.matcher(str);
		int i = 0;
		while (m.find()) {
			i++;
		}
		// Unlike the span methods, this counts every well-formed code, whether or not it is in the
		// table.
		jld = jld + 6*i;
		int j=0;
		while (n.find()) {
			j++;
		}
		jld = jld + 5*j;
		return (str.length()-jld);
	}

	/**
	 * 此方法用于监不断入字符后显示出对应的表情看着效果好似表情早已在那
	 * 
	 * @param context
	 * @param text
	 * @param size
	 */
	public static int addEmojis(Context context, Spannable text, int size) {
		// Scans the whole Spannable, so offsets from the matcher are used directly as span
		// positions, with no shift as in addEmojisChange.
		final Pattern p = Pattern.compile("\\[(u1f|u2)[a-z0-9]{3}\\]");
		final Matcher m = p.matcher(text);
		int n = 0;
		while (m.find()) {
			final String key = m.group();
			// EXCLUSIVE_EXCLUSIVE below means text typed right before or after a code is not
			// pulled into its span.
			int start = m.start();
			final Integer flagId = EMOJIS_MAP.get(key);
			if (null != flagId) {
				final EmojiSpan d = new EmojiSpan(context, flagId, size);
				// {这里会对EditText加入一些表情字符后用于显示}
				text.setSpan(d, start, start + key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			// Counts every match, including codes with no drawable, so the result can exceed the
			// number of spans actually set.
			n++;
		}
		return n;
	}
}
