/*
 * Static helpers that reach CatGame's singleton for localized texts, the preferences store and the
 * asset manager. key() maps each Setting to a fixed preference key. Every put writes its value and
 * flushes at once, so the value is stored before the call returns. No state is held here; each
 * call goes through CatGame.getInstance(), so these helpers only work once the game has its
 * preferences and assets.
 */
package com.prinolia.cattactoe;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;

/**
 * Static shortcuts over CatGame: texts, stored settings, preferences and loaded assets.
 */
public final class Shortcuts {
    private Shortcuts() {}

    /**
     * AUTHENTICATION_METHOD and AUTOLOGIN have their own keys; every other Setting shares the
     * catcollectiontap key.
     */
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

    public static String text(String id) {
        return CatGame.getInstance().getText(id);
    }

    /**
     * The stored string, or null when nothing is stored.
     */
    public static String getString(Setting setting) {
        return preferences().getString(key(setting), null);
    }

    /**
     * Returns false when the key has never been written.
     */
    public static boolean getBoolean(Setting setting) {
        return preferences().getBoolean(key(setting), false);
    }

    public static void put(Setting setting, String value) {
        preferences().putString(key(setting), value).flush();
    }

    public static void put(Setting setting, boolean value) {
        preferences().putBoolean(key(setting), value).flush();
    }

    /**
     * These overloads take a raw key name and bypass key(), for values that have no Setting.
     */
    public static void put(String name, long value) {
        preferences().putLong(name, value).flush();
    }

    public static void put(String name, boolean value) {
        preferences().putBoolean(name, value).flush();
    }

    public static Preferences preferences() {
        return CatGame.getInstance().getPreferences();
    }

    /**
     * AssetManager.get does not load anything; the asset must already be loaded under that path.
     */
    public static <T> T asset(String path, Class<T> type) {
        return CatGame.getInstance().getAssets().get(path, type);
    }

    /**
     * A random meow from the loaded sounds.
     */
    public static Sound randomMeow() {
        // randomMeowSound supplies an asset path, which is then looked up as an already loaded
        // Sound.
        return asset(CatGame.getInstance().randomMeowSound(), Sound.class);
    }
}
