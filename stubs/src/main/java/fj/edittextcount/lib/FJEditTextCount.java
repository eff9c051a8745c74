/**
 * Stand-in for FJEditTextCount (fj.edittextcount.lib.FJEditTextCount), not served by any registry: a multi-line
 * EditText with a "typed/max" counter under it. In XML it reads android:hint and android:maxLength (default 100).
 */
package fj.edittextcount.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FJEditTextCount extends LinearLayout {
    /** Sorted by attribute id, as obtainStyledAttributes needs. */
    private static final int[] ATTRS = {android.R.attr.hint, android.R.attr.maxLength};
    private final EditText editText;
    private final TextView counter;
    private final int maxLength;

    public FJEditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence hint = a.getText(0);
        maxLength = a.getInt(1, 100);
        a.recycle();

        editText = new EditText(context);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setMinLines(3);
        editText.setHint(hint);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        counter = new TextView(context);
        counter.setTextColor(Color.GRAY);
        counter.setGravity(Gravity.END);
        addView(counter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        updateCounter();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateCounter();
            }
        });
    }

    private void updateCounter() {
        counter.setText(editText.length() + "/" + maxLength);
    }

    /** The typed text. */
    public String getText() {
        return editText.getText().toString();
    }
}
