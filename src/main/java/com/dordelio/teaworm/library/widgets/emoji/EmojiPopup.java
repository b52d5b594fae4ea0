/*
 * Shows an emoji grid in a PopupWindow at the bottom of a root view, sized to the soft keyboard's
 * height. A global-layout listener on the root measures how much of the window the keyboard hides,
 * tracks whether it is open, reports changes to the listeners, and resizes an open popup to match.
 * When the popup opens with the keyboard closed, show() pads the root's bottom by the popup height
 * so content is pushed above it; that padding is removed on dismissal or when the keyboard
 * appears. Grid taps and the delete button call input() and backspace() on the EmojiEditText.
 */
package com.dordelio.teaworm.library.widgets.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.dordelio.teaworm.library.widgets.emoji.listeners.OnEmojiPopupDismissListener;
import com.dordelio.teaworm.library.widgets.emoji.listeners.OnEmojiPopupShownListener;
import com.dordelio.teaworm.library.widgets.emoji.listeners.OnSoftKeyboardCloseListener;
import com.dordelio.teaworm.library.widgets.emoji.listeners.OnSoftKeyboardOpenListener;

import java.util.List;

/**
 * 表情面板: 盖在软键盘的位置上(键盘收起时显示在根布局底部并把内容顶上去), 点击表情输入到 EmojiEditText.
 * 通过根布局的布局变化判断软键盘的弹出与收起.
 */
public final class EmojiPopup {

    /**
     * Popup height in dp used before any keyboard height has been measured.
     */
    private static final int DEFAULT_HEIGHT_DP = 260;
    /**
     * Hidden area, in dp, above which the keyboard counts as open; smaller strips such as a
     * navigation bar do not.
     */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 100;

    private final View rootView;
    private final EmojiEditText editText;
    private final PopupWindow popupWindow;
    /**
     * Bottom padding the root had at construction, restored whenever added padding is removed.
     */
    private final int originalBottomPadding;
    /**
     * Last measured keyboard height in px; it is kept after the keyboard closes and reused by
     * show().
     */
    private int keyboardHeight;
    private boolean isKeyboardOpen;
    /**
     * True only while show() has added bottom padding, so removeBottomPadding restores it once.
     */
    private boolean paddingApplied;

    OnEmojiPopupShownListener onEmojiPopupShownListener;
    OnEmojiPopupDismissListener onEmojiPopupDismissListener;
    OnSoftKeyboardOpenListener onSoftKeyboardOpenListener;
    OnSoftKeyboardCloseListener onSoftKeyboardCloseListener;

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The visible frame is the part of the window not hidden by system windows
                    // such as the keyboard.
                    Rect visible = new Rect();
                    rootView.getWindowVisibleDisplayFrame(visible);
                    // An empty frame gives no usable measurement, so the state is left unchanged.
                    if (visible.height() == 0) {
                        return;
                    }
                    // Hidden height is the full root height minus the visible bottom: 2340 minus a
                    // visible bottom of 1500 gives 840 px.
                    int hidden = rootView.getRootView().getHeight() - visible.bottom;
                    // Example: at density 3 the threshold is 300 px, so 840 px counts as an open
                    // keyboard.
                    if (hidden > dp(MIN_KEYBOARD_HEIGHT_DP)) {
                        keyboardHeight = hidden;
                        if (!isKeyboardOpen) {
                            isKeyboardOpen = true;
                            if (onSoftKeyboardOpenListener != null) {
                                onSoftKeyboardOpenListener.onKeyboardOpen(hidden);
                            }
                        }
                        // With the keyboard now taking the space, the added padding is dropped and
                        // the popup takes the keyboard's height so it covers it.
                        if (popupWindow.isShowing()) {
                            removeBottomPadding();
                            popupWindow.update(ViewGroup.LayoutParams.MATCH_PARENT, keyboardHeight);
                        }
                    } else if (isKeyboardOpen) {
                        // The close callback fires once per closing, because isKeyboardOpen is
                        // checked first.
                        isKeyboardOpen = false;
                        if (onSoftKeyboardCloseListener != null) {
                            onSoftKeyboardCloseListener.onKeyboardClose();
                        }
                    }
                }
            };

    EmojiPopup(View rootView, EmojiEditText editText) {
        this.rootView = rootView;
        this.editText = editText;
        this.originalBottomPadding = rootView.getPaddingBottom();
        Context context = rootView.getContext();
        // Not focusable (the false argument), so the EmojiEditText keeps focus and its cursor
        // while the grid is shown.
        popupWindow = new PopupWindow(createContentView(context), ViewGroup.LayoutParams.MATCH_PARENT, dp(DEFAULT_HEIGHT_DP), false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // INPUT_METHOD_NOT_NEEDED lets the popup cover the keyboard's area instead of being
        // positioned around it.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NOT_NEEDED);
        // Runs on every dismissal, so added padding is always removed when the popup goes away.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                removeBottomPadding();
                if (onEmojiPopupDismissListener != null) {
                    onEmojiPopupDismissListener.onEmojiPopupDismiss();
                }
            }
        });
        // Keyboard tracking starts here, so it is active from construction on.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    private View createContentView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        // The same list fills the grid and maps a tapped position back to its emoji code.
        final List<String> keys = EmojiTextHandler.emojiKeys();
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setVerticalSpacing(dp(8));
        grid.setPadding(dp(8), dp(8), dp(8), dp(8));
        // Resource id 0 is never inflated because getView builds each cell itself as a 32 dp
        // ImageView, reusing convertView when it is one.
        grid.setAdapter(new ArrayAdapter<String>(context, 0, keys) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
                image.setLayoutParams(new GridView.LayoutParams(dp(32), dp(32)));
                image.setImageResource(EmojiTextHandler.emojiResource(getItem(position)));
                return image;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editText.input(keys.get(position));
            }
        });
        // Height 0 with weight 1 gives the grid all the height left over by the delete button.
        layout.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        ImageButton backspace = new ImageButton(context);
        backspace.setImageResource(android.R.drawable.ic_input_delete);
        backspace.setBackgroundColor(Color.TRANSPARENT);
        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.backspace();
            }
        });
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.RIGHT;
        layout.addView(backspace, params);
        return layout;
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 100 dp at density 2.625 is
        // 262.5, giving 263.
        return (int) (value * rootView.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void removeBottomPadding() {
        if (paddingApplied) {
            paddingApplied = false;
            // Only the bottom is restored; left, top and right padding are kept as they are now.
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(),
                    originalBottomPadding);
        }
    }

    /**
     * 显示或关闭表情面板; 关闭时弹出软键盘继续输入文字
     */
    public void toggle() {
        // Closing the grid switches back to the keyboard; its opening is then seen by the
        // global-layout listener.
        if (popupWindow.isShowing()) {
            dismiss();
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            show();
        }
    }

    private void show() {
        // Uses the keyboard's height when open, else the last measured height, else 260 dp.
        int height = isKeyboardOpen ? keyboardHeight : (keyboardHeight > 0 ? keyboardHeight : dp(DEFAULT_HEIGHT_DP));
        // With no keyboard on screen, the root is padded by the popup height so the popup does not
        // cover the content at the bottom.
        if (!isKeyboardOpen) {
            paddingApplied = true;
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(),
                    originalBottomPadding + height);
        }
        popupWindow.setHeight(height);
        // Shown at the bottom of the window that contains the root view.
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        if (onEmojiPopupShownListener != null) {
            onEmojiPopupShownListener.onEmojiPopupShown();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Collects the optional listeners and creates the popup for an EmojiEditText.
     */
    public static final class Builder {
        private final View rootView;
        private OnEmojiPopupShownListener onEmojiPopupShownListener;
        private OnEmojiPopupDismissListener onEmojiPopupDismissListener;
        private OnSoftKeyboardOpenListener onSoftKeyboardOpenListener;
        private OnSoftKeyboardCloseListener onSoftKeyboardCloseListener;

        private Builder(View rootView) {
            this.rootView = rootView;
        }

        /**
         * @param rootView 页面的根布局, 面板显示在它的底部
         */
        public static Builder fromRootView(View rootView) {
            return new Builder(rootView);
        }

        public Builder setOnEmojiPopupShownListener(OnEmojiPopupShownListener listener) {
            onEmojiPopupShownListener = listener;
            return this;
        }

        public Builder setOnEmojiPopupDismissListener(OnEmojiPopupDismissListener listener) {
            onEmojiPopupDismissListener = listener;
            return this;
        }

        public Builder setOnSoftKeyboardOpenListener(OnSoftKeyboardOpenListener listener) {
            onSoftKeyboardOpenListener = listener;
            return this;
        }

        public Builder setOnSoftKeyboardCloseListener(OnSoftKeyboardCloseListener listener) {
            onSoftKeyboardCloseListener = listener;
            return this;
        }

        public EmojiPopup build(EmojiEditText editText) {
            // The constructor registers the layout listener; the listeners are set just after,
            // before any later layout pass calls them.
            EmojiPopup popup = new EmojiPopup(rootView, editText);
            popup.onEmojiPopupShownListener = onEmojiPopupShownListener;
            popup.onEmojiPopupDismissListener = onEmojiPopupDismissListener;
            popup.onSoftKeyboardOpenListener = onSoftKeyboardOpenListener;
            popup.onSoftKeyboardCloseListener = onSoftKeyboardCloseListener;
            return popup;
        }
    }
}
