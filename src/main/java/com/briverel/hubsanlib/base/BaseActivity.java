/*
 * Sets up every screen in a fixed order in onCreate: register with AppManager, lock orientation,
 * apply full-screen flags, inflate the view binding by reflection, set content, handle the status
 * bar, then call initPreData and initWidget. Subclasses steer this through the hook methods, and
 * mVBind and mPresenter are ready only once initWidget runs. It also offers helpers for toasts,
 * dialogs, LoadSir page states, insets and permission lists, and releases Rx subscriptions and its
 * AppManager entry in onDestroy.
 */
package com.briverel.hubsanlib.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.briverel.hubsanlib.baseapp.AppManager;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.StatusBarUtil;
import com.briverel.hubsanlib.commonutils.ToastUitl;
import com.briverel.hubsanlib.commonutils.permission.PermissionReq;
import com.briverel.hubsanlib.commonwidget.LoadingDialog;
import com.briverel.hubsanlib.commonwidget.WaitDialog;
import com.briverel.hubsanlib.loadsir.EmptyCallback;
import com.briverel.hubsanlib.loadsir.EmptyDeviceCallback;
import com.briverel.hubsanlib.loadsir.ErrorCallback;
import com.briverel.hubsanlib.loadsir.LoadingCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base activity that inflates its view binding by reflection (VB is the second type argument of
 * the nearest generic superclass), creates its presenter, sets orientation and status bar from the
 * hooks, and keeps Rx subscriptions until it is destroyed.
 */
public abstract class BaseActivity<P extends BasePresenter, VB extends ViewBinding> extends RxAppCompatActivity {

    /**
     * Null until onCreate inflates it, so subclasses can use it from initWidget on.
     */
    protected VB mVBind;
    /**
     * Holds whatever initPreData returns; it is assigned before initWidget runs.
     */
    protected P mPresenter;
    /** This activity, for code that needs it as a FragmentActivity. */
    public FragmentActivity mBContext;
    protected Bundle mSavedInstanceState;
    /**
     * Null until setLoadSir is called; the show methods do nothing while it is null.
     */
    protected LoadService mLoadService;
    /**
     * Every subscription added here is disposed when onDestroy clears the container.
     */
    protected CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * A single subscription a subclass may set; onDestroy disposes it if it is still live.
     */
    protected Disposable mDisposable = null;
    /**
     * Created lazily by showWait and reused afterwards.
     */
    protected WaitDialog dialog = null;

    public String[] locationPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Lists named BELOW33 use the old storage permissions; the MT33 lists use the READ_MEDIA_*
     * permissions, which exist from API level 33.
     */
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

    public abstract P initPreData();

    public abstract void initWidget();

    /** Whether the status bar is shown (and coloured by setStatusBar). */
    public boolean isShowState() {
        return false;
    }

    /** Whether the activity hides the system bars and lays out under them. */
    public boolean isUseFullScreenMode() {
        return false;
    }

    /**
     * False locks portrait; true allows both landscape directions, following the sensor.
     */
    public boolean isLandscapeMode() {
        return false;
    }

    /**
     * Runs only when isShowState returns true; subclasses can override it for another colour.
     */
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, android.graphics.Color.WHITE);
        StatusBarUtil.changStatusIconCollor(this, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBContext = this;
        mSavedInstanceState = savedInstanceState;
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        setRequestedOrientation(isLandscapeMode() ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (isUseFullScreenMode()) {
            // Set before setContentView, so the first layout already goes under the hidden bars.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        try {
            // View binding generates a static inflate(LayoutInflater), so invoke gets a null
            // receiver. A binding class without that method throws, and the exception is wrapped
            // below so onCreate fails at once.
            mVBind = (VB) bindingClass().getDeclaredMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        setContentView(mVBind.getRoot());
        if (isShowState()) {
            setStatusBar();
        } else if (!isUseFullScreenMode()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The presenter is created before initWidget so widget setup can call it.
        mPresenter = initPreData();
        initWidget();
    }

    /** The nearest generic superclass's second type argument: the binding class. */
    private Class<?> bindingClass() {
        // The loop has no other exit, so the class chain must reach a parameterized superclass
        // whose second argument is a concrete class. Example: for a subclass declared as extends
        // BaseActivity<LoginPresenter, ActivityLoginBinding>, the first pass returns
        // ActivityLoginBinding. A pass whose second argument is a type variable is skipped, and
        // the walk goes on up.
        for (Class<?> c = getClass(); ; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1 && args[1] instanceof Class) {
                    return (Class<?>) args[1];
                }
            }
        }
    }

    public FragmentActivity getActivity() {
        return this;
    }

    public void addSubscription(Disposable disposable) {
        // Null is ignored, so callers can pass a subscribe result directly.
        if (disposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    public void openActivity(Class<?> pClass) {
        openActivity(pClass, null);
    }

    public void openActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(this, pClass);
        if (pBundle != null) {
            intent.putExtras(pBundle);
        }
        startActivity(intent);
    }

    /** Finishes with RESULT_OK, handing the bundle back to the caller. */
    public void setResultOk(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result is set before finish, so the caller receives RESULT_OK with the bundle as
        // intent extras.
        setResult(RESULT_OK, intent);
        finish();
    }

    public void setResultOk() {
        setResultOk(null);
    }

    protected String[] getStoragePermissionsUp13() {
        return storageMT33Permissions;
    }

    public void showShortToast(String msg) {
        ToastUitl.showShort(msg);
    }

    public void showShortToast(int strResId) {
        ToastUitl.showShort(strResId);
    }

    public void showLongToast(String msg) {
        ToastUitl.showLong(msg);
    }

    public void showLongToast(int strResId) {
        ToastUitl.showLong(strResId);
    }

    public void startProgressDialog() {
        LoadingDialog.showDialogForLoading(this);
    }

    public void stopProgressDialog() {
        LoadingDialog.cancelDialogForLoading(this);
    }

    protected void showWait(boolean wait) {
        if (wait) {
            // A dialog cannot be shown for a finishing or destroyed activity, so the request is
            // dropped.
            if (isDestroyed() || isFinishing()) return;
            if (dialog == null) dialog = new WaitDialog(this);
            if (!dialog.isShowing()) dialog.show();
        } else if (dialog != null && !isDestroyed() && !isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setLoadSir(View view) {
        // The reload callback calls onRetryBtnClick, which is empty by default, so subclasses
        // override it to retry.
        mLoadService = LoadSir.getDefault().register(view, (Callback.OnReloadListener) v -> onRetryBtnClick());
    }

    protected void onRetryBtnClick() {
    }

    public void showLoading() {
        if (mLoadService != null) mLoadService.showCallback(LoadingCallback.class);
    }

    public void showContent() {
        if (mLoadService != null) mLoadService.showSuccess();
    }

    public void showEmpty() {
        if (mLoadService != null) mLoadService.showCallback(EmptyCallback.class);
    }

    public void showEmptyDevice() {
        if (mLoadService != null) mLoadService.showCallback(EmptyDeviceCallback.class);
    }

    public void onLoadFail(String msg) {
        if (mLoadService != null) mLoadService.showCallback(ErrorCallback.class);
    }

    /** Pads the view by the status bar height. */
    protected void initBar(View view) {
        // Left, right and bottom padding are reset to 0 rather than kept.
        view.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
    }

    /** Keeps the view clear of a display cutout by padding it with the cutout's insets. */
    protected void compatNotchScreen(View view) {
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            android.view.DisplayCutout cutout = insets.getDisplayCutout();
            if (cutout != null) {
                // Only the side insets are applied and top and bottom padding become 0; the insets
                // are returned unconsumed, so children still see them.
                v.setPadding(cutout.getSafeInsetLeft(), 0, cutout.getSafeInsetRight(), 0);
            }
            return insets;
        });
        // Requests insets now, so the padding applies without waiting for the next layout pass.
        view.requestApplyInsets();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded to PermissionReq after the framework's own handling.
        PermissionReq.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        // clear disposes all added subscriptions but leaves the container usable.
        mCompositeDisposable.clear();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // All cleanup runs before super.onDestroy.
        super.onDestroy();
    }
}
