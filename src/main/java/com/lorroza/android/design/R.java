package com.lorroza.android.design;

public final class R {
  private R() {}

  public static final class color {
    public static final int base = 2131099701;

    public static final int bg_accent_default = 2131099706;

    public static final int bg_accent_strong = 2131099707;

    public static final int bg_base = 2131099708;

    public static final int bg_danger_default = 2131099709;

    public static final int bg_danger_strong = 2131099710;

    public static final int bg_default = 2131099711;

    public static final int bg_inset = 2131099712;

    public static final int bg_strong = 2131099713;

    public static final int bg_success_default = 2131099714;

    public static final int bg_success_strong = 2131099715;

    public static final int bg_warning_default = 2131099716;

    public static final int bg_warning_strong = 2131099717;

    public static final int blue100 = 2131099721;

    public static final int blue200 = 2131099722;

    public static final int blue300 = 2131099723;

    public static final int blue400 = 2131099724;

    public static final int blue500 = 2131099725;

    public static final int blue600 = 2131099726;

    public static final int blue700 = 2131099727;

    public static final int blue800 = 2131099728;

    public static final int blue900 = 2131099729;

    public static final int border_accent = 2131099730;

    public static final int border_danger = 2131099731;

    public static final int border_default = 2131099732;

    public static final int border_strong = 2131099733;

    public static final int border_success = 2131099734;

    public static final int border_warning = 2131099735;

    public static final int cyan100 = 2131099844;

    public static final int cyan200 = 2131099845;

    public static final int cyan300 = 2131099846;

    public static final int cyan400 = 2131099847;

    public static final int cyan500 = 2131099848;

    public static final int cyan600 = 2131099849;

    public static final int cyan700 = 2131099850;

    public static final int cyan800 = 2131099851;

    public static final int cyan900 = 2131099852;

    public static final int dark_base = 2131099853;

    public static final int dark_blue_100 = 2131099854;

    public static final int dark_blue_300 = 2131099855;

    public static final int dark_blue_500 = 2131099856;

    public static final int dark_blue_900 = 2131099857;

    public static final int dark_gray_100 = 2131099858;

    public static final int dark_gray_200 = 2131099859;

    public static final int dark_gray_300 = 2131099860;

    public static final int dark_gray_600 = 2131099861;

    public static final int dark_gray_800 = 2131099862;

    public static final int dark_gray_900 = 2131099863;

    public static final int dark_green_300 = 2131099864;

    public static final int dark_green_500 = 2131099865;

    public static final int dark_green_900 = 2131099866;

    public static final int dark_orange_300 = 2131099867;

    public static final int dark_orange_500 = 2131099868;

    public static final int dark_orange_900 = 2131099869;

    public static final int dark_red_300 = 2131099870;

    public static final int dark_red_500 = 2131099871;

    public static final int dark_red_900 = 2131099872;

    public static final int darkest_base = 2131099875;

    public static final int darkest_blue_100 = 2131099876;

    public static final int darkest_blue_300 = 2131099877;

    public static final int darkest_blue_500 = 2131099878;

    public static final int darkest_blue_900 = 2131099879;

    public static final int darkest_gray_100 = 2131099880;

    public static final int darkest_gray_200 = 2131099881;

    public static final int darkest_gray_300 = 2131099882;

    public static final int darkest_gray_600 = 2131099883;

    public static final int darkest_gray_800 = 2131099884;

    public static final int darkest_gray_900 = 2131099885;

    public static final int darkest_green_300 = 2131099887;

    public static final int darkest_green_500 = 2131099888;

    public static final int darkest_green_900 = 2131099889;

    public static final int darkest_orange_300 = 2131099890;

    public static final int darkest_orange_500 = 2131099891;

    public static final int darkest_orange_900 = 2131099892;

    public static final int darkest_red_300 = 2131099893;

    public static final int darkest_red_500 = 2131099894;

    public static final int darkest_red_900 = 2131099895;

    public static final int fg_accent = 2131099970;

    public static final int fg_danger = 2131099971;

    public static final int fg_default = 2131099972;

    public static final int fg_disabled = 2131099973;

    public static final int fg_muted = 2131099974;

    public static final int fg_onStrong = 2131099975;

    public static final int fg_success = 2131099976;

    public static final int fg_warning = 2131099977;

    public static final int gray100 = 2131099993;

    public static final int gray200 = 2131099994;

    public static final int gray300 = 2131099995;

    public static final int gray400 = 2131099996;

    public static final int gray500 = 2131099997;

    public static final int gray600 = 2131099998;

    public static final int gray700 = 2131099999;

    public static final int gray800 = 2131100000;

    public static final int gray900 = 2131100001;

    public static final int gray950 = 2131100002;

    public static final int gray_800_10 = 2131100003;

    public static final int green100 = 2131100007;

    public static final int green200 = 2131100008;

    public static final int green300 = 2131100009;

    public static final int green400 = 2131100010;

    public static final int green500 = 2131100011;

    public static final int green600 = 2131100012;

    public static final int green700 = 2131100013;

    public static final int green800 = 2131100014;

    public static final int green900 = 2131100015;

    public static final int light_base = 2131100053;

    public static final int light_blue_100 = 2131100054;

    public static final int light_blue_300 = 2131100055;

    public static final int light_blue_500 = 2131100056;

    public static final int light_blue_900 = 2131100057;

    public static final int light_gray_100 = 2131100058;

    public static final int light_gray_200 = 2131100059;

    public static final int light_gray_300 = 2131100060;

    public static final int light_gray_600 = 2131100061;

    public static final int light_gray_800 = 2131100062;

    public static final int light_gray_900 = 2131100063;

    public static final int light_green_300 = 2131100064;

    public static final int light_green_500 = 2131100065;

    public static final int light_green_900 = 2131100066;

    public static final int light_orange_300 = 2131100067;

    public static final int light_orange_500 = 2131100068;

    public static final int light_orange_900 = 2131100069;

    public static final int light_red_300 = 2131100070;

    public static final int light_red_500 = 2131100071;

    public static final int light_red_900 = 2131100072;

    public static final int lightest_base = 2131100073;

    public static final int lightest_blue_100 = 2131100074;

    public static final int lightest_blue_300 = 2131100075;

    public static final int lightest_blue_500 = 2131100076;

    public static final int lightest_blue_900 = 2131100077;

    public static final int lightest_gray_100 = 2131100078;

    public static final int lightest_gray_200 = 2131100079;

    public static final int lightest_gray_300 = 2131100080;

    public static final int lightest_gray_600 = 2131100081;

    public static final int lightest_gray_800 = 2131100082;

    public static final int lightest_gray_900 = 2131100083;

    public static final int lightest_green_300 = 2131100084;

    public static final int lightest_green_500 = 2131100085;

    public static final int lightest_green_900 = 2131100086;

    public static final int lightest_orange_300 = 2131100087;

    public static final int lightest_orange_500 = 2131100088;

    public static final int lightest_orange_900 = 2131100089;

    public static final int lightest_red_300 = 2131100090;

    public static final int lightest_red_500 = 2131100091;

    public static final int lightest_red_900 = 2131100092;

    public static final int lime100 = 2131100093;

    public static final int lime200 = 2131100094;

    public static final int lime300 = 2131100095;

    public static final int lime400 = 2131100096;

    public static final int lime500 = 2131100097;

    public static final int lime600 = 2131100098;

    public static final int lime700 = 2131100099;

    public static final int lime800 = 2131100100;

    public static final int lime900 = 2131100101;

    public static final int orange100 = 2131100946;

    public static final int orange200 = 2131100947;

    public static final int orange300 = 2131100948;

    public static final int orange400 = 2131100949;

    public static final int orange500 = 2131100950;

    public static final int orange600 = 2131100951;

    public static final int orange700 = 2131100952;

    public static final int orange800 = 2131100953;

    public static final int orange900 = 2131100954;

    public static final int overview_card_divider = 2131100955;

    public static final int pink100 = 2131100973;

    public static final int pink200 = 2131100974;

    public static final int pink300 = 2131100975;

    public static final int pink400 = 2131100976;

    public static final int pink500 = 2131100977;

    public static final int pink600 = 2131100978;

    public static final int pink700 = 2131100979;

    public static final int pink800 = 2131100980;

    public static final int pink900 = 2131100981;

    public static final int purple100 = 2131101011;

    public static final int purple200 = 2131101012;

    public static final int purple300 = 2131101013;

    public static final int purple400 = 2131101014;

    public static final int purple500 = 2131101015;

    public static final int purple600 = 2131101016;

    public static final int purple700 = 2131101017;

    public static final int purple800 = 2131101018;

    public static final int purple900 = 2131101019;

    public static final int red100 = 2131101365;

    public static final int red200 = 2131101366;

    public static final int red300 = 2131101367;

    public static final int red400 = 2131101368;

    public static final int red500 = 2131101369;

    public static final int red600 = 2131101370;

    public static final int red700 = 2131101371;

    public static final int red800 = 2131101372;

    public static final int red900 = 2131101373;

    public static final int selected_image_overlay = 2131101387;

    public static final int teal100 = 2131101426;

    public static final int teal200 = 2131101427;

    public static final int teal300 = 2131101428;

    public static final int teal400 = 2131101429;

    public static final int teal500 = 2131101430;

    public static final int teal600 = 2131101431;

    public static final int teal700 = 2131101432;

    public static final int teal800 = 2131101433;

    public static final int teal900 = 2131101434;

    public static final int translucent_dark_grey = 2131101451;

    public static final int translucent_grey = 2131101452;

    public static final int translucent_light_grey = 2131101453;

    public static final int translucent_white = 2131101454;

    public static final int transparent = 2131101455;

    public static final int transparent_black_10 = 2131101456;

    public static final int transparent_black_25 = 2131101457;

    public static final int transparent_black_50 = 2131101458;

    public static final int transparent_gray_50 = 2131101459;

    public static final int transparent_white_25 = 2131101460;

    public static final int transparent_white_50 = 2131101461;

    public static final int transparent_white_75 = 2131101462;

    public static final int vector_tint_color = 2131101467;

    public static final int vector_tint_theme_color = 2131101468;

    public static final int yellow100 = 2131101485;

    public static final int yellow200 = 2131101486;

    public static final int yellow300 = 2131101487;

    public static final int yellow400 = 2131101488;

    public static final int yellow500 = 2131101489;

    public static final int yellow600 = 2131101490;

    public static final int yellow700 = 2131101491;

    public static final int yellow800 = 2131101492;

    public static final int yellow900 = 2131101493;

    private color() {}
  }

  public static final class drawable {
    public static final int ic_arrow_back = 2131231309;

    public static final int ic_circle_clock = 2131231361;

    public static final int ic_close = 2131231367;

    public static final int ic_ellipses = 2131231386;

    public static final int ic_info_circle = 2131231412;

    public static final int ic_print = 2131231455;

    public static final int ic_retry = 2131231461;

    public static final int ic_search = 2131231463;

    private drawable() {}
  }

  public static final class font {
    public static final int clarkson_book = 2131296256;

    public static final int clarkson_medium = 2131296257;

    public static final int tf_clarkson = 2131296273;

    public static final int tf_clarkson_book = 2131296274;

    public static final int tf_clarkson_medium = 2131296275;

    private font() {}
  }

  public static final class id {
    public static final int accessibility_custom_action_0 = 2131427587;

    public static final int accessibility_custom_action_1 = 2131427588;

    public static final int accessibility_custom_action_10 = 2131427589;

    public static final int accessibility_custom_action_11 = 2131427590;

    public static final int accessibility_custom_action_12 = 2131427591;

    public static final int accessibility_custom_action_13 = 2131427592;

    public static final int accessibility_custom_action_14 = 2131427593;

    public static final int accessibility_custom_action_15 = 2131427594;

    public static final int accessibility_custom_action_16 = 2131427595;

    public static final int accessibility_custom_action_17 = 2131427596;

    public static final int accessibility_custom_action_18 = 2131427597;

    public static final int accessibility_custom_action_19 = 2131427598;

    public static final int accessibility_custom_action_2 = 2131427599;

    public static final int accessibility_custom_action_20 = 2131427600;

    public static final int accessibility_custom_action_21 = 2131427601;

    public static final int accessibility_custom_action_22 = 2131427602;

    public static final int accessibility_custom_action_23 = 2131427603;

    public static final int accessibility_custom_action_24 = 2131427604;

    public static final int accessibility_custom_action_25 = 2131427605;

    public static final int accessibility_custom_action_26 = 2131427606;

    public static final int accessibility_custom_action_27 = 2131427607;

    public static final int accessibility_custom_action_28 = 2131427608;

    public static final int accessibility_custom_action_29 = 2131427609;

    public static final int accessibility_custom_action_3 = 2131427610;

    public static final int accessibility_custom_action_30 = 2131427611;

    public static final int accessibility_custom_action_31 = 2131427612;

    public static final int accessibility_custom_action_4 = 2131427613;

    public static final int accessibility_custom_action_5 = 2131427614;

    public static final int accessibility_custom_action_6 = 2131427615;

    public static final int accessibility_custom_action_7 = 2131427616;

    public static final int accessibility_custom_action_8 = 2131427617;

    public static final int accessibility_custom_action_9 = 2131427618;

    public static final int androidx_compose_ui_view_composition_context = 2131427821;

    public static final int compose_view_saveable_id_tag = 2131428222;

    public static final int consume_window_insets_tag = 2131428266;

    public static final int hide_in_inspector_tag = 2131429062;

    public static final int inspection_slot_table_set = 2131429135;

    public static final int wrapped_composition_tag = 2131430972;

    private id() {}
  }

  public static final class string {
    public static final int back_content_description = 2131951959;

    public static final int cancel_text = 2131952431;

    public static final int close_content_description = 2131952794;

    public static final int close_drawer = 2131952795;

    public static final int close_sheet = 2131952796;

    public static final int copy_content_description = 2131953030;

    public static final int default_error_message = 2131953840;

    public static final int default_popup_window_title = 2131953843;

    public static final int dropdown_menu = 2131954089;

    public static final int generic_error_message = 2131954472;

    public static final int in_progress = 2131954655;

    public static final int indeterminate = 2131954658;

    public static final int navigation_menu = 2131955685;

    public static final int not_selected = 2131955783;

    public static final int off = 2131955817;

    public static final int off_exception_dialog_cancel = 2131958052;

    public static final int off_exception_dialog_confirm = 2131958053;

    public static final int off_ssl_exception_dialog_title = 2131958054;

    public static final int ok_text = 2131955836;

    public static final int on = 2131955838;

    public static final int range_end = 2131956914;

    public static final int range_start = 2131956915;

    public static final int retry_content_description = 2131957233;

    public static final int search_content_description = 2131957357;

    public static final int selected = 2131957401;

    public static final int switch_role = 2131957968;

    public static final int tab = 2131958009;

    public static final int template_percent = 2131958051;

    private string() {}
  }

  public static final class style {
    public static final int DialogWindowTheme = 2132017501;

    public static final int FloatingDialogTheme = 2132017508;

    public static final int FloatingDialogWindowTheme = 2132017509;

    private style() {}
  }
}
