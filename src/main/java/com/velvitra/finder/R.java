package com.velvitra.finder;

public final class R {
    public static final class attr {
        public static final int adId=0x7f010001;
        public static final int adSize=0x7f010000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int btn1=0x7f020000;
        public static final int btn2=0x7f020001;
        public static final int btn3=0x7f020002;
        public static final int btn4=0x7f020003;
        public static final int ic_launcher=0x7f020004;
    }
    public static final class id {
        public static final int adView=0x7f070011;
        public static final int button1=0x7f070004;
        public static final int button2=0x7f070006;
        public static final int button3=0x7f07000b;
        public static final int button4=0x7f07000d;
        public static final int button6=0x7f07000f;
        public static final int frameLayout=0x7f070000;
        public static final int gameView1=0x7f070001;
        public static final int pause=0x7f07000e;
        public static final int relativeLayout1=0x7f070005;
        public static final int success=0x7f070009;
        public static final int textView1=0x7f070002;
        public static final int textView2=0x7f070003;
        public static final int textView3=0x7f070008;
        public static final int textView4=0x7f070007;
        public static final int textView5=0x7f07000a;
        public static final int textView6=0x7f07000c;
        public static final int textView8=0x7f070010;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class string {
        public static final int action_settings=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int hello_world=0x7f050001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
    public static final class styleable {
        public static final int[] com_baidu_mobads_AdView={
            0x7f010000, 0x7f010001
        };
        public static final int com_baidu_mobads_AdView_adId=1;
        public static final int com_baidu_mobads_AdView_adSize=0;
    };
}
