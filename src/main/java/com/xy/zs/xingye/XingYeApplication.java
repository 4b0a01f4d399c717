/*
 * Sets up the app's shared services and its image display helpers. A static block registers
 * default pull-to-refresh header and footer builders. onCreate stores the application context and
 * then runs _initConfig, which sets up crash handling, the network service, the Realm database,
 * toasts, the image loader and push/analytics, in that order. Every display helper is static and
 * funnels into display or display2, which use the shared ImageLoader and the option sets built in
 * initImageLoader, so the helpers work only after onCreate has finished. attachBaseContext
 * installs MultiDex before any of this runs.
 */
package com.xy.zs.xingye;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.widget.ImageView;

import cn.jiguang.analytics.android.api.JAnalyticsInterface;
import cn.jpush.android.api.JPushInterface;

import com.mob.MobApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.crashreport.CrashReport;
import com.xy.zs.xingye.api.RetrofitService;
import com.xy.zs.xingye.sql.CustomMigration;
import com.xy.zs.xingye.utils.RoundBitmapDisplayer;
import com.xy.zs.xingye.utils.ToastUtils;
import com.xy.zs.xingye.utils.Utils;
import com.xy.zs.xingye.utils.klog.KLog;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public class XingYeApplication extends MobApplication {

    public static boolean isCheckUpgrade = true;
    /**
     * Set once in onCreate and null until then, so getContext must not be called earlier.
     */
    private static Context context;
    /**
     * Opened in initRealm on the main thread; a Realm instance is tied to the thread that opened
     * it.
     */
    public static Realm realm;
    /**
     * Assigned in initImageLoader and dereferenced by every display method, so calling one before
     * onCreate throws a NullPointerException.
     */
    public static ImageLoader mImageLoader;
    public static boolean isNofify = false;
    /**
     * Screen size in pixels, read in initImageLoader and used as the memory-cache size limit for
     * decoded images.
     */
    private int width, height;
    private static DisplayImageOptions mOptionsCircle; // ImageLoader的参数 头像
    private static DisplayImageOptions mOptionsWorkCircle; // ImageLoader的参数 头像
    private static DisplayImageOptions mOptionsRound; // ImageLoader的参数 圆角
    private static DisplayImageOptions mOptions; // ImageLoader的参数 普通
    private static final int REQUEST_PHONE_STATE_PERMISSIONS = 2;

    static {
        // Runs once when the class loads, before any SmartRefreshLayout exists, so each refresh
        // layout in the app gets this header and the footer below unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.white, R.color.color_4d);//全局设置主题颜色
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Circular avatar with the default avatar as its placeholder; url is a server-relative path,
     * as in display.
     */
    public static void displayCircleImage(ImageView imageView, String url) {
        display(imageView, url, mOptionsCircle, null, null);
    }

    /**
     * Prepends the fixed server base address to url, so callers pass a server-relative path; for
     * example "upload/a.jpg" is loaded from the base address followed by "upload/a.jpg".
     */
    public static void display(ImageView imageView, String url, DisplayImageOptions options, ImageLoadingListener listener, ImageSize imageSize) {
        // A null url becomes an empty string, so the concatenation below never puts the text
        // "null" after the base address.
        if (url == null) {
            url = "";
        }
        // Without a target size, the ImageView overload is used and the listener is passed on.
        // With a size, the view is wrapped in an ImageViewAware so the size can be given, and null
        // is passed for both listener slots, so listener is not used in that branch.
        if (imageSize == null)
            mImageLoader.displayImage("http://203.0.113.10/" + url, imageView, options, listener);
        else {
            ImageAware imageAware = new ImageViewAware(imageView);
            mImageLoader.displayImage("http://203.0.113.10/" + url, imageAware, options, imageSize, null, null);
        }
    }

    /**
     * Same as displayCircleImage, but with repaire_head as the placeholder.
     */
    public static void displayWorkCircleImage(ImageView imageView, String url){
        display(imageView, url, mOptionsWorkCircle, null, null);
    }

    /**
     * Rounded-corner image showing ic_nav_picture for an empty or failed load; these options set
     * no loading placeholder.
     */
    public static void displayRoundImage(ImageView imageView, String url) {
        display(imageView, url, mOptionsRound, null, null);
    }

    public static void displayRoundImage2(ImageView imageView, String url) {
        display2(imageView, url, mOptionsRound, null, null);
    }

    /**
     * Same as display, but url is used unchanged, so callers must pass a complete address;
     * displayRoundImage2 relies on this.
     */
    public static void display2(ImageView imageView, String url, DisplayImageOptions options, ImageLoadingListener listener, ImageSize imageSize) {
        if (url == null) {
            url = "";
        }
        if (imageSize == null)
            mImageLoader.displayImage(url, imageView, options, listener);
        else {
            ImageAware imageAware = new ImageViewAware(imageView);
            mImageLoader.displayImage(url, imageAware, options, imageSize, null, null);
        }
    }

    /**
     * 普通加载
     */
    public static void displayImage(ImageView imageView, String url) {
        // The plain options set no displayer, so the bitmap is not reshaped.
        display(imageView, url, mOptions, null, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The context must be stored before _initConfig, because ToastUtils.init(context) reads
        // this field.
        context = getApplicationContext();
        _initConfig();
    }


    private void _initConfig() {
        // The service object is built here, but its init() is called only after both crash
        // handlers are registered.
        RetrofitService service = new RetrofitService();
        //程序崩溃
        CrashHandler crashHandler = CrashHandler.getInstance();
        crashHandler.init(this);
        //bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        //retrofit初始化
        service.init();
        //realm初始化
        initRealm();
        //toast
        ToastUtils.init(context);
        //imageloader
        initImageLoader();
        //JPUSH
        initJpush();
        KLog.init(false);
    }

    private void initRealm() {
        // Realm.init has to run before any RealmConfiguration is built.
        Realm.init(this);
        // Schema version 2 with CustomMigration lets an existing database file at a lower version
        // be upgraded through the migration. A future model change needs this number raised and
        // the migration extended.
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name("xyrealm.realm")
                .schemaVersion(2)
                .migration(new CustomMigration())
                .build();
        // This instance stays open for the life of the process and is shared through the static
        // field.
        realm = Realm.getInstance(config);
    }

    /**
     * 初始化 ImageLoader
     */
    private void initImageLoader() {
        // 创建配置ImageLoader
        width = getResources().getDisplayMetrics().widthPixels;
        height = getResources().getDisplayMetrics().heightPixels;
        // memoryCacheExtraOptions caps decoded bitmaps kept in memory at the screen size, and
        // threadPoolSize(3) allows three loads at once.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getApplicationContext())
                .memoryCacheExtraOptions(width, height)
                .threadPoolSize(3)
                .build();
        // 真正配置ImageLoader
        mImageLoader = ImageLoader.getInstance();

        // The loader must be initialised before any displayImage call; the library refuses to
        // display without a configuration.
        mImageLoader.init(config);

        // RGB_565 uses 2 bytes per pixel and has no alpha channel, so a 1080×1920 bitmap takes
        // 1080 × 1920 × 2 = 4,147,200 bytes, about half the ARGB_8888 size. IN_SAMPLE_POWER_OF_2
        // decodes at reduced sizes in halving steps.
        mOptionsCircle = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.mipmap.default_circle_avatar)
                .showImageOnFail(R.mipmap.default_circle_avatar)
                .showImageOnLoading(R.mipmap.default_circle_avatar) // 加载图片时会在loading过后显示
                .cacheOnDisc(true) // 是否缓存到sd卡上
                .cacheInMemory(true)
                .displayer(new RoundBitmapDisplayer(1447120, 0)) // 设置成圆角图片0
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .build();

        // Identical to mOptionsCircle except for the placeholder drawable.
        mOptionsWorkCircle = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.mipmap.repaire_head)
                .showImageOnFail(R.mipmap.repaire_head)
                .showImageOnLoading(R.mipmap.repaire_head) // 加载图片时会在loading过后显示
                .cacheOnDisc(true) // 是否缓存到sd卡上
                .cacheInMemory(true)
                .displayer(new RoundBitmapDisplayer(1447120, 0)) // 设置成圆角图片0
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .build();

        // Unlike the circle options, there is no loading placeholder, and the displayer's second
        // argument is 6 dp converted to pixels for the current screen density.
        mOptionsRound = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.mipmap.ic_nav_picture)
                .showImageOnFail(R.mipmap.ic_nav_picture)
                .cacheOnDisc(true) // 是否缓存到sd卡上
                .cacheInMemory(true)
                .displayer(new RoundBitmapDisplayer(347120, Utils.dip2px(this, 6))) // 设置成圆角图片0
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .build();
        // No displayer is set, so images are shown with the library's default displayer.
        mOptions = new DisplayImageOptions.Builder()
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageForEmptyUri(R.mipmap.ic_nav_picture)
                .showImageOnFail(R.mipmap.ic_nav_picture)
                .cacheOnDisc(true) // 是否缓存到sd卡上
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .build();
    }


    /**
     * The analytics debug flag is set before either SDK starts, and JPush is initialised before
     * JPush Analytics.
     */
    private void initJpush() {
        // 设置开启日志,发布时请关闭日志
        JAnalyticsInterface.setDebugMode(true);
        // 使用 init 方法初始化 sdk
        JPushInterface.init(this);
        // 初始化 JPush Analytics
        JAnalyticsInterface.init(this);
    }

        /**
         * Runs before onCreate. MultiDex.install must happen here so that classes in secondary dex
         * files, including those onCreate uses, can be loaded on devices without native multidex
         * support.
         */
        @Override
        protected void attachBaseContext (Context base){
            super.attachBaseContext(base);
            MultiDex.install(this);
        }

}
