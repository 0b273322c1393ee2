/*
 * Shows a three-page image carousel for first-time users, with the image set chosen by a setting
 * or by the app language. A finish button appears only on the last page. Pressing it saves a
 * first-start flag in preferences and calls the host's OnStudyVoerListener. The host context must
 * implement that interface, because onAttach casts it without checking. Both the adapter's page
 * count and the last-page check read `pics`, so they stay in step.
 */
package com.alretra.alretra3.module.control.study;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.language.AppLanguageUtils;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.FragmentStudyBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionFragment;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.jude.rollviewpager.hintview.ColorPointHintView;

public class StudyFragment extends BasePermissionFragment<BasePresenter, FragmentStudyBinding> {

    private int[] pics;
    private OnStudyVoerListener onStudyVoerListener;

    public interface OnStudyVoerListener {
        void onStudyOver();
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initWidget() {

        // When isLunarSetting is true, the default images are used whatever the language.
        // Otherwise the language code is matched by its ending: for example, a code ending in "ja"
        // picks the Japanese set, and any unmatched code falls back to the English set.
        if(Utils.isLunarSetting()){
            pics =new int[]{R.drawable.icon_study_one, R.drawable.icon_study_two,  R.drawable.icon_study_three};
        }else{
            String languageCode = AppLanguageUtils.getAppLanguage(context);
            if(languageCode.endsWith("en")){
                pics =new int[]{R.drawable.icon_study_one_en,R.drawable.icon_study_two_en,R.drawable.icon_study_three_en};
            }else if(languageCode.endsWith("ja")){
                pics =new int[]{R.drawable.icon_study_one_ja, R.drawable.icon_study_two_ja, R.drawable.icon_study_three_ja};
            }else if(languageCode.endsWith("ru")) {
                pics =new int[]{R.drawable.icon_study_one_ru,R.drawable.icon_study_two_ru,R.drawable.icon_study_three_ru};
            }else if(languageCode.endsWith("fr")) {
                pics =new int[]{R.drawable.icon_study_one_fr,R.drawable.icon_study_two_fr,R.drawable.icon_study_three_fr};
            }else if(languageCode.endsWith("de")) {
                pics =new int[]{R.drawable.icon_study_one_de,R.drawable.icon_study_two_de,R.drawable.icon_study_three_de};
            }else {
                pics =new int[]{R.drawable.icon_study_one_en, R.drawable.icon_study_two_en,  R.drawable.icon_study_three_en};
            }
        }

        mVBind.rollViewPager.setAdapter(new TestNormalAdapter());
        // The page dots are white, with a translucent colour for the other state, and are padded
        // 60 up from the bottom.
        mVBind.rollViewPager.setHintView(new ColorPointHintView(app, Color.WHITE,
                ContextCompat.getColor(context, R.color.w_transparent80)));
        mVBind.rollViewPager.setHintPadding(5, 0, 5, 60);
        mVBind.rollViewPager.getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three images, the last index is 2, so the button shows only on the third
                // page and hides again when swiping back.
                if(position== pics.length -1){
                    mVBind.alretraStudyOver.setVisibility(View.VISIBLE);
                }else{
                    mVBind.alretraStudyOver.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVBind.alretraStudyOver.setOnClickListener(view -> {
            //保存状态
            PreferencesUtils.getInstance().putInt("ALRETRA_FIRST_501_START",1);
            onStudyVoerListener.onStudyOver();
        });
    }


    /**
     * Creates a new ImageView for each page from `pics`, so the page count always matches the
     * chosen image set.
     */
    private class TestNormalAdapter extends StaticPagerAdapter {



        @Override
        public View getView(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setImageResource(pics[position]);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public int getCount() {
            return pics.length;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API level M, this Activity overload sets the listener; the Context overload below
        // sets it on every version.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            onStudyVoerListener = (OnStudyVoerListener) activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with a ClassCastException if the host does not implement
        // OnStudyVoerListener.
        onStudyVoerListener = (OnStudyVoerListener) context;
    }

}
