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
        public static final int alisdk_message_702_type = 0x7f0500a5;
        public static final int alisdk_message_703_action = 0x7f0500a6;
        public static final int alisdk_message_703_message = 0x7f0500a7;
        public static final int alisdk_message_703_type = 0x7f0500a8;
        public static final int alisdk_message_704_action = 0x7f0500a9;
        public static final int alisdk_message_704_message = 0x7f0500aa;
        public static final int alisdk_message_704_type = 0x7f0500ab;
        public static final int alisdk_message_705_action = 0x7f0500ac;
        public static final int alisdk_message_705_message = 0x7f0500ad;
        public static final int alisdk_message_705_type = 0x7f0500ae;
        public static final int alisdk_message_951_action = 0x7f0500af;
        public static final int alisdk_message_951_message = 0x7f0500b0;
        public static final int alisdk_message_951_name = 0x7f0500b1;
        public static final int alisdk_message_951_type = 0x7f0500b2;
        public static final int alisdk_message_952_action = 0x7f0500b3;
        public static final int alisdk_message_952_message = 0x7f0500b4;
        public static final int alisdk_message_952_name = 0x7f0500b5;
        public static final int alisdk_message_952_type = 0x7f0500b6;
        public static final int aliwx_add_friend = 0x7f0500b7;
        public static final int aliwx_add_friend_processing = 0x7f0500b8;
        public static final int aliwx_aliwangwang = 0x7f0500b9;
        public static final int aliwx_app_name = 0x7f0500ba;
        public static final int aliwx_at_message_all_read = 0x7f0500bb;
        public static final int aliwx_at_message_all_unread = 0x7f0500bc;
        public static final int aliwx_at_message_at_again = 0x7f0500bd;
        public static final int aliwx_at_message_detail_title = 0x7f0500be;
        public static final int aliwx_at_message_mark_all_read = 0x7f0500bf;
        public static final int aliwx_at_message_read = 0x7f0500c0;
        public static final int aliwx_at_message_read_time = 0x7f0500c1;
        public static final int aliwx_at_message_read_unread = 0x7f0500c2;
        public static final int aliwx_at_message_receive = 0x7f0500c3;
        public static final int aliwx_at_message_receive_title_read = 0x7f0500c4;
        public static final int aliwx_at_message_receive_title_unread = 0x7f0500c5;
        public static final int aliwx_at_message_send = 0x7f0500c6;
        public static final int aliwx_at_message_title = 0x7f0500c7;
        public static final int aliwx_at_message_unread = 0x7f0500c8;
        public static final int aliwx_at_msg_notify = 0x7f0500c9;
        public static final int aliwx_at_msg_unread_count = 0x7f0500ca;
        public static final int aliwx_back = 0x7f0500cb;
        public static final int aliwx_blacklist_send_msg_toast = 0x7f0500cc;
        public static final int aliwx_buy = 0x7f0500cd;
        public static final int aliwx_cancel = 0x7f0500ce;
        public static final int aliwx_cannot_launch_album = 0x7f0500cf;
        public static final int aliwx_chatting_msg_cleared = 0x7f0500d0;
        public static final int aliwx_check_code_and = 0x7f0500d1;
        public static final int aliwx_check_code_cancel = 0x7f0500d2;
        public static final int aliwx_check_code_change = 0x7f0500d3;
        public static final int aliwx_check_code_click = 0x7f0500d4;
        public static final int aliwx_check_code_complete = 0x7f0500d5;
        public static final int aliwx_check_code_fail = 0x7f0500d6;
        public static final int aliwx_checkcode_fail = 0x7f0500d7;
        public static final int aliwx_checkcode_success = 0x7f0500d8;
        public static final int aliwx_clear_chatting_msg = 0x7f0500d9;
        public static final int aliwx_cloud_chat_pwd_hint = 0x7f0500da;
        public static final int aliwx_cloud_msg_mention = 0x7f0500db;
        public static final int aliwx_cloud_password_hint = 0x7f0500dc;
        public static final int aliwx_confirm = 0x7f0500dd;
        public static final int aliwx_conversation_cancel_top = 0x7f0500de;
        public static final int aliwx_conversation_del = 0x7f0500df;
        public static final int aliwx_conversation_list_empty = 0x7f0500e0;
        public static final int aliwx_conversation_title = 0x7f0500e1;
        public static final int aliwx_conversation_top = 0x7f0500e2;
        public static final int aliwx_conversation_top_fail_tip = 0x7f0500e3;
        public static final int aliwx_copy = 0x7f0500e4;
        public static final int aliwx_default_time = 0x7f0500e5;
        public static final int aliwx_del_message = 0x7f0500e6;
        public static final int aliwx_do_not_prompt_any_more = 0x7f0500e7;
        public static final int aliwx_download_image_failed = 0x7f0500e8;
        public static final int aliwx_download_original = 0x7f0500e9;
        public static final int aliwx_download_original_fail = 0x7f0500ea;
        public static final int aliwx_download_original_success = 0x7f0500eb;
        public static final int aliwx_download_original_with_size = 0x7f0500ec;
        public static final int aliwx_file_read_err = 0x7f0500ed;
        public static final int aliwx_finish = 0x7f0500ee;
        public static final int aliwx_first_new_msg_notify = 0x7f0500ef;
        public static final int aliwx_forget_cloud_password = 0x7f0500f0;
        public static final int aliwx_forward = 0x7f0500f1;
        public static final int aliwx_freight = 0x7f0500f2;
        public static final int aliwx_friend_search = 0x7f0500f3;
        public static final int aliwx_goods_offline = 0x7f0500f4;
        public static final int aliwx_goto_chat_list_bottom = 0x7f0500f5;
        public static final int aliwx_goto_chat_list_bottom_with_unread_msg = 0x7f0500f6;
        public static final int aliwx_goto_chat_list_bottom_with_unread_msg_m = 0x7f0500f7;
        public static final int aliwx_image_ls_indicator = 0x7f0500f8;
        public static final int aliwx_image_save_fail = 0x7f0500f9;
        public static final int aliwx_image_saved = 0x7f0500fa;
        public static final int aliwx_insert_sdcard = 0x7f0500fb;
        public static final int aliwx_last_update_time = 0x7f0500fc;
        public static final int aliwx_loading = 0x7f0500fd;
        public static final int aliwx_mark_all_at_msg_read_failed = 0x7f0500fe;
        public static final int aliwx_mark_all_at_msg_read_success = 0x7f0500ff;
        public static final int aliwx_more = 0x7f050100;
        public static final int aliwx_more_function = 0x7f050101;
        public static final int aliwx_move_cancel_toast = 0x7f050102;
        public static final int aliwx_msg_empty = 0x7f050103;
        public static final int aliwx_msg_not_support = 0x7f050104;
        public static final int aliwx_multi_delete_image_title = 0x7f050105;
        public static final int aliwx_multi_image_brower = 0x7f050106;
        public static final int aliwx_net_null = 0x7f050107;
        public static final int aliwx_net_null_setting = 0x7f050108;
        public static final int aliwx_no_enough_sdcard_size = 0x7f050109;
        public static final int aliwx_no_microphone_permission_alert_message = 0x7f05010a;
        public static final int aliwx_no_microphone_permission_alert_title = 0x7f05010b;
        public static final int aliwx_no_more_at_msg_context = 0x7f05010c;
        public static final int aliwx_no_support_photo = 0x7f05010d;
        public static final int aliwx_no_ww_friend = 0x7f05010e;
        public static final int aliwx_now_price = 0x7f05010f;
        public static final int aliwx_null_image = 0x7f050110;
        public static final int aliwx_origin_price = 0x7f050111;
        public static final int aliwx_packageTime = 0x7f050112;
        public static final int aliwx_password_invalid = 0x7f050113;
        public static final int aliwx_picture_mark = 0x7f050114;
        public static final int aliwx_preview = 0x7f050115;
        public static final int aliwx_profile_account = 0x7f050116;
        public static final int aliwx_public_account_update_tip = 0x7f050117;
        public static final int aliwx_pull_to_refresh_contact_pull_label = 0x7f050118;
        public static final int aliwx_pull_to_refresh_contact_release_label = 0x7f050119;
        public static final int aliwx_pull_to_refresh_friend_pull_label = 0x7f05011a;
        public static final int aliwx_pull_to_refresh_from_bottom_pull_label = 0x7f05011b;
        public static final int aliwx_pull_to_refresh_from_bottom_refreshing_label = 0x7f05011c;
        public static final int aliwx_pull_to_refresh_from_bottom_release_label = 0x7f05011d;
        public static final int aliwx_pull_to_refresh_pull_label = 0x7f05011e;
        public static final int aliwx_pull_to_refresh_refreshing_label = 0x7f05011f;
        public static final int aliwx_pull_to_refresh_release_label = 0x7f050120;
        public static final int aliwx_pull_to_refresh_tribe_members_pull_label = 0x7f050121;
        public static final int aliwx_pull_to_refresh_tribe_members_refreshing_label = 0x7f050122;
        public static final int aliwx_pull_to_refresh_tribe_members_release_label = 0x7f050123;
        public static final int aliwx_pull_up_to_load_more_at_msg_loading = 0x7f050124;
        public static final int aliwx_pull_up_to_load_more_at_msg_pull = 0x7f050125;
        public static final int aliwx_pull_up_to_load_more_at_msg_release = 0x7f050126;
        public static final int aliwx_re_send = 0x7f050127;
        public static final int aliwx_re_send_msg = 0x7f050128;
        public static final int aliwx_re_sync_msg = 0x7f050129;
        public static final int aliwx_receiver_again = 0x7f05012a;
        public static final int aliwx_record_time = 0x7f05012b;
        public static final int aliwx_record_too_short = 0x7f05012c;
        public static final int aliwx_refresh_fail = 0x7f05012d;
        public static final int aliwx_refresh_success = 0x7f05012e;
        public static final int aliwx_release_stop_record = 0x7f05012f;
        public static final int aliwx_releast_send = 0x7f050130;
        public static final int aliwx_reload_again = 0x7f050131;
        public static final int aliwx_remark_name = 0x7f050132;
        public static final int aliwx_reply_bar_album = 0x7f050133;
        public static final int aliwx_reply_bar_camera = 0x7f050134;
        public static final int aliwx_res_version = 0x7f050135;
        public static final int aliwx_rmb_character = 0x7f050136;
        public static final int aliwx_save = 0x7f050137;
        public static final int aliwx_save_image = 0x7f050138;
        public static final int aliwx_search = 0x7f050139;
        public static final int aliwx_search_friend_hint = 0x7f05013a;
        public static final int aliwx_search_friend_not_found = 0x7f05013b;
        public static final int aliwx_search_friend_not_found_message = 0x7f05013c;
        public static final int aliwx_search_friend_processing = 0x7f05013d;
        public static final int aliwx_search_text_hint = 0x7f05013e;
        public static final int aliwx_send = 0x7f05013f;
        public static final int aliwx_send_at_all_message_read = 0x7f050140;
        public static final int aliwx_send_at_all_message_unread = 0x7f050141;
        public static final int aliwx_send_at_message_read = 0x7f050142;
        public static final int aliwx_send_at_message_see_detail = 0x7f050143;
        public static final int aliwx_send_at_message_unread = 0x7f050144;
        public static final int aliwx_send_at_msg_detail_at_again = 0x7f050145;
        public static final int aliwx_send_at_msg_detail_content = 0x7f050146;
        public static final int aliwx_send_at_msg_detail_read = 0x7f050147;
        public static final int aliwx_send_at_msg_detail_unread = 0x7f050148;
        public static final int aliwx_send_msg = 0x7f050149;
        public static final int aliwx_send_original = 0x7f05014a;
        public static final int aliwx_send_url = 0x7f05014b;
        public static final int aliwx_sender_inputing = 0x7f05014c;
        public static final int aliwx_sender_selecting_picture = 0x7f05014d;
        public static final int aliwx_sender_speaking = 0x7f05014e;
        public static final int aliwx_server_unconnected = 0x7f05014f;
        public static final int aliwx_setting_hint = 0x7f050150;
        public static final int aliwx_smily_tao = 0x7f050151;
        public static final int aliwx_smily_ww = 0x7f050152;
        public static final int aliwx_speak_toast = 0x7f050153;
        public static final int aliwx_start = 0x7f050154;
        public static final int aliwx_start_camera_error = 0x7f050155;
        public static final int aliwx_sync_failed = 0x7f050156;
        public static final int aliwx_sync_success = 0x7f050157;
        public static final int aliwx_title_back = 0x7f050158;
        public static final int aliwx_tribe_at_notification_tip = 0x7f050159;
        public static final int aliwx_tribe_normal_notification_tip = 0x7f05015a;
        public static final int aliwx_ttid = 0x7f05015b;
        public static final int aliwx_ttid_check_url = 0x7f05015c;
        public static final int aliwx_ungroup = 0x7f05015d;
        public static final int aliwx_unread_noti = 0x7f05015e;
        public static final int aliwx_update_client_info_url = 0x7f05015f;
        public static final int aliwx_updating_messsage = 0x7f050160;
        public static final int aliwx_ww_unread_noti2 = 0x7f050161;
        public static final int aliwx_ww_unread_noti3 = 0x7f050162;
        public static final int all_or_none = 0x7f050163;
        public static final int all_repeat = 0x7f070164;
        public static final int allow = 0x7f070165;
        public static final int allow_apps = 0x7f050166;
        public static final int app_error = 0x7f050167;
        public static final int app_error_message = 0x7f050168;
        public static final int app_name = 0x7f070169;
        public static final int app_run_code_error = 0x7f05016a;
        public static final int back = 0x7f05016b;
        public static final int back_again_exit = 0x7f07016c;
        public static final int binding_equipment = 0x7f05016d;
        public static final int birth = 0x7f05016e;
        public static final int btn_start = 0x7f05016f;
        public static final int btn_verify = 0x7f050170;
        public static final int bulk_edit = 0x7f050171;
        public static final int cancel = 0x7f070172;
        public static final int child_dev_name = 0x7f050173;
        public static final int child_name = 0x7f050174;
        public static final int com_taobao_tae_sdk_alert_message = 0x7f050175;
        public static final int com_taobao_tae_sdk_back_message = 0x7f050176;
        public static final int com_taobao_tae_sdk_close_message = 0x7f050177;
        public static final int com_taobao_tae_sdk_loading_progress_message = 0x7f050178;
        public static final int com_taobao_tae_sdk_more_message = 0x7f050179;
        public static final int com_taobao_tae_sdk_network_not_available_message = 0x7f05017a;
        public static final int com_taobao_tae_sdk_system_exception = 0x7f05017b;
        public static final int com_taobao_tae_sdk_web_view_activity_basewebviewactivity_strings_menulist_copy = 0x7f05017c;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_strings_titlebar_title = 0x7f05017d;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_email_edit = 0x7f05017e;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_edit = 0x7f05017f;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_feedbackcomplete = 0x7f050180;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontact = 0x7f050181;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_invalidcontent = 0x7f050182;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_maximages = 0x7f050183;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontact = 0x7f050184;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nocontent = 0x7f050185;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_strings_feedback_nowifi = 0x7f050186;
        public static final int delete_tips = 0x7f050187;
        public static final int end_time = 0x7f050188;
        public static final int exit = 0x7f050189;
        public static final int feed_back = 0x7f05018a;
        public static final int fill_in_str = 0x7f07018b;
        public static final int forbid = 0x7f07018c;
        public static final int gender = 0x7f05018d;
        public static final int gender_boy = 0x7f07018e;
        public static final int gender_girl = 0x7f07018f;
        public static final int h_histiory_records = 0x7f050190;
        public static final int has_limit_dur = 0x7f070191;
        public static final int hello_world = 0x7f050192;
        public static final int help_centre = 0x7f070193;
        public static final int hint_childbirth = 0x7f050194;
        public static final int hint_childname = 0x7f070195;
        public static final int hint_input_set_name = 0x7f050196;
        public static final int hint_repeat = 0x7f050197;
        public static final int how_long_use_everyday = 0x7f050198;
        public static final int http_exception_error = 0x7f050199;
        public static final int http_status_code_error = 0x7f05019a;
        public static final int i_get_it = 0x7f07019b;
        public static final int info_setting = 0x7f05019c;
        public static final int io_exception_error = 0x7f05019d;
        public static final int linkus = 0x7f05019e;
        public static final int loading = 0x7f05019f;
        public static final int login = 0x7f0701a0;
        public static final int modify_info = 0x7f0701a1;
        public static final int more = 0x7f0701a2;
        public static final int msg_locked = 0x7f0701a3;
        public static final int msg_lockling = 0x7f0701a4;
        public static final int msg_unlocked = 0x7f0701a5;
        public static final int network_not_connected = 0x7f0701a6;
        public static final int next_step = 0x7f0501a7;
        public static final int now_experience = 0x7f0701a8;
        public static final int now_renew = 0x7f0701a9;
        public static final int off_ing = 0x7f0701aa;
        public static final int on_ing = 0x7f0701ab;
        public static final int operate_error = 0x7f0701ac;
        public static final int pull_to_refresh_from_bottom_pull_label = 0x7f050003;
        public static final int pull_to_refresh_from_bottom_refreshing_label = 0x7f050004;
        public static final int pull_to_refresh_from_bottom_release_label = 0x7f050005;
        public static final int pull_to_refresh_pull_label = 0x7f050000;
        public static final int pull_to_refresh_refreshing_label = 0x7f050001;
        public static final int pull_to_refresh_release_label = 0x7f050002;
        public static final int pull_to_refresh_tap_label = 0x7f0501ae;
        public static final int pull_to_load = 0x7f0501ad;
        public static final int release_to_load = 0x7f0501af;
        public static final int remove = 0x7f0701b0;
        public static final int remove_equipment = 0x7f0501b1;
        public static final int renew = 0x7f0701b2;
        public static final int repeat = 0x7f0501b3;
        public static final int s_equip = 0x7f0701b4;
        public static final int save = 0x7f0701b5;
        public static final int scan_screenshot = 0x7f0701b6;
        public static final int scan_text = 0x7f0501b7;
        public static final int setting = 0x7f0501b8;
        public static final int skip = 0x7f0501b9;
        public static final int socket_exception_error = 0x7f0501ba;
        public static final int soft_update_cancel = 0x7f0501bb;
        public static final int soft_update_info = 0x7f0701bc;
        public static final int soft_update_later = 0x7f0701bd;
        public static final int soft_update_updatebtn = 0x7f0701be;
        public static final int soft_updating = 0x7f0501bf;
        public static final int start_time = 0x7f0501c0;
        public static final int submit_report = 0x7f0501c1;
        public static final int sure = 0x7f0501c2;
        public static final int tab_allow_apps = 0x7f0701c3;
        public static final int tab_limit_apps = 0x7f0701c4;
        public static final int text_tab_1 = 0x7f0501c5;
        public static final int text_tab_2 = 0x7f0501c6;
        public static final int text_tab_3 = 0x7f0501c7;
        public static final int text_tab_4 = 0x7f0501c8;
        public static final int tips_bind_child = 0x7f0701c9;
        public static final int tips_demo_data = 0x7f0701ca;
        public static final int tips_demo_data_addchild = 0x7f0701cb;
        public static final int tips_demo_data_login = 0x7f0701cc;
        public static final int tips_empty_birth = 0x7f0701cd;
        public static final int tips_empty_gender = 0x7f0701ce;
        public static final int tips_empty_name = 0x7f0701cf;
        public static final int tips_no_login = 0x7f0501d0;
        public static final int tips_offline = 0x7f0701d1;
        public static final int title_add_child_info = 0x7f0701d2;
        public static final int title_add_time_set = 0x7f0701d3;
        public static final int title_childs_equip = 0x7f0501d4;
        public static final int title_data_report = 0x7f0701d5;
        public static final int title_dialog_select_birth = 0x7f0501d6;
        public static final int title_duration_control = 0x7f0501d7;
        public static final int title_edit_time_set = 0x7f0701d8;
        public static final int title_histiory = 0x7f0701d9;
        public static final int title_location = 0x7f0701da;
        public static final int title_mychildslist = 0x7f0501db;
        public static final int title_quick_break = 0x7f0701dc;
        public static final int title_quick_breaking = 0x7f0501dd;
        public static final int title_quick_unlock = 0x7f0701de;
        public static final int title_renew = 0x7f0701df;
        public static final int title_screenshot = 0x7f0701e0;
        public static final int title_setting_childs = 0x7f0501e1;
        public static final int title_time_set = 0x7f0501e2;
        public static final int title_time_set_repeat = 0x7f0501e3;
        public static final int title_upgrade = 0x7f0701e4;
        public static final int u_add = 0x7f0501e5;
        public static final int umeng_example_home_btn_plus = 0x7f0501e6;
        public static final int umeng_socialize_back = 0x7f0501e7;
        public static final int umeng_socialize_cancel_btn_str = 0x7f0501e8;
        public static final int umeng_socialize_comment = 0x7f0501e9;
        public static final int umeng_socialize_comment_detail = 0x7f0501ea;
        public static final int umeng_socialize_content_hint = 0x7f0501eb;
        public static final int umeng_socialize_friends = 0x7f0501ec;
        public static final int umeng_socialize_img_des = 0x7f0501ed;
        public static final int umeng_socialize_login = 0x7f0501ee;
        public static final int umeng_socialize_login_qq = 0x7f0501ef;
        public static final int umeng_socialize_mail = 0x7f0501f0;
        public static final int umeng_socialize_msg_hor = 0x7f0501f1;
        public static final int umeng_socialize_msg_min = 0x7f0501f2;
        public static final int umeng_socialize_msg_sec = 0x7f0501f3;
        public static final int umeng_socialize_near_At = 0x7f0501f4;
        public static final int umeng_socialize_network_break_alert = 0x7f0501f5;
        public static final int umeng_socialize_send = 0x7f0501f6;
        public static final int umeng_socialize_send_btn_str = 0x7f0501f7;
        public static final int umeng_socialize_share = 0x7f0501f8;
        public static final int umeng_socialize_share_content = 0x7f0501f9;
        public static final int umeng_socialize_sina = 0x7f0501fa;
        public static final int umeng_socialize_sms = 0x7f0501fb;
        public static final int umeng_socialize_text_add_custom_platform = 0x7f0501fc;
        public static final int umeng_socialize_text_alipay_key = 0x7f0501fd;
        public static final int umeng_socialize_text_authorize = 0x7f0501fe;
        public static final int umeng_socialize_text_choose_account = 0x7f0501ff;
        public static final int umeng_socialize_text_comment_hint = 0x7f050200;
        public static final int umeng_socialize_text_douban_key = 0x7f050201;
        public static final int umeng_socialize_text_evernote_key = 0x7f050202;
        public static final int umeng_socialize_text_facebook_key = 0x7f050203;
        public static final int umeng_socialize_text_flickr_key = 0x7f050204;
        public static final int umeng_socialize_text_foursquare_key = 0x7f050205;
        public static final int umeng_socialize_text_friend_list = 0x7f050206;
        public static final int umeng_socialize_text_googleplus_key = 0x7f050207;
        public static final int umeng_socialize_text_instagram_key = 0x7f050208;
        public static final int umeng_socialize_text_kakao_key = 0x7f050209;
        public static final int umeng_socialize_text_laiwangdynamic_key = 0x7f05020a;
        public static final int umeng_socialize_text_line_key = 0x7f05020b;
        public static final int umeng_socialize_text_linkedin_key = 0x7f05020c;
        public static final int umeng_socialize_text_loading_message = 0x7f05020d;
        public static final int umeng_socialize_text_login_fail = 0x7f05020e;
        public static final int umeng_socialize_text_more_key = 0x7f05020f;
        public static final int umeng_socialize_text_pinterest_key = 0x7f050210;
        public static final int umeng_socialize_text_pocket_key = 0x7f050211;
        public static final int umeng_socialize_text_qq_key = 0x7f050212;
        public static final int umeng_socialize_text_qq_zone_key = 0x7f050213;
        public static final int umeng_socialize_text_renren_key = 0x7f050214;
        public static final int umeng_socialize_text_sina_key = 0x7f050215;
        public static final int umeng_socialize_text_tencent_key = 0x7f050216;
        public static final int umeng_socialize_text_tencent_no_connection = 0x7f050217;
        public static final int umeng_socialize_text_tencent_no_install = 0x7f050218;
        public static final int umeng_socialize_text_tencent_oauth_login_fail = 0x7f050219;

		public static final int umeng_socialize_text_tencent_version_no_match=0x7f07021a;
		public static final int umeng_socialize_text_tumblr_key=0x7f07021b;
		public static final int umeng_socialize_text_twitter_key=0x7f07021c;
		public static final int umeng_socialize_text_ucenter=0x7f07021d;
		public static final int umeng_socialize_text_unauthorize=0x7f07021e;
		public static final int umeng_socialize_text_visitor=0x7f07021f;
		public static final int umeng_socialize_text_waitting=0x7f070220;
		public static final int umeng_socialize_text_waitting_message=0x7f070221;
		public static final int umeng_socialize_text_waitting_qq=0x7f070222;
		public static final int umeng_socialize_text_waitting_qzone=0x7f070223;
		public static final int umeng_socialize_text_waitting_redirect=0x7f070224;
		public static final int umeng_socialize_text_waitting_share=0x7f070225;
		public static final int umeng_socialize_text_waitting_weixin=0x7f070226;
		public static final int umeng_socialize_text_waitting_weixin_circle=0x7f070227;
		public static final int umeng_socialize_text_waitting_yixin=0x7f070228;
		public static final int umeng_socialize_text_waitting_yixin_circle=0x7f070229;
		public static final int umeng_socialize_text_weixin_circle_key=0x7f07022a;
		public static final int umeng_socialize_text_weixin_fav_key=0x7f07022b;
		public static final int umeng_socialize_text_weixin_key=0x7f07022c;
		public static final int umeng_socialize_text_wenxin_fav=0x7f07022d;
		public static final int umeng_socialize_text_whatsapp_key=0x7f07022e;
		public static final int umeng_socialize_text_ydnote_key=0x7f07022f;
		public static final int umeng_socialize_text_yixin_key=0x7f070230;
		public static final int umeng_socialize_text_yixincircle_key=0x7f070231;
		public static final int umeng_socialize_tip_blacklist=0x7f070232;
		public static final int umeng_socialize_tip_loginfailed=0x7f070233;
		public static final int umeng_socialize_ucenter_login_title_guide=0x7f070234;
		public static final int umeng_socialize_ucenter_login_title_platform=0x7f070235;
		public static final int upgrade = 0x7f070236;
		public static final int upgrade_premium = 0x7f070237;
		public static final int user = 0x7f070238;
		public static final int viewpager_indicator = 0x7f070239;
		public static final int week_Friday = 0x7f07023a;
		public static final int week_Friday_short = 0x7f07023b;
		public static final int week_Monday = 0x7f07023c;
		public static final int week_Monday_short = 0x7f07023d;
		public static final int week_Saturday = 0x7f07023e;
		public static final int week_Saturday_short = 0x7f07023f;
		public static final int week_Sunday = 0x7f070240;
		public static final int week_Sunday_short = 0x7f070241;
		public static final int week_Thursday = 0x7f070242;
		public static final int week_Thursday_short = 0x7f070243;
		public static final int week_Tuesday = 0x7f070244;
		public static final int week_Tuesday_short = 0x7f070245;
		public static final int week_Wednesday = 0x7f070246;
		public static final int week_Wednesday_short = 0x7f070247;
		public static final int week_repeat = 0x7f070248;
		public static final int weekend_repeat = 0x7f070249;
		public static final int xlistview_footer_hint_normal = 0x7f07024a;
		public static final int xlistview_footer_hint_ready = 0x7f07024b;
		public static final int xlistview_header_hint_loading = 0x7f07024c;
		public static final int xlistview_header_hint_normal = 0x7f07024d;
		public static final int xlistview_header_hint_ready = 0x7f07024e;
		public static final int xlistview_header_last_time = 0x7f07024f;

		public static final int help_content = 0x7f070250;
		public static final int vip_price_6 = 0x7f070253;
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
	public static final class raw {
    	
    	public static final int aliwx_itemmatch = 0x7f060000;
    	
    	public static final int aliwx_play_completed = 0x7f060001;
    	
    	public static final int aliwx_sent = 0x7f060002;
	}
	public static final class mipmap {
        public final static int about_icon = 0x7f030000;
        public final static int app_loading_icon = 0x7f030001;
        public final static int bg_apps_tab = 0x7f030002;
        public final static int bg_gender_selected = 0x7f030003;
        public final static int bg_gender_unselected = 0x7f030004;
        public final static int bg_vip_top = 0x7f030005;
        public final static int bind_step_1 = 0x7f030006;
        public final static int bind_step_2 = 0x7f030007;
        public final static int bind_step_3 = 0x7f030008;
        public final static int bind_step_4 = 0x7f030009;
        public final static int btn_add = 0x7f03000a;
        public final static int btn_back = 0x7f03000b;
        public final static int btn_contact_us = 0x7f03000c;
        public final static int btn_down = 0x7f03000d;
        public final static int btn_drawable_right = 0x7f03000e;
        public final static int btn_gray_right = 0x7f03000f;
        public final static int btn_message = 0x7f030010;
        public final static int btn_search = 0x7f030011;
        public final static int btn_setting = 0x7f030012;
        public final static int child_site_barcode = 0x7f030013;
        public final static int default_app_icon = 0x7f030014;
        public final static int default_set_icon = 0x7f030015;
        public final static int guide_1 = 0x7f030016;
        public final static int guide_2 = 0x7f030017;
        public final static int guide_3 = 0x7f030018;
        public final static int head_boy = 0x7f030019;
        public final static int head_girl = 0x7f03001a;
        public final static int i_bg_break = 0x7f03001b;
        public final static int i_bg_locking = 0x7f03001c;
        public final static int i_clear_et = 0x7f03001d;
        public final static int i_delete = 0x7f03001e;
        public final static int i_f_tab01_normal = 0x7f03001f;
        public final static int i_f_tab01_pressed = 0x7f030020;
        public final static int i_f_tab02_normal = 0x7f030021;
        public final static int i_f_tab02_pressed = 0x7f030022;
        public final static int i_f_tab03_normal = 0x7f030023;
        public final static int i_f_tab03_pressed = 0x7f030024;
        public final static int i_f_tab04_normal = 0x7f030025;
        public final static int i_f_tab04_pressed = 0x7f030026;
        public final static int i_fg_break = 0x7f030027;
        public final static int i_fg_break_white = 0x7f030028;
        public final static int i_fg_locking = 0x7f030029;
        public final static int i_fg_more = 0x7f03002a;
        public final static int i_fg_sreen_shot = 0x7f03002b;
        public final static int i_help = 0x7f03002c;
        public final static int i_offline = 0x7f03002d;
        public final static int i_online = 0x7f03002e;
        public final static int i_question = 0x7f03002f;
        public final static int i_selected = 0x7f030030;
        public final static int i_selected_greenbg = 0x7f030031;
        public final static int i_sleep_time = 0x7f030032;
        public final static int i_study_time = 0x7f030033;
        public final static int i_timelimit_off = 0x7f030034;
        public final static int i_timelimit_on = 0x7f030035;
        public final static int i_unselected_gray = 0x7f030036;
        public final static int ic_hideable_item_checked = 0x7f030037;
        public final static int ic_hideable_item_unchecked = 0x7f030038;
        public final static int ic_launcher = 0x7f030039;
        public final static int ic_pulltorefresh_arrow = 0x7f03003a;
        public final static int icon_scheduled = 0x7f03003b;
        public final static int jptj_default1 = 0x7f03003c;
        public final static int jptj_default2 = 0x7f03003d;
        public final static int jptj_default3 = 0x7f03003e;
        public final static int left_bubble = 0x7f03003f;
        public final static int loading_0 = 0x7f030040;
        public final static int loading_1 = 0x7f030041;
        public final static int loading_2 = 0x7f030042;
        public final static int loading_3 = 0x7f030043;
        public final static int loading_4 = 0x7f030044;
        public final static int loading_5 = 0x7f030045;
        public final static int loading_6 = 0x7f030046;
        public final static int loading_7 = 0x7f030047;
        public final static int loading_bg = 0x7f030048;
        public final static int location_button_image = 0x7f030049;
        public final static int location_button_image_timelimit = 0x7f03004a;
        public final static int location_marker = 0x7f03004b;
        public final static int logo = 0x7f03004c;
        public final static int monitor_button_image_apps = 0x7f03004d;
        public final static int monitor_button_image_history = 0x7f03004e;
        public final static int monitor_button_image_report = 0x7f03004f;
        public final static int monitor_button_normal = 0x7f030050;
        public final static int monitor_button_pressed = 0x7f030051;
        public final static int prod_img1 = 0x7f030052;
        public final static int prod_img2 = 0x7f030053;
        public final static int prod_img3 = 0x7f030054;
        public final static int right_bubble = 0x7f030055;
        public final static int screen_loading = 0x7f030056;
        public final static int search_clear_normal = 0x7f030057;
        public final static int search_clear_pressed = 0x7f030058;
        public final static int select_left = 0x7f030059;
        public final static int select_right = 0x7f03005a;
        public final static int start = 0x7f03005b;
        public final static int switch_off = 0x7f03005c;
        public final static int switch_on = 0x7f03005d;
        public final static int tab_bar_btn_normal = 0x7f03005e;
        public final static int tab_bar_btn_selected = 0x7f03005f;
        public final static int update_progress_bg = 0x7f030060;
	}
	public static final class layout {
        public static final int activity_about = 0x7f040000;
        public static final int activity_capture = 0x7f040001;
        public static final int activity_edu_detail = 0x7f040002;
        public static final int activity_recom_app = 0x7f040003;
        public static final int activity_recom_common = 0x7f040004;
        public static final int activity_webview = 0x7f040005;
        public static final int ali_sdk_openaccount_check_code_input_box = 0x7f040006;
        public static final int ali_sdk_openaccount_horizontal_frame_edge = 0x7f040007;
        public static final int ali_sdk_openaccount_input_box = 0x7f040008;
        public static final int ali_sdk_openaccount_input_box_with_history = 0x7f040009;
        public static final int ali_sdk_openaccount_input_history_item = 0x7f04000a;
        public static final int ali_sdk_openaccount_login = 0x7f04000b;
        public static final int ali_sdk_openaccount_login_web_view_widget = 0x7f04000c;
        public static final int ali_sdk_openaccount_next_step = 0x7f04000d;
        public static final int ali_sdk_openaccount_no_password_login = 0x7f04000e;
        public static final int ali_sdk_openaccount_no_password_login_km = 0x7f04000f;
        public static final int ali_sdk_openaccount_oauth = 0x7f040010;
        public static final int ali_sdk_openaccount_password_input_box = 0x7f040011;
        public static final int ali_sdk_openaccount_qr_login = 0x7f040012;
        public static final int ali_sdk_openaccount_register = 0x7f040013;
        public static final int ali_sdk_openaccount_register_fill_password = 0x7f040014;
        public static final int ali_sdk_openaccount_reset_password = 0x7f040015;
        public static final int ali_sdk_openaccount_reset_password_fill_password = 0x7f040016;
        public static final int ali_sdk_openaccount_sms_code_input_box = 0x7f040017;
        public static final int ali_sdk_openaccount_title_bar = 0x7f040018;
        public static final int ali_sdk_openaccount_vertical_frame_edge = 0x7f040019;
        public static final int aliwx_activity_at_msg_list = 0x7f04001a;
        public static final int aliwx_activity_send_at_msg_detail = 0x7f04001b;
        public static final int aliwx_alert_dialog = 0x7f04001c;
        public static final int aliwx_at_message_receive_item = 0x7f04001d;
        public static final int aliwx_at_message_receive_item_title = 0x7f04001e;
        public static final int aliwx_at_message_send_item = 0x7f04001f;
        public static final int aliwx_audio_flipper_from = 0x7f040020;
        public static final int aliwx_audio_flipper_to = 0x7f040021;
        public static final int aliwx_chatting = 0x7f040022;
        public static final int aliwx_chatting_detail = 0x7f040023;
        public static final int aliwx_chatting_detail_audio_unread = 0x7f040024;
        public static final int aliwx_chatting_detail_custom_msg = 0x7f040025;
        public static final int aliwx_chatting_detail_download_image_progress = 0x7f040026;
        public static final int aliwx_chatting_detail_feedback_view = 0x7f040027;
        public static final int aliwx_chatting_detail_first_new_msg_notify = 0x7f040028;
        public static final int aliwx_chatting_detail_from = 0x7f040029;
        public static final int aliwx_chatting_detail_gif = 0x7f04002a;
        public static final int aliwx_chatting_detail_grid = 0x7f04002b;
        public static final int aliwx_chatting_detail_item = 0x7f04002c;
        public static final int aliwx_chatting_detail_item_focus_item = 0x7f04002d;
        public static final int aliwx_chatting_detail_item_leftname = 0x7f04002e;
        public static final int aliwx_chatting_detail_item_sendstate = 0x7f04002f;
        public static final int aliwx_chatting_detail_item_time = 0x7f040030;
        public static final int aliwx_chatting_detail_left_from = 0x7f040031;
        public static final int aliwx_chatting_detail_left_name = 0x7f040032;
        public static final int aliwx_chatting_detail_left_right_head = 0x7f040033;
        public static final int aliwx_chatting_detail_list = 0x7f040034;
        public static final int aliwx_chatting_detail_msg_unread_count = 0x7f040035;
        public static final int aliwx_chatting_detail_phrase_list = 0x7f040036;
        public static final int aliwx_chatting_detail_receive_state = 0x7f040037;
        public static final int aliwx_chatting_detail_send_state = 0x7f040038;
        public static final int aliwx_chatting_detail_show_gif_progress = 0x7f040039;
        public static final int aliwx_chatting_detail_smily = 0x7f04003a;
        public static final int aliwx_chatting_detail_smily_radio = 0x7f04003b;
        public static final int aliwx_chatting_expand_view_pager_layout = 0x7f04003c;
        public static final int aliwx_check_code = 0x7f04003d;
        public static final int aliwx_cloud_chat_pwd_dialog = 0x7f04003e;
        public static final int aliwx_cloud_pwd_settting_hint = 0x7f04003f;
        public static final int aliwx_common_popup_bg = 0x7f040040;
        public static final int aliwx_common_simple_title = 0x7f040041;
        public static final int aliwx_contacts_header_layout = 0x7f040042;
        public static final int aliwx_contacts_layout = 0x7f040043;
        public static final int aliwx_conversation_custom_view_item = 0x7f040044;
        public static final int aliwx_custom_item_without_head = 0x7f040045;
        public static final int aliwx_default_chatting_title = 0x7f040046;
        public static final int aliwx_empty_head_imageview = 0x7f040047;
        public static final int aliwx_enlarge_enhanced_text = 0x7f040048;
        public static final int aliwx_enlarge_enhanced_text_activity = 0x7f040049;
        public static final int aliwx_enter_chatting_room_layout = 0x7f04004a;
        public static final int aliwx_fast_send_photo_popup_window = 0x7f04004b;
        public static final int aliwx_fast_send_photo_popup_window_cover = 0x7f04004c;
        public static final int aliwx_feedback = 0x7f04004d;
        public static final int aliwx_feedback_edit_view = 0x7f04004e;
        public static final int aliwx_fragment_at_msg_list = 0x7f04004f;
        public static final int aliwx_fragment_contacts = 0x7f040050;
        public static final int aliwx_fragment_send_at_message_detail = 0x7f040051;
        public static final int aliwx_gif_smily_item = 0x7f040052;
        public static final int aliwx_gif_smily_show_layout = 0x7f040053;
        public static final int aliwx_image_detail_fragment = 0x7f040054;
        public static final int aliwx_image_view = 0x7f040055;
        public static final int aliwx_imageview = 0x7f040056;
        public static final int aliwx_imageviewer = 0x7f040057;
        public static final int aliwx_list_dialog_item = 0x7f040058;
        public static final int aliwx_list_dialog_layout = 0x7f040059;
        public static final int aliwx_member_item = 0x7f04005a;
        public static final int aliwx_message = 0x7f04005b;
        public static final int aliwx_message_item = 0x7f04005c;
        public static final int aliwx_message_layout = 0x7f04005d;
        public static final int aliwx_multi_image_player = 0x7f04005e;
        public static final int aliwx_multi_pick_album = 0x7f04005f;
        public static final int aliwx_multi_pick_album_item = 0x7f040060;
        public static final int aliwx_multi_pick_gallery = 0x7f040061;
        public static final int aliwx_multi_pick_gallery_item = 0x7f040062;
        public static final int aliwx_pull_down_refresh_toast = 0x7f040063;
        public static final int aliwx_pull_to_refresh_header = 0x7f040064;
        public static final int aliwx_pull_to_refresh_header_1 = 0x7f040065;
        public static final int aliwx_record_dialog = 0x7f040066;
        public static final int aliwx_reply_bar_select = 0x7f040067;
        public static final int aliwx_search_text = 0x7f040068;
        public static final int aliwx_select_dialog = 0x7f040069;
        public static final int aliwx_select_dialog_item = 0x7f04006a;
        public static final int aliwx_select_dialog_multichoice = 0x7f04006b;
        public static final int aliwx_select_dialog_singlechoice = 0x7f04006c;
        public static final int aliwx_send_at_msg_detail_contact_item = 0x7f04006d;
        public static final int aliwx_sliding_tab_receive = 0x7f04006e;
        public static final int aliwx_sliding_tab_send = 0x7f04006f;
        public static final int aliwx_smiley_detail_layout = 0x7f040070;
        public static final int aliwx_smiley_indicator_item = 0x7f040071;
        public static final int aliwx_smiley_layout = 0x7f040072;
        public static final int aliwx_smily_delete_button = 0x7f040073;
        public static final int aliwx_smily_item = 0x7f040074;
        public static final int aliwx_template_audio_item = 0x7f040075;
        public static final int aliwx_template_cloud_auto_reply_item = 0x7f040076;
        public static final int aliwx_template_custom_item = 0x7f040077;
        public static final int aliwx_template_flex_grid_item = 0x7f040078;
        public static final int aliwx_template_flow_item = 0x7f040079;
        public static final int aliwx_template_horizontal_item = 0x7f04007a;
        public static final int aliwx_template_image_text_item = 0x7f04007b;
        public static final int aliwx_template_text_item = 0x7f04007c;
        public static final int aliwx_template_vertical_item = 0x7f04007d;
        public static final int aliwx_template_webview_item = 0x7f04007e;
        public static final int aliwx_title_bar_shadow = 0x7f04007f;
        public static final int aliwx_title_self_state = 0x7f040080;
        public static final int aliwx_tooltip_chatwindow = 0x7f040081;
        public static final int aliwx_tooltip_chatwindow_2 = 0x7f040082;
        public static final int aliwx_tooltip_chatwindow_rec_funbar = 0x7f040083;
        public static final int aliwx_tooltip_chatwindow_rec_text = 0x7f040084;
        public static final int aliwx_tooltip_head = 0x7f040085;
        public static final int aliwx_tooltip_popwindows = 0x7f040086;
        public static final int aliwx_tribe_member_item = 0x7f040087;
        public static final int aliwx_tribe_member_layout = 0x7f040088;
        public static final int bottom_view = 0x7f040089;
        public static final int boutique_item1 = 0x7f04008a;
        public static final int boutique_item2 = 0x7f04008b;
        public static final int boutique_navi = 0x7f04008c;
        public static final int child_barcode = 0x7f04008d;
        public static final int child_side_download = 0x7f04008e;
        public static final int child_side_setting = 0x7f04008f;
        public static final int childinfo_edit = 0x7f040090;
        public static final int com_taobao_tae_sdk_progress_dialog = 0x7f040091;
        public static final int com_taobao_tae_sdk_web_view_activity = 0x7f040092;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback = 0x7f040093;
        public static final int com_taobao_tae_sdk_web_view_activity_feedback_titlebar = 0x7f040094;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback = 0x7f040095;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete = 0x7f040096;
        public static final int com_taobao_tae_sdk_web_view_menu = 0x7f040097;
        public static final int com_taobao_tae_sdk_web_view_menu_item = 0x7f040098;
        public static final int com_taobao_tae_sdk_web_view_title_bar = 0x7f040099;
        public static final int com_taobao_tea_sdk_web_view_actvity_selectpicturepopwindows = 0x7f04009a;
        public static final int complete_info = 0x7f04009b;
        public static final int data_report = 0x7f04009c;
        public static final int datareport_top_pager = 0x7f04009d;
        public static final int dev_popupwindow = 0x7f04009e;
        public static final int device = 0x7f04009f;
        public static final int device_setting = 0x7f0400a0;
        public static final int dialog_edittext_content = 0x7f0400a1;
        public static final int dialog_normal_layout = 0x7f0400a2;
        public static final int dialog_select_time = 0x7f0400a3;
        public static final int dialog_select_time_my = 0x7f0400a4;
        public static final int dialog_select_time_tips = 0x7f0400a5;
        public static final int dialog_text_content = 0x7f0400a6;
        public static final int dialog_timelimit_content = 0x7f0400a7;
        public static final int dialog_vip_layout = 0x7f0400a8;
        public static final int divider_line = 0x7f0400a9;
        public static final int edit_timeset = 0x7f0400aa;
        public static final int footer_add_child = 0x7f0400ab;
        public static final int fragment_boutique = 0x7f0400ac;
        public static final int fragment_edu_info = 0x7f0400ad;
        public static final int gender_select = 0x7f0400ae;
        public static final int global_view = 0x7f0400af;
        public static final int history = 0x7f0400b0;
        public static final int history2 = 0x7f0400b1;
        public static final int history_pager = 0x7f0400b2;
        public static final int image_detail_fragment = 0x7f0400b3;
        public static final int image_detail_pager = 0x7f0400b4;
        public static final int item_allowapps = 0x7f0400b5;
        public static final int item_appinfo = 0x7f0400b6;
        public static final int item_child = 0x7f0400b7;
        public static final int item_devs_popwindows = 0x7f0400b8;
        public static final int item_edu = 0x7f0400b9;
        public static final int item_equipment_popwindow = 0x7f0400ba;
        public static final int item_lv_h_list = 0x7f0400bb;
        public static final int item_recommend_app = 0x7f0400bc;
        public static final int item_recommend_common = 0x7f0400bd;
        public static final int item_recommend_train = 0x7f0400be;
        public static final int item_report_top = 0x7f0400bf;
        public static final int item_screen = 0x7f0400c0;
        public static final int item_settings_childs = 0x7f0400c1;
        public static final int item_timelimit = 0x7f0400c2;
        public static final int item_timeset = 0x7f0400c3;
        public static final int item_weekday = 0x7f0400c4;
        public static final int leadin = 0x7f0400c5;
        public static final int line_s1_horizontal = 0x7f0400c6;
        public static final int line_s1_vertical = 0x7f0400c7;
        public static final int line_s2_horizontal = 0x7f0400c8;
        public static final int line_s2_vertical = 0x7f0400c9;
        public static final int loading_default = 0x7f0400ca;
        public static final int location = 0x7f0400cb;
        public static final int login_start = 0x7f0400cc;
        public static final int message = 0x7f0400cd;
        public static final int pageguide = 0x7f0400ce;
        public static final int pay_dialog = 0x7f0400cf;
        public static final int pull_to_refresh_header_horizontal = 0x7f0400d0;
        public static final int pull_to_refresh_header_vertical = 0x7f0400d1;
        public static final int recommend = 0x7f0400d2;
        public static final int screen = 0x7f0400d3;
        public static final int setting_addequip_sel_child = 0x7f0400d4;
        public static final int settings = 0x7f0400d5;
        public static final int settings_child_details = 0x7f0400d6;
        public static final int settings_childs = 0x7f0400d7;
        public static final int softupdate_progress = 0x7f0400d8;
        public static final int start = 0x7f0400d9;
        public static final int tab_indicator = 0x7f0400da;
        public static final int three_wheel_dialog = 0x7f0400db;
        public static final int timelimit = 0x7f0400dc;
        public static final int timelimit_pager = 0x7f0400dd;
        public static final int timeset = 0x7f0400de;
        public static final int timeset_allowapps = 0x7f0400df;
        public static final int timeset_select_repeat_day = 0x7f0400e0;
        public static final int tips_demo_data = 0x7f0400e1;
        public static final int tips_no_data = 0x7f0400e2;
        public static final int title_bar = 0x7f0400e3;
        public static final int umeng_socialize_oauth_dialog = 0x7f0400e4;
        public static final int umeng_socialize_post_share = 0x7f0400e5;
        public static final int umeng_socialize_shareboard_item = 0x7f0400e6;
        public static final int umeng_socialize_titile_bar = 0x7f0400e7;
        public static final int upgrade_premium = 0x7f0400e8;
        public static final int wx_login = 0x7f0400e9;
        public static final int xlistview_footer = 0x7f0400ea;
        public static final int xlistview_header = 0x7f0400eb;
		public static final int activity_test = 0x7f0400ec;
	}
	public static final class drawable {
        public static final int ali_sdk_openaccount_bg_corners_button=0x7f020000;
        public static final int ali_sdk_openaccount_bg_corners_white=0x7f020001;
        public static final int ali_sdk_openaccount_bg_dotted_line_gray=0x7f020002;
        public static final int ali_sdk_openaccount_bg_oval_qq=0x7f020003;
        public static final int ali_sdk_openaccount_bg_oval_taobao=0x7f020004;
        public static final int ali_sdk_openaccount_bg_oval_weibo=0x7f020005;
        public static final int ali_sdk_openaccount_bg_oval_weixin=0x7f020006;
        public static final int ali_sdk_openaccount_bg_topline_gray=0x7f020007;
        public static final int ali_sdk_openaccount_qr_login_title_corner=0x7f020008;
        public static final int aliwx_alert_dialog_item_bg=0x7f020009;
        public static final int aliwx_arrow=0x7f02000a;
        public static final int aliwx_as6=0x7f02000b;
        public static final int aliwx_at6=0x7f02000c;
        public static final int aliwx_audio_unread=0x7f02000d;
        public static final int aliwx_bg_photo_window=0x7f02000e;
        public static final int aliwx_bg_photo_window_normal=0x7f02000f;
        public static final int aliwx_bg_photo_window_pressed=0x7f020010;
        public static final int aliwx_bg_source=0x7f020011;
        public static final int aliwx_blue_button_bg_nor=0x7f020012;
        public static final int aliwx_blue_button_bg_p=0x7f020013;
        public static final int aliwx_btn_add=0x7f020014;
        public static final int aliwx_btn_disable=0x7f020015;
        public static final int aliwx_btn_search_bar=0x7f020016;
        public static final int aliwx_btn_text_color=0x7f020017;
        public static final int aliwx_center_audio_backgroud_from=0x7f020018;
        public static final int aliwx_chat_tribe_profile=0x7f020019;
        public static final int aliwx_chatfrom_play_01=0x7f02001a;
        public static final int aliwx_chatfrom_play_02=0x7f02001b;
        public static final int aliwx_chatfrom_play_03=0x7f02001c;
        public static final int aliwx_chatfrom_play_r01=0x7f02001d;
        public static final int aliwx_chatfrom_play_r02=0x7f02001e;
        public static final int aliwx_chatfrom_play_r03=0x7f02001f;
        public static final int aliwx_chatto_voice_playing_f1=0x7f020020;
        public static final int aliwx_chatto_voice_playing_f2=0x7f020021;
        public static final int aliwx_chatto_voice_playing_f3=0x7f020022;
        public static final int aliwx_cloud_msg_forget_password=0x7f020023;
        public static final int aliwx_cloud_msg_forget_password_normal=0x7f020024;
        public static final int aliwx_cloud_msg_forget_password_press=0x7f020025;
        public static final int aliwx_column_first_grade_color=0x7f020026;
        public static final int aliwx_column_second_grade_color=0x7f020027;
        public static final int aliwx_column_third_grade_color=0x7f020028;
        public static final int aliwx_comment_l=0x7f020029;
        public static final int aliwx_comment_l_bg=0x7f02002a;
        public static final int aliwx_comment_l_green=0x7f02002b;
        public static final int aliwx_comment_l_green_bg=0x7f02002c;
        public static final int aliwx_comment_l_green_press=0x7f02002d;
        public static final int aliwx_comment_l_nested=0x7f02002e;
        public static final int aliwx_comment_l_orange=0x7f02002f;
        public static final int aliwx_comment_l_orange_bg=0x7f020030;
        public static final int aliwx_comment_l_orange_press=0x7f020031;
        public static final int aliwx_comment_l_press=0x7f020032;
        public static final int aliwx_comment_middle_n=0x7f020033;
        public static final int aliwx_comment_middle_p=0x7f020034;
        public static final int aliwx_comment_r=0x7f020035;
        public static final int aliwx_comment_r_bg=0x7f020036;
        public static final int aliwx_comment_r_green=0x7f020037;
        public static final int aliwx_comment_r_green_bg=0x7f020038;
        public static final int aliwx_comment_r_green_press=0x7f020039;
        public static final int aliwx_comment_r_nested=0x7f02003a;
        public static final int aliwx_comment_r_orange=0x7f02003b;
        public static final int aliwx_comment_r_orange_bg=0x7f02003c;
        public static final int aliwx_comment_r_orange_press=0x7f02003d;
        public static final int aliwx_comment_r_press = 0x7f02003e;
        public static final int aliwx_common_back_btn_bg = 0x7f02003f;
        public static final int aliwx_common_back_btn_bg_white = 0x7f020040;
        public static final int aliwx_common_back_btn_normal = 0x7f020041;
        public static final int aliwx_common_back_btn_pressed = 0x7f020042;
        public static final int aliwx_common_back_btn_white_normal = 0x7f020043;
        public static final int aliwx_common_back_btn_white_pressed = 0x7f020044;
        public static final int aliwx_common_blue_btn_bg = 0x7f020045;
        public static final int aliwx_common_blue_oval_bg = 0x7f020046;
        public static final int aliwx_common_check_bg = 0x7f020047;
        public static final int aliwx_common_checkbox_normal = 0x7f020048;
        public static final int aliwx_common_checkbox_normal_new = 0x7f020049;
        public static final int aliwx_common_checkbox_pressed = 0x7f02004a;
        public static final int aliwx_common_checkbox_pressed_new = 0x7f02004b;
        public static final int aliwx_common_dialog_content_bg = 0x7f02004c;
        public static final int aliwx_common_dialog_white_bg = 0x7f02004d;
        public static final int aliwx_common_double_line = 0x7f02004e;
        public static final int aliwx_common_green_btn_bg = 0x7f02004f;
        public static final int aliwx_common_grey_btn_bg = 0x7f020050;
        public static final int aliwx_common_grey_btn_textcolor = 0x7f020051;
        public static final int aliwx_common_white_btn_bg = 0x7f020052;
        public static final int aliwx_commont_title_btn_text = 0x7f020053;
        public static final int aliwx_contacts_search_btn_bg = 0x7f020054;
        public static final int aliwx_contacts_search_btn_text_bg = 0x7f020055;
        public static final int aliwx_cover_avatar = 0x7f020056;
        public static final int aliwx_default_photo = 0x7f020057;
        public static final int aliwx_default_photo_right = 0x7f020058;
        public static final int aliwx_divider = 0x7f020059;
        public static final int aliwx_download_original_button = 0x7f02005a;
        public static final int aliwx_editor_more_normal = 0x7f02005b;
        public static final int aliwx_editor_more_pressed = 0x7f02005c;
        public static final int aliwx_empty_head = 0x7f02005d;
        public static final int aliwx_emptystate_fail_image = 0x7f02005e;
        public static final int aliwx_fail_photo_left = 0x7f02005f;
        public static final int aliwx_fail_photo_right = 0x7f020060;
        public static final int aliwx_friend_item_bg = 0x7f020061;
        public static final int aliwx_friends_search_icon = 0x7f020062;
        public static final int aliwx_friends_search_icon_pressed = 0x7f020063;
        public static final int aliwx_goto_chat_list_bottom_bg = 0x7f020064;
        public static final int aliwx_goto_chat_list_bottom_icon = 0x7f020065;
        public static final int aliwx_gray_button_bg_nor = 0x7f020066;
        public static final int aliwx_gray_button_bg_p = 0x7f020067;
        public static final int aliwx_green_button_bg_nor = 0x7f020068;
        public static final int aliwx_green_button_bg_p = 0x7f020069;
        public static final int aliwx_head_bg_0 = 0x7f02006a;
        public static final int aliwx_head_default = 0x7f02006b;
        public static final int aliwx_hold_to_speak_icon_voice = 0x7f02006c;
        public static final int aliwx_hold_to_speak_icon_voice2 = 0x7f02006d;
        public static final int aliwx_hold_to_speak_icon_voice3 = 0x7f02006e;
        public static final int aliwx_hold_to_speak_icon_voice4 = 0x7f02006f;
        public static final int aliwx_ic_pulltorefresh_arrow = 0x7f020070;
        public static final int aliwx_icon_rec_tab_select = 0x7f020071;
        public static final int aliwx_icon_rec_tab_unselect = 0x7f020072;
        public static final int aliwx_icon_send_tab_select = 0x7f020073;
        public static final int aliwx_icon_send_tab_unselect = 0x7f020074;
        public static final int aliwx_icon_write = 0x7f020075;
        public static final int aliwx_image_download_fail_view = 0x7f020076;
        public static final int aliwx_image_viewer_bg = 0x7f020077;
        public static final int aliwx_imageviewer_btn_bg_d = 0x7f020078;
        public static final int aliwx_imageviewer_btn_bg_n = 0x7f020079;
        public static final int aliwx_img_loading = 0x7f02007a;
        public static final int aliwx_input_status_image = 0x7f02007b;
        public static final int aliwx_input_text_bg = 0x7f02007c;
        public static final int aliwx_loading_progress = 0x7f02007d;
        public static final int aliwx_location_msg_bg = 0x7f02007e;
        public static final int aliwx_msg_unsent = 0x7f02007f;
        public static final int aliwx_my_progress = 0x7f020080;
        public static final int aliwx_news_background = 0x7f020081;
        public static final int aliwx_no_network_icn = 0x7f020082;
        public static final int aliwx_notification_bg = 0x7f020083;
        public static final int aliwx_photo_group_offline = 0x7f020084;
        public static final int aliwx_photo_group_online = 0x7f020085;
        public static final int aliwx_photo_self_offline = 0x7f020086;
        public static final int aliwx_photo_self_online = 0x7f020087;
        public static final int aliwx_pic_more_bg = 0x7f020088;
        public static final int aliwx_picture_select = 0x7f020089;
        public static final int aliwx_picture_select_titlebar = 0x7f02008a;
        public static final int aliwx_picture_unselect = 0x7f02008b;
        public static final int aliwx_picture_unselect_titlebar = 0x7f02008c;
        public static final int aliwx_pub_bg_emple = 0x7f02008d;
        public static final int aliwx_pub_btn_white_nor = 0x7f02008e;
        public static final int aliwx_receive_tab_icon = 0x7f02008f;
        public static final int aliwx_record_bg = 0x7f020090;
        public static final int aliwx_record_btn_bg = 0x7f020091;
        public static final int aliwx_record_btn_green_bg = 0x7f020092;
        public static final int aliwx_record_btn_orange_bg = 0x7f020093;
        public static final int aliwx_record_delete = 0x7f020094;
        public static final int aliwx_record_dialog_bg1 = 0x7f020095;
        public static final int aliwx_record_dialog_bg2 = 0x7f020096;
        public static final int aliwx_record_not_send = 0x7f020097;
        public static final int aliwx_recordbutton_normal_bg = 0x7f020098;
        public static final int aliwx_recordbutton_normal_bg_green = 0x7f020099;
        public static final int aliwx_recordbutton_normal_bg_orange = 0x7f02009a;
        public static final int aliwx_recordbutton_pressed_bg = 0x7f02009b;
        public static final int aliwx_recordbutton_pressed_bg_green = 0x7f02009c;
        public static final int aliwx_recordbutton_pressed_bg_orange = 0x7f02009d;
        public static final int aliwx_refresh_toast_bg = 0x7f02009e;
        public static final int aliwx_refresh_toast_failed = 0x7f02009f;
        public static final int aliwx_refresh_toast_suc = 0x7f0200a0;
        public static final int aliwx_reply_bar_album = 0x7f0200a1;
        public static final int aliwx_reply_bar_album_nor = 0x7f0200a2;
        public static final int aliwx_reply_bar_album_press = 0x7f0200a3;
        public static final int aliwx_reply_bar_camera = 0x7f0200a4;
        public static final int aliwx_reply_bar_camera_nor = 0x7f0200a5;
        public static final int aliwx_reply_bar_camera_press = 0x7f0200a6;
        public static final int aliwx_reply_bar_close_normal = 0x7f0200a7;
        public static final int aliwx_reply_bar_close_pressed = 0x7f0200a8;
        public static final int aliwx_reply_bar_expand = 0x7f0200a9;
        public static final int aliwx_reply_bar_expand_checked = 0x7f0200aa;
        public static final int aliwx_reply_bar_expand_normal = 0x7f0200ab;
        public static final int aliwx_reply_bar_expand_pressed = 0x7f0200ac;
        public static final int aliwx_reply_bar_expand_unchecked = 0x7f0200ad;
        public static final int aliwx_reply_bar_face_bg = 0x7f0200ae;
        public static final int aliwx_reply_bar_face_normal = 0x7f0200af;
        public static final int aliwx_reply_bar_face_pressed = 0x7f0200b0;
        public static final int aliwx_reply_bar_face_view_bg = 0x7f0200b1;
        public static final int aliwx_reply_bar_keyboard_bg = 0x7f0200b2;
        public static final int aliwx_reply_bar_record_bg = 0x7f0200b3;
        public static final int aliwx_reply_bar_record_normal = 0x7f0200b4;
        public static final int aliwx_reply_bar_record_pressed = 0x7f0200b5;
        public static final int aliwx_reply_bar_record_view_bg = 0x7f0200b6;
        public static final int aliwx_reply_bar_text_normal = 0x7f0200b7;
        public static final int aliwx_reply_bar_text_pressed = 0x7f0200b8;
        public static final int aliwx_room_head_default = 0x7f0200b9;
        public static final int aliwx_s001 = 0x7f0200ba;
        public static final int aliwx_s002 = 0x7f0200bb;
        public static final int aliwx_s003 = 0x7f0200bc;
        public static final int aliwx_s004 = 0x7f0200bd;
        public static final int aliwx_s005 = 0x7f0200be;
        public static final int aliwx_s006 = 0x7f0200bf;
        public static final int aliwx_s007 = 0x7f0200c0;
        public static final int aliwx_s008 = 0x7f0200c1;
        public static final int aliwx_s009 = 0x7f0200c2;
        public static final int aliwx_s010 = 0x7f0200c3;
        public static final int aliwx_s011 = 0x7f0200c4;
        public static final int aliwx_s012 = 0x7f0200c5;
        public static final int aliwx_s013 = 0x7f0200c6;
        public static final int aliwx_s014 = 0x7f0200c7;
        public static final int aliwx_s015 = 0x7f0200c8;
        public static final int aliwx_s016 = 0x7f0200c9;
        public static final int aliwx_s017 = 0x7f0200ca;
        public static final int aliwx_s018 = 0x7f0200cb;
        public static final int aliwx_s019 = 0x7f0200cc;
        public static final int aliwx_s020 = 0x7f0200cd;
        public static final int aliwx_s021 = 0x7f0200ce;
        public static final int aliwx_s022 = 0x7f0200cf;
        public static final int aliwx_s023 = 0x7f0200d0;
        public static final int aliwx_s024 = 0x7f0200d1;
        public static final int aliwx_s025 = 0x7f0200d2;
        public static final int aliwx_s026 = 0x7f0200d3;
        public static final int aliwx_s027 = 0x7f0200d4;
        public static final int aliwx_s028 = 0x7f0200d5;
        public static final int aliwx_s029 = 0x7f0200d6;
        public static final int aliwx_s030 = 0x7f0200d7;
        public static final int aliwx_s031 = 0x7f0200d8;
        public static final int aliwx_s032 = 0x7f0200d9;
        public static final int aliwx_s033 = 0x7f0200da;
        public static final int aliwx_s034 = 0x7f0200db;
        public static final int aliwx_s035 = 0x7f0200dc;
        public static final int aliwx_s036 = 0x7f0200dd;
        public static final int aliwx_s037 = 0x7f0200de;
        public static final int aliwx_s038 = 0x7f0200df;
        public static final int aliwx_s039 = 0x7f0200e0;
        public static final int aliwx_s040 = 0x7f0200e1;
        public static final int aliwx_s041 = 0x7f0200e2;
        public static final int aliwx_s042 = 0x7f0200e3;
        public static final int aliwx_s043 = 0x7f0200e4;
        public static final int aliwx_s044 = 0x7f0200e5;
        public static final int aliwx_s045 = 0x7f0200e6;
        public static final int aliwx_s046 = 0x7f0200e7;
        public static final int aliwx_s047 = 0x7f0200e8;
        public static final int aliwx_s048 = 0x7f0200e9;
        public static final int aliwx_s049 = 0x7f0200ea;
        public static final int aliwx_s050 = 0x7f0200eb;
        public static final int aliwx_s051 = 0x7f0200ec;
        public static final int aliwx_s052 = 0x7f0200ed;
        public static final int aliwx_s053 = 0x7f0200ee;
        public static final int aliwx_s054 = 0x7f0200ef;
        public static final int aliwx_s055 = 0x7f0200f0;
        public static final int aliwx_s056 = 0x7f0200f1;
        public static final int aliwx_s057 = 0x7f0200f2;
        public static final int aliwx_s058 = 0x7f0200f3;
        public static final int aliwx_s059 = 0x7f0200f4;
        public static final int aliwx_s060 = 0x7f0200f5;
        public static final int aliwx_s061 = 0x7f0200f6;
        public static final int aliwx_s062 = 0x7f0200f7;
        public static final int aliwx_s063 = 0x7f0200f8;
        public static final int aliwx_s064 = 0x7f0200f9;
        public static final int aliwx_s065 = 0x7f0200fa;
        public static final int aliwx_s066 = 0x7f0200fb;
        public static final int aliwx_s067 = 0x7f0200fc;
        public static final int aliwx_s068 = 0x7f0200fd;
        public static final int aliwx_s069 = 0x7f0200fe;
        public static final int aliwx_s070 = 0x7f0200ff;
        public static final int aliwx_s071 = 0x7f020100;
        public static final int aliwx_s072 = 0x7f020101;
        public static final int aliwx_s073 = 0x7f020102;
        public static final int aliwx_s074 = 0x7f020103;
        public static final int aliwx_s075 = 0x7f020104;
        public static final int aliwx_s076 = 0x7f020105;
        public static final int aliwx_s077 = 0x7f020106;
        public static final int aliwx_s078 = 0x7f020107;
        public static final int aliwx_s079 = 0x7f020108;
        public static final int aliwx_s080 = 0x7f020109;
        public static final int aliwx_s081 = 0x7f02010a;
        public static final int aliwx_s082 = 0x7f02010b;
        public static final int aliwx_s083 = 0x7f02010c;
        public static final int aliwx_s084 = 0x7f02010d;
        public static final int aliwx_s085 = 0x7f02010e;
        public static final int aliwx_s086 = 0x7f02010f;
        public static final int aliwx_s087 = 0x7f020110;
        public static final int aliwx_s088 = 0x7f020111;
        public static final int aliwx_s089 = 0x7f020112;
        public static final int aliwx_s090 = 0x7f020113;
        public static final int aliwx_s091 = 0x7f020114;
        public static final int aliwx_s092 = 0x7f020115;
        public static final int aliwx_s093 = 0x7f020116;
        public static final int aliwx_s094 = 0x7f020117;
        public static final int aliwx_s095 = 0x7f020118;
        public static final int aliwx_s096 = 0x7f020119;
        public static final int aliwx_s097 = 0x7f02011a;
        public static final int aliwx_s098 = 0x7f02011b;
        public static final int aliwx_s099 = 0x7f02011c;
        public static final int aliwx_search_icon = 0x7f02011d;
        public static final int aliwx_search_icon_delete_bg = 0x7f02011e;
        public static final int aliwx_search_icon_delete_normal = 0x7f02011f;
        public static final int aliwx_search_icon_delete_pressed = 0x7f020120;
        public static final int aliwx_search_text_bg = 0x7f020121;
        public static final int aliwx_selected = 0x7f020122;
        public static final int aliwx_self_help_menu_icon = 0x7f020123;
        public static final int aliwx_self_help_menu_pop_bg = 0x7f020124;
        public static final int aliwx_send_original_btn_off = 0x7f020125;
        public static final int aliwx_send_original_btn_on = 0x7f020126;
        public static final int aliwx_send_tab_icon = 0x7f020127;
        public static final int aliwx_shanchu_dw = 0x7f020128;
        public static final int aliwx_shanchu_nm = 0x7f020129;
        public static final int aliwx_smily_delete_bg = 0x7f02012a;
        public static final int aliwx_smily_tab_bg = 0x7f02012b;
        public static final int aliwx_smily_tab_normal = 0x7f02012c;
        public static final int aliwx_smily_tab_selected = 0x7f02012d;
        public static final int aliwx_smily_text_color = 0x7f02012e;
        public static final int aliwx_sysmsgbg = 0x7f02012f;
        public static final int aliwx_time_text_view_border = 0x7f020130;
        public static final int aliwx_title_loading_normal = 0x7f020131;
        public static final int aliwx_tooltip_button = 0x7f020132;
        public static final int aliwx_tooltip_button_first = 0x7f020133;
        public static final int aliwx_tooltip_button_first_checked = 0x7f020134;
        public static final int aliwx_tooltip_button_last = 0x7f020135;
        public static final int aliwx_tooltip_button_last_checked = 0x7f020136;
        public static final int aliwx_tooltip_button_middle = 0x7f020137;
        public static final int aliwx_tooltip_button_middle_checked = 0x7f020138;
        public static final int aliwx_tooltip_button_middle_with_right = 0x7f020139;
        public static final int aliwx_tooltip_icon_f = 0x7f02013a;
        public static final int aliwx_tooltip_icon_nf = 0x7f02013b;
        public static final int aliwx_tooltip_listview_divider = 0x7f02013c;
        public static final int aliwx_tooltip_triangle = 0x7f02013d;
        public static final int aliwx_top_delete_bg = 0x7f02013e;
        public static final int aliwx_top_delete_normal = 0x7f02013f;
        public static final int aliwx_top_delete_pressed = 0x7f020140;
        public static final int aliwx_topbar_at_icon_new = 0x7f020141;
        public static final int aliwx_topbar_icon_download_bg = 0x7f020142;
        public static final int aliwx_topbar_icon_download_nor = 0x7f020143;
        public static final int aliwx_topbar_icon_download_pre = 0x7f020144;
        public static final int aliwx_topbar_icon_message_bg = 0x7f020145;
        public static final int aliwx_topbar_icon_message_nor = 0x7f020146;
        public static final int aliwx_topbar_icon_message_pre = 0x7f020147;
        public static final int aliwx_topbar_icon_new = 0x7f020148;
        public static final int aliwx_trade_focus_bg = 0x7f020149;
        public static final int aliwx_transparent_button_bg_n = 0x7f02014a;
        public static final int aliwx_tribe_at_icon = 0x7f02014b;
        public static final int aliwx_tribe_at_icon_black = 0x7f02014c;
        public static final int aliwx_tribe_head_default = 0x7f02014d;
        public static final int aliwx_tribe_info_icon = 0x7f02014e;
        public static final int aliwx_unread_goto_chat_list_bottom_bg = 0x7f02014f;
        public static final int aliwx_unread_hint = 0x7f020150;
        public static final int aliwx_unread_msg_notify_bg = 0x7f020151;
        public static final int aliwx_unread_msg_up_arrow_icon = 0x7f020152;
        public static final int aliwx_unselected = 0x7f020153;
        public static final int aliwx_weitao_msg_bg = 0x7f020154;
        public static final int aliwx_wq_common_green_btn_bg = 0x7f020155;
        public static final int aliwx_wq_common_grey_btn_bg = 0x7f020156;
        public static final int app_loading = 0x7f020157;
        public static final int bg_bottom_bar = 0x7f020158;
        public static final int bg_clickable_bottom_bg = 0x7f020159;
        public static final int bg_clickable_bottom_off = 0x7f02015a;
        public static final int bg_clickable_bottom_pressed = 0x7f02015b;
        public static final int bg_clickable_linearlayout = 0x7f02015c;
        public static final int bg_clickable_top_bg = 0x7f02015d;
        public static final int bg_clickable_top_off = 0x7f02015e;
        public static final int bg_clickable_top_pressed = 0x7f02015f;
        public static final int bg_popwindow = 0x7f020160;
        public static final int bg_title_bar = 0x7f020161;
        public static final int bg_vip_grade = 0x7f020162;
        public static final int boutique_download_bg = 0x7f020163;
        public static final int btn_bg_exp_now = 0x7f020164;
        public static final int btncheck_bg = 0x7f020165;
        public static final int com_taobao_tae_sdk_root_cer = 0x7f020166;
        public static final int com_taobao_tae_sdk_simple_toast_bg = 0x7f020167;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_addpicture = 0x7f020168;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_newimagewithdelete_delete_drawable = 0x7f020169;
        public static final int com_taobao_tae_sdk_web_view_activity_sendfeedback_rounded_edittext = 0x7f02016a;
        public static final int com_taobao_tae_sdk_web_view_menu_item_bg = 0x7f02016b;
        public static final int com_taobao_tae_sdk_web_view_title_bar_back = 0x7f02016c;
        public static final int com_taobao_tae_sdk_web_view_title_bar_close = 0x7f02016d;
        public static final int com_taobao_tae_sdk_web_view_title_bar_more = 0x7f02016e;
        public static final int corners_bg = 0x7f02016f;
        public static final int corners_bg_bottom = 0x7f020170;
        public static final int corners_bg_green = 0x7f020171;
        public static final int corners_bg_line_s1 = 0x7f020172;
        public static final int corners_bg_line_s2 = 0x7f020173;
        public static final int corners_bg_r_75_s2 = 0x7f020174;
        public static final int corners_bg_top = 0x7f020175;
        public static final int default_ptr_flip = 0x7f020176;
        public static final int default_ptr_rotate = 0x7f020177;
        public static final int delete_selector = 0x7f020178;
        public static final int demo_talk_pic_pop_l_bg = 0x7f020179;
        public static final int demo_talk_pic_pop_r_bg = 0x7f02017a;
        public static final int demo_talk_pop_l_bg = 0x7f02017b;
        public static final int demo_talk_pop_l_nor = 0x7f02017c;
        public static final int demo_talk_pop_l_nor_2x = 0x7f02017d;
        public static final int demo_talk_pop_pic_zhezhao_l_nor_2x = 0x7f02017e;
        public static final int demo_talk_pop_pic_zhezhao_r_nor_2x = 0x7f02017f;
        public static final int demo_talk_pop_r_bg = 0x7f020180;
        public static final int demo_talk_pop_r_nor_2x = 0x7f020181;
        public static final int dialog_bg = 0x7f020182;
        public static final int feedback_bg = 0x7f020183;
        public static final int gviewcheck_bg = 0x7f020184;
        public static final int gviewcheck_bg_2 = 0x7f020185;
        public static final int ic_delete = 0x7f020186;
        public static final int ic_hideable_item = 0x7f020187;
        public static final int ic_launcher = 0x7f020188;
        public static final int index_border = 0x7f020189;
        public static final int indicator_arrow = 0x7f02018a;
        public static final int indicator_bg_bottom = 0x7f02018b;
        public static final int indicator_bg_top = 0x7f02018c;
        public static final int list_divider = 0x7f02018d;
        public static final int list_item_divider = 0x7f02018e;
        public static final int list_item_divider_indent_17 = 0x7f02018f;
        public static final int list_item_divider_indent_l_17 = 0x7f020190;
        public static final int list_item_divider_l_indent_60 = 0x7f020191;
        public static final int progress_horizontal = 0x7f020192;
        public static final int selector_bar_btn = 0x7f020193;
        public static final int selector_bg_btn = 0x7f020194;
        public static final int selector_bg_btn_monitor = 0x7f020195;
        public static final int selector_bg_gender = 0x7f020196;
        public static final int selector_bg_null = 0x7f020197;
        public static final int selector_btn_dialog = 0x7f020198;
        public static final int selector_btn_dialog_bottom_left = 0x7f020199;
        public static final int selector_btn_dialog_bottom_right = 0x7f02019a;
        public static final int selector_btn_upgrade = 0x7f02019b;
        public static final int selector_btn_upgrade_premium = 0x7f02019c;
        public static final int selector_corners_bg_main_tunes = 0x7f02019d;
        public static final int selector_gender = 0x7f02019e;
        public static final int selector_popwindow = 0x7f02019f;
        public static final int selector_week_day = 0x7f0201a0;
        public static final int tab_indicator = 0x7f0201a1;
        public static final int tab_off = 0x7f0201a2;
        public static final int tab_on = 0x7f0201a3;
        public static final int tab_underline = 0x7f0201a4;
        public static final int umeng_socialize_more = 0x7f0201a5;
        public static final int umeng_socialize_share_music = 0x7f0201a6;
        public static final int umeng_socialize_share_pic = 0x7f0201a7;
        public static final int umeng_socialize_share_video = 0x7f0201a8;
        public static final int umeng_socialize_shareboard_item_background = 0x7f0201a9;
        public static final int umeng_socialize_title_back_bt = 0x7f0201aa;
        public static final int umeng_socialize_title_back_bt_normal = 0x7f0201ab;
        public static final int umeng_socialize_title_back_bt_selected = 0x7f0201ac;
        public static final int umeng_socialize_title_right_bt = 0x7f0201ad;
        public static final int umeng_socialize_title_right_bt_normal=0x7f0201ae;
		public static final int umeng_socialize_title_right_bt_selected=0x7f0201af;
		public static final int umeng_socialize_wechat=0x7f0201b0;
		public static final int umeng_socialize_wechat_gray=0x7f0201b1;
		public static final int umeng_socialize_window_shadow_pad=0x7f0201b2;
		public static final int umeng_socialize_wxcircle=0x7f0201b3;
		public static final int umeng_socialize_wxcircle_gray=0x7f0201b4;
		public static final int umeng_socialize_x_button=0x7f0201b5;
		public static final int wheel_bg=0x7f0201b6;
		public static final int wheel_click_bg=0x7f0201b7;
		public static final int wheel_val=0x7f0201b8;
		public static final int xlistview_arrow=0x7f0201b9;
		public static final int yw_1222=0x7f0201ba;
		public static final int select_left = 0x7f0201bb;
		public static final int select_right = 0x7f0201bc;
	}
	public static final class id {
		public static final int id_tv_tips=2131362568;
		public static final int id_tv_quick_break=2131362376;
		public static final int id_tv_timelimit=2131362364; //时间限制
		public static final int id_tv_price_curr_6=2131362564;
		public static final int id_tv_timeset_name=2131362464;
		public static final int id_tv_time=2131362391;
		public static final int id_tv_spilit=2131362466;
		public static final int id_tv_screenshot=2131362379;
		public static final int id_tv_scheduled=2131362367;
		public static final int id_tv_status=2131362444;
		public static final int id_tv_title=2131362404;
		public static final int id_tv_time_sorted=2131362432;
		public static final int id_tv_title_rignt=2131362527;
		public static final int id_tv_weekday=2131362472;
		public static final int id_view_line=2131362456;
		public static final int id_vp_timelimit=2131362518;
		public static final int id_tv_sex=2131362499;
		public static final int id_tv_repeat=2131362468;
		public static final int id_tv_top_7=2131362358;//top七天
		public static final int id_tv_top_3=2131362357;//top三天
		public static final int id_vp_use_top=2131362359;
		public static final int id_tv_title_left=2131362525;
		public static final int id_vp_history=2131362435;
		public static final int id_vp_lead_in_view=2131362473;
		public static final int id_tv_text=2131362414;
		public static final int id_tv_tips_top=2131362556;
		public static final int id_tv_report=2131362370;
		public static final int id_vip_tips=2131362393;
		public static final int image=2131361860;
		public static final int imageLayout=2131362132;
		public static final int image_check=2131362160;
		public static final int image_detail_default_view=2131362120;
		public static final int image_detail_download_fail_textview=2131362122;
		public static final int image_detail_download_fail_view=2131362121;
		public static final int image_detail_layout=2131362117;
		public static final int image_detail_progress=2131362125;
		public static final int image_detail_view=2131362118;
		public static final int image_item=2131362183;
		public static final int img=2131362299;
		public static final int imgNoMedia=2131362182;
		public static final int indicator=2131362440;
		public static final int inner_pager_indicator=2131362215;
		public static final int inner_pager_layout=2131362213;
		public static final int inner_view_pager=2131362214;
		public static final int input=2131361863;
		public static final int input_box=2131361859;
		public static final int input_history=2131361869;
		public static final int invisible=2131361838;
		public static final int item11=2131362418;
		public static final int item12=2131362419;
		public static final int item13=2131362420;
		public static final int item21=2131362422;
		public static final int item22=2131362423;
		public static final int item_app=2131361807;
		public static final int launch_product_query=2131361808;
		public static final int layoutOfNewImageWithDelete=2131362336;
		public static final int layout_vip=2131362392;
		public static final int leftSpacer=2131361926;
		public static final int left_audio=2131361951;
		public static final int left_audio_layout=2131362009;
		public static final int left_audio_notplaying=2131361950;
		public static final int left_button=2131362063;
		public static final int left_content_layout=2131361809;
		public static final int left_custom_msg=2131362011;
		public static final int left_from=2131361998;
		public static final int left_gif=2131362007;
		public static final int left_gif_stub=2131362008;
		public static final int left_head=2131362000;
		public static final int left_icon=2131361862;
		public static final int left_name=2131362005;
		public static final int left_text=2131362006;
		public static final int line=2131362042;
		public static final int line_chart=2131362355;
		public static final int listView=2131361856;
		public static final int listview=2131362272;
		public static final int ll_tag=2131362301;
		public static final int loading=2131362438;
		public static final int loadingLay=2131362474;
		public static final int loadingText=2131362475;
		public static final int loading_image=2131362067;
		public static final int loading_text=2131362068;
		public static final int log_upload=2131362267;
		public static final int login_id=2131361868;
		public static final int ls_silenced_hint_stub=2131361990;
		public static final int main=2131361866;
		public static final int main_input=2131361877;
		public static final int manualOnly=2131361830;
		public static final int map=2131362476;
		public static final int mark_all_read=2131362095;
		public static final int message=2131361922;
		public static final int message_item=2131362143;
		public static final int message_list=2131362142;
		public static final int mobile_input_box=2131361878;
		public static final int mobile_input_box_share=2131361882;
		public static final int month=2131362507;
		public static final int more_log=2131362266;
		public static final int movieLayout=2131362133;
		public static final int movieView=2131362134;
		public static final int msgAreaLayout=2131362270;
		public static final int msg_unread_count=2131362027;
		public static final int multi_image_ls_layout=2131362170;
		public static final int multi_image_ls_textview=2131362171;
		public static final int multi_image_shadow_view_layout=2131362155;
		public static final int multi_image_textview=2131362153;
		public static final int multi_image_textview_layout=2131362152;
		public static final int multi_image_viewpager=2131362151;
		public static final int my_select_dialog_listview=2131362208;
		public static final int name=2131362146;
		public static final int navi1=2131362417;
		public static final int navi2=2131362421;
		public static final int navi3=2131362424;
		public static final int naviShowAll1=2131361810;
		public static final int naviShowAll2=2131361811;
		public static final int naviShowAll3=2131361812;
		public static final int negativeButton=2131362396;
		public static final int netErrorTip=2131361857;
		public static final int net_alert_icon=2131362261;
		public static final int net_alert_toast=2131362262;
		public static final int net_warn=2131362260;
		public static final int next=2131361876;
		public static final int oauth=2131361874;
		public static final int oauth_1=2131361886;
		public static final int oauth_1_layout=2131361885;
		public static final int oauth_1_text=2131361887;
		public static final int oauth_2=2131361895;
		public static final int oauth_2_layout=2131361894;
		public static final int oauth_2_text=2131361896;
		public static final int oauth_3=2131361892;
		public static final int oauth_3_layout=2131361891;
		public static final int oauth_3_text=2131361893;
		public static final int oauth_4=2131361889;
		public static final int oauth_4_layout=2131361888;
		public static final int oauth_4_text=2131361890;
		public static final int open_eye=2131361897;
		public static final int open_history=2131361865;
		public static final int operationLayout=2131362263;
		public static final int option_0=2131362479;
		public static final int option_0_tv=2131362480;
		public static final int option_1=2131362481;
		public static final int option_1_tv=2131362482;
		public static final int option_2=2131362484;
		public static final int option_2_lay=2131362483;
		public static final int option_2_tv=2131362485;
		public static final int other_plateform_login=2131361884;
		public static final int outer_view_pager=2131362216;
		public static final int pager=2131362439;
		public static final int parent=2131362271;
		public static final int parentPanel=2131361913;
		public static final int password=2131361870;
		public static final int password_image=2131362062;
		public static final int password_text=2131362061;
		public static final int pcenterPanel=2131361914;
		public static final int phraseList=2131361970;
		public static final int phraseListStub=2131361969;
		public static final int pic_dir=2131362180;
		public static final int plugin_msg_loading=2131362254;
		public static final int popup_photo_pic=2131362093;
		public static final int popup_photo_text=2131362092;
		public static final int popup_photo_window=2131361994;
		public static final int popup_photo_window_stub=2131361993;
		public static final int popup_window_whole_cover=2131361992;
		public static final int popup_window_whole_cover_stub=2131361991;
		public static final int positiveButton=2131362397;
		public static final int preview=2131362158;
		public static final int preview_view=2131361853;
		public static final int price=2131362455;
		public static final int prodImg1=2131362425;
		public static final int prodImg2=2131362427;
		public static final int prodImg3=2131362428;
		public static final int progress=2131361960;
		public static final int progressBar1=2131362278;
		public static final int progress_bar_parent=2131362531;
		public static final int pubplat_item_position=2131361813;
		public static final int pubplat_list_position=2131361814;
		public static final int pullDownFromTop=2131361831;
		public static final int pullFromEnd=2131361832;
		public static final int pullFromStart=2131361833;
		public static final int pullToRefresh=2131362415;
		public static final int pullUpFromBottom=2131361834;
		public static final int pull_to_refresh_arrow=2131362191;
		public static final int pull_to_refresh_image=2131362187;
		public static final int pull_to_refresh_progress=2131362487;
		public static final int pull_to_refresh_sub_text=2131362190;
		public static final int pull_to_refresh_text=2131362189;
		public static final int pull_to_refresh_text_layout=2131362188;
		public static final int pulltorefresh_view=2131361815;
		public static final int qq=2131361840;
		public static final int question=2131362050;
		public static final int quit=2131361816;
		public static final int radioGroup=2131361974;
		public static final int radioGroupStub=2131361973;
		public static final int receive_state=2131362016;
		public static final int record_dialog=2131362192;
		public static final int record_dialog_stub=2131361988;
		public static final int record_release=2131362193;
		public static final int rectText=2131362274;
		public static final int refresh=2131361861;
		public static final int refresh_toast_icon=2131362186;
		public static final int register=2131361872;
		public static final int reply_bar_expand=2131361976;
		public static final int reply_bar_expand_viewpager=2131362048;
		public static final int reply_bar_expand_viewpager_indicator=2131362049;
		public static final int reply_bar_layout=2131361975;
		public static final int reply_bar_record=2131361982;
		public static final int reply_bar_record_layout=2131361978;
		public static final int reply_gridview_expand=2131361964;
		public static final int reply_gridview_stub=2131361963;
		public static final int reset_password=2131361873;
		public static final int restart_preview=2131361817;
		public static final int return_scan_result=2131361818;
		public static final int rightSpacer=2131361930;
		public static final int right_audio=2131361956;
		public static final int right_audio_layout=2131362023;
		public static final int right_audio_notplaying=2131361955;
		public static final int right_button=2131362259;
		public static final int right_content_layout=2131362017;
		public static final int right_custom_msg=2131362024;
		public static final int right_from=2131362001;
		public static final int right_gif=2131362019;
		public static final int right_gif_stub=2131362020;
		public static final int right_head=2131362018;
		public static final int right_image_progress=2131362021;
		public static final int right_text=2131362022;
		public static final int rl_prod2=2131362426;
		public static final int rotate=2131361836;
		public static final int scrollView=2131361921;
		public static final int scrollerControl=2131362045;
		public static final int scrollview=2131361819;
		public static final int search_book_contents_failed=2131361820;
		public static final int search_book_contents_succeeded=2131361821;
		public static final int selectLayout=2131362161;
		public static final int select_finish=2131362164;
		public static final int select_multi_image_layout=2131362156;
		public static final int select_title_back=2131362159;
		public static final int selected_count=2131362165;
		public static final int selected_view=2131361822;
		public static final int send=2131361903;
		public static final int send_at_msg_at_again_tv=2131362111;
		public static final int send_at_msg_contact_nick=2131362210;
		public static final int send_at_msg_contact_portrait=2131362209;
		public static final int send_at_msg_content_tv=2131362108;
		public static final int send_at_msg_read_contact_gv=2131362114;
		public static final int send_at_msg_read_title_tv=2131362113;
		public static final int send_at_msg_time_tv=2131362109;
		public static final int send_at_msg_unread_contact_gv=2131362112;
		public static final int send_at_msg_unread_title_tv=2131362110;
		public static final int send_original=2131362163;
		public static final int send_original_check=2131362162;
		public static final int send_state=2131362025;
		public static final int send_state_progress=2131362026;
		public static final int share_img=2131362249;
		public static final int share_img_description=2131362250;
		public static final int share_left_img=2131362240;
		public static final int share_right_img=2131362242;
		public static final int share_text=2131362251;
		public static final int share_title=2131362247;
		public static final int showAll=2131362303;
		public static final int show_time=2131362004;
		public static final int show_time_line=2131362219;
		public static final int size=2131362454;
		public static final int sliding_tab=2131361910;
		public static final int smile_layout=2131361968;
		public static final int smile_layout_stub=2131361967;
		public static final int smily_radio=2131362046;
		public static final int smily_scroller=2131362043;
		public static final int sms_code_input_box=2131361879;
		public static final int split=2131361823;
		public static final int sweep_arrow=2131362149;
		public static final int switcherLayout=2131361824;
		public static final int sysmsg=2131362012;
		public static final int sysmsg_text=2131362013;
		public static final int tab_01_layout=2131362287;
		public static final int tab_02_layout=2131362290;
		public static final int tab_03_layout=2131362293;
		public static final int tab_04_layout=2131362296;
		public static final int tab_icon=2131362211;
		public static final int tab_title=2131362212;
		public static final int taobao=2131361841;
		public static final int template_item_action=2131361825;
		public static final int text=2131361902;
		public static final int textDecimal=2131361844;
		public static final int textNormal=2131361845;
		public static final int textNumber=2131361846;
		public static final int textPassword=2131361847;
		public static final int textUri=2131361848;
		public static final int textVisiblePassword=2131361849;
		public static final int time=2131362145;
		public static final int tip=2131362302;
		public static final int titile_text=2131361851;
		public static final int title=2131361905;
		public static final int titleDivider=2131361919;
		public static final int title_back=2131362069;
		public static final int title_bar=2131361867;
		public static final int title_bar_layout=2131362255;
		public static final int title_bar_shadow_view=2131361989;
		public static final int title_button=2131362070;
		public static final int title_layout=2131361906;
		public static final int title_self_state=2131362099;
		public static final int title_self_title=2131362064;
		public static final int title_template=2131361916;
		public static final int title_text=2131362071;
		public static final int toast_image=2131362194;
		public static final int toast_text=2131362197;
		public static final int toast_time=2131362196;
		public static final int too_short_toast_text=2131362198;
		public static final int tooltip_headview=2131362275;
		public static final int tooltip_more_detail=2131362277;
		public static final int tooltip_more_dismiss=2131362276;
		public static final int topImg=2131362416;
		public static final int topPanel=2131361915;
		public static final int tp_test=2131362398;
		public static final int tv_edu=2131362292;
		public static final int tv_line2=2131362308;
		public static final int tv_line5=2131362309;
		public static final int tv_main=2131362289;
		public static final int tv_recom=2131362295;
		public static final int tv_settings=2131362298;
		public static final int umeng_socialize_follow=2131362529;
		public static final int umeng_socialize_follow_check=2131362530;
		public static final int umeng_socialize_follow_layout=2131362535;
		public static final int umeng_socialize_location_ic=2131362537;
		public static final int umeng_socialize_location_progressbar=2131362538;
		public static final int umeng_socialize_share_at=2131362539;
		public static final int umeng_socialize_share_bottom_area=2131362534;
		public static final int umeng_socialize_share_edittext=2131362544;
		public static final int umeng_socialize_share_image=2131362540;
		public static final int umeng_socialize_share_location=2131362536;
		public static final int umeng_socialize_share_previewImg=2131362541;
		public static final int umeng_socialize_share_previewImg_progressbar=2131362543;
		public static final int umeng_socialize_share_previewImg_remove=2131362542;
		public static final int umeng_socialize_share_root=2131362532;
		public static final int umeng_socialize_share_titlebar=2131362533;
		public static final int umeng_socialize_share_word_num=2131362545;
		public static final int umeng_socialize_shareboard_image=2131362546;
		public static final int umeng_socialize_shareboard_pltform_name=2131362547;
		public static final int umeng_socialize_title_bar_leftBt=2131362548;
		public static final int umeng_socialize_title_bar_middleTv=2131362549;
		public static final int umeng_socialize_title_bar_middle_tab=2131362550;
		public static final int umeng_socialize_title_bar_rightBt=2131362553;
		public static final int umeng_socialize_title_bar_rightBt_progress=2131362554;
		public static final int umeng_socialize_title_middle_left=2131362551;
		public static final int umeng_socialize_title_middle_right=2131362552;
		public static final int umeng_socialize_titlebar=2131362528;
		public static final int unknow_type_tip=2131362226;
		public static final int unread=2131362144;
		public static final int update_message_layout=2131362256;
		public static final int update_message_progressbar=2131362257;
		public static final int update_message_text=2131362258;
		public static final int update_progress=2131362504;
		public static final int version_txt=2131361852;
		public static final int vertical_msg=2131362244;
		public static final int vertical_share_first_layout=2131362248;
		public static final int viewfinder_view=2131361854;
		public static final int viewpager=2131361826;
		public static final int visible=2131361839;
		public static final int webView=2131361855;
		public static final int web_view=2131361875;
		public static final int webview=2131361827;
		public static final int weibo=2131361842;
		public static final int weixin=2131361843;
		public static final int whole_back=2131361961;
		public static final int wx_bg_image=2131362127;
		public static final int wx_chat_bg_image=2131361958;
		public static final int wx_chat_container=2131361959;
		public static final int wx_chat_framelayout=2131361957;
		public static final int wx_checkcode_container=2131362130;
		public static final int wx_contacts_container=2131362078;
		public static final int wx_conversation_container=2131362150;
		public static final int wx_image_pick_container=2131362128;
		public static final int wx_image_view=2131362126;
		public static final int wx_image_view_container=2131362129;
		public static final int xlistview_footer_content=2131362569;
		public static final int xlistview_footer_hint_textview=2131362571;
		public static final int xlistview_footer_progressbar=2131362570;
		public static final int xlistview_header_arrow=2131362576;
		public static final int xlistview_header_content=2131362572;
		public static final int xlistview_header_hint_textview=2131362574;
		public static final int xlistview_header_progressbar=2131362577;
		public static final int xlistview_header_text=2131362573;
		public static final int xlistview_header_time=2131362575;
		public static final int year=2131362506;
		public static final int zoom=2131362135;
		public static final int btn_bulk_edit = 0x7f0a0312;
		public static final int btn_bulkedit_chk_all = 0x7f0a0313;
		public static final int btn_bulkedit_lock = 0x7f0a0314;
		public static final int btn_bulkedit_unlock = 0x7f0a0315;
		public static final int btn_edu = 0x7f0a0316;
		public static final int btn_ensure = 0x7f0a0317;
		public static final int btn_main = 0x7f0a0318;
		public static final int btn_next = 0x7f0a0319;
		public static final int btn_recom = 0x7f0a031a;
		public static final int btn_settings = 0x7f0a031b;
		public static final int date = 0x7f0a031c;
		public static final int download = 0x7f0a031d;
		public static final int gridView = 0x7f0a031e;
		public static final int id_blank_8dp = 0x7f0a031f;
		public static final int id_btn_aboutme = 0x7f0a0320;
		public static final int id_btn_add = 0x7f0a0321;
		public static final int id_btn_add_childdev = 0x7f0a0322;
		public static final int id_btn_allow_apps = 0x7f0a0323;
		public static final int id_btn_allows = 0x7f0a0324;
		public static final int id_btn_app_status = 0x7f0a0325;
		public static final int id_btn_back = 0x7f0a0326;
		public static final int id_btn_cancel = 0x7f0a0327;
		public static final int id_btn_contact_us = 0x7f0a0328;
		public static final int id_btn_delete = 0x7f0a0329;
		public static final int id_btn_devlist = 0x7f0a032a;
		public static final int id_btn_ds_location = 0x7f0a032b;
		public static final int id_btn_ds_quick_break = 0x7f0a032c;
		public static final int id_btn_ds_report = 0x7f0a032d;
		public static final int id_btn_ds_schedule = 0x7f0a032e;
		public static final int id_btn_ds_timelimit = 0x7f0a032f;
		public static final int id_btn_endtime = 0x7f0a0330;
		public static final int id_btn_h_back = 0x7f0a0331;
		public static final int id_btn_help = 0x7f0a0332;
		public static final int id_btn_limits = 0x7f0a0333;
		public static final int id_btn_linkus = 0x7f0a0334;
		public static final int id_btn_login = 0x7f0a0335;
		public static final int id_btn_logout = 0x7f0a0336;
		public static final int id_btn_mychilds = 0x7f0a0337;
		public static final int id_btn_phone_model = 0x7f0a0338;
		public static final int id_btn_save = 0x7f0a0339;
		public static final int id_btn_screenshot = 0x7f0a033a;
		public static final int id_btn_select_day = 0x7f0a033b;
		public static final int id_btn_starttime = 0x7f0a033c;
		public static final int id_btn_title_rignt = 0x7f0a033d;
		public static final int id_btn_upgrade = 0x7f0a033e;
		public static final int id_btn_wxlogin = 0x7f0a033f;
		public static final int id_cb_ctrl = 0x7f0a0340;
		public static final int id_equip_status = 0x7f0a0341;
		public static final int id_et_input = 0x7f0a0342;
		public static final int id_et_rule_name = 0x7f0a0343;
		public static final int id_gv_allow_apps = 0x7f0a0344;
		public static final int id_gv_timelimit_apps = 0x7f0a0345;
		public static final int id_icon_set = 0x7f0a0346;
		public static final int id_item_allow_app_icon = 0x7f0a0347;
		public static final int id_item_allow_app_name = 0x7f0a0348;
		public static final int id_item_app_name = 0x7f0a0349;
		public static final int id_item_app_use_duration = 0x7f0a034a;
		public static final int id_item_app_usetime = 0x7f0a034b;
		public static final int id_iv_app_icon = 0x7f0a034c;
		public static final int id_iv_appicon = 0x7f0a034d;
		public static final int id_iv_boy = 0x7f0a034e;
		public static final int id_iv_checkbox = 0x7f0a034f;
		public static final int id_iv_child_barcode = 0x7f0a0350;
		public static final int id_iv_girl = 0x7f0a0351;
		public static final int id_iv_selected = 0x7f0a0352;
		public static final int id_lasteduse = 0x7f0a0353;
		public static final int id_layout_allowapps = 0x7f0a0354;
		public static final int id_layout_birth = 0x7f0a0355;
		public static final int id_layout_boy = 0x7f0a0356;
		public static final int id_layout_bulk_edit_2 = 0x7f0a0357;
		public static final int id_layout_devname = 0x7f0a0358;
		public static final int id_layout_endtime = 0x7f0a0359;
		public static final int id_layout_girl = 0x7f0a035a;
		public static final int id_layout_login = 0x7f0a035b;
		public static final int id_layout_logout = 0x7f0a035c;
		public static final int id_layout_selrepeatday = 0x7f0a035d;
		public static final int id_layout_sex = 0x7f0a035e;
		public static final int id_layout_sorted = 0x7f0a035f;
		public static final int id_layout_starttime = 0x7f0a0360;
		public static final int id_location = 0x7f0a0361;
		public static final int id_lv_allowapps = 0x7f0a0362;
		public static final int id_lv_childs = 0x7f0a0363;
		public static final int id_lv_dev_list = 0x7f0a0364;
		public static final int id_lv_history = 0x7f0a0365;
		public static final int id_lv_setting_childs = 0x7f0a0366;
		public static final int id_lv_timeset = 0x7f0a0367;
		public static final int id_lv_top = 0x7f0a0368;
		public static final int id_lv_weekday = 0x7f0a0369;
		public static final int id_off = 0x7f0a036a;
		public static final int id_on = 0x7f0a036b;
		public static final int id_quickbreak = 0x7f0a036c;
		public static final int id_rb_boy = 0x7f0a036d;
		public static final int id_rb_girl = 0x7f0a036e;
		public static final int id_refresh = 0x7f0a036f;
		public static final int id_report = 0x7f0a0370;
		public static final int id_rg_gender = 0x7f0a0371;
		public static final int id_schedule = 0x7f0a0372;
		public static final int id_screenshot = 0x7f0a0373;
		public static final int id_scrollview_data_report = 0x7f0a0374;
		public static final int id_scrollview_main = 0x7f0a0375;
		public static final int id_sv_chk_all = 0x7f0a0376;
		public static final int id_timelimit = 0x7f0a0377;
		public static final int id_tips_noitem = 0x7f0a0378;
		public static final int id_titlebar = 0x7f0a0379;
		public static final int id_tv_allow_tips = 0x7f0a037a;
		public static final int id_tv_app_name = 0x7f0a037b;
		public static final int id_tv_appname = 0x7f0a037c;
		public static final int id_tv_avg = 0x7f0a037d;
		public static final int id_tv_avg_peers = 0x7f0a037e;
		public static final int id_tv_birth = 0x7f0a037f;
		public static final int id_tv_child_info = 0x7f0a0380;
		public static final int id_tv_child_name = 0x7f0a0381;
		public static final int id_tv_demo_data = 0x7f0a0382;
		public static final int id_tv_devname = 0x7f0a0383;
		public static final int id_tv_dur = 0x7f0a0384;
		public static final int id_tv_dur_end = 0x7f0a0385;
		public static final int id_tv_dur_start = 0x7f0a0386;
		public static final int id_tv_duration_sorted = 0x7f0a0387;
		public static final int id_tv_item_dev_name = 0x7f0a0388;
		public static final int id_tv_name = 0x7f0a0389;
		public static final int id_tv_offline_tips = 0x7f0a038a;
		public static final int day = 0x7f0a038b;
	}
	public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
		public static final int ali_sdk_openaccount_title_bar_height=0x7f080002;
		public static final int aliwx_account_arrow_size=0x7f080003;
		public static final int aliwx_account_edittext_bottom_height=0x7f080004;
		public static final int aliwx_account_edittext_top_height=0x7f080005;
		public static final int aliwx_activity_horizontal_margin=0x7f080006;
		public static final int aliwx_activity_vertical_margin=0x7f080007;
		public static final int aliwx_asr_recording_inner_size=0x7f080008;
		public static final int aliwx_asr_recording_max_size=0x7f080009;
		public static final int aliwx_asr_recording_min_size=0x7f08000a;
		public static final int aliwx_asr_recording_stroken_width=0x7f08000b;
		public static final int aliwx_audio_height=0x7f08000c;
		public static final int aliwx_audio_minwidth=0x7f08000d;
		public static final int aliwx_barscan_preview_decode_size=0x7f08000e;
		public static final int aliwx_base_edit_text_top_margin=0x7f08000f;
		public static final int aliwx_basic_btn_width=0x7f080010;
		public static final int aliwx_bottom_tab_height=0x7f080011;
		public static final int aliwx_button_parent_right_margin=0x7f080012;
		public static final int aliwx_chat_head_choice_padding_bottom=0x7f080013;
		public static final int aliwx_chat_head_choice_padding_margin=0x7f080014;
		public static final int aliwx_chat_head_padding_bottom=0x7f080015;
		public static final int aliwx_chat_head_padding_margin=0x7f080016;
		public static final int aliwx_chatting_detail_bubble_width=0x7f080017;
		public static final int aliwx_clothing_size_edit_font=0x7f080018;
		public static final int aliwx_clothing_size_edit_height=0x7f080019;
		public static final int aliwx_clothing_size_edit_shoe_width=0x7f08001a;
		public static final int aliwx_clothing_size_edit_width=0x7f08001b;
		public static final int aliwx_clothing_size_padding_left=0x7f08001c;
		public static final int aliwx_clothing_size_padding_right=0x7f08001d;
		public static final int aliwx_clothing_size_unit_width=0x7f08001e;
		public static final int aliwx_column_height=0x7f08001f;
		public static final int aliwx_column_top_margin=0x7f080020;
		public static final int aliwx_column_up_unit_margin=0x7f080021;
		public static final int aliwx_common_android_safe_margin=0x7f080022;
		public static final int aliwx_common_big_head_size=0x7f080023;
		public static final int aliwx_common_big_margin=0x7f080024;
		public static final int aliwx_common_btn_height=0x7f080025;
		public static final int aliwx_common_btn_width=0x7f080026;
		public static final int aliwx_common_checkbox_size=0x7f080027;
		public static final int aliwx_common_grey_btn_width=0x7f080028;
		public static final int aliwx_common_half_safe_margin=0x7f080029;
		public static final int aliwx_common_head_size=0x7f08002a;
		public static final int aliwx_common_multi_padding=0x7f08002b;
		public static final int aliwx_common_quart_safe_margin=0x7f08002c;
		public static final int aliwx_common_safe_margin=0x7f08002d;
		public static final int aliwx_common_small_margin=0x7f08002e;
		public static final int aliwx_common_text_size=0x7f08002f;
		public static final int aliwx_common_title_right_btn_width=0x7f080030;
		public static final int aliwx_common_two_safe_margin=0x7f080031;
		public static final int aliwx_common_two_unit_margin=0x7f080032;
		public static final int aliwx_common_unit_margin=0x7f080033;
		public static final int aliwx_delete_icon_size=0x7f080034;
		public static final int aliwx_detail_profile_padding_bottom=0x7f080035;
		public static final int aliwx_detail_profile_padding_top=0x7f080036;
		public static final int aliwx_editview_h=0x7f080037;
		public static final int aliwx_enlarge_text_size=0x7f080038;
		public static final int aliwx_enlarged_text_smily_column_width=0x7f080039;
		public static final int aliwx_enlarged_text_view_padding=0x7f08003a;
		public static final int aliwx_enlarged_text_view_padding_right=0x7f08003b;
		public static final int aliwx_expand_button_size=0x7f08003c;
		public static final int aliwx_font_first_grade=0x7f08003d;
		public static final int aliwx_font_fourth_grade=0x7f08003e;
		public static final int aliwx_font_second_grade=0x7f08003f;
		public static final int aliwx_font_third_grade=0x7f080040;
		public static final int aliwx_font_top_grade=0x7f080041;
		public static final int aliwx_friend_X=0x7f080042;
		public static final int aliwx_friend_Y=0x7f080043;
		public static final int aliwx_friend_alpha_height=0x7f080044;
		public static final int aliwx_friend_find_icon_size=0x7f080045;
		public static final int aliwx_friend_find_view_height=0x7f080046;
		public static final int aliwx_friend_info_btn_width=0x7f080047;
		public static final int aliwx_friend_item_height=0x7f080048;
		public static final int aliwx_friend_letter_size=0x7f080049;
		public static final int aliwx_friend_recommond_margin_top=0x7f08004a;
		public static final int aliwx_friend_select_btn_width=0x7f08004b;
		public static final int aliwx_friends_title_padding=0x7f08004c;
		public static final int aliwx_geo_width=0x7f08004d;
		public static final int aliwx_gif_item_size=0x7f08004e;
		public static final int aliwx_guide_margin_left=0x7f08004f;
		public static final int aliwx_guide_margin_top=0x7f080050;
		public static final int aliwx_head_block_height=0x7f080051;
		public static final int aliwx_hint_text_view_height=0x7f080052;
		public static final int aliwx_imageview_button_height=0x7f080053;
		public static final int aliwx_item_size=0x7f080054;
		public static final int aliwx_large_padding=0x7f080055;
		public static final int aliwx_line_seperator=0x7f080056;
		public static final int aliwx_login_detect_progress_width=0x7f080057;
		public static final int aliwx_long_title_right_btn_width=0x7f080058;
		public static final int aliwx_ls_BANNER_HEIGHT_IN_DP=0x7f080059;
		public static final int aliwx_ls_act_detail_net_null_height=0x7f08005a;
		public static final int aliwx_ls_act_detail_pop_up_height=0x7f08005b;
		public static final int aliwx_ls_act_edit_pop_up_height=0x7f08005c;
		public static final int aliwx_ls_act_edit_pop_up_height_approve=0x7f08005d;
		public static final int aliwx_ls_act_edit_pop_up_height_location=0x7f08005e;
		public static final int aliwx_ls_act_margin_left=0x7f08005f;
		public static final int aliwx_ls_chat_group_width_minus=0x7f080060;
		public static final int aliwx_ls_common_title_height=0x7f080061;
		public static final int aliwx_ls_detail_feedback_empty_height=0x7f080062;
		public static final int aliwx_ls_detail_qa_popup_height=0x7f080063;
		public static final int aliwx_ls_detail_tag_image_margin=0x7f080064;
		public static final int aliwx_ls_detail_tag_margin=0x7f080065;
		public static final int aliwx_ls_detail_tag_size=0x7f080066;
		public static final int aliwx_ls_detail_tag_text_margin=0x7f080067;
		public static final int aliwx_ls_detail_title_height=0x7f080068;
		public static final int aliwx_ls_fifth_grade_text_size=0x7f080069;
		public static final int aliwx_ls_filter_city_item_height=0x7f08006a;
		public static final int aliwx_ls_first_grade_text_size=0x7f08006b;
		public static final int aliwx_ls_fourth_grade_text_size=0x7f08006c;
		public static final int aliwx_ls_listview_head_height=0x7f08006d;
		public static final int aliwx_ls_main_act_subitem_height=0x7f08006e;
		public static final int aliwx_ls_main_act_subitem_height_new=0x7f08006f;
		public static final int aliwx_ls_main_act_subitem_height_without_recommend=0x7f080070;
		public static final int aliwx_ls_main_margrin=0x7f080071;
		public static final int aliwx_ls_pic_width=0x7f080072;
		public static final int aliwx_ls_second_grade_text_size=0x7f080073;
		public static final int aliwx_ls_self_info_pop_up_height_profession_choice=0x7f080074;
		public static final int aliwx_ls_self_info_pop_up_height_three_choice=0x7f080075;
		public static final int aliwx_ls_sixth_grade_text_size=0x7f080076;
		public static final int aliwx_ls_sliding_width=0x7f080077;
		public static final int aliwx_ls_super_text_size=0x7f080078;
		public static final int aliwx_ls_thrid_grade_text_size=0x7f080079;
		public static final int aliwx_ls_title_bar_height=0x7f08007a;
		public static final int aliwx_ls_title_text_size=0x7f08007b;
		public static final int aliwx_max_sharetext_width=0x7f08007c;
		public static final int aliwx_max_sharetext_width_new=0x7f08007d;
		public static final int aliwx_max_text_width=0x7f08007e;
		public static final int aliwx_message_content_margin_right=0x7f08007f;
		public static final int aliwx_message_item_height=0x7f080080;
		public static final int aliwx_more_item_height=0x7f080081;
		public static final int aliwx_name_set_padding=0x7f080082;
		public static final int aliwx_name_set_text_height=0x7f080083;
		public static final int aliwx_net_alert_height=0x7f080084;
		public static final int aliwx_net_alert_icon_size=0x7f080085;
		public static final int aliwx_normal_head_size=0x7f080086;
		public static final int aliwx_one_dp=0x7f080087;
		public static final int aliwx_one_primary_text_size=0x7f080088;
		public static final int aliwx_order_detail_pic_width=0x7f080089;
		public static final int aliwx_order_pic_width=0x7f08008a;
		public static final int aliwx_plugin_icon_size=0x7f08008b;
		public static final int aliwx_plugin_text_padding=0x7f08008c;
		public static final int aliwx_pop_up_win_width=0x7f08008d;
		public static final int aliwx_pop_up_win_width_ls=0x7f08008e;
		public static final int aliwx_popup_height=0x7f08008f;
		public static final int aliwx_popup_photo_size=0x7f080090;
		public static final int aliwx_popwindow_tips_height=0x7f080091;
		public static final int aliwx_popwindow_tips_xoff=0x7f080092;
		public static final int aliwx_public_platform_layout_width=0x7f080093;
		public static final int aliwx_pull_down_toast_size=0x7f080094;
		public static final int aliwx_reply_bar_bottom_height=0x7f080095;
		public static final int aliwx_right_sliding_left_padding=0x7f080096;
		public static final int aliwx_right_sliding_right_padding=0x7f080097;
		public static final int aliwx_right_sliding_text_padding=0x7f080098;
		public static final int aliwx_search_btn_height=0x7f080099;
		public static final int aliwx_search_btn_width=0x7f08009a;
		public static final int aliwx_search_button_w=0x7f08009b;
		public static final int aliwx_search_icon_size=0x7f08009c;
		public static final int aliwx_search_text_bg_height=0x7f08009d;
		public static final int aliwx_search_text_view_height=0x7f08009e;
		public static final int aliwx_search_view_height=0x7f08009f;
		public static final int aliwx_second_text_size=0x7f0800a0;
		public static final int aliwx_send_button_w=0x7f0800a1;
		public static final int aliwx_send_original_check_left_margin=0x7f0800a2;
		public static final int aliwx_send_original_check_right_margin=0x7f0800a3;
		public static final int aliwx_setting_item_height=0x7f0800a4;
		public static final int aliwx_setting_item_margin_top=0x7f0800a5;
		public static final int aliwx_setting_layout_padding=0x7f0800a6;
		public static final int aliwx_setting_margin=0x7f0800a7;
		public static final int aliwx_singletp_vertical_img_padding_height=0x7f0800a8;
		public static final int aliwx_singletp_vertical_img_padding_height_new=0x7f0800a9;
		public static final int aliwx_singletp_vertical_padding_bottom=0x7f0800aa;
		public static final int aliwx_singletp_vertical_padding_left=0x7f0800ab;
		public static final int aliwx_singletp_vertical_padding_right=0x7f0800ac;
		public static final int aliwx_singletp_vertical_padding_top=0x7f0800ad;
		public static final int aliwx_smily_column_width=0x7f0800ae;
		public static final int aliwx_smily_fastreply_width=0x7f0800af;
		public static final int aliwx_smily_item_size=0x7f0800b0;
		public static final int aliwx_text_padding=0x7f0800b1;
		public static final int aliwx_third_text_size=0x7f0800b2;
		public static final int aliwx_title_bar_height=0x7f0800b3;
		public static final int aliwx_title_bar_popup_height=0x7f0800b4;
		public static final int aliwx_title_btn_fifth_width=0x7f0800b5;
		public static final int aliwx_title_head_width=0x7f0800b6;
		public static final int aliwx_title_height=0x7f0800b7;
		public static final int aliwx_title_middle_margin=0x7f0800b8;
		public static final int aliwx_title_shadow_height=0x7f0800b9;
		public static final int aliwx_title_state_width=0x7f0800ba;
		public static final int aliwx_tribe_bulletin_default_height=0x7f0800bb;
		public static final int aliwx_tribe_bulletin_default_width=0x7f0800bc;
		public static final int aliwx_tribe_chatting_menu_bulletin_height=0x7f0800bd;
		public static final int aliwx_unread_text_size=0x7f0800be;
		public static final int aliwx_voip_hangup_padding=0x7f0800bf;
		public static final int aliwx_weitao_msg_padding=0x7f0800c0;
		public static final int aliwx_wq_big_text_size=0x7f0800c1;
		public static final int aliwx_wq_middle_text_size=0x7f0800c2;
		public static final int aliwx_wq_small_text_size=0x7f0800c3;
		public static final int aliwx_ww_grou_indicator_size=0x7f0800c4;
		public static final int aliwx_ww_group_bg_height=0x7f0800c5;
		public static final int alphabet_size=0x7f0800c6;
		public static final int bottom_bar_height=0x7f0800c7;
		public static final int common_title_btn_height2=0x7f0800c8;
		public static final int header_footer_left_right_padding=0x7f0800c9;
		public static final int header_footer_top_bottom_padding=0x7f0800ca;
		public static final int height_title_bar=0x7f0800cb;
		public static final int indent_17=0x7f0800cc;
		public static final int indicator_corner_radius=0x7f0800cd;
		public static final int indicator_internal_padding=0x7f0800ce;
		public static final int indicator_right_padding=0x7f0800cf;
		public static final int pop_up_win_width_2=0x7f0800d0;
		public static final int pop_up_win_width_3=0x7f0800d1;
		public static final int title_bar_btn_padding_inner=0x7f0800d2;
		public static final int title_bar_btn_padding_outer=0x7f0800d3;
		public static final int umeng_socialize_pad_window_height=0x7f0800d4;
		public static final int umeng_socialize_pad_window_width=0x7f0800d5;
        public static final int width_popwindow=0x7f0800d6;
	}
	public static final class color {
        public static final int ali_sdk_openaccount_bg_list=0x7f090000;
        public static final int ali_sdk_openaccount_bg_stroke=0x7f090001;
        public static final int ali_sdk_openaccount_button_bg=0x7f090002;
        public static final int ali_sdk_openaccount_button_bg_click=0x7f090003;
        public static final int ali_sdk_openaccount_button_bg_disable=0x7f090004;
        public static final int ali_sdk_openaccount_button_text=0x7f090005;
        public static final int ali_sdk_openaccount_button_text_color_selector=0x7f09008a;
        public static final int ali_sdk_openaccount_button_text_disable=0x7f090006;
        public static final int ali_sdk_openaccount_frame_edge=0x7f090007;
        public static final int ali_sdk_openaccount_qr_login_highlight=0x7f090008;
        public static final int ali_sdk_openaccount_send_sms_code_text_color_selector=0x7f09008b;
        public static final int ali_sdk_openaccount_text_dark=0x7f090009;
        public static final int ali_sdk_openaccount_text_display=0x7f09000a;
        public static final int ali_sdk_openaccount_text_hint=0x7f09000b;
        public static final int ali_sdk_openaccount_text_input=0x7f09000c;
        public static final int aliwx_at_msg_mark_all_read_text_color=0x7f09008c;
        public static final int aliwx_bg_color_white=0x7f09000d;
        public static final int aliwx_black=0x7f09000e;
        public static final int aliwx_chatting_detail_sysmsg_color=0x7f09000f;
        public static final int aliwx_circle_color=0x7f090010;
        public static final int aliwx_color_blue=0x7f090011;
        public static final int aliwx_color_blue_dark=0x7f090012;
        public static final int aliwx_color_blue_dark_with_alpha=0x7f090013;
        public static final int aliwx_color_blue_light=0x7f090014;
        public static final int aliwx_color_gray_01=0x7f090015;
        public static final int aliwx_color_gray_02=0x7f090016;
        public static final int aliwx_color_gray_03=0x7f090017;
        public static final int aliwx_color_gray_04=0x7f090018;
        public static final int aliwx_color_white=0x7f090019;
        public static final int aliwx_column_bg_color_pressed=0x7f09001a;
        public static final int aliwx_common_alpha_black=0x7f09001b;
        public static final int aliwx_common_bg_blue_color=0x7f09001c;
        public static final int aliwx_common_bg_color=0x7f09001d;
        public static final int aliwx_common_bg_white_color=0x7f09001e;
        public static final int aliwx_common_button_disable_text_color=0x7f09001f;
        public static final int aliwx_common_color_blue=0x7f090020;
        public static final int aliwx_common_line_color=0x7f090021;
        public static final int aliwx_common_text_color=0x7f090022;
        public static final int aliwx_common_text_color2=0x7f090023;
        public static final int aliwx_common_text_color3=0x7f090024;
        public static final int aliwx_common_text_color4=0x7f090025;
        public static final int aliwx_common_text_color_blue=0x7f090026;
        public static final int aliwx_contacts_tab_color=0x7f090027;
        public static final int aliwx_conversation_pressed_bg_color=0x7f090028;
        public static final int aliwx_conversation_unpressed_bg_color=0x7f090029;
        public static final int aliwx_cv_content_color=0x7f09002a;
        public static final int aliwx_default_image_color=0x7f09002b;
        public static final int aliwx_default_indicator_fill_color=0x7f09002c;
        public static final int aliwx_default_indicator_page_color=0x7f09002d;
        public static final int aliwx_default_indicator_stroke_color=0x7f09002e;
        public static final int aliwx_divider_color=0x7f09002f;
        public static final int aliwx_first_grade_color=0x7f090030;
        public static final int aliwx_grey_btn_default=0x7f090031;
        public static final int aliwx_halftransparent=0x7f090032;
        public static final int aliwx_holo_orange_light=0x7f090033;
        public static final int aliwx_maintab_background=0x7f090034;
        public static final int aliwx_multi_image_line=0x7f090035;
        public static final int aliwx_multi_image_title_bg=0x7f090036;
        public static final int aliwx_order_grey_color=0x7f090037;
        public static final int aliwx_order_price_color=0x7f090038;
        public static final int aliwx_record_bottom_text_color=0x7f090039;
        public static final int aliwx_record_color=0x7f09003a;
        public static final int aliwx_refresh_head_color=0x7f09003b;
        public static final int aliwx_right_sliding_text_color=0x7f09003c;
        public static final int aliwx_rim_color=0x7f09003d;
        public static final int aliwx_second_grade_color=0x7f09003e;
        public static final int aliwx_setting_bg_nor=0x7f09003f;
        public static final int aliwx_setting_bg_p=0x7f090040;
        public static final int aliwx_setting_grey_bg_nor=0x7f090041;
        public static final int aliwx_setting_line_color=0x7f090042;
        public static final int aliwx_share_form_color=0x7f090043;
        public static final int aliwx_tab_normal_color=0x7f090044;
        public static final int aliwx_tab_text_color=0x7f09008d;
        public static final int aliwx_text_color_at_notify=0x7f090045;
        public static final int aliwx_text_color_at_unread=0x7f090046;
        public static final int aliwx_text_color_black=0x7f090047;
        public static final int aliwx_text_color_blue=0x7f090048;
        public static final int aliwx_text_color_gray=0x7f090049;
        public static final int aliwx_text_color_link=0x7f09004a;
        public static final int aliwx_third_grade_color=0x7f09004b;
        public static final int aliwx_third_text_color=0x7f09004c;
        public static final int aliwx_time_text_background=0x7f09004d;
        public static final int aliwx_title_bar_shadow_color=0x7f09004e;
        public static final int aliwx_top_conversation_pressed_bg_color=0x7f09004f;
        public static final int aliwx_top_grade_color=0x7f090050;
        public static final int aliwx_transparent_bg_gray_color=0x7f090051;
        public static final int aliwx_white=0x7f090052;
        public static final int aliwx_white_btn_text_color=0x7f090053;
        public static final int aliwx_wq_common_button_disable_color=0x7f090054;
        public static final int aliwx_wq_common_green_button_color=0x7f090055;
        public static final int aliwx_wq_common_green_button_press_color=0x7f090056;
        public static final int aliwx_wq_common_grey_button_color=0x7f090057;
        public static final int aliwx_wq_common_grey_button_press_color=0x7f090058;
        public static final int aliwx_wxtribe_title_color=0x7f090059;
        public static final int bg_clickable_linearLayout_pressed=0x7f09005a;
        public static final int black=0x7f09005b;
        public static final int blue=0x7f09005c;
        public static final int color_00ffffff=0x7f09005d;
        public static final int color_0fe2b6e=0x7f09005e;
        public static final int color_666666=0x7f09005f;
        public static final int color_bg=0x7f090060;
        public static final int color_bg_title_bar=0x7f090061;
        public static final int color_line_s1=0x7f090062;
        public static final int color_line_s2=0x7f090063;
        public static final int color_main_tunes=0x7f090064;
        public static final int gold=0x7f090065;
        public static final int gray=0x7f090066;
        public static final int grayslate=0x7f090067;
        public static final int graywhite=0x7f090068;
        public static final int green=0x7f090069;
        public static final int lemonyellow=0x7f09006a;
        public static final int light=0x7f09006b;
        public static final int light2=0x7f09006c;
        public static final int lightblue=0x7f09006d;
        public static final int orange=0x7f09006e;
        public static final int pink=0x7f09006f;
        public static final int possible_result_points=0x7f090070;
        public static final int purple=0x7f090071;
        public static final int red=0x7f090072;
        public static final int result_view=0x7f090073;
        public static final int switch_off=0x7f090074;
        public static final int switch_on=0x7f090075;
        public static final int text_color=0x7f090076;
        public static final int transparent=0x7f090077;
        public static final int umeng_socialize_color_group=0x7f090078;
        public static final int umeng_socialize_comments_bg=0x7f090079;
        public static final int umeng_socialize_divider=0x7f09007a;
        public static final int umeng_socialize_edit_bg=0x7f09007b;
        public static final int umeng_socialize_grid_divider_line=0x7f09007c;
        public static final int umeng_socialize_list_item_bgcolor=0x7f09007d;
        public static final int umeng_socialize_list_item_textcolor=0x7f09007e;
        public static final int umeng_socialize_text_friends_list=0x7f09007f;
        public static final int umeng_socialize_text_share_content=0x7f090080;
        public static final int umeng_socialize_text_time=0x7f090081;
        public static final int umeng_socialize_text_title=0x7f090082;
        public static final int umeng_socialize_text_ucenter=0x7f090083;
        public static final int umeng_socialize_ucenter_bg=0x7f090084;
        public static final int viewfinder_mask=0x7f090085;
        public static final int wheel_click=0x7f090086;
        public static final int wheel_text=0x7f090087;
        public static final int white=0x7f090088;
        public static final int yellow=0x7f090089;
	}
	public static final class attr {
        public static final int ali_sdk_openaccount_attrs_fill_password_text=0x7f010049;
        public static final int ali_sdk_openaccount_attrs_fill_password_text_color=0x7f01004a;
        public static final int ali_sdk_openaccount_attrs_hint=0x7f010000;
        public static final int ali_sdk_openaccount_attrs_historyViewId=0x7f01004e;
        public static final int ali_sdk_openaccount_attrs_inputType=0x7f01004c;
        public static final int ali_sdk_openaccount_attrs_input_box_clear_btn_color=0x7f01003e;
        public static final int ali_sdk_openaccount_attrs_leftIconText=0x7f01004b;
        public static final int ali_sdk_openaccount_attrs_login_oauth_1_bg=0x7f010045;
        public static final int ali_sdk_openaccount_attrs_login_oauth_2_bg=0x7f010046;
        public static final int ali_sdk_openaccount_attrs_login_oauth_3_bg=0x7f010047;
        public static final int ali_sdk_openaccount_attrs_login_oauth_4_bg=0x7f010048;
        public static final int ali_sdk_openaccount_attrs_login_oauth_plateform=0x7f010042;
        public static final int ali_sdk_openaccount_attrs_login_oauth_text_color=0x7f010044;
        public static final int ali_sdk_openaccount_attrs_login_oauth_text_text_color=0x7f010043;
        public static final int ali_sdk_openaccount_attrs_login_other_plateform_login_text_color=0x7f010041;
        public static final int ali_sdk_openaccount_attrs_login_register_text_color=0x7f01003f;
        public static final int ali_sdk_openaccount_attrs_login_reset_password_text_color=0x7f010040;
        public static final int ali_sdk_openaccount_attrs_main_bg=0x7f01003b;
        public static final int ali_sdk_openaccount_attrs_next_step_bg=0x7f01003c;
        public static final int ali_sdk_openaccount_attrs_send_sms_code_color=0x7f01003d;
        public static final int ali_sdk_openaccount_attrs_storeKey=0x7f01004d;
        public static final int ali_sdk_openaccount_attrs_title_bar_back_text_color=0x7f010037;
        public static final int ali_sdk_openaccount_attrs_title_bar_bg=0x7f010036;
        public static final int ali_sdk_openaccount_attrs_title_bar_text_color=0x7f010038;
        public static final int ali_sdk_openaccount_attrs_title_bar_title=0x7f010039;
        public static final int ali_sdk_openaccount_attrs_title_bar_visibility=0x7f01003a;
        public static final int aliwx_bg_color=0x7f010001;
        public static final int aliwx_chatbottom_bg=0x7f010002;
        public static final int aliwx_chatbottom_expand=0x7f010003;
        public static final int aliwx_chatbottom_record=0x7f010004;
        public static final int aliwx_chatbottom_smily=0x7f010005;
        public static final int aliwx_chatcontent_left_textcolor=0x7f010006;
        public static final int aliwx_chatcontent_left_textsize=0x7f010007;
        public static final int aliwx_chatcontent_right_textcolor=0x7f010008;
        public static final int aliwx_chatcontent_right_textsize=0x7f010009;
        public static final int aliwx_chattime_bg=0x7f01000a;
        public static final int aliwx_comment_left_bg=0x7f01000b;
        public static final int aliwx_comment_right_bg=0x7f01000c;
        public static final int aliwx_cvscontent_textcolor=0x7f01000d;
        public static final int aliwx_cvscontent_textsize=0x7f01000e;
        public static final int aliwx_cvsname_textcolor=0x7f01000f;
        public static final int aliwx_cvsnname_textsize=0x7f010010;
        public static final int aliwx_cvstime_textcolor=0x7f010011;
        public static final int aliwx_cvstime_textsize=0x7f010012;
        public static final int aliwx_divider_color=0x7f010013;
        public static final int aliwx_divider_height=0x7f010014;
        public static final int aliwx_record_btn_bg=0x7f010015;
        public static final int aliwx_title_backgroud=0x7f010016;
        public static final int aliwx_title_left_icon=0x7f010017;
        public static final int aliwx_title_left_text=0x7f010018;
        public static final int aliwx_title_left_textcolor=0x7f010019;
        public static final int aliwx_title_left_textsize=0x7f01001a;
        public static final int aliwx_title_leftbutton_visible=0x7f01001b;
        public static final int aliwx_title_rightbutton_visible=0x7f01001c;
        public static final int aliwx_title_textcolor=0x7f01001d;
        public static final int aliwx_title_textsize=0x7f01001e;
        public static final int isOn=0x7f010022;
        public static final int ptrAdapterViewBackground=0x7f010033;
        public static final int ptrAnimationStyle=0x7f01002f;
        public static final int ptrDrawable=0x7f010029;
        public static final int ptrDrawableBottom=0x7f010035;
        public static final int ptrDrawableEnd=0x7f01002b;
        public static final int ptrDrawableStart=0x7f01002a;
        public static final int ptrDrawableTop=0x7f010034;
        public static final int ptrHeaderBackground=0x7f010024;
        public static final int ptrHeaderSubTextColor=0x7f010026;
        public static final int ptrHeaderTextAppearance=0x7f01002d;
        public static final int ptrHeaderTextColor=0x7f010025;
        public static final int ptrListViewExtrasEnabled=0x7f010031;
        public static final int ptrMode=0x7f010027;
        public static final int ptrOverScroll=0x7f01002c;
        public static final int ptrRefreshableViewBackground=0x7f010023;
        public static final int ptrRotateDrawableWhilePulling=0x7f010032;
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f010030;
        public static final int ptrShowIndicator=0x7f010028;
        public static final int ptrSubHeaderTextAppearance=0x7f01002e;
        public static final int strokeWidth=0x7f010021;
        public static final int thumbTintColor=0x7f010020;
        public static final int tintColor=0x7f01001f;
	}
	public static final class anim {
        public static final int aliwx_alpha_fade_in=0x7f050000;
        public static final int aliwx_alpha_fade_out=0x7f050001;
        public static final int aliwx_menu_in=0x7f050002;
        public static final int aliwx_menu_out=0x7f050003;
        public static final int aliwx_new_msg_notify_slide_right_in=0x7f050004;
        public static final int aliwx_new_msg_notify_slide_right_out=0x7f050005;
        public static final int aliwx_slide_left_in=0x7f050006;
        public static final int aliwx_slide_left_out=0x7f050007;
        public static final int aliwx_slide_right_in=0x7f050008;
        public static final int aliwx_slide_right_out=0x7f050009;
        public static final int fade_in=0x7f05000a;
        public static final int fade_out=0x7f05000b;
        public static final int loading=0x7f05000c;
        public static final int popup_window_in=0x7f05000d;
        public static final int popup_window_out=0x7f05000e;
        public static final int slide_in_from_bottom=0x7f05000f;
        public static final int slide_in_from_top=0x7f050010;
        public static final int slide_out_to_bottom=0x7f050011;
        public static final int slide_out_to_top=0x7f050012;
        public static final int umeng_socialize_fade_in=0x7f050013;
        public static final int umeng_socialize_fade_out=0x7f050014;
        public static final int umeng_socialize_shareboard_animation_in=0x7f050015;
        public static final int umeng_socialize_shareboard_animation_out=0x7f050016;
        public static final int umeng_socialize_slide_in_from_bottom=0x7f050017;
        public static final int umeng_socialize_slide_out_from_bottom=0x7f050018;
	}
}
