package android.support.a;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.Setting;

/**
 * Static shortcuts over CatGame: texts, stored settings, preferences and loaded assets.
 */
public final class a_2 {
    private a_2() {}

    private static String key(Setting setting) {
        switch (setting) {
            case AUTHENTICATION_METHOD:
                return "loginMethod";
            case AUTOLOGIN:
                return "autologin";
            default:
                return "catcollectiontap";
        }
    }

    public static String a(String id) {
        return CatGame.getInstance().getText(id);
    }

    /**
     * The stored string, or null when nothing is stored.
     */
    public static String a(Setting setting) {
        return a().getString(key(setting), null);
    }

    public static boolean b(Setting setting) {
        return a().getBoolean(key(setting), false);
    }

    public static void a(Setting setting, String value) {
        a().putString(key(setting), value).flush();
    }

    public static void a(Setting setting, boolean value) {
        a().putBoolean(key(setting), value).flush();
    }

    public static void a(String name, long value) {
        a().putLong(name, value).flush();
    }

    public static void a(String name, boolean value) {
        a().putBoolean(name, value).flush();
    }

    public static Preferences a() {
        return CatGame.getInstance().getPreferences();
    }

    public static <T> T a(String path, Class<T> type) {
        return CatGame.getInstance().getAssets().get(path, type);
    }

    /**
     * A random meow from the loaded sounds.
     */
    public static Sound b() {
        return a(CatGame.getInstance().randomMeowSound(), Sound.class);
    }
}
