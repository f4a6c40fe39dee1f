/*
 * Singleton actor holding player preferences: name, pack unlock string, selected cat, sound mode
 * and a tap flag. load reads them from the game's preferences with defaults, and save writes them
 * back with a flush after each key. Every setter except setSelectCattapped fires a
 * SettingsChangedEvent so listeners such as MusicListener can react, and setPacks also fires an
 * UnlockEvent. Packs are stored as one character per pack, 'u' for unlocked and 'l' for locked.
 */
package com.prinolia.cattactoe.state;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.board.view.CatPack;

public final class Settings extends Actor {
    private static Settings instance;

    public static Settings getInstance() {
        if (instance == null) {
            instance = new Settings();
        }

        return instance;
    }

    /**
     * Only the first pack is unlocked, so 4 pack names give "ulll"; with zero or one name the
     * result is "u".
     */
    public static String defaultPacks() {
        String out = "u";
        for (int i = 1; i < CatPack.countPackNames(); i++) {
            out = out + "l";
        }

        return out;
    }

    /**
     * Null until load or setPacks runs; getProgress and padPacks need it set.
     */
    private String packs;
    private String cat;
    private String playerName;
    private int sound;
    private boolean selectCattapped;

    private String resolvedCat;

    /**
     * Any unknown id falls back to MUSIC_ON, so 0 becomes 51; the event fires even when the value
     * is unchanged.
     */
    public final void setSound(int id) {
        if (id != MusicPlayer.MUSIC_ON && id != MusicPlayer.MUSIC_SFX_ONLY && id != MusicPlayer.MUSIC_OFF) {
            this.sound = MusicPlayer.MUSIC_ON;
        } else {
            this.sound = id;
        }
        fire(new SettingsListener.SettingsChangedEvent());
    }

    public final void setPlayerName(String name) {
        this.playerName = name;
        // Persists the name immediately, whereas the other setters wait for save.
        CatGame.getInstance().getPreferences().putString("player1", name).flush();
        fire(new SettingsListener.SettingsChangedEvent());
    }

    public final String getPlayerName() {
        return playerName;
    }

    public final void setCat(String catName) {
        // Null selects the first preview image of the first preview list.
        if (catName == null) {
            cat = CatPack.getPreviewImages().get(0).get(0);
        } else {
            cat = catName;
        }
        fire(new SettingsListener.SettingsChangedEvent());
    }

    /**
     * The name is assigned directly rather than through setPlayerName, so it is neither written
     * back nor announced; setPacks, setCat and setSound then each fire their own events.
     */
    public final void load() {
        this.playerName = CatGame.getInstance().getPreferences().getString("player1", CatGame.getInstance().getText("player1"));
        setPacks(CatGame.getInstance().getPreferences().getString("packs", defaultPacks()));
        setCat(CatGame.getInstance().getPreferences().getString("cat", CatPack.getPreviewImages().get(0).get(0)));
        setSound(CatGame.getInstance().getPreferences().getInteger("sound", MusicPlayer.MUSIC_ON));

        CatGame.getInstance().getPreferences().getLong("reset", 0);

        selectCattapped = CatGame.getInstance().getPreferences().getBoolean("selectcattapped", false);
    }

    public final boolean isSelectCattapped() {
        return selectCattapped;
    }

    public final void setSelectCattapped(boolean selectCattapped) {
        this.selectCattapped = selectCattapped;
    }

    public final int getSound() {
        return sound;
    }

    public final void setPacks(String packs) {
        this.packs = packs;
        fire(new CatPack.UnlockListener.UnlockEvent(false));
        fire(new SettingsListener.SettingsChangedEvent());
    }

    /**
     * Counts 'u' characters against the number of pack names, so 2 unlocked out of 8 names gives
     * 25.0.
     */
    public final float getProgress() {
        int unlocked = 0;
        for (int i = 0; i < packs.length(); i++) {
            if (packs.charAt(i) == 'u') {
                unlocked++;
            }
        }

        return (float) unlocked / (float) CatPack.countPackNames() * 100;
    }

    public final void save() {
        CatGame.getInstance().getPreferences().putString("player1", playerName).flush();
        CatGame.getInstance().getPreferences().putString("packs", packs).flush();
        CatGame.getInstance().getPreferences().putString("cat", cat).flush();
        CatGame.getInstance().getPreferences().putInteger("sound", sound).flush();
        CatGame.getInstance().getPreferences().putBoolean("selectcattapped", selectCattapped).flush();
    }

    public final TextureRegion getCatRegion() {
        return CatGame.getInstance().getCatpackRegion(cat);
    }

    public final String getCat() {
        return cat;
    }

    /**
     * "random_cat" picks a new random unlocked image on every call and stores it in resolvedCat;
     * any other value is returned as it is.
     */
    public final String getResolvedCat() {
        if (cat.equals("random_cat")) {
            resolvedCat = CatPack.randomUnlockedImage();
            return resolvedCat;
        } else {
            return cat;
        }
    }

    /**
     * Appends 'l' up to getPackCount and changes the field in place without firing an event, so
     * "ul" with 4 packs becomes "ulll"; longer strings are left untouched.
     */
    public final String padPacks() {
        if (packs.length() < CatPack.getPackCount()) {
            int length = CatPack.getPackCount() - packs.length();
            for (int i = 0; i < length; i++) {
                packs = packs.concat("l");
            }
        }

        return packs;
    }

    public static abstract class SettingsListener implements EventListener {
        public abstract void onSettingsChanged();

        @Override
        public boolean handle(Event event) {
            if (event instanceof SettingsChangedEvent) {
                this.onSettingsChanged();
            }
            return false;
        }

        public static final class SettingsChangedEvent extends Event {

        }
    }
}
