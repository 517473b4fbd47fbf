package galmetro;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.ToggleGroup;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.stage.Stage;

public class GalmeTro extends Application {

    private boolean debug = false;
    
    /**
     * Scratch results of findLensesDomesBowls. They are reset before each scan.
     */
    private double[][] lensArray;
    private int[][] domeBowlArray;
    
    private boolean introductionValid;
    
    /**
     * Number of slots in pieces that are in use. It is also the ID the next new piece gets.
     */
    private int pieceCounter;
    private Piece[] pieces;
    /**
     * focus[0] is compared against chamber content IDs to choose chamber 1 or 2 when realigning.
     */
    private int[] focus;
    private Group group;
    
    /**
     * Binds lenses of a card from oldColor to selectedColor. oldColor and selectedColor are
     * lower-case one-letter codes compared against lower-cased lens text. index is the lens whose
     * piece hosts the input box. cardID is the card whose outline is highlighted.
     */
    private void handleLensesForEI(int cardID, double index, double[] lenses, String oldColor, String selectedColor, Stage stage) {
        if(debug) {
            System.out.println("handleLensesForEI: Begin. cardID = " + cardID + "; index = " + index + 
                    "; oldColor = " + oldColor + "; selectedColor = " + selectedColor);
            if(index != -1) {
                System.out.println("handleLensesForEI: index is a " + pieces[(int) Math.round(index)].getType() + 
                        "; deleted = " + pieces[(int) Math.round(index)].getDeleted());
            }
            if(cardID != -1) {
                System.out.println("handleLensesForEI: cardID is a " + pieces[cardID].getType() + "; card number text = " + 
                        pieces[cardID].getCardNumberText().getText() + "; deleted = " +
                        pieces[cardID].getDeleted());
                for(int i = 0; i < lenses.length; i++) {
                    System.out.println("handleLensesForEI: lenses[" + i + "] = " + lenses[i]);
                }
            }
        }
        for (int i = 0; i < lenses.length; i++) {}
        double[] lensesBeingBoundTemp = new double[0];
        for(int i = 0; i < lenses.length; i++) {
            // A whole-number lens value refers to the piece's letter. A value with a fraction
            // refers to the same piece's other text. Math.round drops the fraction, so 12.1 and 12
            // both point at pieces[12].
            if(lenses[i] == (int) Math.round(lenses[i]) && (pieces[(int) Math.round(lenses[i])].getLetter().getText().toLowerCase().equals(oldColor) ||
                pieces[(int) Math.round(lenses[i])].getLetter().getText().toLowerCase().equals(selectedColor))) {
                // The array grows by one slot per match, so the kept lenses stay in the same order
                // as in lenses.
                double[] temp = new double[lensesBeingBoundTemp.length + 1];
                System.arraycopy(lensesBeingBoundTemp, 0, temp, 0, lensesBeingBoundTemp.length);
                lensesBeingBoundTemp = temp;
                lensesBeingBoundTemp[lensesBeingBoundTemp.length-1] = lenses[i];
            }
            else if(lenses[i] > (int) Math.round(lenses[i]) && 
                (pieces[(int) Math.round(lenses[i])].getOtherText().getText().toLowerCase().equals(oldColor) ||
                pieces[(int) Math.round(lenses[i])].getOtherText().getText().toLowerCase().equals(selectedColor))) {
                double[] temp = new double[lensesBeingBoundTemp.length + 1];
                System.arraycopy(lensesBeingBoundTemp, 0, temp, 0, lensesBeingBoundTemp.length);
                lensesBeingBoundTemp = temp;
                lensesBeingBoundTemp[lensesBeingBoundTemp.length-1] = lenses[i];
            }
        }
        final double[] lensesBeingBound = lensesBeingBoundTemp;
        // More than one matching lens means the user is asked. Exactly one is changed without
        // asking. None leaves everything unchanged.
        if(lensesBeingBound.length > 1) {
            // Removing and re-adding the outline moves it to the end of the group's children, so
            // it draws over the card. The half-transparent fill marks the card while its lenses
            // are being bound.
            group.getChildren().remove(pieces[cardID].getChamber1Outline());
            group.getChildren().add(pieces[cardID].getChamber1Outline());
            Color transparentWhite = new Color(1.0, 1.0, 1.0, 0.5);
            pieces[cardID].getChamber1Outline().setFill(transparentWhite);
            String oldColorName = "";
            // Codes outside this list leave the colour name blank in the dialog text.
            switch(oldColor){
                case("r"):
                    oldColorName = "Red";
                    break;
                case("o"):
                    oldColorName = "Orange";
                    break;
                case("y"):
                    oldColorName = "Yellow";
                    break;
                case("g"):
                    oldColorName = "Green";
                    break;
                case("b"):
                    oldColorName = "Blue";
                    break;
                case("a"):
                    oldColorName = "Brown";
                    break;
                case("p"):
                    oldColorName = "Purple";
                    break;
                case("z"):
                    oldColorName = "Pink";
                    break;
            }
            String newColorName = new String();
            switch(selectedColor){
                case("r"):
                    newColorName = "Red";
                    break;
                case("o"):
                    newColorName = "Orange";
                    break;
                case("y"):
                    newColorName = "Yellow";
                    break;
                case("g"):
                    newColorName = "Green";
                    break;
                case("b"):
                    newColorName = "Blue";
                    break;
                case("a"):
                    newColorName = "Brown";
                    break;
                case("p"):
                    newColorName = "Purple";
                    break;
                case("z"):
                    newColorName = "Pink";
                    break;
            }
            String type = "";
            if(pieces[(int) Math.round(lensesBeingBound[0])].getType() == 8)
                type = "Circular";
            else
                type = "Square";
            // Types 7, 8 and 9 get a per-lens Change/Leave dialog. Any other type gets a single
            // All/Some choice.
            if(pieces[(int) Math.round(index)].getType() == 8 || pieces[(int) Math.round(index)].getType() == 9 || pieces[(int) Math.round(index)].getType() == 7) {
                Label changeThis = new Label("Change or Leave?");
                Button done = new Button("Done");
                Label labelBottom = new Label("[drag to move]");
                ToggleGroup radioButtons = new ToggleGroup();
                RadioButton change = new RadioButton("Change to " + newColorName + ".");
                change.setToggleGroup(radioButtons);
                RadioButton leave = new RadioButton("Leave as " + oldColorName + ".");
                leave.setToggleGroup(radioButtons);
                VBox inputLeft = new VBox();
                VBox inputRight = new VBox();
                inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
                inputLeft.getChildren().addAll(changeThis, change, leave);
                inputRight.setStyle("-fx-background-color: #FFFFFF");
                inputRight.getChildren().addAll(done, labelBottom);
                
                pieces[(int) Math.round(index)].setDisplayInput(true);
                pieces[(int) Math.round(index)].getInputBox().getChildren().clear();
                pieces[(int) Math.round(index)].getInputBox().getChildren().addAll(inputLeft,inputRight);
                placeInputBox((int) Math.round(index));
                // The handler keeps a copy of index so it can act on the piece whose dialog this
                // is.
                final double lensesBeingBound0 = index;
                done.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        if(debug) {
                            System.out.println("handleLensesForEI: Done button pressed 1.");
                        }
                        // If no radio button is picked, Done leaves the dialog open and state
                        // unchanged, apart from regroupSpecial.
                        if (radioButtons.getSelectedToggle() != null) {
                            if (change.isSelected()) {
                                pieces[(int) Math.round(lensesBeingBound0)].setLetter(selectedColor);
                                
                                // Changing a type 8 lens turns it into a type 9. Its outline is
                                // added and its body removed, and it is realigned in the container
                                // chamber that holds it.
                                if(pieces[(int) Math.round(lensesBeingBound0)].getType() == 8) {
                                    pieces[(int) Math.round(lensesBeingBound0)].setType(9);
                                    group.getChildren().add(pieces[(int) Math.round(lensesBeingBound0)].getChamber1Outline());
                                    group.getChildren().remove(pieces[(int) Math.round(lensesBeingBound0)].getBody());
                            
                                    // This picks the chamber by comparing with focus[0].
                                    if(pieces[(int) Math.round(lensesBeingBound0)].getContent1ID() == focus[0]) 
                                        alignSpecial(pieces[(int) Math.round(lensesBeingBound0)].getContainerID(), 1, (int) Math.round(lensesBeingBound0));
                                    else 
                                        alignSpecial(pieces[(int) Math.round(lensesBeingBound0)].getContainerID(), 2, (int) Math.round(lensesBeingBound0));
                                }
                            }
                            pieces[(int) Math.round(lensesBeingBound0)].setDisplayInput(false);
                            group.getChildren().removeAll(pieces[(int) Math.round(lensesBeingBound0)].getInputBox(), pieces[(int) Math.round(lensesBeingBound0)].getInputBoxAnchor());
                            double nextLens = -1;
                            boolean foundCurrent = false;
                            for(int i = 0; i < lenses.length; i++) {
                                // Walks lenses past the current one and stops at the first lens
                                // still showing oldColor. A lens already changed no longer
                                // matches, so each Done press moves the chain on by one lens.
                                if(!foundCurrent && index == lenses[i])
                                    foundCurrent = true;
                                else if(foundCurrent){
                                    if(lenses[i] == Math.round(lenses[i]) && 
                                        (pieces[(int) Math.round(lenses[i])].getLetter().getText().toLowerCase().equals(oldColor))) {
                                        nextLens = lenses[i];
                                        i = lenses.length;
                                    }
                                    else if(lenses[i] == Math.round(lenses[i]) + 0.1 && 
                                        pieces[(int) Math.round(lenses[i])].getOtherText().getText().toLowerCase().equals(oldColor)) {
                                        nextLens = lenses[i];
                                        i = lenses.length;
                                    }
                                }
                            }
                            // The next lens's dialog opens only after this Done press. Lenses are
                            // therefore handled one dialog at a time in array order, not as a deep
                            // call chain.
                            if(nextLens != -1)
                                handleLensesForEI(cardID, nextLens, lenses, oldColor, selectedColor, stage);
                            else {
                                // Once no lens is left, the card outline goes back to nearly
                                // opaque white. That marks the end of the half-transparent stage
                                // set at the start.
                                pieces[cardID].getChamber1Outline().setFill(new Color(1.0,1.0,1.0,0.95));
                                regroup(cardID);
                            }
                        }
                        regroupSpecial();
                        if(debug) {
                            System.out.println("handleLensesForEI: Done button pressed 1 done.");
                        }
                    }
                });
            }
            else {
                pieces[(int) Math.round(index)].getInputBox().getChildren().clear();
                Label allOrSome = new Label("How Many Should Be Changed?");
                Button done = new Button("Done");
                Label labelBottom = new Label("[drag to move]");
                ToggleGroup radioButtons = new ToggleGroup();
                RadioButton all = new RadioButton("Change all " + oldColorName + " lenses to Square " + newColorName + " lenses.");
                all.setToggleGroup(radioButtons);
                RadioButton some = new RadioButton("Leave some " + oldColorName + " lenses alone, but change one (or more) others to Square " + newColorName + " lenses.");
                some.setToggleGroup(radioButtons);
                VBox inputLeft = new VBox();
                VBox inputRight = new VBox();
                inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
                inputLeft.getChildren().addAll(allOrSome, all, some);
                inputRight.setStyle("-fx-background-color: #FFFFFF");
                inputRight.getChildren().addAll(done, labelBottom);
                
                pieces[(int) Math.round(index)].setDisplayInput(true);
                pieces[(int) Math.round(index)].getInputBox().getChildren().clear();
                pieces[(int) Math.round(index)].getInputBox().getChildren().addAll(inputLeft,inputRight);
                placeInputBox((int) Math.round(index));
                
                final double lensesBeingBound1 = index;
                done.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if(debug) {
                        System.out.println("handleLensesForEI: Done button pressed.");
                    }
                    if (radioButtons.getSelectedToggle() != null) {
                        if (all.isSelected()) {
                            for(int i = 0; i < lensesBeingBound.length; i++) {
                                if(lensesBeingBound[i] == Math.round(lensesBeingBound[i]) && pieces[(int) Math.round(lensesBeingBound[i])].getLetter().getText().toLowerCase().equals(oldColor))
                                    pieces[(int) Math.round(lensesBeingBound[i])].setLetter(selectedColor);
                                else if(lensesBeingBound[i] == Math.round(lensesBeingBound[i]) + 0.1 && pieces[(int) Math.round(lensesBeingBound[i])].getOtherText().getText().toLowerCase().equals(oldColor))
                                    pieces[(int) Math.round(lensesBeingBound[i])].setOtherText(selectedColor);
                                    
                                // This check runs for every kept lens, including ones that already
                                // showed selectedColor.
                                if(pieces[(int) Math.round(lensesBeingBound[i])].getType() == 8) {
                                    pieces[(int) Math.round(lensesBeingBound[i])].setType(9);
                                    group.getChildren().add(pieces[(int) Math.round(lensesBeingBound[i])].getChamber1Outline());
                                    group.getChildren().remove(pieces[(int) Math.round(lensesBeingBound[i])].getBody());
                            
                                    // Here the chamber is picked by whether this lens is content 1
                                    // of its container. The double lens value is compared with
                                    // that integer ID.
                                    if(pieces[pieces[(int) Math.round(lensesBeingBound[i])].getContainerID()].getContent1ID() == lensesBeingBound[i]) 
                                        alignSpecial(pieces[(int) Math.round(lensesBeingBound[i])].getContainerID(), 1, (int) Math.round(lensesBeingBound[i]));
                                    else 
                                        alignSpecial(pieces[(int) Math.round(lensesBeingBound[i])].getContainerID(), 2, (int) Math.round(lensesBeingBound[i]));
                                }
                            }
                        } 
                        else {
                            // "Some" restarts at the first kept lens. That lens's type then
                            // decides which dialog appears.
                            handleLensesForEI(cardID, lensesBeingBound[0], lenses, oldColor, selectedColor, stage);
                        }
                    pieces[(int) Math.round(lensesBeingBound1)].setDisplayInput(false);
                    group.getChildren().removeAll(pieces[(int) Math.round(lensesBeingBound1)].getInputBox(), pieces[(int) Math.round(lensesBeingBound1)].getInputBoxAnchor());    
                    }
                    regroupSpecial();
                    if(debug) {
                        System.out.println("handleLensesForEI: Done button pressed done.");
                    }
                }
            });
            }
        }
        else if (lensesBeingBound.length != 0) {
            if(lensesBeingBound[0] == (int) Math.round(lensesBeingBound[0]))
                pieces[(int) Math.round(lensesBeingBound[0])].setLetter(selectedColor);
            else
                pieces[(int) Math.round(lensesBeingBound[0])].setOtherText(selectedColor);
            
            if(pieces[(int) Math.round(lensesBeingBound[0])].getType() == 8) {
                pieces[(int) Math.round(lensesBeingBound[0])].setType(9);
                group.getChildren().add(pieces[(int) Math.round(lensesBeingBound[0])].getChamber1Outline());
                group.getChildren().remove(pieces[(int) Math.round(lensesBeingBound[0])].getBody());
                
                if(pieces[pieces[(int) Math.round(lensesBeingBound[0])].getContainerID()].getContent1ID() == focus[0]) 
                    alignSpecial(pieces[(int) Math.round(lensesBeingBound[0])].getContainerID(), 1, (int) Math.round(lensesBeingBound[0]));
                else 
                    alignSpecial(pieces[(int) Math.round(lensesBeingBound[0])].getContainerID(), 2, (int) Math.round(lensesBeingBound[0]));
                // The retyped lens needs its drag handlers set up again and a redraw, because it
                // now shows a different node.
                setUpDragAndDrop((int) Math.round(lensesBeingBound[0]), stage);
                pieces[(int) Math.round(lensesBeingBound[0])].draw();
                regroupSpecial();
            }
        }
        
        if(debug) {
            System.out.println("handleLensesForEI: End. cardID = " + cardID + "; index = " + index + 
                    "; oldColor = " + oldColor + "; selectedColor = " + selectedColor);
            if(index != -1) {
                System.out.println("handleLensesForEI: index is a " + pieces[(int) Math.round(index)].getType() + 
                        "; deleted = " + pieces[(int) Math.round(index)].getDeleted());
            }
            if(cardID != -1) {
                System.out.println("handleLensesForEI: cardID is a " + pieces[cardID].getType() + "; card number text = " + 
                        pieces[cardID].getCardNumberText().getText() + "; deleted = " +
                        pieces[cardID].getDeleted());
                for(int i = 0; i < lenses.length; i++) {
                    System.out.println("handleLensesForEI: lenses[" + i + "] = " + lenses[i]);
                }
            }
        }
    }
    
    /**
     * Wraps the piece at index in a new dome (type 5) or bowl (type 6). The wrapper takes index's
     * place in its container, and index then sits in chamber 1 of the wrapper. Returns the
     * wrapper's ID. index must currently be embedded in a container.
     */
    private int insertDomeBowl(int index, int type, Stage stage, boolean visual) {
        if(debug) {
            System.out.println("insertDomeBowl: Begin. index =  " + index + "; visual = " + visual);
            if(index != -1) {
                System.out.println("insertDomeBowl: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        // Grows pieces by one slot only when every slot is used. The new piece takes slot
        // pieceCounter.
        if(pieceCounter == pieces.length) {
            Piece[] temp = new Piece[pieces.length + 1];
            System.arraycopy(pieces, 0, temp, 0, pieces.length);
            pieces = temp;
        }
        final int newDomeBowlID = pieceCounter;
        // Any type other than 5 or 6 sets up no feeder for the new slot.
        if(type == 5)
            setUpDomeFeeder(newDomeBowlID, index, stage);
        else if(type == 6)
            setUpBowlFeeder(newDomeBowlID, index, stage);
        displayPiece(newDomeBowlID);
        int container = pieces[index].getContainerID();
        int chamber = -1;
        // The chamber must be read before unEmbed, which detaches index from its container.
        if(pieces[container].getContent1ID() == index)
            chamber = 1;
        else
            chamber = 2;
        unEmbed(container, index, stage, visual);
        // Order matters. The wrapper goes into the freed chamber first, then index goes inside the
        // wrapper.
        embed(container, chamber, newDomeBowlID, visual);
        embed(newDomeBowlID, 1, index, visual);
        if(visual)
            maximizeAllInCard(index);
        regroup(index);
        regroupSpecial();
        giveFocus(newDomeBowlID);
        if(debug) {
            System.out.println("insertDomeBowl: End. index =  " + index + "; visual = " + visual + "; returning newDomeBowlID = "
                    + newDomeBowlID);
        }
        return newDomeBowlID;
    }
    
    /**
     * Applies only when right is a type 5 piece with no clubs whose content 1 matches left,
     * ignoring lenses. In that case, left and right must also have matching lenses, domes and
     * bowls. Returns false without touching introductionValid when the first condition fails. Sets
     * introductionValid to false only when the lens comparison fails.
     */
    private boolean universalIntroduction(int left, int right) {
        if(debug) {
            System.out.println("universalIntroduction: Begin. left =  " + left + "; right = " + right);
            if(left != -1)
                System.out.println("universalIntroduction: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            if(right != -1)
                System.out.println("universalIntroduction: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
        }
        if(pieces[right].getType() == 5 && pieces[right].getNumClubs() == 0 && identicalIgnoreLenses(pieces[right].getContent1ID(), left)) {
            // findLensesDomesBowls writes its results into the lensArray and domeBowlArray fields.
            // Each scan seeds them first, with a -1 marker row for lenses.
            lensArray = new double[1][2];
            lensArray[0][0] = -1;
            domeBowlArray = new int[0][2];
            findLensesDomesBowls(left, -1);
            // The results are copied to locals before the second scan overwrites the fields.
            double[][] lensArray1 = lensArray;
            int[][] domeBowlArray1 = domeBowlArray;
            lensArray = new double[1][2];
            lensArray[0][0] = -1;
            // The second scan starts domeBowlArray with a [-1, -1] row, while the first scan
            // started it empty. compareLensDomeBowlArraysUI receives them in these shapes.
            domeBowlArray = new int[1][2];
            domeBowlArray[0][0] = -1;
            domeBowlArray[0][1] = -1;
            findLensesDomesBowls(right, -1);
            double[][] lensArray2 = lensArray;
            int[][] domeBowlArray2 = domeBowlArray;
            if(!compareLensDomeBowlArraysUI(right, lensArray1, lensArray2, domeBowlArray1, domeBowlArray2)) {
                if(debug) {
                    System.out.println("universalIntroduction: End 0. left =  " + left + "; right = " + right + "; returning false");
                }
                introductionValid = false;
                return false;

            }
            if(debug) {
                System.out.println("universalIntroduction: End 1. left =  " + left + "; right = " + right + "; returning true");
            }
            // The success path leaves introductionValid as it was.
            return true;
        }
        if(debug) {
            System.out.println("universalIntroduction: End 2. left =  " + left + "; right = " + right + "; returning false");
        }
        return false;
    }
}
