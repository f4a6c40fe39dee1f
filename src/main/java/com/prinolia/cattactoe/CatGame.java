package com.prinolia.cattactoe;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.I18NBundle;
import com.prinolia.cattactoe.state.Settings;
import com.prinolia.cattactoe.state.ScreenManager;
import com.prinolia.cattactoe.board.view.CatPack;
import com.prinolia.cattactoe.view.font.FontSource;
import com.prinolia.cattactoe.gamescreen.LoadingScreen;

import java.util.Locale;

/**
 * Application listener for the game. Shared state is reached through getInstance.
 */
public final class CatGame implements ApplicationListener {
	
	private static CatGame game;
	
	private AssetManager manager;
	
	private BitmapFont atlasFont; //default font, added to the skin
	private Skin skin;
	private I18NBundle language;
	private Locale currentLocale;
	private boolean setupComplete;
	private Preferences prefs;
	private FontSource fontSource;
	public Actor background;
	
	public static final class State {
		public static final int FIRST = 1;
		private static int second = 2;
		private static int third = 3;
		
		protected State(){}
	}

	//the number of cat sound files
	private int catSoundFileCount;
	
	/**
	 * Creates the instance on first call and returns the same one on every later call.
	 */
	public static CatGame getInstance(){
	    if(game == null){
	        game= new CatGame();
	    }
	    
	    return game;
	}
	
	//loads the atlas of the given folder, waiting for it unless async is set
	private void loadAtlas(String folder, boolean async){
		// The path repeats the folder name, so "common" maps to "image/atlas/common/common.pack".
		// Skipping loaded atlases avoids queueing the same one twice. finishLoading waits for
		// every queued asset, not just this atlas.
		if(!manager.isLoaded("image/atlas/"+folder+"/"+folder+".pack", TextureAtlas.class)){
			manager.load("image/atlas/"+folder+"/"+folder+".pack", TextureAtlas.class);
			if(!async){
				manager.finishLoading();
			}
		}
	}
	
	//loads the animation atlas of the given folder, waiting for it unless async is set
	private void loadAnimationAtlas(String name, boolean async){
		if(!manager.isLoaded("image/atlas/animations/"+name+"/"+name+".pack", TextureAtlas.class)){
			manager.load("image/atlas/animations/"+name+"/"+name+".pack", TextureAtlas.class);
			if(!async){
				manager.finishLoading();
			}
		}
	}
	
	@Override
	public final void create(){
	    
		setupComplete = false;
		
		Gdx.app.setLogLevel(Application.LOG_DEBUG);
		currentLocale = Locale.getDefault();
		
		background = new Actor();
		// Centers a 9:16 column. At 1440x1920, 1920/16*9 = 1080 wide, x = (1440-1080)/2 = 180. The
		// division is integer, and a screen narrower than 9:16 gives a negative x.
		background.setPosition((Gdx.graphics.getWidth() - ((Gdx.graphics.getHeight()/16)*9)) / 2, 0);
		background.setSize(Gdx.graphics.getWidth() - background.getX()*2, Gdx.graphics.getHeight());
		
		manager = new AssetManager();
		
		//here we're loading resources that are used first
		loadAtlas("loadingscreen", false);
		loadAnimationAtlas("text_animation", false);
		
		// A font source set through setFontSource before create takes priority over the bundled
		// font file.
		if(fontSource == null){
			atlasFont = new BitmapFont(Gdx.files.internal("font/fonty.fnt"));
		}else{
			atlasFont = fontSource.getFont();
		}
		
		// The font must be registered before the JSON is loaded so that styles naming
		// "default-font" can resolve it.
		getInstance().skin = new Skin();
		getInstance().skin.addRegions(new TextureAtlas(Gdx.files.internal("image/skin/uiskin.atlas")));
		if(atlasFont != null){
			getInstance().skin.add("default-font",atlasFont, BitmapFont.class);
		}
		getInstance().skin.load(Gdx.files.internal("image/skin/uiskin.json"));
		
		// The bundle follows the device's default locale, falling back to the base values file.
		language = I18NBundle.createBundle(Gdx.files.internal("localization/values"), currentLocale);
		
		//load sounds
		getInstance().manager.load("sound/diceroll.ogg", Sound.class);
		getInstance().manager.load("sound/squareclaimed.ogg", Sound.class);
		getInstance().manager.load("sound/theme.ogg", Music.class);
		getInstance().manager.load("sound/coin.ogg", Sound.class);
		getInstance().manager.load("sound/dice1.ogg", Sound.class);
		getInstance().manager.load("sound/meow1.ogg", Sound.class);
		getInstance().manager.load("sound/meow2.ogg", Sound.class);
		getInstance().manager.load("sound/meow3.ogg", Sound.class);
		getInstance().manager.load("sound/meow4.ogg", Sound.class);
		getInstance().manager.load("sound/meow5.ogg", Sound.class);
		//the number of cat sound files
		catSoundFileCount = 5;
		getInstance().manager.load("sound/pop2.ogg", Sound.class);
		getInstance().manager.load("sound/pop3.ogg", Sound.class);
		getInstance().manager.load("sound/success1.ogg", Sound.class);
		getInstance().manager.load("sound/success3.ogg", Sound.class);
		getInstance().manager.load("sound/vivacity.ogg", Music.class);
		
		//load images
		loadAtlas("mainmenu", true);
		loadAtlas("common", true);
		loadAtlas("catpacks", true);
		
		
		loadAnimationAtlas("connecting", true);
		
		//initialize parameters if this is the first time that this user boots the app
		if(!getPreferences().getBoolean("setup")){
			getPreferences().clear();
			getPreferences().putBoolean("setup", true).flush();
			getPreferences().putBoolean("rated", false).flush();
			getPreferences().putLong("lastRateTime", System.currentTimeMillis()).flush();
			getPreferences().putString("cat", CatPack.getPreviewImages().get(0).get(0)).flush();
			getPreferences().putString("player1", getText("player1")).flush();
			getPreferences().putString("packs",Settings.defaultPacks()).flush();
			getPreferences().putLong("reset", 0L).flush();
			getPreferences().putBoolean("autologin", false).flush();
			getPreferences().putString("loginMethod", "").flush();
		}
		
		Settings.getInstance().load();
		
		//set up our screen manager with the loading screen
		ScreenManager.getInstance().setScreen(new LoadingScreen());
	}
	
	//returns the named region of the catpacks atlas
	public final TextureRegion getCatpackRegion(String name){
		return getRegion("catpacks", name);
	}
	
	//loads the atlas of the given folder if needed and returns the named region from it
	//folder is the name of the folder that the images are in
	public final TextureRegion getRegion(String folder, String name){
		
		// Blocks the caller; finishLoading also completes any other queued assets. findRegion
		// returns null when the name is missing.
		if(!manager.isLoaded("image/atlas/"+folder+"/"+folder+".pack", TextureAtlas.class)){
			manager.load("image/atlas/"+folder+"/"+folder+".pack",TextureAtlas.class);
			manager.finishLoading();
		}
				
		TextureAtlas atlas = manager.get("image/atlas/"+folder+"/"+folder+".pack", TextureAtlas.class);
		
		return atlas.findRegion(name);
		
	}
	
	public final void setFontSource(FontSource fontSource){
		this.fontSource = fontSource;
	}
	
	/**
	 * isAnimation selects the animations subfolder. Atlases that are not loaded are ignored.
	 */
	public final void unloadAtlas(String folder, boolean isAnimation){
	    
		if(isAnimation){
			
			if(manager.isLoaded("image/atlas/animations/"+folder+"/"+folder+".pack",TextureAtlas.class)){
				manager.unload("image/atlas/animations/"+folder+"/"+folder+".pack");
			}
			
	    }else{
	    	
	    	if(manager.isLoaded("image/atlas/"+folder+"/"+folder+".pack",TextureAtlas.class)){
				manager.unload("image/atlas/"+folder+"/"+folder+".pack");
			}
	    } 

	}
	
	public final AssetManager getAssets(){
		return manager;
	}

	//this method loads and gets image atlases with TextureRegions that are meant for an animation
	//name is the name of the folder that the images are in
	public final TextureAtlas getAnimationAtlas(String name){
		
		if(!manager.isLoaded("image/atlas/animations/"+name+"/"+name+".pack", TextureAtlas.class)){
			manager.load("image/atlas/animations/"+name+"/"+name+".pack",TextureAtlas.class);
			manager.finishLoading();
		}
				
		return manager.get("image/atlas/animations/"+name+"/"+name+".pack", TextureAtlas.class);
		
	}
	
	public final Skin getSkin(){
		return skin;
	}
	
	/**
	 * I18NBundle.get throws MissingResourceException for an unknown key.
	 */
	public final String getText(String id){
		return language.get(id);
	}
	
	public final Preferences getPreferences(){

		if(prefs == null){
			prefs = Gdx.app.getPreferences("cttprefs");
		}
		return prefs;
	}
	
	/**
	 * The AssetManager disposes everything it loaded. atlasFont did not come through it, so it is
	 * disposed separately.
	 */
	@Override
	public final void dispose() {
		Settings.getInstance().save();
		manager.dispose();
		if(atlasFont != null){
			atlasFont.dispose();
		}
		
		Gdx.app.exit();
		
	}

	public final I18NBundle getBundle(){
		return language;
	}
	
	//access to the main atlas font 
	public final BitmapFont getDefaultFont(){
		// This is atlasFont when create found one; otherwise it is whatever the skin holds under
		// that name.
		return skin.getFont("default-font");
	}
	
	public final String randomMeowSound(){
		// MathUtils.random(n) is inclusive, so a count of 5 gives 0..4, plus 1 gives meow1 to
		// meow5.
		return "sound/meow"+(MathUtils.random(catSoundFileCount-1)+1)+".ogg";
	}
	
	@Override
	public final void pause() {
		
		
	}

	@Override
	public final void render() {

		Gdx.gl.glClearColor(255,255,255,1);
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
	    ScreenManager screenManager = ScreenManager.getInstance();
		screenManager.act();
		screenManager.draw();
		
	}

	@Override
	public final void resize(int width, int height) {
		
		
	}

	@Override
	public final void resume() {
		
	}

}
