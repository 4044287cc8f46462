/*
 * Extends EditText so input filters can tell whether an edit comes from the paste menu action.
 * onTextContextMenuItem raises isPaste around the base menu handling. setInputFilters turns
 * IFilter objects into InputFilters, wrapping each plain IFilter in WrapFilter so it receives that
 * flag. LengthInputFilter and AllCapsFilter are both an IFilter and a standard InputFilter, so
 * they are installed without wrapping.
 */
package com.pridedor.koalabear.widgets.input;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 支持IFilter（可区分是否为粘贴输入）的EditText。
 */

public class PowerEditText extends EditText {
    public PowerEditText(Context context) {
        super(context);
    }

    public PowerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * This is set by the context-menu action, read by every wrapped filter and reset once the
     * action has run.
     */
    private boolean isPaste = false;

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The flag is cleared after super returns, so only filters that run during that call see
        // true; every other menu action runs with false.
        if (id == android.R.id.paste)
            isPaste = true;
        else
            isPaste = false;
        boolean handled = super.onTextContextMenuItem(id);
        isPaste = false;
        return handled;
    }

    /**
     * Builds an array of the same length and order and passes it to setFilters, which replaces all
     * current filters.
     */
    public void setInputFilters(IFilter[] filters) {
        InputFilter[] inputFilters = new InputFilter[filters.length];
        for (int i = 0; i < filters.length; i++) {
            IFilter filter = filters[i];
            if(filter instanceof LengthInputFilter)
                inputFilters[i] = (InputFilter.LengthFilter) filter;
            else if(filter instanceof AllCapsFilter){
                inputFilters[i] = (InputFilter.AllCaps) filter;
            }
            else
                inputFilters[i] = new WrapFilter(filter);
        }
        setFilters(inputFilters);
    }

    /**
     * A non-static inner class, so it reads the enclosing view's isPaste each time it filters.
     * With a null IFilter it returns the source as is.
     */
    private class WrapFilter implements InputFilter {
        private IFilter iFilter;

        public WrapFilter(IFilter iFilter) {
            this.iFilter = iFilter;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            if (iFilter != null) {
                source = iFilter.filter(isPaste, source, start, end, dest,
                        dstart, dend);
            }
            return source;
        }
    }

    /**
     * Same arguments as InputFilter.filter, with the paste flag in front. A null result keeps the
     * source unchanged, as with a standard filter.
     */
    public interface IFilter {
        public abstract CharSequence filter(boolean isPaste, CharSequence source, int start,
                                            int end, Spanned dest, int dstart, int dend);

    }

    /**
     * Stores max in its own field so getMax returns it; the paste flag is ignored.
     */
    public static class LengthInputFilter extends InputFilter.LengthFilter implements IFilter {
        private int max = -1;
        public LengthInputFilter(int max) {
            super(max);
            this.max = max;
        }

        @Override
        public CharSequence filter(boolean isPaste, CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {
            return super.filter(source, start, end, dest, dstart, dend);
        }
        @Override
        public int getMax(){
            return max;
        }
    }

    /**
     * Uppercases by delegating to InputFilter.AllCaps; the paste flag is ignored.
     */
    public static class AllCapsFilter extends InputFilter.AllCaps implements IFilter {
        @Override
        public CharSequence filter(boolean isPaste, CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            return super.filter(source, start, end, dest, dstart, dend);
        }
    }
}
