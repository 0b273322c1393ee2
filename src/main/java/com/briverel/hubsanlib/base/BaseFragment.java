/*
 * Abstract base for MVP fragments: it inflates the subclass's view binding by reflection, then
 * creates the presenter through initPresenter, then calls initWidget, so both are ready before the
 * view is returned. It also offers LoadSir status pages, loading and wait dialogs, toasts,
 * activity launching and forwarding of permission results to PermissionReq. RxJava subscriptions
 * go into a CompositeDisposable that onCreate creates, onDestroyView disposes and onCreateView
 * recreates. A background HandlerThread with a worker handler and a main-thread handler exists
 * only if setBaseFragmentNewThread(true) runs before onCreate, and onDestroy quits its looper.
 */
package com.briverel.hubsanlib.base;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.loadsir.CaseEmptyCallback;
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * The concrete subclass must supply both type arguments directly, presenter first and binding
 * second, because onCreateView reads index 1 of the generic superclass to find the binding class.
 */
public abstract class BaseFragment<P extends BasePresenter, VB extends ViewBinding> extends RxFragment implements Handler.Callback {

    protected View rootView;
    protected VB mVBind;
    protected LoadService mLoadService;
    protected P mPresenter;
    protected Bundle mSavedInstanceState;
    protected boolean isVisible;

    /**
     * Cached host activity, set in onCreate and onCreateView; it is null before the fragment is
     * attached.
     */
    public FragmentActivity context;
    /**
     * Narrows the return type to FragmentActivity and fills the cache lazily if a caller needs it
     * before onCreate.
     */
    @Override
    public FragmentActivity getContext() {
        if (context == null) {
            context = getActivity();
        }
        return context;
    }
    /**
     * Permission groups for callers to request; each BELOW33 and MT33 pair asks for the same
     * access, one with the legacy external-storage permissions and one with the READ_MEDIA_*
     * permissions added in API 33.
     */
    public String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    protected String[] storageBELOW33Permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    protected String[] storageMT33Permissions = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
    };
    protected String[] cameraPermissions = {
            Manifest.permission.CAMERA,
    };
    protected String[] scBELOW33Permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };
    protected String[] scMT33Permissions = {
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.CAMERA,
    };
    protected String[] commBELOW33Permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    protected String[] commMT33Permissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
    };
    protected String[] audioPermissions = {
            Manifest.permission.RECORD_AUDIO,
    };
    /**
     * Message code tested in handleMessage, which takes no action for it.
     */
    private final int baseDialogShow = 2000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // isNewThread is read here, so setBaseFragmentNewThread must run before onCreate or no
        // handlers are made.
        if (isNewThread) {
            HandlerThread mHandlerThread = new HandlerThread("baseCutFragment");
            mHandlerThread.start();
            mMyhandler = new Handler(mHandlerThread.getLooper(), this);
            mMyhandlerMain = new Handler(getActivity().getMainLooper(), this);
        }
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so subclasses can read the restore state later, for example from initWidget.
        mSavedInstanceState = savedInstanceState;
        // onDestroyView disposes the composite without replacing it, so a view created again after
        // that gets a fresh one here.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // The second type argument is the view binding class; call its static inflate method
        Type superClass = getClass().getGenericSuperclass();
        // Throws ClassCastException when the direct superclass is not parameterized, for example a
        // raw or intermediate generic subclass.
        Type type1 =  ((ParameterizedType) superClass).getActualTypeArguments()[1];
        try {
            Class clazz = (Class) type1;
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The binding's generated inflate is static, hence the null receiver; attachToParent
            // is false because the fragment manager adds the returned view to the container.
            mVBind = (VB) method.invoke(null, inflater, container, false);
            rootView = mVBind.getRoot();
            // Forces left-to-right layout even under right-to-left locales.
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        context = getActivity();
        // The presenter is created before initWidget so widget setup can already call it.
        mPresenter = initPresenter();
        initWidget();
        return rootView;
    }

    /**
     * isVisible follows the hint as read back from the superclass, and onVisible or onInvisible
     * runs every time, even when the value did not change.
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
     * These status methods do nothing until setLoadSir has registered a view.
     */
    public void showEmpty() {
        if (mLoadService != null) mLoadService.showCallback(EmptyCallback.class);
    }
    public void showCaseEmpty() {
        if (mLoadService != null) mLoadService.showCallback(CaseEmptyCallback.class);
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
     * Wraps the view in a LoadSir status layer; tapping retry on a status page ends in
     * onRetryBtnClick.
     */
    public void setLoadSir(View view) {
        mLoadService = LoadSir.getDefault().register(view, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                onRetryBtnClick();
            }
        });
    }
    protected void onRetryBtnClick() {}

    protected Disposable mDisposable = null;
    protected CompositeDisposable mCompositeDisposable = null;
    /**
     * Only valid after onCreate, which creates the composite. The composite is disposed in
     * onDestroyView and recreated in onCreateView, so anything added in between is disposed immediately.
     */
    public void addSubscription(Disposable disposable) {
        // A null disposable is ignored rather than added.
        if (disposable == null) return;
        mCompositeDisposable.add(disposable);
    }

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
     * Builds an explicit intent from the cached context, so the fragment must be attached.
     */
    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent();
        intent.setClass(context, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /**
     * Unlike the other dialog helpers this one passes getActivity() rather than the cached
     * context.
     */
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
     * Runs whenever the composite exists, so every view teardown after onCreate also clears the
     * sticky events on the default RxBus; the composite stays disposed until onCreateView replaces
     * it.
     */
    @Override
    public void onDestroyView() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable.clear();
            RxBus.getDefault().removeAllStickyEvents();
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            RxBus.getDefault().removeAllStickyEvents();
        }
        super.onDestroyView();
    }

    /**
     * Quitting the looper ends the background thread; the main-thread handler is kept, and
     * getmMyhandler returns null from then on.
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
     * Ends any refresh or load-more still running on the registered layout, so its indicator does
     * not stay on after the pause.
     */
    @Override
    public void onPause() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        super.onPause();
    }

    /**
     * Passes results on so requests made through PermissionReq get their callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    protected RefreshLayout refreshLayout = null;
    /**
     * Registers the layout that onPause finishes; without it onPause leaves refresh state
     * untouched.
     */
    protected void setRefreshLayout(RefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }


    private boolean isNewThread;
    private Handler mMyhandler;
    private Handler mMyhandlerMain;
    /**
     * Must be called before onCreate, for example right after construction, to take effect.
     */
    public void setBaseFragmentNewThread(boolean isNewThread) {
        this.isNewThread = isNewThread;
    }

    /**
     * Handles messages for both handlers; returning false lets each Handler run its own
     * handleMessage as well.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case baseDialogShow:
                break;
        }
        return false;
    }
    /**
     * Null unless the thread option was on at onCreate, and null again after onDestroy.
     */
    public Handler getmMyhandler() {
        return mMyhandler;
    }
    public Handler getmMyhandlerMain() {
        return mMyhandlerMain;
    }

    /**
     * Top padding equal to the status bar height keeps the view's content below the status bar.
     */
    protected void initBar(View view) {
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
    }

    protected WaitDialog dialog = null;
    /**
     * One WaitDialog is created lazily and reused; showing and dismissing are skipped while the
     * activity is finishing or destroyed, when a dialog window can no longer be shown or removed.
     */
    protected void showWait(boolean wait) {
        if (context == null) return;
        if (wait) {
            if (context.isDestroyed() || context.isFinishing()) return;
            if (dialog == null) dialog = new WaitDialog(context);
            if (!dialog.isShowing()) dialog.show();
        } else {
            if (dialog != null && !context.isDestroyed() && !context.isFinishing() && dialog.isShowing()) dialog.dismiss();
        }
    }
}
