/*
 * Reads the paid-mode list cached in preferences as JSON and tells callers whether a given mode
 * still has to be bought. getPaidModesBean parses the stored string into a PaidModesBean. Callers
 * pass that bean to one of the per-mode check methods. Each check scans the data list for the
 * first entry whose identification_code equals a fixed constant and whose is_buy is 0, and returns
 * that entry or a newly built DataBean. isNotEmpty then separates a priced entry from that
 * default.
 */
package com.alretra.alretra3.module.paidMode.utils

import com.google.gson.Gson
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean
import com.alretra.alretra3.module.paidMode.bean.PaidModesBean.DataBean
import com.alretra.alretra3.utils.PreferencesUtils

object PaidModesUtil {

    val gson = Gson()

    /**
     * Identification codes as they appear in each DataBean; matching uses exact, case-sensitive
     * string equality, so fly_Sky and flyFarAway must be spelled exactly so.
     */
    val master_mode = "master_mode"
    val active_track = "active_track"
    val image_wrap = "image_wrap"
    val fly_Sky = "fly_Sky"
    val fly_comet = "fly_comet"
    val flyFarAway = "flyFarAway"
    val track_drift = "track_drift"
    val tlapse_circle = "tlapse_circle"


    fun getPaidModesBean(): PaidModesBean {
        var mPaidModesBean = PaidModesBean()
        // A missing preference key yields the default "", which skips parsing and returns the
        // freshly built bean.
        val json = getPaidModesJsonStr()
        if (json?.isNotEmpty()!!) {
            // Gson throws JsonSyntaxException on malformed JSON, so a corrupt cached value
            // propagates out of this call.
            mPaidModesBean = gson.fromJson(json, PaidModesBean::class.java)
        }
        return mPaidModesBean
    }


    private fun getPaidModesJsonStr(): String? {
        return PreferencesUtils.getInstance().getString("PAID_MODES_BEAN", "")
    }


    /**
     * Maps an identification code to a mode-type string, for example "image_wrap" gives
     * "SURROUND_IMAGE_SURROUND"; any code not listed gives "".
     */
    fun getModeType4IdentificationCode(identification_code: String): String {
        var modeType = ""

        if (identification_code == master_mode) {
            modeType = "MASTER_LENS"
        } else if (identification_code == active_track) {
            modeType = "FOLLOW_IMAGE_FOLLOW"
        } else if (identification_code == image_wrap) {
            modeType = "SURROUND_IMAGE_SURROUND"
        } else if (identification_code == tlapse_circle) {
            modeType = "DELAYCAM_SURROUND_DELAYCAM"
        } else if (identification_code == fly_Sky) {
            modeType = "ORIGINALITY_FLY_SKY"
        } else if (identification_code == fly_comet) {
            modeType = "ORIGINALITY_FLY_COMET"
        } else if (identification_code == flyFarAway) {
            modeType = "ORIGINALITY_FLYFARAWAY"
        } else if (identification_code == track_drift) {
            modeType = "ORIGINALITY_TRACK_DRIFT"
        }

        return modeType
    }

    /*
   *此模式是否需要付费，已经购买则返回空对象，
   * 目前只有 MASTER_LENS 会查找未购买的收费项（is_buy 为 0）。
   * @modeType 想要使用的模式modeType，
   * @mPaidModesBean 收费模式bean
   * */
    fun isNeedPaid(modeType: String, mPaidModesBean: PaidModesBean): DataBean {
        // The "MASTER_LENS" branch matches the value that getModeType4IdentificationCode returns
        // for master_mode; any modeType without a branch returns the default bean.
        var mPaidModeBean = DataBean()

        when (modeType) {
            "MASTER_LENS" -> {
                for (i in mPaidModesBean.data.indices) {
                    // Entries with is_buy other than 0 are passed over, and break keeps only the
                    // first unbought match if a code appears twice.
                    if (mPaidModesBean.data[i].identification_code == master_mode && mPaidModesBean.data[i].is_buy == 0) {
                        mPaidModeBean = mPaidModesBean.data[i]
                        break
                    }
                }
            }

            "FOLLOW" -> {


            }

            "SURROUND" -> {

            }

            "DELAYCAM" -> {

            }

            "ORIGINALITY" -> {

            }

        }

        return mPaidModeBean
    }

    /**
     * Only followModeType 2 looks up active_track; every other value returns the default bean
     * without scanning.
     */
    fun followModeIsNeedPaid(followModeType: Int, mPaidModesBean: PaidModesBean): DataBean {
        var mPaidModeBean = DataBean()

        when (followModeType) {
            2 -> {
                for (i in mPaidModesBean.data.indices) {
                    if (mPaidModesBean.data[i].identification_code == active_track && mPaidModesBean.data[i].is_buy == 0) {
                        mPaidModeBean = mPaidModesBean.data[i]
                        break
                    }
                }
            }

        }

        return mPaidModeBean
    }

    /**
     * Same pattern as the follow check: only surroundModeType 2 looks up image_wrap.
     */
    fun surroundModeIsNeedPaid(surroundModeType: Int, mPaidModesBean: PaidModesBean): DataBean {
        var mPaidModeBean = DataBean()

        when (surroundModeType) {
            2 -> {
                for (i in mPaidModesBean.data.indices) {
                    if (mPaidModesBean.data[i].identification_code == image_wrap && mPaidModesBean.data[i].is_buy == 0) {
                        mPaidModeBean = mPaidModesBean.data[i]
                        break
                    }
                }
            }

        }

        return mPaidModeBean
    }

    /**
     * Unlike the follow and surround checks, this one takes no type and always scans for
     * tlapse_circle.
     */
    fun surroundDelaycamIsNeedPaid(mPaidModesBean: PaidModesBean): DataBean {
        var mPaidModeBean = DataBean()

        for (i in mPaidModesBean.data.indices) {
            if (mPaidModesBean.data[i].identification_code == tlapse_circle && mPaidModesBean.data[i].is_buy == 0) {
                mPaidModeBean = mPaidModesBean.data[i]
                break
            }
        }

        return mPaidModeBean
    }

    /**
     * fly_comet 模式是否需要付费
     */
    fun flyCometIsNeedPaid(mPaidModesBean: PaidModesBean): DataBean {
        var mPaidModeBean = DataBean()

        // Returns the first fly_comet entry with is_buy 0, or the default bean if none exists.
        for (i in mPaidModesBean.data.indices) {
            if (mPaidModesBean.data[i].identification_code == fly_comet && mPaidModesBean.data[i].is_buy == 0) {
                mPaidModeBean = mPaidModesBean.data[i]
                break
            }
        }

        return mPaidModeBean
    }

    /**
     * fly_Sky 模式是否需要付费
     */
    fun flySkyIsNeedPaid(mPaidModesBean: PaidModesBean): DataBean {
        var mPaidModeBean = DataBean()

        for (i in mPaidModesBean.data.indices) {
            if (mPaidModesBean.data[i].identification_code == fly_Sky && mPaidModesBean.data[i].is_buy == 0) {
                mPaidModeBean = mPaidModesBean.data[i]
                break
            }
        }

        return mPaidModeBean
    }

    /**
     * flyFarAway 模式是否需要付费
     */
    fun flyFarAwayIsNeedPaid(mPaidModesBean: PaidModesBean): DataBean {
        var mPaidModeBean = DataBean()

        for (i in mPaidModesBean.data.indices) {
            // An empty data list skips the loop and returns the default bean.
            if (mPaidModesBean.data[i].identification_code == flyFarAway && mPaidModesBean.data[i].is_buy == 0) {
                mPaidModeBean = mPaidModesBean.data[i]
                break
            }
        }

        return mPaidModeBean
    }

    /**
     * track_drift 模式是否需要付费
     */
    fun trackDriftIsNeedPaid(mPaidModesBean: PaidModesBean): DataBean {
        var mPaidModeBean = DataBean()

        for (i in mPaidModesBean.data.indices) {
            // A bought track_drift entry (is_buy not 0) is treated the same as no entry at all.
            if (mPaidModesBean.data[i].identification_code == track_drift && mPaidModesBean.data[i].is_buy == 0) {
                mPaidModeBean = mPaidModesBean.data[i]
                break
            }
        }

        return mPaidModeBean
    }


    /**
     * True only when all four fields are non-null and non-empty, so a matched entry with no url or
     * price counts as empty, the same as no match.
     */
    fun isNotEmpty(mPaidModeBean: DataBean): Boolean {
        return !mPaidModeBean.identification_code.isNullOrEmpty() &&
                !mPaidModeBean.cny.isNullOrEmpty() &&
                !mPaidModeBean.usd.isNullOrEmpty() &&
                !mPaidModeBean.url.isNullOrEmpty()
    }

}
