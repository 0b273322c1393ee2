/*
 * Adapts Application.ActivityLifecycleCallbacks to seven lambdas, one per event, and counts
 * started activities. The count changes before the start or stop lambda runs, so that lambda sees
 * the new value.
 */
package com.briverel.hubsanlib.baseapp

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Application.ActivityLifecycleCallbacks built from one lambda per event. count is the number of
 * started activities, so it is above 0 while the app is in the foreground.
 */
class ActivityLifecycleCallbacks(
    private val onCreated: (Activity, Bundle?) -> Unit,
    private val onStarted: (Activity) -> Unit,
    private val onResumed: (Activity) -> Unit,
    private val onPaused: (Activity) -> Unit,
    private val onStopped: (Activity) -> Unit,
    private val onSaveInstanceState: (Activity, Bundle) -> Unit,
    private val onDestroyed: (Activity) -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * Read from outside but changed only here; moving from one activity to another raises it to 2
     * when the new one starts and brings it back to 1 when the old one stops.
     */
    var count = 0
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = onCreated(activity, savedInstanceState)

    override fun onActivityStarted(activity: Activity) {
        count++
        onStarted(activity)
    }

    override fun onActivityResumed(activity: Activity) = onResumed(activity)

    override fun onActivityPaused(activity: Activity) = onPaused(activity)

    override fun onActivityStopped(activity: Activity) {
        count--
        onStopped(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = onSaveInstanceState(activity, outState)

    override fun onActivityDestroyed(activity: Activity) = onDestroyed(activity)
}
