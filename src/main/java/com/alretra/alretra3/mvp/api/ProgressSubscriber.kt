/*
 * Adapts an RxJava Observer to optional callbacks. Each item goes to the progress listener and
 * completion goes to the complete listener. Any failure is recast as an ApiException with a code
 * and passed to the error listener together with the iName tag. Listeners come from the
 * constructors or the setters, and an event that arrives while its listener is null is dropped
 * without trace. The Disposable from onSubscribe is not kept, so this class never cancels the
 * stream it observes.
 */
package com.alretra.alretra3.mvp.api

import android.content.Context

import com.briverel.hubsanlib.basemvp.exception.ApiException
import com.briverel.hubsanlib.basemvp.exception.HttpTimeException
import com.briverel.hubsanlib.basemvp.listener.OnLoadCompleteListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingErrorListener
import com.briverel.hubsanlib.basemvp.listener.OnLoadingProgressListener
import com.briverel.hubsanlib.commonutils.LogX
import com.briverel.hubsanlib.commonutils.NetWorkUtils
import com.alretra.alretra3.R

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class ProgressSubscriber<T> :
    Observer<T> {
    /**
     * Every constructor sets this; onError reads it for the network check and for the error text.
     */
    private var mContext: Context? = null
    private var mLoadingProgressListener: OnLoadingProgressListener<T>? = null
    private var mLoadingErrorListener: OnLoadingErrorListener<T>? = null
    private var mOnLoadCompleteListener: OnLoadCompleteListener? = null
    /**
     * Tag passed with each error and placed before the log text; when it is null, the log line
     * starts with null--->.
     */
    private var iName: String? = null
    private var mMessage: String? = null


    override fun onComplete() {
        mOnLoadCompleteListener?.onCompleteResult()

    }

    override fun onSubscribe(d: Disposable) {
    }

    /**
     * T & Any marks the item as never null, since RxJava emits no null items.
     */
    override fun onNext(entity: T & Any) {
        if (mLoadingProgressListener == null) {
            return
        }
        mLoadingProgressListener!!.onLoadingResult(entity)

    }


    /**
     * Without an error listener the error is dropped before any logging happens. Otherwise the
     * network check runs first, so while offline even an ApiException or a timeout is replaced.
     * For example, a timeout while offline reaches the listener with code 1 and the network_error
     * text, not with its own code.
     */
    override fun onError(e: Throwable) {
        if (mLoadingErrorListener == null)
            return
        if (!NetWorkUtils.IsNetWorkEnable(mContext)) {
            val takeException = ApiException(
                e,
                1,
                mContext!!.getString(R.string.network_error)
            )
            mLoadingErrorListener!!.onError(takeException, iName)
        } else if (e is ApiException) {
            mLoadingErrorListener?.onError(e, iName)
            LogX.e("$iName--->" + e.message)
        } else if (e is HttpTimeException) {
            // The timeout's own code and message are carried into the new ApiException.
            val takeException = ApiException(e, e.code, e.message)
            mLoadingErrorListener?.onError(takeException, iName)
            LogX.e("$iName--->" + e.message)
        } else {
            // Any other throwable gets the fixed code 4098 and its own message, which can be null.
            val takeException = ApiException(e, 4098, e.message)
            mLoadingErrorListener?.onError(takeException, iName)
            LogX.e("$iName--->" + e.message)
        }
    }

    /**
     * Setters replace a listener at any time; only events that arrive afterwards see the change.
     */
    fun setOnLoadingProgressListener(onLoadingProgressListener: OnLoadingProgressListener<T>) {
        this.mLoadingProgressListener = onLoadingProgressListener
    }

    /**
     * 网络请求发生错误执行的监听
     *
     * @param loadingErrorListener 网络请求错误监听
     */
    fun setOnLoadingErrorListener(loadingErrorListener: OnLoadingErrorListener<T>) {
        mLoadingErrorListener = loadingErrorListener
    }

    /**
     * 网络请求完成时候执行的监听
     *
     * @param onLoadCompleteListener 网络请求完成监听
     */
    fun setOnLoadCompleteListener(onLoadCompleteListener: OnLoadCompleteListener?) {
        mOnLoadCompleteListener = onLoadCompleteListener
    }

    /**
     * 构造
     *
     * @param context 上下文对象
     */
    constructor(context: Context, message: String?) {
        mContext = context
        mMessage = message
    }

    /**
     * 构造
     *
     * @param context 上下文对象
     */
    constructor(context: Context, onLoadingProgressListener: OnLoadingProgressListener<T>?) {
        this.mContext = context
        mLoadingProgressListener = onLoadingProgressListener
    }

    /**
     * 构造
     *
     * @param context 上下文对象
     */
    constructor(context: Context, message: String?, onLoadingProgressListener: OnLoadingProgressListener<T>?) {
        mMessage = message
        mContext = context
        mLoadingProgressListener = onLoadingProgressListener
    }

    /**
     * No error listener is set here, so errors are dropped unless setOnLoadingErrorListener is
     * called before they arrive.
     */
    constructor(context: Context, message: String?, onLoadingProgressListener: OnLoadingProgressListener<T>?, onLoadCompleteListener: OnLoadCompleteListener?) {
        mMessage = message
        mContext = context
        mLoadingProgressListener = onLoadingProgressListener
        mOnLoadCompleteListener = onLoadCompleteListener
    }

    /**
     * 构造
     *
     * @param context 上下文对象
     * @param listener 网络请求进度监听
     * @param listenerError 网络请求错误监听
     */
    constructor(context: Context, listener: OnLoadingProgressListener<T>?, listenerError: OnLoadingErrorListener<T>?) {
        mContext = context
        mLoadingProgressListener = listener
        mLoadingErrorListener = listenerError
    }

    constructor(context: Context, listener: OnLoadingProgressListener<T>?, listenerError: OnLoadingErrorListener<T>?, iName: String?) {
        mContext = context
        mLoadingProgressListener = listener
        mLoadingErrorListener = listenerError
        this.iName = iName
    }

    constructor(context: Context, listener: OnLoadingProgressListener<T>?, listenerError: OnLoadingErrorListener<T>?, onLoadCompleteListener: OnLoadCompleteListener?) {
        mContext = context
        mLoadingProgressListener = listener
        mLoadingErrorListener = listenerError
        mOnLoadCompleteListener = onLoadCompleteListener
    }


}
