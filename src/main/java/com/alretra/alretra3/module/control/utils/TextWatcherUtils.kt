/*
 * Keeps an EditText and an IndicatorSeekBar in step by clamping the typed number to the seek bar's
 * min and max on every text change. Clamped values are written back into the field with the cursor
 * moved to the end, and each setText fires onTextChanged again with an in-range value.
 */
package com.alretra.alretra3.module.control.utils

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar

class TextWatcherUtils(
        private val editText: EditText,
        private val seekBar: IndicatorSeekBar
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!TextUtils.isEmpty(s.toString())) {
            // Text that does not parse, such as "-" or ".", is ignored and leaves the seek bar
            // unchanged.
            val value = s.toString().toDoubleOrNull() ?: return
            if (value > seekBar.max) {
                editText.setText(seekBar.max.toInt().toString())
                editText.setSelection(editText.text.toString().length)
                seekBar.setProgress(seekBar.max)
            } else if (value < seekBar.min && s.length >= seekBar.min.toInt().toString().length) {
                editText.setText(seekBar.min.toInt().toString())
                editText.setSelection(editText.text.toString().length)
                seekBar.setProgress(seekBar.min)
            } else {
                // maxOf covers a short below-min entry: with min 10, "5" moves the bar to 10 while
                // the text stays "5".
                seekBar.setProgress(maxOf(value.toFloat(), seekBar.min))
                editText.setSelection(editText.text.toString().length)
            }
        } else {
            // Clearing the field puts min back in, so the field is never left empty.
            editText.setText(seekBar.min.toInt().toString())
            editText.setSelection(editText.text.toString().length)
            seekBar.setProgress(seekBar.min)
        }
    }
}
