/*
 * Builds the main menu popup with two toggles, online and local, each revealing its own pair of
 * buttons that start hidden. The constructor creates every child hidden except the two toggles,
 * then attaches listeners that share this menu. The toggle listeners swap visibility between the
 * two groups, the online option listeners send a match request, and the local buttons start a
 * LocalGameScreen. Creating the menu also turns on the current screen's coin counter, and
 * setBounds places every child as a fixed fraction of the menu's size.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.ui.core.FadeOutPanel;
import com.prinolia.cattactoe.ui.core.ToggleImageButton;
import com.prinolia.cattactoe.board.view.LocalGameButton;
import com.prinolia.cattactoe.state.ScreenManager;

public final class MainMenu extends FadeOutPanel {
    
    /**
     * Package-private so the listener classes in this package can read checked state and switch
     * visibility directly.
     */
    ToggleImageButton onlineToggle;
    LocalGameButton onlineOptionA;
    LocalGameButton onlineOptionB;
    ToggleImageButton localToggle;
    ImageButton local3x3Button;
    ImageButton localExpButton;
    
    public MainMenu() {
        // MenuCloseListener plays a pop and removes this menu on click; it is passed to the
        // panel's own addClickListener rather than to a child.
        addClickListener(new MenuCloseListener(this));
        ScreenManager.getInstance().getScreen().showCoinCounter(true);
        onlineToggle = new ToggleImageButton(new TextureRegionDrawable(
                CatGame.getInstance().getRegion("mainmenu", "online_game_btn")),
                new TextureRegionDrawable(CatGame.getInstance().getRegion("mainmenu", "online_game_btn_tap")));
        addActor(onlineToggle);
        
        onlineOptionA = new LocalGameButton(LocalGameButton.GameVariant.THREE_BY_THREE);
        addActor(onlineOptionA);
        onlineOptionA.setVisible(false);
        // Added while hidden; OnlineToggleListener makes it visible only when the online toggle is
        // checked and the player is logged in.
        onlineOptionA.addListener(new OnlineOptionAListener(this));
        
        onlineOptionB = new LocalGameButton(LocalGameButton.GameVariant.EXPANDED);
        addActor(onlineOptionB);
        onlineOptionB.setVisible(false);
        onlineOptionB.addListener(new OnlineOptionBListener(this));
        
        onlineToggle.addListener(new OnlineToggleListener(this));
        
        localToggle = new ToggleImageButton(new TextureRegionDrawable(
                CatGame.getInstance().getRegion("mainmenu", "local_game_btn")),
                new TextureRegionDrawable(CatGame.getInstance().getRegion("mainmenu", "local_game_btn_tap")));
        addActor(localToggle);
        
        local3x3Button = new ImageButton(new TextureRegionDrawable(
                CatGame.getInstance().getRegion("mainmenu", "local_game_3x3_btn")),
                new TextureRegionDrawable(CatGame.getInstance().getRegion("mainmenu", "local_game_3x3_btn_tap")));
        addActor(local3x3Button);
        local3x3Button.setVisible(false);
        local3x3Button.addListener(new Local3x3StartListener(this));
        
        localExpButton = new ImageButton(new TextureRegionDrawable(
                CatGame.getInstance().getRegion("mainmenu", "local_game_exp_btn")),
                new TextureRegionDrawable(CatGame.getInstance().getRegion("mainmenu", "local_game_exp_btn_tap")));
        addActor(localExpButton);
        localExpButton.setVisible(false);
        localExpButton.addListener(new LocalExpStartListener(this));
        
        localToggle.addListener(new LocalToggleListener(this));
    }
    
    /**
     * Unlike the credits dialog, this keeps the caller's width and height, and every child is a
     * fraction of them. With a 1000 by 1000 menu the online toggle sits at (117, 408) and is 439
     * by 253.
     */
    @Override
    public void setBounds(float x, float y, float width, float height) {
        super.setBounds(x, y, width, height);
        onlineToggle.setBounds(getWidth() * 0.117f, getHeight() * 0.408f, getWidth() * 0.439f, getHeight() * 0.253f);
        onlineOptionA.setBounds(getWidth() * 0.260f, getHeight() * 0.649f, getWidth() * 0.377f, getHeight() * 0.214f);
        onlineOptionB.setBounds(getWidth() * 0.262f, getHeight() * 0.209f, getWidth() * 0.377f, getHeight() * 0.214f);
        localToggle.setBounds(getWidth() * 0.473f, getHeight() * 0.250f, getWidth() * 0.444f, getHeight() * 0.255f);
        local3x3Button.setBounds(getWidth() * 0.556f, getHeight() * 0.501f, getWidth() * 0.377f, getHeight() * 0.214f);
        localExpButton.setBounds(getWidth() * 0.283f, getHeight() * 0.079f, getWidth() * 0.377f, getHeight() * 0.214f);
    }
}
