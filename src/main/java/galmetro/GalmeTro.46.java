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
import javafx.stage.Stage;

/**
 * JavaFX application that holds the piece and card tables and the lens and dome stores that the
 * chamber scans fill.
 */
public class GalmeTro extends Application {
    
    /**
     * When true, this method prints its start, its end and each press of Done to the console.
     */
    private boolean debug = false;
    
    // UI items
    private Group group;
    
    // Data structures that hold information about the pieces
    private Piece[] pieces; // Holds Piece objects
    private int[] cards; // Values are piece IDs
    
    // Global variables to indicate information about chambers
    private double[][] lensArray; // Lens store, filled by findLensesDomesBowls
    private int[][] domeBowlArray; // Dome/bowl store, filled by findLensesDomesBowls
    
    // Applies the Universal Introduction power to the piece at index, asking the player
    // which colour to bind when more than one colour of free lens is present
    private void handleUniversalIntroductionPower(int index, Stage stage, boolean visual) {
        
        if (debug) {
            System.out.println("handleUniversalIntroductionPower: Begin. index =  " + index +
                                "; visual = " + visual);
            // index may be -1, and this guard keeps the log from indexing pieces with -1. The
            // steps after the log still use pieces[index] with no such check.
            if (index != -1) {
                System.out.println("handleUniversalIntroductionPower: index is a " +
                                   pieces[index].getType() + "; deleted = " +
                                   pieces[index].getDeleted());
            }
        }
        
        // Flow of this method. First scan the original piece, and return if none of its free
        // lenses is available. Otherwise apply the inference rule, paste a copy into chamber 1 of
        // the chosen card, and scan the copy. Then either ask the player for a colour when two or
        // more colours are present, or bind the single colour at once.
        double[][] lensBindings;
        double[] freeLenses,
                 freeLensesTemp,
                 availableLenses;
        int[] cardsToUse;
        int newPiece;
        String freeLettersAsString; // Only contains lowercase
        char[] availableLettersAsChars;
        int numRed, numOrange, numYellow, numGreen, numBlue, numBrown, numPurple, numPink,
            numRedTemp, numOrangeTemp, numYellowTemp, numGreenTemp, numBlueTemp, numBrownTemp,
            numPurpleTemp, numPinkTemp;
        Button done;
        final double[] freeLensesFinal;
        Label labelBottom;
        
        // UI elements for choosing a colour
        Label selectColor;
        VBox inputLeft, inputRight;
        final ToggleGroup radioButtons;
        final RadioButton red, orange, yellow, green, blue, brown, purple, pink;
        
        
        
        // Find the variable lenses for the Universal Introduction power
        lensArray = new double[1][2];
        // Both stores are fields that findLensesDomesBowls fills, so they are reset before each
        // scan to start from a known state. The first row starts with -1 in its first column.
        lensArray[0][0] = -1;
        domeBowlArray = new int[0][2];
        findLensesDomesBowls(index, -1);
        // lensArray starts with one row, so this test fails only when findLensesDomesBowls leaves
        // it as an empty array.
        if (lensArray.length > 0) {
            lensBindings = findLensBindings(lensArray, domeBowlArray);
            
            freeLensesTemp = findFreeVariableLenses(lensBindings);

            // Keep the lenses whose letters are available in the next open card
            availableLenses = new double[0];
            // This first pass works on the original piece and only decides whether the power
            // applies at all. Lens letters are tested against the card that nextOpenCard returns
            // for the container's card number.
            for (int i = 0; i < freeLensesTemp.length; i++) {
                // A lens is stored as a double. A whole number n stands for the letter of
                // pieces[n], and n + 0.1 stands for the other text of pieces[n]. For example, 7.0
                // reads pieces[7].getLetter() and 7.1 reads pieces[7].getOtherText(). Math.round
                // turns both back into index 7. A value that fits neither form is never kept.
                if (((freeLensesTemp[i] == (double) Math.round(freeLensesTemp[i])) &&
                     (lensAvailableForUI(pieces[(int)Math.round(freeLensesTemp[i])].getLetter().getText(),
                                         nextOpenCard(pieces[pieces[index].getContainerID()].getCardNumber(),
                                                      stage))
                      ))
                     ||
                    ((freeLensesTemp[i] == (double) Math.round(freeLensesTemp[i]) + 0.1) &&
                     (lensAvailableForUI(pieces[(int)Math.round(freeLensesTemp[i])].getOtherText().getText(),
                                         nextOpenCard(pieces[pieces[index].getContainerID()].getCardNumber(),
                                                      stage))
                      ))
                   ) {
                    double[] temp = new double[availableLenses.length + 1];
                    System.arraycopy(availableLenses, 0, temp, 0, availableLenses.length);
                    availableLenses = temp;
                    availableLenses[availableLenses.length - 1] = freeLensesTemp[i];
                }
            }
            // When no lens passes, the method stops here. Nothing is copied, pasted or embedded,
            // and the inference rule is not applied.
            if (availableLenses.length > 0) {
                // There are variable lenses available for the domes we are introducing
                
                // Apply the inference rule to get the cards to use
                cardsToUse = handleInferenceRulePower(index, -1, -1, "Universal Intro", stage);

                // Paste a copy and embed it into chamber 1 of the card chosen by the inference rule
                copyGeneral(index, stage);
                // newPiece is the pasted copy
                newPiece = setUpPastedPieces(stage, visual);
                // cards holds piece IDs, so cards[cardsToUse[3]] is the piece of the card picked
                // by the inference rule, and the copy goes into its chamber 1. This must come
                // after setUpPastedPieces, which supplies the copy's ID.
                embed(cards[cardsToUse[3]], 1, newPiece, visual);
                // Only in visual mode. Runs without visuals skip resizing the card.
                if (visual) {
                    maximizeAllInCard(newPiece);
                }

                // Find the free variable lenses of the new piece
                lensArray = new double[1][2];
                // The first scan was of the original piece at index, but the dome is built on the
                // pasted copy. So the stores are reset and the copy's own lenses are found again,
                // rather than reusing values from the first scan.
                lensArray[0][0] = -1;
                domeBowlArray = new int[0][2];
                findLensesDomesBowls(newPiece, -1);
                lensBindings = findLensBindings(lensArray, domeBowlArray);
                freeLenses = findFreeVariableLenses(lensBindings);

                // Keep the variable lenses whose letters are available in the container's card
                availableLenses = new double[0];
                // This second filter also requires isAVariableLens. It tests letters against the
                // container's own card, not the next open card used in the first pass. Its result
                // is used only when a single colour is present.
                for (int i = 0; i < freeLenses.length; i++) {
                    if (((freeLenses[i] == (double) Math.round(freeLenses[i])) &&
                         (isAVariableLens(freeLenses[i])) &&
                         (lensAvailableForUI(pieces[(int)Math.round(freeLenses[i])].getLetter().getText(),
                                             pieces[pieces[index].getContainerID()].getCardNumber())
                          ))
                         ||
                        ((freeLenses[i] == (double) Math.round(freeLenses[i]) + 0.1) &&
                         (isAVariableLens(freeLenses[i])) &&
                         (lensAvailableForUI(pieces[(int)Math.round(freeLenses[i])].getOtherText().getText(),
                                             pieces[pieces[index].getContainerID()].getCardNumber())
                          ))
                       ) {
                        double[] temp = new double[availableLenses.length + 1];
                        System.arraycopy(availableLenses, 0, temp, 0, availableLenses.length);
                        availableLenses = temp;
                        availableLenses[availableLenses.length - 1] = freeLenses[i];
                    }
                }

                // Convert freeLenses into a string called freeLettersAsString
                StringBuilder freeLetters = new StringBuilder();
                // Here any value that is not a whole number is read as other text. Every free lens
                // of the copy is included, whether or not it passed the filter above, so the
                // colour counts below cover all free lenses.
                for (int i = 0; i < freeLenses.length; i++) {
                    if (freeLenses[i] == Math.round(freeLenses[i])) {
                        freeLetters.append(pieces[(int)Math.round(freeLenses[i])].getLetter().getText());
                    }
                    else {
                        freeLetters.append(pieces[(int)Math.round(freeLenses[i])].getOtherText().getText());
                    }
                }
                // Lowercased so that a letter counts the same in either case, both in the colour
                // switch and in the string handed to newDomeForUI.
                freeLettersAsString = (freeLetters.toString()).toLowerCase();
                availableLettersAsChars = (freeLetters.toString()).toLowerCase().toCharArray();

                // Count the number of lenses of each color
                numRedTemp = 0;
                numOrangeTemp = 0;
                numYellowTemp = 0;
                numGreenTemp = 0;
                numBlueTemp = 0;
                numBrownTemp = 0;
                numPurpleTemp = 0;
                numPinkTemp = 0;
                // Colour codes are r red, o orange, y yellow, g green, b blue, a brown, p purple
                // and z pink. Any other character is skipped and adds to no count.
                for (int i = 0; i < availableLettersAsChars.length; i++) {
                    switch (availableLettersAsChars[i]) {
                        case 'r': numRedTemp++;
                                  break;
                        case 'o': numOrangeTemp++;
                                  break;
                        case 'y': numYellowTemp++;
                                  break;
                        case 'g': numGreenTemp++;
                                  break;
                        case 'b': numBlueTemp++;
                                  break;
                        case 'a': numBrownTemp++;
                                  break;
                        case 'p': numPurpleTemp++;
                                  break;
                        case 'z': numPinkTemp++;
                                  break;
                        default:  break;
                    }
                }
                // The counts are copied into variables that never change again because the Done
                // handler below is an anonymous inner class. Java lets such a class read a local
                // only when it is final or effectively final. The Temp counters are incremented in
                // the loop, so the handler could not refer to them directly.
                numRed = numRedTemp;
                numOrange = numOrangeTemp;
                numYellow = numYellowTemp;
                numGreen = numGreenTemp;
                numBlue = numBlueTemp;
                numBrown = numBrownTemp;
                numPurple = numPurpleTemp;
                numPink = numPinkTemp;
                
                
                // Let the player select from lenses to bind if at least two different colors are present
                selectColor = new Label();
                done = new Button("Done");
                labelBottom = new Label("[drag to move]");
                inputLeft = new VBox();
                inputRight = new VBox();
                inputLeft.setStyle("-fx-background-color: #FFFFFF; " +
                                   "-fx-border-color: #000000;");
                inputRight.setStyle("-fx-background-color: #FFFFFF");
                inputRight.getChildren().addAll(done, labelBottom);
                // True when at least two different colours each have a count above zero. For
                // example, two red lenses and nothing else give false. That case falls through to
                // the single-colour branch, which binds without showing a choice.
                if ((numRed > 0 && numOrange > 0) ||
                    (numRed > 0 && numYellow > 0) ||
                    (numRed > 0 && numGreen > 0) ||
                    (numRed > 0 && numBlue > 0) ||
                    (numRed > 0 && numBrown > 0) ||
                    (numRed > 0 && numPurple > 0) ||
                    (numRed > 0 && numPink > 0) ||
                    (numOrange > 0 && numYellow > 0) ||
                    (numOrange > 0 && numGreen > 0) ||
                    (numOrange > 0 && numBlue > 0) ||
                    (numOrange > 0 && numBrown > 0) ||
                    (numOrange > 0 && numPurple > 0) ||
                    (numOrange > 0 && numPink > 0) ||
                    (numYellow > 0 && numGreen > 0) ||
                    (numYellow > 0 && numBlue > 0) ||
                    (numYellow > 0 && numBrown > 0) ||
                    (numYellow > 0 && numPurple > 0) ||
                    (numYellow > 0 && numPink > 0) ||
                    (numGreen > 0 && numBlue > 0) ||
                    (numGreen > 0 && numBrown > 0) ||
                    (numGreen > 0 && numPurple > 0) ||
                    (numGreen > 0 && numPink > 0) ||
                    (numBlue > 0 && numBrown > 0) ||
                    (numBlue > 0 && numPurple > 0) ||
                    (numBlue > 0 && numPink > 0) ||
                    (numBrown > 0 && numPurple > 0) ||
                    (numBrown > 0 && numPink > 0) ||
                    (numPurple > 0 && numPink > 0)) {
                    selectColor.setText("Which Lens(es) Do You Want to Bind?");
                    inputLeft.getChildren().add(selectColor);

                    // Reached only when the player has to pick a colour. The single-colour branch
                    // binds directly and never shows the box.
                    pieces[newPiece].setDisplayInput(true); // Turns on display of input box
                    
                    radioButtons = new ToggleGroup();
                    red = new RadioButton("Red");
                    red.setToggleGroup(radioButtons);
                    orange = new RadioButton("Orange");
                    orange.setToggleGroup(radioButtons);
                    yellow = new RadioButton("Yellow");
                    yellow.setToggleGroup(radioButtons);
                    green = new RadioButton("Green");
                    green.setToggleGroup(radioButtons);
                    blue = new RadioButton("Blue");
                    blue.setToggleGroup(radioButtons);
                    brown = new RadioButton("Brown");
                    brown.setToggleGroup(radioButtons);
                    purple = new RadioButton("Purple");
                    purple.setToggleGroup(radioButtons);
                    pink = new RadioButton("Pink");
                    pink.setToggleGroup(radioButtons);
                    // A colour's button is added only when that colour has at least one lens. So
                    // any selected button has a count of one or more.
                    if (numRed > 0) {
                        if (numRed > 1) {
                            red.setText("Red");
                        }
                        inputLeft.getChildren().add(red);
                    }
                    if (numOrange > 0) {
                        if (numOrange > 1) {
                            orange.setText("Orange");
                        }
                        inputLeft.getChildren().add(orange);
                    }
                    if (numYellow > 0) {
                        if (numYellow > 1) {
                            yellow.setText("Yellow");
                        }
                        inputLeft.getChildren().add(yellow);
                    }
                    if (numGreen > 0) {
                        if (numGreen > 1) {
                            green.setText("Green");
                        }
                        inputLeft.getChildren().add(green);
                    }
                    if (numBlue > 0) {
                        if (numBlue > 1) {
                            blue.setText("Blue");
                        }
                        inputLeft.getChildren().add(blue);
                    }
                    if (numBrown > 0) {
                        if (numBrown > 1) {
                            brown.setText("Brown");
                        }
                        inputLeft.getChildren().add(brown);
                    }
                    if (numPurple > 0) {
                        if (numPurple > 1) {
                            purple.setText("Purple");
                        }
                        inputLeft.getChildren().add(purple);
                    }
                    if (numPink > 0) {
                        if (numPink > 1) {
                            pink.setText("Pink");
                        }
                        inputLeft.getChildren().add(pink);
                    }
                    
                    // The handler reads the copy's free lenses through this final reference. It
                    // holds every free lens of the copy, not only those that passed the
                    // availability filter.
                    freeLensesFinal = freeLenses;

                    done.setOnAction(new EventHandler<ActionEvent>() {

                        @Override
                        public void handle(ActionEvent event) {
                            
                            if (debug) {
                                System.out.println("handleUniversalIntroductionPower: Done button pressed.");
                            }

                            // If no button is selected, Done does nothing and the box stays on
                            // screen so the player can choose again.
                            if (radioButtons.getSelectedToggle() != null) {
                                if (red.isSelected()) {
                                    // The boolean passed to newDomeForUI is true when only one
                                    // lens of the chosen colour exists, and false when there are
                                    // two or more. Every colour below follows the same pattern.
                                    if (numRed < 2) {
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "r",
                                                     true,
                                                     stage,
                                                     visual);
                                    }
                                    else { // We have at least two red lenses available to bind
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "r",
                                                     false,
                                                     stage,
                                                     visual);
                                    }
                                }
                                else if (orange.isSelected()) {
                                    if (numOrange < 2) {
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "o",
                                                     true,
                                                     stage,
                                                     visual);
                                    }
                                    else { // We have at least two orange lenses available to bind
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "o",
                                                     false,
                                                     stage,
                                                     visual);
                                    }
                                }
                                else if (yellow.isSelected()) {
                                    if (numYellow < 2) {
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "y",
                                                     true,
                                                     stage,
                                                     visual);
                                    }
                                    else { // We have at least two yellow lenses available to bind
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "y",
                                                     false,
                                                     stage,
                                                     visual);
                                    }
                                }
                                else if (green.isSelected()) {
                                    if (numGreen < 2) {
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "g",
                                                     true,
                                                     stage,
                                                     visual);
                                    }
                                    else { // We have at least two green lenses available to bind
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "g",
                                                     false,
                                                     stage,
                                                     visual);
                                    }
                                }
                                else if (blue.isSelected()) {
                                    if (numBlue < 2) {
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "b",
                                                     true,
                                                     stage,
                                                     visual);
                                    }
                                    else { // We have at least two blue lenses available to bind
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "b",
                                                     false,
                                                     stage,
                                                     visual);
                                    }
                                }
                                else if (brown.isSelected()) {
                                    if (numBrown < 2) {
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "a",
                                                     true,
                                                     stage,
                                                     visual);
                                    }
                                    else { // We have at least two brown lenses available to bind
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "a",
                                                     false,
                                                     stage,
                                                     visual);
                                    }
                                }
                                else if (purple.isSelected()) {
                                    if (numPurple < 2) {
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "p",
                                                     true,
                                                     stage,
                                                     visual);
                                    }
                                    else { // We have at least two purple lenses available to bind
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "p",
                                                     false,
                                                     stage,
                                                     visual);
                                    }
                                }
                                else if (pink.isSelected()) {
                                    if (numPink < 2) {
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "z",
                                                     true,
                                                     stage,
                                                     visual);
                                    }
                                    else { // We have at least two pink lenses available to bind
                                        newDomeForUI(newPiece,
                                                     freeLensesFinal,
                                                     freeLettersAsString,
                                                     "z",
                                                     false,
                                                     stage,
                                                     visual);
                                    }
                                }

                                // Hide the input box and remove it from the group so Done can't be clicked again
                                pieces[newPiece].setDisplayInput(false); // Turns off display of input box
                                group.getChildren().remove(pieces[newPiece].getInputBoxAnchor());
                                group.getChildren().remove(pieces[newPiece].getInputBox());
                            }
                            
                            if (debug) {
                                System.out.println("handleUniversalIntroductionPower: Done button pressed done.");
                            }
                        }

                    });

                    // Set up the input box itself and place it in its default position
                    pieces[newPiece].getInputBox().getChildren().clear();
                    // The box is cleared first so that none of its earlier children stay beside
                    // the new controls.
                    pieces[newPiece].getInputBox().getChildren().addAll(inputLeft, inputRight);
                    // Placed only after its contents are set.
                    placeInputBox(newPiece);

                }
                else { // Only one color available
                    // Only the first available lens is examined, and its text alone decides the
                    // colour. The text must be exactly one of the eight codes after lowercasing:
                    // "R" matches red, but a longer text matches nothing, and then no dome is
                    // made. Unlike the multi-colour branch, this passes the filtered
                    // availableLenses rather than all free lenses.
                    if (availableLenses[0] == Math.round(availableLenses[0])) {
                        // Lens uses the piece's letter
                        if (pieces[(int)Math.round(availableLenses[0])].getLetter().getText().toLowerCase().equals("r")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "r",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getLetter().getText().toLowerCase().equals("o")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "o",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getLetter().getText().toLowerCase().equals("y")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "y",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getLetter().getText().toLowerCase().equals("g")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "g",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getLetter().getText().toLowerCase().equals("b")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "b",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getLetter().getText().toLowerCase().equals("a")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "a",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getLetter().getText().toLowerCase().equals("p")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "p",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getLetter().getText().toLowerCase().equals("z")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "z",
                                         true,
                                         stage,
                                         visual);
                        }
                    }
                    else {
                        // Lens uses the piece's other text
                        if (pieces[(int)Math.round(availableLenses[0])].getOtherText().getText().toLowerCase().equals("r")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "r",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getOtherText().getText().toLowerCase().equals("o")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "o",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getOtherText().getText().toLowerCase().equals("y")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "y",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getOtherText().getText().toLowerCase().equals("g")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "g",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getOtherText().getText().toLowerCase().equals("b")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "b",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getOtherText().getText().toLowerCase().equals("a")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "a",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getOtherText().getText().toLowerCase().equals("p")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "p",
                                         true,
                                         stage,
                                         visual);
                        }
                        else if (pieces[(int)Math.round(availableLenses[0])].getOtherText().getText().toLowerCase().equals("z")) {
                            newDomeForUI(newPiece,
                                         availableLenses,
                                         freeLettersAsString,
                                         "z",
                                         true,
                                         stage,
                                         visual);
                        }
                    }
                }
            }
        }

        
        
        if (debug) {
            System.out.println("handleUniversalIntroductionPower: End. index =  " + index +
                                "; visual = " + visual);
        }
        
    }
    
    
}
