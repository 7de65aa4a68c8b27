/*
 * Gives each of 450 names a fixed int value and holds nothing else: there are no methods and no
 * instance state, so callers only ever read the values through the class. All values share the
 * upper half 0x7f0e and lie between 0x7f0e0000 and 0x7f0e01c1. Each is a static final int set from
 * a constant, which Java treats as a compile-time constant: it is copied into every class that
 * names it and may serve as a switch case label.
 */
package com.fenrozo.mikroscope.activity;

/**
 * Final, so it cannot be subclassed, and since every member is static an instance would carry no
 * data. References elsewhere hold copies of the literals, so a changed value reaches another class
 * only when that class is recompiled, while renaming or removing a field makes each remaining
 * reference fail to compile.
 */
public final class R$id {
        /**
         * Values do not follow the listing order: action0 is 0x7f0e017f while
         * action_bar_activity_content three lines below is 0x7f0e0000, the lowest value in the
         * class, so neighbours in this list need not be neighbours in number. As a decimal int
         * 0x7f0e017f is 2131624319, that is 2131623936 for 0x7f0e0000 plus 383 for 0x17f; the top
         * bit is clear, so every value here is positive.
         */
        public static final int action0 = 0x7f0e017f;
        public static final int action_add = 0x7f0e01c1;
        public static final int action_bar = 0x7f0e0067;
        public static final int action_bar_activity_content = 0x7f0e0000;
        public static final int action_bar_container = 0x7f0e0066;
        public static final int action_bar_root = 0x7f0e0062;
        public static final int action_bar_spinner = 0x7f0e0001;
        public static final int action_bar_subtitle = 0x7f0e0048;
        public static final int action_bar_title = 0x7f0e0047;
        public static final int action_collection = 0x7f0e01bc;
        public static final int action_context_bar = 0x7f0e0068;
        public static final int action_divider = 0x7f0e0183;
        public static final int action_example = 0x7f0e01c0;
        public static final int action_menu_divider = 0x7f0e0002;
        public static final int action_menu_presenter = 0x7f0e0003;
        public static final int action_mode_bar = 0x7f0e0064;
        public static final int action_mode_bar_stub = 0x7f0e0063;
        public static final int action_mode_close_button = 0x7f0e0049;
        public static final int action_settings = 0x7f0e01be;
        public static final int activity_chooser_view_content = 0x7f0e004a;
        /**
         * A shared prefix does not mean a shared numeric block: adapter_figurine_txt_real is
         * 0x7f0e00ac and adapter_figurine_text_init 0x7f0e00af, but adapter_atelier_text_label is
         * 0x7f0e00c8 and adapter_atelier_text_description 0x7f0e00d4, with other fields between
         * them. A range check from the lowest to the highest value of one prefix would therefore
         * also match unrelated fields.
         */
        public static final int adapter_atelier_text_description = 0x7f0e00d4;
        public static final int adapter_atelier_text_label = 0x7f0e00c8;
        public static final int adapter_figurine_frame_pa = 0x7f0e00cf;
        public static final int adapter_figurine_frame_pm = 0x7f0e00cb;
        public static final int adapter_figurine_frame_pv = 0x7f0e00cc;
        public static final int adapter_figurine_linear_level = 0x7f0e00b0;
        public static final int adapter_figurine_text_init = 0x7f0e00af;
        public static final int adapter_figurine_text_label = 0x7f0e00b1;
        /**
         * The step from img_ to adapter_figurine_text_ differs by suffix: img_pm 0x7f0e00b2 to
         * adapter_figurine_text_pm 0x7f0e00b4 is +2, img_pv 0x7f0e00b3 to adapter_figurine_text_pv
         * 0x7f0e00b6 is +3, img_pa 0x7f0e00b5 to adapter_figurine_text_pa 0x7f0e00b7 is +2. Code
         * that needs one from the other has to name both fields rather than add a fixed step.
         */
        public static final int adapter_figurine_text_pa = 0x7f0e00b7;
        public static final int adapter_figurine_text_pm = 0x7f0e00b4;
        public static final int adapter_figurine_text_powers = 0x7f0e00b9;
        public static final int adapter_figurine_text_pv = 0x7f0e00b6;
        public static final int adapter_figurine_text_spells = 0x7f0e00b8;
        public static final int adapter_figurine_txt_real = 0x7f0e00ac;
        public static final int adapter_figurine_txt_virtual = 0x7f0e00ad;
        public static final int adapter_navigation_label = 0x7f0e00be;
        /**
         * adapter_spell_frame_scope, adapter_spell_img_scope, adapter_spell_text_scope_1 and
         * adapter_spell_text_scope_2 run without gaps from 0x7f0e00c4 to 0x7f0e00c7.
         * adapter_spell_frame_damage is 0x7f0e00ca, apart from adapter_spell_img_damage 0x7f0e00d5
         * and adapter_spell_text_damage 0x7f0e00d6, which sit just after
         * adapter_atelier_text_description at 0x7f0e00d4.
         */
        public static final int adapter_spell_frame_cost = 0x7f0e00c9;
        public static final int adapter_spell_frame_damage = 0x7f0e00ca;
        public static final int adapter_spell_frame_scope = 0x7f0e00c4;
        public static final int adapter_spell_img_damage = 0x7f0e00d5;
        public static final int adapter_spell_img_scope = 0x7f0e00c5;
        public static final int adapter_spell_text_damage = 0x7f0e00d6;
        public static final int adapter_spell_text_scope_1 = 0x7f0e00c6;
        public static final int adapter_spell_text_scope_2 = 0x7f0e00c7;
        public static final int adjust_height = 0x7f0e0033;
        public static final int adjust_width = 0x7f0e0034;
        public static final int alertTitle = 0x7f0e0056;
        public static final int always = 0x7f0e0038;
        public static final int auto = 0x7f0e0040;
        public static final int avatar = 0x7f0e0088;
        public static final int back_button = 0x7f0e0194;
        public static final int beginning = 0x7f0e0031;
        /**
         * bottom 0x7f0e001d, center 0x7f0e001e, center_horizontal 0x7f0e001f, center_vertical
         * 0x7f0e0020, end 0x7f0e0021 and fill_vertical 0x7f0e0022, then left, right, start and top
         * up to 0x7f0e0026, form one consecutive block whose members are spread far apart in this
         * listing by name.
         */
        public static final int bottom = 0x7f0e001d;
        public static final int btn = 0x7f0e00ba;
        public static final int btnClose = 0x7f0e00bc;
        public static final int btn_action = 0x7f0e00da;
        public static final int btn_add = 0x7f0e012e;
        public static final int btn_all_back = 0x7f0e0144;
        public static final int btn_all_card = 0x7f0e0143;
        public static final int btn_all_figurine = 0x7f0e0145;
        public static final int btn_cancel = 0x7f0e00e9;
        public static final int btn_chrono = 0x7f0e0166;
        public static final int btn_close = 0x7f0e011b;
        public static final int btn_connect = 0x7f0e012a;
        public static final int btn_create_team = 0x7f0e0118;
        public static final int btn_date = 0x7f0e00ed;
        public static final int btn_dice = 0x7f0e0165;
        public static final int btn_dropbox_connect = 0x7f0e0170;
        public static final int btn_edit_avatar = 0x7f0e0089;
        public static final int btn_edit_location = 0x7f0e008f;
        public static final int btn_export = 0x7f0e013e;
        public static final int btn_figurine = 0x7f0e00ab;
        public static final int btn_filter = 0x7f0e0148;
        public static final int btn_ldv = 0x7f0e0164;
        public static final int btn_login = 0x7f0e0097;
        public static final int btn_logout = 0x7f0e0092;
        /**
         * btn_match_add 0x7f0e014f, btn_match_sub 0x7f0e0151, btn_match_start 0x7f0e0153 and
         * btn_match_stop 0x7f0e0154 are unevenly spaced, with txt_match_time 0x7f0e0150 and
         * game_chrono 0x7f0e0152 in the gaps, so adding 1 to one button value gives a different
         * name. As constants they may be case labels, but two labels with the same value in one
         * switch would not compile.
         */
        public static final int btn_match_add = 0x7f0e014f;
        public static final int btn_match_start = 0x7f0e0153;
        public static final int btn_match_stop = 0x7f0e0154;
        public static final int btn_match_sub = 0x7f0e0151;
        public static final int btn_migrate = 0x7f0e017a;
        public static final int btn_mikro_connect = 0x7f0e0174;
        public static final int btn_next = 0x7f0e0179;
        public static final int btn_ok = 0x7f0e00f2;
        /**
         * The btn_player_ fields repeat that shape one block higher: btn_player_sub 0x7f0e0155,
         * txt_player_time 0x7f0e0156, btn_player_add 0x7f0e0157, player_chrono 0x7f0e0158,
         * btn_player_start 0x7f0e0159, btn_player_stop 0x7f0e015a. Here the sub field is below the
         * add field, while in the match block btn_match_add 0x7f0e014f is below btn_match_sub
         * 0x7f0e0151.
         */
        public static final int btn_player_add = 0x7f0e0157;
        public static final int btn_player_start = 0x7f0e0159;
        public static final int btn_player_stop = 0x7f0e015a;
        public static final int btn_player_sub = 0x7f0e0155;
        public static final int btn_raz = 0x7f0e010f;
        public static final int btn_reset = 0x7f0e0091;
        /**
         * These five fields fill the consecutive values 0x7f0e0167 to 0x7f0e016b, but in the order
         * btn_rule_s1, btn_rule_frigost, btn_rule_s2, btn_rule_comprehensive, btn_rule_tournament;
         * an index taken as value minus 0x7f0e0167 gives 0 for btn_rule_s1 and 1 for
         * btn_rule_frigost, not the listing order. Nothing in the class fixes these values, so
         * such arithmetic rests only on the present numbers.
         */
        public static final int btn_rule_comprehensive = 0x7f0e016a;
        public static final int btn_rule_frigost = 0x7f0e0168;
        public static final int btn_rule_s1 = 0x7f0e0167;
        public static final int btn_rule_s2 = 0x7f0e0169;
        public static final int btn_rule_tournament = 0x7f0e016b;
        public static final int btn_send_log = 0x7f0e0178;
        public static final int btn_signup = 0x7f0e009b;
        public static final int btn_size = 0x7f0e0161;
        public static final int btn_start = 0x7f0e0146;
        public static final int buttonPanel = 0x7f0e0051;
        public static final int button_bar = 0x7f0e0193;
        public static final int buttons = 0x7f0e0142;
        public static final int cancel_action = 0x7f0e0180;
        public static final int cbo_adversaire = 0x7f0e0117;
        public static final int cbo_classes = 0x7f0e00f6;
        public static final int cbo_collections = 0x7f0e00f8;
        /**
         * Each _min field is exactly one below its _max partner: cbo_level_min 0x7f0e00f9 and
         * cbo_level_max 0x7f0e00fa, cbo_init_min 0x7f0e00fb and cbo_init_max 0x7f0e00fc, on up to
         * cbo_pa_min 0x7f0e0101 and cbo_pa_max 0x7f0e0102, with cbo_pv_min 0x7f0e00ff and
         * cbo_pv_max 0x7f0e0100 crossing from 0xff to 0x100. The class does not enforce this
         * pairing.
         */
        public static final int cbo_init_max = 0x7f0e00fc;
        public static final int cbo_init_min = 0x7f0e00fb;
        public static final int cbo_lang = 0x7f0e00bb;
        public static final int cbo_level_max = 0x7f0e00fa;
        public static final int cbo_level_min = 0x7f0e00f9;
        public static final int cbo_pa_max = 0x7f0e0102;
        public static final int cbo_pa_min = 0x7f0e0101;
        public static final int cbo_pm_max = 0x7f0e00fe;
        public static final int cbo_pm_min = 0x7f0e00fd;
        public static final int cbo_powers = 0x7f0e00f7;
        public static final int cbo_pv_max = 0x7f0e0100;
        public static final int cbo_pv_min = 0x7f0e00ff;
        public static final int cbo_score = 0x7f0e0116;
        public static final int cbo_type = 0x7f0e013b;
        public static final int center = 0x7f0e001e;
        public static final int center_horizontal = 0x7f0e001f;
        public static final int center_vertical = 0x7f0e0020;
        public static final int checkbox = 0x7f0e005f;
        public static final int chkCanBeContacted = 0x7f0e0090;
        /**
         * Each _frozen field is 6 above its plain partner: chk_neutral 0x7f0e0103 to
         * chk_neutral_frozen 0x7f0e0109, chk_water 0x7f0e0104 to 0x7f0e010a, chk_fire 0x7f0e0105
         * to 0x7f0e010b, chk_earth 0x7f0e0106 to 0x7f0e010c, chk_air 0x7f0e0107 to 0x7f0e010d.
         * chk_heal at 0x7f0e0108 has no _frozen partner, and chk_invoc follows at 0x7f0e010e.
         */
        public static final int chk_air = 0x7f0e0107;
        public static final int chk_air_frozen = 0x7f0e010d;
        public static final int chk_auto = 0x7f0e0110;
        /**
         * chk_card 0x7f0e00a7, chk_back 0x7f0e00a8 and chk_figurine 0x7f0e00a9 keep the same
         * relative order as btn_all_card 0x7f0e0143, btn_all_back 0x7f0e0144 and btn_all_figurine
         * 0x7f0e0145, so each btn_all_ value is 0x9c, or 156, above its chk_ counterpart.
         */
        public static final int chk_back = 0x7f0e00a8;
        public static final int chk_card = 0x7f0e00a7;
        public static final int chk_code = 0x7f0e00ef;
        public static final int chk_earth = 0x7f0e0106;
        public static final int chk_earth_frozen = 0x7f0e010c;
        public static final int chk_figurine = 0x7f0e00a9;
        public static final int chk_fire = 0x7f0e0105;
        public static final int chk_fire_frozen = 0x7f0e010b;
        public static final int chk_group_by_collection = 0x7f0e013c;
        public static final int chk_heal = 0x7f0e0108;
        public static final int chk_invoc = 0x7f0e010e;
        public static final int chk_mob = 0x7f0e00f5;
        public static final int chk_neutral = 0x7f0e0103;
        public static final int chk_neutral_frozen = 0x7f0e0109;
        public static final int chk_real_own = 0x7f0e00f3;
        public static final int chk_virtual_own = 0x7f0e00f4;
        public static final int chk_water = 0x7f0e0104;
        public static final int chk_water_frozen = 0x7f0e010a;
        public static final int chronometer = 0x7f0e0186;
        public static final int city = 0x7f0e0094;
        public static final int clip_horizontal = 0x7f0e002c;
        public static final int clip_vertical = 0x7f0e002d;
        public static final int collapseActionView = 0x7f0e0039;
        public static final int container = 0x7f0e0080;
        public static final int content = 0x7f0e0077;
        public static final int contentPanel = 0x7f0e0057;
        public static final int content_frame = 0x7f0e0084;
        public static final int coordinator = 0x7f0e011a;
        /**
         * Each img_cost_ field is one below its cost_ field: img_cost_pm 0x7f0e00cd and cost_pm
         * 0x7f0e00ce, img_cost_pv 0x7f0e00d0 and cost_pv 0x7f0e00d1, img_cost_pa 0x7f0e00d2 and
         * cost_pa 0x7f0e00d3, with adapter_figurine_frame_pm 0x7f0e00cb and
         * adapter_figurine_frame_pa 0x7f0e00cf around them.
         */
        public static final int cost_pa = 0x7f0e00d3;
        public static final int cost_pm = 0x7f0e00ce;
        public static final int cost_pv = 0x7f0e00d1;
        public static final int createVirtual = 0x7f0e00f0;
        public static final int custom = 0x7f0e005d;
        public static final int customPanel = 0x7f0e005c;
        public static final int dark = 0x7f0e0041;
        public static final int decor_content_parent = 0x7f0e0065;
        public static final int default_activity_button = 0x7f0e004d;
        public static final int design_bottom_sheet = 0x7f0e00df;
        public static final int design_menu_item_action_area = 0x7f0e00e6;
        public static final int design_menu_item_action_area_stub = 0x7f0e00e5;
        public static final int design_menu_item_text = 0x7f0e00e4;
        public static final int design_navigation_view = 0x7f0e00e3;
        public static final int detail_container = 0x7f0e0083;
        /**
         * dice1 to dice3 take 0x7f0e015b to 0x7f0e015d and pileface1 to pileface3 continue at
         * 0x7f0e015e to 0x7f0e0160, so dice3 + 1 equals pileface1; getting the n-th field of
         * either group by adding n - 1 to the first works only while these six values stay
         * consecutive.
         */
        public static final int dice1 = 0x7f0e015b;
        public static final int dice2 = 0x7f0e015c;
        public static final int dice3 = 0x7f0e015d;
        public static final int disableHome = 0x7f0e000e;
        public static final int distance = 0x7f0e00c0;
        public static final int drawer = 0x7f0e007e;
        public static final int drawerList = 0x7f0e014e;
        public static final int edit_query = 0x7f0e0069;
        public static final int email = 0x7f0e008c;
        public static final int end = 0x7f0e0021;
        public static final int end_padder = 0x7f0e018a;
        public static final int enterAlways = 0x7f0e0015;
        public static final int enterAlwaysCollapsed = 0x7f0e0016;
        public static final int exitUntilCollapsed = 0x7f0e0017;
        public static final int expand_activities_button = 0x7f0e004b;
        public static final int expanded_menu = 0x7f0e005e;
        public static final int figurineType = 0x7f0e00ee;
        public static final int figurine_stored = 0x7f0e0128;
        public static final int fill = 0x7f0e002e;
        public static final int fill_horizontal = 0x7f0e002f;
        public static final int fill_vertical = 0x7f0e0022;
        public static final int fixed = 0x7f0e0043;
        public static final int fragment_list_figurine = 0x7f0e0087;
        public static final int fragment_team = 0x7f0e0086;
        public static final int frame_init = 0x7f0e0122;
        public static final int frame_level = 0x7f0e011e;
        /**
         * Names that differ only by a trailing underscore are separate constants with unrelated
         * values: frame_level is 0x7f0e011e and frame_level_ 0x7f0e0120, txt_level is 0x7f0e00d8
         * and txt_level_ 0x7f0e0121. Using one in place of the other still compiles and yields a
         * different number.
         */
        public static final int frame_level_ = 0x7f0e0120;
        public static final int frm_common = 0x7f0e019c;
        public static final int frm_common2 = 0x7f0e019d;
        /**
         * From 0x7f0e0198 to 0x7f0e01a2 the frm_ and txt_ fields mostly alternate: frm_rare,
         * txt_rare, frm_rare2 and txt_rare2 take 0x7f0e0198 to 0x7f0e019b. The pattern breaks at
         * txt_common, which is 0x7f0e00c1, far from frm_common at 0x7f0e019c, while 0x7f0e019e
         * belongs to txt_common2, so pairing these by offset would be wrong there.
         */
        public static final int frm_rare = 0x7f0e0198;
        public static final int frm_rare2 = 0x7f0e019a;
        public static final int frm_verycommon = 0x7f0e019f;
        public static final int frm_verycommon2 = 0x7f0e01a1;
        public static final int game_chrono = 0x7f0e0152;
        public static final int googleDrawer = 0x7f0e0149;
        public static final int home = 0x7f0e0004;
        public static final int homeAsUp = 0x7f0e000f;
        public static final int hybrid = 0x7f0e0035;
        public static final int icon = 0x7f0e004f;
        public static final int icon_only = 0x7f0e003d;
        public static final int ifRoom = 0x7f0e003a;
        public static final int image = 0x7f0e004c;
        public static final int images = 0x7f0e00e7;
        public static final int img = 0x7f0e017d;
        public static final int imgAvatar = 0x7f0e014b;
        public static final int imgDisplay = 0x7f0e00bd;
        public static final int imgEmail = 0x7f0e008b;
        public static final int img_action = 0x7f0e00dd;
        public static final int img_back = 0x7f0e012d;
        public static final int img_carte = 0x7f0e012c;
        public static final int img_code_used = 0x7f0e01a3;
        public static final int img_cost_pa = 0x7f0e00d2;
        public static final int img_cost_pm = 0x7f0e00cd;
        public static final int img_cost_pv = 0x7f0e00d0;
        public static final int img_dropbox = 0x7f0e016d;
        public static final int img_effect = 0x7f0e00aa;
        public static final int img_figurine = 0x7f0e00dc;
        public static final int img_flag = 0x7f0e01a4;
        public static final int img_init = 0x7f0e00ae;
        public static final int img_level = 0x7f0e00c2;
        public static final int img_localistion = 0x7f0e008d;
        public static final int img_mikro = 0x7f0e0171;
        public static final int img_pa = 0x7f0e00b5;
        public static final int img_pm = 0x7f0e00b2;
        public static final int img_pv = 0x7f0e00b3;
        public static final int img_result = 0x7f0e0176;
        public static final int indicator = 0x7f0e0085;
        public static final int info = 0x7f0e0175;
        public static final int input_email = 0x7f0e0095;
        public static final int input_name = 0x7f0e009a;
        public static final int input_password = 0x7f0e0096;
        public static final int item_touch_helper_previous_elevation = 0x7f0e0005;
        public static final int layout = 0x7f0e017c;
        public static final int layout_button = 0x7f0e0082;
        public static final int layout_carac = 0x7f0e00d7;
        public static final int layout_caracs = 0x7f0e0139;
        public static final int lbl_date = 0x7f0e013d;
        public static final int lbl_dropbox = 0x7f0e016e;
        public static final int lbl_info = 0x7f0e0177;
        public static final int lbl_mikro = 0x7f0e0172;
        public static final int lbl_title = 0x7f0e016c;
        public static final int ldv_settings = 0x7f0e01bf;
        public static final int left = 0x7f0e0023;
        public static final int light = 0x7f0e0042;
        public static final int line1 = 0x7f0e0184;
        public static final int line3 = 0x7f0e0188;
        public static final int linear_carac = 0x7f0e011f;
        public static final int linear_figurines = 0x7f0e013a;
        public static final int link_button = 0x7f0e0078;
        public static final int link_forget = 0x7f0e0099;
        public static final int link_login = 0x7f0e009c;
        public static final int link_signup = 0x7f0e0098;
        public static final int list = 0x7f0e0141;
        public static final int listMode = 0x7f0e000b;
        public static final int list_figurines = 0x7f0e00db;
        public static final int list_item = 0x7f0e004e;
        public static final int list_powers = 0x7f0e0127;
        public static final int list_spells = 0x7f0e0126;
        public static final int location = 0x7f0e008e;
        public static final int map = 0x7f0e0093;
        public static final int media_actions = 0x7f0e0182;
        public static final int middle = 0x7f0e0032;
        public static final int mini = 0x7f0e0030;
        public static final int multiply = 0x7f0e0027;
        public static final int name = 0x7f0e008a;
        public static final int navigationHeader = 0x7f0e014a;
        public static final int navigation_header_container = 0x7f0e00e2;
        public static final int navigation_view = 0x7f0e0081;
        public static final int never = 0x7f0e003b;
        public static final int new_task_button = 0x7f0e007a;
        public static final int new_task_ui = 0x7f0e0079;
        public static final int next_button = 0x7f0e0196;
        public static final int none = 0x7f0e0010;
        public static final int normal = 0x7f0e000c;
        public static final int pager = 0x7f0e007d;
        public static final int parallax = 0x7f0e001b;
        public static final int parentPanel = 0x7f0e0053;
        public static final int percent_real = 0x7f0e00a6;
        public static final int pileface1 = 0x7f0e015e;
        public static final int pileface2 = 0x7f0e015f;
        public static final int pileface3 = 0x7f0e0160;
        public static final int pin = 0x7f0e001c;
        /**
         * The eight place_autocomplete_ fields fill 0x7f0e018b to 0x7f0e0192 with no gap, but
         * their value order starts at search_button and search_input, not at the first listed one.
         * Counting up from place_autocomplete_clear_button at 0x7f0e018d reaches only six of them.
         */
        public static final int place_autocomplete_clear_button = 0x7f0e018d;
        public static final int place_autocomplete_powered_by_google = 0x7f0e018f;
        public static final int place_autocomplete_prediction_primary_text = 0x7f0e0191;
        public static final int place_autocomplete_prediction_secondary_text = 0x7f0e0192;
        public static final int place_autocomplete_progress = 0x7f0e0190;
        public static final int place_autocomplete_search_button = 0x7f0e018b;
        public static final int place_autocomplete_search_input = 0x7f0e018c;
        public static final int place_autocomplete_separator = 0x7f0e018e;
        public static final int player_chrono = 0x7f0e0158;
        public static final int plus = 0x7f0e01b9;
        public static final int popup = 0x7f0e01a8;
        public static final int profile_image = 0x7f0e0119;
        public static final int progress = 0x7f0e017b;
        public static final int progress_circular = 0x7f0e0006;
        public static final int progress_horizontal = 0x7f0e0007;
        public static final int radio = 0x7f0e0061;
        public static final int right = 0x7f0e0024;
        public static final int satellite = 0x7f0e0036;
        public static final int screen = 0x7f0e0028;
        public static final int scroll = 0x7f0e0018;
        public static final int scrollHorizontal = 0x7f0e0162;
        public static final int scrollIndicatorDown = 0x7f0e005b;
        public static final int scrollIndicatorUp = 0x7f0e0058;
        public static final int scrollVertical = 0x7f0e0163;
        public static final int scrollView = 0x7f0e0059;
        public static final int scrollable = 0x7f0e0044;
        public static final int search = 0x7f0e01bd;
        public static final int search_badge = 0x7f0e006b;
        /**
         * search_bar 0x7f0e006a through search_voice_btn 0x7f0e0074 form a run of eleven values,
         * ten search_ fields plus submit_area at 0x7f0e0072, while search at 0x7f0e01bd lies far
         * outside that run.
         */
        public static final int search_bar = 0x7f0e006a;
        public static final int search_button = 0x7f0e006c;
        public static final int search_close_btn = 0x7f0e0071;
        public static final int search_edit_frame = 0x7f0e006d;
        public static final int search_go_btn = 0x7f0e0073;
        public static final int search_mag_icon = 0x7f0e006e;
        public static final int search_plate = 0x7f0e006f;
        public static final int search_src_text = 0x7f0e0070;
        public static final int search_voice_btn = 0x7f0e0074;
        public static final int select_dialog_listview = 0x7f0e0075;
        public static final int separator = 0x7f0e00e8;
        public static final int shortcut = 0x7f0e0060;
        public static final int showCustom = 0x7f0e0011;
        public static final int showHome = 0x7f0e0012;
        public static final int showTitle = 0x7f0e0013;
        public static final int skip_button = 0x7f0e0195;
        /**
         * Each txt_ partner is one below its sld_ field: txt_rows 0x7f0e0111 and sld_rows
         * 0x7f0e0112, txt_cols 0x7f0e0113 and sld_cols 0x7f0e0114, followed by txt_team at
         * 0x7f0e0115.
         */
        public static final int sld_cols = 0x7f0e0114;
        public static final int sld_rows = 0x7f0e0112;
        public static final int snackbar_action = 0x7f0e00e1;
        public static final int snackbar_text = 0x7f0e00e0;
        public static final int snap = 0x7f0e0019;
        public static final int social = 0x7f0e01ad;
        public static final int spacer = 0x7f0e0052;
        public static final int spinnerTarget = 0x7f0e01a6;
        public static final int split_action_bar = 0x7f0e0008;
        public static final int src_atop = 0x7f0e0029;
        public static final int src_in = 0x7f0e002a;
        public static final int src_over = 0x7f0e002b;
        public static final int standard = 0x7f0e003e;
        public static final int start = 0x7f0e0025;
        public static final int status_bar_latest_event_content = 0x7f0e0181;
        public static final int submit_area = 0x7f0e0072;
        public static final int swipe2refresh = 0x7f0e0147;
        public static final int tabMode = 0x7f0e000d;
        public static final int table = 0x7f0e01aa;
        public static final int table_collection = 0x7f0e009f;
        public static final int table_figurines = 0x7f0e012b;
        public static final int table_matchs = 0x7f0e0138;
        /**
         * table_real_ fields take even values and their table_virtual_ partners the next odd
         * value: the total pair is 0x7f0e00a0 and 0x7f0e00a1, horsdoublon 0x7f0e00a2 and
         * 0x7f0e00a3, manquante 0x7f0e00a4 and 0x7f0e00a5, so each virtual value is its real value
         * plus 1, just above table_collection at 0x7f0e009f.
         */
        public static final int table_real_horsdoublon = 0x7f0e00a2;
        public static final int table_real_manquante = 0x7f0e00a4;
        public static final int table_real_total = 0x7f0e00a0;
        public static final int table_virtual_horsdoublon = 0x7f0e00a3;
        public static final int table_virtual_manquante = 0x7f0e00a5;
        public static final int table_virtual_total = 0x7f0e00a1;
        public static final int tabs = 0x7f0e013f;
        public static final int task_table = 0x7f0e007b;
        public static final int team_stored = 0x7f0e0137;
        public static final int terrain = 0x7f0e0037;
        public static final int text = 0x7f0e0189;
        public static final int text2 = 0x7f0e0187;
        public static final int textSpacerNoButtons = 0x7f0e005a;
        public static final int text_view = 0x7f0e017e;
        public static final int thumbnail = 0x7f0e0197;
        public static final int time = 0x7f0e0185;
        public static final int title = 0x7f0e0050;
        /**
         * The title_drawer_ fields lie between 0x7f0e01ab and 0x7f0e01bb but not as one block:
         * social 0x7f0e01ad, tools 0x7f0e01b0 and plus 0x7f0e01b9 fall inside the same span, and
         * title_drawer_additional_effect, listed first, is 0x7f0e01b6 while title_drawer_figurine
         * holds the lowest, 0x7f0e01ab.
         */
        public static final int title_drawer_additional_effect = 0x7f0e01b6;
        public static final int title_drawer_chrono = 0x7f0e01b3;
        public static final int title_drawer_contactus = 0x7f0e01bb;
        public static final int title_drawer_dice = 0x7f0e01b2;
        public static final int title_drawer_effect = 0x7f0e01b4;
        public static final int title_drawer_figurine = 0x7f0e01ab;
        public static final int title_drawer_ldv = 0x7f0e01b1;
        public static final int title_drawer_nearest = 0x7f0e01af;
        public static final int title_drawer_power = 0x7f0e01b5;
        public static final int title_drawer_preference = 0x7f0e01ba;
        public static final int title_drawer_reward = 0x7f0e01b7;
        public static final int title_drawer_rule = 0x7f0e01b8;
        public static final int title_drawer_share = 0x7f0e01ae;
        public static final int title_drawer_team = 0x7f0e01ac;
        public static final int title_template = 0x7f0e0055;
        public static final int toggle_switches_container = 0x7f0e01a7;
        public static final int toolbar = 0x7f0e0076;
        public static final int toolbar_actionbar = 0x7f0e007f;
        public static final int tools = 0x7f0e01b0;
        public static final int top = 0x7f0e0026;
        public static final int topPanel = 0x7f0e0054;
        public static final int touch_outside = 0x7f0e00de;
        public static final int triangle = 0x7f0e0045;
        public static final int txtUserEmail = 0x7f0e014d;
        public static final int txtUsername = 0x7f0e014c;
        public static final int txt_action = 0x7f0e00eb;
        public static final int txt_classes = 0x7f0e011c;
        public static final int txt_cols = 0x7f0e0113;
        public static final int txt_common = 0x7f0e00c1;
        public static final int txt_common2 = 0x7f0e019e;
        public static final int txt_description = 0x7f0e009e;
        public static final int txt_detail = 0x7f0e01a5;
        public static final int txt_dropbox_user = 0x7f0e016f;
        public static final int txt_figurine = 0x7f0e00ea;
        public static final int txt_init = 0x7f0e00d9;
        public static final int txt_label = 0x7f0e009d;
        public static final int txt_level = 0x7f0e00d8;
        public static final int txt_level_ = 0x7f0e0121;
        public static final int txt_match_time = 0x7f0e0150;
        public static final int txt_mikro_user = 0x7f0e0173;
        public static final int txt_note = 0x7f0e00f1;
        public static final int txt_pa = 0x7f0e0125;
        public static final int txt_player_time = 0x7f0e0156;
        public static final int txt_pm = 0x7f0e0123;
        public static final int txt_price = 0x7f0e00ec;
        public static final int txt_pv = 0x7f0e0124;
        public static final int txt_rare = 0x7f0e0199;
        public static final int txt_rare2 = 0x7f0e019b;
        public static final int txt_rows = 0x7f0e0111;
        public static final int txt_saison = 0x7f0e011d;
        /**
         * Unlike the chk_ block, where chk_water 0x7f0e0104 is one below chk_fire 0x7f0e0105, here
         * txt_spell_fire 0x7f0e0130 is one below txt_spell_water 0x7f0e0131, and the run
         * 0x7f0e012f to 0x7f0e0135 goes neutral, fire, water, air, earth, heal, invocations.
         * Mapping between the two groups therefore needs each pair named, not a fixed offset.
         */
        public static final int txt_spell_air = 0x7f0e0132;
        public static final int txt_spell_earth = 0x7f0e0133;
        public static final int txt_spell_fire = 0x7f0e0130;
        public static final int txt_spell_heal = 0x7f0e0134;
        public static final int txt_spell_invocations = 0x7f0e0135;
        public static final int txt_spell_neutral = 0x7f0e012f;
        public static final int txt_spell_water = 0x7f0e0131;
        public static final int txt_status = 0x7f0e0129;
        public static final int txt_team = 0x7f0e0115;
        public static final int txt_team_status = 0x7f0e0136;
        public static final int txt_title = 0x7f0e01a9;
        public static final int txt_type = 0x7f0e00c3;
        public static final int txt_verycommon = 0x7f0e01a0;
        public static final int txt_verycommon2 = 0x7f0e01a2;
        public static final int underline = 0x7f0e0046;
        public static final int unlink_button = 0x7f0e007c;
        public static final int up = 0x7f0e0009;
        public static final int useLogo = 0x7f0e0014;
        public static final int username = 0x7f0e00bf;
        public static final int view_offset_helper = 0x7f0e000a;
        public static final int viewpager = 0x7f0e0140;
        /**
         * Fields near the end of the listing hold some of the lowest values, wide 0x7f0e003f,
         * withText 0x7f0e003c and wrap_content 0x7f0e001a, while the highest, action_add at
         * 0x7f0e01c1, is near the top. The span 0x7f0e0000 to 0x7f0e01c1 holds 0x1c1 + 1 = 450
         * values, the same as the number of fields here.
         */
        public static final int wide = 0x7f0e003f;
        public static final int withText = 0x7f0e003c;
        public static final int wrap_content = 0x7f0e001a;
    }
