package com.ixsafen.dznews;

public final class BuildConfig {
    public static final int VERSION_CODE = 201;
    public static final String WEIXIN_APPID = "YOUR_WEIXIN_APP_ID";
    public static final String WEIXIN_APPSECRET = "YOUR_WEIXIN_APP_SECRET";
    public static final String QQ_APPKEY = "YOUR_QQ_APP_KEY";
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "com.ixsafen.dznews.chuxiong.mouding";
    public static final String QQ_APPID = "YOUR_QQ_APP_ID";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "yunnan_chuxiong_mouding";
    public static final String VERSION_NAME = "2.0.1";
    public static final String BUGLY_APPID = "YOUR_BUGLY_APP_ID";
    public static final String Disk_Cache_Path = "/diskcache_dznews_chuxiong_mouding/";
}
