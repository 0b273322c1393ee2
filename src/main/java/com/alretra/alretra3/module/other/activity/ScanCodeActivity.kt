/*
 * Scans a QR code with the camera and returns the decoded text to the caller as the "scanResult"
 * extra with RESULT_OK. Camera permission is checked on every onStart: if granted, the scanner
 * starts at once; otherwise it is requested with code 1000 and started from
 * onRequestPermissionsResult. The scanner view gets this activity as its delegate, so decode
 * results, brightness changes and camera errors come back through the QRCodeView.Delegate methods.
 * The camera is stopped in onStop and the view released in onDestroy.
 */
package com.alretra.alretra3.module.other.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View

import androidx.core.app.ActivityCompat

import cn.bingoogolapple.qrcode.core.QRCodeView

import com.briverel.hubsanlib.baseadapter.drag.utils.VibratorUtil
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityScanCodeBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity

class ScanCodeActivity : BasePermissionActivity<BasePresenter, ActivityScanCodeBinding>(),
    QRCodeView.Delegate {
    /**
     * Only the camera is requested, so onRequestPermissionsResult checks just the first grant
     * result.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA)
    override fun initPreData(): BasePresenter? {
        return null
    }

    override fun initWidget() {
        initTitle()
    }

    private fun initTitle() {
        mVBind.ntbAbnormal.setNtbWhiteBg(false)
        mVBind.ntbAbnormal.setTitleText(getString(R.string.scan))
        mVBind.ntbAbnormal.setOnBackListener(object : OnNoDoubleClickListener(){
            override fun onNoDoubleClick(v: View) {
                finish()
            }

        })
    }

    /**
     * Runs in onStart rather than initWidget because onStop stops the camera, so every return to
     * the foreground must start it again.
     */
    override fun onStart() {
        super.onStart()
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LogX.e("sam.lee log 已获取权限")
            initZBarView()
        } else {
            // Request code 1000 must match the check in onRequestPermissionsResult, or a grant
            // would never start the scanner.
            ActivityCompat.requestPermissions(getActivity(), permissions, 1000)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial or an empty result array leaves the scanner unstarted, with no further prompt.
        if (requestCode == 1000 && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            initZBarView()
        }
    }

    /**
     * 初始化ZBar
     */
    private fun initZBarView() {
        // The delegate is set before the camera starts, so callbacks from this session reach this
        // activity.
        mVBind.zbarview.setDelegate(this)
        mVBind.zbarview.startCamera()
        mVBind.zbarview.startSpotAndShowRect()
    }

    override fun onScanQRCodeSuccess(result: String?) {
        // A null or empty result leaves the activity open; the vibration below runs in either
        // case.
        if (!TextUtils.isEmpty(result)) {
            val intent = Intent()
            intent.putExtra("scanResult", result)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        VibratorUtil.Vibrate(this, 200)
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
        val tipText = mVBind.zbarview.scanBoxView.tipText
        // trimIndent strips the surrounding line breaks and indentation, leaving just the string
        // resource, which is the exact text appended and searched for below.
        val ambientBrightnessTip = """
            ${resources.getString(R.string.strScanTips3)}
            """.trimIndent()
        if (isDark) {
            // The contains check keeps repeated dark callbacks from appending the tip more than
            // once.
            if (!tipText.contains(ambientBrightnessTip)) {
                mVBind.zbarview.scanBoxView.setTipText(tipText + ambientBrightnessTip)
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts at the first occurrence of the tip, dropping it and anything after it; for
                // example "Align code" plus the tip becomes "Align code".
                val tip = tipText.substring(0, tipText.indexOf(ambientBrightnessTip))
                mVBind.zbarview.scanBoxView.tipText = tip
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        LogX.e("sam.lee log 打开相机出错")
    }

    override fun onStop() {
        // The camera is stopped before the superclass handles onStop.
        mVBind.zbarview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        mVBind.zbarview.onDestroy()
        super.onDestroy()
    }
}
