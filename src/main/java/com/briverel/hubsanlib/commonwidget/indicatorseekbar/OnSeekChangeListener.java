package com.briverel.hubsanlib.commonwidget.indicatorseekbar;

/**
 * Progress changes and touch start/stop of an IndicatorSeekBar.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
