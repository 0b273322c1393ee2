package com.briverel.hubsanlib.commonwidget.indicatorseekbar;

/**
 * One progress change of an IndicatorSeekBar.
 */
public class SeekParams {
    public IndicatorSeekBar seekBar;
    public int progress;
    public float progressFloat;
    /** True when the change comes from the user's touch. */
    public boolean fromUser;

    SeekParams(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
    }
}
