package com.ralrolix.undo.brandbook;

public final class R {
    private R() {}

    public static final class attr {
        public static final int firstVariantText = 2130969055;
        public static final int hasGradient = 2130969112;
        public static final int highLightColor = 2130969124;
        public static final int hintText = 2130969127;
        public static final int isFirstDisabled = 2130969163;
        public static final int isForgotPinVisible = 2130969164;
        public static final int isUnitEnabled = 2130969169;
        public static final int isVibrationEnabled = 2130969170;
        public static final int itemDistance = 2130969173;
        public static final int itemNumber = 2130969182;
        public static final int itemSize = 2130969194;
        public static final int itemSrc = 2130969196;
        public static final int itemTextSize = 2130969203;
        public static final int itemTintColorActive = 2130969204;
        public static final int itemTintColorDefault = 2130969205;
        public static final int itemTintColorError = 2130969206;
        public static final int itemTintColorSuccess = 2130969207;
        public static final int layout_type = 2130969290;
        public static final int mainColor = 2130969318;
        public static final int max_offset_top = 2130969377;
        public static final int progressCount = 2130969504;
        public static final int secondVariantText = 2130969542;
        public static final int text = 2130969693;
        public static final int toolbarId = 2130969801;
        public static final int trigger_offset_top = 2130969834;
        public static final int viewToHideId = 2130969844;
        public static final int viewToShowId = 2130969845;

        private attr() {}
    }

    public static final class color {
        public static final int available_offers_label_color = 2131099677;
        public static final int bg_black;
        public static final int bg_black2;
        public static final int bg_black24 = 2131099684;
        public static final int bg_black3;
        public static final int bg_black30 = 2131099686;
        public static final int bg_black4 = 2131099687;
        public static final int bg_black_alpha95 = 2131099688;
        public static final int bg_shimmer = 2131099689;
        public static final int bg_shimmer_accent = 2131099690;
        public static final int black = 2131099692;
        public static final int blue = 2131099693;
        public static final int blue24 = 2131099694;
        public static final int bottom_navigation_bar_background_color = 2131099695;
        public static final int button_black_text_color = 2131099702;
        public static final int chart_bar_color;
        public static final int chart_bar_highlight_color;
        public static final int disabled_green = 2131099766;
        public static final int edittext_text_green_cursor_color = 2131099767;
        public static final int edittext_text_hint_color = 2131099768;
        public static final int edittext_text_red_cursor_color = 2131099769;
        public static final int green;
        public static final int green24 = 2131099775;
        public static final int grey = 2131099776;
        public static final int grey2 = 2131099777;
        public static final int grey3;
        public static final int grey3_translucent = 2131099779;
        public static final int grey3_translucent_30;
        public static final int grey4 = 2131099781;
        public static final int grey4с = 2131099782;
        public static final int grey5 = 2131099783;
        public static final int item_village_subscription_background_color = 2131099786;
        public static final int main_text_color;
        public static final int picker_gradient_color = 2131100414;
        public static final int picker_gradient_transparent_color = 2131100415;
        public static final int pin_code_digit_active_background_color = 2131100416;
        public static final int pin_code_digit_empty_background_color = 2131100417;
        public static final int pin_code_digit_error_background_color = 2131100418;
        public static final int pin_code_error_text_color = 2131100419;
        public static final int progress_blue_indicator_color = 2131100428;
        public static final int progress_blue_track_color = 2131100429;
        public static final int progress_green_indicator_color = 2131100430;
        public static final int progress_green_track_color = 2131100431;
        public static final int progress_grey_indicator_color = 2131100432;
        public static final int progress_grey_track_color = 2131100433;
        public static final int promo_bottom_sheet_gradient_color_end = 2131100434;
        public static final int promo_bottom_sheet_gradient_color_start = 2131100435;
        public static final int promo_sustainability_main_shadow = 2131100436;
        public static final int promo_sustainability_main_status_bar = 2131100437;
        public static final int red;
        public static final int red24 = 2131100439;
        public static final int selector_button_blue = 2131100446;
        public static final int selector_button_main_color = 2131100447;
        public static final int tab_selected_color = 2131100454;
        public static final int tab_selected_text_color = 2131100455;
        public static final int tab_unselected_color = 2131100457;
        public static final int tab_unselected_text_color = 2131100458;
        public static final int white;
        public static final int yellow = 2131100462;
        public static final int yellow24 = 2131100463;

        static {
            bg_black = 2131099682;
            bg_black2 = 2131099683;
            bg_black3 = 2131099685;
            chart_bar_color = 2131099711;
            chart_bar_highlight_color = 2131099712;
            green = 2131099774;
            grey3 = 2131099778;
            grey3_translucent_30 = 2131099780;
            main_text_color = 2131100199;
            red = 2131100438;
            white = 2131100461;
        }

        private color() {}
    }

    public static final class dimen {
        public static final int banner_default_size_debug = 2131166026;
        public static final int cursor_width = 2131166038;
        public static final int dialog_close_icon_vertical_padding = 2131166088;
        public static final int passcode_digit_size = 2131166715;
        public static final int picker_gradient_height = 2131166716;
        public static final int picker_item_height;
        public static final int picker_item_margin_bottom = 2131166718;
        public static final int picker_item_margin_end = 2131166719;
        public static final int promo_screen_margin_top = 2131166720;
        public static final int size_0 = 2131166721;
        public static final int size_1 = 2131166722;
        public static final int size_10 = 2131166723;
        public static final int size_100 = 2131166724;
        public static final int size_110 = 2131166725;
        public static final int size_111 = 2131166726;
        public static final int size_114 = 2131166727;
        public static final int size_116 = 2131166728;
        public static final int size_12 = 2131166729;
        public static final int size_120 = 2131166730;
        public static final int size_13 = 2131166731;
        public static final int size_131 = 2131166732;
        public static final int size_14 = 2131166733;
        public static final int size_140 = 2131166734;
        public static final int size_15 = 2131166735;
        public static final int size_150 = 2131166736;
        public static final int size_156 = 2131166737;
        public static final int size_16 = 2131166738;
        public static final int size_160 = 2131166739;
        public static final int size_169 = 2131166740;
        public static final int size_170 = 2131166741;
        public static final int size_18 = 2131166742;
        public static final int size_185 = 2131166743;
        public static final int size_188 = 2131166744;
        public static final int size_19 = 2131166745;
        public static final int size_196 = 2131166746;
        public static final int size_2;
        public static final int size_20 = 2131166748;
        public static final int size_21 = 2131166749;
        public static final int size_216 = 2131166750;
        public static final int size_22 = 2131166751;
        public static final int size_225 = 2131166752;
        public static final int size_234 = 2131166753;
        public static final int size_24 = 2131166754;
        public static final int size_243 = 2131166755;
        public static final int size_245 = 2131166756;
        public static final int size_25 = 2131166757;
        public static final int size_26 = 2131166758;
        public static final int size_260 = 2131166759;
        public static final int size_271 = 2131166760;
        public static final int size_28 = 2131166761;
        public static final int size_280 = 2131166762;
        public static final int size_284 = 2131166763;
        public static final int size_29 = 2131166764;
        public static final int size_296 = 2131166765;
        public static final int size_3 = 2131166766;
        public static final int size_30 = 2131166767;
        public static final int size_32 = 2131166768;
        public static final int size_320 = 2131166769;
        public static final int size_326 = 2131166770;
        public static final int size_33 = 2131166771;
        public static final int size_34 = 2131166772;
        public static final int size_35 = 2131166773;
        public static final int size_358 = 2131166774;
        public static final int size_36 = 2131166775;
        public static final int size_364 = 2131166776;
        public static final int size_38 = 2131166777;
        public static final int size_4 = 2131166778;
        public static final int size_40 = 2131166779;
        public static final int size_41 = 2131166780;
        public static final int size_42 = 2131166781;
        public static final int size_424 = 2131166782;
        public static final int size_430 = 2131166783;
        public static final int size_44 = 2131166784;
        public static final int size_440 = 2131166785;
        public static final int size_450 = 2131166786;
        public static final int size_46 = 2131166787;
        public static final int size_464 = 2131166788;
        public static final int size_47 = 2131166789;
        public static final int size_48 = 2131166790;
        public static final int size_495 = 2131166791;
        public static final int size_5 = 2131166792;
        public static final int size_50 = 2131166793;
        public static final int size_510 = 2131166794;
        public static final int size_53 = 2131166795;
        public static final int size_55 = 2131166796;
        public static final int size_56 = 2131166797;
        public static final int size_58 = 2131166798;
        public static final int size_596 = 2131166799;
        public static final int size_6;
        public static final int size_60 = 2131166801;
        public static final int size_64 = 2131166802;
        public static final int size_640 = 2131166803;
        public static final int size_69 = 2131166804;
        public static final int size_7 = 2131166805;
        public static final int size_70 = 2131166806;
        public static final int size_72 = 2131166807;
        public static final int size_75 = 2131166808;
        public static final int size_78 = 2131166809;
        public static final int size_8;
        public static final int size_80;
        public static final int size_82 = 2131166812;
        public static final int size_83 = 2131166813;
        public static final int size_84 = 2131166814;
        public static final int size_87 = 2131166815;
        public static final int size_9 = 2131166816;
        public static final int size_90 = 2131166817;
        public static final int size_91 = 2131166818;
        public static final int size_92 = 2131166819;
        public static final int size_96 = 2131166820;
        public static final int size_98 = 2131166821;
        public static final int size_minus_1 = 2131166822;
        public static final int size_minus_12 = 2131166823;
        public static final int size_minus_18 = 2131166824;
        public static final int size_minus_2 = 2131166825;
        public static final int size_minus_37 = 2131166826;
        public static final int size_minus_4 = 2131166827;
        public static final int size_minus_5 = 2131166828;
        public static final int size_minus_58 = 2131166829;
        public static final int size_minus_6 = 2131166830;
        /**  Text sizes with prefix text_ */
        public static final int text_0 = 2131166838;
        public static final int text_10 = 2131166839;
        public static final int text_11 = 2131166840;
        public static final int text_12 = 2131166841;
        public static final int text_13 = 2131166842;
        public static final int text_14 = 2131166843;
        public static final int text_16 = 2131166844;
        public static final int text_18 = 2131166845;
        public static final int text_20 = 2131166846;
        public static final int text_24 = 2131166847;
        public static final int text_28 = 2131166848;
        public static final int text_32;
        public static final int text_36 = 2131166850;
        public static final int text_48 = 2131166851;
        public static final int text_8 = 2131166852;
        public static final int village_map_big_text_size;
        public static final int village_map_item_height;
        public static final int village_map_item_margin_bottom;
        public static final int village_map_mark_size = 2131166864;
        public static final int village_map_normal_text_size;
        public static final int village_map_preview_big_text_size;
        public static final int village_map_preview_normal_text_size;
        public static final int village_map_preview_text_margin_1;
        public static final int village_map_preview_text_margin_2;
        public static final int village_map_preview_text_margin_start;
        public static final int village_map_preview_text_margin_top;
        public static final int village_map_text_margin_1;
        public static final int village_map_text_margin_2;
        public static final int village_map_title_left_padding;

        static {
            picker_item_height = 2131166717;
            size_2 = 2131166747;
            size_6 = 2131166800;
            size_8 = 2131166810;
            size_80 = 2131166811;
            text_32 = 2131166849;
            village_map_big_text_size = 2131166861;
            village_map_item_height = 2131166862;
            village_map_item_margin_bottom = 2131166863;
            village_map_normal_text_size = 2131166865;
            village_map_preview_big_text_size = 2131166866;
            village_map_preview_normal_text_size = 2131166867;
            village_map_preview_text_margin_1 = 2131166868;
            village_map_preview_text_margin_2 = 2131166869;
            village_map_preview_text_margin_start = 2131166870;
            village_map_preview_text_margin_top = 2131166871;
            village_map_text_margin_1 = 2131166872;
            village_map_text_margin_2 = 2131166873;
            village_map_title_left_padding = 2131166874;
        }

        private dimen() {}
    }

    public static final class drawable {
        public static final int bg_birth_picker_button = 2131230849;
        public static final int bg_birth_picker_grey_button = 2131230850;
        public static final int bg_bottom_navigation_item = 2131230855;
        public static final int bg_calendar_continuous_selected_end;
        public static final int bg_calendar_continuous_selected_start;
        public static final int bg_calendar_continuous_selection;
        public static final int bg_calendar_continuous_selection_interrupted_end;
        public static final int bg_calendar_continuous_selection_interrupted_start;
        public static final int bg_calendar_selected_day;
        public static final int bg_edit_text_cursor = 2131230869;
        public static final int bg_gradient_picker_lite = 2131230870;
        public static final int bg_picker_blue_button = 2131230873;
        public static final int bg_picker_button = 2131230874;
        public static final int bg_picker_grey_button = 2131230875;
        public static final int bg_picker_yellow_button = 2131230876;
        public static final int bg_pin_code_digit;
        public static final int bg_round_corners_3px = 2131230878;
        public static final int bg_round_corners_4px;
        public static final int bg_toggle;
        public static final int bg_toggle_disabled;
        public static final int bg_toggle_selected;
        public static final int birth_picker_btn_selector = 2131230889;
        public static final int ic_backspace = 2131230939;
        public static final int ic_biometric = 2131230940;
        public static final int ic_clear_red = 2131230950;
        public static final int ic_down_arrow = 2131230955;
        public static final int ic_menu_more;
        public static final int ic_menu_sustainability;
        public static final int ic_menu_tariff;
        public static final int map_new_big = 2131230992;
        public static final int picker_blue_btn_selector = 2131231056;
        public static final int picker_green_btn_selector = 2131231057;
        public static final int picker_yellow_btn_selector = 2131231058;

        static {
            bg_calendar_continuous_selected_end = 2131230860;
            bg_calendar_continuous_selected_start = 2131230861;
            bg_calendar_continuous_selection = 2131230862;
            bg_calendar_continuous_selection_interrupted_end = 2131230863;
            bg_calendar_continuous_selection_interrupted_start = 2131230864;
            bg_calendar_selected_day = 2131230865;
            bg_pin_code_digit = 2131230877;
            bg_round_corners_4px = 2131230879;
            bg_toggle = 2131230880;
            bg_toggle_disabled = 2131230881;
            bg_toggle_selected = 2131230882;
            ic_menu_more = 2131230967;
            ic_menu_sustainability = 2131230968;
            ic_menu_tariff = 2131230969;
        }

        private drawable() {}
    }

    public static final class font {
        public static final int avenir_black;
        public static final int avenir_book;
        public static final int gt_ultra_regular = 2131296258;

        static {
            avenir_black = 2131296256;
            avenir_book = 2131296257;
        }

        private font() {}
    }

    public static final class id {
        public static final int bgEnd;
        public static final int bgStart;
        public static final int btnEnterPromoApply;
        public static final int btnRedeemPromo;
        public static final int chart;
        public static final int clMain;
        public static final int clRoot = 2131361971;
        public static final int content = 2131361983;
        public static final int cvFirst;
        public static final int cvIndicatorFirst;
        public static final int cvIndicatorSecond;
        public static final int cvIndicatorThird;
        public static final int cvSecond;
        public static final int cvThird;
        public static final int etItem = 2131362067;
        public static final int etOtp;
        public static final int etPromo;
        public static final int ibEnterPromoClear;
        public static final int icon;
        public static final int ivArrow;
        public static final int ivBackspace;
        public static final int ivBiometry;
        public static final int legendLayout;
        public static final int legendText1;
        public static final int legendText2;
        public static final int legendText3;
        public static final int legendText4;
        public static final int legendText5;
        public static final int legendText6;
        public static final int legendText7;
        public static final int menu_more;
        public static final int menu_sustainability;
        public static final int menu_tariff;
        public static final int mtvFirst;
        public static final int mtvSecond;
        public static final int mtvThird;
        public static final int number;
        public static final int root = 2131362438;
        public static final int tilPromo;
        public static final int title;
        public static final int topView = 2131362603;
        public static final int tvAppliedPromoBadge;
        public static final int tvAppliedPromoDescription;
        public static final int tvAppliedPromoName;
        public static final int tvDay;
        public static final int tvEight;
        public static final int tvEnterPromoError;
        public static final int tvFirstVariant;
        public static final int tvFive;
        public static final int tvForgotPin;
        public static final int tvFour;
        public static final int tvHint;
        public static final int tvInfoLeft;
        public static final int tvInfoRight;
        public static final int tvMonth = 2131362689;
        public static final int tvNine;
        public static final int tvOne;
        public static final int tvSecondVariant;
        public static final int tvSeven;
        public static final int tvSix;
        public static final int tvText;
        public static final int tvThree;
        public static final int tvTwo;
        public static final int tvZero;
        public static final int tv_item = 2131362778;
        public static final int vCalendar;
        public static final int vLine;
        public static final int vSquare;
        public static final int vgAppliedPromo;
        public static final int vgEnterPromo;
        public static final int vgItemsContainer;

        static {
            bgEnd = 2131361891;
            bgStart = 2131361892;
            btnEnterPromoApply = 2131361916;
            btnRedeemPromo = 2131361934;
            chart = 2131361964;
            clMain = 2131361970;
            cvFirst = 2131361999;
            cvIndicatorFirst = 2131362000;
            cvIndicatorSecond = 2131362001;
            cvIndicatorThird = 2131362002;
            cvSecond = 2131362007;
            cvThird = 2131362014;
            etOtp = 2131362071;
            etPromo = 2131362075;
            ibEnterPromoClear = 2131362163;
            icon = 2131362164;
            ivArrow = 2131362181;
            ivBackspace = 2131362184;
            ivBiometry = 2131362185;
            legendLayout = 2131362214;
            legendText1 = 2131362215;
            legendText2 = 2131362216;
            legendText3 = 2131362217;
            legendText4 = 2131362218;
            legendText5 = 2131362219;
            legendText6 = 2131362220;
            legendText7 = 2131362221;
            menu_more = 2131362273;
            menu_sustainability = 2131362274;
            menu_tariff = 2131362275;
            mtvFirst = 2131362323;
            mtvSecond = 2131362349;
            mtvThird = 2131362357;
            number = 2131362388;
            tilPromo = 2131362590;
            title = 2131362596;
            tvAppliedPromoBadge = 2131362624;
            tvAppliedPromoDescription = 2131362625;
            tvAppliedPromoName = 2131362626;
            tvDay = 2131362652;
            tvEight = 2131362659;
            tvEnterPromoError = 2131362664;
            tvFirstVariant = 2131362668;
            tvFive = 2131362669;
            tvForgotPin = 2131362672;
            tvFour = 2131362673;
            tvHint = 2131362675;
            tvInfoLeft = 2131362676;
            tvInfoRight = 2131362677;
            tvNine = 2131362695;
            tvOne = 2131362701;
            tvSecondVariant = 2131362731;
            tvSeven = 2131362736;
            tvSix = 2131362752;
            tvText = 2131362767;
            tvThree = 2131362768;
            tvTwo = 2131362774;
            tvZero = 2131362777;
            vCalendar = 2131362788;
            vLine = 2131362795;
            vSquare = 2131362805;
            vgAppliedPromo = 2131362809;
            vgEnterPromo = 2131362816;
            vgItemsContainer = 2131362819;
        }

        private id() {}
    }

    public static final class layout {
        public static final int edited_item_picker;
        public static final int item_bottom_navigation_bar;
        public static final int item_calendar_day = 2131558523;
        public static final int item_calendar_day_legend = 2131558524;
        public static final int item_calendar_month = 2131558525;
        public static final int item_otp_progress;
        public static final int item_picker;
        public static final int view_chart;
        public static final int view_chart_marker;
        public static final int view_date_picker;
        public static final int view_otp_progress;
        public static final int view_pin_code_keyboard;
        public static final int view_promocode;
        public static final int view_pseudo_edittext;
        public static final int view_toggle;
        public static final int view_triple_percentage_chart;

        static {
            edited_item_picker = 2131558460;
            item_bottom_navigation_bar = 2131558522;
            item_otp_progress = 2131558538;
            item_picker = 2131558540;
            view_chart = 2131558628;
            view_chart_marker = 2131558629;
            view_date_picker = 2131558630;
            view_otp_progress = 2131558631;
            view_pin_code_keyboard = 2131558632;
            view_promocode = 2131558633;
            view_pseudo_edittext = 2131558634;
            view_toggle = 2131558635;
            view_triple_percentage_chart = 2131558636;
        }

        private layout() {}
    }

    public static final class string {
        public static final int bottom_navigation_bar_more_text;
        public static final int bottom_navigation_bar_sustainability_text;
        public static final int bottom_navigation_bar_tariff_text;
        public static final int calls;
        public static final int data;
        public static final int date_picker_april_text;
        public static final int date_picker_august_text;
        public static final int date_picker_december_text;
        public static final int date_picker_february_text;
        public static final int date_picker_january_text;
        public static final int date_picker_july_text;
        public static final int date_picker_june_text;
        public static final int date_picker_march_text;
        public static final int date_picker_may_text;
        public static final int date_picker_november_text;
        public static final int date_picker_october_text;
        public static final int date_picker_september_text;
        public static final int forgot_pin = 2131886336;
        public static final int g_format = 2131886337;
        public static final int kg_format;
        public static final int num_0 = 2131886517;
        public static final int num_1 = 2131886518;
        public static final int num_2 = 2131886519;
        public static final int num_3 = 2131886520;
        public static final int num_4 = 2131886521;
        public static final int num_5 = 2131886522;
        public static final int num_6 = 2131886523;
        public static final int num_7 = 2131886524;
        public static final int num_8 = 2131886525;
        public static final int num_9 = 2131886526;
        public static final int promo_code_applied_badge_text = 2131886709;
        public static final int promo_code_apply_text = 2131886710;
        public static final int promo_code_hint_text = 2131886711;
        public static final int promo_code_not_exist_error = 2131886712;
        public static final int promo_code_redeem_text = 2131886713;
        public static final int promo_code_upper_hint_text = 2131886714;
        public static final int sms;
        public static final int village_beehives;
        public static final int village_contributed = 2131886931;
        public static final int village_farm;
        public static final int village_forest;
        public static final int village_hospital;
        public static final int village_number_trees = 2131886941;
        public static final int village_planted = 2131886942;
        public static final int village_school;

        static {
            bottom_navigation_bar_more_text = 2131886142;
            bottom_navigation_bar_sustainability_text = 2131886143;
            bottom_navigation_bar_tariff_text = 2131886144;
            calls = 2131886167;
            data = 2131886254;
            date_picker_april_text = 2131886256;
            date_picker_august_text = 2131886257;
            date_picker_december_text = 2131886258;
            date_picker_february_text = 2131886259;
            date_picker_january_text = 2131886260;
            date_picker_july_text = 2131886261;
            date_picker_june_text = 2131886262;
            date_picker_march_text = 2131886263;
            date_picker_may_text = 2131886264;
            date_picker_november_text = 2131886265;
            date_picker_october_text = 2131886266;
            date_picker_september_text = 2131886267;
            kg_format = 2131886367;
            sms = 2131886838;
            village_beehives = 2131886930;
            village_farm = 2131886932;
            village_forest = 2131886933;
            village_hospital = 2131886934;
            village_school = 2131886943;
        }

        private string() {}
    }

    public static final class style {
        public static final int AvenirBookMainColor = 2131951626;
        public static final int AvenirBookText11 = 2131951627;
        public static final int AvenirBookText14 = 2131951628;
        public static final int AvenirBookText16;
        public static final int AvenirBookText18 = 2131951630;
        public static final int AvenirBookText24 = 2131951631;
        public static final int AvenirBookText28 = 2131951632;
        public static final int AvenirBookText32 = 2131951633;
        public static final int AvenirBookText48 = 2131951634;
        public static final int AvenirBookTextAppearance = 2131951635;
        public static final int AvenirMain10 = 2131951636;
        public static final int AvenirMain11 = 2131951637;
        public static final int AvenirMain12 = 2131951638;
        public static final int AvenirMain12Button = 2131951639;
        public static final int AvenirMain13 = 2131951640;
        public static final int AvenirMain13Button = 2131951641;
        public static final int AvenirMain14 = 2131951642;
        public static final int AvenirMain16;
        public static final int AvenirMain16Black2 = 2131951644;
        public static final int AvenirMain16Button = 2131951645;
        public static final int AvenirMain18 = 2131951646;
        public static final int AvenirMain24 = 2131951647;
        public static final int AvenirMain28 = 2131951648;
        public static final int AvenirMain32 = 2131951649;
        public static final int AvenirMain36 = 2131951650;
        public static final int AvenirMainBlack12Button = 2131951651;
        public static final int AvenirMainBlack12Green = 2131951652;
        public static final int AvenirMainColor = 2131951653;
        public static final int AvenirMainTextAppearance = 2131951654;
        public static final int UndoBottomSecondaryButton = 2131952406;
        public static final int UndoMainButton = 2131952408;
        public static final int UndoMainButtonBlue = 2131952410;
        public static final int UndoMainButton_ShapeAppearance = 2131952409;
        public static final int UndoPinCodeDigit = 2131952412;
        public static final int UndoSecondaryBlueButton = 2131952417;
        public static final int UndoSecondaryButton = 2131952418;
        public static final int UndoSecondaryGreyButton = 2131952419;
        public static final int UndoSecondaryGreyButton_Outline = 2131952420;
        public static final int UndoSecondaryOutLineButton = 2131952421;
        public static final int UndoSecondaryOutLineButtonBlack = 2131952422;
        public static final int UndoSecondaryRedButton = 2131952423;
        public static final int UndoSecondaryTransparentButtonGrey3 = 2131952424;
        public static final int UndoSecondaryYellowButton = 2131952425;
        public static final int UndoToggleView_Styles_PlaintText;
        public static final int UndoToggleView_Styles_SelectedText;
        public static final int Undo_Styles_TextInputEditText = 2131952399;
        public static final int Undo_Styles_TextInputLayout = 2131952400;
        public static final int Undo_Styles_TextInputLayout_TextAppearance_Hint16 = 2131952401;
        public static final int Undo_Styles_TextInputLayout_TextAppearance_Hint24 = 2131952402;
        public static final int Undo_Styles_TextInputLayout_TextAppearance_Prefix = 2131952403;
        public static final int Undo_Styles_TextInputLayout_TextAppearance_Prefix24 = 2131952404;
        public static final int Undo_Styles_TextInputLayout_TextAppearance_Prefix32 = 2131952405;

        static {
            AvenirBookText16 = 2131951629;
            AvenirMain16 = 2131951643;
            UndoToggleView_Styles_PlaintText = 2131952429;
            UndoToggleView_Styles_SelectedText = 2131952430;
        }

        private style() {}
    }

    public static final class styleable {
        public static final int BaseKeyboard_isVibrationEnabled;
        public static final int ChartView_highLightColor;
        public static final int ChartView_mainColor;
        public static final int EasyPullLayout_LayoutParams_layout_type;
        public static final int OtpProgressView_itemDistance;
        public static final int OtpProgressView_itemNumber;
        public static final int OtpProgressView_itemSize;
        public static final int OtpProgressView_itemTextSize;
        public static final int PinCodeKeyboard_isForgotPinVisible;
        public static final int PinProgressView_itemDistance;
        public static final int PinProgressView_itemNumber;
        public static final int PinProgressView_itemSize;
        public static final int PinProgressView_itemSrc;
        public static final int PinProgressView_itemTintColorActive;
        public static final int PinProgressView_itemTintColorDefault;
        public static final int PinProgressView_itemTintColorError;
        public static final int PinProgressView_itemTintColorSuccess = 7;
        public static final int ProgressBackgroundView_hasGradient = 0;
        public static final int ProgressBackgroundView_isUnitEnabled = 1;
        public static final int ProgressBackgroundView_progressCount = 2;
        public static final int PseudoEditText_hintText;
        public static final int PseudoEditText_text;
        public static final int SimplePullToRefreshLayout_max_offset_top;
        public static final int SimplePullToRefreshLayout_trigger_offset_top;
        public static final int TransparentAppBarLayout_toolbarId;
        public static final int TransparentAppBarLayout_viewToHideId;
        public static final int TransparentAppBarLayout_viewToShowId;
        public static final int UndoToggleView_firstVariantText;
        public static final int UndoToggleView_isFirstDisabled;
        public static final int UndoToggleView_secondVariantText;
        public static final int[] BaseKeyboard;
        public static final int[] ChartView;
        public static final int[] DatePickerView;
        public static final int[] EasyPullLayout_LayoutParams;
        public static final int[] OtpProgressView;
        public static final int[] PinCodeKeyboard;
        public static final int[] PinProgressView;
        public static final int[] ProgressBackgroundView;
        public static final int[] PseudoEditText;
        public static final int[] SimplePullToRefreshLayout;
        public static final int[] TransparentAppBarLayout;
        public static final int[] UndoToggleView;

        static {
            BaseKeyboard_isVibrationEnabled = 0;
            ChartView_highLightColor = 0;
            ChartView_mainColor = 1;
            EasyPullLayout_LayoutParams_layout_type = 0;
            OtpProgressView_itemDistance = 0;
            OtpProgressView_itemNumber = 1;
            OtpProgressView_itemSize = 2;
            OtpProgressView_itemTextSize = 3;
            PinCodeKeyboard_isForgotPinVisible = 0;
            PinProgressView_itemDistance = 0;
            PinProgressView_itemNumber = 1;
            PinProgressView_itemSize = 2;
            PinProgressView_itemSrc = 3;
            PinProgressView_itemTintColorActive = 4;
            PinProgressView_itemTintColorDefault = 5;
            PinProgressView_itemTintColorError = 6;
            PseudoEditText_hintText = 0;
            PseudoEditText_text = 1;
            SimplePullToRefreshLayout_max_offset_top = 0;
            SimplePullToRefreshLayout_trigger_offset_top = 1;
            TransparentAppBarLayout_toolbarId = 0;
            TransparentAppBarLayout_viewToHideId = 1;
            TransparentAppBarLayout_viewToShowId = 2;
            UndoToggleView_firstVariantText = 0;
            UndoToggleView_isFirstDisabled = 1;
            UndoToggleView_secondVariantText = 2;
            BaseKeyboard = new int[]{2130969170};
            ChartView = new int[]{2130969124, 2130969318};
            DatePickerView = new int[0];
            EasyPullLayout_LayoutParams = new int[]{2130969290};
            OtpProgressView = new int[]{2130969173, 2130969182, 2130969194, 2130969203};
            PinCodeKeyboard = new int[]{2130969164};
            PinProgressView = new int[]{2130969173, 2130969182, 2130969194, 2130969196, 2130969204, 2130969205,
                    2130969206, 2130969207};
            ProgressBackgroundView = new int[]{2130969112, 2130969169, 2130969504};
            PseudoEditText = new int[]{2130969127, 2130969693};
            SimplePullToRefreshLayout = new int[]{2130969377, 2130969834};
            TransparentAppBarLayout = new int[]{2130969801, 2130969844, 2130969845};
            UndoToggleView = new int[]{2130969055, 2130969163, 2130969542};
        }

        private styleable() {}
    }
}
