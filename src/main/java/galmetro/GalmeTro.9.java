package galmetro;

import javafx.application.Application;
import javafx.scene.Group;

/**
 * JavaFX application whose pieces are all drawn as nodes of a single Group.
 */
public class GalmeTro extends Application {

    /**
     * Other global variables
     */
    private boolean debug = false;                  // Debugging output
    /**
     * Read when drawing chamber, collector, pusher, golem, bee, stinger and apple faces, and when
     * putting eyebrows over clubs.
     */
    private boolean eyesOn;                         // Is true if showing the eyes
    private boolean backgroundsOn;                  // Is true if showing the backgrounds; is false if the chambered item backgrounds are not showing
    /**
     * Compared with getContainerID(). Only containers with IDs greater than this get
     * chambered-item backgrounds.
     */
    private int trashBinNum;                        // The container ID of the trash bin
    /**
     * Indexed by the piece index passed to displayPiece, which skips null and deleted entries.
     */
    private Piece[] pieces;                         // The chambergon battle's piece array

    // Drawing objects

    private Group group;                            // Group on the GUI that is used to display all of the elements

    /**
     * Display the given piece, including all of its components.
     * If a club was added, remove the eyebrows and add them back so that they appear on top of the club.
     * If the text input box should be displayed, then display it.
     * Show the chambered item's backgrounds if they are turned on.
     *
     * @param index index of the piece in the pieces array
     */
    private void displayPiece(int index) {
        // Group children are painted in list order, so each remove-then-add pair below moves a
        // node to the top of the stack. The remove comes first because adding a node that is
        // already a child of the same Group throws IllegalArgumentException, while removing a node
        // that is not there does nothing.
        if (debug) {
            System.out.println("displayPiece: Begin. index =  " + index);
            // An index of -1 is skipped because it cannot index the array.
            if (index != -1) {
                System.out.println("displayPiece: (a " + pieces[index].getType() + "); deleted = " + pieces[index].getDeleted());
            }
        }

        // Display the piece, if it is active and exists
        if (index >= 0 && pieces[index] != null && !pieces[index].getDeleted()) {

            // First check to see what the piece is
            switch (pieces[index].getType()) {

                // The type code decides which parts exist and how they stack. A yorbgin is rebuilt
                // from the bottom: arms and legs first, then the body over them, then either the
                // letter or the face.
                case 1:                         // A yorbgin

                    // Remove everything
                    group.getChildren().remove(pieces[index].getLeftEyebrow());
                    group.getChildren().remove(pieces[index].getRightEyebrow());
                    group.getChildren().remove(pieces[index].getLetter());
                    group.getChildren().remove(pieces[index].getBody());
                    group.getChildren().remove(pieces[index].getLeftArm());
                    group.getChildren().remove(pieces[index].getRightArm());
                    group.getChildren().remove(pieces[index].getLeftLeg());
                    group.getChildren().remove(pieces[index].getRightLeg());

                    // Add back the body, limbs and letter mode or the face
                    group.getChildren().add(pieces[index].getLeftArm());
                    group.getChildren().add(pieces[index].getRightArm());
                    group.getChildren().add(pieces[index].getLeftLeg());
                    group.getChildren().add(pieces[index].getRightLeg());
                    group.getChildren().add(pieces[index].getBody());
                    // Letter mode shows only the letter. Eyes, pupils and mouth are taken off, and
                    // the eyebrows, which were removed above, stay off.
                    if (pieces[index].getLetterMode()) {                        // If it's in letter mode
                        group.getChildren().remove(pieces[index].getLeftEye());
                        group.getChildren().remove(pieces[index].getRightEye());
                        group.getChildren().remove(pieces[index].getLeftPupil());
                        group.getChildren().remove(pieces[index].getRightPupil());
                        group.getChildren().remove(pieces[index].getMouth());
                        group.getChildren().add(pieces[index].getLetter());     // Add the lowercase letter
                    } else {                                                // If it's not in letter mode
                        group.getChildren().remove(pieces[index].getLeftEye());
                        group.getChildren().remove(pieces[index].getRightEye());
                        group.getChildren().remove(pieces[index].getLeftPupil());
                        group.getChildren().remove(pieces[index].getRightPupil());
                        group.getChildren().remove(pieces[index].getMouth());

                        group.getChildren().add(pieces[index].getLeftEye());    // Add back the eyes and pupils
                        group.getChildren().add(pieces[index].getRightEye());
                        group.getChildren().add(pieces[index].getLeftPupil());
                        group.getChildren().add(pieces[index].getRightPupil());
                        group.getChildren().add(pieces[index].getMouth());      // Add back the mouth

                        // Unlike the other types, a yorbgin's face and eyebrows here do not depend
                        // on eyesOn. The club block after the switch still removes the eyebrows
                        // when eyesOn is false.
                        if (pieces[index].getNumClubs() > 0) {
                            group.getChildren().add(pieces[index].getLeftEyebrow());    // Add back the eyebrows
                            group.getChildren().add(pieces[index].getRightEyebrow());
                        }
                    }
                    break;

                // Chambers, collectors and pushers fall through and share the code under case 4.
                case 2:                         // A chamber

                case 3:                         // A collector

                case 4:                         // A pusher
                    // Remove everything
                    group.getChildren().remove(pieces[index].getLeftEye());
                    group.getChildren().remove(pieces[index].getRightEye());
                    group.getChildren().remove(pieces[index].getLeftPupil());
                    group.getChildren().remove(pieces[index].getRightPupil());
                    group.getChildren().remove(pieces[index].getLeftEyebrow());
                    group.getChildren().remove(pieces[index].getRightEyebrow());

                    // The eyes here ignore letter mode. The eyebrows go on only when the piece has
                    // at least one club.
                    if (eyesOn) {                                               // Add back eyes, if eye mode is on
                        group.getChildren().add(pieces[index].getLeftEye());    // Add back the eyes and pupils
                        group.getChildren().add(pieces[index].getRightEye());
                        group.getChildren().add(pieces[index].getLeftPupil());
                        group.getChildren().add(pieces[index].getRightPupil());

                        if (pieces[index].getNumClubs() > 0) {
                            group.getChildren().add(pieces[index].getLeftEyebrow());    // Add back the eyebrows
                            group.getChildren().add(pieces[index].getRightEyebrow());
                        }
                    }

                    //Remove and add back the chamber outline
                    group.getChildren().remove(pieces[index].getChamber1Outline());
                    group.getChildren().remove(pieces[index].getChamber2Outline());

                    // Remove the backgrounds
                    group.getChildren().remove(pieces[index].getChamber1BackgroundTopSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundRightSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundBottomSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundLeftSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundBackSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundTopSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundRightSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBottomSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundLeftSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBackSide());

                    // Backgrounds are shown only for container IDs strictly greater than
                    // trashBinNum, so a piece in the trash bin itself or in any container numbered
                    // below it gets none. The back side is added first so the top, bottom and side
                    // panels paint over it.
                    if (backgroundsOn && pieces[index].getContainerID() > trashBinNum) {    // Add back the backgrounds if they're turned on, unless they are in the trash bin
                        group.getChildren().add(pieces[index].getChamber1BackgroundBackSide());
                        group.getChildren().add(pieces[index].getChamber1BackgroundTopSide());
                        group.getChildren().add(pieces[index].getChamber1BackgroundBottomSide());
                        group.getChildren().add(pieces[index].getChamber1BackgroundRightSide());
                        group.getChildren().add(pieces[index].getChamber1BackgroundLeftSide());
                        group.getChildren().add(pieces[index].getChamber2BackgroundBackSide());
                        group.getChildren().add(pieces[index].getChamber2BackgroundTopSide());
                        group.getChildren().add(pieces[index].getChamber2BackgroundBottomSide());
                        group.getChildren().add(pieces[index].getChamber2BackgroundRightSide());
                        group.getChildren().add(pieces[index].getChamber2BackgroundLeftSide());
                    }

                    // The outlines are added after the backgrounds so they paint over them.
                    group.getChildren().add(pieces[index].getChamber1Outline());
                    group.getChildren().add(pieces[index].getChamber2Outline());
                    break;

                // Golems fall through and share the bee code.
                case 5:                         // A golem

                case 6:                         // A bee
                    // Remove everything
                    group.getChildren().remove(pieces[index].getLetter());
                    group.getChildren().remove(pieces[index].getLeftEye());
                    group.getChildren().remove(pieces[index].getRightEye());
                    group.getChildren().remove(pieces[index].getLeftPupil());
                    group.getChildren().remove(pieces[index].getRightPupil());
                    group.getChildren().remove(pieces[index].getLeftEyebrow());
                    group.getChildren().remove(pieces[index].getRightEyebrow());
                    group.getChildren().remove(pieces[index].getMouth());

                    // Add back the eyes
                    if (!(pieces[index].getLetterMode()) && eyesOn) {                                               // Add back eyes, if eye mode is on
                        group.getChildren().add(pieces[index].getLeftEye());    // Add back the eyes and pupils
                        group.getChildren().add(pieces[index].getRightEye());
                        group.getChildren().add(pieces[index].getLeftPupil());
                        group.getChildren().add(pieces[index].getRightPupil());

                        if (pieces[index].getNumClubs() > 0) {
                            group.getChildren().add(pieces[index].getLeftEyebrow());    // Add back the eyebrows
                            group.getChildren().add(pieces[index].getRightEyebrow());
                        }
                    }

                    // Restack the dome bowls and the outline
                    group.getChildren().remove(pieces[index].getDomeBowl1());
                    // After these three pairs the stack runs, bottom to top: DomeBowl1, the
                    // outline, DomeBowl0. The eyes added above therefore end up under all three.
                    group.getChildren().add(pieces[index].getDomeBowl1());
                    group.getChildren().remove(pieces[index].getChamber1Outline());
                    group.getChildren().add(pieces[index].getChamber1Outline());
                    group.getChildren().remove(pieces[index].getDomeBowl0());
                    group.getChildren().add(pieces[index].getDomeBowl0());

                    // Add back the mouth or letter, if applicable
                    if (!(pieces[index].getLetterMode()) && !(pieces[index].getLetter().getText().isEmpty())) { // Add back the mouth, if applicable
                        // The mouth is shown only when the letter's text is non-empty, so an empty
                        // letter leaves a golem or bee with neither mouth nor letter in either
                        // mode.
                        group.getChildren().add(pieces[index].getMouth());
                    } else if (pieces[index].getLetterMode() && !(pieces[index].getLetter().getText().isEmpty())) { // Add back the lowercase letter, if applicable
                        group.getChildren().add(pieces[index].getLetter());
                    }
                    break;

                case 7:                         // A stinger

                    // Remove everything
                    group.getChildren().remove(pieces[index].getLetter());
                    group.getChildren().remove(pieces[index].getOtherText());
                    group.getChildren().remove(pieces[index].getLeftEye());
                    group.getChildren().remove(pieces[index].getRightEye());
                    group.getChildren().remove(pieces[index].getLeftPupil());
                    group.getChildren().remove(pieces[index].getRightPupil());
                    group.getChildren().remove(pieces[index].getLeftEyebrow());
                    group.getChildren().remove(pieces[index].getRightEyebrow());
                    group.getChildren().remove(pieces[index].getMouth());
                    group.getChildren().remove(pieces[index].getRightArm());

                    // Add back the eyes
                    if (!(pieces[index].getLetterMode())) {
                        // The eyes are placed before the outline, body and back are raised, so
                        // they end up beneath those three.
                        if (eyesOn) {                                               // Add back eyes, if eye mode is on
                            group.getChildren().add(pieces[index].getLeftEye());    // Add back the eyes and pupils
                            group.getChildren().add(pieces[index].getRightEye());
                            group.getChildren().add(pieces[index].getLeftPupil());
                            group.getChildren().add(pieces[index].getRightPupil());

                            if (pieces[index].getNumClubs() > 0) {
                                group.getChildren().add(pieces[index].getLeftEyebrow());    // Add back the eyebrows
                                group.getChildren().add(pieces[index].getRightEyebrow());
                            }
                        }

                        // Keep the body and back on top of the thorax(chamber outline) piece
                        group.getChildren().remove(pieces[index].getChamber1Outline());
                        group.getChildren().add(pieces[index].getChamber1Outline());
                        group.getChildren().remove(pieces[index].getBody());
                        group.getChildren().add(pieces[index].getBody());
                        group.getChildren().remove(pieces[index].getBack());
                        group.getChildren().add(pieces[index].getBack());

                        // Add back the mouth or right arm, if applicable
                        if (!(pieces[index].getLetter().getText().isEmpty())) {                     // Add back the mouth, if applicable
                            // The mouth depends on the letter text and the right arm on the other
                            // text. Each is shown only when its own text is non-empty.
                            group.getChildren().add(pieces[index].getMouth());
                        }
                        if (!(pieces[index].getOtherText().getText().isEmpty())) {                     // Add back the right arm, if applicable
                            group.getChildren().add(pieces[index].getRightArm());
                        }
                    } else {        // The letter is showing
                        // Keep the body and back on top of the thorax(chamber outline) piece
                        group.getChildren().remove(pieces[index].getChamber1Outline());
                        group.getChildren().add(pieces[index].getChamber1Outline());
                        group.getChildren().remove(pieces[index].getBody());
                        group.getChildren().add(pieces[index].getBody());
                        group.getChildren().remove(pieces[index].getBack());
                        group.getChildren().add(pieces[index].getBack());
                        // In letter mode the letter and the other text are both added even when
                        // their text is empty, and the eyes, mouth and right arm stay off.
                        group.getChildren().add(pieces[index].getLetter());
                        group.getChildren().add(pieces[index].getOtherText());
                    }
                    break;

                // A wild item always shows exactly one of the letter or the mouth, chosen by
                // letter mode alone.
                case 8:                         // A wild item

                    group.getChildren().remove(pieces[index].getBody());    // Keep the piece on top of its outline
                    group.getChildren().add(pieces[index].getBody());

                    group.getChildren().remove(pieces[index].getLetter());  // Add back the mouth or letter, if applicable
                    group.getChildren().remove(pieces[index].getMouth());

                    if (pieces[index].getLetterMode()) {                     // Add back the lowercase letter, if applicable
                        group.getChildren().add(pieces[index].getLetter());
                    } else {                                                 // Add back the mouth, if applicable
                        group.getChildren().add(pieces[index].getMouth());
                    }

                    break;

                // This uses the same letter-or-mouth rule as the wild item, but the outline is
                // raised instead of the body.
                case 9:                         // A wild chamber

                    group.getChildren().remove(pieces[index].getChamber1Outline()); // Keep the outline on top of the chamber
                    group.getChildren().add(pieces[index].getChamber1Outline());

                    group.getChildren().remove(pieces[index].getLetter());  // Add back the mouth or letter, if applicable
                    group.getChildren().remove(pieces[index].getMouth());

                    if (pieces[index].getLetterMode()) {                     // Add back the lowercase letter, if applicable
                        group.getChildren().add(pieces[index].getLetter());
                    } else {                                                 // Add back the mouth, if applicable
                        group.getChildren().add(pieces[index].getMouth());
                    }

                    break;

                // Cases 11 to 14, 24 and 25 fall through and only raise the outline above the
                // piece.
                case 11:                        // A triangle

                case 12:                        // A square

                case 13:                        // A pentagon

                case 14:                        // A hexagon

                case 24:                        // A dustbin

                case 25:                        // A ray

                    group.getChildren().remove(pieces[index].getChamber1Outline()); // Keep the outline on top of the piece
                    group.getChildren().add(pieces[index].getChamber1Outline());
                    break;

                // The apple repeats the chamber layout with extra A, B and C panels on the chamber
                // 1 top side and the chamber 2 bottom side. They are removed and re-added with the
                // rest, so they follow the same backgrounds rule.
                case 23:                        // An apple
                    // Remove everything
                    group.getChildren().remove(pieces[index].getLeftEye());

                    group.getChildren().remove(pieces[index].getRightEye());

                    group.getChildren().remove(pieces[index].getLeftPupil());

                    group.getChildren().remove(pieces[index].getRightPupil());

                    group.getChildren().remove(pieces[index].getLeftEyebrow());

                    group.getChildren().remove(pieces[index].getRightEyebrow());

                    if (eyesOn) {                                               // Add back eyes, if eye mode is on
                        group.getChildren().add(pieces[index].getLeftEye());    // Add back the eyes and pupils
                        group.getChildren().add(pieces[index].getRightEye());
                        group.getChildren().add(pieces[index].getLeftPupil());
                        group.getChildren().add(pieces[index].getRightPupil());

                        if (pieces[index].getNumClubs() > 0) {
                            group.getChildren().add(pieces[index].getLeftEyebrow());    // Add back the eyebrows
                            group.getChildren().add(pieces[index].getRightEyebrow());
                        }
                    }

                    //Remove and add back the chamber outline
                    group.getChildren().remove(pieces[index].getChamber1Outline());
                    group.getChildren().remove(pieces[index].getChamber2Outline());

                    // Remove the backgrounds
                    group.getChildren().remove(pieces[index].getChamber1BackgroundTopSide());

                    group.getChildren().remove(pieces[index].getChamber1BackgroundTopSideA());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundTopSideB());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundTopSideC());

                    group.getChildren().remove(pieces[index].getChamber1BackgroundRightSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundBottomSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundLeftSide());
                    group.getChildren().remove(pieces[index].getChamber1BackgroundBackSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundTopSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundRightSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBottomSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBottomSideA());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBottomSideB());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBottomSideC());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundLeftSide());
                    group.getChildren().remove(pieces[index].getChamber2BackgroundBackSide());

                    // This is the same rule as for chambers: backgrounds only for container IDs
                    // above trashBinNum, with the back sides first.
                    if (backgroundsOn && pieces[index].getContainerID() > trashBinNum) {    // Add back the backgrounds if they're turned on, unless they are in the trash bin
                        group.getChildren().add(pieces[index].getChamber1BackgroundBackSide());
                        group.getChildren().add(pieces[index].getChamber1BackgroundTopSide());
                        group.getChildren().add(pieces[index].getChamber1BackgroundTopSideA());
                        group.getChildren().add(pieces[index].getChamber1BackgroundTopSideB());
                        group.getChildren().add(pieces[index].getChamber1BackgroundTopSideC());

                        group.getChildren().add(pieces[index].getChamber1BackgroundBottomSide());
                        group.getChildren().add(pieces[index].getChamber1BackgroundRightSide());
                        group.getChildren().add(pieces[index].getChamber1BackgroundLeftSide());
                        group.getChildren().add(pieces[index].getChamber2BackgroundBackSide());
                        group.getChildren().add(pieces[index].getChamber2BackgroundTopSide());

                        group.getChildren().add(pieces[index].getChamber2BackgroundBottomSide());
                        group.getChildren().add(pieces[index].getChamber2BackgroundBottomSideA());
                        group.getChildren().add(pieces[index].getChamber2BackgroundBottomSideB());
                        group.getChildren().add(pieces[index].getChamber2BackgroundBottomSideC());
                        group.getChildren().add(pieces[index].getChamber2BackgroundRightSide());
                        group.getChildren().add(pieces[index].getChamber2BackgroundLeftSide());
                    }

                    group.getChildren().add(pieces[index].getChamber1Outline());
                    group.getChildren().add(pieces[index].getChamber2Outline());
                    break;

                // The outline goes on first and the six texts after it, so every text paints over
                // the card's outline.
                case 26:                        // A Chambergon Battle card
                    group.getChildren().remove(pieces[index].getChamber1Outline());
                    group.getChildren().remove(pieces[index].getCardNumberText());
                    group.getChildren().remove(pieces[index].getOtherText());
                    group.getChildren().remove(pieces[index].getThirdText());
                    group.getChildren().remove(pieces[index].getFourthText());
                    group.getChildren().remove(pieces[index].getFifthText());
                    group.getChildren().remove(pieces[index].getSixthText());
                    group.getChildren().add(pieces[index].getChamber1Outline());
                    group.getChildren().add(pieces[index].getCardNumberText());
                    group.getChildren().add(pieces[index].getOtherText());
                    group.getChildren().add(pieces[index].getThirdText());
                    group.getChildren().add(pieces[index].getFourthText());
                    group.getChildren().add(pieces[index].getFifthText());
                    group.getChildren().add(pieces[index].getSixthText());
                    break;

                // Any other type code gets no restacking of its own but still goes through the
                // club and input box steps.
                default:
                    break;
            }

            // Remove and add back the club and eyebrows
            if ((pieces[index].getNumClubs() > 0) && (pieces[index].getType() != 8) && (pieces[index].getType() != 9)) { // Wild items and wild chambers are excluded

                // This block runs after the switch so the clubs sit above every part the switch
                // placed. Club0 is raised whenever there is at least one club and Club1 only when
                // there are exactly 2, so Club1 also ends up above the eyebrows.
                group.getChildren().remove(pieces[index].getClub0());
                group.getChildren().add(pieces[index].getClub0());

                // Outside letter mode the eyebrows are moved above Club0, and they are dropped
                // when eyesOn is false even if the switch added them, as case 1 does. In letter
                // mode they keep the place the switch gave them, which may be under the club.
                if (!(pieces[index].getLetterMode())) {
                    group.getChildren().remove(pieces[index].getLeftEyebrow());
                    group.getChildren().remove(pieces[index].getRightEyebrow());

                    if (eyesOn) {
                        group.getChildren().add(pieces[index].getLeftEyebrow());    // Keep the eyebrows on top of the club
                        group.getChildren().add(pieces[index].getRightEyebrow());
                    }
                }

                // Add the second club, if applicable
                if (pieces[index].getNumClubs() == 2) {
                    group.getChildren().remove(pieces[index].getClub1());
                    group.getChildren().add(pieces[index].getClub1());
                }
            }

            // Remove and add back the input box
            group.getChildren().remove(pieces[index].getInputBoxAnchor());
            // Add back if the display input variable is turned on
            if (pieces[index].getDisplayInput()) {
                // This is reached only when getDisplayInput() is true. The box is removed so it
                // can be re-added above the anchor, and both end up above the clubs. When the flag
                // is false only the anchor was taken off, and the input box is left where it was.
                group.getChildren().remove(pieces[index].getInputBox());
                group.getChildren().add(pieces[index].getInputBoxAnchor());
                group.getChildren().add(pieces[index].getInputBox());
            }
        }

        // The end trace prints even when the piece was null, deleted or the index was negative.
        if (debug) {
            System.out.println("displayPiece: End. index =  " + index);
            if (index != -1) {
                System.out.println("displayPiece: (a " + pieces[index].getType() + "); deleted = " + pieces[index].getDeleted());
            }
        }
    }
}
