package com.google.vr.widgets.common;

public final class R {
    public static final class drawable {

        public static final int quantum_ic_cardboard_white_24 = 0x7f0201db;
        public static final int quantum_ic_close_white_24 = 0x7f0201df;
        public static final int quantum_ic_fullscreen_white_24 = 0x7f0201e6;
        public static final int quantum_ic_info_white_24 = 0x7f0201e7;
    }

    public static final class id {

        public static final int vrwidget_inner_view = 0x7f0d0018;
        public static final int control_layout = 0x7f0d02c4;
        public static final int fullscreen_back_button = 0x7f0d02c2;
        public static final int info_button = 0x7f0d02c3;
        public static final int vr_mode_button = 0x7f0d02c5;
        public static final int fullscreen_button = 0x7f0d02c6;
    }

    public static final class layout {

        public static final int ui_view_embed = 0x7f0400b3;
    }

    public static final class dimen {

        public static final int button_padding = 0x7f080055;
    }

    public static final class style {

        public static final int ControlButton = 0x7f0900d8;
    }
}
