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
 * Rule handlers that check and apply Hypothetical Syllogism and Tautology to pieces held in
 * `pieces`.
 */
public class GalmeTro extends Application {
    private boolean debug = false;
    
    /**
     * Entries are piece IDs, and `cards[i]` indexes `pieces`.
     */
    private int[] cards;
    /**
     * This is indexed by piece ID. Container and content IDs stored in pieces point back into this
     * array.
     */
    private Piece[] pieces;
    
    /**
     * Overlays added outside the scrolled content bind their vertical offset to this scroll bar.
     */
    private ScrollBar scrollV = new ScrollBar();
    
    
    // Following are 2 copies of each arrow group used with Hypothetical Syllogism:
    // (1) the line of the arrow
    // (2) the head of the arrow
    private Polyline arrowLine0;
    /**
     * The left pyramid always uses the 0 set and the right pyramid the 1 set, so each Syllogism
     * draws at most these two arrows.
     */
    private Polyline arrowHead0;
    private Polyline arrowLine1;
    private Polyline arrowHead1;
    
    /**
     * The X marks follow the same pairing: 0 for the left pyramid and 1 for the right.
     */
    private Polyline checkXLeft0;
    private Polyline checkXRight0;
    private Polyline checkXLeft1;
    private Polyline checkXRight1;

    /**
     * hypotheticalSyllogism sets this whenever it gets three non -1 IDs. It never clears it.
     */
    private boolean syllogismChecked;
    private Group group;
    
    /**
     * This colours the X marks in the Syllogism drawing, while crimsonTransparent colours the
     * arrows.
     */
    private Color greenTransparent;
    private Color crimsonTransparent;

    private Font buttonFont;

    /**
     * <p>Handle the power of Hypothetical Syllogism.</p>
     * <p>If <code>leftPyramidChamber</code> is <code>3</code>, buttons let the player choose
     * whether to crush the attic or the basement; otherwise the new pyramid is built directly.</p>
     * 
     * @param leftPyramid the left pyramid
     * @param leftPyramidChamber the chamber chosen in the left pyramid
     * @param rightPyramid the right pyramid
     * @param rightPyramidChamber the chamber chosen in the right pyramid
     * @param stage
     * @param visual
     */
    private void handleHypotheticalSyllogismPower(int leftPyramid, int leftPyramidChamber, int rightPyramid,
            int rightPyramidChamber, Stage stage, boolean visual)
    {
        if (debug) {
            System.out.println("handleHypotheticalSyllogismPower: Begin." + " leftPyramid = " + " " + leftPyramid
                + "; leftPyramidChamber = " + leftPyramidChamber + "; rightPyramid = " + rightPyramid
                + "; rightPyramidChamber = " + rightPyramidChamber + "; visual = " + visual);
            if (leftPyramid != -1) {
                System.out.println("exportation: leftPyramid is a " + pieces[leftPyramid].getType() 
                    + "; deleted = " + pieces[leftPyramid].getDeleted());
            }
            if (rightPyramid != -1) {
                System.out.println("exportation: rightPyramid is a " + pieces[rightPyramid].getType() 
                    + "; deleted = " + pieces[rightPyramid].getDeleted());
            }
        }
        // The third argument is -1. Index 3 of the result is an index into `cards`, and -1 there
        // means nothing is built and only the debug output runs.
        int[] cardsToUse = handleInferenceRulePower(leftPyramid, rightPyramid, -1, "Hypothetical Syllogism", stage);
        if (cardsToUse[3] != -1) {
            // With chamber 3 the player picks which half to crush, so building waits for a button
            // press. Any other chamber value builds at once.
            if (leftPyramidChamber == 3) {
                // Bring the first chamber outline of the card to the front.
                group.getChildren().remove(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                // JavaFX rejects a node added twice to the same children list, so the outline is
                // removed first. Re-adding puts it last in the list, and later children are
                // painted above earlier ones.
                group.getChildren().add(pieces[cards[cardsToUse[3]]].getChamber1Outline());
                
                // Highlight the chamber into which the new pyramid is embedded.
                Color transparentWhite = new Color(1.0, 1.0, 1.0, 0.9);
                // Near-opaque white, at alpha 0.9, marks the chamber that will receive the new
                // pyramid while the player chooses.
                pieces[cards[cardsToUse[3]]].getChamber1Outline().setFill(transparentWhite);
                
                // Variables used in inner classes.
                VBox input = new VBox();
                // The buttons are placed at the top-left of the piece area of the piece that
                // contains the left pyramid.
                input.setLayoutX(pieces[(pieces[leftPyramid].getContainerID())].getPieceAreaTopLeftX());
                input.setLayoutY(pieces[(pieces[leftPyramid].getContainerID())].getPieceAreaTopLeftY());
                // Binding to the negated scroll value keeps the buttons over the pieces while
                // scrolling. A scroll value of 120 moves them up by 120.
                input.translateYProperty().bind(scrollV.valueProperty().negate());
                
                // Attic button
                Button attic = new Button();
                attic.setText("Crush the Attic");
                attic.setFont(buttonFont);
                attic.setStyle("-fx-padding: 2 5 2 5");
                attic.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        if (debug) {
                            System.out.println("handleHypotheticalSyllogismPower: Attic button pressed.");
                        }
                        // Remove input area.
                        group.getChildren().remove(input);
                        
                        // Create the new pyramid.
                        int newPyramid = createNewPiece(4, stage);

                        // Embed the new pyramid into the first chamber of the card.
                        embed(cards[cardsToUse[3]], 1, newPyramid, true);
                        
                        // Paste the second chamber of the left pyramid into the second chamber of the new pyramid.
                        copyGeneral(pieces[leftPyramid].getContent2ID(), stage);
                        embed(newPyramid, 2, setUpPastedPieces(stage, visual), visual);

                        // Paste the first chamber of the right pyramid into the first chamber of the new pyramid.
                        copyGeneral(pieces[rightPyramid].getContent1ID(), stage);
                        embed(newPyramid, 1, setUpPastedPieces(stage, visual), visual);

                        // Re-group the card with all the new pasted pieces and embedded pyramid.
                        if (!(pieces[cards[cardsToUse[3]]]).getDeleted()) {
                            regroup(cards[cardsToUse[3]]);
                        }

                        // Make an X over the first chamber of the left pyramid.
                        drawX(greenTransparent, checkXLeft0, checkXRight0, leftPyramid, 1);
                        
                        // Make an X over the second chamber of the right pyramid.
                        drawX(greenTransparent, checkXLeft1, checkXRight1, rightPyramid, 2);
                         
                        // Maximize all the pieces within the card to show the needed vertical sizing.
                        maximizeAllInCard(cards[cardsToUse[3]]);

                        // Draw an arrow from the left pyramid's second chamber to its pasted copy.
                        drawArrow(crimsonTransparent, pieces[leftPyramid].getContent2ID(), pieces[newPyramid].getContent2ID(), arrowLine0, arrowHead0);
                        
                        // Draw an arrow from the right pyramid's first chamber to its pasted copy.
                        drawArrow(crimsonTransparent, pieces[rightPyramid].getContent1ID(), pieces[newPyramid].getContent1ID(), arrowLine1, arrowHead1);
                        
                        if (debug) {
                            System.out.println("handleHypotheticalSyllogismPower: Attic button pressed done.");
                        }
                    }
                });
                
                // Basement button
                Button basement = new Button();
                basement.setText("Crush the Basement");
                basement.setFont(buttonFont);
                basement.setStyle("-fx-padding: 2 5 2 5");
                basement.setOnAction(new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(ActionEvent event) {
                        if (debug) {
                            System.out.println("handleHypotheticalSyllogismPower: Basement button pressed.");
                        }
                        // Remove input area.
                        group.getChildren().remove(input);
                        
                        // Create the new pyramid.
                        int newPyramid = createNewPiece(4, stage);

                        // Embed the new pyramid into the first chamber of the card.
                        embed(cards[cardsToUse[3]], 1, newPyramid, true);
                        
                        // Paste the first chamber of the left pyramid into the first chamber of the new pyramid.
                        copyGeneral(pieces[leftPyramid].getContent1ID(), stage);
                        embed(newPyramid, 1, setUpPastedPieces(stage, visual), visual);
                        
                        // Paste the second chamber of the right pyramid into the second chamber of the new pyramid.
                        copyGeneral(pieces[rightPyramid].getContent2ID(), stage);
                        embed(newPyramid, 2, setUpPastedPieces(stage, visual), visual);
                        
                        // Make an X over the second chamber of the left pyramid.
                        drawX(greenTransparent, checkXLeft0, checkXRight0, leftPyramid, 2);
                        
                        // Make an X over the first chamber of the right pyramid.
                        drawX(greenTransparent, checkXLeft1, checkXRight1, rightPyramid, 1);

                        
                        // Maximize all the pieces within the card to show the needed vertical sizing.
                        maximizeAllInCard(cards[cardsToUse[3]]);
                        
                        // Re-group the card with all the new pasted pieces and embedded pyramid.
                        if (!(pieces[cards[cardsToUse[3]]]).getDeleted()) {
                            regroup(cards[cardsToUse[3]]);
                        }

                        // Draw an arrow from the left pyramid's first chamber to its pasted copy.
                        drawArrow(crimsonTransparent, pieces[leftPyramid].getContent1ID(), pieces[newPyramid].getContent1ID(), arrowLine0, arrowHead0);
                        
                        // Draw an arrow from the right pyramid's second chamber to its pasted copy.
                        drawArrow(crimsonTransparent, pieces[rightPyramid].getContent2ID(), pieces[newPyramid].getContent2ID(), arrowLine1, arrowHead1);
                        
                        if (debug) {
                            System.out.println("handleHypotheticalSyllogismPower: Basement button pressed done.");
                        }
                    }
                });
                
                input.getChildren().addAll(attic, basement);
                group.getChildren().add(input);
            } 
            else {
                // Create the new pyramid.
                int newPyramid = createNewPiece(4, stage);

                // Embed the new pyramid into the first chamber of the card.
                embed(cards[cardsToUse[3]], 1, newPyramid, true);

                // Any value other than 1 takes this else branch (3 never reaches it). Worked
                // example: left is A→B and right is B→C. Chamber 1 copies A from the left and C
                // from the right, giving A→C. The X marks land on the shared B in each pyramid,
                // the chambers that are not carried over.
                if (leftPyramidChamber == 1) {
                    // Paste the first chamber of the left pyramid into the first chamber of the new pyramid.
                    copyGeneral(pieces[leftPyramid].getContent1ID(), stage);
                    embed(newPyramid, 1, setUpPastedPieces(stage, visual), visual);

                    // Paste the second chamber of the right pyramid into the second chamber of the new pyramid.
                    copyGeneral(pieces[rightPyramid].getContent2ID(), stage);
                    embed(newPyramid, 2, setUpPastedPieces(stage, visual), visual);

                    // Make an X over the used chambers.
                    drawX(greenTransparent, checkXLeft0, checkXRight0, leftPyramid, 2);
                    drawX(greenTransparent, checkXLeft1, checkXRight1, rightPyramid, 1);

                    // Maximize all the pieces within the card to show the needed vertical sizing.
                    maximizeAllInCard(cards[cardsToUse[3]]);

                    // Draw an arrow from the left pyramid's first chamber to its pasted copy.
                    drawArrow(crimsonTransparent, pieces[leftPyramid].getContent1ID(), pieces[newPyramid].getContent1ID(), arrowLine0, arrowHead0);

                    // Draw an arrow from the right pyramid's second chamber to its pasted copy.
                    drawArrow(crimsonTransparent, pieces[rightPyramid].getContent2ID(), pieces[newPyramid].getContent2ID(), arrowLine1, arrowHead1);
                }
                else {
                    // Paste the second chamber of the left pyramid into the second chamber of the new pyramid.
                    copyGeneral(pieces[leftPyramid].getContent2ID(), stage);
                    embed(newPyramid, 2, setUpPastedPieces(stage, visual), visual);

                    // Paste the first chamber of the right pyramid into the first chamber of the new pyramid.
                    copyGeneral(pieces[rightPyramid].getContent1ID(), stage);
                    embed(newPyramid, 1, setUpPastedPieces(stage, visual), visual);

                    // Make an X over the used chambers.
                    drawX(greenTransparent, checkXLeft0, checkXRight0, leftPyramid, 1);                    
                    drawX(greenTransparent, checkXLeft1, checkXRight1, rightPyramid, 2);

                    // Maximize all the pieces within the card to show the needed vertical sizing.
                    maximizeAllInCard(cards[cardsToUse[3]]);

                    // Draw an arrow from the left pyramid's second chamber to its pasted copy.
                    drawArrow(crimsonTransparent, pieces[leftPyramid].getContent2ID(), pieces[newPyramid].getContent2ID(), arrowLine0, arrowHead0);

                    // Draw an arrow from the right pyramid's first chamber to its pasted copy.
                    drawArrow(crimsonTransparent, pieces[rightPyramid].getContent1ID(), pieces[newPyramid].getContent1ID(), arrowLine1, arrowHead1);
                }
            }
        }
        
        if (debug) {
            System.out.println("exportation: End." + " leftPyramid = " + " " + leftPyramid
                + "; leftPyramidChamber = " + leftPyramidChamber + "; rightPyramid = " + rightPyramid
                + "; rightPyramidChamber = " + rightPyramidChamber + "; visual = " + visual);
        }
    }    
    
    /**
     * <p>General handler of whether <code>left</code>, <code>right</code>, and <code>current</code> 
     * form a valid Hypothetical Syllogism.</p>
     * <ul>
     *   <li><code>left</code> is a card ID.</li>
     *   <li><code>right</code> is a card ID.</li>
     *   <li><code>current</code> is a card ID.</li>
     * </ul>
     * 
     * @param left
     * @param right
     * @param current
     * 
     * @return <code>true</code> in the cases defined in 
     *   <code>hypotheticalSyllogism(int left, int right, int current)</code>
     */
    private boolean hypotheticalSyllogismGeneral(int left, int right, int current)
    {
        if (debug) {
            System.out.println("hypotheticalSyllogismGeneral: Begin." + " left = " + " " + left
                + "; right = " + right + "; current = " + current); 
            if (left != -1) {
                System.out.println("hypotheticalSyllogismGeneral: left is a " + pieces[left].getType() 
                    + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("hypotheticalSyllogismGeneral: right is a " + pieces[right].getType()
                    + "; deleted = " + pieces[right].getDeleted());
            }
            if (current != -1) {
                System.out.println("hypotheticalSyllogismGeneral: left is a " + pieces[current].getType() 
                    + "; deleted = " + pieces[current].getDeleted());
            }
        }
        // Check to be sure the inputs are cards.
        if (pieces[left].getType() == 0 && pieces[right].getType() == 0 && pieces[current].getType() == 0) {
            // Check to be sure the inputs are in order.
            if (pieces[current].getCardNumber() > pieces[left].getCardNumber() && 
                pieces[current].getCardNumber() > pieces[right].getCardNumber()) {
                if (debug) {
                System.out.println("hypotheticalSyllogismGeneral: End 0." + " left = " + " " + left
                    + "; right = " + right + "; current = " + current + "; returning whatever hypotheticalSyllogism() is about to return");
                }
                // Check the hypothetical syllogism rule.
                return hypotheticalSyllogism(pieces[left].getContent1ID(), 
                    pieces[right].getContent1ID(), 
                    pieces[current].getContent1ID());
            }
        }
        // Fall through i.e. either the inputs are not cards or they are in improper order.
        if (debug) {
            System.out.println("hypotheticalSyllogismGeneral: End 1." + " left = " + " " + left
                + "; right = " + right + "; current = " + current
                + "; returning false");
        }
        return false;
    }
    
    /**
     * <p>Sets <code>syllogismChecked</code> to <code>true</code> when no input is <code>-1</code>.</p>
     * 
     * @param left
     * @param right
     * @param current
     * 
     * @return <code>true</code> if all inputs are pyramids with 0 clubs and the second chamber of one
     *   of <code>left</code> and <code>right</code> is identical to the first chamber of the other,
     *   the first chamber of <code>current</code> is identical to the remaining first chamber and the
     *   second chamber of <code>current</code> is identical to the remaining second chamber;
     *   else <code>false</code>
     */
    private boolean hypotheticalSyllogism(int left, int right, int current)
    {
        if (debug) {
            System.out.println("hypotheticalSyllogism: Begin." + " left = " + " " + left
                + "; right = " + right + "; current = " + current); 
            if (left != -1) {
                System.out.println("hypotheticalSyllogism: left is a " + pieces[left].getType() 
                    + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("hypotheticalSyllogism: right is a " + pieces[right].getType()
                    + "; deleted = " + pieces[right].getDeleted());
            }
            if (current != -1) {
                System.out.println("hypotheticalSyllogism: left is a " + pieces[current].getType() 
                    + "; deleted = " + pieces[current].getDeleted());
            }
        }
        
        if (left != -1 && right != -1 && current != -1) {
            // This flag is set whenever all three IDs are present, whether or not the rule then
            // matches.
            this.syllogismChecked = true;
            // Only pyramids (type 4) with no clubs qualify. Any club on any of the three falls
            // through to false.
            if (pieces[left].getType() == 4 && pieces[right].getType() == 4 && pieces[current].getType() == 4
                && pieces[left].getNumClubs() == 0 && pieces[right].getNumClubs() == 0 && pieces[current].getNumClubs() == 0) {
                // All inputs are pyramids and all have 0 clubs.
                if (identical(pieces[left].getContent2ID(), pieces[right].getContent1ID()) &&
                    identical(pieces[left].getContent1ID(), pieces[current].getContent1ID()) &&
                    identical(pieces[right].getContent2ID(), pieces[current].getContent2ID())) {
                    if (debug) {
                        System.out.println("hypotheticalSyllogism: End 0." + " left = " + " " + left
                            + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }                    
            }
            this.syllogismChecked = true;
            if (pieces[left].getType() == 4 && pieces[right].getType() == 4 && pieces[current].getType() == 4
                && pieces[left].getNumClubs() == 0 && pieces[right].getNumClubs() == 0 && pieces[current].getNumClubs() == 0) {
                // All inputs are pyramids and all have 0 clubs.
                if (identical(pieces[right].getContent2ID(), pieces[left].getContent1ID()) &&
                    identical(pieces[right].getContent1ID(), pieces[current].getContent1ID()) &&
                    identical(pieces[left].getContent2ID(), pieces[current].getContent2ID())) {
                    if (debug) {
                        System.out.println("hypotheticalSyllogism: End 1." + " left = " + " " + left
                            + "; right = " + right + "; current = " + current + "; returning true");
                    }
                    return true;
                }
            }
        }
        // Fall through i.e. if any input is -1 or no match was found.
        if (debug) {
            System.out.println("hypotheticalSyllogism: End 2." + " left = " + " " + left
                + "; right = " + right + "; current = " + current + "; returning false");
        }
        return false;
    }    

    /**
     * <p>Use the power of Tautology.</p>
     * 
     * @param stage 
     * @param pieceToUse piece to use 
     * @param visual
     */
    private void useTautologyPower(Stage stage, int pieceToUse, boolean visual)
    {
        if (debug) {
            System.out.println("useTautologyPower: Begin." + " pieceToUse = " + " " + pieceToUse 
                + "; visual = " + visual);
            if (pieceToUse != -1) {
                System.out.println("useTautologyPower: pieceToUse is a " + pieces[pieceToUse].getType() 
                    + "; deleted = " + pieces[pieceToUse].getDeleted());
            }
        }
        // This returns -1 when the rule does not apply, and then nothing else happens.
        int pieceToDouble = handleEquivalenceRulePower(pieceToUse, "Tautology", stage, visual);
        if (pieceToDouble != -1) {
            int pieceToCheck = pieceToDouble;

            // Find the card that contains this piece.
            while (pieces[pieceToCheck].getType() != 0) {
				pieceToCheck = pieces[pieceToCheck].getContainerID();
			}	

            int cardID = pieceToCheck;
            // Only a result of 0 takes the parcel path. Any other result is treated as a paragon.
            int parcelOrParagon = randomChoice(2, null);
            if (parcelOrParagon == 0) {
                // A parcel was chosen.
                if (pieces[pieceToDouble].getNumClubs() > 0) {
                    useTautologyPowerClubs(cardID, pieceToUse, pieceToDouble, 
                        2, stage, visual);
                } 
                else {
                    handleTautologyPower(cardID, pieceToUse, pieceToDouble, 
                        2, 0, stage, visual);
                }
            } 
            else if (pieces[pieceToDouble].getNumClubs() > 0) {
                // A paragon was chosen.
                useTautologyPowerClubs(cardID, pieceToUse, pieceToDouble, 
                    3, stage, visual);
            }
            else {
                handleTautologyPower(cardID, pieceToUse, pieceToDouble, 
                    3, 0, stage, visual);
            }
        }
        if (debug) {
            System.out.println("useTautologyPower: End." + " pieceToUse = " + " " + pieceToUse 
                + "; visual = " + visual);
        }
    }
}
