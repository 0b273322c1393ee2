// Stand-in for the Mapbox Maps SDK v10's camera animation plugin (com.mapbox.maps.plugin.animation, not served): flyTo /
// easeTo and pitch animators move the MapboxMap camera with ValueAnimators.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap

class MapAnimationOptions private constructor(val duration: Long?) {
    class Builder {
        private var duration: Long? = null
        fun duration(duration: Long) = apply { this.duration = duration }
        fun build() = MapAnimationOptions(duration)
    }

    companion object {
        fun mapAnimationOptions(block: Builder.() -> Unit) = Builder().apply(block).build()
    }
}

class CameraAnimatorOptions<T> private constructor(val targets: Array<out T>, val startValue: T?) {
    class Builder<T>(private vararg val targets: T) {
        private var startValue: T? = null
        fun startValue(startValue: T) = apply { this.startValue = startValue }
        fun build() = CameraAnimatorOptions(targets, startValue)
    }

    companion object {
        fun <T> cameraAnimatorOptions(vararg targets: T, block: (Builder<T>.() -> Unit)? = null): CameraAnimatorOptions<T> =
            Builder(*targets).also { block?.invoke(it) }.build()
    }
}

class CameraAnimationsPlugin internal constructor(private val map: MapboxMap) {
    private val running = ArrayList<Animator>()

    /**
     * flyTo here runs the same straight interpolation as easeTo, unlike the Mapbox SDK, whose
     * flyTo zooms out and back in along a curved path.
     */
    fun flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) =
        easeTo(cameraOptions, animationOptions)

    fun easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) {
        val from = map.cameraState
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = animationOptions?.duration ?: 300
        animator.addUpdateListener {
            val f = it.animatedFraction.toDouble()
            fun mix(a: Double, b: Double?) = if (b == null) a else a + (b - a) * f
            val center = cameraOptions.center?.let {
                Point.fromLngLat(mix(from.center.longitude(), it.longitude()), mix(from.center.latitude(), it.latitude()))
            }
            map.setCamera(CameraOptions.Builder().center(center).padding(cameraOptions.padding)
                .zoom(mix(from.zoom, cameraOptions.zoom)).bearing(mix(from.bearing, cameraOptions.bearing))
                .pitch(mix(from.pitch, cameraOptions.pitch)).build())
        }
        play(animator)
    }

    fun createPitchAnimator(options: CameraAnimatorOptions<Double>, block: (ValueAnimator.() -> Unit)? = null): ValueAnimator {
        val start = options.startValue ?: map.cameraState.pitch
        val animator = ValueAnimator.ofFloat(start.toFloat(), *options.targets.map { it.toFloat() }.toFloatArray())
        animator.addUpdateListener { map.setCamera(CameraOptions.Builder().pitch((it.animatedValue as Float).toDouble()).build()) }
        block?.invoke(animator)
        return animator
    }

    fun playAnimatorsSequentially(vararg animators: ValueAnimator) {
        val set = AnimatorSet()
        set.playSequentially(*animators)
        play(set)
    }

    private fun play(animator: Animator) {
        running.add(animator)
        animator.start()
    }

    fun cleanup() {
        running.forEach { it.cancel() }
        running.clear()
    }
}

val MapView.camera: CameraAnimationsPlugin
    get() = getPlugin(CameraAnimationsPlugin::class.java) { CameraAnimationsPlugin(getMapboxMap()) }

/**
 * The animation options are ignored and the camera jumps at once, unlike the Mapbox SDK, whose
 * MapboxMap.easeTo animates through the camera plugin.
 */
fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null) = setCamera(cameraOptions)
