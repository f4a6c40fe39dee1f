/*
 * Turns a click on the random-cat card into a CollectionChangeEvent fired from the owning
 * RandomCatPanel, carrying that card's cat name.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.popups.CatCollectionPopup.CollectionChangeListener.CollectionChangeEvent;

/**
 * Used for capturing taps/clicks to the cats
 * 
 */
final class RandomCatClickListener extends ClickListener {

	private RandomCatPanel owner;
	
	RandomCatClickListener(RandomCatPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Only an unselected card fires; the listener actor is cast to CatCard, which holds
		// because RandomCatPanel adds this listener to its card.
		if (!((CatCard)event.getListenerActor()).selectedOverlay.isVisible()) {
			owner.fire(new CollectionChangeEvent(((CatCard)event.getListenerActor()).catName));
		}
	}
}
