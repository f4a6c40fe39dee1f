/*
 * Lays out one cat pack as a titled grid of CatCards above a separator image, with a
 * CatCardClickListener on every card. Selection is kept in the cards' overlays: selectCat and
 * clearSelection walk the table's children and toggle them, and clicks on unselected cards leave
 * this group as CollectionChangeEvents. setBounds places the title, grid and separator as
 * fractions of the list's size and then sizes every card.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.prinolia.cattactoe.CatGame;

public final class CatCardList extends Group {

	private Label titleLabel;
	private Table catTable;
	private Image separator;
	
	public CatCardList(CatPack cpt) {
		titleLabel = new Label(cpt.getName(), CatGame.getInstance().getSkin());
		addActor(titleLabel);
		titleLabel.setAlignment(Align.center);

		catTable = new Table();
		catTable.setFillParent(false);
		addActor(catTable);

		for (int i = 0; i < cpt.imageNames.size(); ++i) {
			catTable.add(new CatCard(cpt.imageNames.get(i), false)).top().left();
			// The card just added is the table's last child, so the listener goes onto that card.
			catTable.getChildren().get(catTable.getChildren().size-1).
							addListener(new CatCardClickListener(this));
			// five cards per row
			if (i == 4) {
				// The only row break comes after the fifth card (i == 4), so every card from the
				// sixth on lands in the second row.
				catTable.row();
			}
		}

		separator = new Image(CatGame.getInstance().getRegion("catcollection_popup", "separator"));
		addActor(separator);
	}

	/** Clears the selected cats */
	public void clearSelection() {
		// Every child of catTable is a CatCard added in the constructor, so the casts hold.
		for (Actor cc : catTable.getChildren()) {
			if (((CatCard)cc).selectedOverlay.isVisible()) {
				((CatCard)cc).setSelected(false);
			}
		}
	}
	
	/** Selects the specified cat's card for display
	 * @param catName Cat's drawable name
	 * */
	public void selectCat(String catName) {
		for (Actor cc : catTable.getChildren()) {
			if (((CatCard)cc).catName.equals(catName)) {
				// toFront moves the card to the end of the table's children so it is drawn last
				// and its overhanging overlay covers its neighbours.
				if (!((CatCard)cc).selectedOverlay.isVisible()) {
					((CatCard)cc).setSelected(true);
					((CatCard)cc).toFront();
				}
				// Stops at the first card with that name, so with duplicate names only the first
				// is selected; an unknown name changes nothing.
				break;
			}
		}
	}
	
	@Override
	public void setBounds(float x, float y, float width, float height) {
		super.setBounds(x, y, width, height);

		titleLabel.setBounds(getWidth()*0.02037f, getHeight()*0.8383f, getWidth()*0.904f, getHeight()*0.115f);
		catTable.setBounds(getWidth()*0.02037f, getHeight()*0.08609f, getWidth()*0.899f, getHeight()*0.703f);

		separator.setBounds(getWidth() * 0.00679f, getHeight() * 0.00337f, getWidth() * 0.94f, 
				getWidth() * 0.94f / ((float)((TextureRegionDrawable)separator.getDrawable()).getRegion().getRegionWidth() / 
						((TextureRegionDrawable)separator.getDrawable()).getRegion().getRegionHeight()));
		
		for (Actor cc : catTable.getChildren()) {
			// Each card gets a fifth of the table's width; CatCard.setBounds replaces the given
			// height with one taken from its artwork's aspect ratio.
			cc.setBounds(0.0f, 0.0f, catTable.getWidth()*0.2f, catTable.getHeight()*0.5f);
		}
	}

}
