/*
 * Shows post text preceded by clickable tags, each written as "#name# ". setContentTag turns every
 * tag into an HTML anchor whose href is the tag id, parses the combined string, then swaps each
 * link span for an inner span plus a color span. When a tag is clicked, the inner span looks for
 * the tag whose id equals its link and hands it to the registered listener. The tag list is kept
 * in a field so this search can run at click time.
 */
package com.dordelio.teaworm.library.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import com.dordelio.teaworm.library.R;
import com.dordelio.teaworm.library.entity.TalkTabObject;
import com.dordelio.teaworm.library.widgets.emoji.EmojiTextView;

import java.util.ArrayList;

/**
 * 社区文字添加标签
 * <p/>
 */
public class TagTextView extends EmojiTextView {
	/**
	 * 标签
	 */
	protected ArrayList<TalkTabObject> mTabList;
	/**
	 * 内容
	 */
	protected String mContentText;
	/**
	 * 标签文字的颜色
	 */
	protected int mTagTextColor;

	public TagTextView(Context context) {
		super(context);
		// Same fallback color as the attribute-reading constructor, which the two-argument
		// constructor also reaches.
		mTagTextColor = getResources().getColor(R.color.text_color);
		setOnClickListener(new ReadMoreClickListener(this));
	}

	public TagTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.TagTextView);
		mTagTextColor = a.getColor(R.styleable.TagTextView_tagTextColor,
				getResources().getColor(R.color.text_color));
		isUnderLine = a.getBoolean(R.styleable.TagTextView_tagUnderLine, false);
		a.recycle();
		setOnClickListener(new ReadMoreClickListener(this));
	}

	public interface OnTagClickListener {
		void onTagClick(TalkTabObject talkTabObject);

		void onReadMoreClick();
	}

	protected boolean isUnderLine = false;
	protected OnTagClickListener onTagClickListener;

	public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
		this.onTagClickListener = onTagClickListener;
	}

	public TagTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ArrayList<TalkTabObject> getTabList() {
		return mTabList;
	}

	public String getContentText() {
		return mContentText;
	}

	public void setContentTag(String content, ArrayList<TalkTabObject> tabList) {
		mTabList = tabList;
		mContentText = content;
		// setOnClickListener in the constructors turned the clickable flag on, and this turns it
		// off again.
		setClickable(false);
		/************************ 添加标签做超链接 ********************/
		StringBuffer result = new StringBuffer();
		if (tabList != null) {
			TalkTabObject talkTabObject = null;
			for (int i = 0; i < tabList.size(); i++) {
				talkTabObject = tabList.get(i);
				// For example, tag id "12" named "tea" gives <a href="12">#tea# </a>. The content
				// is appended after all tags and is parsed as HTML as well.
				result.append("<a href=\"" + talkTabObject.getTagId() + "\">"
						+ "#" + talkTabObject.getTagName() + "# </a>");
			}
		}
		// 需要设置内容的位置
		setText(Html.fromHtml(result.toString() + content));
		setMovementMethod(LinkMovementMethod.getInstance());
		CharSequence text = getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) getText();
			URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
			SpannableStringBuilder style = new SpannableStringBuilder(text);
			// Removes every span copied from the parsed text, so afterwards only the rebuilt tag
			// spans remain on the text.
			style.clearSpans();
			for (URLSpan url : urls) {
				UrlUnderSpan myURLSpan = new UrlUnderSpan(url.getURL());
				style.setSpan(myURLSpan, sp.getSpanStart(url),
						sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// 超链接span
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(
						mTagTextColor);
				// EXCLUSIVE_INCLUSIVE lets the color carry on to text inserted right at the end of
				// the tag.
				style.setSpan(colorSpan, sp.getSpanStart(url),
						sp.getSpanEnd(url), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

			}
			setText(style);
			// A fully transparent highlight, so tapping a tag shows no selection background.
			setHighlightColor(Color.parseColor("#00000000"));
		}
	}

	/**
	 * The color is read only while spans are built, so it takes effect on the next setContentTag
	 * call.
	 */
	public void setTagTextColor(int tagTextColor) {
		this.mTagTextColor = tagTextColor;
	}

	/**
	 * The underline flag is read at draw time, so existing tag spans follow it on their next
	 * redraw.
	 */
	public void setUnderLine(boolean isUnderLine) {
		this.isUnderLine = isUnderLine;
	}

	/*************************************** private class ***************************************************/
	private class UrlUnderSpan extends URLSpan {
		private String url;

		public UrlUnderSpan(String url) {
			super(url);
			this.url = url;
		}

		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			// setTextColor
			ds.setColor(ds.linkColor);
			// 下划线
			ds.setUnderlineText(isUnderLine);
		}

		@Override
		public void onClick(View widget) {
			if (onTagClickListener != null) {
				// The listener receives null if no tag in the current list has this link's id.
				onTagClickListener.onTagClick(findTalkTab());
			}
		}

		/**
		 * 按链接中的标签id查找对应标签
		 */
		private TalkTabObject findTalkTab() {
			TalkTabObject object = null;
			if (mTabList != null) {
				for (int i = 0; i < mTabList.size(); i++) {
					object = mTabList.get(i);
					// Tag ids are matched against the href with equals, and the first match is
					// returned when ids repeat.
					if (object.getTagId().equals(url)) {
						return object;
					}
				}
			}
			return null;
		}

	}
}
