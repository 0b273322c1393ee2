/*
 * Abstract MVP fragment base for screens that build their own view: it neither inflates a binding
 * nor sets rootView, and leaves initPresenter and initWidget to subclasses. It shares LoadSir
 * status pages, dialogs, toasts, activity launching and permission forwarding with the other base
 * fragment. Subscriptions go into a CompositeDisposable that onCreate creates and that
 * onDestroyView disposes and replaces in the same step, so the fragment always holds a live one
 * after onCreate. An optional background handler thread is set up in onCreate when
 * setBaseFragmentNewThread(true) was called first, and onDestroy quits it.
 */
package com.briverel.hubsanlib.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.loadsir.EmptyCallback;
import com.briverel.hubsanlib.loadsir.EmptyDeviceCallback;
import com.briverel.hubsanlib.loadsir.ErrorCallback;
import com.briverel.hubsanlib.loadsir.LoadingCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.components.support.RxFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Only the presenter type is generic here, since no binding is inflated by reflection.
 */
public abstract class BaseMapFragment<P extends BasePresenter> extends RxFragment implements Handler.Callback {

    protected View rootView;
    protected LoadService mLoadService;
    protected P mPresenter;
    protected Bundle mSavedInstanceState;
    protected boolean isVisible;

    /**
     * Cached host activity, set in onCreate; getContext fills it on demand before that.
     */
    protected FragmentActivity context;
    @Override
    public FragmentActivity getContext() {
        if (context == null) {
            context = getActivity();
        }
        return context;
    }

    /**
     * Message code that handleMessage tests without acting on it.
     */
    private final int baseDialogShow = 2000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Assigned before the handler block because the main-thread handler takes its looper from
        // context.
        context = getActivity();
        if (isNewThread) {
            HandlerThread mHandlerThread = new HandlerThread("baseCutFragment");
            mHandlerThread.start();
            mMyhandler = new Handler(mHandlerThread.getLooper(), this);
            mMyhandlerMain = new Handler(context.getMainLooper(), this);
        }
    }

    /**
     * isVisible mirrors the hint read back from the superclass, and a hook runs on every call,
     * even for an unchanged value.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    protected abstract P initPresenter();

    protected abstract void initWidget();


    /**
     * Each status method is a no-op until setLoadSir has run.
     */
    public void showEmpty() {
        if (mLoadService != null) mLoadService.showCallback(EmptyCallback.class);
    }

    public void showEmptyDevice() {
        if (mLoadService != null) mLoadService.showCallback(EmptyDeviceCallback.class);
    }

    public void onLoadFail(String msg) {
        if (mLoadService != null) mLoadService.showCallback(ErrorCallback.class);
    }

    public void showLoading() {
        if (mLoadService != null) mLoadService.showCallback(LoadingCallback.class);
    }

    public void showContent() {
        if (mLoadService != null) mLoadService.showSuccess();
    }

    /**
     * Puts a LoadSir status layer over the view; retry taps reach onRetryBtnClick, which
     * subclasses override.
     */
    public void setLoadSir(View view) {
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRetryBtnClick();
            }
        });
    }

    protected void onRetryBtnClick() {
    }

    protected Disposable mDisposable = null;

    /**
     * Requires onCreate to have run. After onDestroyView the composite is disposed and replaced by a
     * fresh one, which takes later additions.
     */
    public void addSubscription(Disposable disposable) {
        // Null is ignored; anything added after onDestroyView goes into the replacement composite.
        if (disposable == null) return;
        mCompositeDisposable.add(disposable);
    }

    protected CompositeDisposable mCompositeDisposable = null;


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    /**
     * Explicit intent built from the cached context, so the fragment must be attached first.
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(context, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }


    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(getActivity());
    }

    public void startProgressDialog(String msg) {
        LoadingDialog.showDialogForLoading(context, msg, true);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading(context);
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showShortToast(int strResId) {
        ToastUitl.showShort(strResId);
    }

    public void showLongToast(int strResId) {
        ToastUitl.showLong(strResId);
    }

    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    public void showToastWithImg(String text, int imgResId) {
        ToastUitl.showToastWithImg(text, imgResId);
    }


    private boolean getStatus() {
        return (isAdded() && !isRemoving());
    }

    /**
     * Disposes the current subscriptions and installs a new composite at once, so addSubscription
     * keeps working between views; sticky events on the default RxBus are also cleared.
     */
    @Override
    public void onDestroyView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
            mCompositeDisposable = new CompositeDisposable();
            RxBus.getDefault().removeAllStickyEvents();
        }
        // mDisposable is tracked apart from the composite, and disposing it also clears sticky
        // events.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            RxBus.getDefault().removeAllStickyEvents();
        }
        super.onDestroyView();
    }

    /**
     * Quits the background looper; getmMyhandler returns null afterwards while the main-thread
     * handler remains.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isNewThread) {
            if (mMyhandler != null) {
                mMyhandler.getLooper().quit();
                mMyhandler = null;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stops a refresh or load-more still running on the registered layout before pausing.
     */
    @Override
    public void onPause() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        super.onPause();
    }



    protected RefreshLayout refreshLayout = null;
    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }


    /**
     * Results are forwarded so PermissionReq can complete its pending requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean isNewThread;
    private Handler mMyhandler;
    private Handler mMyhandlerMain;

    /**
     * Takes effect only when called before onCreate, which reads the flag.
     */
    public void setBaseFragmentNewThread(boolean isNewThread) {
        this.isNewThread = isNewThread;
    }

    /**
     * Returning false lets the Handler's own handleMessage run after this callback.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case baseDialogShow:
                break;
        }
        return false;
    }

    public Handler getmMyhandler() {
        return mMyhandler;
    }
    public Handler getmMyhandlerMain() {
        return mMyhandlerMain;
    }


    /**
     * Pads the top by the status bar height so content starts below it.
     */
    protected void initBar(View view) {
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
    }

    protected WaitDialog dialog = null;
    /**
     * Reuses one lazily created WaitDialog; the finishing and destroyed checks run both before and
     * after it is created, and a dismiss happens only while the activity is still alive.
     */
    protected void showWait(boolean wait) {
        if (context == null) return;
        if (wait) {
            if (context.isDestroyed() || context.isFinishing()) return;
            if (dialog == null) dialog = new WaitDialog(context);
            if (context.isDestroyed() || context.isFinishing()) return;
            if (!dialog.isShowing()) dialog.show();
        } else {
            if (dialog != null && !context.isDestroyed() && !context.isFinishing() && dialog.isShowing()) dialog.dismiss();
        }
    }
}
