package com.example.x.circlelayout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int angleOffset = 2130968622;
        public static final int angleRange = 2130968623;
        public static final int animateProgress = 2130968624;
        public static final int backgroundStrokeColor = 2130968643;
        public static final int backgroundStrokeWidth = 2130968644;
        public static final int dividerWidth = 2130968838;
        public static final int drawBackgroundStroke = 2130968842;
        public static final int foregroundStrokeCap = 2130968918;
        public static final int foregroundStrokeColor = 2130968919;
        public static final int foregroundStrokeWidth = 2130968920;
        public static final int indeterminate = 2130968958;
        public static final int indeterminateMinimumAngle = 2130968959;
        public static final int indeterminateRotationAnimationDuration = 2130968961;
        public static final int indeterminateSweepAnimationDuration = 2130968962;
        public static final int innerCircle = 2130968964;
        public static final int innerRadius = 2130968965;
        public static final int layoutMode = 2130968996;
        public static final int maximum = 2130969092;
        public static final int progress = 2130969142;
        public static final int progressAnimationDuration = 2130969143;
        public static final int sliceDivider = 2130969235;
        public static final int startAngle = 2130969257;

        private attr() {
        }
    }

    public static final class dimen {
        public static final int about_title_item_size = 2131165263;
        public static final int bg_text_time_size = 2131165272;
        public static final int btn_hint_height_size = 2131165275;
        public static final int btn_hint_width_size = 2131165276;
        public static final int btn_logo_size = 2131165277;
        public static final int btn_margin = 2131165278;
        public static final int btn_play_height_size = 2131165279;
        public static final int btn_play_width_size = 2131165280;
        public static final int btn_setting_width_size = 2131165281;
        public static final int btn_size = 2131165282;
        public static final int button_header_size = 2131165283;
        public static final int button_header_width_size = 2131165284;
        public static final int button_lock_size = 2131165286;
        public static final int button_radius = 2131165287;
        public static final int category_height_size = 2131165300;
        public static final int category_title_size = 2131165307;
        public static final int circle_item = 2131165308;
        public static final int column_width = 2131165309;
        public static final int exit_dialog_header_height = 2131165394;
        public static final int gapBig = 2131165399;
        public static final int gapMedium = 2131165400;
        public static final int gapVerySmall = 2131165402;
        public static final int guidge_dialog_size = 2131165405;
        public static final int guidge_img_size = 2131165406;
        public static final int header_title = 2131165410;
        public static final int letter_item_height_size = 2131165424;
        public static final int letter_item_width_size = 2131165425;
        public static final int letter_list_item_size = 2131165426;
        public static final int letter_list_item_size_height = 2131165427;
        public static final int letter_target_width_size = 2131165428;
        public static final int listview_item_padding_size = 2131165441;
        public static final int lyric_area = 2131165442;
        public static final int lyric_text_size = 2131165443;
        public static final int mediaplayer = 2131165448;
        public static final int play_item_letter = 2131165542;
        public static final int play_item_target_letter = 2131165543;
        public static final int popup_button_coins = 2131165553;
        public static final int popup_button_title = 2131165554;
        public static final int popup_layout_close = 2131165555;
        public static final int popup_layout_title = 2131165556;
        public static final int question_area = 2131165557;
        public static final int question_layout_margin = 2131165558;
        public static final int question_padding = 2131165559;
        public static final int snow_size = 2131165567;
        public static final int table_title_text_size = 2131165580;
        public static final int target_letter_column_height = 2131165582;
        public static final int target_letter_column_width = 2131165583;
        public static final int target_letter_item_size = 2131165584;
        public static final int text_dialog_size = 2131165589;
        public static final int text_size = 2131165591;
        public static final int title_size_3 = 2131165596;
        public static final int topbar_title_txt_size = 2131165605;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int circle_shape = 2131230982;
        public static final int ic_launcher = 2131231102;
        public static final int mute = 2131231321;
        public static final int progress_bar_item = 2131231353;

        private drawable() {
        }
    }

    public static final class id {
        public static final int background = 2131361894;
        public static final int butt = 2131361914;
        public static final int forground = 2131361986;
        public static final int normal = 2131362125;
        public static final int number = 2131362129;
        public static final int pie = 2131362144;
        public static final int progress_bar = 2131362162;
        public static final int round = 2131362175;
        public static final int square = 2131362229;

        private id() {
        }
    }

    public static final class integer {
        public static final int circle_item_selected = 2131427333;

        private integer() {
        }
    }

    public static final class layout {
        public static final int custom_image_view_layout = 2131558443;

        private layout() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131951623;
        public static final int AppBaseTheme_NoTitle = 2131951624;
        public static final int AppTheme = 2131951625;
        public static final int AppTheme_NoTitle = 2131951627;
        public static final int Button = 2131951828;
        public static final int Button_Green = 2131951829;
        public static final int Button_Green_Big = 2131951830;
        public static final int Text = 2131951902;
        public static final int Text_Level = 2131951903;
        public static final int Text_Level_Big = 2131951904;
        public static final int Widget = 2131952095;
        public static final int Widget_ProgressBar = 2131952233;
        public static final int Widget_ProgressBar_MiniProgressBar = 2131952234;
        public static final int dialog_buttons_size = 2131952246;
        public static final int dialog_image_size = 2131952247;
        public static final int dialog_name = 2131952248;
        public static final int dialog_star_margin = 2131952249;
        public static final int episode_play_button = 2131952250;
        public static final int episode_txt_body = 2131952251;
        public static final int eps_listview_row_style = 2131952252;
        public static final int play_item_target_letter = 2131952255;
        public static final int textview_bold = 2131952260;

        private style() {
        }
    }

    public static final class styleable {
        public static final int CircleLayout_angleOffset = 0;
        public static final int CircleLayout_angleRange = 1;
        public static final int CircleLayout_dividerWidth = 2;
        public static final int CircleLayout_innerCircle = 3;
        public static final int CircleLayout_innerRadius = 4;
        public static final int CircleLayout_layoutMode = 5;
        public static final int CircleLayout_sliceDivider = 6;
        public static final int[] CircleLayout = {2130968622, 2130968623, 2130968838, 2130968964, 2130968965, 2130968996, 2130969235};
        public static final int CircularProgressBar_animateProgress = 0;
        public static final int CircularProgressBar_backgroundStrokeColor = 1;
        public static final int CircularProgressBar_backgroundStrokeWidth = 2;
        public static final int CircularProgressBar_drawBackgroundStroke = 3;
        public static final int CircularProgressBar_foregroundStrokeCap = 4;
        public static final int CircularProgressBar_foregroundStrokeColor = 5;
        public static final int CircularProgressBar_foregroundStrokeWidth = 6;
        public static final int CircularProgressBar_indeterminate = 7;
        public static final int CircularProgressBar_indeterminateMinimumAngle = 8;
        public static final int CircularProgressBar_indeterminateRotationAnimationDuration = 9;
        public static final int CircularProgressBar_indeterminateSweepAnimationDuration = 10;
        public static final int CircularProgressBar_maximum = 11;
        public static final int CircularProgressBar_progress = 12;
        public static final int CircularProgressBar_progressAnimationDuration = 13;
        public static final int CircularProgressBar_startAngle = 14;
        public static final int[] CircularProgressBar = {2130968624, 2130968643, 2130968644, 2130968842, 2130968918, 2130968919, 2130968920, 2130968958, 2130968959, 2130968961, 2130968962, 2130969092, 2130969142, 2130969143, 2130969257};

        private styleable() {
        }
    }
}
