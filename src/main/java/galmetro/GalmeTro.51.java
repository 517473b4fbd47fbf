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
 * Application holding the piece and card state that the inference rule checks and powers work on.
 */
public class GalmeTro extends Application {

    /**
     * When true, each step writes its arguments and results to standard output.
     */
    private boolean debug = false;
    private boolean proofValid;
    private Piece[] pieces;
    private int[] cards;
    private int[][] domeBowlArray;
    private double[][] lensArray;
    private Group group;

    /**
     * Checks one Existential Introduction step from left to right. A missing piece, given as -1,
     * yields false.
     */
    private boolean existentialIntroduction(int left, int right) {
        if (debug) {
            System.out.println("existentialIntroduction: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("existentialIntroduction: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("existentialIntroduction: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        //if either piece is missing there is nothing to check
        if (left == -1 || right == -1) {
            if (debug) {
                System.out.println("existentialIntroduction: End 3. left =  " + left + "; right = " + right + "; returning false");
            }
            return false;
        }
        // Right must be type 6 with no clubs, and its first content must match left when lenses
        // are ignored. If this shape test fails, false is returned but proofValid is left
        // untouched.
        if (pieces[right].getType() == 6 && pieces[right].getNumClubs() == 0 && identicalIgnoreLenses(pieces[right].getContent1ID(), left)) {
            // findLensesDomesBowls works through the lensArray and domeBowlArray fields. They are
            // reset before each search, and the results are kept in locals before the next reset
            // replaces them. The lens table starts as one row whose first entry is -1.
            lensArray = new double[1][2];
            lensArray[0][0] = -1;
            domeBowlArray = new int[0][2];
            findLensesDomesBowls(left, -1);
            double[][] lensArray1 = lensArray;
            int[][] domeBowlArray1 = domeBowlArray;
            lensArray = new double[1][2];
            lensArray[0][0] = -1;
            domeBowlArray = new int[1][2];
            domeBowlArray[0][0] = -1;
            domeBowlArray[0][1] = -1;
            findLensesDomesBowls(right, -1);
            double[][] lensArray2 = lensArray;
            int[][] domeBowlArray2 = domeBowlArray;
            for (int i = 0; i < lensArray.length; i++) {}
            for (int i = 0; i < domeBowlArray.length; i++) {}
            // A failed lens, dome and bowl comparison marks the whole proof invalid. Success
            // returns true without changing proofValid.
            if (!compareLensDomeBowlArraysEI(right, lensArray1, lensArray2, domeBowlArray1, domeBowlArray2)) {
                if (debug) {
                    System.out.println("existentialIntroduction: End 0. left =  " + left + "; right = " + right + "; returning false");
                }
                proofValid = false;
                return false;
            } else {
                if (debug) {
                    System.out.println("existentialIntroduction: End 1. left =  " + left + "; right = " + right + "; returning true");
                }
                return true;
            }
        }
        if (debug) {
            System.out.println("existentialIntroduction: End 2. left =  " + left + "; right = " + right + "; returning false");
        }
        return false;
    }

    /**
     * Applies the Universal Elimination power to index, whose container is the universally
     * quantified piece. The container is copied to a new card, and the user is asked for a new
     * shape and colour for the lenses that the quantifier bound.
     */
    private void handleUniversalEliminationPower(int index, Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleUniversalEliminationPower: Begin. index =  " + index + "; visual = " + visual);
            if (index != -1) {
                System.out.println("handleUniversalEliminationPower: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        //if the inference rule power can be applied then handle
        if (isAvailableFor(pieces[(pieces[pieces[index].getContainerID()]).getContainerID()].getCardNumber() - 1,
                nextOpenCard(pieces[pieces[pieces[index].getContainerID()].getContainerID()].getCardNumber(), stage),
                false, true)) {
            lensArray = new double[1][2];
            lensArray[0][0] = -1;
            domeBowlArray = new int[0][2];
            //find all lenses in universal quantifier
            findLensesDomesBowls(pieces[index].getContainerID(), -1);
            double[][] lensArray0 = lensArray;
            int[][] domeBowlArray0 = domeBowlArray;
            //if universally quantified piece has lenses then handle
            if (lensArray0.length > 0) {
                //find lens bindings in universally quantified piece
                double[][] lensBindings0 = findLensBindings(lensArray0, domeBowlArray0);
                for (int i = 0; i < lensBindings0.length; i++) {}
                //if universally quantified piece has lenses that can be freed then handle
                boolean boundLensesPresent = false;
                // A binding of -1 in column 1 means the lens is unbound. Any other value counts as
                // bound.
                for (int i = 0; i < lensBindings0.length; i++) {
                    if (lensBindings0[i][1] != -1) {
                        boundLensesPresent = true;
                    }
                }
                if (boundLensesPresent) {
                    //find indexes of lenses bound by the container
                    int[] indexesOfFreedLenses = findBoundLensIndexes(pieces[index].getContainerID(), lensBindings0);
                    for (int i = 0; i < indexesOfFreedLenses.length; i++) {}
                    //handle inference rule power
                    if (indexesOfFreedLenses.length > 0) {
                        // cardsToUse[3] is the position in cards of the new card that receives the
                        // copied piece.
                        int[] cardsToUse = handleInferenceRulePower(index, -1, -1, "Universal Elim", stage);
                        //copy universally quantified piece to new card
                        copyGeneral(index, stage);
                        int newPiece = setUpPastedPieces(stage, visual);
                        embed(cards[cardsToUse[3]], 1, newPiece, visual);
                        // Maximizing is a layout step and only runs when the result is shown.
                        if (visual) {
                            maximizeAllInCard(newPiece);
                        }
                        // Removing and re-adding the outline moves it to the end of the group's
                        // children, so it is drawn above the pasted copy. It stays half
                        // transparent until a colour is chosen, and then its fill becomes 0.95
                        // opaque.
                        group.getChildren().remove(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                        group.getChildren().add(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                        Color transparentWhite = new Color(1, 1, 1, 0.5);
                        pieces[cards[cardsToUse[3]]].getChamber1Outline().setFill(transparentWhite);
                        //find lenses in copied piece
                        lensArray = new double[1][2];
                        lensArray[0][0] = -1;
                        domeBowlArray = new int[0][2];
                        findLensesDomesBowls(newPiece, -1);
                        lensArray0 = lensArray;
                        domeBowlArray0 = domeBowlArray;
                        for (int i = 0; i < lensArray.length; i++) {}
                        for (int i = 0; i < domeBowlArray.length; i++) {}
                        //find lens bindings in universally quantified piece copy
                        lensBindings0 = findLensBindings(lensArray0, domeBowlArray0);
                        //get lenses that were freed
                        double[] freedLensesTemp = new double[indexesOfFreedLenses.length];
                        for (int i = 0; i < indexesOfFreedLenses.length; i++) {
                            // indexesOfFreedLenses holds row positions found in the original's
                            // binding table, and these same positions are read here from the
                            // copy's table. The copy's lens search must therefore list lenses in
                            // the same order as the original's.
                            freedLensesTemp[i] = lensBindings0[indexesOfFreedLenses[i]][0];
                        }
                        double[] freedLenses = freedLensesTemp;
                        //find the colour name of the freed lenses
                        String freedLetter = "";
                        // Only the first freed lens sets the colour name in the prompt, so all
                        // lenses freed together are expected to share one colour letter.
                        if (freedLenses[0] == Math.round(freedLenses[0])) {
                            freedLetter = pieces[(int) Math.round(freedLenses[0])].getLetter().getText().toLowerCase();
                        } else {
                            freedLetter = pieces[(int) Math.round(freedLenses[0])].getOtherText().getText().toLowerCase();
                        }
                        String newColorNameTemp = new String();
                        switch (freedLetter) {
                            case "r":
                                newColorNameTemp = "Red";
                                break;
                            case "o":
                                newColorNameTemp = "Orange";
                                break;
                            case "y":
                                newColorNameTemp = "Yellow";
                                break;
                            case "g":
                                newColorNameTemp = "Green";
                                break;
                            case "b":
                                newColorNameTemp = "Blue";
                                break;
                            case "a":
                                newColorNameTemp = "Brown";
                                break;
                            case "p":
                                newColorNameTemp = "Purple";
                                break;
                            case "z":
                                newColorNameTemp = "Pink";
                                break;
                            default:
                                break;
                        }
                        // The anonymous Done handler can only capture effectively final locals.
                        // newColorNameTemp is reassigned in the switch, so it is copied here
                        // before the handler uses it.
                        String newColorName = newColorNameTemp;
                        //unless the first freed lens is of type 7, ask which shape the freed lenses should be
                        if (pieces[(int) Math.round(freedLenses[0])].getType() != 7) {
                            Label selectShape = new Label();
                            if (freedLenses.length > 1) {
                                selectShape.setText("What Shape Should the " + newColorName + " Lenses Be Now?");
                            } else {
                                selectShape.setText("What Shape Should the " + newColorName + " Lens Be Now?");
                            }
                            Button done = new Button("Done");
                            Label labelBottom = new Label("[drag to move]");
                            VBox inputLeft = new VBox();
                            VBox inputRight = new VBox();
                            inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
                            inputRight.setStyle("-fx-background-color: #FFFFFF");
                            inputRight.getChildren().addAll(done, labelBottom);
                            ToggleGroup radioButtons = new ToggleGroup();
                            RadioButton square = new RadioButton("Square");
                            square.setToggleGroup(radioButtons);
                            RadioButton circular = new RadioButton("Circular");
                            circular.setToggleGroup(radioButtons);
                            inputLeft.getChildren().clear();
                            inputLeft.getChildren().addAll(selectShape, circular, square);
                            inputRight.getChildren().clear();
                            inputRight.getChildren().addAll(done, labelBottom);
                            done.setOnAction(new EventHandler<ActionEvent>() {
                                @Override
                                public void handle(ActionEvent event) {
                                    if (debug) {
                                        System.out.println("handleUniversalEliminationPower: Done button pressed.");
                                    }
                                    // Pressing Done with nothing selected does nothing, and the
                                    // shape choice stays open.
                                    if (radioButtons.getSelectedToggle() != null) {
                                        if (square.isSelected()) {
                                            handleLensColorForUE(cards[cardsToUse[3]], newPiece, freedLenses, newColorName, stage);
                                        } else {
                                            // Choosing circular turns each freed lens into type 8.
                                            // Its outline is swapped for its body in the group and
                                            // dragging is rebound. It is then realigned in
                                            // whichever chamber of its container holds it; any id
                                            // that does not equal content1 is aligned as chamber
                                            // 2.
                                            for (int i = 0; i < freedLenses.length; i++) {
                                                pieces[(int) Math.round(freedLenses[i])].setType(8);
                                                group.getChildren().remove(pieces[(int) Math.round(freedLenses[i])].getChamber1Outline());
                                                group.getChildren().add(pieces[(int) Math.round(freedLenses[i])].getBody());
                                                setUpDragAndDrop((int) Math.round(freedLenses[i]), stage);
                                                if (pieces[pieces[(int) Math.round(freedLenses[i])].getContainerID()].getContent1ID() == freedLenses[i]) {
                                                    alignSpecial(pieces[(int) Math.round(freedLenses[i])].getContainerID(), 1, (int) Math.round(freedLenses[i]));
                                                } else {
                                                    alignSpecial(pieces[(int) Math.round(freedLenses[i])].getContainerID(), 2, (int) Math.round(freedLenses[i]));
                                                }
                                            }
                                            handleLensColorForUE(cards[cardsToUse[3]], newPiece, freedLenses, newColorName, stage);
                                        }
                                        pieces[index].getInputBox().getChildren().clear();
                                    }
                                    if (debug) {
                                        System.out.println("handleUniversalEliminationPower: Done button pressed done.");
                                    }
                                }
                            });
                            // The shape choice is shown in the input box of the pasted copy, not
                            // of the original piece.
                            pieces[newPiece].setDisplayInput(true);
                            pieces[newPiece].getInputBox().getChildren().clear();
                            pieces[newPiece].getInputBox().getChildren().addAll(inputLeft, inputRight);
                            placeInputBox(newPiece);
                        } else {
                            handleLensColorForUE(cards[cardsToUse[3]], newPiece, freedLenses, newColorName, stage);
                        }
                    }
                }
            }
        }
        if (debug) {
            System.out.println("handleUniversalEliminationPower: End. index =  " + index + "; visual = " + visual);
        }
    }

    /**
     * Asks which colour the freed lenses of the copied piece should take, using an input box on
     * that piece. On Done with a colour selected, the box is removed and each freed lens gets the
     * colour's letter. The card outline is then made nearly opaque and the card is regrouped.
     */
    private void handleLensColorForUE(int cardID, int index, double[] freedLenses, String selectedColor, Stage stage) {
        if (debug) {
            System.out.println("handleLensColorForUE: Begin. cardID = " + cardID + "; index = " + index + "; selectedColor = " + selectedColor);
            if (index != -1) {
                System.out.println("handleLensColorForUE: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
            if (cardID != -1) {
                System.out.println("handleLensColorForUE: cardID is a " + pieces[cardID].getType() + "; card number text = " + pieces[cardID].getCardNumberText().getText() + "; deleted = " + pieces[cardID].getDeleted());
                for (int i = 0; i < freedLenses.length; i++) {
                    System.out.println("handleLensColorForUE: freedLenses[" + i + "] = " + freedLenses[i]);
                }
            }
        }
        VBox inputLeft = new VBox();
        inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        VBox inputRight = new VBox();
        Label labelBottom = new Label("[drag to move]");
        Button done = new Button("Done");
        Label label = new Label();
        if (freedLenses.length > 1) {
            label.setText("What Color Should the " + selectedColor + " Lenses Be Now?");
        } else {
            label.setText("What Color Should the " + selectedColor + " Lens Be Now?");
        }
        // The input box is shown and layered before its contents are filled in below.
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
                    System.out.println("handleLensColorForUE: Done button pressed.");
                }
                // Without a selection the box stays open and nothing changes.
                if (radioButtons.getSelectedToggle() != null) {
                    group.getChildren().remove(pieces[index].getInputBox());
                    group.getChildren().remove(pieces[index].getInputBoxAnchor());
                    pieces[index].setDisplayInput(false);
                    // These letters match the ones read in handleUniversalEliminationPower: Brown
                    // is A and Pink is Z. Whole and fractional lens ids are split between letter
                    // and other text in the same way.
                    if (red.isSelected()) {
                        for (int i = 0; i < freedLenses.length; i++) {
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
                    pieces[cardID].getChamber1Outline().setFill(new Color(1, 1, 1, 0.95));
                    regroup(cardID);
                }
                if (debug) {
                    System.out.println("handleLensColorForUE: Done button pressed done.");
                }
            }
        });
        pieces[index].getInputBox().getChildren().clear();
        inputLeft.getChildren().addAll(label, red, orange, yellow, green, blue, brown, purple, pink);
        pieces[index].getInputBox().getChildren().clear();
        inputRight.getChildren().addAll(done, labelBottom);
        pieces[index].getInputBox().getChildren().clear();
        pieces[index].getInputBox().getChildren().addAll(inputLeft, inputRight);
        // Removing and re-adding puts the anchor and then the box at the end of the group's
        // children, so the box is drawn above the anchor and above the pieces.
        group.getChildren().remove(pieces[index].getInputBoxAnchor());
        group.getChildren().add(pieces[index].getInputBoxAnchor());
        group.getChildren().remove(pieces[index].getInputBox());
        group.getChildren().add(pieces[index].getInputBox());
        // The anchor is placed at the right edge of the container, at the piece's own height.
        pieces[index].setUpInputBoxAnchor(pieces[pieces[index].getContainerID()].getPieceX()
                + pieces[pieces[index].getContainerID()].getPieceWidth(), pieces[index].getPieceY());
        if (debug) {
            System.out.println("handleLensColorForUE: End. cardID = " + cardID + "; index = " + index + "; selectedColor = " + selectedColor);
            if (index != -1) {
                System.out.println("handleLensColorForUE: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
            if (cardID != -1) {
                System.out.println("handleLensColorForUE: cardID is a " + pieces[cardID].getType() + "; card number text = " + pieces[cardID].getCardNumberText().getText() + "; deleted = " + pieces[cardID].getDeleted());
                for (int i = 0; i < freedLenses.length; i++) {
                    System.out.println("handleLensColorForUE: freedLenses[" + i + "] = " + freedLenses[i]);
                }
            }
        }
    }

    /**
     * Checks one Universal Elimination step from left to right. Any failure marks the proof
     * invalid.
     */
    private boolean universalElimination(int left, int right) {
        if (debug) {
            System.out.println("universalElimination: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("universalElimination: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("universalElimination: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        //if left holds a piece identical to right, ignoring lenses, then handle
        if (pieces[left].getType() == 5 && pieces[left].getNumClubs() == 0 && identicalIgnoreLenses(pieces[left].getContent1ID(), right)) {
            lensArray = new double[1][2];
            lensArray[0][0] = -1;
            domeBowlArray = new int[1][2];
            domeBowlArray[0][0] = -1;
            domeBowlArray[0][1] = -1;
            findLensesDomesBowls(left, -1);
            double[][] lensArray1 = lensArray;
            int[][] domeBowlArray1 = domeBowlArray;
            for (int i = 0; i < lensArray.length; i++) {}
            for (int i = 0; i < domeBowlArray.length; i++) {}
            lensArray = new double[1][2];
            lensArray[0][0] = -1;
            domeBowlArray = new int[0][2];
            findLensesDomesBowls(right, -1);
            double[][] lensArray2 = lensArray;
            int[][] domeBowlArray2 = domeBowlArray;
            for (int i = 0; i < lensArray.length; i++) {}
            for (int i = 0; i < domeBowlArray.length; i++) {}
            if (!compareLensDomeBowlArraysUE(left, lensArray1, lensArray2, domeBowlArray1, domeBowlArray2)) {
                if (debug) {
                    System.out.println("universalElimination: End 0. left =  " + left + "; right = " + right + "; returning false");
                }
                proofValid = false;
                return false;
            } else {
                if (debug) {
                    System.out.println("universalElimination: End 1. left =  " + left + "; right = " + right + "; returning " + proofValid);
                }
                // Success returns the current proofValid rather than true, so a failure recorded
                // earlier still makes this step report false.
                return proofValid;
            }
        } else {
            if (debug) {
                System.out.println("universalElimination: End 2. left =  " + left + "; right = " + right + "; returning false");
            }
            // Here, unlike existentialIntroduction, a shape mismatch also marks the proof invalid.
            proofValid = false;
            return false;
        }
    }
}
