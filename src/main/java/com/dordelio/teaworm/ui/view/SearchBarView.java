/*
 * A compound search bar that inflates view_search_bar into itself and wires its back, search,
 * clear and cancel buttons and its text field to listener classes that are given this view.
 * setSearchText fills the field and shows the clear button only for non-empty text. The styleable
 * attribute at index 0 hides the back button.
 */
package com.dordelio.teaworm.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dordelio.teaworm.R;
import com.dordelio.teaworm.library.utils.CommonUtils;
import com.dordelio.teaworm.listener.ProgressListener;

public class SearchBarView extends LinearLayout{

	private ImageView searchBack;
	
	private ImageView searchAction;
	
	private EditText searchEdit;
	
	private ImageView searchClear;
	
	private TextView searchCancel;
	
	ProgressListener searchBarListener;
	
	/**
	 * Last text passed to setSearchText, or set by code in this package; getSearchText returns
	 * this field rather than reading the EditText.
	 */
	CharSequence text ;
	
	private boolean isHideBack = false;
	
	public void setSearchBarListener(ProgressListener listener){
		this.searchBarListener = listener;
	}
	
	public SearchBarView(Context context) {
		super(context);
		init(context,null);
	}

	public SearchBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context,attrs);
	}
	
	public SearchBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	@TargetApi(21) public SearchBarView(Context context, AttributeSet attrs,
			int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
		init(context, attrs);
	}

	/**
	 * All constructors route here; with null attrs the attribute reads its default false and the
	 * back button stays visible.
	 */
	private void init(Context context,AttributeSet attrs){
		TypedArray a = getContext().obtainStyledAttributes(attrs,R.styleable.SearchBarView, 0, 0);
		isHideBack = a.getBoolean(0, false);
		a.recycle();
		// Inflated without attaching and then added with addView. setSearchBackHide runs after
		// searchBack is found, so the flag takes effect.
		View view = LayoutInflater.from(context).inflate(R.layout.view_search_bar,this,false);
		searchBack = (ImageView) view.findViewById(R.id.btn_back);
		searchAction = (ImageView) view.findViewById(R.id.btn_search);
		searchEdit = (EditText) view.findViewById(R.id.edit_keys);
		searchClear = (ImageView) view.findViewById(R.id.btn_clear);
		searchCancel = (TextView) view.findViewById(R.id.btn_cancel);
		setSearchBackHide(isHideBack);
		addView(view);
		
		searchBack.setOnClickListener(new SearchBarClickListener(this));
		searchAction.setOnClickListener(new SearchBarSearchClickListener(this));
		searchEdit.setOnEditorActionListener(new SearchBarEditorActionListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchClear.setOnClickListener(new SearchBarClearClickListener(this));
		searchCancel.setOnClickListener(new SearchBarCancelClickListener(this));
	}
	
    /**
     * The text is stored even when empty, but then the field is left untouched and only the clear
     * button is hidden. Example: "tea" fills the field, puts the cursor at 3 and shows the clear
     * button.
     */
    public void setSearchText(String text){
   	 this.text = text;
   	 if(searchEdit != null && !TextUtils.isEmpty(this.text)){
   		 searchEdit.setText(this.text);
   		 searchEdit.setSelection(text.length());
   		 controlClear(true);
   	 }else
   		 controlClear(false);
    }
  
    public CharSequence getSearchText(){
   	 return this.text;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden clear button takes no space.
     */
    final void controlClear(boolean visible) {
   	 searchClear.setVisibility(visible ? VISIBLE : GONE);
    }
    
    /**
     * Clears only the field; the stored text is not changed here.
     */
    public void clearSearch(){
   	 if(searchEdit != null)
   		 searchEdit.setText("");
    }
    
    public void setSearchHintText(String hint) {
   	 searchEdit.setHint(searchEdit == null || TextUtils.isEmpty(hint) ? "" : hint);
    }

    /**
     * 是否隐藏左侧返回键，默认显示
     */
    public void setSearchBackHide(boolean hide){
   	 if(searchBack != null)
   		searchBack.setVisibility(hide ? View.GONE : View.VISIBLE);
    }
    
    public void toggleSoftKeyboard(boolean show){
   	 if(show)
   		CommonUtils.showSoftKeyboard(searchEdit);
   	 else
   		CommonUtils.hideSoftKeyboard(searchEdit);
    }
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

}
