/*
 * A full-screen dialog walks the user through three stages: recording waypoints at the drone's
 * current position, choosing a mission type, then uploading and starting the mission. In stage
 * one, leftBtn runs the connection, motor, altitude, GPS, count and distance checks, then asks the
 * listener to build the next item. The shared waypoints list feeds both the list adapter and the
 * running distance total. Stage two stores type 1 or 2; submitting it opens stage three, shows a
 * spinner and asks the listener to upload. The host must answer through uploadResult, after which
 * the same button either retries the upload or starts the mission.
 */
package com.alretra.alretra3.module.control.waypoint.fragment

import android.view.View
import android.widget.AbsListView
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.briverel.feedback.widget.ListViewonSingleTapUpListenner
import com.briverel.hubsanlib.commonwidget.dialog.DarkCommonDefaultDialog
import com.alretra.bean.units.Length
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.DialogModeWaypointHisBinding
import com.alretra.alretra3.alretraDrone.BaseParamDialog
import com.alretra.alretra3.alretraDrone.hutils.CommonTools
import com.alretra.alretra3.alretraDrone.listioner.OnDeleteListioner
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMission
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.AirMissionItem
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirSpatialCoordItem
import com.alretra.alretra3.alretraDrone.waypoint.fragments.mission.waypoints.AirWaypointh
import com.alretra.alretra3.module.control.waypoint.adapter.WaypointHisAdapter
import com.alretra.alretra3.module.recordpath.bean.OptRecordBean
import com.alretra.alretra3.utils.PreferencesUtils
import com.alretra.alretra3.utils.Utils
import com.mapbox.geojson.Point

class WaypointHisModeDialog(activity: FragmentActivity) :
    BaseParamDialog<DialogModeWaypointHisBinding>(activity, R.style.CommonDialogStyle),
    View.OnClickListener,
    OnDeleteListioner, ListViewonSingleTapUpListenner, AdapterView.OnItemClickListener {
    private var mAdapter: WaypointHisAdapter? = null
    private var listener: WaypointHisModeDialogListener? = null
    /**
     * Starts at 2, but stepTwo calls chooseType(1) every time it is shown, so the upload sends
     * whichever type was last picked in stage two.
     */
    private var waypontType = 2//1者为跟随航点模式，2者为航迹模式
    /**
     * Cleared when wpSubmit is pressed and set only by uploadResult; wpUploadOrStart reads it to
     * decide between uploading again and starting.
     */
    var uploadSuceese: Boolean = false//上传是否成功，下一步判断是否启动航迹模式
    /**
     * The adapter receives this same list instance in initList, so every add or remove here must
     * be followed by notifyDataSetChanged for the list view to match.
     */
    private val waypoints: MutableList<AirMissionItem> = mutableListOf<AirMissionItem>()//保存当前存在的所有航点数组
    /**
     * Assigned in initWidget; totalDistance reads it, so adding a waypoint before initWidget has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var mission: AirMission
    /**
     * Sum in meters of the per-waypoint distances, rebuilt after each add or delete; checkWaypoint
     * compares it with maxMissionLength before the next point is added.
     */
    private var totalDistance = 0.0
    /**
     * Read once when the dialog is constructed, defaulting to 2500, and compared with
     * totalDistance in meters; a later change to the preference applies only to a new dialog
     * instance.
     */
    private val maxMissionLength =
        PreferencesUtils.getInstance().getInt("WappointMaxHeight_117a", 2500).toDouble()

    override fun initViewBinding(): DialogModeWaypointHisBinding {
        return DialogModeWaypointHisBinding.inflate(inflater)
    }

    /**
     * mission must be set before any waypoint can be added, and initList clears the list, so each
     * initialisation starts with no points.
     */
    override fun initWidget() {
        binding.shutdown.setOnClickListener(this)
        mission = getApp().airMission
        stepOne()
        initList()
    }

    fun setWaypointHisModeDialogListener(mListener: WaypointHisModeDialogListener) {
        this.listener = mListener
    }

    /**
     * Also reached from stage two's back button, so it re-registers the leftBtn and rightBtn
     * listeners each time it runs.
     */
    fun stepOne() {
        binding.stepOne.setVisibility(View.VISIBLE)
        binding.stepTwo.setVisibility(View.GONE)
        binding.stepThree.setVisibility(View.GONE)
        binding.leftBtn.setOnClickListener(this)
        binding.rightBtn.setOnClickListener(this)
    }

    private fun initList() {
        waypoints.clear()
        mAdapter = WaypointHisAdapter(activity, waypoints)
        mAdapter?.setOnDeleteListioner(this)
        binding.wpListView.setVerticalScrollBarEnabled(false)
        binding.wpListView.setAdapter(mAdapter)
        // Always scrolling to the bottom keeps the most recently added point visible after
        // notifyDataSetChanged.
        binding.wpListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL)
    }

    /**
     * Listeners are set again on every call, and the selection resets to type 1, including when
     * returning from stage three.
     */
    fun stepTwo() {
        binding.stepOne.setVisibility(View.GONE)
        binding.stepTwo.setVisibility(View.VISIBLE)
        binding.stepThree.setVisibility(View.GONE)
        binding.modedialogBack.setVisibility(View.VISIBLE)
        binding.modedialogBack.setOnClickListener({
            stepOne()
        })
        binding.wpSubmit.setOnClickListener({
            // Cleared first so the stage-three button stays in upload mode until a new
            // uploadResult arrives.
            uploadSuceese = false
            stepThree()
            showUploading()
            listener?.uploadWaypointHis(waypontType)
        })
        chooseType(1)
        binding.followWaypoint.setOnClickListener({
            chooseType(1)
        })
        binding.followWaypointPath.setOnClickListener({
            chooseType(2)
        })
    }


    /**
     * 选择航点类型
     */
    private fun chooseType(type: Int) {
        // The value is stored as given; any value other than 1 gets the type-2 highlight.
        waypontType = type
        if (type == 1) {
            binding.followWaypoint.setBackgroundResource(R.drawable.shape_cblack_r4_s05e5ff_1)
            binding.followWaypointPath.setBackgroundResource(R.drawable.shape_cblack_r4_swhite_1)
            binding.followWaypoint.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_05e5ff
                )
            )
            binding.followWaypointPath.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
        } else {
            binding.followWaypoint.setBackgroundResource(R.drawable.shape_cblack_r4_swhite_1)
            binding.followWaypointPath.setBackgroundResource(R.drawable.shape_cblack_r4_s05e5ff_1)
            binding.followWaypoint.setTextColor(ContextCompat.getColor(activity, R.color.white))
            binding.followWaypointPath.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_05e5ff
                )
            )
        }

    }

    /**
     * Measures from the first recorded point's realPoint to the given position through a callback.
     * With no points, or a result under 1 m (for example 0.6), it shows zero. A result of 12.34 is
     * formatted by CommonTools.floatDoubleOnePoint.
     */
    fun updateDistanceToFirst(airPoint: Point) {
        if (waypoints.size > 0) {
            // The first item must be an AirWaypointh, or this cast throws ClassCastException.
            val waypointh = waypoints.get(0) as AirWaypointh
            getApp().utils.convertAirDistance(
                waypointh.realPoint,
                airPoint
            ) { distanceDrone: Double ->
                if (distanceDrone < 1) {
                    binding.distanceToFirst.setText(
                        "0.0m"
                    )
                } else {
                    binding.distanceToFirst.setText(
                        CommonTools.floatDoubleOnePoint(
                            distanceDrone
                        )
                    )
                }
            }
        } else {
            binding.distanceToFirst.setText("0.0 m")
        }
    }

    /**
     * The back button here returns to stepTwo, which resets the selected type to 1.
     */
    fun stepThree() {
        binding.stepOne.setVisibility(View.GONE)
        binding.stepTwo.setVisibility(View.GONE)
        binding.stepThree.setVisibility(View.VISIBLE)
        binding.modedialogBack.setVisibility(View.VISIBLE)
        binding.modedialogBack.setOnClickListener({
            stepTwo()
        })
        binding.wpUploadOrStart.setOnClickListener({
            if (Utils.isFastClick("wpUploadOrStart", 2000)) return@setOnClickListener //只处理2秒的一次点击
            // Until an upload has succeeded, a press retries the upload with the current type;
            // after a success it asks the listener to start the mission.
            if (!uploadSuceese) {
                listener?.uploadWaypointHis(waypontType)
                showUploading()
            } else {
                listener?.startWaypointHis()
            }
        })
    }

    /** Step three while an upload is pending: the spinner shows and the button waits for uploadResult. */
    private fun showUploading() {
        binding.upSuccess.setVisibility(View.GONE)
        binding.upFalse.setVisibility(View.GONE)
        binding.uploading.setVisibility(View.VISIBLE)
        // Disabled so that no second request can be sent until the host calls uploadResult.
        binding.wpUploadOrStart.setEnabled(false)
        binding.wpUploadOrStart.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.home_text
            )
        )
    }

    /**
     * The host must call this after uploadWaypointHis; until it does, the button stays disabled
     * and the spinner keeps showing. The button text also switches between the retry label and the
     * start label.
     */
    fun uploadResult(success: Boolean) {
        uploadSuceese = success
        binding.wpUploadOrStart.setEnabled(true)
        binding.wpUploadOrStart.setBackgroundColor(
            ContextCompat.getColor(
                activity,
                R.color.main_color
            )
        )
        if (success) {
            binding.upSuccess.setVisibility(View.VISIBLE)
            binding.upFalse.setVisibility(View.GONE)
            binding.uploading.setVisibility(View.GONE)
            binding.uploadRelsut.setText(getString(R.string.h501m_waypoint_his_tip11))
            binding.wpUploadOrStart.setText(getString(R.string.h501m_waypoint_his_tip12))
            binding.upSuccess.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.icon_waypoint_upload_susess
                )
            )
        } else {
            binding.upSuccess.setVisibility(View.GONE)
            binding.upFalse.setVisibility(View.VISIBLE)
            binding.uploading.setVisibility(View.GONE)
            binding.uploadRelsut.setText(getString(R.string.h501m_waypoint_his_tip10))
            binding.wpUploadOrStart.setText(getString(R.string.h501m_waypoint_his_tip8))
            binding.upSuccess.setImageDrawable(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.icon_waypoint_upload_falie
                )
            )
        }
    }

    /**
     * 启动记点导航模式的结果
     */
    fun startWaypointHisResult(success: Boolean) {
        // Only a failure changes the text; on success, stage three is left as it is.
        if (!success) binding.uploadRelsut.setText(getString(R.string.alretra_501_waypoint_mode_failed_to_open))
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.leftBtn -> {
                // A one-second debounce keyed by "WaypointHis_Click" drops repeated presses.
                if (Utils.isFastClick("WaypointHis_Click", 1000)) return
                if (checkWaypoint()) {
                    // The previous point is passed so the listener can build the new item relative
                    // to it; it is null for the first point.
                    var lastPoint: AirWaypointh? = null
                    if (waypoints.size > 0) {
                        lastPoint = waypoints.get(waypoints.size - 1) as AirWaypointh
                    }
                    val item = listener?.addWapointHis(lastPoint)
                    if (item != null) {
                        // checkWaypoint already requires an altitude of 10 or more, so this
                        // warning covers only the first point taken between 10 and 15. For
                        // example, at 12 with no points the point is added with the warning, while
                        // at 8 it is rejected.
                        if ((getDrone().airBaseParameters.getAltitude() < 15) && (waypoints.size == 0)) {
                            commNotify(
                                getString(R.string.h501m_air_height_low_fly), 2000
                            )
                        }
                        addWaypoint(item)
                    }
                }
            }
            R.id.rightBtn -> {
                // Going to stage two requires a connection and at least one recorded point.
                if (airIsConnection()) {
                    if (waypoints.size > 0) {
                        stepTwo()
                    } else {
                        commNotify(
                            getString(R.string.h501m_waypoint_his_tip15), 2000
                        )
                    }
                }
            }
            R.id.shutdown -> {
                // Closing is handed to the listener; the dialog does not dismiss itself here.
                listener?.hintWaypointHis()
            }
        }
    }

    /**
     * 添加航点
     */
    fun addWaypoint(item: AirMissionItem) {
        // The home point is refreshed before each add, with y passed as longitude and z as
        // latitude to Point.fromLngLat.
        if (mAdapter != null) mAdapter!!.setAirHomePoint(
            Point.fromLngLat(
                getDrone().airBaseParameters.y.toDouble(),
                getDrone().airBaseParameters.z.toDouble()
            )
        )
        waypoints.add(item)
        if (mAdapter != null) mAdapter!!.notifyDataSetChanged()
        binding.waypointNumber.setText("" + waypoints.size)
        totalDistance()
    }

    /**
     * 航点设置前校验
     */
    private fun checkWaypoint(): Boolean {
        // The checks run in this order, and the first one that fails shows its message and returns
        // false.
        if (!(getDrone().airConnectionStatus.isAirConnection)) {
            commNotify(
                getString(R.string.disconnected), 2000
            )
            return false
        } else {
            if (!(getDrone().airHeartBeat.isMotorRunning)) {
                commNotify(
                    getString(R.string.alretra_501_open_fly), 2000
                )
                return false
            } else {
                if (getDrone().airBaseParameters.getAltitude() < 10) {
                    commNotify(
                        getString(R.string.h501m_air_height_notenough_10m),
                        2000
                    )
                    return false
                } else {
                    if (!(getDrone().airGPS.isGpsSignalGood)) {
                        commNotify(
                            getString(R.string.h501m_GPS_is_too_weak), 2000
                        )
                        return false
                    } else {
                        // Checked before the add, so a list of 129 still passes and grows to 130,
                        // while a list of 130 is refused; at most 130 points can be recorded.
                        if (waypoints.size > 129) {
                            commNotify(
                                getString(R.string.h501m_waypoint_his_tip13), 2000
                            )
                            return false
                        }
                        // Uses the total of the points already recorded, not including the point
                        // about to be added.
                        if (totalDistance > maxMissionLength) {
                            commNotify(
                                getString(R.string.h501m_waypoint_his_tip14), 2000
                            )
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    override fun onDeleteItem(poistion: Int, item: OptRecordBean) {

    }

    /**
     * deleteId is ignored; only the list position is passed to the confirm dialog.
     */
    override fun onDelete(position: Int, deleteId: Int) {
        showDeleteDialog(position)
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
    }

    /**
     * 计算总距离
     */
    private fun totalDistance() {
        totalDistance = 0.0
        var size = waypoints.size
        if (size > 0) {
            while (size > 0) {
                // Every item must be an AirSpatialCoordItem, or this cast throws.
                val item = waypoints[size - 1] as AirSpatialCoordItem
                val distanceFromLastWaypoint = mission.getDistanceFromLastWaypoint(item)
                totalDistance += distanceFromLastWaypoint.valueInMeters()
                size--
            }
        }
        if (totalDistance < 1) {
            binding.waypointDistance.setText("0 m")
        } else {
            binding.waypointDistance.setText(Length(totalDistance).toString())
        }
    }

    /**
     * The host passes in ready-formatted text; nothing is converted here.
     */
    fun setAirHight(hightStr: String) {
        binding.airHight.setText(hightStr)
    }

    /**
     * Callbacks the host implements. The dialog calls them and then updates its own list and views
     * from what they return.
     */
    interface WaypointHisModeDialogListener {
        fun backWaypointHis()//返回上一个界面
        fun addWapointHis(lastPoint: AirWaypointh?): AirMissionItem?//设置记点
        fun deletWaypoint(item: AirMissionItem)
        fun uploadWaypointHis(type: Int)//上传记点数据
        fun startWaypointHis()//启动记点

        fun hintWaypointHis()//关闭界面
    }

    /**
     * 显示删除waypoint对话框
     */
    private fun showDeleteDialog(position: Int) {
        DarkCommonDefaultDialog.Builder(activity)
            .addTitle(getString(R.string.title_alert))
            .addContent(getString(R.string.waypoint_his_delete_tips))
            .addConfirmText(getString(R.string.ok))
            .addCancelText(getString(R.string.cancel))
            .addClickListener(object : DarkCommonDefaultDialog.OnCommonClickListener {
                override fun doConfirm() {
                    // The listener receives the item before it is removed; position is the index
                    // at the time the delete was requested.
                    listener?.deletWaypoint(waypoints[position])
                    waypoints.removeAt(position)
                    if (mAdapter != null) mAdapter!!.notifyDataSetChanged()
                    binding.waypointNumber.setText("" + waypoints.size)
                    totalDistance()
                }

                override fun doCancel() {}
            })
            .build().show()
    }

    override fun onSingleTapUp() {

    }
}
