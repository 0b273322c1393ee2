/*
 * Shows a flight record's pitch, roll and yaw as three line series plotted against each item's
 * position in the record. The record is taken from DataHolder at its stored position. Its file is
 * parsed into RecordItem entries on an IO thread. Back on the main thread, getAxisXLables,
 * getAxisPoints and initLineChart run in that order over the shared recordItems and point lists.
 * The chart opens on a narrow window at the start of the record and zooms only horizontally.
 */
package com.alretra.alretra3.module.recordpath.ui

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.StatusBarUtil
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityRecordLineChartBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.recordpath.bean.DataHolder
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean
import com.alretra.alretra3.module.recordpath.bean.RecordFoot
import com.alretra.alretra3.module.recordpath.bean.RecordHead
import com.alretra.alretra3.module.recordpath.bean.RecordItem
import com.alretra.alretra3.module.recordpath.file.FileRecord

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import lecho.lib.hellocharts.gesture.ZoomType
import lecho.lib.hellocharts.model.Axis
import lecho.lib.hellocharts.model.AxisValue
import lecho.lib.hellocharts.model.Line
import lecho.lib.hellocharts.model.LineChartData
import lecho.lib.hellocharts.model.PointValue
import lecho.lib.hellocharts.model.ValueShape
import lecho.lib.hellocharts.model.Viewport

class RecordLineChartActivity : BasePermissionActivity<BasePresenter, ActivityRecordLineChartBinding>() {

    /**
     * Pitch, roll and yaw series are filled by getAxisPoints with x set to the item's index, so
     * the three series and the x labels line up position for position.
     */
    private var mPitchPointValues: MutableList<PointValue> = ArrayList()
    private var mRollPointValues: MutableList<PointValue> = ArrayList()
    private var mYawPointValues: MutableList<PointValue> = ArrayList()
    /**
     * One x label per record item, filled by getAxisXLables before initLineChart reads it.
     */
    private var mAxisXValues: MutableList<AxisValue> = ArrayList()
    private var recordBean: OptRecordBean? = null
    private var recordHead: RecordHead? = null
    private var recordFoot: RecordFoot? = null
    private var recordDate: String? = null
    private var recordFile: File? = null
    /**
     * Parsed items of the record file, set in the subscriber and read with !! by the three
     * chart-building methods, which must therefore run only after it is assigned.
     */
    private var recordItems: List<RecordItem>? = null

    override fun setStatusBar() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white))
        StatusBarUtil.changStatusIconCollor(this, true)
    }


    override fun initWidget() {
        initTitle()
        initLogData()
    }

    override fun initPreData(): BasePresenter? = null

    override fun isShowState(): Boolean = true

    private fun initTitle() {
        mVBind.ntbEquipment.setNtbWhiteBg(false)
        mVBind.ntbEquipment.setTitleText(getString(R.string.record_fly_record_text))
        mVBind.ntbEquipment.setOnBackListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                finish()
            }
        })
        mVBind.ntbEquipment.setRightTitleVisibility(false)
        mVBind.ntbEquipment.setRightTitle("")
        mVBind.ntbEquipment.setOnRightTextListener(object : OnNoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {

            }
        })
    }


    private fun initLogData() {

        // Catches failures thrown on the main thread before the load starts, such as a
        // recordPosition outside the fileRecord list.
        try {

            recordBean = DataHolder.getInstance().fileRecord[DataHolder.getInstance().recordPosition]
            recordHead = recordBean?.head
            recordFoot = recordBean?.foot
            recordDate = recordBean?.date
            recordFile = recordBean?.recordFile

            // Parsing runs on the IO scheduler. An exception thrown inside create, including one
            // from a null recordFile, reaches the error consumer rather than the outer catch. The
            // resulting disposable is passed to addSubscription.
            Observable.create<List<RecordItem>> { emitter ->
                emitter.onNext(FileRecord.getFileRecord().getFileJsonItem(recordFile!!.absolutePath))
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // Labels and points must both be built before initLineChart binds them to the
                    // chart.
                    recordItems = it
                    //数据
                    getAxisXLables() //获取x轴的标注
                    getAxisPoints() //获取坐标点
                    //图表的初始代码
                    initLineChart()
                }, { e -> e.printStackTrace() }).let { addSubscription(it) }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initLineChart() {
        val lines: MutableList<Line> =
            ArrayList() //折线(将坐标点放入line,line放入data,data放入chart中)
        // Series colours are green for pitch, orange-red for roll and sky blue for yaw.
        val line1 = getLine(R.color.mediumspringgreen, mPitchPointValues) //将坐标点初始化line
        val line2 = getLine(R.color.orangered, mRollPointValues) //将坐标点初始化line
        val line3 = getLine(R.color.deepskyblue, mYawPointValues) //将坐标点初始化line

        lines.add(line1)
        lines.add(line2)
        lines.add(line3)
        val data =
            LineChartData() //将折线设置给图表数据,并配置x/y轴
        data.setLines(lines)
        val axisX =
            Axis().setHasTiltedLabels(true) //X轴刻度倾斜显示
        axisX.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.black_70
            )
        ).setName("").setTextSize(12)
        axisX.setMaxLabelChars(7) //X轴标注最多显示的字符数
        axisX.setValues(mAxisXValues) //将标注设置给x轴
        axisX.setHasLines(true) //X轴分割线
        data.axisXBottom = axisX //X轴在底部
        val axisLeft = Axis()
        axisLeft.setName("").setTextSize(12).setHasTiltedLabels(true)
            .setTextColor(ContextCompat.getColor(this, R.color.black_70))
        axisLeft.setMaxLabelChars(7) //Y轴标注最多显示的字符数
        axisLeft.setHasLines(true)
        data.axisYLeft = axisLeft //左侧显示y轴
        mVBind.lineChart.setInteractive(true) //是否可以交互
        mVBind.lineChart.setZoomType(ZoomType.HORIZONTAL) //设置缩放仅水平方向
        // Maximum zoom is the item count divided by 7 using integer division, e.g. 70 items give
        // 10 and fewer than 7 items give 0.
        mVBind.lineChart.setMaxZoom((recordItems!!.size / 7).toFloat()) //最大缩放倍数
        mVBind.lineChart.setLineChartData(data) //初始化chart并绑定数据
        mVBind.lineChart.visibility = View.VISIBLE //设置可见
        // The viewport starts from the full data range so the vertical extent still fits every
        // value, and only the horizontal range is narrowed.
        val v =
            Viewport(mVBind.lineChart.maximumViewport) //以最大可视区域为基础的可视区域
        v.left = 0f //初始化x轴左下角x值
        // An x range of 0 to 7 shows the first eight item positions, which is roughly the
        // narrowest window the zoom limit above allows.
        v.right = 7f //初始化x轴右上角x值
        mVBind.lineChart.currentViewport = v //设置可视区域
    }


    /**
     * 折线的属性
     *
     * @param color 折线的颜色
     */
    private fun getLine(color: Int, mPointValues: MutableList<PointValue>): Line {
        // Every series draws straight segments between circle markers and labels every point, not
        // only the selected one.
        return Line(mPointValues).setColor(ContextCompat.getColor(this, color))
            .setShape(ValueShape.CIRCLE).setCubic(false).setStrokeWidth(1)
            .setFilled(false).setHasLabels(true).setHasLabelsOnlyForSelected(false)
            .setHasLines(true).setHasPoints(true)
    }


    /**
     * X 轴的显示
     *
     */
    private fun getAxisXLables() {
        for (i in 0 until recordItems!!.size) {
            val axisValue: AxisValue = AxisValue(i.toFloat())

            // A systime longer than 8 characters keeps only its first 9, e.g. a 12-character value
            // shows 9 of them; shorter values are used whole.
            axisValue.setLabel(if (recordItems!![i].systime.length > 8) {
                recordItems!![i].systime.substring(0, 9)
            } else {
                recordItems!![i].systime //添加x轴的名称
            })

            mAxisXValues.add(axisValue)
        }
    }

    /**
     * 图表的每个点的显示
     */
    private fun getAxisPoints(){
        for (i in 0 until recordItems!!.size) {

            // An item with an empty posture_PRY adds no point, so that x index has no value in any
            // of the three series while its x label still exists.
            if (!TextUtils.isEmpty(recordItems!![i].posture_PRY)){


                // The comma-separated values feed pitch, roll and yaw in that order, e.g.
                // "1.5,-2.0,90" gives the points (i, 1.5), (i, -2.0) and (i, 90).
                mPitchPointValues.add(
                    PointValue(
                        i.toFloat(),
                        recordItems!![i].posture_PRY.split(",")[0].toFloat()
                    )
                )
                mRollPointValues.add(
                    PointValue(
                        i.toFloat(),
                        recordItems!![i].posture_PRY.split(",")[1].toFloat()
                    )
                )
                mYawPointValues.add(
                    PointValue(
                        i.toFloat(),
                        recordItems!![i].posture_PRY.split(",")[2].toFloat()
                    )
                )
            }

        }
    }

}
