/*
 * Callback interface whose single method is invoked on a single tap-up.
 */
package com.briverel.feedback.widget;

public  interface ListViewonSingleTapUpListenner
{



        public void onSingleTapUp();



}
