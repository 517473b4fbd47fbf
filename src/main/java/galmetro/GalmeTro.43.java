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
import javafx.stage.Stage;

public class GalmeTro extends Application {
    private boolean debug = false;
    private boolean ruleHolds;
    private Group group;
    private int numRuleMatches;
    private int[] cards;
    private Piece[] pieces;

    /**
     * Puts a new piece of type newPieceType into the given chamber of container, then opens its
     * first prompt. container must be a real index, because its input box anchor is removed and
     * its width is read. Types 8 and 9 skip the clubs prompt and go straight to colour; every
     * other type starts with clubs.
     */
    private void fillInCreateEmbedPiece(int container, int chamber, int newPieceType, Stage stage) {
        if (debug) {
            System.out.println("fillInCreateEmbedPiece: Begin. container =  " + container + "; newPieceType = " + newPieceType);
            if (container != -1) {
                System.out.println("fillInCreateEmbedPiece: container is a " + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }
        }
        
        // The container's anchor comes off the scene first, so only the new piece's prompt is left
        // showing.
        group.getChildren().remove(pieces[container].getInputBoxAnchor());
        int newPiece = createNewPiece(newPieceType, stage);
        embed(container, chamber, newPiece, true);
        
        // Sizing runs after embed, so the new piece is already linked into its container and card.
        maximizeAllInCard(newPiece);
        
        if (newPieceType == 8 || newPieceType == 9) {
            // Types 8 and 9 take half the container's width, e.g. a container 200 wide gives 100,
            // and alignSpecial then places them in the chamber.
            pieces[newPiece].setPieceWidth(pieces[container].getPieceWidth() / 2.0);
            alignSpecial(container, chamber, newPiece);
            fillInColor(newPiece, stage);
        }
        else {
            fillInClubs(newPiece, stage);
        }  
        
        if (debug) {
            System.out.println("fillInCreateEmbedPiece: End. container =  " + container + "; newPieceType = " + newPieceType);
            if (container != -1) {
                System.out.println("fillInCreateEmbedPiece: container is a " + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }
        }
    }

    /**
     * Shows the 0/1/2 clubs prompt for the piece at index. The piece must have a container,
     * because the anchor sits at that container's right edge.
     */
    private void fillInClubs(int index, Stage stage) {
        if (debug) {
            System.out.println("fillInClubs: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("fillInClubs: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        
        Label label = new Label("How Many Clubs?");
        VBox inputLeft = new VBox();
        inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        VBox inputRight = new VBox();
        Label labelBottom = new Label("[drag to move]");
        Button done = new Button("Done");
        RadioButton zero;
        RadioButton one;
        RadioButton two;
        
        pieces[index].setDisplayInput(true);
        group.getChildren().add(pieces[index].getInputBox());
        placeInputBox(index);
        handleInputBoxLayers();

        ToggleGroup radioButtons = new ToggleGroup();
        zero = new RadioButton("0");
        zero.setToggleGroup(radioButtons);
        one = new RadioButton("1");
        one.setToggleGroup(radioButtons);
        two = new RadioButton("2");
        two.setToggleGroup(radioButtons);

        done.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent event) {
                if (debug) {
                    System.out.println("fillInClubs: Done button pressed.");
                }
                // Pressing Done with no choice does nothing and leaves the prompt open.
                if (radioButtons.getSelectedToggle() != null) {
                    group.getChildren().remove(pieces[index].getInputBox());
                    group.getChildren().remove(pieces[index].getInputBoxAnchor());
                    pieces[index].setDisplayInput(false);

                    // Choosing 0 calls changeClubs nowhere, so the piece keeps the clubs it
                    // already had.
                    if (one.isSelected()) {
                        changeClubs(index, 1, true);
                    }
                    else if (two.isSelected()) {
                        changeClubs(index, 2, true);
                    }

                    // A type 1 piece goes on to the colour prompt. Every other type goes to the
                    // feeder prompt for chamber 1.
                    if (pieces[index].getType() == 1) {
                        fillInColor(index, stage);
                    }
                    else {
                        fillInFeeder(index, 1, stage);
                    }
                }
                if (debug) {
                    System.out.println("fillInClubs: Done button pressed done.");
                }
            }
        });

        pieces[index].getInputBox().getChildren().clear();
        inputLeft.getChildren().addAll(label, zero, one, two);
        inputRight.getChildren().addAll(done, labelBottom);
        pieces[index].getInputBox().getChildren().clear();
        pieces[index].getInputBox().getChildren().addAll(inputLeft, inputRight);

        // tidy up
        group.getChildren().remove(pieces[index].getInputBoxAnchor());
        // In a Group, children added later are drawn on top. Removing and re-adding the anchor and
        // then the box keeps the box above the anchor and both above every other node.
        group.getChildren().add(pieces[index].getInputBoxAnchor());
        group.getChildren().remove(pieces[index].getInputBox());
        group.getChildren().add(pieces[index].getInputBox());
        // The anchor's x is the container's right edge, e.g. x 50 and width 120 give 170. Its y is
        // the piece's own y.
        pieces[index].setUpInputBoxAnchor(pieces[pieces[index].getContainerID()].getPieceX() + pieces[pieces[index].getContainerID()].getPieceWidth(),
                                          pieces[index].getPieceY());
        
        if (debug) {
            System.out.println("fillInClubs: End. index =  " + index);
        }
    }

    /**
     * Builds and embeds a piece like fillInCreateEmbedPiece, but puts the clubs prompt inside this
     * method. It leaves the container's anchor where it is.
     */
    private void fillIn(int container, int chamber, int newPieceType, Stage stage) {
        if (debug) {
            System.out.println("fillIn: Begin. container =  " + container + "; newPieceType = " + newPieceType);
            if (container != -1) {
                System.out.println("fillIn: container is a " + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }
        }
        
        int newPiece = createNewPiece(newPieceType, stage);
        embed(container, chamber, newPiece, true);
        
        maximizeAllInCard(newPiece);
        
        if (newPieceType == 8 || newPieceType == 9) {
            // As above, types 8 and 9 take half the container's width and go straight to colour.
            pieces[newPiece].setPieceWidth(pieces[container].getPieceWidth() / 2.0);
            alignSpecial(container, chamber, newPiece);
            fillInColor(newPiece, stage);
        }
        else {
            Label label = new Label("How Many Clubs?");
            VBox inputLeft = new VBox();
            inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
            VBox inputRight = new VBox();
            Label labelBottom = new Label("[drag to move]");
            Button done = new Button("Done");
            RadioButton zero;
            RadioButton one;
            RadioButton two;

            placeInputBox(newPiece);
            handleInputBoxLayers();

            ToggleGroup radioButtons = new ToggleGroup();
            zero = new RadioButton("0");
            zero.setToggleGroup(radioButtons);
            one = new RadioButton("1");
            one.setToggleGroup(radioButtons);
            two = new RadioButton("2");
            two.setToggleGroup(radioButtons);

            done.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("fillIn: Done button pressed.");
                    }
                    if (radioButtons.getSelectedToggle() != null) {
                        // Zero adds no clubs. If the piece went into chamber 1 and the container's
                        // chamber 2 is still empty, the next prompt is for the container's chamber
                        // 2, not the new piece.
                        if (zero.isSelected()) {
                            switch (newPieceType) {
                                case 1:
                                case 8:
                                case 9:
                                	group.getChildren().remove(pieces[newPiece].getInputBox());
                                	group.getChildren().remove(pieces[newPiece].getInputBoxAnchor());
                                	pieces[newPiece].setDisplayInput(false);
                                	fillInColor(newPiece, stage);
                                    break;
                                default: // all others
                                	group.getChildren().remove(pieces[newPiece].getInputBox());
                                	group.getChildren().remove(pieces[newPiece].getInputBoxAnchor());
                                	pieces[newPiece].setDisplayInput(false);
                                    // Content IDs use -1 to mean an empty chamber.
                                    if (chamber == 1 && pieces[container].getContent2ID() == -1) {
                                        fillInFeeder(container, 2, stage);
                                    }
                                    else {
                                    	fillInFeeder(newPiece, 1, stage);
                                    }
                                    break;    
                            }              
                        }
                        else if (one.isSelected()) {
                            // Each branch first sets the clubs and then closes the prompt. Types
                            // 1, 8 and 9 then go to colour, and the rest go to a feeder prompt.
                            changeClubs(newPiece, 1, true);
                            switch (newPieceType) {
                                case 1:
                                case 8:
                                case 9:
                                	group.getChildren().remove(pieces[newPiece].getInputBox());
                                	group.getChildren().remove(pieces[newPiece].getInputBoxAnchor());
                                	pieces[newPiece].setDisplayInput(false);
                                	fillInColor(newPiece, stage);
                                    break;
                                default: // all others
                                	group.getChildren().remove(pieces[newPiece].getInputBox());
                                	group.getChildren().remove(pieces[newPiece].getInputBoxAnchor());
                                	pieces[newPiece].setDisplayInput(false);
                                    if (chamber == 1 && pieces[container].getContent2ID() == -1) {
                                        fillInFeeder(newPiece, 2, stage);
                                    }
                                    else {
                                        fillInFeeder(newPiece, 1, stage);
                                    }
                                    break;
                            }
                        }
                        else if (two.isSelected()) {
                            changeClubs(newPiece, 2, true);
                            switch (newPieceType) {
                                case 1:
                                case 8:
                                case 9:
                                	group.getChildren().remove(pieces[newPiece].getInputBox());
                                	group.getChildren().remove(pieces[newPiece].getInputBoxAnchor());
                                	pieces[newPiece].setDisplayInput(false);
                                	fillInColor(newPiece, stage);
                                    break;
                                default: // all others
                                	group.getChildren().remove(pieces[newPiece].getInputBox());
                                	group.getChildren().remove(pieces[newPiece].getInputBoxAnchor());
                                	pieces[newPiece].setDisplayInput(false);
                                    if (chamber == 1 && pieces[container].getContent2ID() == -1) {
                                        fillInFeeder(newPiece, 2, stage);
                                    }
                                    else {
                                    	fillInFeeder(newPiece, 1, stage);
                                    }
                                    break;          
                            }
                        }
                    }
                    if (debug) {
                        System.out.println("fillIn: Done button pressed done.");
                    }
                }
            });

            // The box is cleared first, so a piece that is asked again never shows two sets of
            // controls.
            pieces[newPiece].getInputBox().getChildren().clear();
            inputLeft.getChildren().addAll(label, zero, one, two);
            inputRight.getChildren().addAll(done, labelBottom);
            pieces[newPiece].getInputBox().getChildren().clear();
            pieces[newPiece].getInputBox().getChildren().addAll(inputLeft, inputRight);

            // tidy up
            group.getChildren().remove(pieces[newPiece].getInputBox());
            group.getChildren().add(pieces[newPiece].getInputBox());
            pieces[newPiece].setUpInputBoxAnchor(pieces[pieces[newPiece].getContainerID()].getPieceX() + pieces[pieces[newPiece].getContainerID()].getPieceWidth(),
                                                 pieces[newPiece].getPieceY());
            // Here the anchor is re-added last, so it is drawn above the input box.
            group.getChildren().remove(pieces[newPiece].getInputBoxAnchor());
            group.getChildren().add(pieces[newPiece].getInputBoxAnchor());
        }  
        
        if (debug) {
            System.out.println("fillIn: End. container =  " + container + "; newPieceType = " + newPieceType);
            if (container != -1) {
                System.out.println("fillIn: container is a " + pieces[container].getType() + "; deleted = " + pieces[container].getDeleted());
            }
        }
    }

    /**
     * Shows the eight-colour prompt and stores the choice on the piece as a one-letter code. The
     * piece must have a container, because the anchor is placed from it.
     */
    private void fillInColor(int index, Stage stage) {
        if (debug) {
            System.out.println("fillInColor: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("fillInColor: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        
        VBox inputLeft = new VBox();
        inputLeft.setStyle("-fx-background-color: #FFFFFF; -fx-border-color: #000000;");
        VBox inputRight = new VBox();
        Label labelBottom = new Label("[drag to move]");
        Button done = new Button("Done");
        RadioButton red;
        RadioButton orange;
        RadioButton yellow;
        RadioButton green;
        RadioButton blue;
        RadioButton brown;
        RadioButton purple;
        RadioButton pink;
        Label label = new Label("What Color?");
        
        pieces[index].setDisplayInput(true);
        placeInputBox(index);
        handleInputBoxLayers();
        
        ToggleGroup radioButtons = new ToggleGroup();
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
        
        done.setOnAction(new EventHandler<ActionEvent>() {

            @Override
            public void handle(ActionEvent event) {
                if (debug) {
                    System.out.println("fillInColor: Done button pressed.");
                }
                if (radioButtons.getSelectedToggle() != null) {
                    group.getChildren().remove(pieces[index].getInputBox());
                    group.getChildren().remove(pieces[index].getInputBoxAnchor());
                    pieces[index].setDisplayInput(false);

                    if (red.isSelected()) {
                        pieces[index].setLetter("R");
                    }
                    else if (orange.isSelected()) {
                        pieces[index].setLetter("O");
                    }
                    else if (yellow.isSelected()) {
                        pieces[index].setLetter("Y");
                    }
                    else if (green.isSelected()) {
                        pieces[index].setLetter("G");
                    }
                    else if (blue.isSelected()) {
                        pieces[index].setLetter("B");
                    }
                    else if (brown.isSelected()) {
                        // Brown is stored as "A" because "B" already means blue.
                        pieces[index].setLetter("A");
                    }
                    else if (purple.isSelected()) {
                        pieces[index].setLetter("P");
                    }
                    else if (pink.isSelected()) {
                        // Pink is stored as "Z" because "P" already means purple.
                        pieces[index].setLetter("Z");
                    }

                    // Only types 1, 5 and 6 have chambers to feed. Chamber 1 is asked for first.
                    // Chamber 2 is asked for only if chamber 1 already holds a piece when this
                    // check runs.
                    if (pieces[index].getType() == 1 || pieces[index].getType() == 5 || pieces[index].getType() == 6) {
                        fillInFeeder(index, 1, stage);
                        if (pieces[index].getContent1ID() != -1) {
                           fillInFeeder(index, 2, stage);
                        }
                    }

                }
                if (debug) {
                    System.out.println("fillInColor: Done button pressed done.");
                }
            }
        });
        pieces[index].getInputBox().getChildren().clear();   
        inputLeft.getChildren().addAll(label, red, orange, yellow, green, blue, brown, purple, pink);
        pieces[index].getInputBox().getChildren().clear();
        inputRight.getChildren().addAll(done, labelBottom);
        pieces[index].getInputBox().getChildren().clear();
        pieces[index].getInputBox().getChildren().addAll(inputLeft, inputRight);   
        group.getChildren().remove(pieces[index].getInputBoxAnchor());
        group.getChildren().add(pieces[index].getInputBoxAnchor());
        group.getChildren().remove(pieces[index].getInputBox());
        group.getChildren().add(pieces[index].getInputBox());
        pieces[index].setUpInputBoxAnchor(pieces[pieces[index].getContainerID()].getPieceX() + pieces[pieces[index].getContainerID()].getPieceWidth(),
                                          pieces[index].getPieceY());
        
        if (debug) {
            System.out.println("fillInColor: End. index =  " + index);
        }
    }

    /**
     * The rule holds when right is a type 3 piece with no clubs whose first content is identical
     * to left. left may be -1. right may be -1, which makes the rule fail.
     */
    private boolean disjunctionIntro(int left, int right) {
        if (debug) {
            System.out.println("disjunctionIntro: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("disjunctionIntro: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }    
            if (right != -1) {
                System.out.println("disjunctionIntro: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        
        if (right != -1 && pieces[right].getType() == 3 && pieces[right].getNumClubs() == 0 && identical(pieces[right].getContent1ID(), left)) {
            // The match is counted, and ruleHolds is set on both paths. Callers can read the
            // outcome from the field as well as from the return value.
            numRuleMatches++;

            if (debug) {
                System.out.println("disjunctionIntro: End 0. left =  " + left + "; right = " + right + "; returning true");
            }
            ruleHolds = true;

            return true;
        }

        if (debug) {
            System.out.println("disjunctionIntro: End 1. left =  " + left + "; right = " + right + "; returning false");
        }
        ruleHolds = false;
        
        return false;
    }

    /**
     * The rule holds when one side is type 3 and the other type 4 with the same number of clubs.
     * Their first contents must differ only in clubs, and their second contents must be identical
     * (or both -1). This rule counts matches but never changes ruleHolds.
     */
    private boolean implication(int left, int right) {
        if (debug) {
            System.out.println("implication: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("implication: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }    
            if (right != -1) {
                System.out.println("implication: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        
        if (left != -1 && right != -1 && // There has to be something on each side
            pieces[left].getNumClubs() == pieces[right].getNumClubs() && // Same number of clubs
            ((pieces[left].getType() == 3 && pieces[right].getType() == 4) || (pieces[left].getType() == 4 && pieces[right].getType() == 3)) &&
            oppositeClubs(pieces[left].getContent1ID(), pieces[right].getContent1ID()) && // The content is different because clubs are different.
            identicalIgnoreClubs(pieces[left].getContent1ID(), pieces[right].getContent1ID()) && // The content is the same other than clubs
            identical(pieces[left].getContent2ID(), pieces[right].getContent2ID()) && // Second contents the same, or both -1
            identical(pieces[left].getContent2ID(), pieces[right].getContent2ID())) { // Again
            numRuleMatches++;

            if (debug) {
                System.out.println("implication: End 0. left =  " + left + "; right = " + right + "; returning true");
            }
            return true;
        }

        if (debug) {
            System.out.println("implication: End 1. left =  " + left + "; right = " + right + "; returning false");
        }
        
        return false;
    }

    /**
     * Returns a position in cards, not a piece index. It is the first card from startCard onward
     * whose first chamber is empty. If every card is full it returns cards.length, which means a
     * new card would be needed. Example: with four cards where only the card at position 2 is
     * empty, a start of 0 gives 2; with all four full it gives 4. startCard must not be negative,
     * because cards[startCard] is read.
     */
    private int nextOpenCard(int startCard, Stage stage) {
        if (debug) {
            System.out.println("nextOpenCard: Begin. startCard =  " + startCard);
            if (startCard != -1) {
                System.out.println("nextOpenCard: startCard is a " + pieces[startCard].getType() + "; card number text = " + pieces[startCard].getCardNumberText().getText() + "; deleted = " + pieces[startCard].getDeleted());
            }
        }
        
        boolean needNewCard = true;
        
        for (int i = startCard; i < cards.length; i++) {
            if (pieces[cards[i]].getContent1ID() == -1) { // first card without content
                startCard = i;
                // Setting i to cards.length ends the loop at the first open card, so later empty
                // cards are never chosen.
                i = cards.length;
                needNewCard = false;
            }
        }
        
        if (needNewCard) {
            startCard = cards.length;
        }
        
        if (debug) {
            System.out.println("nextOpenCard: End. Returning startCard = " + startCard);
        }
        
        return startCard;
    }

    /**
     * Finds the open card the same way as nextOpenCard, then checks the rule against lines. It
     * returns that card position if the rule passes and -1 if it fails.
     */
    private int findEmptyCard(int[] lines, int startCard, String rule, Stage stage) {
        if (debug) {
            System.out.println("nextOpenCard: Done. startCard =  " + startCard + " rule = " + rule);
            for (int i = 0; i < lines.length; i++) {
                System.out.println("nextOpenCard: lines[" + i + "] = " + lines[i]);
            }
            if (startCard != -1) {
                System.out.println("nextOpenCard: startCard is a " + pieces[startCard].getType() + " deleted = " + pieces[startCard].getDeleted());
                if (pieces[startCard].getCardNumberText() != null) {
                    System.out.println("nextOpenCard: Card number text = " + pieces[startCard].getCardNumberText().getText() + ".");
                }
            }
        }
        
        boolean needNewCard = true;
        for (int i = startCard; i < cards.length; i++) { // for each card
            if (pieces[cards[i]].getContent1ID() == -1) { // first card without content
                startCard = i; 
                i = cards.length;
                needNewCard = false;
            }
        }
        if (needNewCard) {
            startCard = cards.length;
        }
        
        // The caller's lines array is changed: its fourth entry becomes the target card position,
        // so lines needs at least four entries. This is written before the check, so the check can
        // use it.
        lines[3] = startCard;
        // ruleHolds is reset to true before the check, so the outcome of an earlier rule does not
        // carry into this one.
        ruleHolds = true;
        if (subProofUseProperPowers(lines, rule)) {
            // A new card is made only when the check passes and no open card existed. A failed
            // rule never adds a card. On success the returned position then equals the old
            // cards.length, which is where the new card goes.
            if (needNewCard) {
            newCard(stage);
            }
            if (debug) {
                System.out.println("nextOpenCard: Done. Returning startCard =  " + startCard);
            }
            return startCard;
        }
        else {
            if (debug) {
                System.out.println("nextOpenCard: Done. rule = " + rule + "; returning -1");
            }
            return -1;
        }
    }
}
