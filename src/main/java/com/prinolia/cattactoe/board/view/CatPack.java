/*
 * Builds the six cat pack entries of the collection screen from hard-coded parallel lists and lays
 * each one out as a row with a slideshow preview, a name, a price and an unlock button. getPacks
 * passes names, costs, unlock methods, image lists and ids to createPacks, which constructs each
 * entry and sets its locked state from the pack flags in Settings. Tapping the unlock button runs
 * promptUnlock, which picks a login, share, coins-needed or buy dialog. unlock marks the pack
 * unlocked and fires an UnlockEvent up the actor tree for any UnlockListener. The static helpers
 * also pick random image names, either from all packs or from unlocked packs only.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.Shortcuts;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.ui.core.ConfirmDialog;
import com.prinolia.cattactoe.ui.core.OkDialog;
import com.prinolia.cattactoe.state.GameData;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.state.Wallet;

import java.util.ArrayList;

/**
 * Each instance is one row, and setBounds places every child as a fraction of the row's width and
 * height, so the row scales as a whole.
 */
public final class CatPack extends Group {
    
    /**
     * List of asset names that belong to this pack. 
     */
    ArrayList<String> imageNames;
    
    /**
     * Ids are kept as strings. The confirm dialog sends this value as-is through
     * CatPackBuyListener.
     */
    String packId;
    
    /**
     * The display that presents the images in this pack, animating between
     * them. 
     */
    private CatPackPreview preview = new CatPackPreview();
    
    /**
     * Hidden while the pack is unlocked; its click listener calls promptUnlock.
     */
    private ImageButton unlockButton;
    
    /**
     * The separator image drawn along the bottom of this entry. 
     */
    private Image separator;
    
    /**
     * The label showing the name of this catpack. 
     */
    private Label nameLabel;
    
    /**
     * The display for the price of this catpack. 
     */
    private PriceTag costDisplay;
    
    /**
     * Price in coins, compared against the wallet in promptUnlock and shown in the buy and
     * coins-needed dialogs.
     */
    private int cost;
    
    /**
     * Null for packs bought with coins. Any non-null value skips the coin checks, and only
     * "fbpost" leads to a dialog.
     */
    private String unlockMethod;
    
    /**
     * Changed only through setUnlocked, which keeps the button, price tag and overlay in step with
     * it.
     */
    private boolean unlocked;
    
    /**
     * The five lists are parallel: entry i of each one describes pack i. The loop runs over names,
     * so the other lists need at least as many entries. Character i of Settings.padPacks marks
     * pack i unlocked when it is 'u' and locked for any other character, so that string must be at
     * least as long as names. For example, a string starting "uu" unlocks the first two packs.
     */
    private static ArrayList<CatPack> createPacks(ArrayList<String> names, ArrayList<Integer> costs, 
            ArrayList<String> unlockMethods, ArrayList<ArrayList<String>> images, ArrayList<String> packIds) {
        ArrayList<CatPack> result = new ArrayList<CatPack>();
        
        for (int i = 0; i < names.size(); i++) {
            result.add(new CatPack(names.get(i), costs.get(i), unlockMethods.get(i), images.get(i), packIds.get(i)));
            if (Settings.getInstance().padPacks().charAt(i) == 'u') {
                result.get(i).setUnlocked(true);
            } else {
                result.get(i).setUnlocked(false);
            }
        }
        
        return result;
    }
    
    /**
     * Creates new actors on every call and re-reads the unlock state from Settings. The lists
     * follow the order of getPackNames, so the fourth pack, priced 100000, is the one unlocked
     * through "fbpost", and its price tag shows 0.
     */
    public static ArrayList<CatPack> getPacks() {
        ArrayList<String> names = getPackNames();
        ArrayList<Integer> costs = new ArrayList<Integer>();
        costs.add(325);
        costs.add(725);
        costs.add(450);
        costs.add(100000);
        costs.add(3500);
        costs.add(7000);
        ArrayList<String> unlockMethods = new ArrayList<String>();
        unlockMethods.add(null);
        unlockMethods.add(null);
        unlockMethods.add(null);
        unlockMethods.add("fbpost");
        unlockMethods.add(null);
        unlockMethods.add(null);
        ArrayList<ArrayList<String>> images = getPreviewImages();
        // Ids are kept as strings and returned unchanged by getPackId.
        ArrayList<String> packIds = new ArrayList<String>();
        packIds.add("1");
        packIds.add("2");
        packIds.add("4");
        packIds.add("8");
        packIds.add("16");
        packIds.add("32");
        return createPacks(names, costs, unlockMethods, images, packIds);
    }
    
    /**
     * Counts names only and builds no actors, the same as countPackNames.
     */
    public static int getPackCount() {
        return getPackNames().size();
    }
    
    /**
     * Builds a list of the images in each Catpack. 
     * 
     * @return A list of ArrayLists that contain the names of images belonging
     * to each pack. 
     */
    public static ArrayList<ArrayList<String>> getPreviewImages() {
        // Lists are appended in pack order, and targetIndex tracks the list just added, so toadd
        // always points at the newest one. Each name is a region in the "catpacks" atlas, the one
        // CatPackPreview.setImage loads. Some names appear in more than one pack, such as "46" in
        // the first two. The third pack has eight names and the others have ten.
        ArrayList<ArrayList<String>> result = new ArrayList<ArrayList<String>>();
        ArrayList<String> toadd;
        int targetIndex = -1;
        
        result.add(new ArrayList<String>());
        targetIndex++;
        toadd = result.get(targetIndex);
        
        toadd.add("4");
        toadd.add("10");
        toadd.add("25");
        toadd.add("22");
        toadd.add("29");
        toadd.add("31");
        toadd.add("33");
        toadd.add("36");
        toadd.add("39");
        toadd.add("46");
        
        result.add(new ArrayList<String>());
        targetIndex++;
        toadd = result.get(targetIndex);
        
        toadd.add("1");
        toadd.add("2");
        toadd.add("6");
        toadd.add("18");
        toadd.add("26");
        toadd.add("46");
        toadd.add("51");
        toadd.add("52");
        toadd.add("53");
        toadd.add("54");
        
        result.add(new ArrayList<String>());
        targetIndex++;
        toadd = result.get(targetIndex);
        
        toadd.add("11");
        toadd.add("18");
        toadd.add("22");
        toadd.add("23");
        toadd.add("24");
        toadd.add("30");
        toadd.add("33");
        toadd.add("34");
        
        result.add(new ArrayList<String>());
        targetIndex++;
        toadd = result.get(targetIndex);
        
        toadd.add("13");
        toadd.add("14");
        toadd.add("16");
        toadd.add("17");
        toadd.add("20");
        toadd.add("21");
        toadd.add("28");
        toadd.add("41");
        toadd.add("42");
        toadd.add("43");
        
        result.add(new ArrayList<String>());
        targetIndex++;
        toadd = result.get(targetIndex);
        
        toadd.add("3");
        toadd.add("9");
        toadd.add("14");
        toadd.add("29");
        toadd.add("35");
        toadd.add("38");
        toadd.add("39");
        toadd.add("40");
        toadd.add("44");
        toadd.add("45");
        
        result.add(new ArrayList<String>());
        targetIndex++;
        toadd = result.get(targetIndex);
        
        toadd.add("55");
        toadd.add("56");
        toadd.add("57");
        toadd.add("59");
        toadd.add("60");
        toadd.add("61");
        toadd.add("62");
        toadd.add("63");
        toadd.add("64");
        toadd.add("66");
        
        return result;
    }
    
    public static int countPackNames() {
        return CatPack.getPackNames().size();
    }
    
    /**
     * MathUtils.random(n) returns 0 to n inclusive, so size - 1 always gives a valid index. A pack
     * is chosen first with equal odds, then an image within it. So each image of the eight-image
     * pack is picked with odds 1/6 × 1/8 = 1/48, against 1/60 in a ten-image pack, and a name
     * found in two packs gets both shares.
     */
    public static String randomPreviewImage() {
        int i, j;
        ArrayList<ArrayList<String>> imageSets = getPreviewImages();
        
        i = MathUtils.random(imageSets.size() - 1);
        ArrayList<String> imageList = imageSets.get(i);
        
        j = MathUtils.random(imageList.size() - 1);
        return imageList.get(j);
    }
    
    /**
     * Builds every pack afresh through getPacks to learn which are unlocked, then gathers their
     * image names without duplicates, so each distinct image has the same chance. With no pack
     * unlocked the list stays empty and picking from it throws, so callers need at least one
     * unlocked pack.
     */
    public static String randomUnlockedImage() {
        ArrayList<CatPack> allPacks = CatPack.getPacks();
        ArrayList<CatPack> unlockedPacks = new ArrayList<CatPack>();
        ArrayList<String> imageNames = new ArrayList<String>();
        
        for (CatPack someCatPack: allPacks) {
            if (someCatPack.isUnlocked()) {
                unlockedPacks.add(someCatPack);
            }
        }
        
        for (CatPack someCatPack: unlockedPacks) {
            if (someCatPack.isUnlocked()) {
                for (String cat: someCatPack.imageNames) {
                    if (!imageNames.contains(cat)) {
                        imageNames.add(cat);
                    }
                }
            }
        }
        
        return imageNames.get(MathUtils.random(imageNames.size() - 1));
    }
    
    /**
     * This order fixes the order of every parallel list in getPacks and getPreviewImages, and its
     * size is the pack count.
     */
    private static ArrayList<String> getPackNames() {
        ArrayList<String> result = new ArrayList<String>();
        result.add("Starter Pack");
        result.add("Fabulous Tabbies");
        result.add("Black and White");
        result.add("Fiery-Red");
        result.add("Multicoloured");
        result.add("Nice Kitties");
        
        return result;
    }
    
    /**
     * Requires a non-empty image list. The first name is shown at once, which also gives the
     * preview a region before its setBounds reads the aspect ratio. Packs with an unlock method
     * display a price of 0 while still storing their cost. The locked or unlocked look is not set
     * here: createPacks calls setUnlocked right after. Until then the overlay is hidden and the
     * button and price tag are visible.
     */
    private CatPack(String name, int cost, String unlockMethod, ArrayList<String> images, String id) {
        
        addActor(preview);
        preview.setImage(images.get(0));
        
        unlockButton = new ImageButton(
                new TextureRegionDrawable(CatGame.getInstance().getRegion("catcollection_popup", "add")),
                new TextureRegionDrawable(CatGame.getInstance().getRegion("catcollection_popup", "add_tap"))
        );
        addActor(unlockButton);
        unlockButton.addListener(new CatPackClickListener(this));
        
        separator = new Image(CatGame.getInstance().getRegion("catcollection_popup", "separator"));
        addActor(separator);
        
        nameLabel = new Label(name, new Label.LabelStyle(CatGame.getInstance().getDefaultFont(), Color.WHITE));
        addActor(nameLabel);
        nameLabel.setAlignment(Align.center);
        
        costDisplay = new PriceTag();
        if (unlockMethod != null) {
            costDisplay.setPrice(0);
        } else {
            costDisplay.setPrice(cost);
        }
        addActor(costDisplay);
        
        this.cost = cost;
        this.unlockMethod = unlockMethod;
        this.imageNames = images;
        this.packId = id;
    }
    
    /**
     * Shows a dialog naming the pack, with a success sound, then fires an UnlockEvent from this
     * actor. Scene2d events bubble to parents by default, so an UnlockListener on this row or on
     * any ancestor gets onUnlock.
     */
    public final void unlock() {
        setUnlocked(true);
        ScreenManager.getInstance().getScreen().showPanel(
                OkDialog.create(
                        Shortcuts.text("catpack_unlocked_title"), 
                        Shortcuts.text("catpack_unlocked_text") + " " + getName(), 
                        null),
                Shortcuts.asset("sound/success1.ogg", Sound.class));
        this.fire(new UnlockListener.UnlockEvent(true));
    }
    
    /**
     * Changes only the flag and what is shown; unlike unlock, it shows no dialog and fires no
     * event.
     */
    public final void setUnlocked(boolean isUnlocked) {
        this.unlocked = isUnlocked;
        if (isUnlocked) {
            unlockButton.setVisible(false);
            preview.unlockedOverlay.setVisible(true);
            costDisplay.setVisible(false);
        } else {
            unlockButton.setVisible(true);
            preview.unlockedOverlay.setVisible(false);
            costDisplay.setVisible(true);
        }
    }
    
    /**
     * The login check comes first, so a logged-out player gets the login dialog even for a pack
     * already unlocked. Example with a cost of 325: a balance of 300 leads to the coins-needed
     * dialog, while a balance of 325 or more reaches the buy dialog, because the test is strictly
     * less than.
     */
    public final void promptUnlock() {
        if (GameData.getInstance().getState() != GameData.GameMode.LOGGED_IN) {
            OkDialog.showDialog(OkDialog.DialogKind.LOGIN);
            return;
        }
        
        if (unlocked) {
            return;
        }
        
        // A pack with an unlock method never reaches the coin checks, and a method other than
        // "fbpost" shows nothing.
        if (unlockMethod != null) {
            if (unlockMethod.equals("fbpost")) {
                ScreenManager.getInstance().getScreen().showPanel(
                        ConfirmDialog.create(
                                Shortcuts.text("catpack_unlock_title"), 
                                Shortcuts.text("fbshare_text"), 
                                new FacebookShareListener(this), 
                                null),
                        Shortcuts.randomMeow());
            }
            
        } else if ((Wallet.getInstance().getCoins() < cost && unlockMethod == null)) {
            // Confirming this dialog only dismisses it, through DismissListener.
            ScreenManager.getInstance().getScreen().showPanel(
                    ConfirmDialog.create(
                            CatGame.getInstance().getText("coins_needed_title"), 
                            CatGame.getInstance().getText("coins_needed_pt1") + " " + cost + " " + CatGame.getInstance().getText("unlock_catpack_coins_needed_pt2"), 
                            new DismissListener(this), 
                            null),
                    Shortcuts.randomMeow());
            
        } else {
            // The player has enough coins. Confirming sends the pack id through
            // GameView.sendPackRequest.
            ScreenManager.getInstance().getScreen().showPanel(
                    ConfirmDialog.create(
                            CatGame.getInstance().getText("catpack_unlock_title"), 
                            CatGame.getInstance().getText("catpack_unlock_text") + " " + cost + "?", 
                            new CatPackBuyListener(this), 
                            null),
                    Shortcuts.randomMeow());
        }
    }
    
    public final boolean isUnlocked() {
        return unlocked;
    }
    
    /**
     * Steps the slideshow to the next image, wrapping from the last one back to the first.
     * imageName only changes halfway through a transition, so two calls within 0.5 s both go to the
     * same target.
     */
    public final void selectNextPreview() {
        // indexOf returns the first match, or -1 when the shown name is not in this pack; in that
        // case -1 + 1 steps to index 0.
        if (preview.imageName.equals(imageNames.get(imageNames.size() - 1))) {
            preview.transitionTo(imageNames.get(0));
        } else {
            preview.transitionTo(imageNames.get(imageNames.indexOf(preview.imageName) + 1));
        }
    }
    
    public final String getUnlockMethod() {
        return unlockMethod;
    }
    
    public final String getPackId() {
        return packId;
    }
    
    /**
     * Overrides the scene2d actor name to return the label text, which is the name passed to the
     * constructor; unlock uses it in its dialog.
     */
    @Override
    public final String getName() {
        return nameLabel.getText().toString();
    }
    
    /**
     * The heights of the unlock button and separator come from their widths divided by their
     * texture aspect ratios, so the art is not stretched. For a row 500 wide, the button is 104.5
     * wide, and with a region twice as wide as tall it would be 52.25 high.
     */
    @Override
    public final void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);

        float unlockButtonRatio = 
                (float) ((TextureRegionDrawable) unlockButton.getStyle().imageUp).getRegion().getRegionWidth() / 
                ((TextureRegionDrawable) unlockButton.getStyle().imageUp).getRegion().getRegionHeight();
        unlockButton.setBounds(
                0.688F * getWidth(), 
                0.17726F * getHeight(), 
                0.209F * getWidth(), 
                0.209F * getWidth() / unlockButtonRatio
        );
        
        float separatorRatio = 
                (float) ((TextureRegionDrawable) separator.getDrawable()).getRegion().getRegionWidth() / 
                ((TextureRegionDrawable) separator.getDrawable()).getRegion().getRegionHeight();
        separator.setBounds(
                0.006F * getWidth(), 
                0.000F * getHeight(), 
                0.940F * getWidth(), 
                0.940F * getWidth() / separatorRatio
        );

        // The height passed here has no effect, since CatPackPreview.setBounds sets its own height
        // from the width.
        preview.setBounds(
                0.0359F * getWidth(), 
                0.168F * getHeight(), 
                0.34F * getWidth(), 
                0 * getWidth()
        );

        nameLabel.setBounds(
                0.450F * getWidth(), 
                0.740F * getHeight(), 
                0.4065F * getWidth(), 
                0.1084F * getHeight()
        );
        
        costDisplay.setBounds(
                0.332F * getWidth(), 
                0.0924F * getHeight(), 
                0.2774F * getWidth(), 
                0 * getWidth()
        );
    }
    
    /**
     * Reacts only to UnlockEvent and lets every other event pass. Returning false never marks the
     * event as handled.
     */
    public static abstract class UnlockListener implements EventListener {

        @Override
        public boolean handle(Event event) {
            if (event instanceof UnlockEvent) {
                onUnlock();
            }
            return false;
        }
        
        public abstract void onUnlock();
        
        /**
         * Listeners match this event by its type alone; it has no fields.
         */
        public static final class UnlockEvent extends Event {

            public UnlockEvent(boolean animated) {
                
            }
            
        }
        
    }

}
