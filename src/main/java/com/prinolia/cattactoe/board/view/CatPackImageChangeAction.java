/*
 * Holds the target image name for a preview fade and applies it through setImage when the action
 * sequence in CatPackPreview.transitionTo reaches it.
 */
package com.prinolia.cattactoe.board.view;

final class CatPackImageChangeAction implements Runnable {
    
    private CatPackPreview preview;
    
    private String imageName;
    
    CatPackImageChangeAction(CatPackPreview owner, String toChangeTo) {
        preview = owner;
        imageName = toChangeTo;
    }

    @Override
    public final void run() {
        preview.setImage(imageName);
    }

}
