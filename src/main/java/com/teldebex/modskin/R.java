package com.teldebex.modskin;

public final class R {
    public static final class anim {
        public static final int aboutus_button=0x7f040000;
        public static final int cancel_btn=0x7f040001;
        public static final int down_animation=0x7f040002;
        public static final int easy_button=0x7f040003;
        public static final int exit_lostgame=0x7f040004;
        public static final int experts_button=0x7f040005;
        public static final int facebook_selector=0x7f040006;
        public static final int gplus_selector=0x7f040007;
        public static final int hard_button=0x7f040008;
        public static final int howtoplay_button=0x7f040009;
        public static final int kids_button=0x7f04000a;
        public static final int left_animation=0x7f04000b;
        public static final int mediumbutton=0x7f04000c;
        public static final int play_button=0x7f04000d;
        public static final int playagain_lostgame=0x7f04000e;
        public static final int playagain_walpaper=0x7f04000f;
        public static final int rate_us=0x7f040010;
        public static final int right_animation=0x7f040011;
        public static final int saveingallery=0x7f040012;
        public static final int setaswalpaper=0x7f040013;
        public static final int setwallpaper_selector=0x7f040014;
        public static final int share_btn=0x7f040015;
        public static final int share_intent=0x7f040016;
        public static final int share_selector=0x7f040017;
        public static final int tile_interpolator=0x7f040018;
        public static final int twiter_selector=0x7f040019;
        public static final int twitter_check=0x7f04001a;
        public static final int unlock_wallpaper_button=0x7f04001b;
        public static final int up_animation=0x7f04001c;
    }
    public static final class array {
        public static final int gridSizeTitles=0x7f060000;
        public static final int gridSizeValues=0x7f060001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int intro_text=0x7f070000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int about_us_btn=0x7f020000;
        public static final int about_us_btn_click=0x7f020001;
        public static final int bg=0x7f020002;
        public static final int cancel_btn=0x7f020003;
        public static final int cancel_btn_click=0x7f020004;
        public static final int easy_btn=0x7f020005;
        public static final int easy_btn_click=0x7f020006;
        public static final int esay_btn=0x7f020007;
        public static final int esay_btn_click=0x7f020008;
        public static final int exit_btn=0x7f020009;
        public static final int exit_btn_click=0x7f02000a;
        public static final int expert_btn=0x7f02000b;
        public static final int expert_btn_click=0x7f02000c;
        public static final int hard_btn=0x7f02000d;
        public static final int hard_btn_cick=0x7f02000e;
        public static final int hard_btn_click=0x7f02000f;
        public static final int how_to_btn=0x7f020010;
        public static final int how_to_btn_click=0x7f020011;
        public static final int ic_launcher=0x7f020012;
        public static final int icon=0x7f020013;
        public static final int kids_btn=0x7f020014;
        public static final int kids_btn_click=0x7f020015;
        public static final int medium_btn=0x7f020016;
        public static final int medium_btn_click=0x7f020017;
        public static final int play_again_btn=0x7f020018;
        public static final int play_again_btn1=0x7f020019;
        public static final int play_again_btn1_click=0x7f02001a;
        public static final int play_again_btn1_clikc=0x7f02001b;
        public static final int play_again_btn_click=0x7f02001c;
        public static final int play_agian_btn_click=0x7f02001d;
        public static final int play_btn=0x7f02001e;
        public static final int play_btn_click=0x7f02001f;
        public static final int pop_up=0x7f020020;
        public static final int pop_up_back=0x7f020021;
        public static final int rate_us_btn=0x7f020022;
        public static final int rate_us_btn_click=0x7f020023;
        public static final int result_bg=0x7f020024;
        public static final int save_in_gallery=0x7f020025;
        public static final int save_in_gallery_btn=0x7f020026;
        public static final int save_in_gallery_btn_click=0x7f020027;
        public static final int save_in_gallery_click=0x7f020028;
        public static final int set_as_wallpaper=0x7f020029;
        public static final int set_as_wallpaper_click=0x7f02002a;
        public static final int set_us_wallpaper_btn=0x7f02002b;
        public static final int set_us_wallpaper_btn_click=0x7f02002c;
        public static final int share_btn=0x7f02002d;
        public static final int share_btn1=0x7f02002e;
        public static final int share_btn1_click=0x7f02002f;
        public static final int share_btn_click=0x7f020030;
        public static final int splash=0x7f020031;
        public static final int un_wallpapers=0x7f020032;
        public static final int un_wallpapers_click=0x7f020033;
    }
    public static final class id {
        public static final int about=0x7f0c0000;
        public static final int adview2=0x7f0c0023;
        public static final int backImage=0x7f0c0025;
        public static final int cancel=0x7f0c0008;
        public static final int copyImage=0x7f0c000a;
        public static final int easy=0x7f0c0016;
        public static final int exit=0x7f0c0028;
        public static final int experts=0x7f0c002a;
        public static final int facebook=0x7f0c0019;
        public static final int flurry=0x7f0c0022;
        public static final int gallery=0x7f0c002b;
        public static final int gplus=0x7f0c001a;
        public static final int gplus1=0x7f0c0014;
        public static final int grid_view=0x7f0c001b;
        public static final int hard=0x7f0c0017;
        public static final int howtoplay=0x7f0c001f;
        public static final int imageView=0x7f0c0005;
        public static final int imageView1=0x7f0c0006;
        public static final int linearLayout1=0x7f0c0012;
        public static final int lock=0x7f0c0026;
        public static final int lost=0x7f0c0029;
        public static final int medium=0x7f0c0015;
        public static final int mo=0x7f0c0010;
        public static final int moves_time=0x7f0c0011;
        public static final int new_picture=0x7f0c002f;
        public static final int notify=0x7f0c0003;
        public static final int parentLayout=0x7f0c000b;
        public static final int play_again=0x7f0c0027;
        public static final int playbtn=0x7f0c0020;
        public static final int rate_us=0x7f0c0009;
        public static final int reshuffle=0x7f0c0030;
        public static final int result=0x7f0c002e;
        public static final int s_a_wallpaper=0x7f0c0013;
        public static final int scrollView1=0x7f0c001d;
        public static final int selectedImage=0x7f0c002d;
        public static final int settings=0x7f0c0031;
        public static final int share=0x7f0c0021;
        public static final int text=0x7f0c000d;
        public static final int text1=0x7f0c000e;
        public static final int textView=0x7f0c0004;
        public static final int textView1=0x7f0c0001;
        public static final int textView2=0x7f0c0002;
        public static final int textView3=0x7f0c001e;
        public static final int textView7=0x7f0c001c;
        public static final int ti=0x7f0c000f;
        public static final int time=0x7f0c000c;
        public static final int title=0x7f0c0007;
        public static final int twiter=0x7f0c0018;
        public static final int unloack_wallpapers=0x7f0c0024;
        public static final int wallpaper=0x7f0c002c;
    }
    public static final class layout {
        public static final int about_us=0x7f030000;
        public static final int airsdk_notify=0x7f030001;
        public static final int back_pressed=0x7f030002;
        public static final int board=0x7f030003;
        public static final int board_expert=0x7f030004;
        public static final int bottom_buttons=0x7f030005;
        public static final int custom_dialog=0x7f030006;
        public static final int dialog=0x7f030007;
        public static final int grid_layout=0x7f030008;
        public static final int how_to_play=0x7f030009;
        public static final int intro=0x7f03000a;
        public static final int list_entry=0x7f03000b;
        public static final int lost_game=0x7f03000c;
        public static final int splash=0x7f03000d;
        public static final int usertype=0x7f03000e;
        public static final int win_game=0x7f03000f;
    }
    public static final class menu {
        public static final int arranger_menu=0x7f0b0000;
    }
    public static final class raw {
        public static final int facebook=0x7f050000;
        public static final int facebook_icon=0x7f050001;
        public static final int facebookclick=0x7f050002;
        public static final int gplus=0x7f050003;
        public static final int gplusclick=0x7f050004;
        public static final int kids_img_1=0x7f050005;
        public static final int kids_img_10=0x7f050006;
        public static final int kids_img_11=0x7f050007;
        public static final int kids_img_12=0x7f050008;
        public static final int kids_img_13=0x7f050009;
        public static final int kids_img_14=0x7f05000a;
        public static final int kids_img_15=0x7f05000b;
        public static final int kids_img_16=0x7f05000c;
        public static final int kids_img_17=0x7f05000d;
        public static final int kids_img_18=0x7f05000e;
        public static final int kids_img_19=0x7f05000f;
        public static final int kids_img_2=0x7f050010;
        public static final int kids_img_20=0x7f050011;
        public static final int kids_img_21=0x7f050012;
        public static final int kids_img_22=0x7f050013;
        public static final int kids_img_23=0x7f050014;
        public static final int kids_img_24=0x7f050015;
        public static final int kids_img_25=0x7f050016;
        public static final int kids_img_3=0x7f050017;
        public static final int kids_img_4=0x7f050018;
        public static final int kids_img_5=0x7f050019;
        public static final int kids_img_6=0x7f05001a;
        public static final int kids_img_7=0x7f05001b;
        public static final int kids_img_8=0x7f05001c;
        public static final int kids_img_9=0x7f05001d;
        public static final int lock=0x7f05001e;
        public static final int puzzle_mania=0x7f05001f;
        public static final int setaswallpaper=0x7f050020;
        public static final int setaswallpaper_click=0x7f050021;
        public static final int settings=0x7f050022;
        public static final int share=0x7f050023;
        public static final int share_click=0x7f050024;
        public static final int swap=0x7f050025;
        public static final int twitter=0x7f050026;
        public static final int twitter_check_off=0x7f050027;
        public static final int twitter_check_on=0x7f050028;
        public static final int twitter_icon=0x7f050029;
        public static final int twitterclick=0x7f05002a;
    }
    public static final class string {
        public static final int about=0x7f090008;
        public static final int about_text=0x7f09001b;
        public static final int appUrl=0x7f090011;
        public static final int app_name=0x7f090000;
        public static final int close=0x7f090010;
        public static final int congratulations=0x7f09001a;
        public static final int easy=0x7f090004;
        public static final int expert=0x7f09001f;
        public static final int experts=0x7f090003;
        public static final int grid_size_summary=0x7f090019;
        public static final int grid_size_title=0x7f090018;
        public static final int hard=0x7f090006;
        public static final int hide_numbers=0x7f090016;
        public static final int image_height=0x7f09001d;
        public static final int image_width=0x7f09001c;
        public static final int kids=0x7f090002;
        public static final int lost=0x7f09000a;
        public static final int medium=0x7f090005;
        public static final int new_picture=0x7f090012;
        public static final int ok=0x7f09000f;
        public static final int padding=0x7f09001e;
        public static final int picasa_error=0x7f090017;
        public static final int play=0x7f090001;
        public static final int play_again=0x7f09000d;
        public static final int rate=0x7f090020;
        public static final int remainingMoves=0x7f09000b;
        public static final int reshuffle=0x7f090013;
        public static final int result=0x7f090009;
        public static final int settings=0x7f09000e;
        public static final int show_numbers=0x7f090014;
        public static final int show_numbers_summary=0x7f090015;
        public static final int time=0x7f090007;
        public static final int wallpaper=0x7f09000c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }
}
