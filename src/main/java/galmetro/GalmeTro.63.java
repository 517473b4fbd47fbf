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

public class GalmeTro extends Application {
    //For debugging
    private boolean debug = false;
    
    private Group group;
    private Piece pieces[];
    
    //Indices for specific pieces
    private int lastCopiedPiece;
    
    //Vertical scrollbar
    private ScrollBar scrollV = new ScrollBar();
    
    //Colors
    private Color crimsonTransparent;

    //Other items
    private Font buttonFont;
    
    //Arrow drawn by handleDistributionPower.
    private Polyline arrowLine0;
    private Polyline arrowHead0;
    
    //The distribution power.
    private void handleDistributionPower(int index, Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleDistributionPower: Begin. index =  " + index + "; visual = " + visual);
            if (index != -1) System.out.println("handleDistributionPower: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        
        int pieceToDistribute;
        // A result of -1 means the power does not apply, and nothing below runs.
        pieceToDistribute = handleEquivalenceRulePower(index, "Distribution", stage, visual);
        
        if (pieceToDistribute != -1) {
            // The choice between expanding and collapsing is offered only when both contents of
            // the piece at index are type-2 pieces with two contents and no clubs, or both are
            // type 3 with identical first contents. Otherwise the expansion below runs at once.
            if ((pieces[index].getContent1ID() != -1 && pieces[index].getContent2ID() != -1 &&
                    pieces[pieces[index].getContent1ID()].getNumClubs() == 0 &&
                    pieces[pieces[index].getContent2ID()].getNumClubs() == 0 &&
                    pieces[pieces[index].getContent1ID()].getContent1ID() != -1 &&
                    pieces[pieces[index].getContent2ID()].getContent1ID() != -1 &&
                    pieces[pieces[index].getContent1ID()].getContent2ID() != -1 &&
                    pieces[pieces[index].getContent2ID()].getContent2ID() != -1 &&
                    pieces[pieces[index].getContent1ID()].getType() == 2 &&
                    pieces[pieces[index].getContent2ID()].getType() == 2) ||
                    (pieces[pieces[index].getContent1ID()].getType() == 3 &&
                     pieces[pieces[index].getContent2ID()].getType() == 3 &&
                     identical(
                             pieces[pieces[index].getContent1ID()].getContent1ID(),
                             pieces[pieces[index].getContent2ID()].getContent1ID()))) {
                //Walk up the containers to the card holding the piece
                int pieceToCheck = pieceToDistribute;
                // The loop stops only at a type-0 piece, so one must exist up the container chain.
                while (pieces[pieceToCheck].getType() != 0) {
                    pieceToCheck = pieces[pieceToCheck].getContainerID();
                }
    
                int cardID = pieceToCheck;
    
                //Block out other cards
                group.getChildren().remove(pieces[pieceToCheck].getChamber1Outline());
                group.getChildren().add(pieces[pieceToCheck].getChamber1Outline());
                Color transparentWhite = new Color(1.0, 1.0, 1.0, 0.90);
                pieces[pieceToCheck].getChamber1Outline().setFill(transparentWhite);
                
                VBox input = new VBox();
                input.setLayoutX(pieces[pieceToDistribute].getPieceAreaBottomLeftX());
                input.setLayoutY(pieces[pieceToDistribute].getPieceAreaBottomLeftY());
                // Binding to the negated scroll value keeps the buttons aligned with the piece as
                // the view scrolls.
                input.translateYProperty().bind(scrollV.valueProperty().negate());
                
                Button expand = new Button();
                expand.setText("Distribute (Expand Further)");
                expand.setFont(buttonFont);
                expand.setStyle("-fx-padding: 2 5 2 5");
                expand.setOnAction(
                    new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                            if (debug) System.out.println("handleDeMorganPower: In button pressed.");
    
                            group.getChildren().remove(input);
    
                            // The piece at index may have been deleted between showing the buttons
                            // and the click. In that case the handler only removes the buttons.
                            if (!pieces[index].getDeleted()) {
        
                                // The outer type must be read before the swap below overwrites it.
                                // It becomes the type of both the new piece and the second
                                // content.
                                int originalOuterType = pieces[pieceToDistribute].getType();
        
                                pieces[pieceToDistribute].setType(
                                        pieces[pieces[pieceToDistribute].getContent2ID()].getType());
                                pieces[pieces[pieceToDistribute].getContent2ID()].setType(originalOuterType);
        
                                // All slots are read before any unEmbed or embed changes them.
                                // Afterwards the piece has the swapped type, and its first content
                                // is a new piece of the original outer type holding pieceToDouble
                                // and pieceToMove. The second content's first slot is filled by
                                // setUpPastedPieces, after pieceToDouble has been copied.
                                int pieceToDouble = pieces[pieceToDistribute].getContent1ID();
                                int newPiece = createNewPiece(originalOuterType, stage);
                                int pieceToMove = pieces[pieces[pieceToDistribute].getContent2ID()].getContent1ID();
        
                                copyGeneral(pieceToDouble, stage);
                                unEmbed(pieceToDistribute, pieceToDouble, stage, visual);
                                embed(pieceToDistribute, 1, newPiece, visual);
                                embed(newPiece, 1, pieceToDouble, visual);
                                unEmbed(pieces[pieceToDistribute].getContent2ID(), pieceToMove, stage, visual);
                                embed(newPiece, 2, pieceToMove, visual);
                                embed(pieces[pieceToDistribute].getContent2ID(), 1, setUpPastedPieces(stage, visual), visual);
        
                                maximizeAllInCard(pieceToDistribute);
                                displayBackgrounds(pieceToDistribute, 2);
        
                                group.getChildren().remove(input);
                                regroup(cardID);
                                pasteDisplay(lastCopiedPiece);
        
                                drawArrow(crimsonTransparent, index, pieceToDistribute, arrowLine0, arrowHead0);
    
                            }
                            if (debug) System.out.println("handleDistributionPower: Expand button pressed done.");
                        } //End event handler
                    } //End EventHandler class implementation
                ); //End of action block
    
                Button collapse = new Button();
                collapse.setText("Reverse Distribute (Collapse)");
                collapse.setFont(buttonFont);
                collapse.setStyle("-fx-padding: 2 5 2 5");
                collapse.setOnAction(
                    new EventHandler<ActionEvent>() {
                        @Override
                        public void handle(ActionEvent event) {
                            if (debug) System.out.println("handleDeMorganPower: Out button pressed.");
    
                            group.getChildren().remove(input);
    
                            // Same deletion check as in the expand handler.
                            if (!pieces[index].getDeleted()) {
    
                                int originalOuterType = pieces[pieceToDistribute].getType();
    
                                pieces[pieceToDistribute].setType(
                                        pieces[pieces[pieceToDistribute].getContent2ID()].getType());
                                pieces[pieces[pieceToDistribute].getContent2ID()].setType(originalOuterType);
    
                                // This reverses the expansion. Both contents of the first content
                                // are read before being unembedded, and that container is then
                                // deleted. pieceToCollapse returns to slot 1, the piece in the
                                // second content's first slot is deleted, and pieceToMove takes
                                // its place.
                                int pieceToCollapse = pieces[pieces[pieceToDistribute].getContent1ID()].getContent1ID();
                                int pieceToMove = pieces[pieces[pieceToDistribute].getContent1ID()].getContent2ID();
    
                                unEmbed(pieces[pieceToDistribute].getContent1ID(), pieceToCollapse, stage, visual);
                                unEmbed(pieces[pieceToDistribute].getContent1ID(), pieceToMove, stage, visual);
    
                                deletePiece(pieces[pieceToDistribute].getContent1ID(), visual);
    
                                embed(pieceToDistribute, 1, pieceToCollapse, visual);
    
                                deletePiece(pieces[pieces[pieceToDistribute].getContent2ID()].getContent1ID(), visual);
                                embed(pieces[pieceToDistribute].getContent2ID(), 1, pieceToMove, visual);
    
                                maximizeAllInCard(pieceToDistribute);
                                displayBackgrounds(pieceToDistribute, 2);
    
                                group.getChildren().remove(input);
                                regroup(cardID);
                                pasteDisplay(lastCopiedPiece);
    
                                drawArrow(crimsonTransparent, index, pieceToDistribute, arrowLine0, arrowHead0);
    
                            }
                            if (debug) System.out.println("handleDistributionPower: Collapse button pressed done.");
                        } //End event handler
                    } //End EventHandler class implementation
                ); //End of action block
                
                input.getChildren().addAll(expand, collapse);
    
                group.getChildren().add(input);
    
            }
            else {
                // Without the choice, the expansion is applied directly, with no buttons and no
                // regroup.
                int originalOuterType = pieces[pieceToDistribute].getType();
                
                pieces[pieceToDistribute].setType(pieces[pieces[pieceToDistribute].getContent2ID()].getType());
                pieces[pieces[pieceToDistribute].getContent2ID()].setType(originalOuterType);
    
                int pieceToDouble = pieces[pieceToDistribute].getContent1ID();
                int newPiece = createNewPiece(originalOuterType, stage);
                int pieceToMove = pieces[pieces[pieceToDistribute].getContent2ID()].getContent1ID();
    
                copyGeneral(pieceToDouble, stage);
                unEmbed(pieceToDistribute, pieceToDouble, stage, visual);
                embed(pieceToDistribute, 1, newPiece, visual);
                embed(newPiece, 1, pieceToDouble, visual);
                unEmbed(pieces[pieceToDistribute].getContent2ID(), pieceToMove, stage, visual);
                embed(newPiece, 2, pieceToMove, visual);
                embed(pieces[pieceToDistribute].getContent2ID(), 1, setUpPastedPieces(stage, visual), visual);
    
                maximizeAllInCard(pieceToDistribute);
                displayBackgrounds(pieceToDistribute, 2);
    
                drawArrow(crimsonTransparent, index, pieceToDistribute, arrowLine0, arrowHead0);
            }
        }
        
        if (debug) System.out.println("handleDistributionPower: End. index =  " + index + "; visual = " + visual);
    }
    
}
