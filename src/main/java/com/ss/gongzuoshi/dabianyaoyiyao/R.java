package com.ss.gongzuoshi.dabianyaoyiyao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
        /**
         * 广告尺寸 横幅广告（320x50）,横幅广告（320x48）,通知广告(300x250),插屏广告（全尺寸，全屏）
         */
        public static final int adsize=0x7f010000;
        /**
         * 定向关键词 可选
         */
        public static final int keyword=0x7f010001;
        /**
         * 开发者预留字段 可选
         */
        public static final int customdata=0x7f010002;
        /**
         * 广告池ID 可选
         */
        public static final int publisherID=0x7f010003;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int b0=0x7f050000;
        public static final int b1=0x7f050001;
    }
    public static final class layout {
        public static final int exit=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int hello=0x7f040000;
    }
    public static final class styleable {
        /**
         * Attributes that can be used with a com_mobisage_android_MobiSageAdView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #com_mobisage_android_MobiSageAdView_adsize com.mobisage.android:adsize}</code></td><td></td></tr>
         * <tr><td><code>{@link #com_mobisage_android_MobiSageAdView_customdata com.mobisage.android:customdata}</code></td><td></td></tr>
         * <tr><td><code>{@link #com_mobisage_android_MobiSageAdView_keyword com.mobisage.android:keyword}</code></td><td></td></tr>
         * <tr><td><code>{@link #com_mobisage_android_MobiSageAdView_publisherID com.mobisage.android:publisherID}</code></td><td></td></tr>
         * </table>
         * @see #com_mobisage_android_MobiSageAdView_adsize
         * @see #com_mobisage_android_MobiSageAdView_customdata
         * @see #com_mobisage_android_MobiSageAdView_keyword
         * @see #com_mobisage_android_MobiSageAdView_publisherID
         */
        public static final int[] com_mobisage_android_MobiSageAdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
         * <p>This symbol is the offset where the {@link com.ss.gongzuoshi.dabianyaoyiyao.R.attr#adsize}
         * attribute's value can be found in the {@link #com_mobisage_android_MobiSageAdView} array.
         * 
         * <p>Must be one of the following constant values.</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Value</th><th>Description</th></tr>
         * <tr><td>0</td><td><p>横幅广告（320x50）</p></td></tr>
         * <tr><td>1</td><td><p>通知广告（300x250）</p></td></tr>
         * <tr><td>2</td><td><p>插屏广告（全尺寸，全屏）</p></td></tr>
         * <tr><td>3</td><td><p>九宫格广告（320x48）</p></td></tr>
         * </table>
         * @attr name com.mobisage.android:adsize
         */
        public static final int com_mobisage_android_MobiSageAdView_adsize = 0;
        /**
         * <p>This symbol is the offset where the {@link com.ss.gongzuoshi.dabianyaoyiyao.R.attr#customdata}
         * attribute's value can be found in the {@link #com_mobisage_android_MobiSageAdView} array.
         * 
         * 
         * @attr name com.mobisage.android:customdata
         */
        public static final int com_mobisage_android_MobiSageAdView_customdata = 2;
        /**
         * <p>This symbol is the offset where the {@link com.ss.gongzuoshi.dabianyaoyiyao.R.attr#keyword}
         * attribute's value can be found in the {@link #com_mobisage_android_MobiSageAdView} array.
         * 
         * 
         * @attr name com.mobisage.android:keyword
         */
        public static final int com_mobisage_android_MobiSageAdView_keyword = 1;
        /**
         * <p>This symbol is the offset where the {@link com.ss.gongzuoshi.dabianyaoyiyao.R.attr#publisherID}
         * attribute's value can be found in the {@link #com_mobisage_android_MobiSageAdView} array.
         * 
         * 
         * @attr name com.mobisage.android:publisherID
         */
        public static final int com_mobisage_android_MobiSageAdView_publisherID = 3;
    };
}
