/*
 * Maps each named image asset to a fixed hex string, which is stored in imgName and returned by
 * getImgName. The constants are grouped by the model codes in their names: product, record,
 * select_air, main, update and control images, followed by per-model blocks. The mapping is fixed
 * when the enum class initializes, nothing here changes it, and no lookup from a string back to a
 * constant is defined.
 */
package com.bridalor.utils;

public enum AssetsPicName {
    /**
     * Each constant passes its string to the constructor once, when the enum class initializes.
     * The identifier on the left is what name() returns and what valueOf() matches, so renaming a
     * constant changes which strings valueOf accepts.
     */
    product_117a_min("eadc7dc63a29456f03c8516de45bdcb7"),
    product_117m("a1f6242f582cc528481089018fdeb01d"),
    product_117pro_min("70f7523e95c7aa44dbe452f8f1d0d84a"),

    /**
     * product_ entries all end in _min except product_117m, so a name built as product_ plus a
     * model code plus _min does not reach product_117m through valueOf.
     */
    product_817c_min("4b303fc3bc8a7aec40d7d1c04ff9ff50"),
    product_817d_min("359b564f4c8e8a425c987dfadd812c83"),

    /**
     * Record images. The prefixes mix ic_ and img_ (img_h817c9_record, img_817dr_record), so
     * callers must use these names exactly as written.
     */
    img_h817c9_record("427184647aed9d3b6e6b63a1ee903239"),
    ic_717s_record("e0e366f3e8ae274913d14faea62f8f20"),
    ic_717f_record("48087e169ba891f1f7674f1247f375a3"),
    ic_717lyc_record("d84a7800bd7615d89c2a5252febdd5a6"),
    ic_817cr_record("09b2337a3e00fca4032f7c003aea5720"),
    ic_717dr_record("7d94be1c1b3e1b8f05181880576b4ab1"),
    ic_717ly_record("4c8d2f8eb78eede86ac0afd7849e79bb"),
    img_817dr_record("fb4bc7162705dcb3e310241f94ffac6a"),
    ic_817yp_record("98cc7f1b930afcf1efb5389d1c7fbad6"),
    ic_717d_record("43f7e115f4c02079bbde91c18f78e056"),
    ic_717cp_record("b5b2da02dc64c17322dde17c084a87c3"),
    ic_717ck_record("7a4fd9191694dd80fe2cafb805def0f5"),

    /**
     * Selection images. img_select_air_817dr and img_select_air_h817c9 carry an extra img_ prefix,
     * so select_air_ plus a model code does not reach them through valueOf.
     */
    select_air_117m("1696d0558c586c385642c2abdc3ae733"),
    select_air_517a("f5ba94c0836e97a6bb49ac155a5e6509"),
    select_air_517p("664805ad4b7183a0b7e38ae4d8eac11b"),
    select_air_817c("50d22dc3bf95a38a634c80cb233f6626"),
    select_air_817d("6d97ffd5a9256f06a2a380489bb7e983"),
    select_air_717f("a3679f6b4fdc7ec2f31feb9dfb04475d"),
    select_air_717lyc("7d413aba7db5f2374ad856085daff33a"),
    select_air_817cr("cc1659898f739d9d3e697c1f76ab3e7c"),
    select_air_717dr("2abe2c06418758a5b0833473a6ff26e9"),
    select_air_717ly("e908705b7de534603e802f1e1af5568c"),
    img_select_air_817dr("59d40f84fc49c08b5730caf233be8302"),
    select_air_817yp("609388bac33bf020e40aa611f080026b"),
    select_air_717d("77000f9aef58ca9fb35578aad1faf0ad"),
    img_select_air_h817c9("080dde3d15efd03e6e3dd4c903671727"),
    select_air_717ck("35c34b81d6cd0324fbf2630edc89924f"),
    select_air_717cp("17d3941738e8722c3b4e8d447f213c06"),

    /**
     * Main, update, firmware and control images. Here too the names follow no single prefix
     * pattern (firmware817c, update_817dr, ic_817cr_update).
     */
    ic_717s_main("e4271d3b3f5fb139f62cac03a5642128"),
    ic_717s_main_equipment("a013daa62abec8a3d3137ef3282e638a"),
    h717ly_extend_feet("a06e222e9054c1c2d4f1e54385d14823"),
    ic_717ck_update("b5abbe1d423d6d31951449424cf9df2f"),
    ic_717cp_update("8702ce66b30e595261ea54743bec509c"),
    ic_717d_update("03104ffee52790fafba47abe7ed9826d"),
    ic_717dr_update("f96e6b3b05bacf3145357ab3cc4e9e14"),
    ic_717f_update("2e51c2f576639560ab5df85923702ead"),
    firmware817c("3888873a6f4004baaf36b57c47a47472"),
    firmware817d("fc018ad922a8624bb53c05148030026b"),
    update_817dr("eb7da2a485730c99746c15be6e6e60eb"),
    ic_817cr_update("2243b40ed2acac32b1412975257167c3"),
    ic_717ly_update("2dfe602a4483d8a486fdbcfe32e2a436"),
    ic_717lyc_update("2da6df12ab4abfe11a17b707c33016b8"),
    ic_817yp_update("f666314c0b6cf493e2d3f2cbf9c1576d"),
    update_h817c9("ef7f4ed1e7981060463026673171e58d"),
    /**
     * ic_717s_update holds the same string as ic_717f_update. Two constants can therefore return
     * equal values from getImgName, and a string alone cannot tell which constant it came from.
     */
    ic_717s_update("2e51c2f576639560ab5df85923702ead"),
    firmware817cdrock("c81b924ae9d3a30e4334bd44168f982a"),
    update_717ly_control("f178740b2046bf33bfda9b2883fa411c"),
    update_717lyc_control("28d6173799da21569b9da07d7dfa5040"),
    image_717lyc_battery_installation("d7a3ba840d2ab1289e83ad9df717e4c9"),
    connect_717lyc_control("9f578ae2b581bc7385059fbebf8cb569"),
    update_717f_control("d28cfd888deed883c7c530d495023541"),
    /**
     * Position in this list sets ordinal() and the order of values(), so inserting a constant
     * shifts the ordinal of every later one.
     */
    image_upgrade_page_control("a2e28e3fa89be3726833cc6ad36421f0"),
    // 717e begin
    bztips_717e("d8e8632ca1fc70dcdc1355b5cb870903"),
    gif_717e_frequency_of_guidance("28a82fddbc3f024021da50e4b80f56a2"),
    connect_717e_control("a970d094335e2dddbc9f2e521aa572ae"),
    ic_717e_record("2df6c01cd8d22fb2e2bac3f6fc818de0"),
    ic_717e_update("ba6380962ac17bf8cb7e4ada5be92b62"),
    image_717e_battery_installation("6c2044cb322f6d46e523bc92f6f1107d"),
    image_h717e_01("f16e15ebef54c6b8afa96be8130c4f7e"),
    image_h717e_02("3b944189f56fe958ea866a72fa46d027"),
    image_h717e_03("2b6daf3c7d2e0331bbc7e07e76c8661d"),
    image_h717e_04("ffdbb5041739b6a3394064b071b4f600"),
    image_h717e_05("f08f7d5d544504ba26dca93bb2382bce"),
    image_h717e_06("3d63ec681189451af6b714930372c862"),
    iamge_ace_2_717e("d72b914cb0be88c92acb8d4e03f3316c"),
    // 717e end
    iamge_717y("f5a5129aff3b896add0eff55684cd149"),
    select_air_717e("950e761b223b292cb483d48dc34eaa79"),
    update_717e_control("8b2d1f4ed06b389921e870c2837095f3"),
    // =========717g begin==================
    bztips_717g("44e1e328208dae333af9ae9e2ca5e338"),
    pop_calibration_page_aircraft_717g("e28f82008af2ac9bd205e8ea6bfed678"),
    connect_717g_control("d6d2cff8acee3f6f0961e4213a7524eb"),
    ic_717g_main("aedaa0e91cfcbb8478c782e5da2a394e"),
    ic_717g_main_activation("dbf7ae9d538e0eb2e98d4fceded63394"),
    ic_717g_main_equipment("f6fd78215c0fd6162a5ec94eb86b9c3f"),
    ic_717g_record("0f33d7864eb27fd1914b018a4fd31716"),
    image_717g_battery_installation("3876cd2eb347954edd313ca9bd016dec"),
    image_h717g_01("c488a8de2b9194d15b01fed08b7adada"),
    image_h717g_02("cd909b63eeed948d43b3f0b2b8d44394"),
    image_h717g_03("6bfc2b9fd93d49bfb67750cb3c5ae96a"),
    image_h717g_04("ee66832bceb964984395c05d2162b32f"),
    image_h717g_05("8f90e56f41c8f32103b04cdbf6c4d2f2"),
    image_h717g_06("c30095eb256d03afc09b5f7f11cb6b0f"),
    ic_717g_update("ba6380962ac17bf8cb7e4ada5be92b62"), //same with ic_717e_update
    update_717g_control("ce9c94af2e8df46656674623bbadea9a"),
    // =========================717g end================
    // =========================170a begin=================
    bztips_170a("2645a58ea175ff8358633584491663a1"),
    pop_calibration_page_aircraft_170a("00eadb7474fd8e7b4e5e31efc83c8d60"),
    connect_170a_control("99e4e92af85d8abe1f26cf23b8daf64e"),
    ic_170a_main("751648cb8fadd292f88738bcab55af47"),
    ic_170a_main_activation("a601239d09b28ce918272e0a961bad7c"),
    ic_170a_main_equipment("029312334422f29361e85f3b87df5485"),
    ic_170a_record("ed113a01eddbedd6f9c1382319bf08a1"),
    ic_170a_update("b099069cd2a154f9195a10f1252006cc"),
    image_170a_battery_installation("edf8bbf2496d749078c39ce110084a3b"),
    image_h170a_01("f3e70373f7814fca1549c17fa7f3efe3"),
    image_h170a_02("5838733f67a266ab97729cb7c45f00f2"),
    image_h170a_03("a7d2be5d51ff4029fd17776d1172fff9"),
    image_h170a_04("4954fcde60ac1fdf602b75924bb2504b"),
    image_h170a_05("c26e9264f3b35089d334e010984d08a1"),
    image_h170a_06("132c7cd0355fb7a79ef84000d8dc26e2"),
    update_170a_control("c4d70067f293c941a8d0db8851776e28"),
    // ===========================170 end==================

    // ===========================================817e begin
    bztips_817e("2235a8073e87ca5408f93b18fcc79964"),
    connect_817e_control("a8e226597b760a0a4089b6864f6ed695"),
    connect_817y_control("c6845168e1e7df20c83868306a3cddd1"),
    gif_817e_frequency_of_guidance("484673ca0b1c0867d58b28b2ae286f1d"),
    gif_817y_frequency_of_guidance("fefb4484032118e07c38ea19e3d7140a"),
    iamge_ace_2_817e("09a800c34936221afa2555f083b17697"),
    ic_817e_record("3b4bb583e2d2562a128a904155abe45e"),
    ic_817y_record("2543040a51504be6a5fd3e41935879a2"),
    ic_817e_update("bf889fcaedcf470c694ea759dd5215d4"),
    ic_817y_update("5af1513cc4741468000eafb0b0d4dec7"),
    image_817e_battery_installation("f2e315e47f5c3c7740e61d32ee8621de"),
    image_817y_battery_installation("f5b0c663f8ba2114895bc65dbd9c3d16"),
    select_ace_2_817e("f41422304ef43a1a7700883054ce008f"),
    select_air_817y("3f7d96bc2fbee3f1fb23172205d3d986"),
    image_h817y_01("ea7b96c776dbd35609c21c78ea918a5b"),
    image_h817y_02("420298345a8fe8c538740710b71794c8"),
    image_h817y_03("0dfed044939d2ffd5f3e80a59d268b57"),
    image_h817y_04("d7c76815aa055c1e4c54a414f9ffb66a"),
    image_h817y_05("0460e86bea45b6e54855ac6ef0f16c33"),
    image_h817y_06("32f034cbae92fb38b6fc8b6b69b7a7d5"),
    image_h817e_01("d4fad4caa2328316eec724c5048a6037"),
    image_h817e_02("0db270ede068bd978c599ed7a9763677"),
    image_h817e_03("6f25658bbaf3d848c49b38882ff9878c"),
    image_h817e_04("fc87b59c7228cf6ed804001ce1f559e0"),
    image_h817e_05("e88efddb39a259fc6d23c7d00131b380"),
    image_h817e_06("f82678a1cef15a07ea3cb437d6f29088"),
    image_h817e_07("1e7f1ff5a67a4edcc995528bd7e67cfb"),
    /**
     * The semicolon ends the constant list; in Java, enum fields and methods must come after it.
     */
    image_h817e_08("0c4a72c08398acba091164be65609375");
    //  ============817e end ===============================
    private String imgName;
    /**
     * Enum constructors are implicitly private, so only the constant list above calls this. The
     * argument is stored without any check.
     */
    AssetsPicName(String imgName){
        this.imgName = imgName;
    }
    /**
     * Returns the stored string as given, not the constant's identifier; name() gives the
     * identifier.
     */
    public String getImgName(){
        return imgName;
    }
}
