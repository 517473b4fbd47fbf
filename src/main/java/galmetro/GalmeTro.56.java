package galmetro;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

/**
 * Chambergon Battle
 */
public class GalmeTro extends Application {
    
    /**
     * Set true to trace the start and end of the method and each Done press to standard output.
     */
    private boolean debug = false;
    
    /**
     * Indexed by piece ID. Coins, cards, lenses after rounding, containers and the pasted copy all
     * index this array.
     */
    private Piece[] pieces;
    /**
     * Maps a card index to the piece ID of that card; the result is used directly as an index into
     * pieces.
     */
    private int[] cards;
    
    /**
     * Scratch result shared with findLensesDomesBowls. Element 0 of each row is a lens piece ID
     * stored as a double: a whole value means the piece's letter text, a fractional value means
     * its other text. It is reset before every search in this method.
     */
    private double[][] lensArray;
    
    /**
     * Scene root whose child order is the drawing order; later children are drawn on top.
     */
    private Group group;
    
     /**
      * Applies the Identity Elimination power. It first checks that the card positions of
      * firstCard and secondCard are available, then that the position of secondCard and the next
      * open card after it are available. Card numbers are lowered by one before they are passed
      * on, so card number 3 is passed as 2. If a lens found from otherID's container carries
      * either of coin coinID's letters, the piece otherID is copied, pasted and embedded in
      * chamber 1 of a card picked through handleInferenceRulePower. In that copy, lenses carrying
      * the coin's left letter take its right letter and lenses carrying its right letter take its
      * left letter. If exactly one lens matches and it is on one side only, the change is made at
      * once. Any other mix of matches shows an input box, and the changes wait for the Done press.
      * If a check fails or no lens matches, nothing on the board changes. The main body uses all
      * four IDs as indexes into pieces, so -1 is accepted only by the trace output.
      */
     private void handleIdentityEliminationPower(int coinID, int otherID, int firstCard, int secondCard, Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleIdentityEliminationPower: Begin. coinID =  " + coinID + "; otherID = " + otherID 
                    + "; firstCard = " + firstCard + "; secondCard = " + secondCard + "; visual = " + visual);
            if (coinID != -1) System.out.println("handleIdentityEliminationPower: coinID is a " + pieces[coinID].getType() + "; deleted = " + pieces[coinID].getDeleted());
            if (otherID != -1) System.out.println("handleIdentityEliminationPower: otherID is a " + pieces[otherID].getType() + "; deleted = " + pieces[otherID].getDeleted());
            // firstCard and secondCard are card pieces, so their card number text is printed along
            // with their type.
            if (firstCard != -1) System.out.println("handleIdentityEliminationPower: cardID is a " + pieces[firstCard].getType() + "; card number text = " +
                    pieces[firstCard].getCardNumberText().getText()+ "; deleted = " + pieces[firstCard].getDeleted());
            if (secondCard != -1) System.out.println("handleIdentityEliminationPower: cardID is a " + pieces[secondCard].getType() + "; card number text = " +
                    pieces[secondCard].getCardNumberText().getText()+ "; deleted = " + pieces[secondCard].getDeleted());
        }
        
        //confirm that the cards are available
        if (isAvailableFor(pieces[firstCard].getCardNumber()-1, pieces[secondCard].getCardNumber()-1, false, true)) {
            
            //find the next open card after the second card
            int openCardNum = nextOpenCard(pieces[secondCard].getCardNumber() - 1, stage);
            
            //if the card locataions are available
            if (isAvailableFor(pieces[secondCard].getCardNumber()-1, openCardNum, false,true)) {
                
                //create array to hold any lenses
                lensArray = new double[1][2];
                // -1 marks the row as holding no piece ID. The field is replaced before each
                // search, so the array read back afterwards is the one set up for this call and
                // not one left from an earlier power.
                lensArray[0][0] = -1;
                
                // Find any leses we may have
                findLensesDomesBowls(pieces[otherID].getContainerID(), -1);
                
                //save local copy of lens array for processing
                double[][] lensArrayCopy = lensArray;
                
                // Only do this if there is something to do
                if (lensArrayCopy.length > 0) {
                
                    // Figure out if we have a match
                    boolean weHaveALeftMatch = false;
                    // The two flags are only ever read together, to decide whether the power
                    // applies.
                    boolean weHaveARightMatch = false;
                    
                    // Get the coin letters
                    String leftLetter = pieces[coinID].getLetter().getText();
                    // The coin's right letter is its other text. Both letters keep their original
                    // case, because they are written to lenses as they are; only the comparisons
                    // lowercase them.
                    String rightLetter = pieces[coinID].getOtherText().getText();
                    
                    // Get the other piece letter(s) and compare to the coin
                    String tempLetter = new String();
                    // lensArrayCopy is the same array object as lensArray, not a copy, so bounding
                    // the loop by one and indexing the other reads the same rows. This first pass
                    // looks at the lenses found from otherID's container and decides only whether
                    // the power applies at all.
                    for (int i = 0; i < lensArrayCopy.length; i++) {
                        // A lens entry is a piece ID stored as a double. A whole value means the
                        // letter to compare is the piece's letter text; a fractional value means
                        // it is the piece's other text. Either way the piece index is Math.round
                        // of the value, so 4.0 reads piece 4's letter, while 3.8 or 4.2 read piece
                        // 4's other text.
                        if (lensArray[i][0] == Math.round(lensArray[i][0])) {
                            tempLetter = pieces[(int) Math.round(lensArray[i][0])].getLetter().getText().toLowerCase();
                        } else {
                            tempLetter = pieces[(int) Math.round(lensArray[i][0])].getOtherText().getText().toLowerCase();
                        }
                
                        // The comparison ignores case on both sides. Because of the else-if, a
                        // lens whose letter equals both coin letters counts only as a left match.
                        if (leftLetter.toLowerCase().equals(tempLetter)) {
                            weHaveALeftMatch = true; 
                        } else if (rightLetter.toLowerCase().equals(tempLetter)) {
                            weHaveARightMatch = true;
                        }
                    }//end for i = lensArrayCopy
                    
                    //if we match, perform an inference rule
                    if (weHaveALeftMatch || weHaveARightMatch) {
                        
                        //inference rule power happens here
                        int[] cardsToUse = handleInferenceRulePower(firstCard, secondCard, -1 , "Identity Elim", stage);
                        
                        //take a copy of the other piece
                        copyGeneral(otherID, stage);
                            
                        //place the pasted piece down on the board
                        int newPiece = setUpPastedPieces(stage, visual);

                        //embed the newPiece copy in chamber 1 of the card
                        embed(cards[cardsToUse[3]], 1, newPiece, visual);

                        // maximize the pieces in the new piece
                        if (visual) maximizeAllInCard(newPiece);
                        
                        //find the lenses of this new piece
                        //create array to hold any lenses
                        lensArray = new double[1][2];
                        // The second search runs from the pasted copy, so the lenses sorted and
                        // changed below are the ones found from newPiece, not those in otherID's
                        // container. The field is reset to a single -1 row again before the
                        // search.
                        lensArray[0][0] = -1;
                
                        // Find any leses we may have
                        findLensesDomesBowls(newPiece, -1);
                
                        //save local copy of lens array for processing
                        lensArrayCopy = lensArray;
                
                        // Arrays to hold lens ID's
                        double[] leftMatchLensesTemp = new double[0];
         
                        // Starts empty; if no lens in the copy carries the coin's right letter,
                        // the list stays at length 0.
                        double[] rightMatchLensesTemp = new double[0];
                
                        // Add lenses to appropriate arrays to hold the IDs
                        for (int i = 0; i < lensArrayCopy.length; i++) {
                            
                            // First figure out what letter(s) exist on the lens
                            if (lensArray[i][0] == Math.round(lensArray[i][0])) {
                                // The same whole or fractional rule decides whether the lens's
                                // letter or its other text is compared.
                                tempLetter = pieces[(int) Math.round(lensArray[i][0])].getLetter().getText().toLowerCase();
                            } else {
                                tempLetter = pieces[(int) Math.round(lensArray[i][0])].getOtherText().getText().toLowerCase();
                            }
                
                            // Now figure out if we have a match
                            if (leftLetter.toLowerCase().equals(tempLetter)) {
                                // Each hit grows the list by one slot and appends, so the list
                                // keeps the order the search returned. Index 0 is the lens later
                                // passed to handleLensesForIE as the first one. With n hits the
                                // copying totals n(n-1)/2 entries; for example, 4 hits copy
                                // 0+1+2+3 = 6.
                                double[] temp = new double[leftMatchLensesTemp.length+1];
                                System.arraycopy(leftMatchLensesTemp, 0, temp, 0, leftMatchLensesTemp.length);
                                leftMatchLensesTemp = temp;
                                leftMatchLensesTemp[leftMatchLensesTemp.length-1] = lensArrayCopy[i][0];
                            }
                            else if (rightLetter.toLowerCase().equals(tempLetter)) {
                                // Same append for the right list. Because of the else-if, a lens
                                // lands in at most one of the two lists.
                                double[] temp = new double[rightMatchLensesTemp.length+1];
                                System.arraycopy(rightMatchLensesTemp, 0, temp, 0, rightMatchLensesTemp.length);
                                rightMatchLensesTemp = temp;
                                rightMatchLensesTemp[rightMatchLensesTemp.length-1] = lensArrayCopy[i][0];
                            }
        
                        } //end for (int i = 0; i < lensArrayCopy.length; i++)
                
                        // Final arrays to hold the lens IDs
                        double[] leftMatchLenses = leftMatchLensesTemp;
                        // These final names exist because the Done handlers below capture them.
                        // The Temp arrays are reassigned inside the loop, and an anonymous class
                        // can only refer to locals that are effectively final. leftLetter,
                        // rightLetter, newPiece and cardsToUse are captured the same way, so none
                        // of them may be reassigned after this point.
                        double[] rightMatchLenses = rightMatchLensesTemp;
                
                        // If there is exactly one left match and no right matches
                        if (leftMatchLenses.length == 1 && rightMatchLenses.length == 0) {

                            // Change the letter of the left match lens to the same as the right coin letter
                            if (leftMatchLenses[0] == Math.round(leftMatchLenses[0])) {
                                // One left match and no right match: the change is made without
                                // asking. The new letter is written to the same text the lens was
                                // matched on, its letter or its other text, and keeps the coin's
                                // original case.
                                pieces[(int) Math.round(leftMatchLenses[0])].setLetter(rightLetter);
                            } else {
                                pieces[(int) Math.round(leftMatchLenses[0])].setOtherText(rightLetter);
                            }

                            // Switch left lens type from colored bowl to variable bowl or vice versa if necessary
                            if (isAVariableColor(rightLetter) &&
                                    pieces[(int) Math.round(leftMatchLenses[0])].getType() == 8) {

                                // Changing a lens between type 8 and type 9 also swaps its node in
                                // the group. Going to 9 takes the body off the group and puts the
                                // chamber-1 outline on; going to 8 does the reverse. The lens is
                                // then re-aligned inside its container, in chamber 1 if it is that
                                // container's content 1 and in chamber 2 in every other case.
                                pieces[(int) Math.round(leftMatchLenses[0])].setType(9);
                                group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[0])].getBody());
                                group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[0])].getChamber1Outline());
                                // Chamber 1 is chosen only when the lens is the first content of
                                // its container; anything else is aligned in chamber 2.
                                if (pieces[pieces[(int) Math.round(leftMatchLenses[0])].
                                        getContainerID()].getContent1ID() == leftMatchLenses[0]) {
                                    alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(),
                                            1, (int) Math.round(leftMatchLenses[0]));
                                } else {
                                    alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(),
                                            2, (int) Math.round(leftMatchLenses[0]));
                                }
                            } else if (!isAVariableColor(rightLetter) &&
                                    pieces[(int) Math.round(leftMatchLenses[0])].getType() == 9) {

                                // Reverse switch: a lens of type 9 given a letter that is not a
                                // variable colour goes back to type 8. A lens of any type other
                                // than 8 or 9 only gets the new letter.
                                pieces[(int) Math.round(leftMatchLenses[0])].setType(8);
                                group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[0])].getBody());
                                group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[0])].getChamber1Outline());
                                if (pieces[pieces[(int) Math.round(leftMatchLenses[0])].
                                        getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[0])) {
                                    alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(), 
                                            1, (int) Math.round(leftMatchLenses[0]));
                                } else {
                                    alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(), 
                                            2, (int) Math.round(leftMatchLenses[0]));
                                }
                            }     
                        } 

                        //Else, If there is exactly one right match and no left matches
                        else if (leftMatchLenses.length == 0 && rightMatchLenses.length == 1) {

                            // Change the letter of the right match lens to the same as the left coin letter
                            if (rightMatchLenses[0] == Math.round(rightMatchLenses[0])) {
                                // Mirror of the left case: the single right-match lens takes the
                                // coin's left letter, with the same type switch and re-alignment.
                                pieces[(int) Math.round(rightMatchLenses[0])].setLetter(leftLetter);
                            } else {
                                pieces[(int) Math.round(rightMatchLenses[0])].setOtherText(leftLetter);
                            }

                            // Switch right lens type from colored bowl to variable bowl or vice versa if necessary
                            if (isAVariableColor(leftLetter) &&
                                    pieces[(int) Math.round(rightMatchLenses[0])].getType() == 8) {

                                pieces[(int) Math.round(rightMatchLenses[0])].setType(9);
                                group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[0])].getBody());
                                group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[0])].getChamber1Outline());
                                if (pieces[pieces[(int)Math.round(rightMatchLenses[0])].
                                        getContainerID()].getContent1ID() == rightMatchLenses[0]) {
                                    alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(),
                                            1, (int) Math.round(rightMatchLenses[0]));
                                } else {
                                    alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(),
                                            2, (int) Math.round(rightMatchLenses[0]));
                                }
                            } else if (!isAVariableColor(leftLetter) &&
                                    pieces[(int) Math.round(rightMatchLenses[0])].getType() == 9) {

                                pieces[(int) Math.round(rightMatchLenses[0])].setType(8);
                                group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[0])].getBody());
                                group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[0])].getChamber1Outline());
                                if (pieces[pieces[(int) Math.round(rightMatchLenses[0])].
                                        getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[0])) {
                                    alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(),
                                            1, (int) Math.round(rightMatchLenses[0]));
                                } else {
                                    alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(),
                                            2, (int) Math.round(rightMatchLenses[0]));
                                }
                            }   

                        } 

                        // Else, everything else: ask the player which lenses to flip
                        else {
                
                            //bring the card's chamber outline to the front so the player choices can be seen;
                            //the node added to the group last is drawn on top
                            group.getChildren().remove(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                            // A JavaFX children list rejects a node that is already in it, so the
                            // outline is removed first. Adding it again puts it last in the list,
                            // which is what brings it to the front.
                            group.getChildren().add(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                            
                            Color transparentWhite = new Color(1, 1, 1, 0.5); 
                            // cards[cardsToUse[3]] is used throughout as the piece ID of the card
                            // that received the copy, for the embed, this outline,
                            // handleLensesForIE and regroup. A fill with alpha 0.5 lets the card's
                            // contents show through beneath the choices.
                            pieces[cards[cardsToUse[3]]].getChamber1Outline().setFill(transparentWhite);

                            // Lay out the input box
                            Label whichOnesLeft = new Label();
                            Label whichOnesMiddle = new Label();
                            Button done = new Button("Done");
                            Label labelBottom = new Label("[drag to move]");
                            VBox inputLeft = new VBox();
                            VBox inputMiddle = new VBox();
                            VBox inputRight = new VBox();
                            inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
                            inputMiddle.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
                            // The Done column has no border, unlike the two question columns. It
                            // holds only the button and the drag hint.
                            inputRight.setStyle("-fx-background-color: #FFFFFF");
                            inputRight.getChildren().addAll(done, labelBottom);

                            // The display flag is set before the case is known. It is cleared only
                            // inside a Done handler, and only after every question shown has an
                            // answer.
                            pieces[newPiece].setDisplayInput(true);

                            // One toggle group per column, so each question accepts exactly one
                            // answer. When only one side is asked about, its question always sits
                            // in the left column and uses this group.
                            ToggleGroup radioButtonsLeft = new ToggleGroup();
                            // Used only in the cases that ask two questions; the single-question
                            // handlers check only the left group.
                            ToggleGroup radioButtonsMiddle = new ToggleGroup();

                            // Get the color names of the letters
                            String newColorNameLeft = convertLetterToColorName(leftLetter);
                            String newColorNameRight = convertLetterToColorName(rightLetter);

                            // If there is more than one left match and no right match
                            if (leftMatchLenses.length > 1 && rightMatchLenses.length == 0) {

                                // Several left matches and none on the right: one question, with
                                // All or One or more and no None option.
                                whichOnesLeft.setText("Which " + newColorNameLeft + " Lenses Do You Want to Flip?");

                                RadioButton all = new RadioButton("All");
                                all.setToggleGroup(radioButtonsLeft);

                                RadioButton some = new RadioButton("One or more");
                                some.setToggleGroup(radioButtonsLeft);

                                inputLeft.getChildren().addAll(whichOnesLeft, all, some);

                                // The input box belongs to the new piece. It is cleared first, so
                                // only the columns for this case are shown.
                                pieces[newPiece].getInputBox().getChildren().clear();
                                pieces[newPiece].getInputBox().getChildren().addAll(inputLeft, inputRight);

                                // The box joins the group here, but it is positioned by
                                // placeInputBox only after the case-specific columns are in place.
                                group.getChildren().add(pieces[newPiece].getInputBox());

                                // This handler runs later, on a Done press, after
                                // handleIdentityEliminationPower has returned, so in this case
                                // every board change happens only then. If the group has no
                                // selection, the press does nothing and the box stays on screen
                                // until an answer is given.
                                done.setOnAction(new EventHandler<ActionEvent>() {
                                    @Override public void handle(ActionEvent event) {

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed.");

                                        // If player has made all selections
                                        if (radioButtonsLeft.getSelectedToggle() != null) {

                                            // If left is all
                                            if (all.isSelected()) {

                                                // Change the letter of all left match lenses to the same as the right coin letter
                                                for (int i = 0; i < leftMatchLenses.length; i++) {
                                                    // All: every left-match lens takes the coin's right
                                                    // letter, using the same letter or other-text rule,
                                                    // type switch and re-alignment as the single-lens
                                                    // case.
                                                    if (leftMatchLenses[i] == Math.round(leftMatchLenses[i])) {
                                                        pieces[(int) Math.round(leftMatchLenses[i])].setLetter(rightLetter);
                                                    } else {
                                                        pieces[(int) Math.round(leftMatchLenses[i])].setOtherText(rightLetter);
                                                    }

                                                    // Switch left lens type from colored bowl to variable bowl or vice versa if necessary
                                                    if (isAVariableColor(rightLetter) &&
                                                        pieces[(int) Math.round(leftMatchLenses[i])].getType() == 8) {

                                                        pieces[(int) Math.round(leftMatchLenses[i])].setType(9);
                                                        group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[i])].getBody());
                                                        group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(leftMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(),
                                                                    1, (int) Math.round(leftMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(),
                                                                    2, (int) Math.round(leftMatchLenses[i]));
                                                        }
                                                    } else if (!isAVariableColor(rightLetter) &&
                                                        pieces[(int) Math.round(leftMatchLenses[i])].getType() == 9) {

                                                        pieces[(int) Math.round(leftMatchLenses[i])].setType(8);
                                                        group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[i])].getBody());
                                                        group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(leftMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(),
                                                                    1, (int) Math.round(leftMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(),
                                                                    2, (int) Math.round(leftMatchLenses[i]));
                                                        }
                                                    }
                                                }  
                                            } else {
                                                // With One or more chosen, the choice of lenses is
                                                // passed to handleLensesForIE. It receives the card,
                                                // the first matching lens and the full list, then
                                                // the letter being matched and the letter it turns
                                                // into. The coin's letters are read again from the
                                                // coin at press time rather than taken from
                                                // leftLetter and rightLetter.
                                                handleLensesForIE(cards[cardsToUse[3]], leftMatchLenses[0], leftMatchLenses, 
                                                    pieces[coinID].getLetter().getText(), pieces[coinID].getOtherText().getText(), stage); 
                                            }       

                                            // Closing the prompt: the flag is cleared, the box and
                                            // its anchor leave the group, and the card is
                                            // regrouped after the lens changes. When One or more
                                            // was chosen, this runs right after handleLensesForIE
                                            // returns.
                                            pieces[newPiece].setDisplayInput(false);
                                            group.getChildren().removeAll(pieces[newPiece].getInputBox(), pieces[newPiece].getInputBoxAnchor());
                                            regroup(cards[cardsToUse[3]]);

                                        }

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed done.");
                            
                                    }
                                });
                        
                            } 
                            
                            // If no left matches and more than one right match
                            else if (leftMatchLenses.length == 0 && rightMatchLenses.length > 1) {

                                // Mirror of the case above for the right side. The right-letter
                                // question uses the left column and the left toggle group, and All
                                // changes the right-match lenses to the coin's left letter.
                                whichOnesLeft.setText("Which " + newColorNameRight + " Lenses Do You Want to Flip?");

                                RadioButton all = new RadioButton("All");
                                all.setToggleGroup(radioButtonsLeft);

                                RadioButton some = new RadioButton("One or more");
                                some.setToggleGroup(radioButtonsLeft);

                                inputLeft.getChildren().addAll(whichOnesLeft, all, some);

                                pieces[newPiece].getInputBox().getChildren().clear();
                                pieces[newPiece].getInputBox().getChildren().addAll(inputLeft, inputRight);

                                group.getChildren().add(pieces[newPiece].getInputBox());

                                done.setOnAction(new EventHandler<ActionEvent>() {
                                    @Override public void handle(ActionEvent event) {

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed 1.");

                                        // If player has made all selections
                                        if (radioButtonsLeft.getSelectedToggle() != null) {
                                            // If right is all
                                            if (all.isSelected()) {

                                                // All: every right-match lens takes the coin's left
                                                // letter, with the same type switch and
                                                // re-alignment.
                                                for (int i = 0; i < rightMatchLenses.length; i++) {
                                                    // Change the letter of all right match lenses to the same as the left coin letter
                                                    if (rightMatchLenses[i] == Math.round(rightMatchLenses[i])) {
                                                        pieces[(int) Math.round(rightMatchLenses[i])].setLetter(leftLetter);
                                                    } else {
                                                        pieces[(int) Math.round(rightMatchLenses[i])].setOtherText(leftLetter);
                                                    }

                                                    // Switch right lens type from colored bowl to variable bowl or vice versa if necessary
                                                    if (isAVariableColor(leftLetter) &&
                                                            pieces[(int) Math.round(rightMatchLenses[i])].getType() == 8) {

                                                        pieces[(int) Math.round(rightMatchLenses[i])].setType(9);
                                                        group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[i])].getBody());
                                                        group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(rightMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(), 
                                                                    1, (int) Math.round(rightMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(), 
                                                                    2, (int) Math.round(rightMatchLenses[i]));
                                                        }
                                                    } else if (!isAVariableColor(leftLetter) &&
                                                            pieces[(int) Math.round(rightMatchLenses[i])].getType() == 9) {

                                                        pieces[(int) Math.round(rightMatchLenses[i])].setType(8);
                                                        group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[i])].getBody());
                                                        group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(rightMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(),
                                                                    1, (int) Math.round(rightMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(), 
                                                                    2, (int) Math.round(rightMatchLenses[i]));
                                                        }
                                                    }
                                                }
                                            } else {
                                                // The letter arguments are swapped compared with the
                                                // left side. The coin's other text is the letter
                                                // being matched, and its letter is the one written.
                                                handleLensesForIE(cards[cardsToUse[3]], rightMatchLenses[0], rightMatchLenses, 
                                                        pieces[coinID].getOtherText().getText(), pieces[coinID].getLetter().getText(), stage); 
                                            }

                                            // Cleanup runs only after a selection, as in the
                                            // left-only case.
                                            pieces[newPiece].setDisplayInput(false);
                                            group.getChildren().removeAll(pieces[newPiece].getInputBox(), pieces[newPiece].getInputBoxAnchor());
                                            regroup(cards[cardsToUse[3]]);

                                        }

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed 1 done.");
                            
                                    }
                                });
                        
                            } 
                            
                            // If more than one left and exactly one right match
                            else if (leftMatchLenses.length > 1 && rightMatchLenses.length == 1) {
                    
                                // Several left matches and one right match. The side with several
                                // lenses offers All, One or more or None, and the single right
                                // lens gets a Yes or No question. Done acts only when both columns
                                // have an answer.
                                whichOnesLeft.setText("Which " + newColorNameLeft + " Lenses Do You Want to Flip?");

                                RadioButton allLeft = new RadioButton("All.");
                                allLeft.setToggleGroup(radioButtonsLeft);

                                RadioButton someLeft = new RadioButton("One or more.");
                                someLeft.setToggleGroup(radioButtonsLeft);
                                
                                RadioButton noneLeft = new RadioButton("None.");
                                noneLeft.setToggleGroup(radioButtonsLeft);

                                inputLeft.getChildren().addAll(whichOnesLeft, allLeft, someLeft, noneLeft);

                                whichOnesMiddle.setText("Flip the " + newColorNameRight + " Lens?");

                                RadioButton yes = new RadioButton("Yes.");
                                yes.setToggleGroup(radioButtonsMiddle);

                                RadioButton no = new RadioButton("No.");
                                no.setToggleGroup(radioButtonsMiddle);

                                inputMiddle.getChildren().addAll(whichOnesMiddle, yes, no);

                                pieces[newPiece].getInputBox().getChildren().clear();
                                pieces[newPiece].getInputBox().getChildren().addAll(inputLeft, inputMiddle, inputRight);

                                group.getChildren().add(pieces[newPiece].getInputBox());

                                done.setOnAction(new EventHandler<ActionEvent>() {
                                    @Override public void handle(ActionEvent event) {

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed 2.");

                                        // If player has made all selections
                                        if (radioButtonsLeft.getSelectedToggle() != null &&
                                            radioButtonsMiddle.getSelectedToggle() != null) {

                                            // If left is all
                                            if (allLeft.isSelected()) {

                                                // Change the letter of all left match lenses to the same as the right coin letter
                                                for (int i = 0; i < leftMatchLenses.length; i++) {
                                                    if (leftMatchLenses[i] == Math.round(leftMatchLenses[i])) {
                                                        pieces[(int) Math.round(leftMatchLenses[i])].setLetter(rightLetter);
                                                    } else {
                                                        pieces[(int) Math.round(leftMatchLenses[i])].setOtherText(rightLetter);
                                                    }

                                                    // Switch left lens type from colored bowl to variable bowl or vice versa if necessary
                                                    if (isAVariableColor(rightLetter) &&
                                                            pieces[(int) Math.round(leftMatchLenses[i])].getType() == 8) {

                                                        pieces[(int) Math.round(leftMatchLenses[i])].setType(9);
                                                        group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[i])].getBody());
                                                        group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(leftMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(), 
                                                                    1, (int) Math.round(leftMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(), 
                                                                    2, (int) Math.round(leftMatchLenses[i]));
                                                        }
                                                    } else if (!isAVariableColor(rightLetter) &&
                                                            pieces[(int) Math.round(leftMatchLenses[i])].getType() == 9) {

                                                        pieces[(int) Math.round(leftMatchLenses[i])].setType(8);
                                                        group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[i])].getBody());
                                                        group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(leftMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(), 
                                                                    1, (int) Math.round(leftMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(), 
                                                                    2, (int) Math.round(leftMatchLenses[i]));
                                                        }
                                                    }
                                                }
                                            } else if (someLeft.isSelected()) {
                                                // None matches neither branch here, so the left
                                                // lenses stay as they are.
                                                handleLensesForIE(cards[cardsToUse[3]], leftMatchLenses[0], leftMatchLenses, 
                                                    pieces[coinID].getLetter().getText(), pieces[coinID].getOtherText().getText(), stage); 
                                            }

                                            // Right side - if user selects yes
                                            if (yes.isSelected()) {
                                                // Change the letter of the right match lens to the same as the left coin letter
                                                if (rightMatchLenses[0] == Math.round(rightMatchLenses[0])) {
                                                    // The right lens is handled after the left side and
                                                    // depends only on its own Yes or No answer.
                                                    pieces[(int) Math.round(rightMatchLenses[0])].setLetter(leftLetter);
                                                } else {
                                                    pieces[(int) Math.round(rightMatchLenses[0])].setOtherText(leftLetter);
                                                }

                                                // Switch right lens type from colored bowl to variable bowl or vice versa if necessary
                                                if (isAVariableColor(leftLetter) &&
                                                        pieces[(int) Math.round(rightMatchLenses[0])].getType() == 8) {

                                                    pieces[(int) Math.round(rightMatchLenses[0])].setType(9);
                                                    group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[0])].getBody());
                                                    group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[0])].getChamber1Outline());
                                                    if (pieces[pieces[(int) Math.round(rightMatchLenses[0])].
                                                            getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[0])) {
                                                        alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(), 
                                                                1, (int) Math.round(rightMatchLenses[0]));
                                                    } else {
                                                        alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(), 
                                                                2, (int) Math.round(rightMatchLenses[0]));
                                                    }
                                                } else if (!isAVariableColor(leftLetter) &&
                                                        pieces[(int) Math.round(rightMatchLenses[0])].getType() == 9) {

                                                    pieces[(int) Math.round(rightMatchLenses[0])].setType(8);
                                                    group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[0])].getBody());
                                                    group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[0])].getChamber1Outline());
                                                    if (pieces[pieces[(int) Math.round(rightMatchLenses[0])].
                                                            getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[0])) {
                                                        alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(), 
                                                                1, (int) Math.round(rightMatchLenses[0]));
                                                    } else {
                                                        alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(), 
                                                                2, (int) Math.round(rightMatchLenses[0]));
                                                    }
                                                }
                                            }

                                            pieces[newPiece].setDisplayInput(false);
                                            group.getChildren().removeAll(pieces[newPiece].getInputBox(), pieces[newPiece].getInputBoxAnchor());
                                            regroup(cards[cardsToUse[3]]);

                                        }

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed 2 done.");
                            
                                    }
                                });
                        
                            }

                            // If exactly one left and exactly one right match
                            else if (leftMatchLenses.length == 1 && rightMatchLenses.length == 1) {
                                // One lens on each side: two Yes or No questions, each applied on
                                // its own. Answering No to both closes the prompt without changing
                                // any lens.
                                whichOnesLeft.setText("Flip the " + newColorNameLeft + " Lens?");

                                RadioButton yes = new RadioButton("Yes.");
                                yes.setToggleGroup(radioButtonsLeft);

                                RadioButton no = new RadioButton("No.");
                                no.setToggleGroup(radioButtonsLeft);

                                inputLeft.getChildren().addAll(whichOnesLeft, yes, no);

                                whichOnesMiddle.setText("Flip the " + newColorNameRight + " Lens?");

                                RadioButton yes1 = new RadioButton("Yes.");
                                yes1.setToggleGroup(radioButtonsMiddle);

                                RadioButton no1 = new RadioButton("No.");
                                no1.setToggleGroup(radioButtonsMiddle);

                                inputMiddle.getChildren().addAll(whichOnesMiddle, yes1, no1);

                                pieces[newPiece].getInputBox().getChildren().clear();
                                pieces[newPiece].getInputBox().getChildren().addAll(inputLeft, inputMiddle, inputRight);

                                group.getChildren().add(pieces[newPiece].getInputBox());

                                done.setOnAction(new EventHandler<ActionEvent>() {
                                    @Override public void handle(ActionEvent event) {

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed 3.5");

                                        // If player has made all selections
                                        if (radioButtonsLeft.getSelectedToggle() != null &&
                                                radioButtonsMiddle.getSelectedToggle() != null) {

                                            // Left side
                                            // If user selects yes
                                            if (yes.isSelected()) {
                                                // Change the letter of the left match lens to the same as the right coin letter
                                                if (leftMatchLenses[0] == Math.round(leftMatchLenses[0])) {
                                                    pieces[(int) Math.round(leftMatchLenses[0])].setLetter(rightLetter);
                                                } else {
                                                    pieces[(int) Math.round(leftMatchLenses[0])].setOtherText(rightLetter);
                                                }

                                                // Switch left lens type from colored bowl to variable bowl or vice versa if necessary
                                                if (isAVariableColor(rightLetter) &&
                                                        pieces[(int) Math.round(leftMatchLenses[0])].getType() == 8) {

                                                    pieces[(int) Math.round(leftMatchLenses[0])].setType(9);
                                                    group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[0])].getBody());
                                                    group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[0])].getChamber1Outline());
                                                    if (pieces[pieces[(int) Math.round(leftMatchLenses[0])].
                                                            getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[0])) {
                                                        alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(), 
                                                                1, (int) Math.round(leftMatchLenses[0]));
                                                    } else {
                                                        alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(), 
                                                                2, (int) Math.round(leftMatchLenses[0]));
                                                    }
                                                } else if (!isAVariableColor(rightLetter) &&
                                                        pieces[(int) Math.round(leftMatchLenses[0])].getType() == 9) {

                                                    pieces[(int) Math.round(leftMatchLenses[0])].setType(8);
                                                    group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[0])].getBody());
                                                    group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[0])].getChamber1Outline());
                                                    if (pieces[pieces[(int) Math.round(leftMatchLenses[0])].
                                                            getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[0])) {
                                                        alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(), 
                                                                1, (int) Math.round(leftMatchLenses[0]));
                                                    } else {
                                                        alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(), 
                                                                2, (int) Math.round(leftMatchLenses[0]));
                                                    }
                                                }
                                            }

                                            // Right side - if user selects yes
                                            if (yes1.isSelected()) {
                                                // Change the letter of the right match lens to the same as the left coin letter
                                                if (rightMatchLenses[0] == Math.round(rightMatchLenses[0])) {
                                                    // Right side: Yes makes the single right-match lens
                                                    // take the coin's left letter.
                                                    pieces[(int) Math.round(rightMatchLenses[0])].setLetter(leftLetter);
                                                } else {
                                                    pieces[(int) Math.round(rightMatchLenses[0])].setOtherText(leftLetter);
                                                }

                                            // Switch right lens type from colored bowl to variable bowl or vice versa if necessary
                                            if (isAVariableColor(leftLetter) &&
                                                    pieces[(int) Math.round(rightMatchLenses[0])].getType() == 8) {

                                                pieces[(int) Math.round(rightMatchLenses[0])].setType(9);
                                                group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[0])].getBody());
                                                group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[0])].getChamber1Outline());
                                                if (pieces[pieces[(int) Math.round(rightMatchLenses[0])].
                                                        getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[0])) {
                                                    alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(), 
                                                            1, (int) Math.round(rightMatchLenses[0]));
                                                } else {
                                                    alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(), 
                                                            2, (int) Math.round(rightMatchLenses[0]));
                                                }
                                            } else if (!isAVariableColor(leftLetter) &&
                                                    pieces[(int) Math.round(rightMatchLenses[0])].getType() == 9) {

                                                pieces[(int) Math.round(rightMatchLenses[0])].setType(8);
                                                group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[0])].getBody());
                                                group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[0])].getChamber1Outline());
                                                if (pieces[pieces[(int) Math.round(rightMatchLenses[0])].
                                                        getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[0])) {
                                                    alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(), 
                                                            1, (int) Math.round(rightMatchLenses[0]));
                                                } else {
                                                    alignSpecial(pieces[(int) Math.round(rightMatchLenses[0])].getContainerID(), 
                                                            2, (int) Math.round(rightMatchLenses[0]));
                                                }
                                            }
                                        }

                                        // This is still inside the selection check, so an
                                        // incomplete answer leaves the prompt open.
                                        pieces[newPiece].setDisplayInput(false);
                                        group.getChildren().removeAll(pieces[newPiece].getInputBox(), pieces[newPiece].getInputBoxAnchor());
                                        regroup(cards[cardsToUse[3]]);

                                        }

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed 3.5 done.");
                            
                                    }
                                });
                        
                            }

                            // If exactly one left and more than one right match
                            else if (leftMatchLenses.length == 1 && rightMatchLenses.length > 1) {
                                // Mirror of the several-left, single-right case: one left lens
                                // with Yes or No, and several right lenses with All, One or more
                                // or None.
                                whichOnesLeft.setText("Flip the " + newColorNameLeft + " Lens?");

                                RadioButton yes = new RadioButton("Yes.");
                                yes.setToggleGroup(radioButtonsLeft);

                                RadioButton no = new RadioButton("No.");
                                no.setToggleGroup(radioButtonsLeft);

                                inputLeft.getChildren().addAll(whichOnesLeft, yes, no);

                                whichOnesMiddle.setText("Which " + newColorNameRight + " Lenses Do You Want to Flip?");

                                RadioButton allMiddle = new RadioButton("All.");
                                allMiddle.setToggleGroup(radioButtonsMiddle);

                                RadioButton someMiddle = new RadioButton("One or more.");
                                someMiddle.setToggleGroup(radioButtonsMiddle);
                                
                                RadioButton noneMiddle = new RadioButton("None.");
                                noneMiddle.setToggleGroup(radioButtonsMiddle);

                                inputMiddle.getChildren().addAll(whichOnesMiddle, allMiddle, someMiddle, noneMiddle);

                                pieces[newPiece].getInputBox().getChildren().clear();
                                pieces[newPiece].getInputBox().getChildren().addAll(inputLeft, inputMiddle, inputRight);

                                group.getChildren().add(pieces[newPiece].getInputBox());

                                done.setOnAction(new EventHandler<ActionEvent>() {
                                    @Override public void handle(ActionEvent event) {

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed 3.");

                                        // If player has made all selections
                                        if (radioButtonsLeft.getSelectedToggle() != null &&
                                                radioButtonsMiddle.getSelectedToggle() != null) {

                                            // Right side - if all
                                            if (allMiddle.isSelected()) {

                                                // Change the letter of all right match lenses to the same as the left coin letter
                                                for (int i = 0; i < rightMatchLenses.length; i++) {
                                                    // All: every right-match lens takes the coin's left
                                                    // letter.
                                                    if (rightMatchLenses[i] == Math.round(rightMatchLenses[i])) {
                                                        pieces[(int) Math.round(rightMatchLenses[i])].setLetter(leftLetter);
                                                    } else {
                                                        pieces[(int) Math.round(rightMatchLenses[i])].setOtherText(leftLetter);
                                                    }

                                                    // Switch right lens type from colored bowl to variable bowl or vice versa if necessary
                                                    if (isAVariableColor(leftLetter) &&
                                                            pieces[(int) Math.round(rightMatchLenses[i])].getType() == 8) {

                                                        pieces[(int) Math.round(rightMatchLenses[i])].setType(9);
                                                        group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[i])].getBody());
                                                        group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(rightMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(), 
                                                                    1, (int) Math.round(rightMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(), 
                                                                    2, (int) Math.round(rightMatchLenses[i]));
                                                        }
                                                    } else if (!isAVariableColor(leftLetter) &&
                                                            pieces[(int) Math.round(rightMatchLenses[i])].getType() == 9) {

                                                        pieces[(int) Math.round(rightMatchLenses[i])].setType(8);
                                                        group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[i])].getBody());
                                                        group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(rightMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(),
                                                                    1, (int) Math.round(rightMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(),
                                                                    2, (int) Math.round(rightMatchLenses[i]));
                                                        }
                                                    }
                                                }
                                            } else if (someMiddle.isSelected()) {
                                                // One or more on the right is passed to
                                                // handleLensesForIE with the other text as the
                                                // matched letter. Here the right side is applied
                                                // before the left.
                                                handleLensesForIE(cards[cardsToUse[3]], rightMatchLenses[0], rightMatchLenses, 
                                                        pieces[coinID].getOtherText().getText(), pieces[coinID].getLetter().getText(), stage); 
                                            }

                                            // Left side
                                            // If user selects yes
                                            if (yes.isSelected()) {
                                                // Change the letter of the left match lens to the same as the right coin letter
                                                if (leftMatchLenses[0] == Math.round(leftMatchLenses[0])) {
                                                    // The single left lens follows its own Yes or No
                                                    // answer, whatever was chosen for the right.
                                                    pieces[(int) Math.round(leftMatchLenses[0])].setLetter(rightLetter);
                                                } else {
                                                    pieces[(int) Math.round(leftMatchLenses[0])].setOtherText(rightLetter);                               
                                                }

                                                // Switch left lens type from colored bowl to variable bowl or vice versa if necessary
                                                if (isAVariableColor(rightLetter) &&
                                                        pieces[(int) Math.round(leftMatchLenses[0])].getType() == 8) {

                                                    pieces[(int) Math.round(leftMatchLenses[0])].setType(9);
                                                    group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[0])].getBody());
                                                    group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[0])].getChamber1Outline());
                                                    if (pieces[pieces[(int) Math.round(leftMatchLenses[0])].
                                                            getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[0])) {
                                                        alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(), 
                                                                1, (int) Math.round(leftMatchLenses[0]));
                                                    } else {
                                                        alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(), 
                                                                2, (int) Math.round(leftMatchLenses[0]));
                                                    }
                                                } else if (!isAVariableColor(rightLetter) &&
                                                        pieces[(int) Math.round(leftMatchLenses[0])].getType() == 9) {

                                                    pieces[(int) Math.round(leftMatchLenses[0])].setType(8);
                                                    group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[0])].getBody());
                                                    group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[0])].getChamber1Outline());
                                                    if (pieces[pieces[(int) Math.round(leftMatchLenses[0])].
                                                            getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[0])) {
                                                        alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(), 
                                                                1, (int) Math.round(leftMatchLenses[0]));
                                                    } else {
                                                        alignSpecial(pieces[(int) Math.round(leftMatchLenses[0])].getContainerID(), 
                                                                2, (int) Math.round(leftMatchLenses[0]));
                                                    }
                                                }
                                            }

                                            pieces[newPiece].setDisplayInput(false);
                                            group.getChildren().removeAll(pieces[newPiece].getInputBox(), pieces[newPiece].getInputBoxAnchor());
                                            regroup(cards[cardsToUse[3]]);

                                        }

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed 3 done.");
                            
                                    }                        
                                });
                        
                            }

                            // If more than one left and more than one right match
                            else if (leftMatchLenses.length > 1 && rightMatchLenses.length > 1) {
                                // Several lenses on both sides: two All, One or more or None
                                // questions. If both columns choose One or more, handleLensesForIE
                                // is called twice, left first and then right.
                                whichOnesLeft.setText("Which " + newColorNameLeft + " Lenses Do You Want to Flip?");

                                RadioButton allLeft = new RadioButton("All.");
                                allLeft.setToggleGroup(radioButtonsLeft);

                                RadioButton someLeft = new RadioButton("One or more.");
                                someLeft.setToggleGroup(radioButtonsLeft);
                                
                                RadioButton noneLeft = new RadioButton("None.");
                                noneLeft.setToggleGroup(radioButtonsLeft);

                                inputLeft.getChildren().addAll(whichOnesLeft, allLeft, someLeft, noneLeft);

                                whichOnesMiddle.setText("Which " + newColorNameRight + " Lenses Do You Want to Flip?");

                                RadioButton allMiddle = new RadioButton("All.");
                                allMiddle.setToggleGroup(radioButtonsMiddle);

                                RadioButton someMiddle = new RadioButton("One or more.");
                                someMiddle.setToggleGroup(radioButtonsMiddle);
                                
                                RadioButton noneMiddle = new RadioButton("None.");
                                noneMiddle.setToggleGroup(radioButtonsMiddle);

                                inputMiddle.getChildren().addAll(whichOnesMiddle, allMiddle, someMiddle, noneMiddle);

                                pieces[newPiece].getInputBox().getChildren().clear();
                                pieces[newPiece].getInputBox().getChildren().addAll(inputLeft, inputMiddle, inputRight);

                                group.getChildren().add(pieces[newPiece].getInputBox());

                                done.setOnAction(new EventHandler<ActionEvent>() {
                                    @Override public void handle(ActionEvent event) {

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed 4.");

                                        // If player has made all selections
                                        if (radioButtonsLeft.getSelectedToggle() != null &&
                                                radioButtonsMiddle.getSelectedToggle() != null) {

                                            // If left is all
                                            if (allLeft.isSelected()) {

                                                // Change the letter of all left match lenses to the same as the right coin letter
                                                for (int i = 0; i < leftMatchLenses.length; i++) {
                                                    if (leftMatchLenses[i] == Math.round(leftMatchLenses[i])) {
                                                        pieces[(int) Math.round(leftMatchLenses[i])].setLetter(rightLetter);
                                                    } else {
                                                        pieces[(int) Math.round(leftMatchLenses[i])].setOtherText(rightLetter); 
                                                    }

                                                    // Switch left lens type from colored bowl to variable bowl or vice versa if necessary
                                                    if (isAVariableColor(rightLetter) &&
                                                            pieces[(int) Math.round(leftMatchLenses[i])].getType() == 8) {

                                                        pieces[(int)Math.round(leftMatchLenses[i])].setType(9);
                                                        group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[i])].getBody());
                                                        group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(leftMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(), 
                                                                    1, (int) Math.round(leftMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(), 
                                                                    2, (int) Math.round(leftMatchLenses[i]));
                                                        }
                                                    } else if (!isAVariableColor(rightLetter) &&
                                                            pieces[(int) Math.round(leftMatchLenses[i])].getType() == 9) {

                                                        pieces[(int) Math.round(leftMatchLenses[i])].setType(8);
                                                        group.getChildren().add(pieces[(int) Math.round(leftMatchLenses[i])].getBody());
                                                        group.getChildren().remove(pieces[(int) Math.round(leftMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(leftMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(leftMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(), 
                                                                    1, (int) Math.round(leftMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(leftMatchLenses[i])].getContainerID(), 
                                                                    2, (int) Math.round(leftMatchLenses[i]));
                                                        }
                                                    }
                                                }
                                            } else if (someLeft.isSelected()) {
                                                // Left One or more; None leaves the left lenses
                                                // unchanged.
                                                handleLensesForIE(cards[cardsToUse[3]], leftMatchLenses[0], leftMatchLenses, 
                                                    pieces[coinID].getLetter().getText(), pieces[coinID].getOtherText().getText(), stage); 
                                            }

                                            // Right side 
                                            // If right is all
                                            if (allMiddle.isSelected()) {

                                                // Change the letter of all right match lenses to the same as the left coin letter
                                                for (int i = 0; i < rightMatchLenses.length; i++) {
                                                    if (rightMatchLenses[i] == Math.round(rightMatchLenses[i])) {
                                                        pieces[(int) Math.round(rightMatchLenses[i])].setLetter(leftLetter);
                                                    } else {
                                                        pieces[(int) Math.round(rightMatchLenses[i])].setOtherText(leftLetter);
                                                    }

                                                    // Switch right lens type from colored bowl to variable bowl or vice versa if necessary
                                                    if (isAVariableColor(leftLetter) &&
                                                            pieces[(int) Math.round(rightMatchLenses[i])].getType() == 8) {

                                                        pieces[(int) Math.round(rightMatchLenses[i])].setType(9);
                                                        group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[i])].getBody());
                                                        group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(rightMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(),
                                                                    1, (int) Math.round(rightMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(),
                                                                    2, (int) Math.round(rightMatchLenses[i]));
                                                        }
                                                    } else if (!isAVariableColor(leftLetter) &&
                                                            pieces[(int) Math.round(rightMatchLenses[i])].getType() == 9) {

                                                        pieces[(int) Math.round(rightMatchLenses[i])].setType(8);
                                                        group.getChildren().add(pieces[(int) Math.round(rightMatchLenses[i])].getBody());
                                                        group.getChildren().remove(pieces[(int) Math.round(rightMatchLenses[i])].getChamber1Outline());
                                                        if (pieces[pieces[(int) Math.round(rightMatchLenses[i])].
                                                                getContainerID()].getContent1ID() == (int) Math.round(rightMatchLenses[i])) {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(), 
                                                                    1, (int) Math.round(rightMatchLenses[i]));
                                                        } else {
                                                            alignSpecial(pieces[(int) Math.round(rightMatchLenses[i])].getContainerID(), 
                                                                    2, (int) Math.round(rightMatchLenses[i]));
                                                        }
                                                    }
                                                }
                                            } else if (someMiddle.isSelected()) { 
                                                // Right One or more, with the matched and written
                                                // letters swapped compared with the left call.
                                                handleLensesForIE(cards[cardsToUse[3]], rightMatchLenses[0], rightMatchLenses, 
                                                    pieces[coinID].getOtherText().getText(), pieces[coinID].getLetter().getText(), stage); 
                                            }

                                            // The prompt closes only after both columns were
                                            // answered and both sides applied.
                                            pieces[newPiece].setDisplayInput(false);
                                            group.getChildren().removeAll(pieces[newPiece].getInputBox(), pieces[newPiece].getInputBoxAnchor());
                                            regroup(cards[cardsToUse[3]]);

                                        }

                                        if (debug) System.out.println("handleIdentityEliminationPower: Done button pressed 4 done.");
                            
                                    }
                                });    
                        
                            }

                            //place the input box on the board
                            placeInputBox(newPiece);
                    
                        }//end else

                    } //end if (weHaveALeftMatch || weHaveARightMatch)
                            
                } //end if (lensArrayCopy.length > 0) 
                
            }//end if (isAvailableFor(pieces[secondCard].getCardNumber()-1, openCardNum, false, true))
            
        }//end if (isAvailableFor(pieces[firstCard].getCardNumber()-1, pieces[secondCard].getCardNumber()-1, false, true))
        
        
        // This trace prints before any Done handler has run. When an input box was shown, it does
        // not reflect the player's choices.
        if (debug) {
            System.out.println("handleIdentityEliminationPower: End. coinID =  " + coinID + "; otherID = " + otherID + "; firstCard = " + firstCard +
                    "; secondCard = " + secondCard + "; visual = " + visual);
        }
        
    }

    
}
