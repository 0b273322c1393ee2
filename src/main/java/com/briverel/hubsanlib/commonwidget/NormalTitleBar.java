/*
 * Title bar view that inflates bar_normal into itself and reaches its parts through view binding.
 * The parts are a back area with an image, left and right texts, a second right "sure" text, a
 * right image, a centre title and a divider line. The setNtb methods apply a whole colour scheme
 * at once (background, three text colours, back icon and divider), and later single setters
 * override parts of it. The right-text visibility setters keep the two right texts from showing
 * together. Getters return the live views, so changes made through them bypass these setters.
 */
package com.briverel.hubsanlib.commonwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.briverel.hubsanlib.R;
import com.briverel.hubsanlib.commonutils.DisplayUtil;
import com.briverel.hubsanlib.databinding.BarNormalBinding;

public class NormalTitleBar extends RelativeLayout {

    /**
     * Created in the two-argument constructor, which every constructor reaches; every method below
     * dereferences it.
     */
    private BarNormalBinding mViewBind;
    private Context context;

    public NormalTitleBar(Context context) {
        // Delegating runs the inflation, so this path ends in the same state as the XML path.
        this(context, null);
        this.context = context;
    }

    public NormalTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        // With this as root, View.inflate attaches bar_normal's views to this layout and returns
        // this, which the binding then searches by id.
        mViewBind = BarNormalBinding.bind(View.inflate(context, R.layout.bar_normal, this));
    }

    public void setHeaderHeight() {
        // Pads commonTitle's top by the status bar height so its content starts below that area.
        // setPadding replaces the old value, so calling it twice does not double the padding.
        mViewBind.commonTitle.setPadding(0, DisplayUtil.getStatusBarHeight(context), 0, 0);
        mViewBind.commonTitle.requestLayout();
    }


    /**
     * 白色
     */
    public void setNtbWhiteBg(boolean isHome) {
        // Sets every part of the scheme; the divider shows only when isHome is true.
        mViewBind.commonTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mViewBind.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.home_text));
        mViewBind.tvRight.setTextColor(ContextCompat.getColor(context, R.color.home_text));
        mViewBind.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.home_text));
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_b);
        mViewBind.vBarNormalLine.setVisibility(isHome ? VISIBLE : GONE);
    }


    /**
     * 黑色
     */
    public void setNtbBlackBg(boolean isHome) {
        mViewBind.commonTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        mViewBind.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        mViewBind.tvRight.setTextColor(ContextCompat.getColor(context, R.color.white));
        mViewBind.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.white));
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_w);
        mViewBind.vBarNormalLine.setVisibility(isHome ? VISIBLE : GONE);
    }

    /**
     * 主题颜色title
     */
    public void setNtbTitleBg(boolean isHome) {
        // home_text serves here as the background colour, with white text and the white back icon.
        mViewBind.commonTitle.setBackgroundColor(ContextCompat.getColor(context, R.color.home_text));
        mViewBind.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        mViewBind.tvRight.setTextColor(ContextCompat.getColor(context, R.color.white));
        mViewBind.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.white));
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_w);
        mViewBind.vBarNormalLine.setVisibility(isHome ? VISIBLE : GONE);
    }

    public void setNtbRightTextColor(int res) {
        // res goes to setTextColor(int), so it must be a colour value, not a colour resource id;
        // setTitleColor and setRightTitleColor take the same kind of value.
        mViewBind.tvRight.setTextColor(res);
    }

    /**
     * 透明白色
     */
    public void setNtbTransparentWhiteStyle(boolean isHome) {
        // 0 is fully transparent ARGB. isHome is ignored and the divider is always hidden.
        mViewBind.commonTitle.setBackgroundColor(0);
        mViewBind.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
        mViewBind.tvRight.setTextColor(ContextCompat.getColor(context, R.color.white));
        mViewBind.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.white));
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_w);
        mViewBind.vBarNormalLine.setVisibility(GONE);
    }

    /**
     * 透明黑色
     */
    public void setNtbTransparentStyle(boolean isHome) {
        // Same as the white variant but with home_text text and the dark back icon; isHome again
        // has no effect.
        mViewBind.commonTitle.setBackgroundColor(0);
        mViewBind.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.home_text));
        mViewBind.tvRight.setTextColor(ContextCompat.getColor(context, R.color.home_text));
        mViewBind.tvLeft.setTextColor(ContextCompat.getColor(context, R.color.home_text));
        mViewBind.imgBack.setImageResource(R.drawable.ic_common_back_b);
        mViewBind.vBarNormalLine.setVisibility(GONE);
    }

    /**
     * 设置返回图片和点击是否可见
     */
    public void setBackVisibility(boolean visibility) {
        if (visibility) {
            // Acts on rlBack, the view that receives setOnBackListener's listener; imgBack's own
            // visibility is set by setLeftImagVisibility.
            mViewBind.rlBack.setVisibility(VISIBLE);
        } else {
            mViewBind.rlBack.setVisibility(GONE);
        }

    }

    /**
     * 设置标题是否可见
     */
    public void setTitleVisibility(boolean visibility) {
        if (visibility) {
            mViewBind.tvTitle.setVisibility(VISIBLE);
        } else {
            mViewBind.tvTitle.setVisibility(GONE);
        }
    }

    /**
     * 设置标题文本
     */
    public void setTitleText(String title) {
        mViewBind.tvTitle.setText(title);
    }

    /**
     * 设置标题文本
     */
    public void setTitleText(int resId) {
        mViewBind.tvTitle.setText(resId);
    }

    /**
     * 设置标题文本颜色
     */
    public void setTitleColor(int color) {
        mViewBind.tvTitle.setTextColor(color);
    }

    public void setRightTitleColor(int color) {
        mViewBind.tvRight.setTextColor(color);
    }

    /**
     * 设置标题最大宽度
     */
    public void setTitleMaxLength(int maxLength) {
        // maxLength is a width in pixels; with a single line and END ellipsize, a longer title is
        // cut with a trailing ellipsis.
        mViewBind.tvTitle.setMaxWidth(maxLength);
        mViewBind.tvTitle.setSingleLine();
        mViewBind.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * 设置右侧图片可见设置
     */
    public void setRightImagVisibility(boolean visibility) {
        mViewBind.imageRight.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * 设置右侧图片文件并显示
     */
    public void setRightImagSrc(int src) {
        mViewBind.imageRight.setVisibility(VISIBLE);
        mViewBind.imageRight.setImageResource(src);
    }

    public void setRightImagSelected(boolean isSelected) {
        // Changes the look only if the image source reacts to the selected state.
        mViewBind.imageRight.setSelected(isSelected);
    }

    /**
     * 设置右侧图片文件但不改变可见性
     */
    public void setRightImagSrcNShow(int src) {
        mViewBind.imageRight.setImageResource(src);
    }

    public ImageView getRightImage() {
        return mViewBind.imageRight;
    }

    /**
     * 设置左侧图片文件
     */
    public NormalTitleBar setLeftImagSrc(int src) {
        // Returns this so the call can be chained with setLeftImagPadding.
        mViewBind.imgBack.setImageResource(src);
        return this;
    }

    /**
     * 设置图片padding
     */
    public NormalTitleBar setLeftImagPadding(int padding) {
        // The same pixel value on all four sides.
        mViewBind.imgBack.setPadding(padding, padding, padding, padding);
        return this;
    }

    /**
     * 设置左侧图片可见
     */
    public void setLeftImagVisibility(boolean visibility) {
        mViewBind.imgBack.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * 设置左侧文字可见
     */
    public void setLeftTitleVisibility(boolean visibility) {
        mViewBind.tvLeft.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * 设置右侧文字可见
     */
    public void setRightTitleVisibility(boolean visibility) {
        mViewBind.tvRight.setVisibility(visibility ? VISIBLE : GONE);
        // Showing the right text hides the sure text; hiding the right text leaves the sure text
        // as it is.
        if (visibility) mViewBind.tvRightSure.setVisibility(GONE);
    }

    /**
     * 设置右侧完成文字可见
     */
    public void setRightSureTitleVisibility(boolean visibility) {
        // The plain right text is hidden even when false is passed, so false leaves neither right
        // text visible.
        mViewBind.tvRight.setVisibility(GONE);
        mViewBind.tvRightSure.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * 获取左侧文字
     */
    public TextView getLeftTextView() {
        return mViewBind.tvLeft;
    }

    /**
     * 获取右侧文字
     */
    public TextView getRightTextView() {
        return mViewBind.tvRight;
    }


    /**
     * 设置右侧文字
     */
    public void setRightTitle(String text) {
        mViewBind.tvRight.setText(text);
    }

    /**
     * 设置右侧完成文字
     */
    public void setRightSureTitle(String text) {
        mViewBind.tvRightSure.setText(text);
    }

    /**
     * 设置左侧文字
     */
    public void setLeftTitle(String text) {
        mViewBind.tvLeft.setText(text);
    }

    /**
     * 设置右侧文字是否可用
     */
    public void setRightTitleEnabled(boolean enabled) {
        mViewBind.tvRight.setEnabled(enabled);
    }

    /**
     * 设置左侧文字是否可用
     */
    public void setLeftTitleEnabled(boolean enabled) {
        mViewBind.tvLeft.setEnabled(enabled);
    }

    /**
     * 设置左侧文字是否可用并设置颜色
     */
    public void setLeftTitleEnabled(boolean enabled, int enabledId, int disEnableId) {
        mViewBind.tvLeft.setEnabled(enabled);
        // enabledId and disEnableId are colour values passed straight to setTextColor, not
        // resource ids.
        mViewBind.tvLeft.setTextColor(enabled ? enabledId : disEnableId);
    }

    /**
     * 设置右侧文字是否可用并设置颜色
     */
    public void setRightTitleEnabled(boolean enabled, int enabledId, int disEnableId) {
        mViewBind.tvRight.setEnabled(enabled);
        mViewBind.tvRight.setTextColor(enabled ? enabledId : disEnableId);
    }

    /**
     * 设置返回事件
     */
    public void setOnBackListener(OnClickListener listener) {
        // Registered on rlBack rather than imgBack, so it follows rlBack's visibility from
        // setBackVisibility.
        mViewBind.rlBack.setOnClickListener(listener);
    }

    /**
     * 设置右侧图片监听事件
     */
    public void setOnRightImagListener(OnClickListener listener) {
        mViewBind.imageRight.setOnClickListener(listener);
    }

    /**
     * 设置左侧文字点击事件
     */
    public void setOnLeftTextListener(OnClickListener listener) {
        mViewBind.tvLeft.setOnClickListener(listener);
    }

    /**
     * 设置右侧文字点击事件
     */
    public void setOnRightTextListener(OnClickListener listener) {
        mViewBind.tvRight.setOnClickListener(listener);
    }

    /**
     * 设置右侧完成文字点击事件
     */
    public void setOnRightSureTextListener(OnClickListener listener) {
        mViewBind.tvRightSure.setOnClickListener(listener);
    }

    /**
     * 设置背景颜色
     */
    public void setBackGroundColor(int color) {
        mViewBind.commonTitle.setBackgroundColor(color);
    }

    public Drawable getBackGroundDrawable() {
        // Returns the drawable currently set; after setBackGroundColor or a setNtb method it is a
        // ColorDrawable.
        return mViewBind.commonTitle.getBackground();
    }


    public RelativeLayout getRlCommonTitle() {
        // The root bar view that setHeaderHeight pads and the setNtb methods colour.
        return mViewBind.commonTitle;
    }

    public TextView getTvTitle() {
        return mViewBind.tvTitle;
    }
}
