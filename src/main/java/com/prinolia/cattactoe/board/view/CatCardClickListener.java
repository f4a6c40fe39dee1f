/*
 * Turns a click on a cat card into a CollectionChangeEvent carrying that card's cat name, fired
 * from the owning CatCardList so the event starts at the list rather than at the card.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.prinolia.cattactoe.popups.CatCollectionPopup.CollectionChangeListener.CollectionChangeEvent;

/**
 * Used to capture input events in the cards
 * 
 */
final class CatCardClickListener extends ClickListener {

	private CatCardList list;

	CatCardClickListener(CatCardList list) {
		this.list = list;
	}
	
	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Already-selected cards fire nothing; the listener actor is cast to CatCard, so this
		// listener must sit on a card.
		if (!((CatCard)event.getListenerActor()).selectedOverlay.isVisible()) {
			list.fire(new CollectionChangeEvent(((CatCard)event.getListenerActor()).catName));
		}
	}

}
