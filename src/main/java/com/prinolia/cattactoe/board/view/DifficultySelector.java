/*
 * Shows a background with four stacked ToggleImageButton options and tracks which one is checked,
 * as an index from 0 to 3. The buttons' own listeners are stripped, leaving OptionSelectListener
 * on the group as the only listener added here; selectIndex checks one option and fires a
 * ChangeEvent, and getSelectedIndex reads the checked one back.
 */
package com.prinolia.cattactoe.board.view;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.ui.core.ToggleImageButton;

import java.util.ArrayList;

public final class DifficultySelector
extends Group {
    private Image background;
    /**
     * List order is the index both methods use: 0 is easy_select at the top, down to 3,
     * human_select, at the bottom.
     */
    ArrayList<ToggleImageButton> options;

    public DifficultySelector(TextureRegion textureRegion) {
        this.background = new Image(textureRegion);
        this.options = new ArrayList<>();
        this.options.add(new ToggleImageButton(null, new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "easy_select"))));
        this.options.add(new ToggleImageButton(null, new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "medium_select"))));
        this.options.add(new ToggleImageButton(null, new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "hard_select"))));
        this.options.add(new ToggleImageButton(null, new TextureRegionDrawable(CatGame.getInstance().getRegion("gamescreen", "human_select"))));
        this.addActor(this.background);
        for (ToggleImageButton toggleImageButton : this.options) {
            // With its listeners cleared, a button does not toggle itself on tap; its checked
            // state changes only when code calls setChecked.
            toggleImageButton.clearListeners();
            this.addActor(toggleImageButton);
        }
        this.addListener(new OptionSelectListener(this));
    }

    /**
     * Returns the position of the first checked option, or -1 when none is checked.
     */
    public final int getSelectedIndex() {
        for (ToggleImageButton toggleImageButton : this.options) {
            if (!toggleImageButton.isChecked()) continue;
            return this.options.indexOf(toggleImageButton);
        }
        return -1;
    }

    /**
     * Index must be 0 to 3, or the list throws. The ChangeEvent is fired from the group, so
     * listeners on it or on its ancestors see the new choice.
     */
    public final void selectIndex(int index, boolean bl) {
        // Unchecking every option first leaves exactly one checked after the next line.
        for (ToggleImageButton toggleImageButton : this.options) {
            toggleImageButton.setChecked(false);
        }
        this.options.get(index).setChecked(true);
        this.fire(new ChangeListener.ChangeEvent());
    }

    @Override
    public final void setBounds(float x, float y, float width, float height) {
        // The height argument is ignored: height is width over the background's aspect ratio, so a
        // 300x600 region at width 400 gives a height of 800.
        super.setBounds(x, y, width, width / ((float)((TextureRegionDrawable)this.background.getDrawable()).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.background.getDrawable()).getRegion().getRegionHeight()));
        this.background.setBounds(0.0f, 0.0f, this.getWidth(), this.getHeight());
        // Options sit 3.48% in from the left at fixed fractions of the height, 92.53% of the width
        // wide, each as tall as its imageDown aspect ratio allows; at width 400 that is x 13.92
        // and width 370.12.
        this.options.get(0).setBounds(0.0348f * this.getWidth(), 0.6248f * this.getHeight(), 0.9253f * this.getWidth(), 0.9253f * this.getWidth() / ((float)((TextureRegionDrawable)this.options.get(0).getStyle().imageDown).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.options.get(0).getStyle().imageDown).getRegion().getRegionHeight()));
        this.options.get(1).setBounds(0.0348f * this.getWidth(), 0.4312f * this.getHeight(), 0.9253f * this.getWidth(), 0.9253f * this.getWidth() / ((float)((TextureRegionDrawable)this.options.get(1).getStyle().imageDown).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.options.get(1).getStyle().imageDown).getRegion().getRegionHeight()));
        this.options.get(2).setBounds(0.0348f * this.getWidth(), 0.2122f * this.getHeight(), 0.9253f * this.getWidth(), 0.9253f * this.getWidth() / ((float)((TextureRegionDrawable)this.options.get(2).getStyle().imageDown).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.options.get(2).getStyle().imageDown).getRegion().getRegionHeight()));
        this.options.get(3).setBounds(0.0348f * this.getWidth(), 0.0107f * this.getHeight(), 0.9253f * this.getWidth(), 0.9253f * this.getWidth() / ((float)((TextureRegionDrawable)this.options.get(3).getStyle().imageDown).getRegion().getRegionWidth() / ((TextureRegionDrawable)this.options.get(3).getStyle().imageDown).getRegion().getRegionHeight()));
    }
}
