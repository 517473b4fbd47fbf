package galmetro;

import javafx.application.Application;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ScrollBar;
import javafx.scene.layout.VBox;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.scene.text.Font;
import javafx.stage.Stage;

/**
 * Game application. Pieces live in the pieces array and are referred to everywhere by their index,
 * with -1 meaning no piece.
 */
public class GalmeTro extends Application {
    /**
     * Turns on the console trace printed at the start and end of each method.
     */
    private boolean debug = false;

    // set once the first (unswapped) order of inputs failed to match
    private boolean swappedMatch;
    private Color blueTransparent;
    private Color crimsonTransparent;
    private Color greenTransparent;
    private Color orangeTransparent;
    private Font buttonFont;
    private Group group;
    /**
     * Read as the arrow target right after a copy-and-embed step, so it must name the piece that
     * step produced.
     */
    private int lastCopiedPiece;
    /**
     * Holds indices into pieces, so code reaches a card's piece as pieces[cards[i]].
     */
    private int[] cards;
    private Piece[] pieces;
    /**
     * Fixed shapes shared by the powers: three arrow slots and four check-X slots. Constructive
     * Dilemma uses all of them, while Conjunction Elimination uses only arrow slot 0.
     */
    private Polyline arrowHead0;
    private Polyline arrowHead1;
    private Polyline arrowHead2;
    private Polyline arrowLine0;
    private Polyline arrowLine1;
    private Polyline arrowLine2;
    private Polyline checkXLeft0;
    private Polyline checkXLeft1;
    private Polyline checkXLeft2;
    private Polyline checkXLeft3;
    private Polyline checkXRight0;
    private Polyline checkXRight1;
    private Polyline checkXRight2;
    private Polyline checkXRight3;
    /**
     * Its value is negated into the translateY of on-screen controls so they move with the
     * scrolled pieces.
     */
    private ScrollBar scrollV = new ScrollBar();


    /**
     * Checks whether the parcel at current holds left and right in its two chambers, in either order.
     * 
     * Postconditions: swappedMatch = true if left and right did not match in their given order
     * 
     * @param left original location of first premise
     * @param right original location of second premise
     * @param current original location of the conclusion
     * @return true if input combination is valid
     */
    private boolean conjunctionIntro(int left, int right, int current) {
        if (debug) {
            System.out.println("conjunctionIntro: Begin. left =  " + left + "; right = " + right + "; current = " + current);
            if (left != -1) {
                System.out.println("conjunctionIntro: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("conjunctionIntro: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
            if (current != -1) {
                System.out.println("conjunctionIntro: left is a " + pieces[current].getType() + "; deleted = " + pieces[current].getDeleted());
            }            
        }
        // Any -1 index means a missing input, and only a type 2 piece at current has two chambers
        // to compare against. Either case falls through to false.
        if (left != -1 && right != -1 && current != -1 && pieces[current].getType() == 2) {
            if (identical(left, pieces[current].getContent1ID()) && identical(right, pieces[current].getContent2ID())) {
                if (debug) {
                    System.out.println("conjunctionIntro: End 0. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                }
                return true;
            } else {
                // Set before the swapped test runs, so it stays true even when the swapped order
                // also fails. This method never clears it.
                swappedMatch = true;
                if (identical(right, pieces[current].getContent1ID()) && identical(left, pieces[current].getContent2ID())) {
                    if (debug) {
                        System.out.println("conjunctionIntro: End 1. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
            }
        }
        if (debug) {
            System.out.println("conjunctionIntro: End 2. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
        }
        return false;
    }


    /**
     * Applies a Conjunction Elimination power: either copies piece0 directly, or unpacks one chamber of a parcel,
     * chosen by the player's button press or at random when not visual.
     * 
     * @param piece0 original location of first premise
     * @param option 0 unpack the parcel in the left chamber of piece0, 1 unpack piece0 itself, 2 copy piece0 out of its container
     * @param stage holds everything put on the screen.
     * @param visual the game is not AI autopilot
     */
    private void handleConjunctionEliminationPower(int piece0, int option, final Stage stage, final boolean visual) {
        if (debug) {
            System.out.println("handleConjunctionIntroductionPower: Begin. piece0 =  " + piece0 + "; option = " + option + "; visual = " + visual);
            if (piece0 != -1) {
                System.out.println("handleConjunctionIntroductionPower: piece0 is a " + pieces[piece0].getType() + "; deleted = " + pieces[piece0].getDeleted());
            }            
        }
        // Only piece0 is passed. When slot 3 of the result is -1, the method does nothing more.
        final int[] cardsToUse = handleInferenceRulePower(piece0, -1, -1, "Conjunction Elim", stage);
        if (cardsToUse[3] != -1) {
            int tempParcelToUnpack = -1;
            int pieceToUnpack = -1;
            // Example: option 2 makes piece0 the piece to copy and its container the parcel.
            // Options 0 and 1 leave pieceToUnpack at -1, so a chamber still has to be chosen
            // below.
            switch (option) {
            case 0: // unpack the parcel in the left chamber
                tempParcelToUnpack = pieces[piece0].getContent1ID();
                break;
            case 1: // unpack piece0 itself
                tempParcelToUnpack = piece0;
                break;
            case 2: // copy piece0 out of its container
                tempParcelToUnpack = pieces[piece0].getContainerID();
                pieceToUnpack = piece0;
                break;
            }
            // A final copy is required because the button handlers below capture it.
            final int parcelToUnpack = tempParcelToUnpack;
            // Only option 2 gets here. The piece is copied whole into chamber 1 of the card's
            // piece, and the arrow runs from piece0 to the copy.
            if (pieceToUnpack != -1) {
                copyGeneral(pieceToUnpack, stage);
                embed(cards[cardsToUse[3]], 1, setUpPastedPieces(stage, visual), visual);
                maximizeAll(cards[cardsToUse[3]]);
                drawArrow(crimsonTransparent, pieceToUnpack, lastCopiedPiece, arrowLine0, arrowHead0);
            } else if (visual) {
                // Removing and re-adding moves the outline to the end of the child list, so it is
                // drawn over the nodes added before it.
                group.getChildren().remove(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                group.getChildren().add(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                // Alpha 0.9 lets the pieces underneath show faintly through the chamber.
                final Color transparentWhite = new Color(1.0, 1.0, 1.0, 0.9);
                pieces[cards[cardsToUse[3]]].getChamber1Outline().setFill(transparentWhite);
                final VBox input = new VBox();
                // The chooser is placed at the bottom-left corner of the parcel being unpacked.
                input.setLayoutX(pieces[parcelToUnpack].getPieceAreaBottomLeftX());
                input.setLayoutY(pieces[parcelToUnpack].getPieceAreaBottomLeftY());
                // Binding to the negated scroll value keeps the buttons lined up with the pieces
                // as the view scrolls.
                input.translateYProperty().bind(scrollV.valueProperty().negate());
                Button left = new Button();
                left.setText("Unpack Left Chamber");
                left.setFont(buttonFont);
                left.setStyle("-fx-padding: 2 5 2 5");
                left.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        if (debug) {
                            System.out.println("handleConjunctionEliminationPower: Left button pressed.");
                        }
                        // The card's piece may be deleted between showing the buttons and the
                        // click. In that case the press does nothing and the chooser stays on
                        // screen.
                        if (!pieces[cards[cardsToUse[3]]].getDeleted()) {    
                            copyGeneral(pieces[parcelToUnpack].getContent1ID(), stage);
                            embed(cards[cardsToUse[3]], 1, setUpPastedPieces(stage, true), true);
                            maximizeAll(cards[cardsToUse[3]]);
                            // Removing the chooser after one copy stops the other button from
                            // unpacking a second chamber.
                            group.getChildren().remove(input);
                            regroup(cards[cardsToUse[3]]);
                            drawArrow(crimsonTransparent, pieces[parcelToUnpack].getContent1ID(), lastCopiedPiece, arrowLine0, arrowHead0);
                        }
                        if (debug) {
                            System.out.println("handleConjunctionEliminationPower: Left button pressed done.");
                        }
                    }
                });
                Button right = new Button();
                right.setText("Unpack Right Chamber");
                right.setFont(buttonFont);
                right.setStyle("-fx-padding: 2 5 2 5");
                right.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        if (debug) {
                            System.out.println("handleConjunctionEliminationPower: Right button pressed.");
                        }
                        // Same deleted check and order of steps as the left button, but using the
                        // right chamber.
                        if (!pieces[cards[cardsToUse[3]]].getDeleted()) {    
                            copyGeneral(pieces[parcelToUnpack].getContent2ID(), stage);
                            embed(cards[cardsToUse[3]], 1, setUpPastedPieces(stage, true), true);
                            maximizeAll(cards[cardsToUse[3]]);
                            group.getChildren().remove(input);
                            regroup(cards[cardsToUse[3]]);
                            drawArrow(crimsonTransparent, pieces[parcelToUnpack].getContent2ID(), lastCopiedPiece, arrowLine0, arrowHead0);
                        }
                        if (debug) {
                            System.out.println("handleConjunctionEliminationPower: Right button pressed done.");
                        }
                    }
                });
                input.getChildren().addAll(left, right);
                group.getChildren().add(input);
            } else if (!visual) {
                // Without a player, a random pick of 0 takes the left chamber and any other value
                // takes the right.
                final int choiceMade = randomChoice(2, null);
                if (choiceMade == 0) {
                    copyGeneral(pieces[parcelToUnpack].getContent1ID(), stage);
                    embed(cards[cardsToUse[3]], 1, setUpPastedPieces(stage, visual), visual);
                    regroup(cards[cardsToUse[3]]);
                    drawArrow(crimsonTransparent, pieces[parcelToUnpack].getContent1ID(), lastCopiedPiece, arrowLine0, arrowHead0);     
                } else {
                    copyGeneral(pieces[parcelToUnpack].getContent2ID(), stage);
                    embed(cards[cardsToUse[3]], 1, setUpPastedPieces(stage, visual), visual);
                    regroup(cards[cardsToUse[3]]);
                    drawArrow(crimsonTransparent, pieces[parcelToUnpack].getContent2ID(), lastCopiedPiece, arrowLine0, arrowHead0);     
                }
            }
        }
        if (debug) {
            System.out.println("handleConjunctionIntroductionPower: End. piece0 =  " + piece0 + "; option = " + option + "; visual = " + visual);
        }
    }


    /**
     * Checks whether right is identical to one of the chambers of the club-free parcel at left.
     * 
     * Postconditions: swappedMatch = true if right did not match the left chamber
     * 
     * @param left original location of first premise
     * @param right original location of second premise
     * @return true if input combination is valid
     */
    private boolean conjunctionElim(int left, int right) {
        if (debug) {
            System.out.println("conjunctionElim: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("conjunctionElim: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("conjunctionElim: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        // left must be a type 2 piece with no clubs, and right may match either of its chambers. A
        // -1 on either side returns false.
        if (left != -1 && right != -1 && pieces[left].getType() == 2 && pieces[left].getNumClubs() == 0) {
            if (identical(pieces[left].getContent1ID(), right)) {
                if (debug) {
                    System.out.println("conjunctionElim: End 0. left =  " + left + "; right = " + right + "; returning true");
                }
                return true;
            } else {
                // Set before the second chamber is tested, so it stays true even when that test
                // fails too.
                swappedMatch = true;
                if (identical(pieces[left].getContent2ID(), right)) {
                    if (debug) {
                        System.out.println("conjunctionElim: End 1. left =  " + left + "; right = " + right + "; returning true");
                    }
                    return true;
                }
            }
        }
        if (debug) {
            System.out.println("conjunctionElim: End 2. left =  " + left + "; right = " + right + "; returning false");
        }
        return false;
    }


    /**
     * Applies a Constructive Dilemma power: builds a new type 3 piece from the right chambers of two premises,
     * and marks and links the pieces used.
     * 
     * @param piece0 original location of a premise
     * @param piece1 original location of a premise
     * @param piece2 original location of a premise
     * @param option one of 6 possible assignments of the three pieces to their roles
     * @param stage holds everything put on the screen.
     * @param visual the game is not AI autopilot
     */
    private void handleConstructiveDilemmaPower(int piece0, int piece1, int piece2, int option, final Stage stage, final boolean visual) {
        if (debug) {
            System.out.println("handleConstructiveDilemmaPower: Begin. piece0 =  " + piece0 + "; piece01=  " + piece1 + "; piece2 =  " + piece2 + "; option = " + option + "; visual = " + visual);
            if (piece0 != -1) {
                System.out.println("handleConstructiveDilemmaPower: piece0 is a " + pieces[piece0].getType() + "; deleted = " + pieces[piece0].getDeleted());
            }
            if (piece1 != -1) {
                System.out.println("handleConstructiveDilemmaPower: piece1 is a " + pieces[piece1].getType() + "; deleted = " + pieces[piece1].getDeleted());
            }
            if (piece2 != -1) {
                System.out.println("handleConstructiveDilemmaPower: piece2 is a " + pieces[piece2].getType() + "; deleted = " + pieces[piece2].getDeleted());
            }            
        }
        int[] cardsToUse = handleInferenceRulePower(piece0, piece1, piece2, "Constructive Dilemma", stage);
        if (cardsToUse[3] != -1) {
            // The new type 3 piece goes into chamber 1 of the card's piece before its own chambers
            // are filled.
            int newParagon = createNewPiece(3, stage);
            embed(cards[cardsToUse[3]], 1, newParagon, true);
            // Each option is an ordering (a, b, c) of the three pieces. The right chamber of a is
            // copied into chamber 1 of the new piece and that of b into chamber 2. The green X
            // pairs a's chamber 1 with c's chamber 1, the blue X pairs b's chamber 1 with c's
            // chamber 2, and the orange arrow runs from c to the new piece. Example: option 2 is
            // (piece2, piece0, piece1).
            switch (option) {
            // (piece1, piece0, piece2)
            case 0:
                copyGeneral(pieces[piece1].getContent2ID(), stage);
                embed(newParagon, 1, setUpPastedPieces(stage, visual), visual);             
                copyGeneral(pieces[piece0].getContent2ID(), stage);
                embed(newParagon, 2, setUpPastedPieces(stage, visual), visual);
                maximizeAll(newParagon);
                drawX(greenTransparent, checkXLeft0, checkXRight0, piece1, 1);
                drawX(greenTransparent, checkXLeft1, checkXRight1, piece2, 1);
                drawX(blueTransparent, checkXLeft2, checkXRight2, piece0, 1);
                drawX(blueTransparent, checkXLeft3, checkXRight3, piece2, 2);
                drawArrow(crimsonTransparent, pieces[piece1].getContent2ID(), pieces[newParagon].getContent1ID(), arrowLine0, arrowHead0);
                drawArrow(crimsonTransparent, pieces[piece0].getContent2ID(), pieces[newParagon].getContent2ID(), arrowLine1, arrowHead1);
                drawArrow(orangeTransparent, piece2, newParagon, arrowLine2, arrowHead2);
                break;
            // (piece0, piece1, piece2)
            case 1:
                copyGeneral(pieces[piece0].getContent2ID(), stage);
                embed(newParagon, 1, setUpPastedPieces(stage, visual), visual);
                copyGeneral(pieces[piece1].getContent2ID(), stage);
                embed(newParagon, 2, setUpPastedPieces(stage, visual), visual);
                maximizeAll(newParagon);
                drawX(greenTransparent, checkXLeft0, checkXRight0, piece0, 1);
                drawX(greenTransparent, checkXLeft1, checkXRight1, piece2, 1);
                drawX(blueTransparent, checkXLeft2, checkXRight2, piece1, 1);
                drawX(blueTransparent, checkXLeft3, checkXRight3, piece2, 2);                
                drawArrow(crimsonTransparent, pieces[piece0].getContent2ID(), pieces[newParagon].getContent1ID(), arrowLine0, arrowHead0);
                drawArrow(crimsonTransparent, pieces[piece1].getContent2ID(), pieces[newParagon].getContent2ID(), arrowLine1, arrowHead1);
                drawArrow(orangeTransparent, piece2, newParagon, arrowLine2, arrowHead2);
                break;
            // (piece2, piece0, piece1)
            case 2:
                copyGeneral(pieces[piece2].getContent2ID(), stage);
                embed(newParagon, 1, setUpPastedPieces(stage, visual), visual);
                copyGeneral(pieces[piece0].getContent2ID(), stage);
                embed(newParagon, 2, setUpPastedPieces(stage, visual), visual);
                maximizeAll(newParagon);
                drawX(greenTransparent, checkXLeft0, checkXRight0, piece2, 1);
                drawX(greenTransparent, checkXLeft1, checkXRight1, piece1, 1);
                drawX(blueTransparent, checkXLeft2, checkXRight2, piece0, 1);
                drawX(blueTransparent, checkXLeft3, checkXRight3, piece1, 2);
                drawArrow(crimsonTransparent, pieces[piece2].getContent2ID(), pieces[newParagon].getContent1ID(), arrowLine0, arrowHead0);
                drawArrow(crimsonTransparent, pieces[piece0].getContent2ID(), pieces[newParagon].getContent2ID(), arrowLine1, arrowHead1);
                drawArrow(orangeTransparent, piece1, newParagon, arrowLine2, arrowHead2);
                break;
            // (piece0, piece2, piece1)
            case 3:
                copyGeneral(pieces[piece0].getContent2ID(), stage);
                embed(newParagon, 1, setUpPastedPieces(stage, visual), visual);
                copyGeneral(pieces[piece2].getContent2ID(), stage);
                embed(newParagon, 2, setUpPastedPieces(stage, visual), visual);
                maximizeAll(newParagon);
                drawX(greenTransparent, checkXLeft0, checkXRight0, piece0, 1);
                drawX(greenTransparent, checkXLeft1, checkXRight1, piece1, 1);
                drawX(blueTransparent, checkXLeft2, checkXRight2, piece2, 1);
                drawX(blueTransparent, checkXLeft3, checkXRight3, piece1, 2);
                drawArrow(crimsonTransparent, pieces[piece0].getContent2ID(), pieces[newParagon].getContent1ID(), arrowLine0, arrowHead0);
                drawArrow(crimsonTransparent, pieces[piece2].getContent2ID(), pieces[newParagon].getContent2ID(), arrowLine1, arrowHead1);
                drawArrow(orangeTransparent, piece1, newParagon, arrowLine2, arrowHead2);
                break;
            // (piece2, piece1, piece0)
            case 4:
                copyGeneral(pieces[piece2].getContent2ID(), stage);
                embed(newParagon, 1, setUpPastedPieces(stage, visual), visual);
                copyGeneral(pieces[piece1].getContent2ID(), stage);
                embed(newParagon, 2, setUpPastedPieces(stage, visual), visual);
                maximizeAll(newParagon);
                drawX(greenTransparent, checkXLeft0, checkXRight0, piece2, 1);
                drawX(greenTransparent, checkXLeft1, checkXRight1, piece0, 1);
                drawX(blueTransparent, checkXLeft2, checkXRight2, piece1, 1);
                drawX(blueTransparent, checkXLeft3, checkXRight3, piece0, 2);
                drawArrow(crimsonTransparent, pieces[piece2].getContent2ID(), pieces[newParagon].getContent1ID(), arrowLine0, arrowHead0);
                drawArrow(crimsonTransparent, pieces[piece1].getContent2ID(), pieces[newParagon].getContent2ID(), arrowLine1, arrowHead1);
                drawArrow(orangeTransparent, piece0, newParagon, arrowLine2, arrowHead2);
                break;
            // (piece1, piece2, piece0)
            case 5:
                copyGeneral(pieces[piece1].getContent2ID(), stage);
                embed(newParagon, 1, setUpPastedPieces(stage, visual), visual);
                copyGeneral(pieces[piece2].getContent2ID(), stage);
                embed(newParagon, 2, setUpPastedPieces(stage, visual), visual);
                maximizeAll(newParagon);
                drawX(greenTransparent, checkXLeft0, checkXRight0, piece1, 1);
                drawX(greenTransparent, checkXLeft1, checkXRight1, piece0, 1);
                drawX(blueTransparent, checkXLeft2, checkXRight2, piece2, 1);
                drawX(blueTransparent, checkXLeft3, checkXRight3, piece0, 2);
                drawArrow(crimsonTransparent, pieces[piece1].getContent2ID(), pieces[newParagon].getContent1ID(), arrowLine0, arrowHead0);
                drawArrow(crimsonTransparent, pieces[piece2].getContent2ID(), pieces[newParagon].getContent2ID(), arrowLine1, arrowHead1);
                drawArrow(orangeTransparent, piece0, newParagon, arrowLine2, arrowHead2);
                break;
            // Any other option leaves newParagon embedded with both chambers empty, and no marks
            // are drawn.
            default:
                break;
            }
        }
        if (debug) {
            System.out.println("handleConstructiveDilemmaPower: End. piece0 =  " + piece0 + "; piece01=  " + piece1 + "; piece2 =  " + piece2 + "; option = " + option + "; visual = " + visual);
        }
    }
}
