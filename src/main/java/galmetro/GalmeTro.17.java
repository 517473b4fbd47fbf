package galmetro;

import javafx.application.Application;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.ScrollBar;

public class GalmeTro extends Application {
    
    /**
     * Slots are addressed by index, and -1 stands for "no piece". Entries may be null, which
     * bindAtoB checks for but the other methods do not.
     */
    private Piece[] pieces;
    
    /**
     * Its value drives the vertical offset of the top-level pieces of types 0 and 26. It is
     * negated so the content moves opposite to the thumb: a value of 120 gives translateY -120.
     */
    private ScrollBar scrollV = new ScrollBar();

    // Makes every part of a piece follow the vertical translation of its main shape
    private void bindPartsToWhole(int whole) {
        
        // The type decides which getters are used, so a getter that is never called for a type
        // needs no node behind it.
        switch (pieces[whole].getType()) {
            case 0:
                
                // Only types 0 and 26 tie their main shape straight to the scroll bar. The other
                // types leave their main shape free, so that bindAtoB can hang it under an outer
                // piece.
                pieces[whole].getChamber1Outline().translateYProperty().
                        bind(scrollV.valueProperty().negate());
                // Parts bind to the outline's property rather than to the scroll bar. If the
                // outline is later rebound or reset, every part follows it without being rebound
                // itself.
                pieces[whole].getCardNumberText().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getCode().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getRule().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getLines().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getLeftCrossOut().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getRightCrossOut().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getInputBox().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getInputBoxAnchor().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                
                break;
                
            case 1:
                
                // The body is not bound here. It stays free so it can follow an outer piece or
                // keep its own offset, and all parts below track whatever it does.
                pieces[whole].getClub0().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getClub1().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getLeftArm().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getRightArm().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getLeftLeg().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getRightLeg().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getLetter().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getLeftEye().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getRightEye().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getLeftPupil().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getRightPupil().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getMouth().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getLeftEyebrow().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getRightEyebrow().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getInputBox().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                pieces[whole].getInputBoxAnchor().translateYProperty().
                        bind(pieces[whole].getBody().translateYProperty());
                
                break;
                
            case 2:
            case 3:
            case 4:
                
                // Types 2, 3 and 4 share one set of parts, both chambers included, all hung from
                // the first chamber's outline.
                pieces[whole].getClub0().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getClub1().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getLeftEye().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getRightEye().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getLeftPupil().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getRightPupil().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getLeftEyebrow().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getRightEyebrow().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getChamber1BackgroundBackSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundTopSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundBottomSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundRightSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundLeftSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundBackSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundTopSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundBottomSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundRightSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundLeftSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2Outline().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getInputBox().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getInputBoxAnchor().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());

                break;

            case 7:
                
                pieces[whole].getClub0().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getClub1().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getLeftEye().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getRightEye().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getLeftPupil().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getRightPupil().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getLeftEyebrow().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getRightEyebrow().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                // For this type the body is a part that follows the outline, not the main shape as
                // it is for types 1 and 8.
                pieces[whole].getBody().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getBack().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getMouth().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getRightArm().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getBody().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getBack().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getLetter().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getOtherText().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getInputBox().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getInputBoxAnchor().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                
                break;
                
            case 23:
                
                pieces[whole].getLeftEye().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getRightEye().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getLeftPupil().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getRightPupil().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getLeftEyebrow().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getRightEyebrow().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getClub0().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getClub1().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundBackSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundTopSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundTopSideA().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundTopSideB().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundTopSideC().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                        
                pieces[whole].getChamber1BackgroundBottomSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundRightSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber1BackgroundLeftSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundBackSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundTopSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundBottomSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundBottomSideA().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundBottomSideB().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundBottomSideC().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                        
                pieces[whole].getChamber2BackgroundRightSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2BackgroundLeftSide().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getChamber2Outline().translateYProperty()
                        .bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getInputBox().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getInputBoxAnchor().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                
                break;
                
            case 5:
            case 6:
                
                // The outline is a part here, following getDomeBowl0. Moving the dome bowl
                // therefore moves the whole piece, outline included.
                pieces[whole].getClub0().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getClub1().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getLeftEye().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getRightEye().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getLeftPupil().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getRightPupil().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getLeftEyebrow().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getRightEyebrow().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());               
                pieces[whole].getLetter().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getDomeBowl1().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getChamber1Outline().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getMouth().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getInputBox().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                pieces[whole].getInputBoxAnchor().translateYProperty().
                        bind(pieces[whole].getDomeBowl0().translateYProperty());
                
                break;
                
            case 26:
                
                pieces[whole].getChamber1Outline().translateYProperty().
                        bind(scrollV.valueProperty().negate());
                pieces[whole].getCardNumberText().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getOtherText().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getThirdText().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getFourthText().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getFifthText().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                pieces[whole].getSixthText().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().translateYProperty());
                
                break;
                
            // Type 8 follows its body, while type 9 below follows its outline. This matches the
            // main shape that unbindFromAll resets for each type.
            case 8:
                
                pieces[whole].getLetter().translateYProperty().
                        bind(pieces[whole].getBody().
                        translateYProperty());
                pieces[whole].getMouth().translateYProperty().
                        bind(pieces[whole].getBody().
                        translateYProperty());
                pieces[whole].getInputBox().translateYProperty().
                        bind(pieces[whole].getBody().
                        translateYProperty());
                pieces[whole].getInputBoxAnchor().translateYProperty().
                        bind(pieces[whole].getBody().
                        translateYProperty());
                
                break;
                
            case 9:
                
                pieces[whole].getLetter().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getMouth().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getInputBox().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
                pieces[whole].getInputBoxAnchor().translateYProperty().
                        bind(pieces[whole].getChamber1Outline().
                        translateYProperty());
            
                break;
            
        }
        
    }

    // Makes the inner piece follow the vertical translation of the outer piece
    private void bindAtoB(int innerPiece, int outerPiece) {
        
        // Either side may be absent (-1) or an empty slot, and the call then does nothing. Any
        // other index must lie within the array.
        if (innerPiece == -1 || pieces[innerPiece] == null || outerPiece == -1 || pieces[outerPiece] == null) {
            
            return;
            
        }
        
        // Only types 0, 23, 2, 3, 4, 21 (by their outline), 1 (by its body) and 5, 6 (by the dome
        // bowl) can act as the outer piece. Any other outer type falls to the default and binds
        // nothing.
        switch (pieces[outerPiece].getType()) {
            case 0:
            case 23:
            case 2:
            case 3:
            case 4:
            case 21:
                
                // The inner piece's main shape is chosen by its type. An inner type not listed
                // here binds nothing.
                switch (pieces[innerPiece].getType()) {
                    case 1:
                    case 8:
                        
                        // Binding only the inner main shape is enough, because bindPartsToWhole
                        // has already tied that piece's other parts to it.
                        pieces[innerPiece].getBody().translateYProperty()
                                .bind(pieces[outerPiece].getChamber1Outline()
                                .translateYProperty());
                        
                        break;
                        
                    case 9:
                    case 2:
                    case 3:
                    case 4:
                    case 7:
                    case 23:
                        
                        pieces[innerPiece].getChamber1Outline().translateYProperty()
                                .bind(pieces[outerPiece].getChamber1Outline()
                                .translateYProperty());
                        
                        break;
                        
                    case 6:
                    case 5:
                        
                        pieces[innerPiece].getDomeBowl0().translateYProperty()
                                .bind(pieces[outerPiece].getChamber1Outline()
                                .translateYProperty());
                        
                        break;
                }
                
                break;
                
            case 1:
                switch (pieces[innerPiece].getType()) {
                    case 8:
                        
                        // With a type 1 piece as outer, both the body and the outline of the inner
                        // piece are bound to the outer body.
                        pieces[innerPiece].getBody().translateYProperty()
                                .bind(pieces[outerPiece].getBody()
                                .translateYProperty());
                        pieces[innerPiece].getChamber1Outline().translateYProperty()
                                .bind(pieces[outerPiece].getBody()
                                .translateYProperty());
                        
                        break;
                        
                    case 9:
                        
                        pieces[innerPiece].getBody().translateYProperty()
                                .bind(pieces[outerPiece].getBody()
                                .translateYProperty());
                        pieces[innerPiece].getChamber1Outline().translateYProperty()
                                .bind(pieces[outerPiece].getBody()
                                .translateYProperty());
                        
                        break;
                        
                }
                
                break;
                
            case 6:
            case 5:
                
                switch (pieces[innerPiece].getType()) {
                    case 1:
                    case 8:
                        
                        pieces[innerPiece].getBody().translateYProperty()
                                .bind(pieces[outerPiece].getDomeBowl0()
                                .translateYProperty());
                        
                        break;
                        
                    case 9:
                    case 2:
                    case 3:
                    case 4:
                    case 7:
                    case 23:
                        
                        pieces[innerPiece].getChamber1Outline().translateYProperty()
                                .bind(pieces[outerPiece].getDomeBowl0()
                                .translateYProperty());
                        
                        break;
                        
                    case 6:
                    case 5:
                        
                        pieces[innerPiece].getDomeBowl0().translateYProperty()
                                .bind(pieces[outerPiece].getDomeBowl0()
                                .translateYProperty());
                        
                        break;
                        
                }
                
                break;
                
            // Unknown outer types are ignored without error.
            default:
                
        }
        
    }
    
    // Releases a piece from whatever it was bound to and rebinds its own parts
    private void unbindFromAll(int unbinder) {
        
        // The main shape that gets released must be the same one bindAtoB bound for this type.
        // Otherwise the binding would stay in place and the reset below would throw.
        switch (pieces[unbinder].getType()) {
            
            case 1:
            case 8:
                // The unbind must come before setTranslateY, because setting a bound JavaFX
                // property throws. The reset to 0 drops whatever offset the piece had inherited,
                // returning it to its own layout position.
                pieces[unbinder].getBody().translateYProperty()
                        .unbind();
                pieces[unbinder].getBody()
                        .setTranslateY(0);
                
                // Rebinding is harmless even though the parts' bindings survive the unbind above,
                // since bind replaces any earlier binding. It also puts back any part binding that
                // an outside call had overridden.
                bindPartsToWhole(unbinder);
                
                break;
                
            case 9:
            case 23:
            case 2:
            case 3:
            case 4:
                pieces[unbinder].getChamber1Outline().translateYProperty()
                        .unbind();
                pieces[unbinder].getChamber1Outline()
                        .setTranslateY(0);
                
                bindPartsToWhole(unbinder);
                
                break;
                
            case 6:
            case 5:
                // For these types, releasing the dome bowl is what frees the piece, since the
                // outline and every other part follow it.
                pieces[unbinder].getDomeBowl0().translateYProperty()
                        .unbind();
                pieces[unbinder].getDomeBowl0()
                        .setTranslateY(0);
                
                bindPartsToWhole(unbinder);
                
                break;
        }
        
    }
    
}
