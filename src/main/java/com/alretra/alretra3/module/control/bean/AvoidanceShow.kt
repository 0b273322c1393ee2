/*
 * Turns a drone's forward and back obstacle-distance readings into colored radar icons, optional
 * distance labels and a warning level for a sound player. Each update method reads three distances
 * per direction and blanks out any direction whose sensor reports unhealthy. It then maps every
 * distance to an icon and a severity level from 1 (closest) to 5 (clear) using limit1 to limit4,
 * and filters that level through receiveCount before deciding what to show and passing the level
 * to a PlaySoundCycles created on first use. Both methods write the same fields, so the filter
 * counter and the player are shared by whichever layout calls in. stop() releases the player, and
 * the next update creates a new one.
 */
package com.alretra.alretra3.module.control.bean

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.ActivityAirControlBinding
import com.alretra.alretra3.databinding.FragmentAirControlVsBinding
import com.alretra.alretra3.module.control.utils.PlaySoundCycles
import com.alretra.alretra3.utils.Utils
import com.bridalor.drone.AlretraDrone
import com.bridalor.utils.AirType

/**
 * Keeps state between calls, so one instance should back one radar display. The methods set view
 * visibility and images, which Android allows only on the thread that created those views.
 */
class AvoidanceShow {

    /**
     * Counts consecutive updates whose level was below 4. Any update at level 4 or 5 resets it to
     * 0, and it is capped so the Int never overflows.
     */
    private var receiveCount = 0
    /**
     * Created on the first update and kept until stop(). Every update passes it the latest level
     * through updateURI.
     */
    var soundThread: PlaySoundCycles? = null
    var uri: Int = R.raw.radar_warning_beep_100

    /**
     * Level from the last update. It starts at 5 on each call and is lowered to the worst band any
     * of the six readings falls in, so 1 means some reading was under limit1.
     */
    private var minDis = 0
    /**
     * Band edges are compared with strict less-than. A reading below limit1 is band 1, below
     * limit2 band 2, below limit3 band 3, below limit4 band 4, and anything else leaves the level
     * at 5. Example: 2.5 is not below limit2, so it lands in band 3.
     */
    var limit1: Float = 1f
    var limit2: Float = 2.5f
    var limit3: Float = 5f
    var limit4: Float = 8f

    /**
     * Readings used by the last update, forward (f) and back (b), taken from indices 1 to 3 of
     * each direction's distance array. Index 0 is never read here.
     */
    private var fDis2 = 0f
    private var fDis3 = 0f
    private var fDis4 = 0f
    private var bDis2 = 0f
    private var bDis3 = 0f
    private var bDis4 = 0f

    /**
     * Refreshes the radar on the main control screen. It is expected to run on each new avoidance
     * reading, because the filter counts calls rather than time.
     */
    fun updateAvoidanceView(
        drone: AlretraDrone,
        context: Context,
        vBind: ActivityAirControlBinding,
        isDev: Boolean
    ) {
        //h717S 没有底部雷达
        if (AirType.isH717SOfficialAir(drone)) {
            vBind.bottom2.visibility = View.GONE
            vBind.bottom3.visibility = View.GONE
            vBind.bottom4.visibility = View.GONE
        }

        // Each getDis() result must have at least four entries, or indexing 3 throws.
        fDis2 = (drone.avoidanceData.getForward().getDis())[1]
        fDis3 = (drone.avoidanceData.getForward().getDis())[2]
        fDis4 = (drone.avoidanceData.getForward().getDis())[3]
        bDis2 = (drone.avoidanceData.getBack().getDis())[1]
        bDis3 = (drone.avoidanceData.getBack().getDis())[2]
        bDis4 = (drone.avoidanceData.getBack().getDis())[3]

        // Outside dev mode, a sensor with health 0 has its three icons hidden and is treated as
        // clear. In dev mode the raw readings are kept so they can be shown as text.
        if (drone.avoidanceData.getForward().getIsHealth() == 0 && !isDev) {
            if (vBind.top2.visibility != View.GONE) {
                vBind.top2.visibility = View.GONE
                vBind.top3.visibility = View.GONE
                vBind.top4.visibility = View.GONE
            }
            // With the default limit4 of 8, a value of 10 falls to the green branch and never
            // lowers the level.
            fDis2 = 10f
            fDis3 = 10f
            fDis4 = 10f
        }
        if (drone.avoidanceData.getBack().getIsHealth() == 0 && !isDev) {
            if (vBind.bottom2.visibility != View.GONE) {
                vBind.bottom2.visibility = View.GONE
                vBind.bottom3.visibility = View.GONE
                vBind.bottom4.visibility = View.GONE
            }
            bDis2 = 10f
            bDis3 = 10f
            bDis4 = 10f
        }
        // Reset on every call so the level reflects only this update's readings. It stays 5 if
        // every reading is at or above limit4.
        minDis = 5

        // The same band ladder repeats for all six readings. Forward icons use the _02 drawables
        // and back icons the _07 ones, and the if (minDis > n) guards keep the lowest band seen so
        // far.
        if (fDis2 < limit1) {
            vBind.top2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_02))
            if (minDis > 1) minDis = 1
        } else if (fDis2 < limit2) {
            vBind.top2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_02))
            if (minDis > 2) minDis = 2
        } else if (fDis2 < limit3) {
            vBind.top2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 3) minDis = 3
        } else if (fDis2 < limit4) {
            vBind.top2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 4) minDis = 4
        } else {
            vBind.top2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_02))
        }

        if (fDis3 < limit1) {
            vBind.top3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_02))
            if (minDis > 1) minDis = 1
        } else if (fDis3 < limit2) {
            vBind.top3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_02))
            if (minDis > 2) minDis = 2
        } else if (fDis3 < limit3) {
            vBind.top3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 3) minDis = 3
        } else if (fDis3 < limit4) {
            vBind.top3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 4) minDis = 4
        } else {
            vBind.top3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_02))
        }

        if (fDis4 < limit1) {
            vBind.top4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_02))
            if (minDis > 1) minDis = 1
        } else if (fDis4 < limit2) {
            vBind.top4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_02))
            if (minDis > 2) minDis = 2
        } else if (fDis4 < limit3) {
            vBind.top4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 3) minDis = 3
        } else if (fDis4 < limit4) {
            vBind.top4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 4) minDis = 4
        } else {
            vBind.top4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_02))
        }

        if (bDis2 < limit1) {
            vBind.bottom2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_07))
            if (minDis > 1) minDis = 1
        } else if (bDis2 < limit2) {
            vBind.bottom2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_07))
            if (minDis > 2) minDis = 2
        } else if (bDis2 < limit3) {
            vBind.bottom2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_07))
            if (minDis > 3) minDis = 3
        } else if (bDis2 < limit4) {
            vBind.bottom2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_07))
            if (minDis > 4) minDis = 4
        } else {
            vBind.bottom2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_07))
        }

        if (bDis3 < limit1) {
            vBind.bottom3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_07))
            if (minDis > 1) minDis = 1
        } else if (bDis3 < limit2) {
            vBind.bottom3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_07))
            if (minDis > 2) minDis = 2
        } else if (bDis3 < limit3) {
            vBind.bottom3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_07))
            if (minDis > 3) minDis = 3
        } else if (bDis3 < limit4) {
            vBind.bottom3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_07))
            if (minDis > 4) minDis = 4
        } else {
            vBind.bottom3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_07))
        }

        if (bDis4 < limit1) {
            vBind.bottom4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_07))
            if (minDis > 1) minDis = 1
        } else if (bDis4 < limit2) {
            vBind.bottom4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_07))
            if (minDis > 2) minDis = 2
        } else if (bDis4 < limit3) {
            vBind.bottom4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_07))
            if (minDis > 3) minDis = 3
        } else if (bDis4 < limit4) {
            // For this back reading, the band-4 case shows the green image instead of yellow, yet
            // it still lowers the level to 4.
            vBind.bottom4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_07))
            if (minDis > 4) minDis = 4
        } else {
            vBind.bottom4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_07))
        }

        // Only warn after several consecutive close readings
        if (minDis < 4) {
            // Example with readings that stay close: calls 1 to 4 raise receiveCount to 1 through
            // 4 and mask the level to 4, so the icons stay hidden and the player gets level 4. On
            // call 5 the real level (1, 2 or 3) goes through.
            receiveCount++
            if (receiveCount < 5) {
                minDis = 4
            }
            // Wraps back to 10 rather than 0 so that a long close approach keeps passing the real
            // level instead of re-entering the four-call mask.
            if (receiveCount > 10000) {
                receiveCount = 10
            }
        } else {
            // A single reading at level 4 or 5 restarts the count, so the mask again needs four
            // consecutive close readings before it lifts.
            receiveCount = 0
        }

        // Outside dev mode the icons appear only while the filtered level is 1 to 3. In dev mode
        // the icons and the distance labels stay up regardless of level.
        if (!isDev) {
            if (minDis >= 4) {
                // Only top2's visibility is checked before all six icons are hidden together.
                if (vBind.top2.visibility != View.GONE && !isDev) {
                    vBind.top2.visibility = View.GONE
                    vBind.top3.visibility = View.GONE
                    vBind.top4.visibility = View.GONE

                    vBind.bottom2.visibility = View.GONE
                    vBind.bottom3.visibility = View.GONE
                    vBind.bottom4.visibility = View.GONE
                }
            } else {
                // Icons are re-shown only when top2 is found GONE. A direction whose health is 0
                // stays hidden, and for the H717S air type the back icons stay hidden even when
                // that sensor is healthy.
                if (vBind.top2.visibility == View.GONE) {
                    if ((drone.avoidanceData.getForward().getIsHealth()) != 0) {
                        vBind.top2.visibility = View.VISIBLE
                        vBind.top3.visibility = View.VISIBLE
                        vBind.top4.visibility = View.VISIBLE
                    }
                    if ((drone.avoidanceData.getBack().getIsHealth()) != 0) {
                        if (AirType.isH717SOfficialAir(drone)) {
                            vBind.bottom2.visibility = View.GONE
                            vBind.bottom3.visibility = View.GONE
                            vBind.bottom4.visibility = View.GONE
                        } else {
                            vBind.bottom2.visibility = View.VISIBLE
                            vBind.bottom3.visibility = View.VISIBLE
                            vBind.bottom4.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else {
            // Labels are made visible only when top2Text is found GONE. The back labels are kept
            // hidden for the H717S air type.
            if (vBind.top2Text.visibility == View.GONE) {
                vBind.top2Text.visibility = View.VISIBLE
                vBind.top3Text.visibility = View.VISIBLE
                vBind.top4Text.visibility = View.VISIBLE

                if (AirType.isH717SOfficialAir(drone)) {
                    vBind.bottom2Text.visibility = View.GONE
                    vBind.bottom3Text.visibility = View.GONE
                    vBind.bottom4Text.visibility = View.GONE
                } else {
                    vBind.bottom2Text.visibility = View.VISIBLE
                    vBind.bottom3Text.visibility = View.VISIBLE
                    vBind.bottom4Text.visibility = View.VISIBLE
                }

            }

            // Forces the icons visible even for an unhealthy direction, because the health
            // override above is skipped in dev mode.
            if (vBind.top2.visibility == View.GONE) {
                vBind.top2.visibility = View.VISIBLE
                vBind.top3.visibility = View.VISIBLE
                vBind.top4.visibility = View.VISIBLE

                if (AirType.isH717SOfficialAir(drone)) {
                    vBind.bottom2.visibility = View.GONE
                    vBind.bottom3.visibility = View.GONE
                    vBind.bottom4.visibility = View.GONE
                } else {
                    vBind.bottom2.visibility = View.VISIBLE
                    vBind.bottom3.visibility = View.VISIBLE
                    vBind.bottom4.visibility = View.VISIBLE
                }
            }
            // Labels show the raw readings, formatted by Utils.formateDoubleOne with a metre
            // suffix, and are rewritten on every dev call even when visibility does not change.
            vBind.top2Text.text = Utils.formateDoubleOne(fDis2.toDouble()) + " m"
            vBind.top3Text.text = Utils.formateDoubleOne(fDis3.toDouble()) + " m"
            vBind.top4Text.text = Utils.formateDoubleOne(fDis4.toDouble()) + " m"
            vBind.bottom2Text.text =
                Utils.formateDoubleOne(bDis2.toDouble()) + " m"
            vBind.bottom3Text.text =
                Utils.formateDoubleOne(bDis3.toDouble()) + " m"
            vBind.bottom4Text.text =
                Utils.formateDoubleOne(bDis4.toDouble()) + " m"
        }

        // The player is built with the first level seen and reused after that. stop() clears it,
        // so the next call builds a fresh one with the context given then.
        if (soundThread == null) {
            soundThread = PlaySoundCycles(
                context,
                minDis
            )
        }
        // Runs on every update, so the player always holds the latest filtered level, from 1 to 5.
        soundThread?.updateURI(minDis)
    }

    /**
     * Runs the same pipeline for the VS fragment layout, without the opening step that hides the
     * back icons for the H717S air type; those icons are still kept hidden for that type wherever
     * they would be re-shown. It shares receiveCount, minDis and soundThread with
     * updateAvoidanceView, so calls from both layouts feed one counter and one player.
     */
    fun updateVsAvoidanceView(
        drone: AlretraDrone,
        context: Context,
        vBind: FragmentAirControlVsBinding,
        isDev: Boolean
    ) {
        // Reads indices 1 to 3 as updateAvoidanceView does, so each array again needs at least
        // four entries.
        fDis2 = (drone.avoidanceData.getForward().getDis())[1]
        fDis3 = (drone.avoidanceData.getForward().getDis())[2]
        fDis4 = (drone.avoidanceData.getForward().getDis())[3]
        bDis2 = (drone.avoidanceData.getBack().getDis())[1]
        bDis3 = (drone.avoidanceData.getBack().getDis())[2]
        bDis4 = (drone.avoidanceData.getBack().getDis())[3]

        // Outside dev mode, an unhealthy direction has its icons hidden and 10 substituted for its
        // readings, as in updateAvoidanceView.
        if (drone.avoidanceData.getForward().getIsHealth() == 0 && !isDev) {
            if (vBind.top2.visibility != View.GONE) {
                vBind.top2.visibility = View.GONE
                vBind.top3.visibility = View.GONE
                vBind.top4.visibility = View.GONE
            }
            fDis2 = 10f
            fDis3 = 10f
            fDis4 = 10f
        }
        if (drone.avoidanceData.getBack().getIsHealth() == 0 && !isDev) {
            if (vBind.bottom2.visibility != View.GONE) {
                vBind.bottom2.visibility = View.GONE
                vBind.bottom3.visibility = View.GONE
                vBind.bottom4.visibility = View.GONE
            }
            bDis2 = 10f
            bDis3 = 10f
            bDis4 = 10f
        }
        // The level again starts at 5 and drops to the lowest band among the six readings below.
        minDis = 5

        if (fDis2 < limit1) {
            vBind.top2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_02))
            if (minDis > 1) minDis = 1
        } else if (fDis2 < limit2) {
            vBind.top2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_02))
            if (minDis > 2) minDis = 2
        } else if (fDis2 < limit3) {
            vBind.top2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 3) minDis = 3
        } else if (fDis2 < limit4) {
            vBind.top2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 4) minDis = 4
        } else {
            vBind.top2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_02))
        }

        if (fDis3 < limit1) {
            vBind.top3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_02))
            if (minDis > 1) minDis = 1
        } else if (fDis3 < limit2) {
            vBind.top3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_02))
            if (minDis > 2) minDis = 2
        } else if (fDis3 < limit3) {
            vBind.top3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 3) minDis = 3
        } else if (fDis3 < limit4) {
            vBind.top3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 4) minDis = 4
        } else {
            vBind.top3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_02))
        }

        if (fDis4 < limit1) {
            vBind.top4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_02))
            if (minDis > 1) minDis = 1
        } else if (fDis4 < limit2) {
            vBind.top4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_02))
            if (minDis > 2) minDis = 2
        } else if (fDis4 < limit3) {
            vBind.top4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 3) minDis = 3
        } else if (fDis4 < limit4) {
            vBind.top4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_02))
            if (minDis > 4) minDis = 4
        } else {
            vBind.top4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_02))
        }

        if (bDis2 < limit1) {
            vBind.bottom2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_07))
            if (minDis > 1) minDis = 1
        } else if (bDis2 < limit2) {
            vBind.bottom2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_07))
            if (minDis > 2) minDis = 2
        } else if (bDis2 < limit3) {
            vBind.bottom2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_07))
            if (minDis > 3) minDis = 3
        } else if (bDis2 < limit4) {
            vBind.bottom2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_07))
            if (minDis > 4) minDis = 4
        } else {
            vBind.bottom2.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_07))
        }

        if (bDis3 < limit1) {
            vBind.bottom3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_07))
            if (minDis > 1) minDis = 1
        } else if (bDis3 < limit2) {
            vBind.bottom3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_07))
            if (minDis > 2) minDis = 2
        } else if (bDis3 < limit3) {
            vBind.bottom3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_07))
            if (minDis > 3) minDis = 3
        } else if (bDis3 < limit4) {
            vBind.bottom3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_07))
            if (minDis > 4) minDis = 4
        } else {
            vBind.bottom3.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_07))
        }

        if (bDis4 < limit1) {
            vBind.bottom4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_red_1_07))
            if (minDis > 1) minDis = 1
        } else if (bDis4 < limit2) {
            vBind.bottom4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_orange_2_07))
            if (minDis > 2) minDis = 2
        } else if (bDis4 < limit3) {
            vBind.bottom4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_yellow_3_07))
            if (minDis > 3) minDis = 3
        } else if (bDis4 < limit4) {
            // As in updateAvoidanceView, this back reading shows the green image in band 4 while
            // still lowering the level to 4.
            vBind.bottom4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_07))
            if (minDis > 4) minDis = 4
        } else {
            vBind.bottom4.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.image_bz_green_4_07))
        }

        // Only warn after several consecutive close readings
        if (minDis < 4) {
            // Uses the same four-call mask: the real level passes only from the fifth consecutive
            // update below 4. That count includes calls made through updateAvoidanceView.
            receiveCount++
            if (receiveCount < 5) {
                minDis = 4
            }
            if (receiveCount > 10000) {
                receiveCount = 10
            }
        } else {
            receiveCount = 0
        }

        if (!isDev) {
            if (minDis >= 4) {
                // Only top2's visibility decides whether all six icons are hidden.
                if (vBind.top2.visibility != View.GONE && !isDev) {
                    vBind.top2.visibility = View.GONE
                    vBind.top3.visibility = View.GONE
                    vBind.top4.visibility = View.GONE

                    vBind.bottom2.visibility = View.GONE
                    vBind.bottom3.visibility = View.GONE
                    vBind.bottom4.visibility = View.GONE
                }
            } else {
                // A direction with health 0 is not re-shown. Back icons stay hidden for the H717S
                // air type.
                if (vBind.top2.visibility == View.GONE) {
                    if ((drone.avoidanceData.getForward().getIsHealth()) != 0) {
                        vBind.top2.visibility = View.VISIBLE
                        vBind.top3.visibility = View.VISIBLE
                        vBind.top4.visibility = View.VISIBLE
                    }
                    if ((drone.avoidanceData.getBack().getIsHealth()) != 0) {
                        if (AirType.isH717SOfficialAir(drone)) {
                            vBind.bottom2.visibility = View.GONE
                            vBind.bottom3.visibility = View.GONE
                            vBind.bottom4.visibility = View.GONE
                        } else {
                            vBind.bottom2.visibility = View.VISIBLE
                            vBind.bottom3.visibility = View.VISIBLE
                            vBind.bottom4.visibility = View.VISIBLE
                        }

                    }
                }
            }
        } else {
            // Dev-mode labels and icons follow the same rules as in updateAvoidanceView, including
            // hiding the back ones for H717S.
            if (vBind.top2Text.visibility == View.GONE) {
                vBind.top2Text.visibility = View.VISIBLE
                vBind.top3Text.visibility = View.VISIBLE
                vBind.top4Text.visibility = View.VISIBLE

                if (AirType.isH717SOfficialAir(drone)) {
                    vBind.bottom2Text.visibility = View.GONE
                    vBind.bottom3Text.visibility = View.GONE
                    vBind.bottom4Text.visibility = View.GONE
                } else {
                    vBind.bottom2Text.visibility = View.VISIBLE
                    vBind.bottom3Text.visibility = View.VISIBLE
                    vBind.bottom4Text.visibility = View.VISIBLE
                }

            }

            if (vBind.top2.visibility == View.GONE) {
                vBind.top2.visibility = View.VISIBLE
                vBind.top3.visibility = View.VISIBLE
                vBind.top4.visibility = View.VISIBLE

                if (AirType.isH717SOfficialAir(drone)) {
                    vBind.bottom2.visibility = View.GONE
                    vBind.bottom3.visibility = View.GONE
                    vBind.bottom4.visibility = View.GONE
                } else {
                    vBind.bottom2.visibility = View.VISIBLE
                    vBind.bottom3.visibility = View.VISIBLE
                    vBind.bottom4.visibility = View.VISIBLE
                }
            }
            vBind.top2Text.text = Utils.formateDoubleOne(fDis2.toDouble()) + " m"
            vBind.top3Text.text = Utils.formateDoubleOne(fDis3.toDouble()) + " m"
            vBind.top4Text.text = Utils.formateDoubleOne(fDis4.toDouble()) + " m"
            vBind.bottom2Text.text =
                Utils.formateDoubleOne(bDis2.toDouble()) + " m"
            vBind.bottom3Text.text =
                Utils.formateDoubleOne(bDis3.toDouble()) + " m"
            vBind.bottom4Text.text =
                Utils.formateDoubleOne(bDis4.toDouble()) + " m"
        }
        // Creates the player only if none exists, and updateAvoidanceView may already have made
        // one.
        if (soundThread == null) {
            soundThread = PlaySoundCycles(
                context!!,
                minDis
            )
        }
        soundThread?.updateURI(minDis)

    }

    /**
     * Stops and drops the player. A second call finds soundThread null and does nothing.
     * receiveCount is not reset here, so the filter count carries over into the next update.
     */
    fun stop() {
        if (soundThread != null) {

            soundThread?.stop()
            // Setting the field to null makes the next update call create a new PlaySoundCycles.
            soundThread = null
        }

    }


}
