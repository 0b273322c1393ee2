/*
 * Builds the list of modes that can be picked for the aircraft model currently selected in the
 * application. Each mode carries a fixed key, a localized label and two drawable ids, one for its
 * plain icon and one for its highlighted icon. An instance made with a Context acts as the
 * builder: getFunctionModes returns the full set and getVSFunctionModes a reduced set. Both read
 * the model string from the drone held by the application singleton, switch on it, fill four
 * parallel lists in the same order, then zip them index by index into new entries made with the
 * four-argument constructor. Those entries hold no Context, so only the Context-built instance can
 * run the builders; the static isSurroundModeMapPoint flag is shared by every instance.
 */
package com.alretra.alretra3.alretraDrone.bean;

import android.content.Context;

import com.alretra.alretra3.AlretraDroneApplication;
import com.alretra.alretra3.R;
import com.alretra.alretra3.utils.Utils;
import com.bridalor.drone.AlretraDrone;
import com.bridalor.utils.AirType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One type serves two roles: it is a builder when made with a Context and a plain mode entry when
 * made with the four values. Fields that a role does not use stay at their defaults, null or 0.
 */
public class FuntionModes {


    /**
     * Set only by the one-argument constructor and read by every branch of both builders through
     * getString, so it must be non-null before either builder runs. On an entry made with the
     * four-argument constructor it stays null, and calling a builder on that entry throws
     * NullPointerException at the first label lookup.
     */
    private Context context;
    /**
     * Locale-independent key such as "NORMAL" or "RANGE_MOD". Unlike modeShowName it does not
     * change with the device language, so it is the value that reliably tells which mode an entry
     * is.
     */
    private String modeId;
    /**
     * Text resolved from a string resource when the builder ran, so it reflects the Context's
     * configuration at that moment and is not refreshed afterwards.
     */
    private String modeShowName;
    /**
     * Drawable resource id for the icon when the mode is not selected; the builder always takes it
     * from the same index as modeId in its parallel lists.
     */
    private int iconId_NormalStatu;
    /**
     * Drawable resource id for the selected-state icon, paired by index with iconId_NormalStatu.
     */
    private int iconId_ActiveStatu;


    /**
     * Public, static and mutable, so one value is shared by all instances and threads of the
     * process; it starts false and no method of this class reads or changes it.
     */
    public static boolean isSurroundModeMapPoint = false;

    /**
     * Returns the full mode list for the current model. For two models the set also depends on an
     * extra check: AirType.isH817YCYAir for H817Y and Utils.isTestMode for H717F. A new list with
     * new entries is built on every call, so callers may change the returned entries without
     * affecting later calls.
     */
    public List<FuntionModes> getFunctionModes() {
        // Reads the drone from the application singleton on each call instead of caching it, so
        // the result follows whichever model is selected at call time.
        AlretraDrone drone = AlretraDroneApplication.getInstance().drone;
        List<FuntionModes> functionModes = new ArrayList<>();
        // These four lists are parallel: element i of each describes the same mode. Every branch
        // must therefore add ids, labels, normal icons and active icons in the same order and in
        // equal numbers.
        List<String> modeIds = new ArrayList<>();
        List<String> modeShowNames = new ArrayList<>();
        List<Integer> iconIdsNormalStatu = new ArrayList<>();
        List<Integer> iconIdsActiveStatu = new ArrayList<>();
        // A String switch compares with equals, so the model code must match exactly, case
        // included. A null model string throws NullPointerException here before any case is tried.
        switch (drone.airBaseParameters.getAirSelectMode()) {
            case "H117M":
            case "H517A":
            case "H517P": {
                // Eight modes for this group, the only group ending with FULLSCENERY; the labels
                // and both icon arrays below list the same eight modes in this order.
                String[] ids = {"NORMAL", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW",
                        "ORIGINALITY", "LINE", "FULLSCENERY"};
                modeIds.addAll(Arrays.asList(
                        ids));
                // Each getString call resolves against the stored context. The position of each
                // label must match the id at the same index above; for example, index 2 is the
                // waypoint label for "WAYPOINT".
                String[] names = {context.getString(R.string.mode_type_normal),
                        context.getString(R.string.delay_cam_mode),
                        context.getString(R.string.alretra_603_waypoint_mode),
                        context.getString(R.string.alretra_603_surround_fly_mode),
                        context.getString(R.string.alretra_603_follow_mode),
                        context.getString(R.string.mode_originality),
                        context.getString(R.string.h501m_line_mode),
                        context.getString(R.string.full_scenery_mode)};
                modeShowNames.addAll(Arrays.asList(names));
                // Declared as Integer arrays rather than int arrays so that Arrays.asList yields a
                // List<Integer> of the ids. With an int[] it would produce a one-element
                // List<int[]>, which addAll into a List<Integer> would not accept at compile time.
                Integer icons_normal[] = {R.drawable.icon_normalmode_01, //普通模式
                        R.drawable.delay_cam_btn, //延时拍摄
                        R.drawable.icon_waypoint_btn, //航点模式
                        R.drawable.icon_surround_btn, //环绕飞行
                        R.drawable.icon_trace_btn,  // 跟随模式
                        R.drawable.icon_quickshot_btn,  //特殊拍摄
                        R.drawable.icon_line_btn, //直线飞行
                        R.drawable.full_scenery_mode_btn //全景模式
                };
                Integer icons_active[] = {R.drawable.icon_normalmode_02,
                        R.drawable.delay_cam_actic,
                        R.drawable.icon_waypoint_02,
                        R.drawable.icon_surround_02,
                        R.drawable.icon_trace_active,
                        R.drawable.icon_quickshot_02,
                        R.drawable.icon_line_02,
                        R.drawable.full_scenery_activity
                };
                // The normal-icon list gets its eight ids here, matching modeIds one for one. The
                // active list on the next line must receive the same count, or the zipping loop
                // reads past its end.
                iconIdsNormalStatu.addAll(Arrays.asList(icons_normal));// 添加普通状态中的资源id
                iconIdsActiveStatu.addAll(Arrays.asList(icons_active));
                break;
            }
            // Seven modes: the previous group's list without FULLSCENERY, with ORIGINALITY kept.
            case "H717D": //H717
            case "H817D":
            case "H717CK":
            case "H717CP":
            case "H817C9":
            case "H817CY":
            case "H817YP": {
                        // Same first seven ids as the H117M group, so every shared mode sits at
                        // the same index in both groups.
                        String[] ids = {"NORMAL", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW",
                                "ORIGINALITY", "LINE"};
                        modeIds.addAll(Arrays.asList(
                                ids));

                        String[] names = {context.getString(R.string.mode_type_normal),
                                context.getString(R.string.delay_cam_mode),
                                context.getString(R.string.alretra_603_waypoint_mode),
                                context.getString(R.string.alretra_603_surround_fly_mode),
                                context.getString(R.string.alretra_603_follow_mode),
                                context.getString(R.string.mode_originality),
                                context.getString(R.string.h501m_line_mode)};


                        modeShowNames.addAll(Arrays.asList(names));
                        Integer icons_normal[] = {R.drawable.icon_normalmode_01, //普通模式
                                R.drawable.delay_cam_btn, //延时拍摄
                                R.drawable.icon_waypoint_btn, //航点模式
                                R.drawable.icon_surround_btn, //环绕飞行
                                R.drawable.icon_trace_btn,  // 跟随模式
                                R.drawable.icon_quickshot_btn,  //特殊拍摄
                                R.drawable.icon_line_btn}; //直线飞行
                        Integer icons_active[] = {R.drawable.icon_normalmode_02,
                                R.drawable.delay_cam_actic,
                                R.drawable.icon_waypoint_02,
                                R.drawable.icon_surround_02,
                                R.drawable.icon_trace_active,
                                R.drawable.icon_quickshot_02,
                                R.drawable.icon_line_02};
                        iconIdsNormalStatu.addAll(Arrays.asList(icons_normal));// 添加普通状态中的资源id
                        iconIdsActiveStatu.addAll(Arrays.asList(icons_active));

                        break;
                    }
            // Nine modes, with MASTER_LENS inserted second and RANGE_MOD appended last. The next
            // three case groups build exactly the same nine entries and differ only in which model
            // codes reach them.
            case "H817CR":
            case "H817DR": {
                                // MASTER_LENS at index 1 shifts every later mode one place
                                // compared with the seven-mode group; for example, WAYPOINT moves
                                // from index 2 to 3. A mode is therefore identified reliably by
                                // modeId rather than by its position.
                                String[] ids = {"NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND",
                                        "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"};
                                modeIds.addAll(Arrays.asList(
                                        ids));
                                String[] names = {context.getString(R.string.mode_type_normal),
                                        context.getString(R.string.greate_master_mode),
                                        context.getString(R.string.delay_cam_mode),
                                        context.getString(R.string.alretra_603_waypoint_mode),
                                        context.getString(R.string.alretra_603_surround_fly_mode),
                                        context.getString(R.string.alretra_603_follow_mode),
                                        context.getString(R.string.mode_originality),
                                        context.getString(R.string.h501m_line_mode),
                                        context.getString(R.string.auto_long_range_fly)};
                                modeShowNames.addAll(Arrays.asList(names));
                                Integer icons_normal[] = {R.drawable.icon_normalmode_01, //普通模式
                                        R.drawable.icon_master_shot_btn, // 主镜头
                                        R.drawable.delay_cam_btn, //延时拍摄
                                        R.drawable.icon_waypoint_btn, //航点模式
                                        R.drawable.icon_surround_btn, //环绕飞行
                                        R.drawable.icon_trace_btn,  // 跟随模式
                                        R.drawable.icon_quickshot_btn,  //特殊拍摄
                                        R.drawable.icon_line_btn,//直线飞行
                                        R.drawable.icon_stretching_distance
                                };
                                Integer icons_active[] = {R.drawable.icon_normalmode_02,
                                        R.drawable.icon_mode_master_shot_selected,
                                        R.drawable.delay_cam_actic,
                                        R.drawable.icon_waypoint_02,
                                        R.drawable.icon_surround_02,
                                        R.drawable.icon_trace_active,
                                        R.drawable.icon_quickshot_02,
                                        R.drawable.icon_line_02,
                                        R.drawable.icon_stretching_distance_selected
                                };
                                iconIdsNormalStatu.addAll(Arrays.asList(icons_normal));// 添加普通状态中的资源id
                                iconIdsActiveStatu.addAll(Arrays.asList(icons_active));

                        break;
                    }

            // Same nine ids, labels and icons as the H817CR group, listed separately for these
            // seven model codes.
            case "H717S":
            case "H817E":
            case "H717K":
            case "H170A":
            case "H717E":
            case "H717G":
            case "H717DR": {
                  String[] ids = {"NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND",
                        "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"};
                    modeIds.addAll(Arrays.asList(
                            ids));
                    String[] names = {context.getString(R.string.mode_type_normal),
                            context.getString(R.string.greate_master_mode),
                            context.getString(R.string.delay_cam_mode),
                            context.getString(R.string.alretra_603_waypoint_mode),
                            context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode),
                            context.getString(R.string.mode_originality),
                            context.getString(R.string.h501m_line_mode),
                            context.getString(R.string.auto_long_range_fly)};
                    modeShowNames.addAll(Arrays.asList(names));
                    Integer icons_normal[] = {R.drawable.icon_normalmode_01, //普通模式
                            R.drawable.icon_master_shot_btn, // 主镜头
                            R.drawable.delay_cam_btn, //延时拍摄
                            R.drawable.icon_waypoint_btn, //航点模式
                            R.drawable.icon_surround_btn, //环绕飞行
                            R.drawable.icon_trace_btn,  // 跟随模式
                            R.drawable.icon_quickshot_btn,  //特殊拍摄
                            R.drawable.icon_line_btn, //直线飞行
                            R.drawable.icon_stretching_distance
                    };
                    Integer icons_active[] = {R.drawable.icon_normalmode_02,
                            R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic,
                            R.drawable.icon_waypoint_02,// 航点
                            R.drawable.icon_surround_02,
                            R.drawable.icon_trace_active,
                            R.drawable.icon_quickshot_02,
                            R.drawable.icon_line_02,// 直线
                            R.drawable.icon_stretching_distance_selected
                    };
                    iconIdsNormalStatu.addAll(Arrays.asList(icons_normal));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(Arrays.asList(icons_active));
                    break;

            }
                // Again the same nine entries, reached by these three model codes.
                case "H717LYC":
                case "H717SWC":
                case "H717LY": {
                      String[] ids = {"NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND",
                        "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"};
                            modeIds.addAll(Arrays.asList(
                                    ids));
                            String[] names = {
                                    context.getString(R.string.mode_type_normal),
                                    context.getString(R.string.greate_master_mode),
                                    context.getString(R.string.delay_cam_mode),
                                    context.getString(R.string.alretra_603_waypoint_mode),
                                    context.getString(R.string.alretra_603_surround_fly_mode),
                                    context.getString(R.string.alretra_603_follow_mode),
                                    context.getString(R.string.mode_originality),
                                    context.getString(R.string.h501m_line_mode),
                                    context.getString(R.string.auto_long_range_fly)};
                    modeShowNames.addAll(Arrays.asList(names));
                            Integer icons_normal[] = {R.drawable.icon_normalmode_01, //普通模式
                                    R.drawable.icon_master_shot_btn,// 主镜头
                                    R.drawable.delay_cam_btn, //延时拍摄
                                    R.drawable.icon_waypoint_btn, //航点模式
                                    R.drawable.icon_surround_btn, //环绕飞行
                                    R.drawable.icon_trace_btn,  // 跟随模式
                                    R.drawable.icon_quickshot_btn,  //特殊拍摄
                                    R.drawable.icon_line_btn, //直线飞行
                                    R.drawable.icon_stretching_distance
                            };
                            Integer icons_active[] = {R.drawable.icon_normalmode_02,
                                    R.drawable.icon_mode_master_shot_selected,
                                    R.drawable.delay_cam_actic,
                                    R.drawable.icon_waypoint_02,
                                    R.drawable.icon_surround_02,
                                    R.drawable.icon_trace_active,
                                    R.drawable.icon_quickshot_02,
                                    R.drawable.icon_line_02, // line
                                    R.drawable.icon_stretching_distance_selected
                            };
                    iconIdsNormalStatu.addAll(Arrays.asList(icons_normal));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(Arrays.asList(icons_active));
                    break;
            }
            // The only model in this method whose list depends on the drone beyond its model code:
            // AirType.isH817YCYAir chooses between the nine-mode list and a seven-mode one.
            case "H817Y": {
                    if(AirType.isH817YCYAir(drone)){
                    // Taken when isH817YCYAir returns true, and builds the same nine entries as
                    // the H817CR group.
                    String[] ids = {"NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT", "SURROUND",
                            "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"};
                    modeIds.addAll(Arrays.asList(
                            ids));
                    String[] names = {context.getString(R.string.mode_type_normal),
                            context.getString(R.string.greate_master_mode),
                            context.getString(R.string.delay_cam_mode),
                            context.getString(R.string.alretra_603_waypoint_mode),
                            context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode),
                            context.getString(R.string.mode_originality),
                            context.getString(R.string.h501m_line_mode),
                            context.getString(R.string.auto_long_range_fly)};
                    modeShowNames.addAll(Arrays.asList(names));
                    Integer icons_normal[] = {R.drawable.icon_normalmode_01, //普通模式
                            R.drawable.icon_master_shot_btn, // 主镜头
                            R.drawable.delay_cam_btn, //延时拍摄
                            R.drawable.icon_waypoint_btn, //航点模式
                            R.drawable.icon_surround_btn, //环绕飞行
                            R.drawable.icon_trace_btn,  // 跟随模式
                            R.drawable.icon_quickshot_btn,  //特殊拍摄
                            R.drawable.icon_line_btn, //直线飞行
                            R.drawable.icon_stretching_distance
                    };
                    Integer icons_active[] = {R.drawable.icon_normalmode_02,
                            R.drawable.icon_mode_master_shot_selected,
                            R.drawable.delay_cam_actic,
                            R.drawable.icon_waypoint_02,
                            R.drawable.icon_surround_02,
                            R.drawable.icon_trace_active,
                            R.drawable.icon_quickshot_02,
                            R.drawable.icon_line_02, // line
                            R.drawable.icon_stretching_distance_selected
                    };
                    iconIdsNormalStatu.addAll(Arrays.asList(icons_normal));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(Arrays.asList(icons_active));
                    }else{
                        // Seven modes, without MASTER_LENS and ORIGINALITY but with RANGE_MOD; the
                        // same seven-mode list is used for H717F outside test mode.
                        String[] ids = {"NORMAL", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW",
                                "LINE", "RANGE_MOD"};
                        modeIds.addAll(Arrays.asList(
                                ids));
                        String[] names = {context.getString(R.string.mode_type_normal),
                                context.getString(R.string.delay_cam_mode),
                                context.getString(R.string.alretra_603_waypoint_mode),
                                context.getString(R.string.alretra_603_surround_fly_mode),
                                context.getString(R.string.alretra_603_follow_mode),
                                context.getString(R.string.h501m_line_mode),
                                context.getString(R.string.auto_long_range_fly)};
                        modeShowNames.addAll(Arrays.asList(names));
                        Integer icons_normal[] = {R.drawable.icon_normalmode_01, //普通模式
                                R.drawable.delay_cam_btn, //延时拍摄
                                R.drawable.icon_waypoint_btn, //航点模式
                                R.drawable.icon_surround_btn, //环绕飞行
                                R.drawable.icon_trace_btn,  // 跟随模式
                                R.drawable.icon_line_btn, //直线飞行
                                R.drawable.icon_stretching_distance
                        };
                        Integer icons_active[] = {R.drawable.icon_normalmode_02,
                                R.drawable.delay_cam_actic,
                                R.drawable.icon_waypoint_02,
                                R.drawable.icon_surround_02,
                                R.drawable.icon_trace_active,
                                R.drawable.icon_line_02,
                                R.drawable.icon_stretching_distance_selected
                        };
                        iconIdsNormalStatu.addAll(Arrays.asList(icons_normal));// 添加普通状态中的资源id
                        iconIdsActiveStatu.addAll(Arrays.asList(icons_active));
                    }

                    break;
            }
            // Chooses between two lists by Utils.isTestMode, checked on each call, so changing
            // test mode changes the result of the next call with no other state involved.
            case "H717F":  {
                // 测试模式下增加主镜头模式和特殊拍摄
                if(Utils.isTestMode()){
                           // In test mode H717F gets the same nine entries as the H817CR group,
                           // adding MASTER_LENS and ORIGINALITY to its seven-mode list.
                           String[] ids = {"NORMAL", "MASTER_LENS", "DELAYCAM", "WAYPOINT",
                            "SURROUND", "FOLLOW", "ORIGINALITY", "LINE", "RANGE_MOD"};
                    modeIds.addAll(Arrays.asList(
                            ids));

                    String[] names = {context.getString(R.string.mode_type_normal),
                            context.getString(R.string.greate_master_mode),
                            context.getString(R.string.delay_cam_mode),
                            context.getString(R.string.alretra_603_waypoint_mode),
                            context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode),
                            context.getString(R.string.mode_originality),
                            context.getString(R.string.h501m_line_mode),
                            context.getString(R.string.auto_long_range_fly)};

                    modeShowNames.addAll(Arrays.asList(names));
                            Integer icons_normal[] = {R.drawable.icon_normalmode_01, //普通模式
                                    R.drawable.icon_master_shot_btn, // 主镜头
                                    R.drawable.delay_cam_btn, //延时拍摄
                                    R.drawable.icon_waypoint_btn, //航点模式
                                    R.drawable.icon_surround_btn, //环绕飞行
                                    R.drawable.icon_trace_btn,  // 跟随模式
                                    R.drawable.icon_quickshot_btn,  //特殊拍摄
                                    R.drawable.icon_line_btn,//直线飞行
                                    R.drawable.icon_stretching_distance
                            };
                            Integer icons_active[] = {R.drawable.icon_normalmode_02, //普通模式
                                    R.drawable.icon_mode_master_shot_selected,
                                    R.drawable.delay_cam_actic,
                                    R.drawable.icon_waypoint_02, // 航点
                                    R.drawable.icon_surround_02,
                                    R.drawable.icon_trace_active,
                                    R.drawable.icon_quickshot_02,
                                    R.drawable.icon_line_02, // 直线
                                    R.drawable.icon_stretching_distance_selected
                            };
                    iconIdsNormalStatu.addAll(Arrays.asList(icons_normal));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(Arrays.asList(icons_active));

                    // Leaves the switch from inside the if. The else path reaches the break after
                    // the if-else instead, so both paths end the case and neither falls through
                    // into default.
                    break;

                }else{
                    // Seven entries, matching the H817Y path taken when isH817YCYAir is false.
                    String[] ids = {"NORMAL", "DELAYCAM", "WAYPOINT", "SURROUND", "FOLLOW",
                            "LINE", "RANGE_MOD"};
                    modeIds.addAll(Arrays.asList(
                            ids));
                    String[] names = {context.getString(R.string.mode_type_normal),
                            context.getString(R.string.delay_cam_mode),
                            context.getString(R.string.alretra_603_waypoint_mode),
                            context.getString(R.string.alretra_603_surround_fly_mode),
                            context.getString(R.string.alretra_603_follow_mode),
                            context.getString(R.string.h501m_line_mode),
                            context.getString(R.string.auto_long_range_fly)};
                    modeShowNames.addAll(Arrays.asList(names));
                    Integer icons_normal[] = {R.drawable.icon_normalmode_01, //普通模式
                            R.drawable.delay_cam_btn, //延时拍摄
                            R.drawable.icon_waypoint_btn, //航点模式
                            R.drawable.icon_surround_btn, //环绕飞行
                            R.drawable.icon_trace_btn,  // 跟随模式
                            R.drawable.icon_line_btn, //直线飞行
                            R.drawable.icon_stretching_distance
                    };
                    Integer icons_active[] = {R.drawable.icon_normalmode_02,
                            R.drawable.delay_cam_actic,
                            R.drawable.icon_waypoint_02,
                            R.drawable.icon_surround_02,
                            R.drawable.icon_trace_active,
                            R.drawable.icon_line_02,
                            R.drawable.icon_stretching_distance_selected
                    };
                    iconIdsNormalStatu.addAll(Arrays.asList(icons_normal));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(Arrays.asList(icons_active));
                }

                            break;
            }
            // Any model code with no case above lands here and gets a single NORMAL entry. Every
            // branch adds at least one mode, so for a non-null model string the returned list is
            // never empty.
            default: {

                // Arrays.asList with one argument gives a one-element list, which keeps all four
                // parallel lists at size one.
                modeIds.addAll(Arrays.asList("NORMAL"));
                modeShowNames.addAll(Arrays.asList(context.getString(R.string.mode_type_normal)));
                iconIdsNormalStatu.addAll(Arrays.asList(R.drawable.icon_normalmode_01));// 添加普通状态中的资源id
                iconIdsActiveStatu.addAll(Arrays.asList(R.drawable.icon_normalmode_02));
                break;
            }
        }

        // Zips the four lists by index. modeIds.size() bounds the loop, so a shorter label or icon
        // list throws IndexOutOfBoundsException and a longer one has its extra items ignored. For
        // the H717D group, i runs from 0 to 6 and yields seven entries, the third being
        // ("WAYPOINT", waypoint label, icon_waypoint_btn, icon_waypoint_02).
        for (int i = 0; i < modeIds.size(); i++) {
            // Uses the four-argument constructor, so each entry's context stays null and the entry
            // cannot run a builder itself.
            functionModes.add(new FuntionModes(
                    modeIds.get(i),
                    modeShowNames.get(i),
                    iconIdsNormalStatu.get(i),
                    iconIdsActiveStatu.get(i)
            ));
        }

        // The returned list keeps the order of the ids array in the chosen branch.
        return functionModes;
    }

    /**
     * Returns a smaller mode set than getFunctionModes for the same model, decided first by
     * Utils.isTestMode and then by the model code. In test mode the listed models get four
     * entries, otherwise the listed models get two, and every other model gets only NORMAL. For
     * example, H717K gets nine entries from getFunctionModes but falls to default here and gets
     * one.
     */
    public List<FuntionModes> getVSFunctionModes() {
        AlretraDrone drone = AlretraDroneApplication.getInstance().drone;
        List<FuntionModes> functionModes = new ArrayList<>();
        List<String> modeIds = new ArrayList<>();
        List<String> modeShowNames = new ArrayList<>();
        List<Integer> iconIdsNormalStatu = new ArrayList<>();
        List<Integer> iconIdsActiveStatu = new ArrayList<>();

        // Icon ids reused by every branch below are read once into boxed locals, so they can be
        // passed straight into Arrays.asList and List.of alongside the literal R.drawable values.
        Integer normalIcon = R.drawable.icon_normalmode_01;
        Integer masterShotIcon = R.drawable.icon_master_shot_btn; // 主镜头
        Integer normalActiveIcon = R.drawable.icon_normalmode_02;
        Integer masterShotActiveIcon = R.drawable.icon_mode_master_shot_selected;
        // Test mode is checked before the model, so one model code can map to different lists
        // depending on the flag at call time. For example, H717DR gives four entries in test mode
        // and two otherwise.
        if(Utils.isTestMode()){
            // Same lookup as in getFunctionModes. Here H817CR and H817DR share a case with the
            // other listed codes; in the non-test switch they have cases of their own with the
            // same content.
            switch (drone.airBaseParameters.getAirSelectMode()) {
            case "H717S":
            case "H817E":
            case "H717G":
            case "H170A":
            case "H717E":
            case "H817CR":
            case "H817DR":
            case "H717DR": {
                        // Four modes, NORMAL, MASTER_LENS, FOLLOW and ORIGINALITY, at indexes 0 to
                        // 3; the icon lists below are built inline in the same order.
                        String[] ids = {"NORMAL", "MASTER_LENS",
                                "FOLLOW",
                                "ORIGINALITY"};
                        modeIds.addAll(Arrays.asList(
                                ids));
                        String[] names = {
                                context.getString(R.string.mode_type_normal),
                                context.getString(R.string.greate_master_mode),
                                context.getString(R.string.alretra_603_follow_mode),
                                context.getString(R.string.mode_originality)};

                        modeShowNames.addAll(Arrays.asList(names));

                        // Arrays.asList receives Integer locals mixed with int constants; the int
                        // constants are autoboxed, giving a List<Integer> of four ids.
                        iconIdsNormalStatu.addAll(Arrays.asList(normalIcon,
                                masterShotIcon,//主镜头
                                R.drawable.icon_trace_btn,  // 跟随模式
                                R.drawable.icon_quickshot_btn  //特殊拍摄
                        ));// 添加普通状态中的资源id
                        iconIdsActiveStatu.addAll(Arrays.asList(normalActiveIcon,
                                masterShotActiveIcon,
                                R.drawable.icon_trace_active,
                                R.drawable.icon_quickshot_02
                        ));


                break;
            }
            // Builds the same four entries as the case above, under a separate case label for this
            // model code.
            case "H717LYC": {
                String[] ids = {"NORMAL", "MASTER_LENS",
                        "FOLLOW",
                        "ORIGINALITY"};
                modeIds.addAll(Arrays.asList(
                        ids));
                String[] names = {
                        context.getString(R.string.mode_type_normal),
                        context.getString(R.string.greate_master_mode),
                        context.getString(R.string.alretra_603_follow_mode),
                        context.getString(R.string.mode_originality)};
                modeShowNames.addAll(Arrays.asList(names));

                iconIdsNormalStatu.addAll(Arrays.asList(normalIcon,
                        masterShotIcon,//主镜头
                        R.drawable.icon_trace_btn,  // 跟随模式
                        R.drawable.icon_quickshot_btn  //特殊拍摄
                ));// 添加普通状态中的资源id
                iconIdsActiveStatu.addAll(Arrays.asList(normalActiveIcon,
                        masterShotActiveIcon,
                        R.drawable.icon_trace_active,
                        R.drawable.icon_quickshot_02
                ));

                break;
            }
            // Same four entries again, for H717LY.
            case "H717LY": {
                String[] ids = {"NORMAL", "MASTER_LENS",
                        "FOLLOW",
                        "ORIGINALITY"};
                modeIds.addAll(Arrays.asList(
                        ids));
                String[] names = {
                        context.getString(R.string.mode_type_normal),
                        context.getString(R.string.greate_master_mode),
                        context.getString(R.string.alretra_603_follow_mode),
                        context.getString(R.string.mode_originality)};
                modeShowNames.addAll(Arrays.asList(names));

                iconIdsNormalStatu.addAll(Arrays.asList(normalIcon,
                        masterShotIcon,//主镜头
                        R.drawable.icon_trace_btn,  // 跟随模式
                        R.drawable.icon_quickshot_btn  //特殊拍摄
                ));// 添加普通状态中的资源id
                iconIdsActiveStatu.addAll(Arrays.asList(normalActiveIcon,
                        masterShotActiveIcon,
                        R.drawable.icon_trace_active,
                        R.drawable.icon_quickshot_02
                ));

                break;
            }
            // In test mode H717F gets these four entries here, whereas getFunctionModes gives it
            // nine in test mode.
            case "H717F": {
                String[] ids = {"NORMAL", "MASTER_LENS",
                        "FOLLOW",
                        "ORIGINALITY"};
                modeIds.addAll(Arrays.asList(
                        ids));
                String[] names = {

                        context.getString(R.string.mode_type_normal),
                        context.getString(R.string.greate_master_mode),
                        context.getString(R.string.alretra_603_follow_mode),
                        context.getString(R.string.mode_originality)};
                modeShowNames.addAll(Arrays.asList(names));

                iconIdsNormalStatu.addAll(Arrays.asList(normalIcon,
                        masterShotIcon,//主镜头
                        R.drawable.icon_trace_btn,  // 跟随模式
                        R.drawable.icon_quickshot_btn  //特殊拍摄
                ));// 添加普通状态中的资源id
                iconIdsActiveStatu.addAll(Arrays.asList(normalActiveIcon,
                        masterShotActiveIcon,
                        R.drawable.icon_trace_active,
                        R.drawable.icon_quickshot_02
                ));

                break;
            }

            // In test mode, models without a case, such as H117M or H817Y, get only NORMAL.
            default: {

                modeIds.addAll(Arrays.asList("NORMAL"));
                modeShowNames.addAll(Arrays.asList(context.getString(R.string.mode_type_normal)));
                iconIdsNormalStatu.addAll(Arrays.asList(normalIcon));// 添加普通状态中的资源id
                iconIdsActiveStatu.addAll(Arrays.asList(normalActiveIcon));
                break;
            }
        }
    } else{

          // Outside test mode, each listed model gets only NORMAL and MASTER_LENS; FOLLOW and
          // ORIGINALITY appear only in test mode.
          switch (drone.airBaseParameters.getAirSelectMode()) {
                case "H717S":
                case "H817E":
                case "H717G":
                case "H170A":
                case "H717E":
                case "H717DR": {

                    // Two entries, with NORMAL first and MASTER_LENS second in all four lists.
                    String[] ids = {"NORMAL", "MASTER_LENS"};
                    modeIds.addAll(Arrays.asList(
                            ids));
                    String[] names = {
                            context.getString(R.string.mode_type_normal),
                            context.getString(R.string.greate_master_mode)};

                    modeShowNames.addAll(Arrays.asList(names));

                    iconIdsNormalStatu.addAll(Arrays.asList(normalIcon,
                            masterShotIcon//主镜头
                    ));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(Arrays.asList(normalActiveIcon,
                            masterShotActiveIcon
                    ));

                    break;
                }
                // H817CR has its own case here but builds the same two entries as the group above.
                case "H817CR":{

                    String[] ids = {"NORMAL", "MASTER_LENS"};
                    modeIds.addAll(Arrays.asList(
                            ids));
                    String[] names = {context.getString(R.string.mode_type_normal),
                                    context.getString(R.string.greate_master_mode)};

                    modeShowNames.addAll(Arrays.asList(names));

                    iconIdsNormalStatu.addAll(Arrays.asList(normalIcon,
                                    masterShotIcon//主镜头
                    ));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(Arrays.asList(normalActiveIcon,
                                    masterShotActiveIcon
                    ));

                    break;
                }
                // Builds the same two entries as the H817CR case.
                case "H817DR":{

                    String[] ids = {"NORMAL", "MASTER_LENS"};
                    modeIds.addAll(Arrays.asList(
                            ids));
                    String[] names = {context.getString(R.string.mode_type_normal),
                            context.getString(R.string.greate_master_mode)};

                    modeShowNames.addAll(Arrays.asList(names));

                    iconIdsNormalStatu.addAll(Arrays.asList(normalIcon,
                            masterShotIcon//主镜头
                    ));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(Arrays.asList(normalActiveIcon,
                            masterShotActiveIcon
                    ));

                    break;
                }
                // Same two entries, for H717LYC.
                case "H717LYC": {
                    String[] ids = {"NORMAL", "MASTER_LENS"};
                    modeIds.addAll(Arrays.asList(
                            ids));
                    String[] names = {
                            context.getString(R.string.mode_type_normal),
                            context.getString(R.string.greate_master_mode)};
                    modeShowNames.addAll(Arrays.asList(names));

                    iconIdsNormalStatu.addAll(Arrays.asList(normalIcon,
                            masterShotIcon//主镜头
                    ));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(Arrays.asList(normalActiveIcon,
                            masterShotActiveIcon
                    ));

                    break;
                }
                // Same two entries, for H717LY.
                case "H717LY": {
                    String[] ids = {"NORMAL", "MASTER_LENS"};
                    modeIds.addAll(Arrays.asList(
                            ids));
                    String[] names = {
                            context.getString(R.string.mode_type_normal),
                            context.getString(R.string.greate_master_mode)};
                    modeShowNames.addAll(Arrays.asList(names));

                    iconIdsNormalStatu.addAll(Arrays.asList(normalIcon,
                            masterShotIcon//主镜头
                    ));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(Arrays.asList(normalActiveIcon,
                            masterShotActiveIcon
                    ));

                    break;
                }

                // Any other model, including H717F outside test mode, gets only NORMAL.
                default: {

                    modeIds.addAll(Arrays.asList("NORMAL"));
                    // List.of builds an unmodifiable one-element list and throws
                    // NullPointerException for a null element, whereas the Arrays.asList calls
                    // elsewhere accept null. addAll copies the element into the ArrayList, so the
                    // target list stays modifiable.
                    modeShowNames.addAll(List.of(context.getString(R.string.mode_type_normal)));
                    iconIdsNormalStatu.addAll(List.of(normalIcon));// 添加普通状态中的资源id
                    iconIdsActiveStatu.addAll(List.of(normalActiveIcon));
                    break;
                }
            }
        }

        // Same index-by-index zip as in getFunctionModes. With two ids, i takes 0 and 1, building
        // ("NORMAL", normal label, normalIcon, normalActiveIcon) and then ("MASTER_LENS", master
        // label, masterShotIcon, masterShotActiveIcon).
        for (int i = 0; i < modeIds.size(); i++) {
            functionModes.add(new FuntionModes(
                    modeIds.get(i),
                    modeShowNames.get(i),
                    iconIdsNormalStatu.get(i),
                    iconIdsActiveStatu.get(i)
            ));
        }

        // A fresh list with fresh entries on each call, as in getFunctionModes.
        return functionModes;
    }

    /**
     * Builder constructor: it only stores the context, so the mode fields stay null or 0 and this
     * instance carries no mode data of its own.
     */
    public FuntionModes(Context context) {
        this.context = context;

    }

    /**
     * Entry constructor used by both builders; context is left null, so an instance made this way
     * cannot build lists.
     */
    public FuntionModes(String modeId, String modeShowName, int iconId_NormalStatu, int iconId_ActiveStatu) {
        this.modeId = modeId;
        this.modeShowName = modeShowName;
        this.iconId_NormalStatu = iconId_NormalStatu;
        this.iconId_ActiveStatu = iconId_ActiveStatu;
    }

    /**
     * The key set by the builder, one of the fixed id strings from its arrays.
     */
    public String getModeId() {
        return modeId;
    }

    /**
     * Setters change only this entry. Each builder call creates new entries, so a change made here
     * does not appear in lists returned by later calls.
     */
    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public String getModeShowName() {
        return modeShowName;
    }

    public void setModeShowName(String modeShowName) {
        this.modeShowName = modeShowName;
    }

    /**
     * Resource id of the unselected icon, usable wherever a drawable id is expected.
     */
    public int getIconId_NormalStatu() {
        return iconId_NormalStatu;
    }

    public void setIconId_NormalStatu(int iconId_NormalStatu) {
        this.iconId_NormalStatu = iconId_NormalStatu;
    }

    /**
     * Resource id of the selected icon, paired with the normal icon of the same entry.
     */
    public int getIconId_ActiveStatu() {
        return iconId_ActiveStatu;
    }

    public void setIconId_ActiveStatu(int iconId_ActiveStatu) {
        this.iconId_ActiveStatu = iconId_ActiveStatu;
    }
}
