/*
 * Lays out the login panel: two login image buttons, a shadow under each and a kitty image, all
 * children of one Group. The constructor adds actors in draw order, shadows and kitty first and
 * buttons last, then attaches VkLoginListener, FacebookLoginListener and KittyClickListener.
 * setBounds sizes the group to the VK button alone and places the other actors as multiples of
 * that width, so they extend past the group's own bounds.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;

public final class LoginButtonsWidget extends Group {
	
	private Image fbShadow;
	private Image vkShadow;
	private Image kittyImage;
	private ImageButton fbButton;
	private ImageButton vkButton;
	
	public LoginButtonsWidget() {
		fbShadow = new Image(new TextureRegionDrawable(
			CatGame.getInstance().getRegion("mainmenu", "fb_login_btn_shadow")));
		addActor(fbShadow);
		
		vkShadow = new Image(new TextureRegionDrawable(
			CatGame.getInstance().getRegion("mainmenu", "vk_login_btn_shadow")));
		addActor(vkShadow);
		
		kittyImage = new Image(new TextureRegionDrawable(
			CatGame.getInstance().getRegion("mainmenu", "kitty")));
		addActor(kittyImage);
		
		vkButton = new ImageButton(
			new TextureRegionDrawable(
				CatGame.getInstance().getRegion("mainmenu", "vk_login")),
			new TextureRegionDrawable(
				CatGame.getInstance().getRegion("mainmenu", "vk_login_tap")));
		// The buttons come after the shadows and kitty so they draw on top and, where they
		// overlap, take the touch first.
		addActor(vkButton);
		
		fbButton = new ImageButton(
			new TextureRegionDrawable(
				CatGame.getInstance().getRegion("mainmenu", "fb_login")),
			new TextureRegionDrawable(
				CatGame.getInstance().getRegion("mainmenu", "fb_login_tap")));
		addActor(fbButton);
		
		vkButton.addListener(new VkLoginListener(this));
		fbButton.addListener(new FacebookLoginListener(this));
		kittyImage.addListener(new KittyClickListener(this));
	}

	@Override
	public void setBounds(float x, float y, float width, float height) {
		// The width argument is the width of one button, not of the panel; height follows the VK
		// up image's aspect ratio.
		super.setBounds(x, y, width, width / ((float) ((TextureRegionDrawable) vkButton.getStyle().imageUp)
			.getRegion().getRegionWidth() / ((TextureRegionDrawable) vkButton.getStyle().imageUp)
			.getRegion().getRegionHeight()));
		vkButton.setBounds(0, 0, getWidth(), getHeight());
		
		// Same formula as the height just set, so factor is the VK button's height and makes the
		// FB button the same size.
		float factor = getWidth() / ((float) ((TextureRegionDrawable) vkButton.getStyle().imageUp)
			.getRegion().getRegionWidth() / ((TextureRegionDrawable) vkButton.getStyle().imageUp)
			.getRegion().getRegionHeight());
		
		// The FB button sits 1.7558 widths to the right, so width 100 puts it at x 175.58 and the
		// panel spans about 2.76 widths.
		fbButton.setBounds(1.7558f * getWidth(), 0, getWidth(), factor);
		// Each shadow is 1.019 button widths wide, starts 0.08 heights below the bottom edge and
		// keeps its own image's aspect ratio.
		fbShadow.setBounds(1.79f * getWidth(), -0.08f * getHeight(), 1.019f * getWidth(), 1.019f * getWidth() /
			((float) ((TextureRegionDrawable) fbShadow.getDrawable()).getRegion().getRegionWidth() /
			((TextureRegionDrawable) fbShadow.getDrawable()).getRegion().getRegionHeight()));
		vkShadow.setBounds(0.035f * getWidth(), -0.08f * getHeight(), 1.019f * getWidth(), 1.019f * getWidth() /
			((float) ((TextureRegionDrawable) vkShadow.getDrawable()).getRegion().getRegionWidth() /
			((TextureRegionDrawable) vkShadow.getDrawable()).getRegion().getRegionHeight()));
		// The kitty starts 0.876 widths in and dips below the bottom edge, sitting between the two
		// buttons and partly under the FB button.
		kittyImage.setBounds(0.876f * getWidth(), -0.1686f * getHeight(), 0.957f * getWidth(), 0.957f * getWidth()
			/ ((float) ((TextureRegionDrawable) kittyImage.getDrawable()).getRegion().getRegionWidth()
			/ ((TextureRegionDrawable) kittyImage.getDrawable()).getRegion().getRegionHeight()));
	}
}
