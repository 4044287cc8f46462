/*
 * Shows a read-only row with a label, a content text and optional label, content and trailing
 * icons, all taken from XML attributes. initAttrs stores the attribute values, then the
 * constructor inflates widget_user_item_layout, looks up the children and calls initViews to apply
 * them. While the row is touchable, pressing it hides the base class's top and bottom lines, and
 * releasing or cancelling shows them again. Changes to the content text reach an optional
 * AfterTextChangeListener together with this row's view id.
 */
package com.pridedor.koalabear.widgets.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.MotionEventCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridedor.koalabear.widgets.R;

public class CommonItemTextView extends CommonBaseItem implements TextWatcher {

    /**
     * Holds one of the inherited GRAVITY_* values read from _contentGravity; getGravity turns it
     * into Gravity flags.
     */
    private int mContentGravity;
    /**
     * True unless _touchable is false. When false, onTouchEvent skips hiding and showing the
     * lines.
     */
    private boolean touchable;
   TextView mLabelTextView;
   TextView mContentTextView;
   ImageView mLableIconImageView;
   ImageView mContentImageView;
   ImageView mGotoImageView;


    public CommonItemTextView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        LayoutInflater.from(mContext).inflate(
                R.layout.widget_user_item_layout,
                this,
                true);

        mLableIconImageView = (ImageView) findViewById(R.id.sdf_user_item_label_icon);
        mLabelTextView = (TextView) findViewById(R.id.sdf_user_item_label);
        mContentTextView = (TextView) findViewById(R.id.sdf_user_item_content);
        mGotoImageView = (ImageView) findViewById(R.id.sdf_user_item_gotoimg);
        mContentImageView = (ImageView) findViewById(R.id.sdf_user_item_contentimg);

        initViews();
    }

    @Override
    public void initAttrs(AttributeSet attrs) {
        // The white default is set before super.initAttrs, and mContentHeight falls back to the
        // base class's value when the attribute is missing.
        this.mBackground = R.color.background_color_white;
        super.initAttrs(attrs);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.CommonItemTextView_);

        mContentHeight = typedArray.getDimensionPixelSize(R.styleable.CommonItemTextView__contentHeight, mContentHeight);


        mContentGravity = typedArray.getInt(R.styleable.CommonItemTextView__contentGravity, GRAVITY_LEFT);

        touchable = typedArray.getBoolean(R.styleable.CommonItemTextView__touchable, true);

        typedArray.recycle();
        mIsWidthMatchParent = false;
    }

    /**
     * Any value other than GRAVITY_CENTER or GRAVITY_RIGHT, including the GRAVITY_LEFT default,
     * gives vertical centre plus left.
     */
    @Override
    public int getGravity(){
        switch (mContentGravity) {
            case GRAVITY_CENTER://居中
                return Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
            case GRAVITY_RIGHT://居右
                return Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            default:
                return Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
    }

    /**
     * Each icon view is made visible only when its drawable is not null; otherwise it keeps the
     * layout's visibility. The TextWatcher is added after mContent is set, so the initial text
     * fires no callback, but later setContentText calls do.
     */
    public void initViews() {

        mLabelTextView.setText(mLabel);
        mLabelTextView.setTextColor(mLabelColor);
        mLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelSize);

        mContentTextView.setText(mContent);
        mContentTextView.setTextColor(mContentColor);
        mContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentSize);
        mContentTextView.addTextChangedListener(this);
        if(mRightIcon != null){
            mGotoImageView.setVisibility(VISIBLE);
            mGotoImageView.setImageDrawable(mRightIcon);


        }
        if(mLableIcon != null){
            mLableIconImageView.setVisibility(VISIBLE);
            mLableIconImageView.setImageDrawable(mLableIcon);
        }
        if(mContentIcon != null){
            mContentImageView.setVisibility(VISIBLE);
            mContentImageView.setImageDrawable(mContentIcon);
        }
        setBackgroundResource(mBackground);

    }

    public void setItem(String label,String content,Drawable img){
        setLabelText(label);
        setContentText(content);
       setIconImage(img);
    }

    public void setLabelText(String label){
        mLabelTextView.setText(label);
    }

    public String getLabelText(){
        return mLabelTextView.getText().toString();
    }

    public void setContentText(String content){
        mContentTextView.setText(content);
    }
    public void setContentText(SpannableString sb,TextView.BufferType type){
        mContentTextView.setText(sb, type);
    }
    /**
     * The hint colour stays after this call until setContentTextColor sets another one.
     */
    public void setContentTextWithHintColor(String content){
        mContentTextView.setText(content);
        mContentTextView.setTextColor(getResources().getColor(R.color.font_color_grey_hint));
    }

    /**
     * content is a string resource id.
     */
    public void setContentText(int content){
        setContentText(getResources().getString(content));
    }

    public void setContentTextColor(int color){
        mContentTextView.setTextColor(color);
    }


    /**
     * Makes the trailing image visible on every call, whatever img is.
     */
    public void setIconImage(Drawable img){
        mGotoImageView.setVisibility(VISIBLE);
        mGotoImageView.setImageDrawable(img);
    }

    public String getText(){
        return mContentTextView.getText().toString();
    }

    public ImageView getContentImageView(){
        return mContentImageView;
    }
    /**
     * Every branch returns super.onTouchEvent, so click and press handling stay with the base
     * view. The line changes are posted to run 10 ms later rather than during the event.
     * ACTION_CANCEL shares the ACTION_UP branch, so the lines come back when a gesture is
     * interrupted.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) return super.onTouchEvent(event);
        final int action = MotionEventCompat.getActionMasked(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTopLineVisibility(false);
                        setBottomLineVisibility(false);
                    }
                }, 10);
                return super.onTouchEvent(event);
            }
            case MotionEvent.ACTION_MOVE: {
                //既然是Touch事件就和MOVE没关系了
                return super.onTouchEvent(event);
            }
            // intentional fall through
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setTopLineVisibility(true);
                        setBottomLineVisibility(true);
                    }
                }, 10);
                return super.onTouchEvent(event);
            }

            default:
                return super.onTouchEvent(event);
        }
    }
    private AfterTextChangeListener mAfterTextChangeListener;
    /**
     * The callback method here is afterTextChange, and id is this row's view id.
     */
    public interface AfterTextChangeListener{
        public void afterTextChange(Editable s, int id);
    }
    public void setAfterTextChangeListener(AfterTextChangeListener afterTextChangeListener){
        mAfterTextChangeListener = afterTextChangeListener;
    }
    /**
     * While no listener is set, content changes are ignored.
     */
    public void afterTextChange(Editable s){
        if(mAfterTextChangeListener != null){
            mAfterTextChangeListener.afterTextChange(s, getId());
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        afterTextChange(s);
    }

    /**
     * Only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
