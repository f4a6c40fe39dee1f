package com.prinolia.cattactoe.social;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.prinolia.cattactoe.board.view.CatPack;
import com.prinolia.cattactoe.session.game.ui.GameView;
import com.prinolia.cattactoe.state.GameData;

public abstract class SocialPoster {
    public abstract void onPosted();

    /**
     * Fires the post event on GameData, then sends a pack request with the id of the first pack
     * whose unlock method is "fbpost". Later matching packs are skipped.
     */
    public static void postToFacebook() {
        GameData.getInstance().fire(new PostListener.PostEvent());
        for (CatPack pack : CatPack.getPacks()) {
            // Unlock method may be null, so it is checked before comparing.
            if (pack.getUnlockMethod() != null && pack.getUnlockMethod().equals("fbpost")) {
                GameView.getInstance().sendPackRequest(pack.getPackId());
                break;
            }
        }
    }

    public static abstract class PostListener implements EventListener {
        @Override
        public boolean handle(Event event) {
            if (event instanceof PostEvent) {

            }

            return false;
        }

        public static final class PostEvent extends Event {

        }
    }
}
