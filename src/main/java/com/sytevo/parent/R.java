package com.sytevo.parent;

public final class R {

	public static final class styleable {
		public static final int[] IOSSwitchView = { 2130771999,
				2130772000, 2130772001,
				2130772002};

		public static final int[] PullToRefresh = { 2130772003,
				2130772004, 2130772005,
				2130772006,
				2130772007,
				2130772008,
				2130772009,
				2130772010, 
				2130772011, 
				2130772012,
				2130772013,
				2130772014, 
				2130772015,
				2130772016,
				2130772017,
				2130772018, 
				2130772019,
				2130772020, 
				2130772021 };

		public static final int[] customAttrs = { 2130772022, 
				2130772023,
				2130772024,
				2130772025,
				2130772026,
				2130772027,
				2130772028,
				2130772029,
				2130772030,
				2130772031,
				2130772032,
				2130772033,
				2130772034,
				2130772035,
				2130772036,
				2130772037,
				2130772038,
				2130772039,
				2130772040,
				2130772041,
				2130772042 };
		
		public static final int[] inputBox = { 
				2130771968, 
				2130772043,
				2130772044 };
		
		
		public static final int[] inputHistory={
				2130771968,
				2130772045,
				2130772046
		};
		
		public static final int inputHistory_ali_sdk_openaccount_attrs_hint=0;
		
		public static final int inputHistory_ali_sdk_openaccount_attrs_storeKey=1;
		
		public static final int inputHistory_ali_sdk_openaccount_attrs_historyViewId=2;
		
		public static final int inputBox_ali_sdk_openaccount_attrs_hint = 0;
		
		public static final int inputBox_ali_sdk_openaccount_attrs_leftIconText = 1;

		public static final int inputBox_ali_sdk_openaccount_attrs_inputType = 2;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_bg = 0;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_back_text_color = 1;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_text_color = 2;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_title = 3;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_title_bar_visibility = 4;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_main_bg = 5;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_next_step_bg = 6;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_send_sms_code_color = 7;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_input_box_clear_btn_color = 8;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_color = 14;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_text_text_color = 13;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_plateform = 12;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_login_other_plateform_login_text_color = 11;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_login_reset_password_text_color = 10;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_login_register_text_color = 9;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_1_bg = 15;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_2_bg = 16;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_3_bg = 17;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_login_oauth_4_bg = 18;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_fill_password_text = 19;
		
		public static final int customAttrs_ali_sdk_openaccount_attrs_fill_password_text_color = 20;
		
		public static final int PullToRefresh_ptrRefreshableViewBackground = 0;

		public static final int PullToRefresh_ptrHeaderBackground = 1;

		public static final int PullToRefresh_ptrHeaderTextColor = 2;

		public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

		public static final int PullToRefresh_ptrMode = 4;

		public static final int PullToRefresh_ptrShowIndicator = 5;

		public static final int PullToRefresh_ptrDrawable = 6;

		public static final int PullToRefresh_ptrDrawableStart = 7;

		public static final int PullToRefresh_ptrDrawableEnd = 8;

		public static final int PullToRefresh_ptrOverScroll = 9;

		public static final int PullToRefresh_ptrHeaderTextAppearance = 10;

		public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;

		public static final int PullToRefresh_ptrAnimationStyle = 12;

		public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

		public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;

		public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

		public static final int PullToRefresh_ptrAdapterViewBackground = 16;

		public static final int PullToRefresh_ptrDrawableTop = 17;

		public static final int PullToRefresh_ptrDrawableBottom = 18;

		public static final int IOSSwitchView_tintColor = 0;

		public static final int IOSSwitchView_thumbTintColor = 1;

		public static final int IOSSwitchView_strokeWidth = 2;

		public static final int IOSSwitchView_isOn = 3;
	}
	
	public static final class string {
		public static final int Edition = 2131165190;

		public static final int ali_sdk_openaccount_icon_arrow_down = 2131165195;

		public static final int ali_sdk_openaccount_icon_arrow_up = 2131165196;

		public static final int ali_sdk_openaccount_icon_back = 2131165197;

		public static final int ali_sdk_openaccount_icon_check_code = 2131165198;

		public static final int ali_sdk_openaccount_icon_clear = 2131165199;

		public static final int ali_sdk_openaccount_icon_eye = 2131165200;

		public static final int ali_sdk_openaccount_icon_eye_open = 2131165201;

		public static final int ali_sdk_openaccount_icon_mobile = 2131165202;

		public static final int ali_sdk_openaccount_icon_password = 2131165203;

		public static final int ali_sdk_openaccount_icon_qq = 2131165204;

		public static final int ali_sdk_openaccount_icon_qr_close = 2131165205;

		public static final int ali_sdk_openaccount_icon_qr_scan = 2131165206;

		public static final int ali_sdk_openaccount_icon_qr_text = 2131165207;

		public static final int ali_sdk_openaccount_icon_refresh_check_code = 2131165208;

		public static final int ali_sdk_openaccount_icon_sms_code = 2131165209;

		public static final int ali_sdk_openaccount_icon_taobao = 2131165210;

		public static final int ali_sdk_openaccount_icon_user = 2131165211;

		public static final int ali_sdk_openaccount_icon_weibo = 2131165212;

		public static final int ali_sdk_openaccount_icon_weixin = 2131165213;

		public static final int ali_sdk_openaccount_login_icon_qr_password = 2131165214;

		public static final int ali_sdk_openaccount_text_check_code = 2131165215;

		public static final int ali_sdk_openaccount_text_checkcode = 2131165216;

		public static final int ali_sdk_openaccount_text_count_down = 2131165217;

		public static final int ali_sdk_openaccount_text_forget_password = 2131165218;

		public static final int ali_sdk_openaccount_text_free_register = 2131165219;

		public static final int ali_sdk_openaccount_text_login = 2131165220;

		public static final int ali_sdk_openaccount_text_loginId = 2131165221;

		public static final int ali_sdk_openaccount_text_login_password = 2131165222;

		public static final int ali_sdk_openaccount_text_mobile = 2131165223;

		public static final int ali_sdk_openaccount_text_mobile_share = 2131165224;

		public static final int ali_sdk_openaccount_text_network_exception = 2131165225;

		public static final int ali_sdk_openaccount_text_new_password = 2131165226;

		public static final int ali_sdk_openaccount_text_next_step = 2131165227;

		public static final int ali_sdk_openaccount_text_no_password_login = 2131165228;

		public static final int ali_sdk_openaccount_text_other_plateform_login = 2131165229;

		public static final int ali_sdk_openaccount_text_password = 2131165230;

		public static final int ali_sdk_openaccount_text_qq = 2131165231;

		public static final int ali_sdk_openaccount_text_qr_confirm_title_bar = 2131165232;

		public static final int ali_sdk_openaccount_text_qr_login_title_bar = 2131165233;

		public static final int ali_sdk_openaccount_text_register = 2131165234;

		public static final int ali_sdk_openaccount_text_register_password_rule = 2131165235;

		public static final int ali_sdk_openaccount_text_reset_password = 2131165236;

		public static final int ali_sdk_openaccount_text_reset_password_rule = 2131165237;

		public static final int ali_sdk_openaccount_text_send_sms_code = 2131165238;

		public static final int ali_sdk_openaccount_text_set_account_info = 2131165239;

		public static final int ali_sdk_openaccount_text_sms_code = 2131165240;

		public static final int ali_sdk_openaccount_text_system_exception = 2131165241;

		public static final int ali_sdk_openaccount_text_taobao = 2131165242;

		public static final int ali_sdk_openaccount_text_weibo = 2131165243;

		public static final int ali_sdk_openaccount_text_weixin = 2131165244;

		public static final int alisdk_message_10000_action = 2131165245;

		public static final int alisdk_message_10000_message = 2131165246;

		public static final int alisdk_message_10000_name = 2131165247;

		public static final int alisdk_message_10000_type = 2131165248;

		public static final int alisdk_message_10002_action = 2131165249;

		public static final int alisdk_message_10002_message = 2131165250;

		public static final int alisdk_message_10002_name = 2131165251;

		public static final int alisdk_message_10002_type = 2131165252;

		public static final int alisdk_message_10003_action = 2131165253;

		public static final int alisdk_message_10003_message = 2131165254;

		public static final int alisdk_message_10003_name = 2131165255;

		public static final int alisdk_message_10003_type = 2131165256;

		public static final int alisdk_message_10004_action = 2131165257;

		public static final int alisdk_message_10004_message = 2131165258;

		public static final int alisdk_message_10004_name = 2131165259;

		public static final int alisdk_message_10004_type = 2131165260;

		public static final int alisdk_message_10005_action = 2131165261;

		public static final int alisdk_message_10005_message = 2131165262;

		public static final int alisdk_message_10005_name = 2131165263;

		public static final int alisdk_message_10005_type = 2131165264;

		public static final int alisdk_message_10010_action = 2131165265;

		public static final int alisdk_message_10010_message = 2131165266;

		public static final int alisdk_message_10010_name = 2131165267;

		public static final int alisdk_message_10010_type = 2131165268;

		public static final int alisdk_message_10011_action = 2131165269;

		public static final int alisdk_message_10011_message = 2131165270;

		public static final int alisdk_message_10011_name = 2131165271;

		public static final int alisdk_message_10011_type = 2131165272;

		public static final int alisdk_message_10012_action = 2131165273;

		public static final int alisdk_message_10012_message = 2131165274;

		public static final int alisdk_message_10012_name = 2131165275;

		public static final int alisdk_message_10012_type = 2131165276;

		public static final int alisdk_message_10014_action = 2131165277;

		public static final int alisdk_message_10014_message = 2131165278;

		public static final int alisdk_message_10014_name = 2131165279;

		public static final int alisdk_message_10014_type = 2131165280;

		public static final int alisdk_message_10016_action = 2131165281;

		public static final int alisdk_message_10016_message = 2131165282;

		public static final int alisdk_message_10016_type = 2131165283;

		public static final int alisdk_message_10022_action = 2131165284;

		public static final int alisdk_message_10022_message = 2131165285;

		public static final int alisdk_message_10022_name = 2131165286;

		public static final int alisdk_message_10022_type = 2131165287;

		public static final int alisdk_message_100_action = 2131165288;

		public static final int alisdk_message_100_message = 2131165289;

		public static final int alisdk_message_100_name = 2131165290;

		public static final int alisdk_message_100_type = 2131165291;

		public static final int alisdk_message_101_action = 2131165292;

		public static final int alisdk_message_101_message = 2131165293;

		public static final int alisdk_message_101_name = 2131165294;

		public static final int alisdk_message_101_type = 2131165295;

		public static final int alisdk_message_12_action = 2131165296;

		public static final int alisdk_message_12_message = 2131165297;

		public static final int alisdk_message_12_name = 2131165298;

		public static final int alisdk_message_12_type = 2131165299;

		public static final int alisdk_message_13_action = 2131165300;

		public static final int alisdk_message_13_message = 2131165301;

		public static final int alisdk_message_13_name = 2131165302;

		public static final int alisdk_message_13_type = 2131165303;

		public static final int alisdk_message_14_action = 2131165304;

		public static final int alisdk_message_14_message = 2131165305;

		public static final int alisdk_message_14_name = 2131165306;

		public static final int alisdk_message_14_type = 2131165307;

		public static final int alisdk_message_15_action = 2131165308;

		public static final int alisdk_message_15_message = 2131165309;

		public static final int alisdk_message_15_name = 2131165310;

		public static final int alisdk_message_15_type = 2131165311;

		public static final int alisdk_message_16_action = 2131165312;

		public static final int alisdk_message_16_message = 2131165313;

		public static final int alisdk_message_16_name = 2131165314;

		public static final int alisdk_message_16_type = 2131165315;

		public static final int alisdk_message_17_action = 2131165316;

		public static final int alisdk_message_17_message = 2131165317;

		public static final int alisdk_message_17_name = 2131165318;

		public static final int alisdk_message_17_type = 2131165319;

		public static final int alisdk_message_18_action = 2131165320;

		public static final int alisdk_message_18_message = 2131165321;

		public static final int alisdk_message_18_name = 2131165322;

		public static final int alisdk_message_18_type = 2131165323;

		public static final int alisdk_message_1_action = 2131165324;

		public static final int alisdk_message_1_message = 2131165325;

		public static final int alisdk_message_1_name = 2131165326;

		public static final int alisdk_message_1_type = 2131165327;

		public static final int alisdk_message_2_action = 2131165328;

		public static final int alisdk_message_2_message = 2131165329;

		public static final int alisdk_message_2_name = 2131165330;

		public static final int alisdk_message_2_type = 2131165331;

		public static final int alisdk_message_561_action = 2131165332;

		public static final int alisdk_message_561_message = 2131165333;

		public static final int alisdk_message_561_name = 2131165334;

		public static final int alisdk_message_561_type = 2131165335;

		public static final int alisdk_message_562_action = 2131165336;

		public static final int alisdk_message_562_message = 2131165337;

		public static final int alisdk_message_562_name = 2131165338;

		public static final int alisdk_message_562_type = 2131165339;

		public static final int alisdk_message_651_action = 2131165340;

		public static final int alisdk_message_651_message = 2131165341;

		public static final int alisdk_message_651_name = 2131165342;

		public static final int alisdk_message_651_type = 2131165343;

		public static final int alisdk_message_701_action = 2131165344;

		public static final int alisdk_message_701_message = 2131165345;

		public static final int alisdk_message_701_type = 2131165346;

		public static final int alisdk_message_702_action = 2131165347;

		public static final int alisdk_message_702_message = 2131165348;

		public static final int aboutme = 2131165191;

		public static final int aboutus = 2131165192;

		public static final int add_child_and_equipment = 2131165193;

		public static final int add_equipment = 2131165194;
	}

	public static final class style {
		
		public static final int ACPLDialog = 2131492864;

		public static final int Aliwx_WXAnimation_Activity = 2131492873;

		public static final int Theme_UMDefault = 2131492909;

		public static final int Theme_UMDialog = 2131492910;

		public static final int Aliwx_Theme_Translucent = 2131492872;

		public static final int Text_style_H15 = 2131492893;

		public static final int Text_style_H16 = 2131492894;

		public static final int Text_style_H12 = 2131492890;

		public static final int Text_style_H13 = 2131492891;

		public static final int Text_style_H10 = 2131492888;

		public static final int umeng_socialize_list_item = 2131492977;

		public static final int Text_style_H18 = 2131492896;

		public static final int Text_style_H19 = 2131492897;

		public static final int Text_style_H1 = 2131492887;

		public static final int Text_style_H2 = 2131492898;

		public static final int Text_style_H3 = 2131492901;

		public static final int Text_style_H4 = 2131492902;

		public static final int Text_style_H5 = 2131492903;

		public static final int Text_style_H6 = 2131492904;

		public static final int Text_style_H6_1 = 2131492905;

		public static final int Text_style_H7 = 2131492906;

		public static final int Text_style_H8 = 2131492907;

		public static final int Text_style_H9 = 2131492908;

		public static final int ResetPasswordFillPassword = 2131492885;

		public static final int Login = 2131492878;

		public static final int feedback_title = 2131492953;

		public static final int font_h13 = 2131492954;

		public static final int Aliwx_ChattingDetailStyle_green = 2131492866;

		public static final int Aliwx_ChattingDetailStyle_default = 2131492865;

		public static final int trade_focus_title_style = 2131492969;

		public static final int goods_focus_price_style = 2131492955;

		public static final int Aliwx_ChattingDetailStyle_orange = 2131492867;

		public static final int aliwx_pull_to_refresh_text_sytle = 2131492950;

		public static final int aliwx_check_code_question_style = 2131492923;

		public static final int aliwx_chatting_detail_text_left_style = 2131492921;

		public static final int aliwx_chatting_detail_show_time_style = 2131492919;

		public static final int aliwx_chatting_detail_text_right_style = 2131492922;

		public static final int aliwx_chatting_detail_phrase_style = 2131492916;

		public static final int aliwx_chatting_detail_sysmsg_style = 2131492920;

		public static final int aliwx_chatting_detail_input_text_style = 2131492914;

		public static final int aliwx_chatting_detail_record_button_style = 2131492917;

		public static final int aliwx_chatting_detail_record_style = 2131492918;

		public static final int NoPasswordLogin = 2131492879;

		public static final int aliwx_chatting_detail_expand_style = 2131492913;

		public static final int aliwx_common_title_style_blue = 2131492944;

		public static final int aliwx_self_title_text_shadow = 2131492952;

		public static final int aliwx_My_Theme_Dialog_Alert = 2131492911;

		public static final int Aliwx_DialogWindowTitle = 2131492871;

		public static final int aliwx_column_msg_time_style = 2131492927;

		public static final int aliwx_column_msg_title_style = 2131492928;

		public static final int aliwx_column_msg_style_1_line = 2131492926;

		public static final int Aliwx_ContentOverlay = 2131492868;

		public static final int aliwx_common_text_shadow_white_offset_0_2_75_down = 2131492938;

		public static final int aliwx_column_first_grade_style = 2131492924;

		public static final int aliwx_column_first_grade_with_click_style = 2131492925;

		public static final int aliwx_common_white_btn_text_style = 2131492947;

		public static final int RegisterFillPassword = 2131492883;

		public static final int aliwx_column_third_grade_style = 2131492931;

		public static final int aliwx_column_third_grade_with_click_style = 2131492932;

		public static final int aliwx_common_title_text_shadow = 2131492945;

		public static final int aliwx_common_title_text_shadow_white = 2131492946;

		public static final int aliwx_chatting_detail_item_style = 2131492915;

		public static final int line_style_S1 = 2131492956;

		public static final int line_style_S2 = 2131492957;

		public static final int AppBaseTheme = 2131492874;

		public static final int aliwx_common_first_text_style = 2131492933;

		public static final int umeng_socialize_edit_padding = 2131492976;

		public static final int aliwx_common_head_view_style_external = 2131492936;

		public static final int aliwx_common_head_view_style = 2131492935;

		public static final int Aliwx_ConverationStyle_default = 2131492870;

		public static final int aliwx_common_head_style = 2131492934;

		public static final int AppTheme = 2131492875;

		public static final int loading_small = 2131492958;

		public static final int ResetPassword = 2131492884;

		public static final int OpenAccountDefault = 2131492880;

		public static final int main_bottom_bar_linear = 2131492960;

		public static final int main_bottom_bar_image = 2131492959;

		public static final int main_bottom_bar_text_pressed = 2131492962;

		public static final int aliwx_column_second_grade_with_click_style = 2131492930;

		public static final int main_bottom_bar_text_normal = 2131492961;

		public static final int popup_window = 2131492967;

		public static final int Aliwx_ContentOverlay_default = 2131492869;

		public static final int aliwx_common_popup_bg_animation = 2131492937;

		public static final int FillPassword = 2131492877;

		public static final int OpenAccountQrLogin = 2131492881;

		public static final int Text_style_H20 = 2131492899;

		public static final int Text_style_H21 = 2131492900;

		public static final int CustomWindowTitleBackground = 2131492876;

		public static final int order_focus_grey_style = 2131492964;

		public static final int SendSmsCode = 2131492886;

		public static final int aliwx_common_title_left_btn_shadow_white = 2131492940;

		public static final int style_TimeLimit_Dialog = 2131492968;

		public static final int aliwx_common_title_style = 2131492943;

		public static final int order_focus_id_grey_style = 2131492965;

		public static final int Register = 2131492882;

		public static final int aliwx_messageactivity_menu_animation = 2131492949;

		public static final int Text_style_H11 = 2131492889;

		public static final int Text_style_H14 = 2131492892;

		public static final int Text_style_H17 = 2131492895;

		public static final int aliwx_chatting_detail_chat_send_style = 2131492912;

		public static final int aliwx_column_second_grade_style = 2131492929;

		public static final int aliwx_common_title_left_btn_shadow = 2131492939;

		public static final int aliwx_common_title_right_btn_shadow = 2131492941;

		public static final int aliwx_common_title_right_btn_shadow_white = 2131492942;

		public static final int aliwx_dividedListStyle = 2131492948;

		public static final int aliwx_radio_button_style = 2131492951;

		public static final int myDialogTheme2 = 2131492963;

		public static final int order_focus_id_style = 2131492966;

		public static final int umeng_socialize_action_bar_item_im = 2131492970;

		public static final int umeng_socialize_action_bar_item_tv = 2131492971;

		public static final int umeng_socialize_action_bar_itemlayout = 2131492972;

		public static final int umeng_socialize_dialog_anim_fade = 2131492973;

		public static final int umeng_socialize_dialog_animations = 2131492974;

		public static final int umeng_socialize_divider = 2131492975;

		public static final int umeng_socialize_popup_dialog = 2131492978;

		public static final int umeng_socialize_popup_dialog_anim = 2131492979;

		public static final int umeng_socialize_shareboard_animation = 2131492980;

		public static final int widget_listview = 2131492981;

		public static final int widget_listview_nodivider = 2131492982;
	}
}
