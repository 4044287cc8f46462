/*
 * Builds a form row with a label, a single-line edit field and an optional caption on the right,
 * all set up from XML attributes. initAttrs stores the attribute values in fields. The constructor
 * inflates the layout, looks up the child views and calls initViews, which applies those values
 * and then calls setInputTypeLimit. The _inputType attribute selects one of the INPUT_* modes:
 * getInputType maps it to an Android InputType, and setInputTypeLimit installs the matching
 * InputFilter chain, including the nested NumberInputFilter for money. The row registers itself as
 * the field's TextWatcher and passes each afterTextChanged, with its own view id, to an optional
 * AfterTextChangeListener.
 */
package com.pridedor.koalabear.widgets.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.pridedor.koalabear.widgets.R;
import com.pridedor.koalabear.widgets.utils.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @Description:自定义EditText
 */
public class CommonItemEditText extends CommonBaseItem implements TextWatcher {

    private String mInputError;//输入错误提示语
    private int mInputType;//输入框类型
    private int mContentHintColor;//输入框提示色
    private String mContentHint;//输入框提示文字
    private String mContentRight;//输入框右侧文字
    private int mInputContentLength;//输入的内容长度

    /**
     * These child views are looked up by id in the inflated widget_common_edittext layout, so they
     * stay null until the constructor has inflated it.
     */
    CommonEditText mEditText;
    TextView mLabelTextView;
    TextView mEditTextRightTv;
   private AfterTextChangeListener mAfterTextChangeListener;
   /**
    * Colour and pixel size of the right caption. initAttrs defaults them to the label's colour and
    * size, so an unstyled caption matches the label.
    */
   int mContentRightColor;
   int mContentRightSize;

    public CommonItemEditText(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        // attachToRoot is true, so the layout's views become children of this row and the
        // findViewById calls below can find them. initViews must run after these lookups because
        // it uses every one of them.
        LayoutInflater.from(mContext).inflate(
                R.layout.widget_common_edittext,
                this,
                true);


        mLabelTextView = (TextView) findViewById(R.id.sdf_widget_common_et_label);
        mEditTextRightTv = (TextView) findViewById(R.id.sdf_widget_common_et_right_tv);
        mEditText = (CommonEditText) findViewById(R.id.sdf_widget_common_clear_et);

        initViews();
    }

    @Override
    public void initAttrs(AttributeSet attrs) {
        // mBackground gets the white default before the base call, so anything super.initAttrs
        // does to it happens after this default. initViews later applies whatever value results
        // with setBackgroundResource.
        this.mBackground = android.R.color.white;
        super.initAttrs(attrs);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.CommonItemEditText_);

        mContentHint = typedArray.getString(R.styleable.CommonItemEditText__contentHint);

        mContentRight = typedArray.getString(R.styleable.CommonItemEditText__contentRight);

        mContentHintColor = typedArray.getColor(R.styleable.CommonItemEditText__contentHintColor, mDefaultHitColor);

        mInputError = typedArray.getString(R.styleable.CommonItemEditText__inputError);

        // The integer should be one of the INPUT_* values. An unknown value falls to the default
        // branches of getInputType and setInputTypeLimit, so it gets TYPE_CLASS_TEXT and only a
        // LengthFilter.
        mInputType = typedArray.getInt(R.styleable.CommonItemEditText__inputType, INPUT_TEXT);

        mContentRightColor = typedArray.getColor(R.styleable.CommonItemEditText__contentRightColor,mLabelColor);
        mContentRightSize = typedArray.getDimensionPixelSize(R.styleable.CommonItemEditText__contentRightSize,mLabelSize);
        // Without the attribute the limit is 20. The value feeds the LengthFilter of the text,
        // password, number, money-int, name and decimal modes, and it is also passed to
        // setmLenthLimit.
        mInputContentLength = typedArray.getInt(R.styleable.CommonItemEditText__contentLength, 20);

        // The TypedArray is recycled only after every attribute has been read, because it must not
        // be read after recycle.
        typedArray.recycle();
        mIsWidthMatchParent = true;
    }

    /**
     * Copies the stored attribute values into the child views. The right caption is made visible
     * only when _contentRight is non-empty; otherwise it keeps the layout's visibility.
     * setInputTypeLimit runs before setCustomInputType and setmLenthLimit, and the row adds itself
     * as a TextWatcher near the end.
     */
    public void initViews() {

        mLabelTextView.setText(mLabel);
        mLabelTextView.setTextColor(mLabelColor);
        mLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mLabelSize);

        if(!TextUtils.isEmpty(mContentRight)){
            mEditTextRightTv.setVisibility(VISIBLE);
            mEditTextRightTv.setText(mContentRight);
            mEditTextRightTv.setTextColor(mContentRightColor);
            mEditTextRightTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentRightSize);
        }


        mEditText.setSingleLine(true);
        mEditText.setHint(mContentHint);
        mEditText.setTextColor(mContentColor);
        mEditText.setHintTextColor(mContentHintColor);
        mEditText.setCompoundDrawables(null, null, mRightIcon, null);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContentSize);
        setInputTypeLimit();

        mEditText.setCustomInputType(mInputType);

        mEditText.setmLenthLimit(mInputContentLength);

        setBackgroundResource(mBackground);
        // Registering this row sends every later edit of the field to afterTextChanged below,
        // which passes it on to mAfterTextChangeListener.
        mEditText.addTextChangedListener(this);

        mEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.AXIS_PULL_BEFORE);
    }

    /**
     * Changes only the Android input type, and the INPUT_* filters stay in place.
     * TextView.setInputType also installs a key listener for the new type, which replaces the
     * DigitsKeyListener that the decimal mode sets.
     */
    public void setSystemInputType(int inputType){
        mEditText.setInputType(inputType);
    }

    /**
     * Sets the label, the hint and the listener in one call, then applies the right icon from the
     * attributes again.
     */
    public void setItem(String label, String contentHint, AfterTextChangeListener afterTextChangeListener){
        setLabelText(label);
        setEditText(contentHint, afterTextChangeListener);

        mEditText.setCompoundDrawables(null, null, mRightIcon, null);
    }
    /**
     * Unlike setEditable, disabling here also calls setClearUnEnable on the field. Enabling only
     * calls setEnabled(true).
     */
    public void setmEditable(boolean editable){
        mEditText.setEnabled(editable);
        if (!editable)
            mEditText.setClearUnEnable();
    }
    public void setLabelText(String label){
        mLabelTextView.setText(label);
    }

    public void setEditText(String contentHint, AfterTextChangeListener afterTextChangeListener) {
        setEditTextHit(contentHint);
        setAfterTextChangeListener(afterTextChangeListener);
    }

    /**
     * PowerEditText.setInputFilters builds a new array and hands it to setFilters, which replaces
     * the chain installed by setInputTypeLimit.
     */
    public void setInputFilters(PowerEditText.IFilter[] filters){
        mEditText.setInputFilters(filters);
    }

    public void setSelection(int pos){
        mEditText.setSelection(pos);
    }
    public void setEditTextGravityLeft(){
        mEditText.setGravity(Gravity.CENTER_VERTICAL);
    }
    public void setEditTextGravityRight(){
        mEditText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }

    /**
     * Callback for edits to the field. id is this row's getId(), not the inner field's, so one
     * listener can serve several rows.
     */
    public interface AfterTextChangeListener{
        public void afterTextChanged(Editable s, int id);
    }

    public void setEditTextHit(String hintContent) {
        mEditText.setHint(hintContent);
    }

    public void setText(String text){
        mEditText.setText(text);
    }

    public Editable getText(){
        return mEditText.getText();
    }
    /**
     * Returns the inner field typed as ClearEditText, so CommonEditText has to be a ClearEditText
     * subtype for this to compile.
     */
    public ClearEditText getmEditText(){
        return mEditText;
    }

    public void setEditTextContent(String contentText){
        mEditText.setText(contentText);
    }

    /**
     * Same effect as setSystemInputType, including replacing the decimal mode's key listener.
     */
    public void setInputType(int inputType){
        mEditText.setInputType(inputType);
    }
    public void reqFocus(){
        mEditText.requestFocus();
    }
    /**
     * Values of the _inputType attribute; INPUT_RATE (11) is declared further down. getInputType
     * has no case for IDCARD, NAME, CODE, NUMBER_DECIMAL or RATE, so those modes use
     * TYPE_CLASS_TEXT.
     */
    private static final int INPUT_TEXT = 0;
    private static final int INPUT_PASSWORD = 1;
    private static final int INPUT_NUMBER = 2;
    private static final int INPUT_PHONE = 3;
    private static final int INPUT_IDCARD = 4;
    private static final int INPUT_EMAIL = 5;
    private static final int INPUT_BANK_CARD = 6;
    private static final int INPUT_NAME = 7;
    private static final int INPUT_CODE = 8;
    private static final int INPUT_NUMBER_DECIMAL=9;
    private static final int INPUT_MONEY_INT=10;
    private static final int INPUT_MONEY=12;
    /**
     * Inclusive upper bound for the INPUT_RATE filter. "100" is accepted, but "100" followed by a
     * dot is refused.
     */
    public static final int MAX_VALUE=100;

    /**
     * Sets the Android input type first, then the filter chain for mInputType. Android runs the
     * filters in array order and gives each one the output of the one before. So in most branches
     * the LengthFilter cuts the inserted text first, and the character filter then removes
     * unwanted characters from what is left. setFilters replaces any earlier chain, so a second
     * call leaves only the newest one.
     */
    private void setInputTypeLimit() {
        mEditText.setInputType(getInputType());
        if (mInputType == INPUT_IDCARD) {
            mEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(18)});

        } else if (mInputType == INPUT_BANK_CARD) {
            mEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(23),//23

                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source,
                                                   int start, int end, Spanned dest, int dstart,
                                                   int dend) {
                            // Removes every non-digit from the inserted text, so pasting "12 34"
                            // inserts "1234".
                            Pattern pattern = Pattern
                                    .compile("[^0-9]");
                            Matcher matcher = pattern.matcher(source);

                            return matcher.replaceAll("").trim();
                        }
                    }});

        } else if (mInputType == INPUT_PHONE) {
            mEditText.setFilters(
                    new InputFilter[]{
                            new InputFilter.LengthFilter(11),
                            new InputFilter() {
                                @Override
                                public CharSequence filter(CharSequence source,
                                                           int start, int end, Spanned dest, int dstart,
                                                           int dend) {
                                    // Same digit-only rule as the bank-card mode, behind an
                                    // 11-character LengthFilter. With 9 digits already present,
                                    // pasting "-1234" is first cut to "-1" and then reduced to
                                    // "1".
                                    Pattern pattern = Pattern
                                            .compile("[^0-9]");
                                    Matcher matcher = pattern.matcher(source);

                                    return matcher.replaceAll("").trim();
                                }
                            }});
        }else if (mInputType == INPUT_MONEY_INT) {
            mEditText.setFilters(
                    new InputFilter[]{
                            new InputFilter.LengthFilter(mInputContentLength),
                            new InputFilter() {
                                @Override
                                public CharSequence filter(CharSequence source,
                                                           int start, int end, Spanned dest, int dstart,
                                                           int dend) {
                                    // Digits only, up to mInputContentLength characters;
                                    // getInputType gives this mode TYPE_CLASS_PHONE.
                                    Pattern pattern = Pattern
                                            .compile("[^0-9]");
                                    Matcher matcher = pattern.matcher(source);

                                    return matcher.replaceAll("").trim();
                                }
                            }});
        } else if (mInputType == INPUT_NAME) {
            mEditText.setFilters(
                    new InputFilter[]{
                            new InputFilter.LengthFilter(mInputContentLength),
                            new InputFilter() {
                                @Override
                                public CharSequence filter(CharSequence source,
                                                           int start, int end, Spanned dest, int dstart,
                                                           int dend) {
                                    // Keeps only characters in the Unicode range U+4E00 to U+9FA5,
                                    // so Latin letters, digits and spaces are all removed.
                                    Pattern pattern = Pattern
                                            .compile("[^\u4e00-\u9fa5]");
                                    Matcher matcher = pattern.matcher(source);
                                    return matcher.replaceAll("").trim();
                                }
                            }});
        } else if (mInputType == INPUT_CODE) {
            mEditText.setFilters(
                    new InputFilter[]{
                            new InputFilter.LengthFilter(4),
                            new InputFilter() {
                                @Override
                                public CharSequence filter(CharSequence source,
                                                           int start, int end, Spanned dest, int dstart,
                                                           int dend) {
                                    // Allows at most 4 ASCII letters or digits; every other
                                    // character is removed.
                                    Pattern pattern = Pattern
                                            .compile("[^a-zA-Z0-9]");
                                    Matcher matcher = pattern.matcher(source);
                                    return matcher.replaceAll("").trim();
                                }
                            }});
        } else if (mInputType == INPUT_EMAIL) {
            mEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(50),
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source,
                                                   int start, int end, Spanned dest, int dstart,
                                                   int dend) {
                            // Keeps ASCII letters, digits, '@' and '.', up to 50 characters; every
                            // other character is removed.
                            Pattern pattern = Pattern
                                    .compile("[^a-zA-Z0-9@\\.]");
                            Matcher matcher = pattern.matcher(source);

                            return matcher.replaceAll("").trim();
                        }
                    }});
   //    直接限制输入
                }else if (mInputType == INPUT_NUMBER_DECIMAL) {
                    // Limits key input to digits and '.'. This comes after setInputType on
                    // purpose, since a later setInputType would replace this listener.
                    mEditText.setKeyListener(DigitsKeyListener.getInstance("1234567890."));
                    mEditText.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(mInputContentLength),
                            new InputFilter() {
                                @Override
                                public CharSequence filter(CharSequence source,
                                                           int start, int end, Spanned dest, int dstart,
                                                           int dend) {
                                    if (dest.length() == 0 && source.toString().equals(".")) {//如果第一个输入的是.字符，给他变成0.
                                        return "0.";
                                    }
                                    // Reads the field's current text, so a lone '.' is refused
                                    // whenever the text already holds one, wherever the cursor is.
                                    if (mEditText.getText().toString().contains(".")) {//当有两个或以上小数点时
                                        if (source.toString().equals(".")) {
                                            return "";
                                        }
                                    }

                                    String dout = dest.toString();
                                    // split drops trailing empty strings, so "12." gives one
                                    // element and the check below does not fire. For "3.14" the
                                    // fraction "14" already has PONTINT_LENGTH digits, so any
                                    // further insertion returns "".
                                    String arr[] = dout.split("\\.");

                                    if (arr.length > 1 && arr[1].length() == PONTINT_LENGTH) {
                                        return "";
                                    }
                                    // Last step: strips anything but digits and dots from the
                                    // inserted text.
                                    Pattern pattern = Pattern
                                            .compile("[^0-9\\.]");
                                    Matcher matcher = pattern.matcher(source);

                                    return matcher.replaceAll("").trim();
                                }
                            }});


        } else if (mInputType == INPUT_MONEY) {
            // Money uses only NumberInputFilter with its default limits of 17 integer digits and 2
            // decimals; this branch adds no LengthFilter.
            mEditText.setFilters(new InputFilter[]{new NumberInputFilter()});
        }
        else if(mInputType==INPUT_RATE){

            // The pattern matches text made only of digits, including empty text. It is compiled
            // once per setInputTypeLimit call and captured by the filter below.
            Pattern mPattern=Pattern.compile("[0-9]*");
            mEditText.setFilters(
                    new InputFilter[]{
                            new InputFilter.LengthFilter(11),
                            new InputFilter() {
                                @Override
                                public CharSequence filter(CharSequence source,
                                                           int start, int end, Spanned dest, int dstart,
                                                           int dend) {
                                    String destText = dest.toString();
                                    System.out.println(destText);
                                    // An empty source is a deletion, and returning null accepts it
                                    // unchanged.
                                    if ("".equals(source.toString())) {
                                        return null;
                                    }
                                    // Digits always pass this check. A non-digit passes only when
                                    // it is a single '.' and the text has no dot yet.
                                    Matcher matcher = mPattern.matcher(source);
                                    if (destText.contains(".")) {
                                        if (!matcher.matches()) {
                                            return "";
                                        }
                                    } else {
                                        if (!matcher.matches()) {
                                            if (!source.toString().equals(".")) {
                                                return "";
                                            }
                                        }
                                    }
                                    // The candidate value is "0" + current text + new text, which
                                    // treats the new text as appended. "99" + "9" parses to 999
                                    // and is refused with a toast. "10" + "0" gives 100 and is
                                    // accepted. "100" + "." gives 100 and is refused, so no
                                    // fraction can follow 100. Returning dest.subSequence(dstart,
                                    // dend) keeps the replaced range, which refuses the edit.
                                    if (!(source.toString().equals(""))) {
                                        // 前补0，避免首位输入小数点时解析失败
                                        double vaule = Double.parseDouble("0" + destText + source.toString());
                                        if (vaule > MAX_VALUE) {
                                            ToastUtil.showMessage(getContext(), "输入的利率不能大于100");
                                            return dest.subSequence(dstart, dend);
                                        } else if (vaule == MAX_VALUE && source.toString().equals(".")) {
                                            ToastUtil.showMessage(getContext(), "输入的利率不能大于100");
                                            return dest.subSequence(dstart, dend);
                                        }
                                    }
                                    if (destText.contains(".")) {
                                        int dot = destText.indexOf(".");
                                        // dend - dot is how many places past the dot the insertion
                                        // lands. In "1.2", appending at 3 gives 2 and is allowed.
                                        // In "1.23", appending at 4 gives 3 and is refused.
                                        int gap = dend - dot;
                                        if (gap > PONTINT_LENGTH) {
                                            return dest.subSequence(dstart, dend);
                                        }
                                    }
                                    // For a plain insertion dstart equals dend, so this returns
                                    // just the source.
                                    return dest.subSequence(dstart, dend)
                                            + source.toString();
                                }

                            }

            });
        }

            else {
            // The remaining modes (text, password, number, and any unknown value) get only the
            // length limit.
            mEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(mInputContentLength)});
        }
    }

    /**
     * Only toggles the enabled state; setmEditable also calls setClearUnEnable.
     */
    public void setEditable(boolean bool) {
        mEditText.setEnabled(bool);
    }

    /**
     * Maps mInputType to InputType bits. Password and email combine a variation with
     * TYPE_CLASS_TEXT, because a variation alone names no class. Modes without a case fall to
     * TYPE_CLASS_TEXT, and setInputTypeLimit installs the decimal mode's key listener separately.
     */
    private int getInputType() {
        switch (mInputType) {
            case INPUT_TEXT:
                return InputType.TYPE_CLASS_TEXT;
            case INPUT_PASSWORD:
                return InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;
            case INPUT_NUMBER:
                return InputType.TYPE_CLASS_NUMBER;
            case INPUT_BANK_CARD:
                return InputType.TYPE_CLASS_NUMBER;
            case INPUT_PHONE:
                return InputType.TYPE_CLASS_PHONE;
            case INPUT_EMAIL:
                return InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT;
            case INPUT_MONEY:
                return InputType.TYPE_CLASS_NUMBER;
            case INPUT_MONEY_INT:
                return InputType.TYPE_CLASS_PHONE;
            default:
                return InputType.TYPE_CLASS_TEXT;
        }
    }


    /**
     * 金额输入过滤：只能输入数字和一个小数点，小数点后最多两位，数值小于Integer.MAX_VALUE
     */

    public static class NumberInputFilter implements InputFilter {
        //最大数值
        private final int MAX_VALUE = Integer.MAX_VALUE;
        //小数点后的数字的位数
        private final int POINTER_AFTER_LENGTH = 2;
        //小数点前的数字的位数
        private int POINTER_BEFORE_LENGTH = 17;
        private static final String ZERO = "0";
//小数点字符
        private final String POINTER = ".";
        /**
         * Matches any mix of digits and dots, including empty text. Both constructors compile the
         * same pattern.
         */
        private Pattern mPattern;

        /**
         * 构造方法  默认
         */
        public NumberInputFilter() {
            mPattern = Pattern.compile("([0-9]|\\.)*");
        }

        /**
         * Derives the integer-digit limit from a total length by subtracting two decimals and the
         * dot, so maxLength 10 allows 7 integer digits. A maxLength below 3 gives a limit of zero
         * or less.
         */
        public NumberInputFilter(int maxLength) {
            mPattern = Pattern.compile("([0-9]|\\.)*");
            POINTER_BEFORE_LENGTH = maxLength - POINTER_AFTER_LENGTH - 1;
        }

        /**
         * Three outcomes: returning "" drops the inserted text, returning dest.subSequence(dstart,
         * dend) leaves the field unchanged, and returning that range plus the source accepts an
         * insertion. Checks run in this order: deletions, rules for text with a dot, rules for
         * text without one, then the Integer.MAX_VALUE bound.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {

            String sourceText = source.toString();
            String destText = dest.toString();


            //验证删除等按键
            if (TextUtils.isEmpty(sourceText)) {
                // A deletion has an empty source, so returning "" lets it go ahead as usual.
                return "";
            }

            Matcher matcher = mPattern.matcher(source);
            //已经存在小数点的情况下，只能输入数字
            if (destText.contains(POINTER)) {
                if (!matcher.matches()) {
                    return "";
                } else {
                    if (sourceText.contains(POINTER)) {  //只能输入一个小数点
                        return "";
                    }
                }

                //验证小数点精度，保证小数点后只能输入两位
                int index = destText.indexOf(POINTER);
                // With "5.12" and the cursor at the end (dend 4, index 1) this is 3, over the
                // limit of 2, so the digit is refused. With "5.1" it is 2 and the digit is
                // allowed.
                int length = dend - index;
                //如果光标处于小数点之前
                if (dstart == POINTER_BEFORE_LENGTH && index == POINTER_BEFORE_LENGTH) {
                    // Reached when the integer part already has POINTER_BEFORE_LENGTH digits and
                    // the insertion sits right before the dot; the edit is refused.
                    return dest.subSequence(dstart, dend);
                } else if (length > POINTER_AFTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }

            } else {
                //没有输入小数点的情况下，只能输入小数点和数字
                if (!matcher.matches()) {
                    return "";
                } else {
                    //整数位已满时补全小数部分  例 输入1000=》1000.00
                    if (dstart == POINTER_BEFORE_LENGTH) {
                        // With 17 digits and the cursor at the end, typing "5" inserts ".00"
                        // instead, so the digit is dropped; typing "." also inserts ".00".
                        return sourceText.contains(POINTER) ? dest.subSequence(dstart, dend) + sourceText + "00" : dest.subSequence(dstart, dend) + ".00";
                    } else if ((POINTER.equals(sourceText) || ZERO.equals(sourceText)) && TextUtils.isEmpty(destText)) {
                        // A first keystroke of "." or "0" in an empty field becomes "0.00".
                        return "0.00";
                    }
                }
            }

            //验证输入金额的大小
            double sumText = Double.parseDouble(destText + sourceText);
            // sumText is the current text with the source appended, so "214748364" followed by "7"
            // reaches Integer.MAX_VALUE and is refused.
            if (sumText >= MAX_VALUE) {
                return dest.subSequence(dstart, dend);
            }

            // For a plain insertion dstart equals dend, so this returns just the source.
            return dest.subSequence(dstart, dend) + sourceText;
        }
    }
    /**
     * Mode value for the rate filter in setInputTypeLimit.
     */
    private static final int INPUT_RATE = 11;
    /**
     * Largest number of decimal places that the decimal and rate filters accept.
     */
    public static  final int PONTINT_LENGTH=2;
    public void setAfterTextChangeListener(AfterTextChangeListener afterTextChangeListener){
        mAfterTextChangeListener = afterTextChangeListener;
    }
    /**
     * Does nothing while no listener is set. Passing null to setAfterTextChangeListener clears it.
     */
    public void afterTextChange(Editable s){
        if(mAfterTextChangeListener != null){
            mAfterTextChangeListener.afterTextChanged(s, getId());
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        afterTextChange(s);
    }

    /**
     * Required by TextWatcher; only afterTextChanged does any work.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
