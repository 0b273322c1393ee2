/*
 * Clamps typed numbers into a range: setRegion stores the mode and bounds, and setTextWatcher must
 * then be called to attach the checking watcher. On each change the text is parsed and, when above
 * max, replaced by max, or when below min and at least as long as min's digits, replaced by min,
 * with the caret moved to the end. Replacing the text fires the watcher again, which finds the
 * value in range and stops.
 */
package com.alretra.alretra3.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.briverel.hubsanlib.commonutils.LogX;

public class RegionNumberEditText extends EditText {
    private int inputType;
    private int max;
    private int min;
    private Context context;

    public RegionNumberEditText(Context context) {
        super(context);
        this.context = context;
    }

    public RegionNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RegionNumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Parameters come as max then min; -1 for either turns all checks off.
     */
    public void setRegion(int inputType, int max, int min) {
        this.inputType = inputType;
        this.max = max;
        this.min = min;
    }

    /**
     * Each call adds another watcher, so calling it twice runs the checks twice.
     */
    public void setTextWatcher() {
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (start < 0) {
                    return;
                }
                if (min == -1 || max == -1) {
                    return;
                }
                // Only the exact values TYPE_NUMBER_FLAG_DECIMAL and TYPE_CLASS_NUMBER are
                // checked; any other inputType, including combined flags, leaves the text alone.
                if (inputType == InputType.TYPE_NUMBER_FLAG_DECIMAL) {
                    if (s.length() == 0) {
                        return;
                    } else {
                        // A trailing point means a number still being typed, so it is accepted as
                        // is.
                        if (s.toString().trim().endsWith(".")) {
                            return;
                        }
                        if (s.toString().trim().contains(".")) {
                            // More than two digits after the point drops the last character, so
                            // "1.234" becomes "1.23".
                            String[] sssss = s.toString().trim().split("\\.");
                            if (sssss.length == 2) {
                                if (sssss[1].length() > 2) {
                                    setText(s.subSequence(0, s.toString().trim().length() - 1));
                                    setSelection(length());
                                    return;
                                }
                            }
                        }
                        try {
                            float tempNum = Float.parseFloat(s.toString().trim());
                            // The length test lets short prefixes through: with min 10, "5" stays
                            // so the user can go on to "50", while "05" has two characters, parses
                            // to 5 and becomes "10".
                            if (tempNum > max) {
                                CharSequence temo2Text = String.valueOf(max);
                                setText(temo2Text);
                                setSelection(temo2Text.length());

                            } else if (tempNum < min
                                    && s.toString().trim().length() >= String.valueOf(min).length()) {
                                CharSequence temo2Text = String.valueOf(min);
                                setText(temo2Text);
                                setSelection(temo2Text.length());
                            }
                        } catch (NumberFormatException e) {
                            // Text such as "-" fails to parse; it is logged and left in place.
                            LogX.e("ontextchanged ==" + e.toString());
                        }
                    }
                } else if (inputType == InputType.TYPE_CLASS_NUMBER) {
                    if (s.length() == 0) {
                        return;
                    }
                    try {
                        // parseInt also fails on values beyond int range, which are then only
                        // logged, not replaced by max.
                        int tempNum = Integer.parseInt(s.toString().trim());
                        if (tempNum > max) {
                            CharSequence temo2Text = String.valueOf(max);
                            setText(temo2Text);
                            setSelection(temo2Text.length());
                        } else if (tempNum < min
                                && s.toString().trim().length() >= String.valueOf(min).length()) {
                            CharSequence temo2Text = String.valueOf(min);
                            setText(temo2Text);
                            setSelection(temo2Text.length());
                        }
                    } catch (NumberFormatException e) {
                        LogX.e("ontextchanged ==" + e.toString());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
