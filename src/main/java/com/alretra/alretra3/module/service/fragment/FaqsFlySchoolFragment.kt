/*
 * Shows a paged FAQ list in a pull-to-refresh RecyclerView, where tapping a question expands its
 * answer and collapses all others. Each request passes a language code and the page counter
 * pageNum to the presenter. The presenter answers through onFaqsFlySchool, which replaces or
 * extends the shared mFlySchoolFaqs list that the adapter reads. Answer text is rebuilt as HTML by
 * setAnswerContent, and its http links become clickable spans that open either a video player or
 * an in-app web page. initWidget builds the adapter before the first request, and onFaqsFlySchool
 * relies on that through its !! on mRvAdapter.
 */
package com.alretra.alretra3.module.service.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.briverel.hubsanlib.base.BaseFragment
import com.briverel.hubsanlib.baseadapter.rv.RvCommonAdapter
import com.briverel.hubsanlib.baseadapter.rv.RvViewHolder
import com.briverel.hubsanlib.commonwidget.OnNoDoubleClickListener
import com.briverel.hubsanlib.commonwidget.refresh.RefreshHeaderView
import com.alretra.alretra3.R
import com.alretra.alretra3.databinding.FragmentFaqsFlySchoolBinding
import com.alretra.alretra3.module.cutvideo.util.CutUtil
import com.alretra.alretra3.module.flysch.activity.PlayMediaActivity
import com.alretra.alretra3.module.flysch.bean.FlySchPages
import com.alretra.alretra3.module.flysch.bean.FlySchoolFaqs
import com.alretra.alretra3.module.other.activity.CommWebActivity
import com.alretra.alretra3.mvp.contract.FaqsFlySchoolContract
import com.alretra.alretra3.mvp.presenterimpl.FaqsFlySchoolPresenterImpl
import com.alretra.alretra3.utils.Constants
import com.alretra.alretra3.utils.Utils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener

class FaqsFlySchoolFragment : BaseFragment<FaqsFlySchoolPresenterImpl, FragmentFaqsFlySchoolBinding>(), FaqsFlySchoolContract.View {
    private var mRvAdapter: RvCommonAdapter<FlySchoolFaqs>? = null
    /**
     * Backing list shared by the adapter, the expand/collapse click handler and onFaqsFlySchool;
     * it is mutated in place, never reassigned.
     */
    val mFlySchoolFaqs: MutableList<FlySchoolFaqs> = mutableListOf()
    /**
     * Page to request next; 1 means a fresh load that replaces the list, and any higher value
     * appends to it.
     */
    private var pageNum = 1

    override fun initPresenter() = FaqsFlySchoolPresenterImpl(this)

    override fun initWidget() {
        initRefresh()
        initAdapter()

        setLoadSir(mVBind.srlFaqsFlySchool)
        showLoading()
        // The first request waits 500 ms after the loading state is shown; it is posted on the
        // list view, so it runs on the main thread.
        mVBind.rlFaqsFlySchool.postDelayed({
            faqsFlySchool()
        }, 500)
    }


    private fun initRefresh() {
        setRefreshLayout(mVBind.srlFaqsFlySchool)
        mVBind.srlFaqsFlySchool.setRefreshHeader(RefreshHeaderView(context).headerAlretraHome)
            .setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                // Load-more bumps the page before requesting, so the response branch in
                // onFaqsFlySchool sees pageNum > 1 and appends.
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    pageNum++
                    faqsFlySchool()
                }

                // Resetting to 1 makes the next response clear the list and finish the refresh
                // animation.
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    pageNum = 1
                    faqsFlySchool()
                }
            })

    }

    private fun faqsFlySchool() {
        val params = HashMap<String, Any>()

        // Both branches pick the same code from the same settings checks: 1 for the lunar setting,
        // 7 for the Japanese lunar setting, otherwise 2.
        if (Utils.isTestMode()) {
            if (Utils.isLunarSetting()) {
                params["lang"] = 1

            } else if (Utils.isJapaneseLunarSetting()) {
                params["lang"] = 7

            } else {
                params["lang"] = 2

            }
        } else {
            if (Utils.isLunarSetting()) {
                params["lang"] = 1

            } else if (Utils.isJapaneseLunarSetting()) {
                params["lang"] = 7

            } else {
                params["lang"] = 2

            }
        }
        params["page"] = pageNum
        mPresenter!!.onFaqsFlySchool(params)
    }

    private fun initAdapter() {
        mVBind.rvFaqsFlySchool.layoutManager = LinearLayoutManager(context)
        // The adapter holds mFlySchoolFaqs itself, so any change to that list shows after
        // notifyDataSetChanged.
        mRvAdapter = object : RvCommonAdapter<FlySchoolFaqs>(context, mFlySchoolFaqs, R.layout.item_faqs_fly_school) {
            override fun convert(holder: RvViewHolder, flySchoolFaqs: FlySchoolFaqs, position: Int) {
                // Numbering comes from the row position, so for example the third row reads
                // "3.<question>", and the numbers follow the list order after sorting.
                holder.setText(R.id.tv_faqs_fly_question, "${position + 1}.${flySchoolFaqs.question}")
                // isopen, question and answer are dereferenced with !!, so a null in any of them
                // throws while binding.
                holder.setSelected(R.id.img_faqs_fly_arrow, flySchoolFaqs.isopen!!)
                setAnswerContent(holder.getView(R.id.tv_faqs_fly_answer) as TextView, flySchoolFaqs.question!!, flySchoolFaqs.answer!!)
                holder.setVisible(R.id.tv_faqs_fly_answer, flySchoolFaqs.isopen!!)
                holder.setOnClickListener(R.id.rl_faqs_fly_question, object : OnNoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View) {
                        // Accordion rule: the tapped item toggles and every other item is forced
                        // closed, so at most one answer is visible; matching uses equals on
                        // FlySchoolFaqs.
                        for (faqs in mFlySchoolFaqs) {
                            if (faqs == flySchoolFaqs) {
                                faqs.isopen = !faqs.isopen!!
                            } else {
                                faqs.isopen = false
                            }
                        }
                        notifyDataSetChanged()
                    }
                })
            }

        }
        mVBind.rvFaqsFlySchool.adapter = mRvAdapter
    }

    /**
     * Marks link ranges with "#" markers, splits on them, emits coloured font/anchor HTML, then
     * swaps each anchor for a custom ClickableSpan.
     */
    @Suppress("DEPRECATION")
    fun setAnswerContent(vAnswer: TextView, questionStr: String, answerStr: String) {
        val sb = StringBuffer()
        val split = answerStr.replace("（", "(").replace("）", ")").replace("\r\n", "# \r\n").replace(")", "#))").split("# ")
        split.forEach {

            val spl = it.split("#)")

            if (spl.isNotEmpty() && spl.size > 1) {
                spl.forEach { it1 ->
                    if (it1.contains("http")) {
                        val spl1 = it1.split("http")
                        sb.append("<font color =#333333>" + spl1[0] + "</font>")
                        sb.append("<font color=#0000ff><a href=\"http" + spl1[1] + "\">http" + spl1[1] + "</a></font>")
                    } else {
                        sb.append("<font color =#333333>$it1</font>")
                    }
                }
            } else {
                // A piece with no ")" is emitted as grey text, even if it contains a URL, so no
                // link is made for it.
                sb.append("<font color =#333333>$it</font>")
            }


        }

        // Line breaks are converted only after the markers are resolved, so the "# " split above
        // still saw the raw \r\n.
        var result = sb.toString().replace("\r\n", "<br>")

        // For foreign settings, ASCII parentheses, including those inside URLs, are turned into
        // full-width ones.
        if (Constants.isForeign()) result = result.replace("(", "（").replace(")", "）")


        val text: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(result, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(result)
        }
        //设置获取到的网络数据
        vAnswer.text = text
        if (text is Spannable) {
            val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
            val style = SpannableStringBuilder(text)
            // clearSpans removes every span from the copy, including the font colours, so only the
            // ClickableSpans added below remain on it.
            style.clearSpans()
            for (urlSpan in urlSpans) {
                val myURLSpan: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val url = urlSpan.url
                        // The URL decides the target: video URLs go to PlayMediaActivity with the
                        // question text, and everything else opens CommWebActivity under the key
                        // ALRETRA_COMM_WEB_URL.
                        if (CutUtil.isPlayVideo(url)) {
                            PlayMediaActivity.startVideoPagerActivity(context, urlSpan.url, questionStr)
                        } else {
                            val bundle = Bundle()
                            bundle.putString("ALRETRA_COMM_WEB_URL", urlSpan.url)
                            openActivity(CommWebActivity::class.java, bundle)
                        }
                    }

                    // Links are drawn in R.color.blue without an underline, overriding the default
                    // link paint.
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = ContextCompat.getColor(context, R.color.blue)
                        ds.isUnderlineText = false
                    }
                }
                // Offsets come from the original Spanned; they stay valid because the builder
                // copied the same characters.
                style.setSpan(myURLSpan, text.getSpanStart(urlSpan), text.getSpanEnd(urlSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            //开始响应点击事件
            vAnswer.movementMethod = LinkMovementMethod.getInstance()
            vAnswer.text = style
        }
    }

    /**
     * A page-1 response clears the list before adding, so refresh replaces rather than duplicates.
     */
    override fun onFaqsFlySchool(flySchPages: FlySchPages<List<FlySchoolFaqs>>?) {
        if (pageNum == 1) {
            mFlySchoolFaqs.clear()
            mVBind.srlFaqsFlySchool.finishRefresh()
        } else {
            mVBind.srlFaqsFlySchool.finishLoadMore()
        }
        if (flySchPages!!.data!!.isNotEmpty()) {
            mFlySchoolFaqs.addAll(flySchPages.data)
            // sort() uses FlySchoolFaqs' natural ordering, so rows are re-ordered across all
            // loaded pages, not just appended.
            mFlySchoolFaqs.sort()
            mRvAdapter!!.notifyDataSetChanged()
            // Load-more stays enabled only when the page held more than 20 items; a page of
            // exactly 20 disables it.
            mVBind.srlFaqsFlySchool.setEnableLoadMore(flySchPages.data.size > 20)
        }

        // An empty page leaves the list untouched, so the empty view appears only when nothing has
        // been loaded at all.
        if (mFlySchoolFaqs.size == 0) {
            showEmpty()
        } else {
            showContent()
        }


    }

    override fun showMessage(message: String?, method: String?) {
        stopProgressDialog()
        showShortToast(message)
    }

    override fun showErrorView(msg: String?) {
        onLoadFail(msg)
    }

    /**
     * Retry requests the current pageNum again rather than resetting to 1.
     */
    override fun onRetryBtnClick() {
        super.onRetryBtnClick()
        showLoading()
        faqsFlySchool()
    }

    override fun onDestroy() {
        mFragment = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        mFragment = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Static reference to the last fragment created by newInstance; it is cleared in both
         * onDestroyView and onDestroy.
         */
        private var mFragment: FaqsFlySchoolFragment? = null

        @JvmStatic
        fun newInstance(): FaqsFlySchoolFragment {
            mFragment = FaqsFlySchoolFragment()
            val args = Bundle()
            mFragment!!.arguments = args
            return mFragment!!
        }
    }
}
