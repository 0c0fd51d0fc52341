/*
 * Adjusts an Android window's system bars: making the status or navigation bar transparent with
 * content laid out behind it, setting bar colors, and switching status-bar icons between dark and
 * light. The Activity overloads only forward to the Window overloads. Dark-icon switching first
 * tries two vendor-specific flags through reflection, then also applies the platform
 * light-status-bar flag, so setStatusBarDarkMode returns true in every path.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
    public static void setTransparentNavigationBar(Activity activity) {
        setTransparentNavigationBar(activity.getWindow());
    }

    public static void setTransparentNavigationBar(Window window) {
        View decorView = window.getDecorView();
        // LAYOUT_HIDE_NAVIGATION lets content draw under the navigation bar and LAYOUT_STABLE
        // keeps the insets steady. The flags are OR-ed into the current ones, so earlier settings
        // survive.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    public static void setTransparentStatusBar(Activity activity) {
        setTransparentStatusBar(activity.getWindow());
    }

    public static void setTransparentStatusBar(Window window) {
        View decorView = window.getDecorView();
        // Same pattern as the navigation bar, with LAYOUT_FULLSCREEN letting content extend under
        // the status bar.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | option);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * 设置或清除状态栏深色图标
     * @return 总是返回true
     */
    private static boolean setLightStatusBarIcons(Window window, boolean dark) {
        View decorView = window.getDecorView();
        if (dark) {
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // AND-NOT clears only the light-status-bar bit and leaves every other UI flag as it
            // was.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        return true;
    }

    /**
     * 设置MIUI状态栏黑色文字、图标
     * @return 是否设置成功
     */
    private static boolean setMiuiDarkStatusBar(Window window, boolean dark) {
        Class<? extends Window> clazz = window.getClass();
        try {
            int darkModeFlag = 0;
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The flag is a static field, so the object passed to getInt is ignored.
            darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            if(dark){
                // setExtraFlags takes a value and a mask: passing the flag as both sets the bit,
                // while 0 with the flag as mask clears only that bit.
                extraFlagField.invoke(window,darkModeFlag,darkModeFlag);//黑色字体
            }else{
                extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
            }
            return true;
        } catch (Exception e) {

        }
        return false;
    }

    /***
     * 设置魅族黑色文字、图标
     * @return 是否设置成功
     */
    private static boolean setMeizuDarkStatusBar(Window window, boolean dark){
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The flag bit is static and so is read with a null target, while the flags to change
            // live on this window's attributes.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if(dark){
                value |= bit;
            }else{
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            // Writing the attributes back is what makes the changed field take effect on the
            // window.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 设置底部导航栏颜色
     */
    public static void setNavigationBarColor(Activity activity, int color) {
        setNavigationBarColor(activity.getWindow(), color);
    }

    /**
     * 设置底部导航栏颜色
     */
    public static void setNavigationBarColor(Window w, int color) {
        // The window must draw system bar backgrounds itself, otherwise the color passed here is
        // not painted.
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setNavigationBarColor(color);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int color) {
        setStatusBarColor(activity.getWindow(), color);
    }

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Window w, int color) {
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(color);
    }

    /**
     * 设置状态栏深色浅色切换
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean dark){
        return setStatusBarDarkMode(activity.getWindow(), dark);
    }

    /**
     * 设置状态栏深色浅色切换，先尝试MIUI，再尝试魅族，最后使用系统标志
     */
    public static boolean setStatusBarDarkMode(Window window, boolean dark){
        if(setMiuiDarkStatusBar(window, dark)){
            setLightStatusBarIcons(window, dark);
            return true;
        }else if(setMeizuDarkStatusBar(window, dark)){
            setLightStatusBarIcons(window, dark);
            return true;
        }else{
            return setLightStatusBarIcons(window, dark);
        }

    }


}
