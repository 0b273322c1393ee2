/*
 * Rx error mapper, usable with onErrorResumeNext: it logs the throwable's message and re-emits, as
 * an error Observable, the exception FactoryException.analysisExcetpion builds from it.
 */
package com.briverel.hubsanlib.basemvp.exception

import com.briverel.hubsanlib.commonutils.LogX
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * @describe 错误处理
 */
class ExceptionFunc : Function<Throwable, Observable<*>> {

    override fun apply(throwable: Throwable): Observable<*> {
        LogX.e("dev.tester log ExceptionFunc异常:" + throwable.message)
        return Observable.error<Any>(FactoryException.analysisExcetpion(throwable))
    }
}
