/*
 * Compound status widget that shows a delay time, a progress bar and a number from the
 * view_delay_status layout. Each setter switches the widget between layouts. setDelayStatus shows
 * the time row, setDelayStatusH717 shows only the number, and updateFullScenery shows time and
 * progress while hiding the number. Most setters change visibility or text only when it differs.
 */
package com.alretra.alretra3.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ViewDelayStatusBinding

class DelayStatusView:LinearLayout{
    /**
     * Only the (Context, AttributeSet) constructor inflates and binds the layout; with the other
     * constructors this stays null and every setter silently does nothing.
     */
    var vBind: ViewDelayStatusBinding? = null
    constructor(context: Context):super(context)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr:Int):super(context,attrs,defStyleAttr)

    constructor(context: Context,  attrs: AttributeSet):super(context,attrs){
        vBind = ViewDelayStatusBinding.bind(inflate(context, R.layout.view_delay_status,this))
    }

    /**
     * Sets all three values but leaves delayNum's visibility as it is.
     */
    fun setDelayStatus(timeStr:String,numberStr:String,process:Int){
        if(vBind?.timeLay?.visibility != View.VISIBLE){
            vBind?.timeLay?.visibility = View.VISIBLE
        }
        vBind?.delayTime?.text = timeStr
        vBind?.delayProgress?.progress = process
        vBind?.delayNum?.text = numberStr
    }
    /**
     * timeStr and process are not used; only the number is shown.
     */
    fun setDelayStatusH717(timeStr:String,numberStr:String,process:Int){
        if(vBind?.timeLay?.visibility != View.GONE){
            vBind?.timeLay?.visibility = View.GONE
        }
        if(vBind?.delayNum?.visibility != View.VISIBLE){
            vBind?.delayNum?.visibility = View.VISIBLE
        }
        if(vBind?.delayNum?.text != numberStr){
            vBind?.delayNum?.text = numberStr
        }
    }

    /**
     * Clears text and progress but changes no visibility.
     */
    fun setGoneDelayView(){
        vBind?.delayTime?.text = ""
        vBind?.delayProgress?.progress = 0
        vBind?.delayNum?.text = ""
    }

    /**
     * numberStr is written into delayTime, not delayNum, which is cleared and hidden.
     */
    fun updateFullScenery(numberStr: String, process: Int){
        if(vBind?.timeLay?.visibility != View.VISIBLE){
            vBind?.timeLay?.visibility = View.VISIBLE
        }
        // 隐藏图传帧率
        if(vBind?.delayNum?.visibility != View.GONE){
            vBind?.delayNum?.text = ""
            vBind?.delayNum?.visibility = View.GONE
        }
        if(vBind?.delayTime?.visibility != View.VISIBLE){
            vBind?.delayTime?.visibility = View.VISIBLE
        }
        if(vBind?.delayTime?.text != numberStr){
            vBind?.delayTime?.text = numberStr
        }
        if(vBind?.delayProgress?.visibility != View.VISIBLE){
            vBind?.delayProgress?.visibility = View.VISIBLE
        }
        if(vBind?.delayProgress?.progress != process){
            vBind?.delayProgress?.progress = process
        }
    }

}
