package galmetro;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollBar;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.stage.Stage;

/**
 * Pieces are referred to by their index in pieces, with -1 meaning none. Following container IDs
 * upward from any piece ends at a piece of type 0, the card that holds it.
 */
public class GalmeTro extends Application {

    private Piece pieces[];
    private boolean debug = false;

    private Polyline arrowHead0;
    private Polyline arrowLine0;
    private int lastCopiedPiece;

    /**
     * Every button box binds its vertical translation to this bar's value.
     */
    private ScrollBar scrollV = new ScrollBar();
    private Group group;

    private Font buttonFont;
    private Color crimsonTransparent;

    private void handleTautologyPowerFeeder(int index, Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleTautologyPowerFeeder: " + "Begin. index =  " + index
                    + "; visual = " + visual);
            if (index != -1) {
                System.out.println("handleTautologyPowerFeeder: " + "index is a " + pieces[index].getType()
                        + "; deleted = " + pieces[index].getDeleted());
            }
        }
        // A result of -1 means no piece was chosen, and no buttons are shown.
        int pieceToDouble = handleEquivalenceRulePower(index, "Tautology", stage, visual);
        if (pieceToDouble != -1) {
            // The loop reassigns pieceToCheck, so its final value is copied into cardID for the
            // button handlers, which may only capture effectively final locals.
            int pieceToCheck = pieceToDouble;
            while (pieces[pieceToCheck].getType() != 0) { // Find the card containing the piece
                pieceToCheck = pieces[pieceToCheck].getContainerID();
            }
            int cardID = pieceToCheck;
            group.getChildren().remove(pieces[pieceToCheck].getChamber1Outline());
            group.getChildren().add(pieces[pieceToCheck].getChamber1Outline()); // bring to top
            // The card's outline is moved to the front and filled with 90% opaque white, and the
            // button box added afterwards is drawn over it.
            Color transparentWhite = new Color(1.0, 1.0, 1.0, 0.9);
            pieces[pieceToCheck].getChamber1Outline().setFill(transparentWhite);
            VBox input = new VBox();
            input.setLayoutX(pieces[pieceToDouble].getPieceAreaBottomLeftX());
            input.setLayoutY(pieces[pieceToDouble].getPieceAreaBottomLeftY());
            // Binding to the negated scroll value keeps the box level with the piece as the view
            // scrolls.
            input.translateYProperty().bind(scrollV.valueProperty().negate());
            Button parcel = new Button();
            parcel.setText("Double Using a Parcel");
            parcel.setFont(buttonFont);
            parcel.setStyle("-fx-padding: 2 5 2 5");
            parcel.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("handleTautologyPowerFeeder: " + "Parcel button pressed.");
                    }
                    // The box is removed first so each choice is taken only once. The card check
                    // skips the action if the card was deleted while the choice was open.
                    group.getChildren().remove(input);
                    if (!pieces[cardID].getDeleted()) {
                        // A piece with clubs gets a second menu asking how many clubs to keep. The
                        // type passed on is 2 for a parcel and 3 for a paragon as the new outer
                        // shape.
                        if (pieces[pieceToDouble].getNumClubs() > 0) {
                            handleTautologyPowerClubs(cardID, index, pieceToDouble, 2, stage, visual);
                        } else {
                            handleTautologyPower(cardID, index, pieceToDouble, 2, 0, stage, visual);
                        }
                    }
                    if (debug) {
                        System.out.println("handleTautologyPowerFeeder: " + "Parcel button pressed done.");
                    }
                }
            });
            Button paragon = new Button();
            paragon.setText("Double Using a Paragon");
            paragon.setFont(buttonFont);
            paragon.setStyle("-fx-padding: 2 5 2 5");
            paragon.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("handleTautologyPowerFeeder: " + "Paragon button pressed.");
                    }
                    group.getChildren().remove(input);
                    if (!pieces[cardID].getDeleted()) {
                        if (pieces[pieceToDouble].getNumClubs() > 0) {
                            handleTautologyPowerClubs(cardID, index, pieceToDouble, 3, stage, visual);
                        } else {
                            handleTautologyPower(cardID, index, pieceToDouble, 3, 0, stage, visual);
                        }
                    }
                    if (debug) {
                        System.out.println("handleTautologyPowerFeeder: " + "Paragon button pressed done.");
                    }
                }
            });
            Button collapse = new Button();
            collapse.setText("Collapse into one");
            collapse.setFont(buttonFont);
            collapse.setStyle("-fx-padding: 2 5 2 5");
            collapse.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("handleTautologyPowerFeeder: " + "Paragon button pressed.");
                    }
                    group.getChildren().remove(input);
                    if (!pieces[cardID].getDeleted()) {
                        handleTautologyPowerCollapse(stage, cardID, index, pieceToDouble, visual);
                    }
                    if (debug) {
                        System.out.println("handleTautologyPowerFeeder: " + "Paragon button pressed done.");
                    }
                }
            });
            // Collapsing is offered only for a parcel or paragon holding two identical components
            if ((pieces[pieceToDouble].getType() == 2 || pieces[pieceToDouble].getType() == 3)
                    && (pieces[pieceToDouble].getContent1ID() != -1 && pieces[pieceToDouble].getContent2ID() != -1)
                    && (pieces[pieceToDouble].getNumClubs()
                            + pieces[pieces[pieceToDouble].getContent1ID()].getNumClubs() <= 2)
                    && identical(pieces[pieceToDouble].getContent1ID(), pieces[pieceToDouble].getContent2ID())) {
                input.getChildren().addAll(collapse, parcel, paragon);
            } else {
                input.getChildren().addAll(parcel, paragon);
            }
            group.getChildren().add(input);
        }
        if (debug) {
            System.out.println("handleTautologyPowerFeeder: " + "End. index =  " + index
                    + "; visual = " + visual);
        }
    }

    /**
     * Replaces a parcel or paragon whose two components are identical with its first component.
     * Unlike the other handlers, stage comes first here, index is the piece being collapsed, and
     * original is only the arrow's start.
     */
    private void handleTautologyPowerCollapse(Stage stage, int cardID, int original, int index, boolean visual) {
        // Figure out how many new clubs
        int totalNumClubs = pieces[index].getNumClubs() + pieces[pieces[index].getContent1ID()].getNumClubs();
        // The outer piece's clubs are added to one component's clubs. For example, 1 on the shape
        // and 1 on each component leaves the survivor with 2. The test that offers the collapse
        // button keeps this total at 2 or less.
        int replacementPiece = pieces[index].getContent1ID();
        // Container and chamber are read before the piece is deleted so the survivor can go back
        // into the same slot.
        int container = pieces[index].getContainerID();
        int chamber = 1;
        if (pieces[container].getContent2ID() == index) {
            chamber = 2;
        }
        // Content 1 is detached from index before index is deleted, then given the combined clubs
        // and embedded where index was.
        unEmbed(index, replacementPiece, stage, visual);
        deletePiece(index, visual);
        changeClubs(replacementPiece, totalNumClubs, visual);
        embed(container, chamber, replacementPiece, visual);
        maximizeAllInCard(cardID);
        regroup(cardID);
        drawArrow(crimsonTransparent, original, replacementPiece, arrowLine0, arrowHead0);
    }

    /**
     * Picks the club split at random instead of through buttons. With one club, 0 or 1 is kept,
     * and otherwise 0, 1 or 2. A choice outside the switch cases does nothing.
     */
    private void useTautologyPowerClubs(int cardID, int index, int pieceToDouble, int type, Stage stage, boolean visual) {
        if (debug) {
            System.out.println("useTautologyPowerClubs: " + "Begin. cardID = " + cardID + "; index =  " + index + "; pieceToDouble = " + pieceToDouble
                    + "; type =  " + type + "; visual =  " + visual);
            if (index != -1) {
                System.out.println("useTautologyPowerClubs: " + "index is a " + pieces[index].getType()
                        + "; deleted = " + pieces[index].getDeleted());
            }
            if (pieceToDouble != -1) {
                System.out.println("useTautologyPowerClubs: " + "pieceToDouble is a " + pieces[pieceToDouble].getType()
                        + "; deleted = " + pieces[pieceToDouble].getDeleted());
            }
            if (cardID != -1) {
                System.out.println("useTautologyPowerClubs: " + "cardID is a " + pieces[cardID].getType()
                        + "; card number text = " + pieces[cardID].getCardNumberText().getText()
                        + "; deleted = " + pieces[cardID].getDeleted());
            }
        }
        // The else branch serves every club count other than 1.
        if (pieces[pieceToDouble].getNumClubs() == 1) {
            int choiceMade = randomChoice(2, null);
            switch(choiceMade) {
                case 0:
                    handleTautologyPower(cardID, index, pieceToDouble, type, 0, stage, visual);
                    break;
                case 1:
                    handleTautologyPower(cardID, index, pieceToDouble, type, 1, stage, visual);
                    break;
            }
        } else {
            int choiceMade = randomChoice(3, null);
            switch(choiceMade) {
                case 0:
                    handleTautologyPower(cardID, index, pieceToDouble, type, 0, stage, visual);
                    break;
                case 1:
                    handleTautologyPower(cardID, index, pieceToDouble, type, 1, stage, visual);
                    break;
                case 2:
                    handleTautologyPower(cardID, index, pieceToDouble, type, 2, stage, visual);
                    break;
            }
        }
        if (debug) {
            System.out.println("useTautologyPowerClubs: " + "End. cardID = " + cardID + "; index =  " + index + "; pieceToDouble = " + pieceToDouble
                    + "; type =  " + type + "; visual =  " + visual);
        }
    }

    /**
     * Shows one button per possible number of clubs each component keeps: two options for a single
     * club, three for any other count.
     */
    private void handleTautologyPowerClubs(int cardID, int index, int pieceToDouble, int type, Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleTautologyPowerClubs: " + "Begin. cardID = " + cardID + "; index =  " + index + "; pieceToDouble = " + pieceToDouble
                    + "; type =  " + type + "; visual =  " + visual);
            if (index != -1) {
                System.out.println("handleTautologyPowerClubs: " + "index is a " + pieces[index].getType()
                        + "; deleted = " + pieces[index].getDeleted());
            }
            if (pieceToDouble != -1) {
                System.out.println("handleTautologyPowerClubs: " + "pieceToDouble is a " + pieces[pieceToDouble].getType()
                        + "; deleted = " + pieces[pieceToDouble].getDeleted());
            }
            if (cardID != -1) {
                System.out.println("handleTautologyPowerClubs: " + "cardID is a " + pieces[cardID].getType()
                        + "; card number text = " + pieces[cardID].getCardNumberText().getText()
                        + "; deleted = " + pieces[cardID].getDeleted());
            }
        }
        VBox input = new VBox();
        input.setLayoutX(pieces[pieceToDouble].getPieceAreaBottomLeftX());
        input.setLayoutY(pieces[pieceToDouble].getPieceAreaBottomLeftY());
        input.translateYProperty().bind(scrollV.valueProperty().negate());
        if (pieces[pieceToDouble].getNumClubs() == 1) {
            Button withClub = new Button();
            withClub.setText("Double w/ Club");
            withClub.setFont(buttonFont);
            withClub.setStyle("-fx-padding: 2 5 2 5");
            withClub.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("handleTautologyPowerClubs: "+ "With Club button pressed.");
                    }
                    group.getChildren().remove(input);
                    if (!pieces[cardID].getDeleted()) {
                        handleTautologyPower(cardID, index, pieceToDouble, type, 1, stage, visual);
                    }
                    if (debug) {
                        System.out.println("handleTautologyPowerClubs: "+ "With Club button pressed done.");
                    }
                }
            });
            Button withoutClub = new Button();
            withoutClub.setText("Double w/o Club");
            withoutClub.setFont(buttonFont);
            withoutClub.setStyle("-fx-padding: 2 5 2 5");
            withoutClub.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("handleTautologyPowerClubs: "+ "Without Club button pressed.");
                    }
                    group.getChildren().remove(input);
                    if (!pieces[cardID].getDeleted()) {
                        handleTautologyPower(cardID, index, pieceToDouble, type, 0, stage, visual);
                    }
                    if (debug) {
                        System.out.println("handleTautologyPowerClubs: "+ "Without Club button pressed done.");
                    }
                }
            });
            input.getChildren().addAll(withClub, withoutClub);
        } else {
            Button twoClubs = new Button();
            twoClubs.setText("Double w/ Both Clubs");
            twoClubs.setFont(buttonFont);
            twoClubs.setStyle("-fx-padding: 2 5 2 5");
            twoClubs.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("handleTautologyPowerClubs: "+ "Two Clubs button pressed.");
                    }
                    group.getChildren().remove(input);
                    if (!pieces[cardID].getDeleted()) {
                        handleTautologyPower(cardID, index, pieceToDouble, type, 2, stage, visual);
                    }
                    if (debug) {
                        System.out.println("handleTautologyPowerClubs: "+ "Two Clubs button pressed done.");
                    }
                }
            });
            Button oneClub = new Button();
            oneClub.setText("Double w/ 1 Club");
            oneClub.setFont(buttonFont);
            oneClub.setStyle("-fx-padding: 2 5 2 5");
            oneClub.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("handleTautologyPowerClubs: "+ "One Club button pressed.");
                    }
                    group.getChildren().remove(input);
                    if (!pieces[cardID].getDeleted()) {
                        handleTautologyPower(cardID, index, pieceToDouble, type, 1, stage, visual);
                    }
                    if (debug) {
                        System.out.println("handleTautologyPowerClubs: "+ "One Club button pressed done.");
                    }
                }
            });
            Button noClubs = new Button();
            noClubs.setText("Double w/o Clubs");
            noClubs.setFont(buttonFont);
            noClubs.setStyle("-fx-padding: 2 5 2 5");
            noClubs.setOnAction(new EventHandler<ActionEvent>() {
                @Override
                public void handle(ActionEvent event) {
                    if (debug) {
                        System.out.println("handleTautologyPowerClubs: "+ "No Clubs button pressed.");
                    }
                    group.getChildren().remove(input);
                    if (!pieces[cardID].getDeleted()) {
                        handleTautologyPower(cardID, index, pieceToDouble, type, 0, stage, visual);
                    }
                    if (debug) {
                        System.out.println("handleTautologyPowerClubs: "+ "No Clubs button pressed done.");
                    }
                }
            });
            input.getChildren().addAll(twoClubs, oneClub, noClubs);
        }
        group.getChildren().add(input);
        if (debug) {
            System.out.println("handleTautologyPowerClubs: " + "End. cardID = " + cardID + "; index =  " + index + "; pieceToDouble = " + pieceToDouble
                    + "; type =  " + type + "; visual =  " + visual);
        }
    }

    /**
     * Replaces pieceToDouble in its old chamber with a new shape of the given type that holds the
     * piece and a copy of it. index is only logged and used as the arrow's start.
     */
    private void handleTautologyPower(int cardID, int index, int pieceToDouble, int type, int numClubs,
            Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleTautologyPower: " + "Begin. cardID = " + cardID + "; index =  " + index + "; pieceToDouble = " + pieceToDouble
                    + "; type =  " + type + "; numClubs =  " + numClubs + "; visual =  " + visual);
            if (index != -1) {
                System.out.println("handleTautologyPower: " + "index is a " + pieces[index].getType()
                        + "; deleted = " + pieces[index].getDeleted());
            }
            if (pieceToDouble != -1) {
                System.out.println("handleTautologyPower: " + "pieceToDouble is a " + pieces[pieceToDouble].getType()
                        + "; deleted = " + pieces[pieceToDouble].getDeleted());
            }
            if (cardID != -1) {
                System.out.println("handleTautologyPower: " + "cardID is a " + pieces[cardID].getType()
                        + "; card number text = " + pieces[cardID].getCardNumberText().getText()
                        + "; deleted = " + pieces[cardID].getDeleted());
            }
        }
        // This is read before any re-embedding or club changes, so it is the count the piece had
        // when the power was chosen.
        int clubsToStart = pieces[pieceToDouble].getNumClubs();
        int container = pieces[pieceToDouble].getContainerID();
        int newShape = createNewPiece(type, stage);
        int chamber;
        // The chamber must be read before unEmbed detaches the piece from its container. Any piece
        // that is not in chamber 1 is taken to be in chamber 2.
        if (pieces[container].getContent1ID() == pieceToDouble) {
            chamber = 1;
        } else {
            chamber = 2;
        }
        // First, a parcel or paragon containing itself as a component
        unEmbed(container, pieceToDouble, stage, visual); // Un-embed the piece to double
        embed(container, chamber, newShape, visual); // Embed the new parcel or paragon in the container
        embed(newShape, 1, pieceToDouble, visual); // Embed the piece to double in new parcel or paragon
        // Second, the copied piece as a component
        copyGeneral(pieceToDouble, stage);
        // setUpPastedPieces yields the ID of the pasted copy, which fills chamber 2 so the new
        // shape holds the piece and its duplicate.
        embed(newShape, 2, setUpPastedPieces(stage, visual), visual);
        // Third, add clubs
        if (clubsToStart - numClubs == 2) {
            changeClubs(newShape, 2, visual);
            changeClubs(pieces[newShape].getContent1ID(), 0, visual);
            changeClubs(pieces[newShape].getContent2ID(), 0, visual);
        } else if (clubsToStart - numClubs == 1) {
            changeClubs(newShape, 1, visual);
            // With 1 club to start and numClubs 0, the single club moves to the shape and both
            // components lose theirs. With 2 to start and numClubs 1, each component keeps one.
            if (clubsToStart == 1) {
                changeClubs(pieces[newShape].getContent1ID(), 0, visual);
                changeClubs(pieces[newShape].getContent2ID(), 0, visual);
            } else {
                changeClubs(pieces[newShape].getContent1ID(), 1, visual);
                changeClubs(pieces[newShape].getContent2ID(), 1, visual);
            }
        }
        pasteDisplay(lastCopiedPiece);
        maximizeAllInCard(lastCopiedPiece);
        regroup(cardID);
        // The arrow runs from the piece whose power was used to the new shape.
        drawArrow(crimsonTransparent, index, newShape, arrowLine0, arrowHead0);
        if (debug) {
            System.out.println("handleTautologyPower: " + "End. cardID = " + cardID + "; index =  " + index + "; pieceToDouble = " + pieceToDouble
                    + "; type =  " + type + "; numClubs =  " + numClubs + "; visual =  " + visual);
        }
    }
}
