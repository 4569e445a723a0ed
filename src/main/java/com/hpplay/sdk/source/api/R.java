package com.hpplay.sdk.source.api;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int hpplay_anim_browser = 2131099835;
    public static final int hpplay_searching_00000 = 2131099836;
    public static final int hpplay_searching_00001 = 2131099837;
    public static final int hpplay_searching_00002 = 2131099838;
    public static final int hpplay_searching_00003 = 2131099839;
    public static final int hpplay_searching_00004 = 2131099840;
    public static final int hpplay_searching_00005 = 2131099841;
    public static final int hpplay_searching_00006 = 2131099842;
    public static final int hpplay_searching_00007 = 2131099843;
    public static final int hpplay_searching_00008 = 2131099844;
    public static final int hpplay_searching_00009 = 2131099845;
    public static final int hpplay_searching_00010 = 2131099846;
    public static final int hpplay_searching_00011 = 2131099847;
    public static final int hpplay_searching_00012 = 2131099848;
    public static final int hpplay_searching_00013 = 2131099849;
    public static final int hpplay_searching_00014 = 2131099850;
    public static final int hpplay_searching_00015 = 2131099851;
    public static final int hpplay_searching_00016 = 2131099852;
    public static final int hpplay_searching_00017 = 2131099853;
    public static final int hpplay_searching_00018 = 2131099854;
    public static final int hpplay_searching_00019 = 2131099855;
    public static final int hpplay_searching_00020 = 2131099856;
    public static final int hpplay_searching_00021 = 2131099857;
    public static final int hpplay_searching_00022 = 2131099858;
    public static final int hpplay_searching_00023 = 2131099859;
    public static final int hpplay_searching_00024 = 2131099860;
    public static final int hpplay_searching_00025 = 2131099861;
    public static final int hpplay_searching_00026 = 2131099862;
    public static final int hpplay_searching_00027 = 2131099863;
    public static final int hpplay_searching_00028 = 2131099864;
    public static final int hpplay_searching_00029 = 2131099865;
    public static final int hpplay_searching_00030 = 2131099866;
    public static final int hpplay_searching_00031 = 2131099867;
    public static final int hpplay_searching_00032 = 2131099868;
    public static final int hpplay_searching_00033 = 2131099869;
    public static final int hpplay_searching_00034 = 2131099870;
    public static final int hpplay_searching_00035 = 2131099871;
    public static final int hpplay_searching_00036 = 2131099872;
    public static final int hpplay_searching_00037 = 2131099873;
    public static final int hpplay_searching_00038 = 2131099874;
    public static final int hpplay_searching_00039 = 2131099875;
    public static final int hpplay_searching_00040 = 2131099876;
    public static final int hpplay_searching_00041 = 2131099877;
    public static final int hpplay_searching_00042 = 2131099878;
    public static final int hpplay_searching_00043 = 2131099879;
    public static final int hpplay_searching_00044 = 2131099880;
    public static final int hpplay_searching_00045 = 2131099881;
    public static final int hpplay_searching_00046 = 2131099882;
    public static final int hpplay_searching_00047 = 2131099883;

    private drawable() {}
  }
}
