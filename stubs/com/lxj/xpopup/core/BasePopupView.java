package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;

/**
 * Stand-in for XPopup's BasePopupView (com.lxj.xpopup): show() lays the popup over the
 * activity's content, with the subclass's layout placed by its gravity; a tap outside that
 * layout or dismiss() takes it away again.
 */
public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();
    public PopupStatus popupStatus = PopupStatus.Dismiss;

    private final FrameLayout contentContainer;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        contentContainer = new FrameLayout(context);
        // The popup's own views keep their taps; a tap beside them reaches this overlay.
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(getContentWidth(), LayoutParams.WRAP_CONTENT, getContentGravity()));
        // The back key does not dismiss the popup here, unlike XPopup, where it does by default.
        setOnClickListener(v -> dismiss());
    }

    /** The layout the popup shows; 0 shows nothing of its own. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** The highest the popup's layout may grow, in pixels; 0 sets no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Called once, when the popup is first shown and its layout is in place. */
    protected void onCreate() {
    }

    protected int getContentGravity() {
        return Gravity.CENTER;
    }

    protected int getContentWidth() {
        return LayoutParams.WRAP_CONTENT;
    }

    /**
     * The popup appears at once and dismiss() takes it away at once, with no animation, unlike
     * XPopup, which animates both by default.
     */
    public BasePopupView show() {
        if (popupStatus == PopupStatus.Show) {
            return this;
        }
        Activity activity = findActivity(getContext());
        if (activity == null) {
            throw new IllegalArgumentException("XPopup needs an Activity context");
        }
        if (!created && getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? Color.parseColor("#80000000") : Color.TRANSPARENT);
        setClickable(!popupInfo.isClickThrough);
        contentContainer.setTranslationY(popupInfo.offsetY);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        popupStatus = PopupStatus.Show;
        if (!created) {
            created = true;
            onCreate();
        }
        focusEditText();
        return this;
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismiss) {
            return;
        }
        popupStatus = PopupStatus.Dismiss;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxHeight = getMaxHeight();
        if (maxHeight > 0) {
            LayoutParams params = (LayoutParams) contentContainer.getLayoutParams();
            contentContainer.measure(getChildMeasureSpec(widthMeasureSpec, 0, params.width),
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (maxHeight > 0 && contentContainer.getMeasuredHeight() > maxHeight) {
            contentContainer.measure(MeasureSpec.makeMeasureSpec(contentContainer.getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        }
    }

    private void focusEditText() {
        if (!popupInfo.autoFocusEditText) {
            return;
        }
        EditText editText = findEditText(contentContainer);
        if (editText == null) {
            return;
        }
        editText.requestFocus();
        if (Boolean.TRUE.equals(popupInfo.autoOpenSoftInput)) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
