/*
 * Builds the credits popup: a background image, a text panel and a close button, all children of
 * this panel. The constructor adds them in that order, wires the close button to a
 * CreditsCloseListener that removes the dialog, and fills the text panel once with a fixed
 * attribution text. setBounds then sizes the dialog from the background image's aspect ratio. It
 * places the text panel and the button as fractions of the resulting width and height, so the
 * layout scales with whatever width the caller gives.
 */
package com.prinolia.cattactoe.popups;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.prinolia.cattactoe.CatGame;
import com.prinolia.cattactoe.ui.core.FadeOutPanel;
import com.prinolia.cattactoe.ui.core.ScrollableLabel;

public final class CreditsDialog extends FadeOutPanel {

    /**
     * Created in the field initializer, so it exists before the constructor body runs; setBounds
     * reads its region to derive the dialog's height, which requires its drawable to be a
     * TextureRegionDrawable.
     */
    private Image background = new Image(CatGame.getInstance().getRegion("common", "popup"));
    /**
     * Filled once in the constructor; this class appends nothing else to it.
     */
    private ScrollableLabel textPanel;
    /**
     * Its up image also fixes the button's aspect ratio in setBounds.
     */
    private ImageButton closeButton;

    public CreditsDialog() {
        // Added first, so the background is the lowest child and the text and button draw on top
        // of it.
        addActor(background);
        textPanel = new ScrollableLabel(CatGame.getInstance().getSkin(), true, true);
        addActor(textPanel);
        // The first drawable is the up image and the second the pressed one; setBounds casts the
        // up image back to TextureRegionDrawable, so it must stay a region drawable.
        closeButton = new ImageButton(new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "no")), 
                new TextureRegionDrawable(CatGame.getInstance().getRegion("common", "no_tap")));
        addActor(closeButton);
        // Passing this lets the listener remove exactly this dialog on click, after playing the
        // pop sound.
        closeButton.addListener(new CreditsCloseListener(this));
        // The whole text goes in through one appendLine call built by string concatenation; the
        // embedded line breaks, not separate calls, produce the blank lines between entries.
        textPanel.appendLine("Cat Tac Toe created by and belongs to Pawprint Studio." 
                + " \n\nMany thanks to everyone who took wonderful pictures of their magnificent cats!"
                + " \n\nAll the pictures are used under CC BY 2.0 and cropped from original unless another type of license mentioned for a specific cat picture." 
                + " \n\n\n“A corner in Tian'anmen” by Marta Velo, https://photos.example/martavelo/1001/ ."
                + "\n\n“Rieke” by tealfox, https://photos.example/tealfox/1002 ."
                + "\n\n“upper noe/glen park, san francisco” by hz41, https://photos.example/hz41/1003/ ."
                + "\n\n“Amelia” by greenwig, https://photos.example/greenwig/1004/ ."
                + "\n\n“Her Majesty the Queen” © Owen Hale, 2014,\nhttps://photos.example/owenhale/1005/"
                + "\n\n\n“IMGP0017” by m00nrider, https://photos.example/m00nrider/1006/ ."
                + "\n\n“IMG_0279” by Lars Berg, https://photos.example/larsberg/1007/ ."
                + "\n\n“Our Tabby Steve French” by Nora Quill, https://photos.example/noraquill/1008/ ."
                + "\n\n“DSC_0049 - Version 2.jpg” by Dario Fenn, https://photos.example/dariofenn/1009/ ."
                + "\n\nhttps://photos.example/janmoss/1010/ by Jan Moss."
                + "\n\nhttps://photos.example/janmoss/1011/ by Jan Moss."
                + "\n\n“35/365” by sunnyday77, https://photos.example/sunnyday77/1012/ ."
                + "\n\n“Cat watching birds” by Ivan Torp, https://photos.example/ivantorp/1013 ."
                + "\n\nhttps://photos.example/hugolane/1014 by Hugo Lane."
                + "\n\n“Cat Mandu” by zed202, https://photos.example/zed202/1015 ."
                + "\n\n“eine Kiwi am Morgen..” by wolkenfuchs, https://photos.example/wolkenfuchs/1016/ ."
                + "\n\n“DSC00657.jpg” by Peter,  https://photos.example/peter/1017/ ."
                + "\n\n“Essex House Cat” by Simon Rook, https://photos.example/simonrook/1018/ ."
                + "\n\n“Mini on Sofa” by Old Badger, https://photos.example/oldbadger/1019/ ."
                + "\n\n“a tale of two kitties” by kitebloom, https://photos.example/kitebloom/1020/ ."
                + "\n\n“Martha” by greenwig, https://photos.example/greenwig/1021/ ."
                + "\n\n“Bug Eyes” by Clara Vont, https://photos.example/claravont/1022/ ."
                + "\n\n“cat eye” by lichtzeit, https://photos.example/lichtzeit/1023/ ."
                + "\n\n“little” by Irene Polk, https://photos.example/irenepolk/1024/ ."
                + "\n\n“Geordi” by Diane Rowe, https://photos.example/dianerowe/1025/ ."
                + "\n\n“Cat nest” by Diane Rowe, https://photos.example/dianerowe/1026/ ."
                + "\n\nhttps://photos.example/kobo/1027/ by kobo - ."
                + "\n\n“Ceecee” by Felix Marsh, https://photos.example/felixmarsh/1028/ ."
                + "\n\n“DSC_0065”  by zumo, https://photos.example/zumo/1029/ ."
                + "\n\n“Good Day Sunshine” by Gwen Tally, https://photos.example/gwentally/1030/ ."
                + "\n\n“Somebody done fluffed me up” by Aki Lumo, https://photos.example/akilumo/1031/ ."
                + "\n\n“Snoozin in the Sun” by Gwen Tally, https://photos.example/gwentally/1032 ."
                + "\n\n“Se parti vengo con te!” by Sara Colli, https://photos.example/saracolli/1033/ ."
                + "\n\n“Rieke” by tealfox, https://photos.example/tealfox/1034/ ."
                + "\n\n“15838170714_b5f79ed1fc_o” by Leo Frost, https://photos.example/leofrost/1035/ ."
                + "\n\n“29/365” by sunnyday77, https://photos.example/sunnyday77/1036/ ."
                + "\n\n“Cookiecat” by ~Fern~, https://photos.example/fern/1037/ ."
                + "\n\n“Feline” by Tom Reeve, https://photos.example/tomreeve/1038/ ."
                + "\n\n“Enchanté” by  Aki Lumo, https://photos.example/akilumo/1039 ."
                + "\n\n“The wisdom of hindsight” by Veldpad, https://photos.example/veldpad/1040 , used under CC BY 3.0 / Cropped from original."
                + "\n\n“Posing cat”  by Otto_88, https://photos.example/otto_88/1041/ ."
                + "\n\n“The crazy cat in a moment of calmness” by pixelcat009, https://photos.example/pixelcat009/1042 ."
                + "\n\n“Farm Cat” by JoBeth Crane, https://photos.example/jobethcrane/1043/ ."
                + "\n\n“corfu cat” by Pieter Vaal, https://photos.example/pietervaal/1044/ ."
                + "\n\n“Cats and Laser pointers hahaha” by pixelcat009, https://photos.example/pixelcat009/1045/ ."
                + "\n\n“Cat” by Kenji MORITA, https://photos.example/kenjimorita/1046/ ."
                + "\n\n“Cat & Manhole” by Marc Lenz, https://photos.example/marclenz/1047/ ."
                + "\n\n“Cat” by Neil Crofton, https://photos.example/neilcrofton/1048/ ."
                + "\n\n“2014-027 - clingly cat” by Alan Pike-Mercer, https://photos.example/alanpikemercer/1049/ ."
                + "\n\nFonts (except for cyrillic characters): Carter One - http://www.google.com/fonts/specimen/Carter+One  "
                + "\n\nSound effects, used under CC BY 3.0:"
                + "\n\n“Picked Coin Echo 2“ http://opengameart.org/content/picked-coin-echo-2  by DuskRoads. "
                + "\n“coins-pouring-04” http://sounds.example/people/TinyGearAudio/sounds/2001/ by TinyGearAudio."
                + "\n“dice_06” http://sounds.example/people/rollbone/sounds/2002/ by rollbone."
                + "\n“Cat Meow” http://sounds.example/people/purrmix12/sounds/2003/ by purrmix12."
                + "\n“cat5” http://sounds.example/people/Hana%20Seki/sounds/2004/ by Hana Seki."
                + "\n“Cartoon Pop (Clean)” http://sounds.example/people/blipo/sounds/2005/ by blipo."
                + "\n“Pop!” http://sounds.example/people/tondo_07/sounds/2006/ tondo_07."
                + "\n“Mouth_Special_00” http://sounds.example/people/TinyGearAudio/sounds/2007/ by TinyGearAudio."
                + "\n“UI 01” http://sounds.example/people/clickwerk/sounds/2008/ by clickwerk."
                + "\n\nMusic:"
                + "\n\n“Copycat” http://opengameart.org/content/copycat by tunebird,  used under CC BY 3.0. "
                + "\n“Vivacity” by  Victor Bram (tunes.example)\n"
                + "Licensed under Creative Commons: By Attribution 3.0 License\n"
                + "\nPowered by LibGDX, Netty."
                + " \n\nFacebook logo is a trademark of Facebook, Inc. \nVK logo is a trademark of Vkontakte Ltd."
                + " \n\nCC BY 2.0 license can be found here https://creativecommons.org/licenses/by/2.0/\n" 
                + "CC BY 3.0 license can be found here http://creativecommons.org/licenses/by/3.0/ ");
    }

    /**
     * The caller's height argument is discarded and replaced by width divided by the background
     * region's width-to-height ratio. For example, a 600 by 800 region gives 0.75, so a width of
     * 300 yields a height of 400; the float cast on the region width matters, since integer
     * division would give 600 / 800 = 0 and a division by zero. The method reads background,
     * closeButton and textPanel, so it works only once the constructor has assigned all three.
     */
    @Override
    public final void setBounds(float x, float y, float width, float height) {
        // height follows the aspect ratio of the popup background image
        super.setBounds(x, y, width, width / 
                ((float) ((TextureRegionDrawable) background.getDrawable()).getRegion().getRegionWidth() 
                / ((TextureRegionDrawable) background.getDrawable()).getRegion().getRegionHeight()));
        // The background fills the whole dialog, using the height just computed by super.setBounds
        // rather than the caller's argument.
        background.setBounds(0, 0, getWidth(), getHeight());
        // The close button sits near the top-right corner: x at 76.17% and y at 89.72% of the
        // dialog, width 22.6% of the dialog width, and height derived from the button's up image
        // ratio the same way the dialog's height is. With a 300 by 400 dialog that puts it at
        // about (228.5, 358.9) with a width of 67.8.
        closeButton.setBounds(getWidth() * 0.7617f, getHeight() * 0.8972f, getWidth() * 0.226f, 
                getWidth() * 0.226f / ((float) ((TextureRegionDrawable) closeButton.getStyle().imageUp).getRegion().getRegionWidth() 
                / ((TextureRegionDrawable) closeButton.getStyle().imageUp).getRegion().getRegionHeight()));
        // The text panel takes an inset area: 9% in from the left, 4.6% up from the bottom, 79% of
        // the width and 90% of the height, so with a 300 by 400 dialog it spans from (27, 18.4) to
        // (264, 378.4).
        textPanel.setBounds(getWidth() * 0.09f, getHeight() * 0.046f, getWidth() * 0.79f, getHeight() * 0.9f);
    }
}
