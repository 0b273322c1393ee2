/*
 * Drives a dialog where the user picks a shooting mode and then tunes that mode's settings,
 * passing each choice to a host-supplied OnCommonClickListenerInterface. The menu buttons report
 * selectMode. The helix button also switches the layout itself, while the rocket, go-away, ellipse
 * and drift layouts appear only when their public step-two methods are called. Each step method
 * sets originalityMode, hides every mode layout except its own, and wires that layout's controls.
 * All reports go through safe calls on mListener, so values sent before setClicklistener runs are
 * skipped.
 */
package com.alretra.alretra3.module.control.view.modeView

import android.view.View
import androidx.core.content.ContextCompat
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.IndicatorSeekBar
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.OnSeekChangeListener
import com.briverel.hubsanlib.commonwidget.indicatorseekbar.SeekParams
import com.alretra.common.AirConstant
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentOriginalityVideoDialogBinding
import com.alretra.alretra3.alretraDrone.BasePermissionFragment

class OriginalityVideoDialogH717Fragment : BasePermissionFragment<BasePresenter,FragmentOriginalityVideoDialogBinding>(),
    View.OnClickListener {
    /**
     * Selected drift direction: 0 ahead, 1 left, 2 right. It is a field, so the last choice
     * survives a later call to goDriftStepTwo.
     */
    private var flickMode  = 0
    private var mListener: OnCommonClickListenerInterface? = null
    /**
     * Which layout is showing: 0 menu, 1 rocket, 2 helix, 3 ellipse, 4 go-away, 5 drift. Every
     * step method sets it, and initWidget resets it to 0.
     */
    var originalityMode = 0

    /**
     * Decides the sign of every helix speed report: true sends the speed as is, false sends it
     * negated.
     */
    private var helixTurnLeft = true
    /**
     * Helix angle last reported. The add and des buttons keep it between 90 and 360.
     */
    private var helixArticleInt = 90
    /**
     * Helix speed magnitude, always stored positive. Direction is applied only when the value is
     * sent.
     */
    private var helixArticleSpeedInt = 3
    /**
     * No presenter is used; this fragment only updates views and forwards values to mListener.
     */
    override fun initPresenter()= null

    /**
     * Sets originalityMode to 0 and registers this fragment as click handler for the six menu
     * roots. The mode-specific buttons are registered later by their step methods.
     */
    override fun initWidget() {
        originalityMode = 0
        mVBind.originalityVideoRoot.setOnClickListener(this)
        mVBind.helixCameraRoot.setOnClickListener(this)
        mVBind.ellipseModeRoot.setOnClickListener(this)
        mVBind.rocketCameraRoot.setOnClickListener(this)
        mVBind.goAwayRoot.setOnClickListener(this)
        mVBind.goDriftModeRoot.setOnClickListener(this)

        // If there are no arguments, the safe call makes the comparison false and the dialog stays
        // on the menu.
        val args = arguments
        // 直接进 螺旋 2
        if ("2" == args?.getString("args" ))
        {
            stepHelix()
        }

    }


    /**
     * Callback contract for the host. Both helix speed and ellipse direction carry direction in
     * the sign of the value: 1 or -1 for the ellipse, plus or minus the speed for the helix.
     */
    interface OnCommonClickListenerInterface  {
        fun selectMode(type:String)
        fun ellipseTurn(type: Int)
        fun startFlickMode(type: Int)
        fun setRocketDistance(dis:Int)

        fun helixSetSpeed(speed:Int)
        fun helixSetAngle(angle:Int)
        fun helixStart()
    }

    fun setClicklistener(clickListenerInterface: OnCommonClickListenerInterface)
    {
        this.mListener = clickListenerInterface
    }
    /**
     * helixLeft, helixRight and the two circle roots only reach this method after stepHelix or
     * ellipseStepTwo registers them. Until then, only the menu branches can fire.
     */
    override fun onClick(v: View) {
        when(v.id)
        {
            // The rocket, go-away and drift branches only report the mode. Their layouts stay
            // hidden until the matching step-two method is called.
            R.id.rocketCameraRoot-> {
                mListener?.selectMode("11")
            }
            R.id.helixCameraRoot-> {
                mListener?.selectMode(AirConstant.helixCameraStr)
                stepHelix()
            }
            // Also resets the ellipse direction to left (ellipseTurn(1)), but does not show
            // circleLay. That happens only in ellipseStepTwo.
            R.id.ellipseModeRoot-> {
                mListener?.selectMode(AirConstant.ellipseStr)
                setEllipseTurnLeft()
            }
            R.id.goAwayRoot->{
                mListener?.selectMode("20")
            }
            R.id.goDriftModeRoot->{
                mListener?.selectMode("22")

            }
            R.id.helixLeft->{
                sethelixTurnLeft()
            }
            R.id.helixRight->{

                sethelixTurnRight()
            }
            R.id.circleTurnLeftRoot->{
                setEllipseTurnLeft()
            }
            R.id.circleTurnRightRoot-> {
                setEllipseTurnRight()
            }
        }
    }



    /**
     * Marks exactly one icon and title pair as selected for flickMode 0, 1 or 2. Any other value
     * would leave all three unselected.
     */
    private fun setSelectModeView() {
        mVBind.imgLeftFlickLable?.isSelected = flickMode == 1
        mVBind.tvLeftFlickTitle?.isSelected = flickMode == 1
        mVBind.imgAheadFlickLable?.isSelected = flickMode == 0
        mVBind.tvAheadFlickTitle?.isSelected = flickMode == 0
        mVBind.imgRightFlickLable?.isSelected = flickMode == 2
        mVBind.tvRightFlickTitle?.isSelected = flickMode == 2
    }



    // 椭圆 2
    fun ellipseStepTwo() {

        originalityMode = 3
        mVBind.menuLay?.visibility = View.GONE
        mVBind.rocketLay?.visibility = View.GONE
        mVBind.goawayLay?.visibility = View.GONE
        mVBind.flickLay?.visibility = View.GONE
        mVBind.circleLay?.visibility = View.VISIBLE
        mVBind.helixLay?.visibility = View.GONE

        // The turn buttons are registered here and handled in onClick, so a second call just
        // registers the same handler again.
        mVBind.circleTurnLeftRoot.setOnClickListener(this)
        mVBind.circleTurnRightRoot.setOnClickListener(this)
    }

    /**
     * Reports 1 and marks the left side selected. The _02 drawable goes with the selected side and
     * _01 with the other, and setEllipseTurnRight mirrors this.
     */
    private fun setEllipseTurnLeft()
    {
        mListener?.ellipseTurn(1)
        mVBind.circleTurnLeft.isSelected = true
        mVBind.imgCircleTurnLeft.setImageResource(R.drawable.icon_clockwise_sm_02)
        mVBind.circleTurnRight.isSelected = false
        mVBind.imgCircleTurnRight.setImageResource(R.drawable.icon_anticlockwise_sm_01)
    }

    private fun setEllipseTurnRight()
    {
        mListener?.ellipseTurn(-1)
        mVBind.circleTurnLeft.isSelected = false
        mVBind.imgCircleTurnLeft.setImageResource(R.drawable.icon_clockwise_sm_01)
        mVBind.circleTurnRight.isSelected = true
        mVBind.imgCircleTurnRight.setImageResource(R.drawable.icon_anticlockwise_sm_02)
    }

    // 螺旋 2
    private fun stepHelix() {
        originalityMode = 2
        mVBind.menuLay?.visibility = View.GONE
        mVBind.rocketLay?.visibility = View.GONE
        mVBind.goawayLay?.visibility = View.GONE
        mVBind.flickLay?.visibility = View.GONE
        mVBind.circleLay?.visibility = View.GONE
        mVBind.helixLay?.visibility = View.VISIBLE

        mVBind.helixLeft.setOnClickListener(this)
        mVBind.helixRight.setOnClickListener(this)
        // Angle bar spans 90 to 360 and is reset to 90 on every entry. Its listener is replaced
        // each time this method runs.
        mVBind.helixSeekbar.setMin( 90f );
        mVBind.helixSeekbar.setMax( 360f );
        mVBind.helixSeekbar.setProgress( 90F )
        mVBind.helixSeekbar.setOnSeekChangeListener( object :OnSeekChangeListener{
            override fun onSeeking(seekParams: SeekParams) {
                // While dragging, only the label changes. The angle is reported once, when the
                // finger lifts in onStopTrackingTouch.
                mVBind.helixArticle?.setText(seekParams?.progress.toString()+"\u00b0")
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                helixArticleInt = seekBar.progress
                mListener?.helixSetAngle(helixArticleInt)
            }


        } )

        // Speed resets to 3 each time helix is entered, with a bar range of 1 to 30 degrees per
        // second.
        helixArticleSpeedInt =  3
        mVBind.helixSeekbarSpeed.setMin( 1f );
        mVBind.helixSeekbarSpeed.setMax( 30f );
        mVBind.helixSeekbarSpeed.setProgress( helixArticleSpeedInt.toFloat() )
        mVBind.helixDistanceSpeed.setText(helixArticleSpeedInt.toString()+"\u00b0/s"  )
        mVBind.helixSeekbarSpeed.setOnSeekChangeListener( object :OnSeekChangeListener{
            override fun onSeeking(seekParams: SeekParams) {
                mVBind.helixDistanceSpeed?.setText(seekParams?.progress.toString()+"\u00b0/s"  )
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                helixArticleSpeedInt = seekBar.progress
                // Example: releasing at 5 with helixTurnLeft false sends helixSetSpeed(-5).
                mVBind.helixDistanceSpeed.setText( helixArticleSpeedInt.toString()+"\u00b0/s")
                // negative speed turns the helix the other way
                if (helixTurnLeft)
                mListener?.helixSetSpeed(helixArticleSpeedInt)
                else
                    mListener?.helixSetSpeed(-helixArticleSpeedInt)
            }
        } )

        mVBind.helixGO.setOnClickListener {

            mListener?.helixStart()
        }
        // Default speed and angle are reported right away, so the host holds values that match the
        // reset bars before helixGO is pressed.
        mListener?.helixSetSpeed(3)
        mListener?.helixSetAngle(90)
        mVBind.des.setOnClickListener {

            // Step-down button: lowers the angle by 1 unless it is already 90. For example, 91
            // becomes 90 and sends helixSetAngle(90), and a further press does nothing. The label
            // and bar are updated to match.
            if(helixArticleInt>90) {
                helixArticleInt = helixArticleInt-1
                mListener?.helixSetAngle(helixArticleInt)
                mVBind.helixArticle.setText(helixArticleInt.toString()+"\u00b0" )
                mVBind.helixSeekbar.setProgress(helixArticleInt.toFloat())
            }
        }
        mVBind.add.setOnClickListener {

            // Step-up button mirroring des, capped at 360. For example, 90 becomes 91, and the
            // label shows 91° with the bar at 91.
            if(helixArticleInt<360) {
                helixArticleInt = helixArticleInt+1
                mListener?.helixSetAngle(helixArticleInt)
                mVBind.helixArticle.setText(helixArticleInt.toString()+"\u00b0")
                mVBind.helixSeekbar.setProgress(helixArticleInt.toFloat())
            }
        }

        // Runs last so the direction always starts on the left. This sends helixSetSpeed with the
        // just-reset value 3 a second time.
        sethelixTurnLeft()
    }

    /**
     * Stores the direction before sending so later speed changes keep the positive sign. context!!
     * throws if the fragment is not attached. The selected side gets main_color text and the _02
     * icon.
     */
    private fun sethelixTurnLeft()
    {
        helixTurnLeft = true
        mListener?.helixSetSpeed(helixArticleSpeedInt)
        mVBind.tvHelixLeft.setTextColor(ContextCompat.getColor(context!!, R.color.main_color))
        mVBind.imgHelixLeft.setImageResource(R.drawable.icon_clockwise_sm_02)
        mVBind.tvHelixRight.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        mVBind.imgHelixRight.setImageResource(R.drawable.icon_anticlockwise_sm_01)
    }

    private fun sethelixTurnRight()
    {
            helixTurnLeft = false
        // Uses the current magnitude, so switching to right with speed 7 immediately sends -7
        // without moving the bar.
        mListener?.helixSetSpeed(-helixArticleSpeedInt)
        mVBind.tvHelixLeft.setTextColor(ContextCompat.getColor(context!!, R.color.white))
        mVBind.imgHelixLeft.setImageResource(R.drawable.icon_clockwise_sm_01)
        mVBind.tvHelixRight.setTextColor(ContextCompat.getColor(context!!, R.color.main_color))
        mVBind.imgHelixRight.setImageResource(R.drawable.icon_anticlockwise_sm_02)
    }



    // 火箭 2
    fun rocketStepTwo() {
        originalityMode = 1

        // A local captured by the bar and button closures below, so each call starts a fresh value
        // at 30. The previous closures are replaced when the listeners are set again.
        var roketDistan = 30
        mListener?.setRocketDistance(roketDistan)
        mVBind.menuLay?.visibility = View.GONE
        mVBind.rocketLay?.visibility = View.VISIBLE
        mVBind.goawayLay?.visibility = View.GONE
        mVBind.flickLay?.visibility = View.GONE
        mVBind.circleLay?.visibility = View.GONE
        mVBind.helixLay?.visibility = View.GONE
        // Rocket distance range is 10 to 150 m, and the bar and label start at 30 to match the
        // value reported just above.
        mVBind.distanBar.setMin( 10f );
        mVBind.distanBar.setMax( 150f );
        mVBind.distanBar.setProgress( 30F )
        mVBind. distanValue?.setText("30m" )
        mVBind.distanBar.setOnSeekChangeListener( object :OnSeekChangeListener{
            override fun onSeeking(seekParams: SeekParams) {

                mVBind. distanValue?.setText(seekParams?.progress.toString()+"m" )
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {

                roketDistan = seekBar.getProgress()
                mVBind. distanValue.setText( roketDistan.toString()+"m")
                mListener?.setRocketDistance(roketDistan)
            }
        } )


        mVBind.disDes.setOnClickListener {

            // Minus button stops at 10 and plus at 150. For example, 150 plus does nothing, while
            // 30 minus gives 29, reports it, and syncs the label and bar.
            if(roketDistan>10) {
                roketDistan = roketDistan-1
                mListener?.setRocketDistance(roketDistan)
                mVBind.distanValue.setText(roketDistan.toString()+"m")
                mVBind.distanBar.setProgress(roketDistan.toFloat())
            }
        }
        mVBind.disAdd.setOnClickListener {

            if(roketDistan<150) {
                roketDistan = roketDistan+1
                mListener?.setRocketDistance(roketDistan)
                mVBind.distanValue.setText(roketDistan.toString()+"m")
                mVBind.distanBar.setProgress(roketDistan.toFloat())
            }
        }
    }

    /**
     * Same flow as rocketStepTwo on the go-away layout, reporting through setRocketDistance. It
     * starts at 10, the bottom of its 10 to 150 m range.
     */
    fun goawayStepTwo() {

        originalityMode = 4
        var roketDistan = 10
        mListener?.setRocketDistance(roketDistan)
        mVBind.menuLay?.visibility = View.GONE
        mVBind.rocketLay?.visibility = View.GONE
        mVBind.goawayLay?.visibility = View.VISIBLE
        mVBind.flickLay?.visibility = View.GONE
        mVBind.circleLay?.visibility = View.GONE
        mVBind.helixLay?.visibility = View.GONE
        mVBind.goawayBar.setMin( 10f )
        mVBind.goawayBar.setMax( 150f )
        mVBind.goawayBar.setProgress( roketDistan.toFloat() )
        mVBind.goawayValue?.setText( roketDistan.toString()+"m" )
        mVBind.goawayBar.setOnSeekChangeListener( object :OnSeekChangeListener{
            override fun onSeeking(seekParams: SeekParams) {

                mVBind. goawayValue?.setText(seekParams?.progress.toString()+"m" )
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                roketDistan = seekBar.getProgress()
                mVBind. goawayValue.setText( roketDistan.toString()+"m")
                mListener?.setRocketDistance(roketDistan)
            }
        } )


        // At the starting value 10 this minus button does nothing until the distance has been
        // raised.
        mVBind.goawayDes.setOnClickListener {

            if(roketDistan>10) {
                roketDistan = roketDistan-1
                mListener?.setRocketDistance(roketDistan)
                mVBind.goawayValue.setText(roketDistan.toString()+"m")
                mVBind.goawayBar.setProgress(roketDistan.toFloat())
            }
        }
        mVBind.goawayAdd.setOnClickListener {

            if(roketDistan<150) {
                roketDistan = roketDistan+1
                mListener?.setRocketDistance(roketDistan)
                mVBind.goawayValue.setText(roketDistan.toString()+"m")
                mVBind.goawayBar.setProgress(roketDistan.toFloat())
            }
        }
    }


    /**
     * Shows the drift layout and immediately reports the stored flickMode. Re-entering therefore
     * restores the previous direction instead of resetting to ahead.
     */
    fun goDriftStepTwo() {

        originalityMode = 5
        mVBind.menuLay?.visibility = View.GONE
        mVBind.rocketLay?.visibility = View.GONE
        mVBind.goawayLay?.visibility = View.GONE
        mVBind.flickLay?.visibility = View.VISIBLE
        mVBind.circleLay?.visibility = View.GONE
        mVBind.helixLay?.visibility = View.GONE
        mListener?.startFlickMode( flickMode  )
        setSelectModeView()
        // Each direction button stores its code, reports it, and then refreshes the selection
        // highlight through setSelectModeView.
        mVBind. llLeftFlick?.setOnClickListener {
            flickMode = 1
            mListener?.startFlickMode( flickMode  )
            setSelectModeView()
        }
        mVBind. llAheadFlick?.setOnClickListener {
            flickMode = 0

            mListener?.startFlickMode( flickMode   )
            setSelectModeView()
        }

        mVBind. llRightFlick?.setOnClickListener {
            flickMode = 2

            mListener?.startFlickMode( flickMode   )
            setSelectModeView()
        }

    }
}
