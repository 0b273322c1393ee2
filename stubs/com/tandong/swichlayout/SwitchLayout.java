// Stand-in for SwitchLayout's com.tandong.swichlayout.SwitchLayout (not served): slide and fade entrance animations on a view.
package com.tandong.swichlayout;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;

public class SwitchLayout {
    public static Animation getSlideFromRight(View view, Interpolator interpolator, long duration) {
        return start(view, new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f), interpolator, duration);
    }

    public static Animation getSlideFromLeft(View view, Interpolator interpolator, long duration) {
        return start(view, new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f), interpolator, duration);
    }

    public static Animation getFadingIn(View view, long duration) {
        return start(view, new AlphaAnimation(0f, 1f), null, duration);
    }

    private static Animation start(View view, Animation animation, Interpolator interpolator, long duration) {
        animation.setDuration(duration);
        if (interpolator != null) animation.setInterpolator(interpolator);
        view.startAnimation(animation);
        return animation;
    }
}
