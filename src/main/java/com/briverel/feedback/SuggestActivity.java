/*
 * Entry screen with two choices, one opening SystemActivity and the other FeedBackActivity. At
 * setup it checks that external storage is mounted; if so, it records the two directory paths from
 * Configure and creates whichever directory is missing. Otherwise it shows a toast and leaves the
 * File fields null. The two intent methods rely on those fields: null means storage was
 * unavailable at setup, and the same toast is shown instead of navigating.
 */
package com.briverel.feedback;

import android.os.Environment;
import android.view.View;

import com.briverel.feedback.operatingFile.MakeFileAndFilePath;
import com.briverel.feedback.utils.Configure;
import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.base.BaseActivity;
import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.databinding.LxjSuggestBinding;

import java.io.File;

public class SuggestActivity extends BaseActivity<BasePresenter, LxjSuggestBinding> implements View.OnClickListener {

    private MakeFileAndFilePath makeFileAndFilePath;
    private String systemErrorFilePath;
    private File filePath;
    private File fileSystemErrorFilePath;

    @Override
    public BasePresenter initPreData() {
        return null;
    }

    @Override
    public void initWidget() {
        compatNotchScreen(mVBind.llSuggestContext);
        // initDate runs before initView, so the File fields are set before any click can reach the
        // intent methods.
        initDate();
        initView();
    }

    private void initDate() {
        makeFileAndFilePath = new MakeFileAndFilePath();
        String state = Environment.getExternalStorageState();
        // Only the mounted state counts; read-only or absent storage leaves the paths unset.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            systemErrorFilePath = Configure.systemerror_filePath;
            filePath = new File(Configure.filePath);
            fileSystemErrorFilePath = new File(systemErrorFilePath);
            if (!fileSystemErrorFilePath.exists()) {
                mkdirSystem();
            }
            if (!filePath.exists()) {
                mkdirFeedBack();
            }
        } else {
            showShortToast(getString(R.string.lxj_up_sdcar_whether_use));
        }
    }

    /**
     * Asks MakeFileAndFilePath to create the directory and returns false whatever the outcome.
     */
    public boolean mkdirSystem() {
        makeFileAndFilePath.makeRootDirectory(systemErrorFilePath);
        return false;
    }

    public boolean mkdirFeedBack() {
        makeFileAndFilePath.makeRootDirectory(Configure.filePath);
        return false;
    }

    public void intentSystemActivity() {
        if (fileSystemErrorFilePath == null) { showShortToast(getString(R.string.lxj_up_sdcar_whether_use)); return; }
        // A directory removed after setup is created again here; the existing-directory branch
        // opens the activity directly.
        if (!fileSystemErrorFilePath.exists()) {
            if (mkdirSystem()) {
                openActivity(SystemActivity.class);
            }
        } else {
            openActivity(SystemActivity.class);

        }
    }

    public void intentFeedBackActivity() {
        if (filePath == null) { showShortToast(getString(R.string.lxj_up_sdcar_whether_use)); return; }
        if (!filePath.exists()) {
            if (mkdirFeedBack()) {
                openActivity(FeedBackActivity.class);
            }
        } else {
            openActivity(FeedBackActivity.class);

        }
    }

    private void initView() {
        //设置监听
        mVBind.lxjSystemError.setOnClickListener(this);
        mVBind.lxjSuggest.setOnClickListener(this);
        mVBind.lxjLeftImageview.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.lxjSystemError) {
            // 用户反馈问题点击事件
            intentSystemActivity();
        } else if (viewId == R.id.lxjSuggest) {
            // 建议反馈事件
            intentFeedBackActivity();
        } else if (viewId == R.id.lxjLeftImageview) {
            // 返回键点击事件
            this.finish();
        }
    }

    @Override
    public boolean isUseFullScreenMode() {
        return true;
    }

    @Override
    public boolean isLandscapeMode() {
        return true;
    }
}
