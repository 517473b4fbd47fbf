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
 * This class contains all game logic.
 */
public class GalmeTro extends Application {
    
    /**
     * Set this to true to print a trace of each step of the power to the console.
     */
    private boolean debug = false;
    private Group group;
    private Piece[] pieces;
    private int[] cards;
    /**
     * Holds int pairs for domes and bowls. It is a shared working field that is overwritten on
     * each search.
     */
    private int[][] domeBowlArray;
    /**
     * Holds doubles because a fractional entry marks a lens whose other text, not its letter,
     * gives the colour. It is a shared working field that is overwritten on each search.
     */
    private double[][] lensArray;
    
    /**
     * This procedure is for the Existential Introduction power.
     */
    private  void handleExistentialIntroductionPower(int index, Stage stage, boolean visual) {
        // Applies the Existential Introduction power to the piece at index. When the needed cards
        // are available and the piece has free lenses, the rule is run, a copy is pasted into
        // chamber 1 of one of the used cards, and a new bowl is made for a lens colour. With more
        // than one kind of free lens, the colour waits for the user to press Done. Otherwise it is
        // chosen at once. index must be a valid index into pieces, because its container is looked
        // up from it before any other check.
        if (debug) System.out.println("handleExistentialIntroductionPower: Begin. index =  " + index + "; visual = " + visual);
        if (debug && index != -1) System.out.println("handleExistentialIntroductionPower: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        
        // Only proceed if the cards needed for the rule are available.
        if (isAvailableFor(pieces[pieces[index].getContainerID()].getCardNumber() - 1, nextOpenCard(pieces[pieces[index].getContainerID()].getCardNumber(), stage), false, true)) {
            // Find all free lenses and find all bowls with no free lenses.
            lensArray = new double[1][2];
            // The search starts with one lens row whose first entry is -1, and with an empty
            // dome/bowl list. findLensesDomesBowls works through the lensArray and domeBowlArray
            // fields, and the results are read back from them after the call. Both must be reset
            // right before each call.
            lensArray[0][0] = -1;
            domeBowlArray = new int[0][2];
            findLensesDomesBowls(index, -1);
            // The locals hold the same arrays as the fields, not copies. They keep this first
            // search's results after the fields are reset for the new piece further down.
            double[][] lensArray0 = lensArray;
            int[][] domeBowlArray0 = domeBowlArray;
            for (int i = 0; i < lensArray.length; i++) {}
            for (int i = 0; i < domeBowlArray.length; i++) {}
            if (lensArray0.length > 0) {
                double[][] lensBindings0 = findLensBindings(lensArray0, domeBowlArray0);
                double[] freeSquareLensesTemp = findFreeLenses(lensBindings0);
                double[] freeCircularLensesTemp = findFreeCircularLenses(lensBindings0);
                // Nothing further happens, and the inference rule uses no cards, unless the first
                // search found at least one free square or circular lens.
                if (freeSquareLensesTemp.length > 0 || freeCircularLensesTemp.length > 0) {
                    
                    // Run the inference rule.
                    int[] cardsToUse = handleInferenceRulePower(index, -1, -1, "Existential Intro", stage);
                    // copyGeneral runs before setUpPastedPieces, which returns the index of the
                    // new piece in pieces.
                    copyGeneral(index, stage);
                    int newPiece = setUpPastedPieces(stage, visual);
                    // Chamber 1 of the card at cards[cardsToUse[3]] receives the new piece. The
                    // same card's chamber 1 outline is then raised and tinted, and the Done
                    // handler later regroups that card.
                    embed(cards[cardsToUse[3]], 1, newPiece, visual);
                    // The card's contents are maximised only when visual is true.
                    if (visual) {
                        maximizeAllInCard(newPiece);
                    }
                    // Removing and re-adding moves the outline to the end of the group's children,
                    // so it is drawn above the nodes just pasted. Removing it first matters,
                    // because a JavaFX Group rejects the same node being added twice.
                    group.getChildren().remove(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                    group.getChildren().add(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                    // Half-transparent white (alpha 0.5) marks chamber 1 while keeping the pieces
                    // under it visible.
                    Color transparentWhite = new Color(1, 1, 1, 0.5);
                    pieces[cards[cardsToUse[3]]].getChamber1Outline().setFill(transparentWhite);
                    
                    // Find free lenses again, this time in the new piece.
                    lensArray = new double[1][2];
                    lensArray[0][0] = -1;
                    domeBowlArray = new int[0][2];
                    // The second search starts from newPiece instead of index, so the colours
                    // counted below come from the pasted copy.
                    findLensesDomesBowls(newPiece, -1);
                    lensArray0 = lensArray;
                    domeBowlArray0 = domeBowlArray;
                    for (int i = 0; i < lensArray.length; i++) {}
                    for (int i = 0; i < domeBowlArray.length; i++) {}
                    lensBindings0 = findLensBindings(lensArray0, domeBowlArray0);
                    double[] freeCircularLenses = findFreeCircularLenses(lensBindings0);
                    double[] freeSquareLenses = findFreeLenses(lensBindings0);
                    for (int i = 0; i < freeCircularLenses.length; i++) {}
                    for (int i = 0; i < freeSquareLenses.length; i++) {}
                    // However, we are only interested in the colors, the real info.
                    StringBuilder freeLetters = new StringBuilder();
                    String freeCircularLettersAsString = freeLetters.toString().toLowerCase();
                    char[] freeCircularLettersAsChars = freeCircularLettersAsString.toCharArray();
                    for (int i = 0; i < freeSquareLenses.length; i++) {
                        // Entries are doubles. A whole number is a piece index whose letter is
                        // read. Any other value is rounded to the nearest index, and that piece's
                        // other text is read instead. For example, 3.0 reads the letter of
                        // pieces[3], 3.4 reads the other text of pieces[3], and 3.6 reads the
                        // other text of pieces[4].
                        if (freeSquareLenses[i] == Math.round(freeSquareLenses[i])) {
                            freeLetters.append(pieces[(int)Math.round(freeSquareLenses[i])].getLetter().getText());
                        } else {
                            freeLetters.append(pieces[(int)Math.round(freeSquareLenses[i])].getOtherText().getText());
                        }
                    }
                    // Lower-casing lets upper- and lower-case letters count as the same colour.
                    char[] freeSquareLettersAsChars = freeLetters.toString().toLowerCase().toCharArray();
                    // Count the free square lenses of each color.
                    int numCircularRedTemp = 0;
                    int numCircularOrangeTemp = 0;
                    int numCircularYellowTemp = 0;
                    int numCircularGreenTemp = 0;
                    int numCircularBlueTemp = 0;
                    int numCircularBrownTemp = 0;
                    int numCircularPurpleTemp = 0;
                    int numCircularPinkTemp = 0;
                    int numSquareRedTemp = 0;
                    int numSquareOrangeTemp = 0;
                    int numSquareYellowTemp = 0;
                    int numSquareGreenTemp = 0;
                    int numSquareBlueTemp = 0;
                    int numSquareBrownTemp = 0;
                    int numSquarePurpleTemp = 0;
                    int numSquarePinkTemp = 0;
                    // Colour codes are r red, o orange, y yellow, g green, b blue, a brown, p
                    // purple and z pink. Any other character is skipped and counts toward nothing.
                    for (int i = 0; i < freeSquareLettersAsChars.length; i++) {
                        if (freeSquareLettersAsChars[i] == 'r') {
                            numSquareRedTemp++;
                        } else if (freeSquareLettersAsChars[i] == 'o') {
                            numSquareOrangeTemp++;
                        } else if (freeSquareLettersAsChars[i] == 'y') {
                            numSquareYellowTemp++;
                        } else if (freeSquareLettersAsChars[i] == 'g') {
                            numSquareGreenTemp++;
                        } else if (freeSquareLettersAsChars[i] == 'b') {
                            numSquareBlueTemp++;
                        } else if (freeSquareLettersAsChars[i] == 'a') {
                            numSquareBrownTemp++;
                        } else if (freeSquareLettersAsChars[i] == 'p') {
                            numSquarePurpleTemp++;
                        } else if (freeSquareLettersAsChars[i] == 'z') {
                            numSquarePinkTemp++;
                        }
                    }
                    // The handler given to the Done button below is an anonymous class, and it can
                    // read only effectively final locals. The Temp counters change through ++, so
                    // each one is copied once into a local that is never reassigned, and the
                    // handler reads these copies.
                    int numCircularRed = numCircularRedTemp;
                    int numCircularOrange = numCircularOrangeTemp;
                    int numCircularYellow = numCircularYellowTemp;
                    int numCircularGreen = numCircularGreenTemp;
                    int numCircularBlue = numCircularBlueTemp;
                    int numCircularBrown = numCircularBrownTemp;
                    int numCircularPurple = numCircularPurpleTemp;
                    int numCircularPink = numCircularPinkTemp;
                    int numSquareRed = numSquareRedTemp;
                    int numSquareOrange = numSquareOrangeTemp;
                    int numSquareYellow = numSquareYellowTemp;
                    int numSquareGreen = numSquareGreenTemp;
                    int numSquareBlue = numSquareBlueTemp;
                    int numSquareBrown = numSquareBrownTemp;
                    int numSquarePurple = numSquarePurpleTemp;
                    int numSquarePink = numSquarePinkTemp;
                    // Present user with binding options.
                    Label selectColor = new Label();
                    Button done = new Button("Done");
                    Label labelBottom = new Label("[drag to move]");

                    VBox inputLeft = new VBox();
                    VBox inputRight = new VBox();
                    // The left column holds the question and the choices inside a black border.
                    // The right column holds Done and the drag hint on plain white.
                    inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
                    inputRight.setStyle("-fx-background-color: #FFFFFF");
                    inputRight.getChildren().addAll(done, labelBottom);
                    // Ask only when at least two different kinds of free lenses are present.
                    if (numSquareRed > 0 && numSquareOrange > 0 || numSquareRed > 0 && numSquareYellow > 0 || numSquareRed > 0 && numSquareGreen > 0 || numSquareRed > 0 && numSquareBlue > 0 || numSquareRed > 0 && numSquareBrown > 0 || numSquareRed > 0 && numSquarePurple > 0 || numSquareRed > 0 && numSquarePink > 0 || numSquareRed > 0 && numCircularRed > 0 || numSquareRed > 0 && numCircularOrange > 0 || numSquareRed > 0 && numCircularYellow > 0 || numSquareRed > 0 && numCircularGreen > 0 || numSquareRed > 0 && numCircularBlue > 0 || numSquareRed > 0 && numCircularBrown > 0 || numSquareRed > 0 && numCircularPurple > 0 || numSquareRed > 0 && numCircularPink > 0 || numSquareOrange > 0 && numSquareYellow > 0 || numSquareOrange > 0 && numSquareGreen > 0 || numSquareOrange > 0 && numSquareBlue > 0 || numSquareOrange > 0 && numSquareBrown > 0 || numSquareOrange > 0 && numSquarePurple > 0 || numSquareOrange > 0 && numSquarePink > 0 || numSquareOrange > 0 && numCircularRed > 0 || numSquareOrange > 0 && numCircularOrange > 0 || numSquareOrange > 0 && numCircularYellow > 0 || numSquareOrange > 0 && numCircularGreen > 0 || numSquareOrange > 0 && numCircularBlue > 0 || numSquareOrange > 0 && numCircularBrown > 0 || numSquareOrange > 0 && numCircularPurple > 0 || numSquareOrange > 0 && numCircularPink > 0 || numSquareYellow > 0 && numSquareGreen > 0 || numSquareYellow > 0 && numSquareBlue > 0 || numSquareYellow > 0 && numSquareBrown > 0 || numSquareYellow > 0 && numSquarePurple > 0 || numSquareYellow > 0 && numSquarePink > 0 || numSquareYellow > 0 && numCircularRed > 0 || numSquareYellow > 0 && numCircularOrange > 0 || numSquareYellow > 0 && numCircularYellow > 0 || numSquareYellow > 0 && numCircularGreen > 0 || numSquareYellow > 0 && numCircularBlue > 0 || numSquareYellow > 0 && numCircularBrown > 0 || numSquareYellow > 0 && numCircularPurple > 0 || numSquareYellow > 0 && numCircularPink > 0 || numSquareGreen > 0 && numSquareBlue > 0 || numSquareGreen > 0 && numSquareBrown > 0 || numSquareGreen > 0 && numSquarePurple > 0 || numSquareGreen > 0 && numSquarePink > 0 || numSquareGreen > 0 && numCircularRed > 0 || numSquareGreen > 0 && numCircularOrange > 0 || numSquareGreen > 0 && numCircularYellow > 0 || numSquareGreen > 0 && numCircularGreen > 0 || numSquareGreen > 0 && numCircularBlue > 0 || numSquareGreen > 0 && numCircularBrown > 0 || numSquareGreen > 0 && numCircularPurple > 0 || numSquareGreen > 0 && numCircularPink > 0 || numSquareBlue > 0 && numSquareBrown > 0 || numSquareBlue > 0 && numSquarePurple > 0 || numSquareBlue > 0 && numSquarePink > 0 || numSquareBlue > 0 && numCircularRed > 0 || numSquareBlue > 0 && numCircularOrange > 0 || numSquareBlue > 0 && numCircularYellow > 0 || numSquareBlue > 0 && numCircularGreen > 0 || numSquareBlue > 0 && numCircularBlue > 0 || numSquareBlue > 0 && numCircularBrown > 0 || numSquareBlue > 0 && numCircularPurple > 0 || numSquareBlue > 0 && numCircularPink > 0 || numSquareBrown > 0 && numSquarePurple > 0 || numSquareBrown > 0 && numSquarePink > 0 || numSquareBrown > 0 && numCircularRed > 0 || numSquareBrown > 0 && numCircularOrange > 0 || numSquareBrown > 0 && numCircularYellow > 0 || numSquareBrown > 0 && numCircularGreen > 0 || numSquareBrown > 0 && numCircularBlue > 0 || numSquareBrown > 0 && numCircularBrown > 0 || numSquareBrown > 0 && numCircularPurple > 0 || numSquareBrown > 0 && numCircularPink > 0 || numSquarePurple > 0 && numSquarePink > 0 || numSquarePurple > 0 && numCircularRed > 0 || numSquarePurple > 0 && numCircularOrange > 0 || numSquarePurple > 0 && numCircularYellow > 0 || numSquarePurple > 0 && numCircularGreen > 0 || numSquarePurple > 0 && numCircularBlue > 0 || numSquarePurple > 0 && numCircularBrown > 0 || numSquarePurple > 0 && numCircularPurple > 0 || numSquarePurple > 0 && numCircularPink > 0 || numSquarePink > 0 && numCircularRed > 0 || numSquarePink > 0 && numCircularOrange > 0 || numSquarePink > 0 && numCircularYellow > 0 || numSquarePink > 0 && numCircularGreen > 0 || numSquarePink > 0 && numCircularBlue > 0 || numSquarePink > 0 && numCircularBrown > 0 || numSquarePink > 0 && numCircularPurple > 0 || numSquarePink > 0 && numCircularPink > 0 || numCircularRed > 0 && numCircularOrange > 0 || numCircularRed > 0 && numCircularYellow > 0 || numCircularRed > 0 && numCircularGreen > 0 || numCircularRed > 0 && numCircularBlue > 0 || numCircularRed > 0 && numCircularBrown > 0 || numCircularRed > 0 && numCircularPurple > 0 || numCircularRed > 0 && numCircularPink > 0 || numCircularOrange > 0 && numCircularYellow > 0 || numCircularOrange > 0 && numCircularGreen > 0 || numCircularOrange > 0 && numCircularBlue > 0 || numCircularOrange > 0 && numCircularBrown > 0 || numCircularOrange > 0 && numCircularPurple > 0 || numCircularOrange > 0 && numCircularPink > 0 || numCircularYellow > 0 && numCircularGreen > 0 || numCircularYellow > 0 && numCircularBlue > 0 || numCircularYellow > 0 && numCircularBrown > 0 || numCircularYellow > 0 && numCircularPurple > 0 || numCircularYellow > 0 && numCircularPink > 0 || numCircularGreen > 0 && numCircularBlue > 0 || numCircularGreen > 0 && numCircularBrown > 0 || numCircularGreen > 0 && numCircularPurple > 0 || numCircularGreen > 0 && numCircularPink > 0 || numCircularBlue > 0 && numCircularBrown > 0 || numCircularBlue > 0 && numCircularPurple > 0 || numCircularBlue > 0 && numCircularPink > 0 || numCircularBrown > 0 && numCircularPurple > 0 || numCircularBrown > 0 && numCircularPink > 0 || numCircularPurple > 0 && numCircularPink > 0){
                        selectColor.setText("Which Lens(es) Do You Want to Bind?");
                        inputLeft.getChildren().add(selectColor);
                        // The input flag is set while the panel is built and shown, and the Done
                        // handler clears it again.
                        pieces[newPiece].setDisplayInput(true);
                        // All sixteen buttons share one ToggleGroup, so at most one choice is
                        // selected at a time.
                        ToggleGroup radioButtons = new ToggleGroup();
                        RadioButton redCircular = new RadioButton("Red");
                        redCircular.setToggleGroup(radioButtons);
                        RadioButton orangeCircular = new RadioButton("Orange");
                        orangeCircular.setToggleGroup(radioButtons);
                        RadioButton yellowCircular = new RadioButton("Yellow");
                        yellowCircular.setToggleGroup(radioButtons);
                        RadioButton greenCircular = new RadioButton("Green");
                        greenCircular.setToggleGroup(radioButtons);
                        RadioButton blueCircular = new RadioButton("Blue");
                        blueCircular.setToggleGroup(radioButtons);
                        RadioButton brownCircular = new RadioButton("Brown");
                        brownCircular.setToggleGroup(radioButtons);
                        RadioButton purpleCircular = new RadioButton("Purple");
                        purpleCircular.setToggleGroup(radioButtons);
                        RadioButton pinkCircular = new RadioButton("Pink");
                        pinkCircular.setToggleGroup(radioButtons);
                        RadioButton redSquare = new RadioButton("Red");
                        redSquare.setToggleGroup(radioButtons);
                        RadioButton orangeSquare = new RadioButton("Orange");
                        orangeSquare.setToggleGroup(radioButtons);
                        RadioButton yellowSquare = new RadioButton("Yellow");
                        yellowSquare.setToggleGroup(radioButtons);
                        RadioButton greenSquare = new RadioButton("Green");
                        greenSquare.setToggleGroup(radioButtons);
                        RadioButton blueSquare = new RadioButton("Blue");
                        blueSquare.setToggleGroup(radioButtons);
                        RadioButton brownSquare = new RadioButton("Brown");
                        brownSquare.setToggleGroup(radioButtons);
                        RadioButton purpleSquare = new RadioButton("Purple");
                        purpleSquare.setToggleGroup(radioButtons);
                        RadioButton pinkSquare = new RadioButton("Pink");
                        pinkSquare.setToggleGroup(radioButtons);
                        // A button joins the panel only when its category has at least one lens,
                        // so the panel never offers an empty category.
                        if (numSquareRed > 0) {
                            if (numSquareRed > 1) redCircular.setText("One (or More) of the Red Ones");
                            inputLeft.getChildren().add(redSquare);
                        }
                        if (numCircularRed > 0) {
                            if (numCircularRed > 1) redSquare.setText("One (or More) of the Circular Red Ones");
                            inputLeft.getChildren().add(redCircular);
                        }
                        if (numSquareOrange > 0) {
                            if (numSquareOrange > 1) orangeCircular.setText("One (or More) of the Orange Ones");
                            inputLeft.getChildren().add(orangeSquare);
                        }
                        if (numCircularOrange > 0) {
                            if (numCircularOrange > 1) orangeSquare.setText("One (or More) of the Circular Orange Ones");
                            inputLeft.getChildren().add(orangeCircular);
                        }
                        if (numSquareYellow > 0) {
                            if (numSquareYellow > 1) yellowCircular.setText("One (or More) of the Yellow Ones");
                            inputLeft.getChildren().add(yellowSquare);
                        }
                        if (numCircularYellow > 0) {
                            if (numCircularYellow > 1) yellowSquare.setText("One (or More) of the Circular Yellow Ones");
                            inputLeft.getChildren().add(yellowCircular);
                        }
                        if (numSquareGreen > 0) {
                            if (numSquareGreen > 1) greenCircular.setText("One (or More) of the Green Ones");
                            inputLeft.getChildren().add(greenSquare);
                        }
                        if (numCircularGreen > 0) {
                            if (numCircularGreen > 1) greenSquare.setText("One (or More) of the Circular Green Ones");
                            inputLeft.getChildren().add(greenCircular);
                        }
                        if (numSquareBlue > 0) {
                            if (numSquareBlue > 1) blueCircular.setText("One (or More) of the Blue Ones");
                            inputLeft.getChildren().add(blueSquare);
                        }
                        if (numCircularBlue > 0) {
                            if (numCircularBlue > 1) blueSquare.setText("One (or More) of the Circular Blue Ones");
                            inputLeft.getChildren().add(blueCircular);
                        }
                        if (numSquareBrown > 0) {
                            if (numSquareBrown > 1) brownCircular.setText("One (or More) of the Brown Ones");
                            inputLeft.getChildren().add(brownSquare);
                        }
                        if (numCircularBrown > 0) {
                            if (numCircularBrown > 1) brownSquare.setText("One (or More) of the Circular Brown Ones");
                            inputLeft.getChildren().add(brownCircular);
                        }
                        if (numSquarePurple > 0) {
                            if (numSquarePurple > 1) purpleCircular.setText("One (or More) of the Purple Ones");
                            inputLeft.getChildren().add(purpleSquare);
                        }
                        if (numCircularPurple > 0) {
                            if (numCircularPurple > 1) purpleSquare.setText("One (or More) of the Circular Purple Ones");
                            inputLeft.getChildren().add(purpleCircular);
                        }
                        if (numSquarePink > 0) {
                            if (numSquarePink > 1) pinkCircular.setText("One (or More) of the Pink Ones");
                            inputLeft.getChildren().add(pinkSquare);
                        }
                        if (numCircularPink > 0) {
                            if (numCircularPink > 1) pinkSquare.setText("One (or More) of the Circular Pink Ones");
                            inputLeft.getChildren().add(pinkCircular);
                        }
                        // The handler runs later, on a click, after this method has returned.
                        // Every value it uses is therefore captured here: cardsToUse, newPiece,
                        // both free lens arrays, the counts and the buttons.
                        done.setOnAction(new EventHandler<ActionEvent>() {
                            @Override
                            public void handle(ActionEvent event) {
                                if (debug) System.out.println("handleExistentialIntroductionPower: Done button pressed.");
                                // With no button selected, a click does nothing and the panel
                                // stays open until a choice is made.
                                if (radioButtons.getSelectedToggle() != null) {
                                    if (redCircular.isSelected()) {
                                        if (numSquareRed < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "r", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "r", false, stage, visual);
                                        }
                                    } else if (orangeCircular.isSelected()) {
                                        if (numSquareOrange < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "o", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "o", false, stage, visual);
                                        }
                                    } else if (yellowCircular.isSelected()) {
                                        if (numSquareYellow < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "y", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "y", false, stage, visual);
                                        }
                                    } else if (greenCircular.isSelected()) {
                                        if (numSquareGreen < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "g", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "g", false, stage, visual);
                                        }
                                    } else if (blueCircular.isSelected()) {
                                        if (numSquareBlue < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "b", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "b", false, stage, visual);
                                        }
                                    } else if (brownCircular.isSelected()) {
                                        if (numSquareBrown < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "a", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "a", false, stage, visual);
                                        }
                                    } else if (purpleCircular.isSelected()) {
                                        if (numSquarePurple < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "p", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "p", false, stage, visual);
                                        }
                                    } else if (pinkCircular.isSelected()) {
                                        if (numSquarePink < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "z", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "z", false, stage, visual);
                                        }
                                    } else if (redSquare.isSelected()) {
                                        if (numCircularRed < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "r", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "r", false, stage, visual);
                                        }
                                    } else if (orangeSquare.isSelected()) {
                                        if (numCircularOrange < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "o", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "o", false, stage, visual);
                                        }
                                    } else if (yellowSquare.isSelected()) {
                                        if (numCircularYellow < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "y", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "y", false, stage, visual);
                                        }
                                    } else if (greenSquare.isSelected()) {
                                        if (numCircularGreen < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "g", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "g", false, stage, visual);
                                        }
                                    } else if (blueSquare.isSelected()) {
                                        if (numCircularBlue < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "b", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "b", false, stage, visual);
                                        }
                                    } else if (brownSquare.isSelected()) {
                                        if (numCircularBrown < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "a", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "a", false, stage, visual);
                                        }
                                    } else if (purpleSquare.isSelected()) {
                                        if (numCircularPurple < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "p", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "p", false, stage, visual);
                                        }
                                    } else if (pinkSquare.isSelected()) {
                                        if (numCircularPink < 2) {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "z", true, stage, visual);
                                        } else {
                                            newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "z", false, stage, visual);
                                        }
                                    }
                                    // Once a choice is handled, the input flag is cleared and the
                                    // box and its anchor leave the group before the card is
                                    // regrouped.
                                    pieces[newPiece].setDisplayInput(false);
                                    group.getChildren().remove(pieces[newPiece].getInputBoxAnchor());
                                    group.getChildren().remove(pieces[newPiece].getInputBox());
                                    regroup(cards[cardsToUse[3]]);
                                }
                                if (debug) System.out.println("handleExistentialIntroductionPower: Done button pressed done.");
                            }
                        }
                        );
                        // Clearing first removes any panel left from an earlier use and keeps
                        // these two columns from being added twice.
                        pieces[newPiece].getInputBox().getChildren().clear();
                        pieces[newPiece].getInputBox().getChildren().addAll(inputLeft, inputRight);
                        // placeInputBox is called once the box holds its final contents.
                        placeInputBox(newPiece);
                        
                    } else if (freeCircularLenses.length > 0) {
                        // With only one kind present, no dialog is shown. The colour is read from
                        // the lower-cased letter of the first free circular lens, and true is
                        // passed.
                        switch (pieces[(int)Math.round(freeCircularLenses[0])].getLetter().getText().toLowerCase()) {
                            case "r":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "r", true, stage, visual);
                                break;
                            case "o":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "o", true, stage, visual);
                                break;
                            case "y":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "y", true, stage, visual);
                                break;
                            case "g":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "g", true, stage, visual);
                                break;
                            case "b":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "b", true, stage, visual);
                                break;
                            case "a":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "a", true, stage, visual);
                                break;
                            case "p":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "p", true, stage, visual);
                                break;
                            case "z":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeCircularLenses, freeCircularLettersAsString, "z", true, stage, visual);
                                break;
                            // A letter outside the eight codes creates no bowl, although the
                            // inference rule and the paste above have already run.
                            default:
                                break;
                        }
                        
                    } else {
                        // This branch is reached when there is no free circular lens, so the
                        // colour comes from the letter of the first free square lens in the same
                        // way.
                        switch (pieces[(int)Math.round(freeSquareLenses[0])].getLetter().getText().toLowerCase()) {
                            case "r":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "r", true, stage, visual);
                                break;
                            case "o":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "o", true, stage, visual);
                                break;
                            case "y":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "y", true, stage, visual);
                                break;
                            case "g":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "g", true, stage, visual);
                                break;
                            case "b":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "b", true, stage, visual);
                                break;
                            case "a":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "a", true, stage, visual);
                                break;
                            case "p":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "p", true, stage, visual);
                                break;
                            case "z":
                                newBowlForEI(cards[cardsToUse[3]], newPiece, freeSquareLenses, freeCircularLettersAsString, "z", true, stage, visual);
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }
        
        if (debug) System.out.println("handleExistentialIntroductionPower: End. index =  " + index + "; visual = " + visual);
    }
}
