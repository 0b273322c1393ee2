/*
 * Lets the user choose local photos or videos and passes the chosen ones on to the cut workflow.
 * initWidget resets the shared CutUtil.selectedResourcesSet, disables the done button and listens
 * on a sticky RxBus channel of SelectPhotoBus events. In each event, selectIndex decides what
 * photoList holds: a list of entries to show, a selection count, or a signal to show the wait
 * indicator. Tapping done filters the shared set on an IO thread and calls CutUtil.setDataToDB,
 * then on the main thread posts a sticky MainResoursBus and finishes the activity.
 */
package com.alretra.alretra3.module.cutvideo.ui

import android.view.View
import com.briverel.hubsanlib.basemvp.BasePresenter
import com.briverel.hubsanlib.commonutils.rx.RxBus
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.AvtivityCutSelectPhotoBinding
import com.alretra.alretra3.alretraDrone.BasePermissionActivity
import com.alretra.alretra3.module.cutvideo.adapter.SelectAdapter
import com.alretra.alretra3.module.cutvideo.bean.MainResoursBus
import com.alretra.alretra3.module.cutvideo.bean.SelectPhotoBean
import com.alretra.alretra3.module.cutvideo.bean.SelectPhotoBus
import com.alretra.alretra3.module.cutvideo.util.CutUtil
import com.alretra.alretra3.module.cutvideo.util.ReadVideoPhoto
import com.alretra.alretra3.module.newCut.utils.CutConstants
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

class SelectResourceActivity : BasePermissionActivity<BasePresenter, AvtivityCutSelectPhotoBinding>(), View.OnClickListener {
    private var allPhotoAdapter: SelectAdapter? = null
    /**
     * Backing list for the grid adapter; it is cleared and refilled on each list event rather than
     * replaced.
     */
    private var selectedPhotoList: ArrayList<SelectPhotoBean>? = ArrayList()
    override fun initWidget() {
        ReadVideoPhoto.getPhotoFromLocalStorage(activity, 2)
        // Cleared before the subscription starts, because the done handler works on this shared
        // set and must not see selections left from an earlier visit.
        CutUtil.selectedResourcesSet.clear()
        // The button starts disabled and grey; only a count event above zero enables it.
        mVBind.photoManageDone.isEnabled = false
        mVBind.photoManageDone.setBackgroundResource(R.drawable.shap_c999999_r5)
        mVBind.photoManagerBack.setOnClickListener(this)
        mVBind.photoManageDone.setOnClickListener(this)
        // Because the subscription is sticky, the last SelectPhotoBus posted before this point is
        // still delivered when it starts.
        addSubscription(RxBus.getDefault().toObservableSticky(SelectPhotoBus::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it == null) return@subscribe
                    // The when has no else branch, so any selectIndex other than 0, 1 or 2 is
                    // ignored.
                    when (it.selectIndex as Int) {
                        0 -> {
                            showWait(false)
                            if (selectedPhotoList != null) selectedPhotoList?.clear()
                            // In this branch photoList must be an ArrayList of SelectPhotoBean;
                            // any other type makes the cast throw.
                            for (selectPhotoBean in (it?.photoList as ArrayList<SelectPhotoBean>)) {
                                val path =selectPhotoBean.path
                                // Entries whose file no longer exists are dropped; for example,
                                // five entries with one deleted file leave four in the grid.
                                if (File(path).exists()){
                                    selectedPhotoList?.add(selectPhotoBean)
                                }
                            }
                            // A fresh adapter is built around the same list on every list event.
                            allPhotoAdapter = SelectAdapter(activity, selectedPhotoList!!)
                            mVBind.photoManagerGridView.adapter = allPhotoAdapter
                            allPhotoAdapter?.notifyDataSetChanged()
                        }
                        // 已选图片数量
                        1 -> {
                            // Here the same field holds the number of selected items as an Int, so
                            // a count of 0 leaves the button disabled.
                            if ((it?.photoList as Int) > 0) {
                                mVBind.photoManageDone.isEnabled = true
                                mVBind.photoManageDone.setBackgroundResource(R.drawable.shap_c0881f2_r5)
                            } else {
                                mVBind.photoManageDone.isEnabled = false
                                mVBind.photoManageDone.setBackgroundResource(R.drawable.shap_c999999_r5)
                            }
                        }
                        2-> showWait(true)
                    }
                })
    }

    override fun initPreData(): BasePresenter? =null

    override fun isLandscapeMode(): Boolean =true

    override fun isUseFullScreenMode(): Boolean =true

    override fun onClick(v: View) {
        when (v.id) {
            R.id.photoManagerBack -> finish()
            R.id.photoManageDone -> {
                // Both folders are created first so the existence checks below run against real
                // directories.
                if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).exists()) File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO).mkdirs()
                if (!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).exists()) File(CutConstants.ALRETRA_CROP_ORIGIN_PIC).mkdirs()
                showWait(true)
                // Keep only the selected resources not already present in the crop origin folders
                Observable.create<Int> { e ->
                    val list : ArrayList<SelectPhotoBean> =ArrayList()
                    for (selectPhotoBean in CutUtil.selectedResourcesSet) {
                        val path = selectPhotoBean.path
                        val name = File(path).name
                        // Only the file name is compared, so /a/x.mp4 is dropped if a file named
                        // x.mp4 exists in either folder, even if it came from another directory.
                        if (!File(CutConstants.ALRETRA_CROP_ORIGIN_VIDEO+name).exists()&&!File(CutConstants.ALRETRA_CROP_ORIGIN_PIC+name).exists()){
                            list.add(selectPhotoBean)
                        }
                    }
                    // The shared set is replaced before setDataToDB runs, so that call sees only
                    // the filtered entries.
                    CutUtil.selectedResourcesSet=list
                    CutUtil.setDataToDB()
                    // The emitted 0 becomes the middle argument of the MainResoursBus posted in
                    // onNext.
                    e.onNext(0)
                    e.onComplete()
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Int> {
                            // Kept from onSubscribe so the terminal callbacks can release the
                            // subscription.
                            var mDoneDisposable: Disposable? = null

                            override fun onSubscribe(disposable: Disposable) {
                                mDoneDisposable = disposable
                            }

                            override fun onNext(index: Int) {
                                showWait(false)
                                // Posted as sticky so a receiver that subscribes later still gets
                                // the result.
                                RxBus.getDefault().postSticky(MainResoursBus(1, index,0))
                                finish()
                            }

                            // On error the handler only releases the subscription; the activity is
                            // not finished.
                            override fun onError(e: Throwable) {
                                if (mDoneDisposable != null) {
                                    if (mDoneDisposable?.isDisposed==false) {
                                        mDoneDisposable?.dispose()
                                        mDoneDisposable = null
                                    }
                                }
                            }

                            // Runs after onNext has already called finish, and only releases the
                            // subscription.
                            override fun onComplete() {
                                if (mDoneDisposable != null) {
                                    if (mDoneDisposable?.isDisposed==false) {
                                        mDoneDisposable?.dispose()
                                        mDoneDisposable = null
                                    }
                                }
                            }
                        })

            }
        }

    }
}
