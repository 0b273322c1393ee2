/*
 * Shows a three-circle progress indicator for a staged update, with labels, connector images and a
 * percentage text for the middle circle. setUpdateStep maps steps 1 to 4 onto these views, with
 * steps 2 and 3 sharing the middle circle, and stores the step in currentStep. setUpdateProcess
 * reads currentStep, so it shows a percentage only after setUpdateStep has set step 2 or 3.
 */
package com.alretra.alretra3.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ViewFirmwareStepLayoutBinding
import com.alretra.alretra3.widgets.CircleTextView.CircleStepView
import com.alretra.alretra3.widgets.CircleTextView.CircleStepViewComment

class UpdateStepLayout : LinearLayout {

    /**
     * Set by both constructors, so the !! accesses below hold for any instance built through them.
     */
    var vBind: ViewFirmwareStepLayoutBinding? = null
    var mCcontext: Context? = null

    /**
     * Last step passed to setUpdateStep; setUpdateProcess checks it to decide whether the
     * percentage is shown.
     */
    var currentStep = 1

    constructor(context: Context) : super(context) {
        mCcontext = context
        vBind = ViewFirmwareStepLayoutBinding.inflate(LayoutInflater.from(context))
        addView(vBind?.root)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mCcontext = context
        vBind = ViewFirmwareStepLayoutBinding.inflate(LayoutInflater.from(context))
        addView(vBind?.root)
    }

    fun setUpdateStep(step: Int) {
        vBind!!.line1.setImageDrawable(if (step <= 1) ContextCompat.getDrawable(
            context, R.drawable.update_next_pre
        ) else ContextCompat.getDrawable(context, R.drawable.update_next))
        vBind!!.desText1.setTextColor(if (step == 1) Color.parseColor("#2991E2") else Color.parseColor(
            "#333333"
        ))
        vBind!!.desText1.typeface = if (step == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // True only for step 4 and above, so steps 2 and 3 keep the update_next_pre image on the
        // second connector.
        vBind!!.line2.setImageDrawable(if (step > 2 && step != 3) ContextCompat.getDrawable(
            context, R.drawable.update_next
        ) else ContextCompat.getDrawable(context, R.drawable.update_next_pre))
        vBind!!.desText2.setTextColor((if (step == 2 || step == 3) Color.parseColor("#2991E2") else Color.parseColor(
            "#333333"
        )))
        vBind!!.desText2.typeface =
            (if (step == 2 || step == 3) Typeface.DEFAULT_BOLD else Typeface.DEFAULT)

        vBind!!.desText3.setTextColor(if (step == 4) Color.parseColor("#2991E2") else Color.parseColor(
            "#333333"
        ))
        vBind!!.desText3.typeface = if (step == 4) Typeface.DEFAULT_BOLD else Typeface.DEFAULT

        // Steps outside 1 to 4 match no branch, so the circles keep their state while the images
        // and labels above still change.
        when (step) {
            1 -> {
                vBind!!.setp1.setStep(CircleStepViewComment.RUNNING_PROC)
                vBind!!.setp2.setStep(CircleStepViewComment.NO_RUN)
                vBind!!.setp3.setStep(CircleStepViewComment.NO_RUN)
            }
            2, 3 -> {
                vBind!!.setp1.setStep(CircleStepViewComment.FINISH)
                vBind!!.setp2.setStep(CircleStepViewComment.RUNNING_PROC)
                vBind!!.setp3.setStep(CircleStepViewComment.NO_RUN)
            }
            4 -> {
                vBind!!.setp1.setStep(CircleStepViewComment.FINISH)
                vBind!!.setp2.setStep(CircleStepViewComment.FINISH)
                vBind!!.setp3.setStep(CircleStepViewComment.FINISH)
            }
        }
        currentStep = step
        // Entering step 2 resets the middle circle and its text to 0%, while step 3 keeps the last
        // percentage.
        if (step == 2) setUpdateProcess(0)
    }

    fun setUpateType(type :Int){

    }

    /**
     * Hides all three percentage texts, then shows only the middle one for steps 2 and 3. For
     * example, 45 at step 2 gives 45% on setp2 and processText2, while at step 1 or 4 nothing
     * shows.
     */
    fun setUpdateProcess(process: Int) {
        vBind!!.processText1.visibility = View.GONE
        vBind!!.processText2.visibility = View.GONE
        vBind!!.processText3.visibility = View.GONE


        when (currentStep) {
            2, 3 -> {
                vBind!!.setp2.setProcess(process)
                vBind!!.processText2.visibility = View.VISIBLE
                vBind!!.processText2.text = "$process%"
            }
        }
    }
}
