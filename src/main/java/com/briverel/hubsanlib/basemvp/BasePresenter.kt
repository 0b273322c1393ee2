/*
 * Base for presenters: keeps the given Context, gives subclasses one HttpManager each, and derives
 * an Rx lifecycle transformer from the Context.
 */
package com.briverel.hubsanlib.basemvp

import android.content.Context
import com.briverel.hubsanlib.basemvp.network.HttpManager
import com.trello.rxlifecycle3.LifecycleProvider
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.ObservableTransformer

/**
 * @describe Presenter基类
 */
abstract class BasePresenter(protected var mContext: Context?) {

    @JvmField
    protected var mManager: HttpManager

    init {
        mManager = HttpManager()
    }

    /**
     * 获取生命周期
     */
    protected val lifecycleProvider: ObservableTransformer<Any, Any> get() {
        // Needs mContext to be an RxAppCompatActivity; a null or non-LifecycleProvider context
        // leaves provider null, so the !! on the next line throws.
        val provider = if (mContext != null && mContext is LifecycleProvider<*>) mContext as RxAppCompatActivity else null
        return provider!!.bindToLifecycle()
    }
}
