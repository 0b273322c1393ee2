/*
 * Base for a reusable view piece that inflates its own layout into a parent ViewGroup, shows data
 * on it and can start activities. Every attachRoot overload runs initView, then adds the view with
 * that overload's index, size or params, then calls onCreatedView. fillData passes only non-null
 * data to onBindView. The view is null until attachRoot runs and again after removeRoot.
 */
package com.briverel.hubsanlib.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ViewController<T>(var context: Context, protected var activity: Activity) {

    var view: View? = null
        protected set

    var data: T? = null
        private set

    fun attachRoot(root: ViewGroup) {
        initView(root)
        root.addView(view)
        onCreatedView(this.view)
    }

    fun removeRoot(root: ViewGroup) {
        val view = this.view
        if (view != null) {
            root.removeView(view)
            this.view = null
        }
    }

    fun attachRoot(root: ViewGroup, index: Int) {
        initView(root)
        root.addView(view, index)
        onCreatedView(this.view)
    }

    fun attachRoot(root: ViewGroup, width: Int, height: Int) {
        initView(root)
        root.addView(view, width, height)
        onCreatedView(this.view)
    }

    fun attachRoot(root: ViewGroup, params: ViewGroup.LayoutParams) {
        initView(root)
        root.addView(view, params)
        onCreatedView(this.view)
    }

    fun attachRoot(root: ViewGroup, index: Int, params: ViewGroup.LayoutParams) {
        initView(root)
        root.addView(view, index, params)
        onCreatedView(this.view)
    }

    /**
     * Fails with IllegalStateException unless the layout id is positive. It removes the view left
     * by an earlier attach to this same root, so repeated attachRoot calls do not stack copies. It
     * inflates with attachToRoot false so that the caller's addView places the view.
     */
    private fun initView(root: ViewGroup) {
        val resId = resLayoutId()
        check(resId > 0) { "Please check your layout id in resLayoutId() method" }
        removeRoot(root)
        this.view = LayoutInflater.from(context).inflate(resId, root, false)
    }

    /**
     * Null data is still stored, so data reads back null, but onBindView is skipped.
     */
    fun fillData(data: T) {
        this.data = data
        if (data == null) return
        onBindView(data)
    }

    fun detachedRoot() {
        onDestoryView()
    }

    /**
     * cls must be non-null or the call throws a NullPointerException.
     */
    @JvmOverloads
    fun openActivity(cls: Class<*>?, bundle: Bundle? = null) {
        val intent = Intent()
        intent.setClass(context, cls!!)
        if (bundle != null) intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * Throws if called before attachRoot or after removeRoot, because view is null then.
     */
    fun setVisibility(visibility: Int) {
        this.view!!.visibility = visibility
    }

    protected abstract fun resLayoutId(): Int

    protected abstract fun onCreatedView(view: View?)

    protected abstract fun onBindView(data: T)

    protected fun onDestoryView() {}
}
