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
 * Pieces are referred to by their index into pieces, and -1 stands for no piece, which the power
 * handlers check before touching the array.
 */
public class GalmeTro extends Application{

    private boolean debug = false;
    
    private Color crimsonTransparent;
    
    private Font buttonFont;
    
    private Group group;
    
    private int lastCopiedPiece;
    
    private Piece[] pieces;
    private Polyline arrowHead0;

    private Polyline arrowLine0;
    
    private ScrollBar scrollV = new ScrollBar();
    
    private void handleBiconditionalEliminationPower(final int index, final Stage stage, final boolean visual){
        if(debug){System.out.println("handleBiconditionalEliminationPower: Begin. index =  " + index + "; visual = " + visual);
            if(index!=-1){System.out.println("handleBiconditionalEliminationPower: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());}
        }
        // Returns -1 when there is no piece to act on; in that case no buttons are shown.
        final int pieceToParcel = handleEquivalenceRulePower(index, "Biconditional Equiv", stage, visual);
        if(pieceToParcel!=-1){
            // walk up the containers to the outermost piece (type 0)
            int pieceToCheck = pieceToParcel;
            // Assumes every chain of containers ends at a type 0 piece. The loop does not stop
            // otherwise.
            while (pieces[pieceToCheck].getType()!=0){
                pieceToCheck = pieces[pieceToCheck].getContainerID();
            }
            final int cardID = pieceToCheck;

            // Removing and re-adding moves the outline to the end of the group's children, so it
            // is drawn above the card's other nodes before it gets the near-opaque white fill.
            group.getChildren().remove(pieces[pieceToCheck].getChamber1Outline());
            group.getChildren().add(pieces[pieceToCheck].getChamber1Outline());

            Color transparentWhite = new Color(1,1,1,0.9);
            pieces[pieceToCheck].getChamber1Outline().setFill(transparentWhite);

            final VBox input = new VBox();
            input.setLayoutX(pieces[pieceToParcel].getPieceAreaBottomLeftX());
            input.setLayoutY(pieces[pieceToParcel].getPieceAreaBottomLeftY());
            // Bound to the negated scroll value so the buttons move with the scrolled pieces
            // instead of staying fixed on screen.
            input.translateYProperty().bind(scrollV.valueProperty().negate());
            
            Button parcel = new Button();
            parcel.setText("Use a Parcel");
            parcel.setFont(buttonFont);
            parcel.setStyle("-fx-padding: 2 5 2 5");
            parcel.setOnAction(new EventHandler<ActionEvent>() {
                @Override public void handle(ActionEvent e) {
                    if(debug){System.out.println("handleBiconditionalElimPower: Parcel button pressed.");}

                    // The original contents are captured before unEmbed, so they can still be
                    // placed into the new left piece afterwards.
                    int top = pieces[pieceToParcel].getContent1ID();;
                    int bottom = pieces[pieceToParcel].getContent2ID();

                    int left = createNewPiece(4, stage);

                    pieces[pieceToParcel].setType(2);
                    group.getChildren().removeAll(pieces[pieceToParcel].getChamber1BackgroundTopSideA(),pieces[pieceToParcel].getChamber1BackgroundTopSideB(),pieces[pieceToParcel].getChamber1BackgroundTopSideC(),pieces[pieceToParcel].getChamber2BackgroundBottomSideA(),pieces[pieceToParcel].getChamber2BackgroundBottomSideB(),pieces[pieceToParcel].getChamber2BackgroundBottomSideC());

                    unEmbed(pieceToParcel, top, stage, visual);
                    unEmbed(pieceToParcel, bottom, stage, visual);
                    
                    // The order matters. Left is placed in chamber 1 and filled with top and
                    // bottom before copyGeneral runs on it. The pasted result then goes into
                    // chamber 2.
                    embed(pieceToParcel, 1, left, visual);
                    embed(left, 1, top, visual);
                    embed(left, 2, bottom, visual);
                    copyGeneral(left,stage);

                    embed(pieceToParcel, 2, setUpPastedPieces(stage, visual), visual);

                    // Relies on lastCopiedPiece referring to the piece just pasted by
                    // setUpPastedPieces above.
                    swapDroppedPiece(lastCopiedPiece, 1, pieces[lastCopiedPiece].getContent2ID(), stage, visual);
                    
                    // Each button removes the shared VBox, so only one choice is made per
                    // activation.
                    group.getChildren().remove(input);
                    
                    regroup(cardID);
                    drawArrow(crimsonTransparent, index, pieceToParcel, arrowLine0, arrowHead0);
                    
                    if(debug){System.out.println("handleDistributionPower: Parcel button pressed done.");}
                }
            });

            Button paragon = new Button();
            paragon.setText("Use a Paragon");
            paragon.setFont(buttonFont);
            paragon.setStyle("-fx-padding: 2 5 2 5");
            paragon.setOnAction(new EventHandler<ActionEvent>() {
                @Override public void handle(ActionEvent e) {
                    if(debug){System.out.println("handleBiconditionalElimPower: Paragon button pressed.");}

                    int top = pieces[pieceToParcel].getContent1ID();;
                    int bottom = pieces[pieceToParcel].getContent2ID();

                    int left = createNewPiece(2, stage);

                    pieces[pieceToParcel].setType(3);
                    group.getChildren().removeAll(pieces[pieceToParcel].getChamber1BackgroundTopSideA(),pieces[pieceToParcel].getChamber1BackgroundTopSideB(),pieces[pieceToParcel].getChamber1BackgroundTopSideC(),pieces[pieceToParcel].getChamber2BackgroundBottomSideA(),pieces[pieceToParcel].getChamber2BackgroundBottomSideB(),pieces[pieceToParcel].getChamber2BackgroundBottomSideC());

                    unEmbed(pieceToParcel, top, stage, visual);
                    unEmbed(pieceToParcel, bottom, stage, visual);
                    
                    embed(pieceToParcel, 1, left, visual);
                    embed(left, 1, top, visual);
                    embed(left, 2, bottom, visual);
                    copyGeneral(left,stage);

                    embed(pieceToParcel, 2, setUpPastedPieces(stage, visual), visual);

                    // zero or two clubs become one; one club becomes zero
                    if(pieces[top].getNumClubs()==0||pieces[top].getNumClubs()==2){
                        changeClubs(pieces[pieces[pieceToParcel].getContent2ID()].getContent1ID(), 1, true);    
                    }
                    else if(pieces[top].getNumClubs()==1){
                        changeClubs(pieces[pieces[pieceToParcel].getContent2ID()].getContent1ID(), 0, true);
                    }

                    if(pieces[bottom].getNumClubs()==0||pieces[bottom].getNumClubs()==2){
                        changeClubs(pieces[pieces[pieceToParcel].getContent2ID()].getContent2ID(), 1, true);    
                    }
                    else if(pieces[bottom].getNumClubs()==1){
                        changeClubs(pieces[pieces[pieceToParcel].getContent2ID()].getContent2ID(), 0, true);
                    }
                    
                    group.getChildren().remove(input);

                    regroup(cardID);
                    drawArrow(crimsonTransparent, index, pieceToParcel, arrowLine0, arrowHead0);
                    
                    if(debug){System.out.println("handleBiconditionalElimPower: Paragon button pressed done.");}
                }
            });
            
            input.getChildren().addAll(parcel, paragon);
            group.getChildren().add(input);   
        }
        if(debug){System.out.println("handleBiconditionalEliminationPower: End. index =  " + index + "; visual = " + visual);}
    }
    
    
    private void handleBiconditionalIntroductionPower(final int index, final Stage stage, final boolean visual) {
        if(debug){System.out.println("handleBiconditionalIntroductionPower: Begin. index =  " + index + "; visual = " + visual);
            if(index!=-1){System.out.println("handleBiconditionalIntroductionPower: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());}
        }
        int pieceToPulsar = handleEquivalenceRulePower(index, "Biconditional Equiv", stage, visual);

        if(pieceToPulsar!=-1){

            // All four IDs are read before any unEmbed call, while the nesting is still intact.
            int left = pieces[pieceToPulsar].getContent1ID();
            int right = pieces[pieceToPulsar].getContent2ID();

            int top = pieces[left].getContent1ID();
            int bottom = pieces[left].getContent2ID();

            unEmbed(pieceToPulsar, left, stage, visual);
            unEmbed(pieceToPulsar, right, stage, visual);
            // The type changes after both chambers are emptied and before top and bottom are moved
            // into them.
            pieces[pieceToPulsar].setType(23);
            unEmbed(left, top, stage, visual);
            unEmbed(left, bottom, stage, visual);
            deletePiece(left, visual);
            deletePiece(right, visual);
            // Top and bottom end up directly in the piece's chambers. The left and right pieces
            // that held them are deleted.
            embed(pieceToPulsar, 1, top, true);
            embed(pieceToPulsar, 2, bottom, true);
            bindPartsToWhole(pieceToPulsar);
            // Resizing happens only on the visual path. The arrow is drawn either way.
            if(visual){maximizeAllInCard(pieceToPulsar);}
            drawArrow(crimsonTransparent, index, pieceToPulsar, arrowLine0, arrowHead0);

        }
        if(debug){System.out.println("handleBiconditionalIntroductionPower: End. index =  " + index + "; visual = " + visual);}
    }
}
