/*
 * Full-screen dialog that shows a two-page help pager. Each page is inflated from a layout ID in
 * list order, and instantiateItem attaches listeners by position. Page 0 gets a next button that
 * moves the pager to page 1. Page 1 gets a back button, a close button, and a login button that
 * posts a sticky "loginYoutube" event through RxBus before dismissing. Because the listeners are
 * tied to position, reordering the list breaks which views are looked up on which page.
 */
package com.alretra.alretra3.module.livestream.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.briverel.hubsanlib.base.BaseDialog;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.bean.LiveResultBus;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.DialogLiveYoutubeHelpBinding;

import java.util.ArrayList;
import java.util.List;

public class YoutobeHelpDialog extends BaseDialog<DialogLiveYoutubeHelpBinding> {

    public YoutobeHelpDialog(@NonNull FragmentActivity activity) {
        super(activity, R.style.CommonDialogStyle);
    }

    @Override
    public DialogLiveYoutubeHelpBinding initViewBinding() {
        return DialogLiveYoutubeHelpBinding.inflate(inflater);
    }


    @Override
    public void initWidget() {
        // The list index is the page position: instantiateItem expects index 0 to contain
        // helpNextpage, and index 1 to contain helpLast, youtubeHelpLogin and closeDialog.
        List<Integer> list = new ArrayList<>();
        list.add(R.layout.youtube_help_one);
        list.add(R.layout.youtube_help_two);
        HelpAdapter adapter = new HelpAdapter(activity, list);
        binding.youtubeHelpPager.setAdapter(adapter);
    }

    /**
     * Inner (non-static) class, so its click listeners can reach the dialog's binding and dismiss.
     */
    class HelpAdapter extends PagerAdapter {

        private Context context;
        private List<Integer> list;

        /**
         * These fields only hold views from the most recently inflated page of each kind; they are
         * overwritten whenever the pager re-creates a page.
         */
        TextView nextPage;
        ImageView clickLast;
        ImageView closeDialog;
        TextView youtubeHelpLogin;

        public HelpAdapter(Context context, List<Integer> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the inflated view itself as the page key, so identity
            // comparison is enough.
            return view == o;
        }

        @Nullable
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without a parent and then added to the container explicitly; destroyItem
            // removes that same view.
            View view = View.inflate(context, list.get(position), null);
            if (position == 0) {
                nextPage = view.findViewById(R.id.helpNextpage);
                nextPage.setOnClickListener(view1 -> binding.youtubeHelpPager.setCurrentItem(1));
            }
            if (position == 1) {
                clickLast = view.findViewById(R.id.helpLast);
                clickLast.setOnClickListener(view1 -> binding.youtubeHelpPager.setCurrentItem(0));

                youtubeHelpLogin = view.findViewById(R.id.youtubeHelpLogin);
                youtubeHelpLogin.setOnClickListener((view1 -> {
                    // Sticky, so the login request still reaches a subscriber that registers after
                    // this dialog is gone.
                    RxBus.getDefault().postSticky(new LiveResultBus("loginYoutube"));
                    dismiss();
                }));

                closeDialog = view.findViewById(R.id.closeDialog);
                closeDialog.setOnClickListener(view1 -> dismiss());
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

    }


    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
