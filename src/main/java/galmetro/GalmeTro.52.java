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
     * Holds the result of existentialElimination and is set false on its failing paths.
     */
    private boolean existentialResult;
    /**
     * Output of findLensesDomesBowls, shared by every search. Each caller resets it, runs the
     * search and takes the result before the next reset.
     */
    private double[][] lensArray;
    private Group group;

    /**
     * Maps a card slot to the piece id of that card in pieces.
     */
    private int[] cards;

    private int[][] domeBowlArray;
    /**
     * Holds all pieces by piece id. Container ids, card entries and freed-lens values all refer to
     * positions here.
     */
    private Piece[] pieces;

    // ****************************INFERENCE RULE METHODS *****************
    private void handleExistentialEliminationPower(int index, Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleExistentialEliminationPower: Begin. index =  " + index + "; visual = " + visual);
            if(index != -1) System.out.println("handleExistentialEliminationPower: index is a " 
                + pieces[index].getType() +"; deleted = "+ pieces[index].getDeleted());
        }

        // The card is the container of index's container. Its card number picks the target card,
        // and the availability check is given one less than that number.
        int cardNum = nextOpenCard(pieces[pieces[pieces[index].getContainerID()].getContainerID()].getCardNumber(), stage);
        if (isAvailableFor(pieces[pieces[pieces[index].getContainerID()].getContainerID()].getCardNumber() - 1, cardNum, false, true)) {
            String[] previousFreeLabels = findFreeLensLabelsAll(cardNum);
            boolean redFound = false;
            boolean orangeFound = false;
            boolean yellowFound = false;
            boolean greenFound = false;
            boolean blueFound = false;
            boolean brownFound = false;
            boolean purpleFound = false;
            boolean pinkFound = false;

            // Colours already used by free lenses on the target card are ruled out, so the user is
            // never offered one of them. The codes are R, O, Y, G, B, A for brown, P and Z for
            // pink. If all eight are free, nothing is offered and the method does nothing.
            for (int i = 0; i < previousFreeLabels.length; i++) {
                switch (previousFreeLabels[i]) {
                    case "R":
                        redFound = true;
                        break;
                    case "O":
                        orangeFound = true;
                        break;
                    case "Y":
                        yellowFound = true;
                        break;
                    case "G":
                        greenFound = true;
                        break;
                    case "B":
                        blueFound = true;
                        break;
                    case "A":
                        brownFound = true;
                        break;
                    case "P":
                        purpleFound = true;
                        break;
                    case "Z":
                        pinkFound = true;
                        break;
                }
            }

            boolean canContinue = false;

            StringBuilder potentialColorsTemp = new StringBuilder();

            if (!redFound) {
                potentialColorsTemp.append("R");
            }
            if (!orangeFound) {
                potentialColorsTemp.append("O");
            }
            if (!yellowFound) {
                potentialColorsTemp.append("Y");
            }
            if (!greenFound) {
                potentialColorsTemp.append("G");
            }
            if (!blueFound) {
                potentialColorsTemp.append("B");
            }
            if (!brownFound) {
                potentialColorsTemp.append("A");
            }
            if (!purpleFound) {
                potentialColorsTemp.append("P");
            }
            if (!pinkFound) {
                potentialColorsTemp.append("Z");
            }

            if (potentialColorsTemp.length() > 0) {
                canContinue = true;
            }

            if (canContinue) {
                String potentialColors = potentialColorsTemp.toString();
                
                // findLensesDomesBowls writes its results into lensArray and domeBowlArray, so
                // both are reset first: lensArray to one row with -1 in [0][0], domeBowlArray to
                // no rows.
                lensArray = new double[1][2];
                lensArray[0][0] = -1;

                domeBowlArray = new int[0][2];

                findLensesDomesBowls(pieces[index].getContainerID(), -1);
                
                // These name the same arrays as the fields and are not copies. The reset below
                // assigns new arrays to the fields, which leaves these untouched.
                double[][] lensArrayCopy = lensArray;
                int[][] domeBowlArrayCopy = domeBowlArray;
                
                // check for bound lenses
                
                if(lensArrayCopy.length > 0) {
                    double[][] lensBindings = findLensBindings(lensArrayCopy, domeBowlArrayCopy);
                    for(int i = 0; i < lensBindings.length; i++) {
                    }
                    boolean boundLensesPresent = false;
                    for(int i = 0; i < lensBindings.length; i++) {
                        // A second column other than -1 marks a lens as bound.
                        if(lensBindings[i][1] != -1) boundLensesPresent = true;
                    }
                    if(boundLensesPresent) {
                        int[] indexesOfFreedLenses = findBoundLensIndexes(pieces[index].getContainerID(), lensBindings);
                        for(int i = 0; i < indexesOfFreedLenses.length; i++) {
                        }
                        if(indexesOfFreedLenses.length > 0) {
                            // Element 3 of the result indexes cards, and that entry is the piece
                            // id of the card that receives the pasted copy.
                            int[] cardsToUse = handleInferenceRulePower(index, -1, -1, "Existential Elim", stage);
                            copyGeneral(index, stage);
                            int newPiece = setUpPastedPieces(stage, visual);
                            embed(cards[cardsToUse[3]], 1, newPiece, visual);
                            
                            if (visual) {
                                maximizeAllInCard(newPiece);
                            }

                            // Removing and re-adding the outline moves it to the end of the
                            // group's children, so it draws on top. The half-transparent white
                            // fill dims the card until a colour is chosen, and the Done handler
                            // then raises it to 0.95 opacity.
                            group.getChildren().remove(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                            group.getChildren().add(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                            Color transparentWhite = new Color(1.0, 1.0, 1.0, .5);
                            pieces[cards[cardsToUse[3]]].getChamber1Outline().setFill(transparentWhite);
                            
                            // Searching again on the pasted piece makes the freed lenses name
                            // pieces of the copy, which are the ones relabelled, not the original.
                            lensArray = new double[1][2];
                            lensArray[0][0] = -1;

                            domeBowlArray = new int[0][2];

                            findLensesDomesBowls(newPiece, -1);
                            
                            lensArrayCopy = lensArray;
                            domeBowlArrayCopy = domeBowlArray;
                            lensBindings = findLensBindings(lensArrayCopy, domeBowlArrayCopy);
                            double[] freedLenses = new double[indexesOfFreedLenses.length];
                            
                            for(int i = 0; i < indexesOfFreedLenses.length; i++) {
                                // findBoundLensIndexes took these row indexes from the original
                                // container's bindings, but they are used here as rows of the
                                // pasted copy's bindings. Both searches must therefore list the
                                // lenses in the same order.
                                freedLenses[i] = lensBindings[indexesOfFreedLenses[i]][0];
                            }
                            
                            String freedLetter = "";
                            // check for int
                            if (freedLenses[0] == Math.round(freedLenses[0])) {
                                freedLetter = (pieces[(int) Math.round(freedLenses[0])].getLetter().getText()).toLowerCase();
                            } else {
                                freedLetter = (pieces[(int) Math.round(freedLenses[0])].getOtherText().getText()).toLowerCase();
                            }

                            // freedLetter is selectedColor!
                            String newColorName = new String();

                            // Maps the lower-case lens letter to the colour name used in the
                            // prompt. Any other letter leaves the name empty.
                            switch (freedLetter) {
                                case "r":
                                    newColorName = "Red";
                                    break;
                                case "o":
                                    newColorName = "Orange";
                                    break;
                                case "y":
                                    newColorName = "Yellow";
                                    break;
                                case "g":
                                    newColorName = "Green";
                                    break;
                                case "b":
                                    newColorName = "Blue";
                                    break;
                                case "a":
                                    newColorName = "Brown";
                                    break;
                                case "p":
                                    newColorName = "Purple";
                                    break;
                                case "z":
                                    newColorName = "Pink";
                                    break;
                            }
                            pieces[newPiece].setDisplayInput(true);
                            handleLensColorForEE(cards[cardsToUse[3]], newPiece, freedLenses, newColorName, potentialColors, stage);
                        }
                    }
                }
            }
        }
        if (debug) {
            System.out.println("handleExistentialEliminationPower: End. index =  " + index + "; visual = " + visual);
        }
    }   // handleExistentialEliminationPower

    /**
     * Shows an input box beside piece index that offers only the colours in potentialColors. On
     * Done with a choice made, every freed lens gets the chosen letter and card cardID is restored
     * and regrouped. freedLenses uses the same whole-or-fractional encoding as in
     * handleExistentialEliminationPower.
     */
    private void handleLensColorForEE(int cardID, int index, double[] freedLenses, String selectedColor, String potentialColors, Stage stage) {
        if (debug) {
            System.out.println("handleLensColorForEE: Begin. cardID = " + cardID + "; index = " + index + "; selectedColor = " + selectedColor
            + "; potentialColors = " + potentialColors);
            if(index != -1) System.out.println("handleLensColorForEE: index is a " 
                + pieces[index].getType() +"; deleted = "+ pieces[index].getDeleted());
            if(cardID != -1) {
            System.out.println("handleLensColorForEE: cardID is a " 
                + pieces[cardID].getType() +"; card number text = "+ pieces[cardID].getCardNumberText().getText()
                + "; deleted = "+ pieces[cardID].getDeleted());
                for(int i = 0; i < freedLenses.length; i++) {
                    System.out.println("handleLensColorForEE: freedLenses[" + i + "] = " + freedLenses[i]);
                }
            }
        }
        VBox inputLeft = new VBox();
        inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");

        VBox inputRight = new VBox();

        Label labelBottom = new Label("[drag to move]");
        Button done = new Button("Done");

        Label label = new Label();
        // Plural wording is used when more than one lens is freed.
        if (freedLenses.length > 1) {
            label.setText("What Color Should the " + selectedColor + " Lenses Be Now?");
        } else {
            label.setText("What Color Should the " + selectedColor + " Lens Be Now?");
        }

        pieces[index].setDisplayInput(true);
        placeInputBox(index);
        handleInputBoxLayers();

        ToggleGroup radioButtons = new ToggleGroup();

        RadioButton red = new RadioButton("Red");
        red.setToggleGroup(radioButtons);
        RadioButton orange = new RadioButton("Orange");
        orange.setToggleGroup(radioButtons);
        RadioButton yellow = new RadioButton("Yellow");
        yellow.setToggleGroup(radioButtons);
        RadioButton green = new RadioButton("Green");
        green.setToggleGroup(radioButtons);
        RadioButton blue = new RadioButton("Blue");
        blue.setToggleGroup(radioButtons);
        RadioButton brown = new RadioButton("Brown");
        brown.setToggleGroup(radioButtons);
        RadioButton purple = new RadioButton("Purple");
        purple.setToggleGroup(radioButtons);
        RadioButton pink = new RadioButton("Pink");
        pink.setToggleGroup(radioButtons);

        done.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                if (debug) {
                    System.out.println("handleLensColorForEE: Done button pressed.");
                }
                // With no choice made, the click is ignored and the box stays open.
                if (radioButtons.getSelectedToggle() != null) {
                    group.getChildren().remove(pieces[index].getInputBox());
                    group.getChildren().remove(pieces[index].getInputBoxAnchor());
                    pieces[index].setDisplayInput(false);
                    if (red.isSelected()) {
                        for (int i = 0; i < freedLenses.length; i++) {
                            // A whole value sets the piece's letter, and any other value sets the
                            // other text of the piece at the rounded id.
                            if (freedLenses[i] == Math.round(freedLenses[i])) {
                                pieces[(int) Math.round(freedLenses[i])].setLetter("R");
                            } else {
                                pieces[(int) Math.round(freedLenses[i])].setOtherText("R");
                            }
                        }
                    } else if (orange.isSelected()) {
                        for (int i = 0; i < freedLenses.length; i++) {
                            if (freedLenses[i] == Math.round(freedLenses[i])) {
                                pieces[(int) Math.round(freedLenses[i])].setLetter("O");
                            } else {
                                pieces[(int) Math.round(freedLenses[i])].setOtherText("O");
                            }
                        }
                    } else if (yellow.isSelected()) {
                        for (int i = 0; i < freedLenses.length; i++) {
                            if (freedLenses[i] == Math.round(freedLenses[i])) {
                                pieces[(int) Math.round(freedLenses[i])].setLetter("Y");
                            } else {
                                pieces[(int) Math.round(freedLenses[i])].setOtherText("Y");
                            }
                        }
                    } else if (green.isSelected()) {
                        for (int i = 0; i < freedLenses.length; i++) {
                            if (freedLenses[i] == Math.round(freedLenses[i])) {
                                pieces[(int) Math.round(freedLenses[i])].setLetter("G");
                            } else {
                                pieces[(int) Math.round(freedLenses[i])].setOtherText("G");
                            }
                        }
                    } else if (blue.isSelected()) {
                        for (int i = 0; i < freedLenses.length; i++) {
                            if (freedLenses[i] == Math.round(freedLenses[i])) {
                                pieces[(int) Math.round(freedLenses[i])].setLetter("B");
                            } else {
                                pieces[(int) Math.round(freedLenses[i])].setOtherText("B");
                            }
                        }
                    } else if (brown.isSelected()) {
                        for (int i = 0; i < freedLenses.length; i++) {
                            if (freedLenses[i] == Math.round(freedLenses[i])) {
                                pieces[(int) Math.round(freedLenses[i])].setLetter("A");
                            } else {
                                pieces[(int) Math.round(freedLenses[i])].setOtherText("A");
                            }
                        }
                    } else if (purple.isSelected()) {
                        for (int i = 0; i < freedLenses.length; i++) {
                            if (freedLenses[i] == Math.round(freedLenses[i])) {
                                pieces[(int) Math.round(freedLenses[i])].setLetter("P");
                            } else {
                                pieces[(int) Math.round(freedLenses[i])].setOtherText("P");
                            }
                        }
                    } else if (pink.isSelected()) {
                        for (int i = 0; i < freedLenses.length; i++) {
                            if (freedLenses[i] == Math.round(freedLenses[i])) {
                                pieces[(int) Math.round(freedLenses[i])].setLetter("Z");
                            } else {
                                pieces[(int) Math.round(freedLenses[i])].setOtherText("Z");
                            }
                        }
                    }
                    pieces[cardID].getChamber1Outline().setFill(new Color(1.0, 1.0, 1.0, .95));
                    regroup(cardID);
                }
                if (debug) {
                    System.out.println("handleLensColorForEE: Done button pressed done.");
                }
            }   // handle
        });

        pieces[index].getInputBox().getChildren().clear();
        inputLeft.getChildren().add(label);

        // All eight buttons share one toggle group, but only those for colours in potentialColors
        // are shown, in the fixed order R, O, Y, G, B, A, P, Z.
        if (potentialColors.contains("R")) {
            inputLeft.getChildren().add(red);
        }
        if (potentialColors.contains("O")) {
            inputLeft.getChildren().add(orange);
        }
        if (potentialColors.contains("Y")) {
            inputLeft.getChildren().add(yellow);
        }
        if (potentialColors.contains("G")) {
            inputLeft.getChildren().add(green);
        }
        if (potentialColors.contains("B")) {
            inputLeft.getChildren().add(blue);
        }
        if (potentialColors.contains("A")) {
            inputLeft.getChildren().add(brown);
        }
        if (potentialColors.contains("P")) {
            inputLeft.getChildren().add(purple);
        }
        if (potentialColors.contains("Z")) {
            inputLeft.getChildren().add(pink);
        }

        pieces[index].getInputBox().getChildren().clear();
        inputRight.getChildren().addAll(done, labelBottom);
        pieces[index].getInputBox().getChildren().clear();
        pieces[index].getInputBox().getChildren().addAll(inputLeft, inputRight);

        // The anchor is re-added before the box so the box draws above it, and both draw above
        // every earlier child.
        group.getChildren().remove(pieces[index].getInputBoxAnchor());
        group.getChildren().add(pieces[index].getInputBoxAnchor());

        group.getChildren().remove(pieces[index].getInputBox());
        group.getChildren().add(pieces[index].getInputBox());

        // The anchor sits at the right edge of the container, its x plus its width, level with the
        // piece.
        pieces[index].setUpInputBoxAnchor(pieces[pieces[index].getContainerID()].getPieceX()
                + pieces[pieces[index].getContainerID()].getPieceWidth(),
                pieces[index].getPieceY());
        if (debug) {
            System.out.println("handleLensColorForEE: End. cardID = " + cardID + "; index = " + index + "; selectedColor = " + selectedColor
            + "; potentialColors = " + potentialColors);
            if(index != -1) System.out.println("handleLensColorForEE: index is a " 
                + pieces[index].getType() +"; deleted = "+ pieces[index].getDeleted());
            if(cardID != -1) {
            System.out.println("handleLensColorForEE: cardID is a " 
                + pieces[cardID].getType() +"; card number text = "+ pieces[cardID].getCardNumberText().getText()
                + "; deleted = "+ pieces[cardID].getDeleted());
                for(int i = 0; i < freedLenses.length; i++) {
                    System.out.println("handleLensColorForEE: freedLenses[" + i + "] = " + freedLenses[i]);
                }
            }
        }
    }   // handleLensColorForEE

    /* Eliminates any existential quantifier to the left, if there is no club in the phrase and 
     * the phrase is identical to the one to the right.
     */
    private boolean existentialElimination(int left, int right, int cardNum) {
        if (debug) {
            System.out.println("existentialElimination: Begin. left =  " + left + "; right = " + right + "; cardNum = " + cardNum);
            if(left != -1) System.out.println("existentialElimination: left is a " 
                + pieces[left].getType() +"; deleted = "+ pieces[left].getDeleted());
            if(right != -1) System.out.println("existentialElimination: right is a " 
                + pieces[right].getType() +"; deleted = "+ pieces[right].getDeleted());
            if(cardNum != -1) System.out.println("existentialElimination: cardID is a " 
                + pieces[cardNum].getType() +"; card number text = "+ pieces[cardNum].getCardNumberText().getText()
                + "; deleted = "+ pieces[cardNum].getDeleted());
        }
        if (pieces[left].getType() == 6 && pieces[left].getNumClubs() == 0
            && identicalIgnoreLenses(pieces[left].getContent1ID(), right)) {
            // DetermineLensesFreed
            lensArray = new double[1][2];
            lensArray[0][0] = -1;

            // The left search starts with one [-1, -1] row in domeBowlArray, unlike the empty
            // start used for right below.
            domeBowlArray = new int[1][2];
            domeBowlArray[0][0] = -1;
            domeBowlArray[0][1] = -1;

            findLensesDomesBowls(left, -1);
            
            // The left results are kept here because the fields get new arrays before the right
            // search.
            double[][] leftLensArray = lensArray;
            int[][] leftDomeBowlArray = domeBowlArray;

            for (int i = 0; i < lensArray.length; i++) {
            }
            for (int i = 0; i < domeBowlArray.length; i++) {
            }

            lensArray = new double[1][2];
            lensArray[0][0] = -1;
            domeBowlArray = new int[0][2];

            findLensesDomesBowls(right, -1);

            double[][] rightLensArray = lensArray;
            int[][] rightDomeBowlArray = domeBowlArray;

            for (int i = 0; i < lensArray.length; i++) {
            }
            for (int i = 0; i < domeBowlArray.length; i++) {
            }

            if (!compareLensDomeBowlArraysEE(left, leftLensArray, rightLensArray, leftDomeBowlArray, rightDomeBowlArray, cardNum)) {
                if (debug) {
                    System.out.println("existentialElimination: End 0. Returning false; left =  " + left + "; right = " + right + "; cardNum = " + cardNum);
                    if(left != -1) System.out.println("existentialElimination: left is a " 
                        + pieces[left].getType() +"; deleted = "+ pieces[left].getDeleted());
                    if(right != -1) System.out.println("existentialElimination: right is a " 
                        + pieces[right].getType() +"; deleted = "+ pieces[right].getDeleted());
                    if(cardNum != -1) System.out.println("existentialElimination: cardID is a " 
                        + pieces[cardNum].getType() +"; card number text = "+ pieces[cardNum].getCardNumberText().getText()
                        + "; deleted = "+ pieces[cardNum].getDeleted());
                }
                existentialResult = false;
                return false;
            } else {
                if (debug) {
                    System.out.println("existentialElimination: End 1. Returning " + existentialResult + "; left =  " + left + "; right = " + right + "; cardNum = " + cardNum);
                    if(left != -1) System.out.println("existentialElimination: left is a " 
                        + pieces[left].getType() +"; deleted = "+ pieces[left].getDeleted());
                    if(right != -1) System.out.println("existentialElimination: right is a " 
                        + pieces[right].getType() +"; deleted = "+ pieces[right].getDeleted());
                    if(cardNum != -1) System.out.println("existentialElimination: cardID is a " 
                        + pieces[cardNum].getType() +"; card number text = "+ pieces[cardNum].getCardNumberText().getText()
                        + "; deleted = "+ pieces[cardNum].getDeleted());
                }
                // existentialResult is not set on this path, so a passing comparison returns
                // whatever the field already holds. Only the failing paths force it to false.
                return existentialResult;
            }
        }
        if (debug) {
            System.out.println("existentialElimination: End 2. Returning false; left =  " + left + "; right = " + right + "; cardNum = " + cardNum);
            if(left != -1) System.out.println("existentialElimination: left is a " 
                + pieces[left].getType() +"; deleted = "+ pieces[left].getDeleted());
            if(right != -1) System.out.println("existentialElimination: right is a " 
                + pieces[right].getType() +"; deleted = "+ pieces[right].getDeleted());
            if(cardNum != -1) System.out.println("existentialElimination: cardID is a " 
                + pieces[cardNum].getType() +"; card number text = "+ pieces[cardNum].getCardNumberText().getText()
                + "; deleted = "+ pieces[cardNum].getDeleted());
        }
        existentialResult = false;
        return false;
    }   // existentialElimination

}
