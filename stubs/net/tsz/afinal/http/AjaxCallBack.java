// Stand-in for afinal's net.tsz.afinal.http.AjaxCallBack (not served): the callbacks FinalHttp calls on the main thread.
package net.tsz.afinal.http;

/**
 * Lacks afinal's progress switch and rate for onLoading.
 */
public abstract class AjaxCallBack<T> {
    public void onStart() {
    }

    public void onLoading(long count, long current) {
    }

    public void onSuccess(T t) {
    }

    public void onFailure(Throwable t, int errorNo, String strMsg) {
    }
}
