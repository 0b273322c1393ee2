/*
 * Step values that CircleStepView compares its step against to choose how it draws.
 */
package com.alretra.alretra3.widgets.CircleTextView;

public class CircleStepViewComment {
    public static int NO_RUN = 1;
    public static int RUNNING_PROC = 2;
    public static int FINISH = 3;
}
