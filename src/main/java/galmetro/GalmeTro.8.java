package galmetro;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.Scene;
import javafx.scene.control.ScrollBar;
import javafx.stage.Stage;

public class GalmeTro extends Application {

    private boolean debug = false;
    private boolean eyesOn;
    private boolean letterMode = false; // Whether pieces display letters instead of faces.

    private double desktopHeight;
    private double padding1;
    private double padding2;
    private double standardPieceWidth;

    private double[] rowHeight; // Array of the heights of each row.
    private double[] rows; // Array of the y location of each row.

    private Group group;

    private int goalBinNum; // Index of the goal bin piece.
    private int pieceCounter; // Count of the pieces created.
    private int[] cards; // The cards in use; value equals pieces index; card number = index + 1.

    private Piece[] pieces; // Array of the pieces in the game.

    private Scene scene;

    private ScrollBar scrollH = new ScrollBar();
    private ScrollBar scrollV = new ScrollBar();

    private void placeCard(int index) {
        if (debug) System.out.println("placeCard: Begin. index = " + index);

        if (index >= 0) {
            if (pieces[index].getCardNumber() == 1) pieces[index].setFirst(true);

            // Card number 1 always starts at the left margin, which is 10 minus the horizontal
            // scroll offset so it lines up with the visible area.
            if (pieces[index].getFirst()) moveAll(index, 10.0 - scrollH.getValue() - pieces[index].getPieceX(), 0.0);
            else moveAll(index, // Place right after the previous card.
                    pieces[cards[pieces[index].getCardNumber() - 2]].getPieceX()
                    + pieces[cards[pieces[index].getCardNumber() - 2]].getPieceWidth() + 4.0
                    - pieces[index].getPieceX(), 0.0);

            // Card runs past the right edge but would fit in a row of its own: wrap to the next row.
            if (pieces[index].getChamber1Right() > scene.getWidth()
                    && !(pieces[index].getPieceWidth() > scene.getWidth() - 10.0)) {
                // A card wider than the scene minus 10 never wraps, so this recursion ends: after
                // wrapping, the card starts at the left margin and fits.
                addRow();
                pieces[index].setRow(pieces[index].getRow() + 1);
                pieces[index].setFirst(true);
                // The following card loses its first flag so it is placed after this card instead
                // of starting its own row.
                if (pieces[index].getCardNumber() < cards.length) pieces[cards[pieces[index].getCardNumber()]].setFirst(false);
                placeCard(index);
            } // If.

            // Row index can equal rows.length after a wrap, so a row is added before rows is
            // indexed.
            if (pieces[index].getRow() == rows.length) addRow();

            // Vertical alignment happens last, after the row is final.
            moveAll(index, 0.0, rows[pieces[index].getRow()] - pieces[index].getPieceY());
        } // If.

        if (debug) System.out.println("placeCard: End. index = " + index);
    } // placeCard

    /**
     * Rebuilds the row layout from scratch: one row, then cards placed left to right, opening a
     * row whenever one overflows the scene width.
     */
    private void placeCards() {
        if (debug) System.out.println("placeCards: Begin.");

        rows = new double[1];
        rowHeight = new double[1];

        // Type 0 first card: row 0 starts below the goal bin. With standardPieceWidth 50, the row
        // height is 50 * 2 * 1.3 = 130 plus padding1.
        if (pieces[cards[0]].getType() == 0) {
            rows[0] = pieces[goalBinNum].getPieceAreaBottomLeftY() + padding1;
            rowHeight[0] = standardPieceWidth * 2.0 * 1.3 + padding1;
        } // If.
        else {
            rows[0] = 26.0 + padding1;
            rowHeight[0] = pieces[cards[0]].getPieceHeight() + padding1;
        } // Else.

        // Clears every card's row and first flag so stale values from an earlier layout are not
        // reused. Negative entries in cards are skipped.
        for (int i = 0; i < cards.length; i++) {
            if (cards[i] >= 0) {
                pieces[cards[i]].setRow(-1);
                pieces[cards[i]].setFirst(false);
            } // If.
        } // For.

        if (cards.length >= 1 && cards[0] >= 0) {
            pieces[cards[0]].setFirst(true);
            pieces[cards[0]].setRow(0);
        } // If.

        for (int i = 0; i < cards.length; i++) {
            if (cards[i] >= 0) {
                // Row -1 means not yet assigned, so the card goes on the current last row.
                if (pieces[cards[i]].getRow() == -1) pieces[cards[i]].setRow(rows.length - 1);

                if (pieces[cards[i]].getFirst()) moveAll(cards[i], 10.0 - scrollH.getValue() - pieces[cards[i]].getPieceX(),
                        rows[pieces[cards[i]].getRow()] - pieces[cards[i]].getPieceY());
                else moveAll(cards[i],
                        pieces[cards[i - 1]].getPieceX() + pieces[cards[i - 1]].getPieceWidth() + 4.0
                        - pieces[cards[i]].getPieceX(),
                        rows[pieces[cards[i]].getRow()] - pieces[cards[i]].getPieceY());

                // Card runs past the right edge but would fit in a row of its own: start a new row.
                if (pieces[cards[i]].getChamber1Right() > scene.getWidth()
                        && !(pieces[cards[i]].getPieceWidth() > scene.getWidth() - 10.0)) {
                    // Same wrap rule as placeCard: the card opens a new row and moves to its left
                    // margin.
                    addRow();
                    pieces[cards[i]].setRow(rows.length - 1);
                    pieces[cards[i]].setFirst(true);
                    moveAll(cards[i], 10.0 - scrollH.getValue() - pieces[cards[i]].getPieceX(),
                            rows[pieces[cards[i]].getRow()] - pieces[cards[i]].getPieceY());
                } // If.

                // A row is as tall as its tallest card, so later rows do not overlap it.
                if (pieces[cards[i]].getPieceHeight() > rowHeight[pieces[cards[i]].getRow()])
                    rowHeight[pieces[cards[i]].getRow()] = pieces[cards[i]].getPieceHeight();
            } // If.
        } // For.

        if (debug) System.out.println("placeCards: End.");
    } // placeCards

    /**
     * Depth first: a piece is aligned inside its container before its contents are placed relative
     * to it, and a card (type 0) is regrouped only after all of its contents have moved.
     */
    private void placePieces(int index) {
        if (debug) System.out.println("placePieces: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("placePieces: (a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());

        if (index != -1 && pieces[index].getContainerID() != -1) {
            if (pieces[pieces[index].getContainerID()].getContent1ID() == index) alignSpecial(pieces[index].getContainerID(), 1, index);
            else if (pieces[pieces[index].getContainerID()].getContent2ID() == index) alignSpecial(pieces[index].getContainerID(), 2, index);
        } // If.

        if (index != -1 && pieces[index].getContent1ID() != -1) placePieces(pieces[index].getContent1ID());
        if (index != -1 && pieces[index].getContent2ID() != -1) placePieces(pieces[index].getContent2ID());

        if (index != -1 && pieces[index].getType() == 0) regroupCard(index);

        if (debug) System.out.println("placePieces: End. index =  " + index);
        if (debug && index != -1) System.out.println("placePieces: (a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    } // placePieces

    /**
     * Re-lays out the cards from the dropped card onward after a drop, then updates the vertical
     * scroll range.
     */
    private void jiggleCards(int dropped) {
        if (debug) System.out.println("placePieces: Begin. dropped =  " + dropped);

        if (cards.length >= 1) {
            // Card number N is at index N - 1 in cards.
            int nextCard = pieces[dropped].getCardNumber() - 1;
            if (nextCard == 0) {
                // The first card goes to x = 10 on row 0 without the scroll offset that placeCard
                // uses. The loop then starts at card 1, so cards[i - 1] below always exists.
                moveAll(cards[nextCard], 10.0 - pieces[cards[nextCard]].getPieceX(),
                        rows[0] - pieces[cards[nextCard]].getPieceY());
                nextCard++;
            } // If.

            // Keep only the rows up to the dropped card's row.
            double[] tempRows = new double[pieces[dropped].getRow() + 1];
            double[] tempRowHeights = new double[pieces[dropped].getRow() + 1];
            for (int i = 0; i < pieces[dropped].getRow() + 1; i++) {
                if (rows.length > i) tempRows[i] = rows[i];
                tempRowHeights[i] = rowHeight[i];
            } // For.
            rows = tempRows;
            rowHeight = tempRowHeights;

            for (int i = nextCard; i < cards.length; i++) {
                pieces[cards[i]].setFirst(false);
                // Each card starts on the previous card's row. placeCard moves it to a new row if
                // it overflows.
                pieces[cards[i]].setRow(pieces[cards[i - 1]].getRow());
                placeCard(cards[i]);
                pieces[cards[i]].draw();
            } // For.

            if (pieces[cards[0]].getType() == 0) regroupSpecial();
        } // If.

        if (cards.length > 0) {
            // Desktop height is whichever is lower on screen, the last card's bottom or the last
            // row's bottom, measured from the first card's top, minus 150. Example: last row at
            // 400, height 130, top 30 gives 400 + 130 - 30 - 150 = 350.
            desktopHeight = pieces[cards[cards.length - 1]].getChamber1Bottom() - pieces[cards[0]].getChamber1Top() - 150.0;
            double desktopHeight1 = rows[rows.length - 1] + rowHeight[rowHeight.length - 1]
                    - pieces[cards[0]].getChamber1Top() - 150.0;
            desktopHeight = desktopHeight1 > desktopHeight ? desktopHeight1 : desktopHeight;
            scrollV.setMax(desktopHeight);
        } // If.

        if (debug) System.out.println("placePieces: End. dropped =  " + dropped);
    } // jiggleCards

    /**
     * Creates a character at pieces[index]. Drag-and-drop is set up before drawing, and parts are
     * bound after drawing.
     */
    private void setUpCharacter(int index, double x, double y, double width, Stage stage) {
        if (debug) System.out.println("setUpCharacter: Begin. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);

        pieces[index] = new Piece(1, debug); // Type 1: character.
        pieces[index].setID(index);
        pieces[index].setPieceX(x);
        pieces[index].setPieceY(y);
        pieces[index].setPieceWidth(width);
        pieces[index].setPadding1(0);
        pieces[index].setPadding2(padding2);
        pieces[index].setLetterMode(letterMode);

        setUpDragAndDrop(index, stage);

        // For characters, eyesOn decides letter mode and overrides the global letterMode set
        // above. This has to happen before draw.
        if (eyesOn) pieces[index].setLetterMode(false); // Eyes on: turn off letter-mode.
        else pieces[index].setLetterMode(true); // Eyes off: turn on letter-mode.

        pieces[index].draw();

        bindPartsToWhole(index);

        // pieceCounter counts every piece created by the setUp methods.
        pieceCounter++;

        if (debug) System.out.println("setUpCharacter: End. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);
    } // setUpCharacter

    /**
     * Brings the character to the front by removing each part and adding it again. Later children
     * are drawn on top, so the body covers the limbs and the face parts cover the body. Removing
     * first avoids adding a node the group already holds, which JavaFX rejects.
     */
    private void displayCharacter(int index) {
        if (debug) System.out.println("displayCharacter: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("displayCharacter: (a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());

        group.getChildren().remove(pieces[index].getLeftArm());
        group.getChildren().remove(pieces[index].getRightArm());
        group.getChildren().remove(pieces[index].getLeftLeg());
        group.getChildren().remove(pieces[index].getRightLeg());
        group.getChildren().remove(pieces[index].getBody());
        group.getChildren().remove(pieces[index].getBody());
        group.getChildren().remove(pieces[index].getLetter());
        group.getChildren().remove(pieces[index].getLeftEye());
        group.getChildren().remove(pieces[index].getRightEye());
        group.getChildren().remove(pieces[index].getLeftPupil());
        group.getChildren().remove(pieces[index].getRightPupil());
        group.getChildren().remove(pieces[index].getMouth());

        group.getChildren().add(pieces[index].getLeftArm());
        group.getChildren().add(pieces[index].getRightArm());
        group.getChildren().add(pieces[index].getLeftLeg());
        group.getChildren().add(pieces[index].getRightLeg());
        group.getChildren().add(pieces[index].getBody());
        group.getChildren().add(pieces[index].getLetter());
        group.getChildren().add(pieces[index].getLeftEye());
        group.getChildren().add(pieces[index].getRightEye());
        group.getChildren().add(pieces[index].getLeftPupil());
        group.getChildren().add(pieces[index].getRightPupil());
        group.getChildren().add(pieces[index].getMouth());

        // Contents are regrouped after the character so they are drawn above it.
        if (pieces[index].getContent1ID() != -1) regroup(pieces[index].getContent1ID());
        if (pieces[index].getContent2ID() != -1) regroup(pieces[index].getContent2ID());

        // Clubs are added last so they are drawn above both the character and its contents. Only 1
        // or 2 clubs are handled.
        if (pieces[index].getNumClubs() > 0) {
            group.getChildren().remove(pieces[index].getClub0());
            group.getChildren().add(pieces[index].getClub0());
            if (pieces[index].getNumClubs() == 2) {
                group.getChildren().remove(pieces[index].getClub1());
                group.getChildren().add(pieces[index].getClub1());
            } // If.
        } // If.

        if (debug) System.out.println("displayCharacter: Begin. index =  " + index);
        if (debug && index != -1) System.out.println("displayCharacter: (a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
    } // displayCharacter

    // Set up different forms of pyramid.

    private void setUpPyramid(int index, double x, double y, double width, Stage stage) {
        if (debug) System.out.println("setUpPyramid: Begin. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);

        pieces[index] = new Piece(4, debug); // Type 4: pyramid.
        pieces[index].setID(index);
        pieces[index].setPieceX(x);
        pieces[index].setPieceY(y);
        pieces[index].setPieceWidth(width);
        pieces[index].setPadding1(0);
        pieces[index].setPadding2(padding2);
        pieces[index].setLetterMode(letterMode);

        setUpDragAndDrop(index, stage);
        pieces[index].draw();

        bindPartsToWhole(index);

        pieceCounter++;

        if (debug) System.out.println("setUpPyramid: End. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);
    } // setUpPyramid

    private void setUpPulsar(int index, double x, double y, double width, Stage stage) {
        if (debug) System.out.println("setUpPulsar: Begin. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);

        pieces[index] = new Piece(23, debug); // Type 23: pulsar.
        pieces[index].setID(index);
        pieces[index].setPieceX(x);
        pieces[index].setPieceY(y);
        pieces[index].setPieceWidth(width);
        pieces[index].setPadding1(0);
        pieces[index].setPadding2(padding2);
        pieces[index].setLetterMode(letterMode);

        setUpDragAndDrop(index, stage);
        pieces[index].draw();

        bindPartsToWhole(index);

        pieceCounter++;

        if (debug) System.out.println("setUpPulsar: End. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);
    } // setUpPulsar

    // Set up different forms of dome.

    private void setUpDomeFeeder(int index, int innerPiece, Stage stage) {
        if (debug) System.out.println("setUpDomeFeeder: Begin. index =  " + index + "; innerPiece = " + innerPiece);

        double x = pieces[innerPiece].getPieceAreaBottomLeftX();
        double y = pieces[innerPiece].getPieceAreaBottomLeftY();
        double width = pieces[innerPiece].getPieceWidth();
        boolean tall = false;

        // Create a tall dome for tall content pieces.
        if (pieces[innerPiece].getType() == 1 || pieces[innerPiece].getType() == 4 || pieces[innerPiece].getType() == 23 ||
                (pieces[innerPiece].getType() == 5 && pieces[innerPiece].getTall()) ||
                (pieces[innerPiece].getType() == 6 && pieces[innerPiece].getTall())) tall = true;

        setUpDome(index, x, y, width, tall, stage);

        if (debug) System.out.println("setUpDomeFeeder: End. index =  " + index + "; innerPiece = " + innerPiece);
    } // setUpDomeFeeder

    private void setUpDome(int index, double x, double y, double width, boolean tall, Stage stage) {
        if (debug) System.out.println("setUpDome: Begin. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);

        pieces[index] = new Piece(5, debug); // Type 5: dome.
        pieces[index].setID(index);
        pieces[index].setPieceX(x);
        pieces[index].setPieceY(y);
        pieces[index].setPieceWidth(width);
        pieces[index].setTall(tall);
        pieces[index].setPadding1(0.0);
        pieces[index].setPadding2(padding2);
        pieces[index].setLetterMode(letterMode);

        setUpDragAndDrop(index, stage);
        pieces[index].draw();

        bindPartsToWhole(index);

        pieceCounter++;

        if (debug) System.out.println("setUpDome: Begin. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);
    } // setUpDome

    // Set up different forms of bowl.

    private void setUpBowlFeeder(int index, int innerPiece, Stage stage) {
        if (debug) System.out.println("setUpBowlFeeder: Begin. index =  " + index + "; innerPiece = " + innerPiece);

        double x = pieces[innerPiece].getPieceAreaBottomLeftX();
        double y = pieces[innerPiece].getPieceAreaBottomLeftY();
        double width = pieces[innerPiece].getPieceWidth();
        boolean tall = false;

        // Create a tall bowl for tall content pieces.
        if (pieces[innerPiece].getType() == 1 || pieces[innerPiece].getType() == 4 || pieces[innerPiece].getType() == 23 ||
                (pieces[innerPiece].getType() == 5 && pieces[innerPiece].getTall())) tall = true;

        setUpBowl(index, x, y, width, tall, stage);

        if (debug) System.out.println("setUpBowlFeeder: End. index =  " + index + "; innerPiece = " + innerPiece);
    } // setUpBowlFeeder

    private void setUpBowl(int index, double x, double y, double width, boolean tall, Stage stage) {
        if (debug) System.out.println("setUpBowl: Begin. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);

        pieces[index] = new Piece(6, debug); // Type 6: bowl.
        pieces[index].setID(index);
        pieces[index].setPieceX(x);
        pieces[index].setPieceY(y);
        pieces[index].setPieceWidth(width);
        pieces[index].setTall(tall);
        pieces[index].setPadding1(0.0);
        pieces[index].setPadding2(padding2);
        pieces[index].setLetterMode(letterMode);

        setUpDragAndDrop(index, stage);
        pieces[index].draw();

        bindPartsToWhole(index);

        pieceCounter++;
        if (debug) System.out.println("setUpBowl: End. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);
    } // setUpBowl

    // Set up different forms of square lens.

    private void setUpSquareLensFeeder(int index, int character, Stage stage) {
        if (debug) System.out.println("setUpSquareLensFeeder: Begin. index =  " + index + "; character = " + character);

        // -1 marks "no eye available"; it is checked before setUpSquareLens is called.
        double x = -1;
        double y = -1;
        double width;

        if (pieces[character].getContent1ID() == -1) {
            // Example: eye radiusX 8 puts the lens 20 left of and 14 above the eye centre.
            x = pieces[character].getLeftEye().getCenterX() - (pieces[character].getLeftEye().getRadiusX() * 2.5);
            y = pieces[character].getLeftEye().getCenterY() - (pieces[character].getLeftEye().getRadiusX() * 1.75);
        } // If.
        else if (pieces[character].getContent2ID() == -1) { // Use right eye.
            x = pieces[character].getRightEye().getCenterX() - (pieces[character].getRightEye().getRadiusX() * .75);
            y = pieces[character].getRightEye().getCenterY() - (pieces[character].getLeftEye().getRadiusX() * 1.75);
        } // Else if.
        // The lens is half the character's width.
        width = pieces[character].getPieceWidth() / 2;

        // If x not set, neither eye is available, so don't create lens.
        if (x != -1) setUpSquareLens(index, x, y, width, stage);

        if (debug) System.out.println("setUpSquareLensFeeder: End. index =  " + index + "; character = " + character);
    } // setUpSquareLensFeeder

    private void setUpSquareLens(int index, double x, double y, double width, Stage stage) {
        if (debug) System.out.println("setUpSquareLens: Begin. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);

        pieces[index] = new Piece(9, debug); // Type 9: square lens.
        pieces[index].setID(index);
        pieces[index].setPieceX(x);
        pieces[index].setPieceY(y);
        pieces[index].setPieceWidth(width);
        pieces[index].setPadding1(0);
        pieces[index].setPadding2(padding2);
        pieces[index].setLetterMode(letterMode);

        setUpDragAndDrop(index, stage);

        if (eyesOn) pieces[index].setLetterMode(false); // Eyes on: turn off letter-mode.
        else pieces[index].setLetterMode(true); // Eyes off: turn on letter-mode.

        pieces[index].draw();
        bindPartsToWhole(index);

        pieceCounter++;

        if (debug) System.out.println("setUpSquareLens: End. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);
    } // setUpSquareLens

    // Set up different forms of circular lens.

    private void setUpCircularLensFeeder(int index, int character, Stage stage) {
        if (debug) System.out.println("setUpCircularLensFeeder: End. index =  " + index + "; character = " + character);

        double x = -1;
        double y = -1;
        double width;

        if (pieces[character].getContent1ID() == -1) {
            // The lens sits at the eye's height, shifted 0.75 radius inward for the left eye and
            // outward for the right eye.
            x = pieces[character].getLeftEye().getCenterX() - (pieces[character].getLeftEye().getRadiusX() * .75);
            y = pieces[character].getLeftEye().getCenterY();
        } // If.
        else if (pieces[character].getContent2ID() == -1) {
            x = pieces[character].getRightEye().getCenterX() + (pieces[character].getRightEye().getRadiusX() * .75);
            y = pieces[character].getRightEye().getCenterY();
        } // Else if.
        width = pieces[character].getPieceWidth() / 2;

        // Skipped when neither eye was free and x is still -1.
        if (x != -1) setUpCircularLens(index, x, y, width, stage);

        if (debug) System.out.println("setUpCircularLensFeeder: End. index =  " + index + "; character = " + character);
    } // setUpCircularLensFeeder

    private void setUpCircularLens(int index, double x, double y, double width, Stage stage) {
        if (debug) System.out.println("setUpCircularLens: Begin. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);

        pieces[index] = new Piece(8, debug); // Type 8: circular lens.
        pieces[index].setID(index);
        pieces[index].setPieceX(x);
        pieces[index].setPieceY(y);
        pieces[index].setPieceWidth(width);
        pieces[index].setPadding1(0);
        pieces[index].setPadding2(padding2);
        pieces[index].setLetterMode(letterMode);

        setUpDragAndDrop(index, stage);

        if (eyesOn) pieces[index].setLetterMode(false); // Eyes on: turn off letter-mode.
        else pieces[index].setLetterMode(true); // Eyes off: turn on letter-mode.

        pieces[index].draw();

        bindPartsToWhole(index);

        pieceCounter++;

        if (debug) System.out.println("setUpCircularLens: End. index =  " + index + "; x = " + x + "; y = " + y + "; width = " + width);
    } // setUpCircularLens
}
