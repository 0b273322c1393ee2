/*
 * Map-options panel: it highlights the saved map mode, lets the user pick one of three map modes,
 * asks for either of two locations, clears the track, toggles a no-fly test, and opens
 * waypoint-list or alternate-landing child fragments. The host context must implement
 * RockMapTypeListener, and each action is forwarded to it, the map and location buttons after
 * resetting the editor tool to NONE. A child fragment replaces the panel inside
 * waypointListContentFrag, and its back callback removes it and shows the panel again.
 * setOpenWaypointh and setVerticalScreen must be called before initWidget, since initView reads
 * them once. The no-fly toggle state goes out and comes back through sticky RxBus messages.
 */
package com.alretra.alretra3.module.control.fragment;

import android.view.View;

import com.briverel.hubsanlib.basemvp.BasePresenter;
import com.briverel.hubsanlib.commonutils.rx.RxBus;
import com.alretra.bean.variables.AlternatePointPlanning;
import com.alretra.common.AirConstant;
import com.alretra.alretra3.R;
import com.alretra.alretra3.databinding.FragmentEditorMaptypeBinding;
import com.alretra.alretra3.alretraDrone.BasePermissionFragment;
import com.alretra.alretra3.alretraDrone.bean.Common;
import com.alretra.alretra3.module.control.bean.MessageBean;
import com.alretra.alretra3.module.control.intellect.fragment.AlternateLandingFragment;
import com.alretra.alretra3.utils.Constants;
import com.alretra.alretra3.utils.PreferencesUtils;
import com.alretra.alretra3.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class EditMapTypeFragment extends BasePermissionFragment<BasePresenter, FragmentEditorMaptypeBinding> {
    /**
     * Child fragment showing the waypoint list; null when none is shown.
     */
    private EditWaypointListFragment editWaypointListFragment = null;
    /**
     * Child fragment showing alternate landing points; null when none is shown.
     */
    private AlternateLandingFragment alternateLandingFragment = null;
    /**
     * The host, cast from context in initWidget; a host that doesn't implement the interface makes
     * that cast throw ClassCastException.
     */
    private RockMapTypeListener listener = null;
    /**
     * Enables the waypoint list entry; initView reads it once.
     */
    private boolean isOpenWaypointh = false;
    /**
     * When true, the waypoint list entry and its divider are hidden.
     */
    private boolean isVerticalScreen = false;

    /**
     * Passes the tool to the host listener in either branch.
     */
    private void setTool(Common.EditorTools tools) {
        if (tools == Common.EditorTools.NONE) {
            listener.editorToolChanged(tools);
        } else
            listener.editorToolChanged(tools);
    }

    @Override
    protected void initWidget() {
        // Must come before initView, because every click handler calls listener.
        listener = (RockMapTypeListener) context;

        this.initView();
    }

    private void initView() {
        // The stored mode selects one button: 1 normal, 2 satellite, 3 satellite-street, the same
        // codes the buttons below pass to listener.maptype. Any other value leaves all three
        // unselected.
        int mapType = PreferencesUtils.getInstance().getInt(Constants.H517A_MAP_MODE, AirConstant.ALRETRA_MAP_MODE.NORMAL.getValue());
        switch (mapType) {
            case 1:
                mVBind.alretraMapNormal.setSelected(true);
                mVBind.alretraMapSatelliteStreet.setSelected(false);
                mVBind.alretraMapSatellite.setSelected(false);
                break;
            case 2:
                mVBind.alretraMapNormal.setSelected(false);
                mVBind.alretraMapSatelliteStreet.setSelected(false);
                mVBind.alretraMapSatellite.setSelected(true);
                break;
            case 3:
                mVBind.alretraMapNormal.setSelected(false);
                mVBind.alretraMapSatelliteStreet.setSelected(true);
                mVBind.alretraMapSatellite.setSelected(false);
                break;
        }

        // Each map button selects itself, deselects the other two, resets the tool and reports its
        // mode code.
        mVBind.alretraMapNormal.setOnClickListener(view -> {
            mVBind.alretraMapNormal.setSelected(true);
            mVBind.alretraMapSatelliteStreet.setSelected(false);
            mVBind.alretraMapSatellite.setSelected(false);
            setTool(Common.EditorTools.NONE);
            listener.maptype(1);
        });

        mVBind.alretraMapSatelliteStreet.setOnClickListener(view -> {
            mVBind.alretraMapNormal.setSelected(false);
            mVBind.alretraMapSatelliteStreet.setSelected(true);
            mVBind.alretraMapSatellite.setSelected(false);
            setTool(Common.EditorTools.NONE);
            listener.maptype(3);
        });

        mVBind.alretraMapSatellite.setOnClickListener(view -> {
            mVBind.alretraMapNormal.setSelected(false);
            mVBind.alretraMapSatelliteStreet.setSelected(false);
            mVBind.alretraMapSatellite.setSelected(true);
            setTool(Common.EditorTools.NONE);
            listener.maptype(2);
        });

        mVBind.alretraMapAir.setOnClickListener(view -> {
            setTool(Common.EditorTools.NONE);
            // This button asks for location code 2; alretraMapMy below uses code 1.
            listener.findLocationClick(2);
        });

        mVBind.alretraMapMy.setOnClickListener(view -> {
            setTool(Common.EditorTools.NONE);
            listener.findLocationClick(1);
        });


        mVBind.llClearTrajectory.setOnClickListener(view -> listener.clearTrajectory());

        // Flips the button and posts the new state as a sticky CLICK_NO_FLY_TEST message, so
        // subscribers that register later still receive the latest value.
        mVBind.targetNoFlyBtn.setOnClickListener(v -> {
            boolean is = mVBind.targetNoFlyBtn.isSelected();
            mVBind.targetNoFlyBtn.setSelected(!is);

            MessageBean messageBean = new MessageBean(!is, MessageBean.CLICK_NO_FLY_TEST);
            RxBus.getDefault().postSticky(messageBean);
        });
        // The test controls are shown just for a no-fly-zone test account or test mode; otherwise
        // they keep their layout visibility.
        if (Utils.isNoflyZoneTestAccount() || Utils.isTestMode()) {
            mVBind.noFlyTest.setVisibility(View.VISIBLE);
        }
        // Sticky messages are delivered on the main thread; a CLICK_NO_FLY_TEST_RECEIVER message
        // unselects the toggle, and other types are ignored.
        addSubscription(RxBus.getDefault().toObservableSticky(MessageBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageBean>() {
                    @Override
                    public void accept(MessageBean messageBean) {
                        if (messageBean.getType() == MessageBean.CLICK_NO_FLY_TEST_RECEIVER) {
                            mVBind.targetNoFlyBtn.setSelected(false);
                        }
                    }
                }));

        if (isVerticalScreen) {
            mVBind.llWaypointList.setVisibility(View.GONE);
            mVBind.vWaypointLine.setVisibility(View.GONE);
        } else {
            mVBind.llWaypointList.setVisibility(View.VISIBLE);
            mVBind.vWaypointLine.setVisibility(View.VISIBLE);
            // When disabled, the entry is dimmed to half alpha and ignores clicks.
            if (isOpenWaypointh) {
                mVBind.llWaypointList.setEnabled(true);
                mVBind.llWaypointList.setAlpha(1f);
            } else {
                mVBind.llWaypointList.setEnabled(false);
                mVBind.llWaypointList.setAlpha(0.5f);
            }
            mVBind. llWaypointList.setOnClickListener(view -> {
                // Any earlier instance is removed first, so the container holds only one list
                // fragment.
                if (editWaypointListFragment != null) {
                    getChildFragmentManager().beginTransaction().remove(editWaypointListFragment).commitAllowingStateLoss();
                    editWaypointListFragment = null;
                }
                editWaypointListFragment = new EditWaypointListFragment();
                editWaypointListFragment.setListener(new EditWaypointListFragment.RockWaypointListListener() {
                    @Override
                    public void onBack() {
                        if (editWaypointListFragment != null) {
                            getChildFragmentManager().beginTransaction().remove(editWaypointListFragment).commitAllowingStateLoss();
                            editWaypointListFragment = null;
                        }
                        mVBind.llMapTypeRoot.setVisibility(View.VISIBLE);
                        mVBind. waypointListContentFrag.setVisibility(View.GONE);
                    }
                });
                // replace swaps out whatever child is in the container, such as an
                // alternate-landing fragment; commitAllowingStateLoss commits even after state is
                // saved, but that change may be lost on restore.
                getChildFragmentManager().beginTransaction().replace(R.id.waypointListContentFrag, editWaypointListFragment).commitAllowingStateLoss();
                mVBind.llMapTypeRoot.setVisibility(View.GONE);
                mVBind. waypointListContentFrag.setVisibility(View.VISIBLE);
            });
        }
        // Works like the waypoint list entry, but it is wired whatever the orientation or
        // isOpenWaypointh.
        mVBind.llAlternateLanding.setOnClickListener(view -> {
            if (alternateLandingFragment != null) {
                getChildFragmentManager().beginTransaction().remove(alternateLandingFragment).commitAllowingStateLoss();
                alternateLandingFragment = null;
            }
            alternateLandingFragment = new AlternateLandingFragment();
            alternateLandingFragment.setAlternateLandingBackListener(alternateLandingListener);
            getChildFragmentManager().beginTransaction().replace(R.id.waypointListContentFrag, alternateLandingFragment).commitAllowingStateLoss();
            mVBind.llMapTypeRoot.setVisibility(View.GONE);
            mVBind.waypointListContentFrag.setVisibility(View.VISIBLE);
        });

        // An empty listener makes the root clickable, so taps on the panel are consumed instead of
        // reaching views beneath it.
        mVBind.getRoot().setOnClickListener(view -> {
        });
    }

    /**
     * Bridges the child to the host: item picks and clear go straight to listener, and back
     * removes the child and restores the panel.
     */
    private AlternateLandingFragment.AlternateLandingListener alternateLandingListener = new AlternateLandingFragment.AlternateLandingListener() {
        @Override
        public void onItemClick(AlternatePointPlanning alternatePointPlanning) {
            listener.alternateLandingItemClick(alternatePointPlanning);
        }

        @Override
        public void onBack() {
            if (alternateLandingFragment != null) {
                getChildFragmentManager().beginTransaction().remove(alternateLandingFragment).commitAllowingStateLoss();
                alternateLandingFragment = null;
            }
            mVBind.llMapTypeRoot.setVisibility(View.VISIBLE);
            mVBind.waypointListContentFrag.setVisibility(View.GONE);
        }

        @Override
        public void onClear() {
            listener.clearAlternateLanding();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public boolean isOpenWaypointh() {
        return isOpenWaypointh;
    }

    public void setOpenWaypointh(boolean openWaypointh) {
        isOpenWaypointh = openWaypointh;
    }

    public boolean isVerticalScreen() {
        return isVerticalScreen;
    }

    public void setVerticalScreen(boolean verticalScreen) {
        isVerticalScreen = verticalScreen;
    }


    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Callbacks the host implements; the type codes for maptype and findLocationClick are those
     * used in initView.
     */
    public interface RockMapTypeListener {

        void editorToolChanged(Common.EditorTools tool);

        void findLocationClick(int type);

        void clearTrajectory();

        void maptype(int type);

        void alternateLandingItemClick(AlternatePointPlanning bean);

        //清空备降点
        void clearAlternateLanding();

    }
}
