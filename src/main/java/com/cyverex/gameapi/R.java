package com.cyverex.gameapi;

public final class R {
  public static final class drawable {
    public static final int com_ray_close=0x7f02001c;
    public static final int ic_launcher=0x7f0200cb;
    public static final int sample_yuanbao=0x7f0200db;
  }
  public static final class string {
    public static final int app_name=0x7f090000;
  }
  public static final class style {
    public static final int AppBaseTheme=0x7f0a0029;
    public static final int AppTheme=0x7f0a002a;
    public static final int RayAppBaseTheme=0x7f0a0028;
  }
}
