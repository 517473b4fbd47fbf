package galmetro;

import javafx.application.Application;

public class GalmeTro extends Application {
    /**
     * Turns on the console traces in the move methods; it is off unless changed here.
     */
    private boolean debug = false;
    /**
     * Cleared whenever a move sets a piece's letter again.
     */
    private boolean saved;
    private double mouseOffsetX, mouseOffsetY;
    
    /**
     * A piece's index here is its ID. The content ID fields of other pieces refer to pieces by
     * this index.
     */
    private Piece[] pieces;
    
    
    /**
     * Shifts a piece's visible nodes, and those of its non-deleted contents, by setting their
     * translate offsets. The stored pieceX/pieceY and the input box are left alone and draw() is
     * not called, so the shift is only visual. A deleted piece is skipped together with everything
     * inside it. A type with no case below moves none of its own nodes, but its contents are still
     * visited.
     */
    private void translateAll(int index, double deltaX, double deltaY) {
      if (debug) {
        System.out.println("translateAll: Begin. index =  " + index + "; deltaX = " + deltaX + "; deltaY = " + deltaY);
        if(index != -1) {
          System.out.println("translateAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
      }
      if(pieces[index].getType() > 0) {
      }
      if(pieces[index].getDeleted()) {
      }
      else {
        // Every case except 26 replaces the translate value. Calling this twice with the same
        // deltas therefore gives the same result as calling it once, and a call with 0, 0 undoes
        // an earlier shift. Type 26 adds to its current offset, so its shifts pile up instead.
        switch(pieces[index].getType()) {
          case 0:
            pieces[index].getChamber1Outline().setTranslateX(deltaX);
            pieces[index].getChamber1Outline().setTranslateY(deltaY);
            pieces[index].getCardNumberText().setTranslateX(deltaX);
            pieces[index].getCardNumberText().setTranslateY(deltaY);
            pieces[index].getCode().setTranslateX(deltaX);
            pieces[index].getCode().setTranslateY(deltaY);
            pieces[index].getRule().setTranslateX(deltaX);
            pieces[index].getRule().setTranslateY(deltaY);
            pieces[index].getLines().setTranslateX(deltaX);
            pieces[index].getLines().setTranslateY(deltaY);
            break;
          case 1:
            pieces[index].getLeftArm().setTranslateX(deltaX);
            pieces[index].getLeftArm().setTranslateY(deltaY);
            pieces[index].getRightArm().setTranslateX(deltaX);
            pieces[index].getRightArm().setTranslateY(deltaY);
            pieces[index].getLeftLeg().setTranslateX(deltaX);
            pieces[index].getLeftLeg().setTranslateY(deltaY);
            pieces[index].getRightLeg().setTranslateX(deltaX);
            pieces[index].getRightLeg().setTranslateY(deltaY);
            pieces[index].getBody().setTranslateX(deltaX);
            pieces[index].getBody().setTranslateY(deltaY);
            pieces[index].getLetter().setTranslateX(deltaX);
            pieces[index].getLetter().setTranslateY(deltaY);
            pieces[index].getLeftEye().setTranslateX(deltaX);
            pieces[index].getLeftEye().setTranslateY(deltaY);
            pieces[index].getRightEye().setTranslateX(deltaX);
            pieces[index].getRightEye().setTranslateY(deltaY);
            pieces[index].getLeftPupil().setTranslateX(deltaX);
            pieces[index].getLeftPupil().setTranslateY(deltaY);
            pieces[index].getRightPupil().setTranslateX(deltaX);
            pieces[index].getRightPupil().setTranslateY(deltaY);
            pieces[index].getMouth().setTranslateX(deltaX);
            pieces[index].getMouth().setTranslateY(deltaY);
            pieces[index].getLeftEyebrow().setTranslateX(deltaX);
            pieces[index].getLeftEyebrow().setTranslateY(deltaY);
            pieces[index].getRightEyebrow().setTranslateX(deltaX);
            pieces[index].getRightEyebrow().setTranslateY(deltaY);
            break;
          // Types 2, 3 and 4 are built from the same set of nodes, so they move together.
          case 2:
          case 3:
          case 4:
            pieces[index].getLeftEye().setTranslateX(deltaX);
            pieces[index].getRightEye().setTranslateX(deltaX);
            pieces[index].getLeftPupil().setTranslateX(deltaX);
            pieces[index].getRightPupil().setTranslateX(deltaX);
            pieces[index].getLeftEyebrow().setTranslateX(deltaX);
            pieces[index].getRightEyebrow().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundBackSide().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundTopSide().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundBottomSide().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundRightSide().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundLeftSide().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundBackSide().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundTopSide().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundBottomSide().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundRightSide().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundLeftSide().setTranslateX(deltaX);
            pieces[index].getChamber1Outline().setTranslateX(deltaX);
            pieces[index].getChamber2Outline().setTranslateX(deltaX);
            pieces[index].getLeftEye().setTranslateY(deltaY);
            pieces[index].getRightEye().setTranslateY(deltaY);
            pieces[index].getLeftPupil().setTranslateY(deltaY);
            pieces[index].getRightPupil().setTranslateY(deltaY);
            pieces[index].getLeftEyebrow().setTranslateY(deltaY);
            pieces[index].getRightEyebrow().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundBackSide().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundTopSide().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundBottomSide().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundRightSide().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundLeftSide().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundBackSide().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundTopSide().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundBottomSide().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundRightSide().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundLeftSide().setTranslateY(deltaY);
            pieces[index].getChamber1Outline().setTranslateY(deltaY);
            pieces[index].getChamber2Outline().setTranslateY(deltaY);
            break;
          case 5:
          case 6:
            pieces[index].getLeftEye().setTranslateX(deltaX);
            pieces[index].getRightEye().setTranslateX(deltaX);
            pieces[index].getLeftPupil().setTranslateX(deltaX);
            pieces[index].getRightPupil().setTranslateX(deltaX);
            pieces[index].getLeftEyebrow().setTranslateX(deltaX);
            pieces[index].getRightEyebrow().setTranslateX(deltaX);
            pieces[index].getLetter().setTranslateX(deltaX);
            pieces[index].getDomeBowl1().setTranslateX(deltaX);
            pieces[index].getChamber1Outline().setTranslateX(deltaX);
            pieces[index].getDomeBowl0().setTranslateX(deltaX);
            pieces[index].getMouth().setTranslateX(deltaX);
            pieces[index].getLeftEye().setTranslateY(deltaY);
            pieces[index].getRightEye().setTranslateY(deltaY);
            pieces[index].getLeftPupil().setTranslateY(deltaY);
            pieces[index].getRightPupil().setTranslateY(deltaY);
            pieces[index].getLeftEyebrow().setTranslateY(deltaY);
            pieces[index].getRightEyebrow().setTranslateY(deltaY);
            pieces[index].getLetter().setTranslateY(deltaY);
            pieces[index].getDomeBowl1().setTranslateY(deltaY);
            pieces[index].getChamber1Outline().setTranslateY(deltaY);
            pieces[index].getDomeBowl0().setTranslateY(deltaY);
            pieces[index].getMouth().setTranslateY(deltaY);
            break;
          case 7:
            pieces[index].getLeftEye().setTranslateX(deltaX);
            pieces[index].getRightEye().setTranslateX(deltaX);
            pieces[index].getLeftPupil().setTranslateX(deltaX);
            pieces[index].getRightPupil().setTranslateX(deltaX);
            pieces[index].getLeftEyebrow().setTranslateX(deltaX);
            pieces[index].getRightEyebrow().setTranslateX(deltaX);
            pieces[index].getChamber1Outline().setTranslateX(deltaX);
            pieces[index].getBody().setTranslateX(deltaX);
            pieces[index].getBack().setTranslateX(deltaX);
            pieces[index].getMouth().setTranslateX(deltaX);
            pieces[index].getRightArm().setTranslateX(deltaX);
            pieces[index].getChamber1Outline().setTranslateX(deltaX);
            pieces[index].getBody().setTranslateX(deltaX);
            pieces[index].getBack().setTranslateX(deltaX);
            pieces[index].getLetter().setTranslateX(deltaX);
            pieces[index].getOtherText().setTranslateX(deltaX);
            pieces[index].getLeftEye().setTranslateY(deltaY);
            pieces[index].getRightEye().setTranslateY(deltaY);
            pieces[index].getLeftPupil().setTranslateY(deltaY);
            pieces[index].getRightPupil().setTranslateY(deltaY);
            pieces[index].getLeftEyebrow().setTranslateY(deltaY);
            pieces[index].getRightEyebrow().setTranslateY(deltaY);
            pieces[index].getChamber1Outline().setTranslateY(deltaY);
            pieces[index].getBody().setTranslateY(deltaY);
            pieces[index].getBack().setTranslateY(deltaY);
            pieces[index].getMouth().setTranslateY(deltaY);
            pieces[index].getRightArm().setTranslateY(deltaY);
            pieces[index].getChamber1Outline().setTranslateY(deltaY);
            pieces[index].getBody().setTranslateY(deltaY);
            pieces[index].getBack().setTranslateY(deltaY);
            pieces[index].getLetter().setTranslateY(deltaY);
            pieces[index].getOtherText().setTranslateY(deltaY);
            break;
          case 8:
            pieces[index].getBody().setTranslateX(deltaX);
            pieces[index].getLetter().setTranslateX(deltaX);
            pieces[index].getMouth().setTranslateX(deltaX);
            pieces[index].getBody().setTranslateY(deltaY);
            pieces[index].getLetter().setTranslateY(deltaY);
            pieces[index].getMouth().setTranslateY(deltaY);
            break;
          case 9:
            pieces[index].getChamber1Outline().setTranslateX(deltaX);
            pieces[index].getLetter().setTranslateX(deltaX);
            pieces[index].getMouth().setTranslateX(deltaX);
            pieces[index].getChamber1Outline().setTranslateY(deltaY);
            pieces[index].getLetter().setTranslateY(deltaY);
            pieces[index].getMouth().setTranslateY(deltaY);
            break;
          // Type 23 has the same two-chamber layout as types 2 to 4. It also has the extra A, B
          // and C pieces of the chamber 1 top side and the chamber 2 bottom side, and those must
          // move too.
          case 23:
            pieces[index].getLeftEye().setTranslateX(deltaX);
            pieces[index].getRightEye().setTranslateX(deltaX);
            pieces[index].getLeftPupil().setTranslateX(deltaX);
            pieces[index].getRightPupil().setTranslateX(deltaX);
            pieces[index].getLeftEyebrow().setTranslateX(deltaX);
            pieces[index].getRightEyebrow().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundBackSide().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundTopSide().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundTopSideA().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundTopSideB().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundTopSideC().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundBottomSide().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundRightSide().setTranslateX(deltaX);
            pieces[index].getChamber1BackgroundLeftSide().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundBackSide().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundTopSide().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundBottomSide().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundBottomSideA().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundBottomSideB().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundBottomSideC().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundRightSide().setTranslateX(deltaX);
            pieces[index].getChamber2BackgroundLeftSide().setTranslateX(deltaX);
            pieces[index].getChamber1Outline().setTranslateX(deltaX);
            pieces[index].getChamber2Outline().setTranslateX(deltaX);
            pieces[index].getLeftEye().setTranslateY(deltaY);
            pieces[index].getRightEye().setTranslateY(deltaY);
            pieces[index].getLeftPupil().setTranslateY(deltaY);
            pieces[index].getRightPupil().setTranslateY(deltaY);
            pieces[index].getLeftEyebrow().setTranslateY(deltaY);
            pieces[index].getRightEyebrow().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundBackSide().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundTopSide().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundTopSideA().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundTopSideB().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundTopSideC().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundBottomSide().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundRightSide().setTranslateY(deltaY);
            pieces[index].getChamber1BackgroundLeftSide().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundBackSide().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundTopSide().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundBottomSide().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundBottomSideA().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundBottomSideB().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundBottomSideC().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundRightSide().setTranslateY(deltaY);
            pieces[index].getChamber2BackgroundLeftSide().setTranslateY(deltaY);
            pieces[index].getChamber1Outline().setTranslateY(deltaY);
            pieces[index].getChamber2Outline().setTranslateY(deltaY);
            break;
          case 26:
            // this type adds to its current translation instead of replacing it
            pieces[index].getChamber1Outline().setTranslateX(deltaX + pieces[index].getChamber1Outline().getTranslateX());
            pieces[index].getCardNumberText().setTranslateX(deltaX + pieces[index].getCardNumberText().getTranslateX());
            pieces[index].getOtherText().setTranslateX(deltaX + pieces[index].getOtherText().getTranslateX());
            pieces[index].getThirdText().setTranslateX(deltaX + pieces[index].getThirdText().getTranslateX());
            pieces[index].getFourthText().setTranslateX(deltaX + pieces[index].getFourthText().getTranslateX());
            pieces[index].getFifthText().setTranslateX(deltaX + pieces[index].getFifthText().getTranslateX());
            pieces[index].getSixthText().setTranslateX(deltaX + pieces[index].getSixthText().getTranslateX());
            pieces[index].getChamber1Outline().setTranslateY(deltaY + pieces[index].getChamber1Outline().getTranslateY());
            pieces[index].getCardNumberText().setTranslateY(deltaY + pieces[index].getCardNumberText().getTranslateY());
            pieces[index].getOtherText().setTranslateY(deltaY + pieces[index].getOtherText().getTranslateY());
            pieces[index].getThirdText().setTranslateY(deltaY + pieces[index].getThirdText().getTranslateY());
            pieces[index].getFourthText().setTranslateY(deltaY + pieces[index].getFourthText().getTranslateY());
            pieces[index].getFifthText().setTranslateY(deltaY + pieces[index].getFifthText().getTranslateY());
            pieces[index].getSixthText().setTranslateY(deltaY + pieces[index].getSixthText().getTranslateY());
            break;
          default:
            break;
        }
        // Content IDs are indices into pieces, and -1 means the slot is empty. The recursion
        // follows them with no visited set, so contents must form a tree. A piece that contains
        // itself, directly or through another piece, makes this recursion never end.
        if (pieces[index].getContent1ID() != -1) {
          if(!pieces[pieces[index].getContent1ID()].getDeleted()) {
            translateAll(pieces[index].getContent1ID(), deltaX, deltaY);
          }
        }
        if (pieces[index].getContent2ID() != -1) {
          if(!pieces[pieces[index].getContent2ID()].getDeleted()) {
            translateAll(pieces[index].getContent2ID(), deltaX, deltaY);
          }
        }
      }
      if (debug) {
        System.out.println("translateAll: End. index =  " + index + "; deltaX = " + deltaX + "; deltaY = " + deltaY);
        if(index != -1) {
          System.out.println("translateAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
      }
    }
    
    
    /**
     * Moves a piece for good. It adds the delta to the stored position and to the input box (only
     * while the box is shown), then redraws. It then does the same for each non-deleted content,
     * so everything inside keeps its offset within the container. A deleted piece and its contents
     * are left where they are.
     */
    private void moveAll(int index, double deltaX, double deltaY) {
      if (debug) {
        System.out.println("moveAll: Begin. index =  " + index + "; deltaX = " + deltaX + "; deltaY = " + deltaY);
        if(index != -1) {
          System.out.println("moveAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
      }
      if(!pieces[index].getDeleted()) {
        pieces[index].setPieceX(pieces[index].getPieceX() + deltaX);
        pieces[index].setPieceY(pieces[index].getPieceY() + deltaY);
        // A hidden input box is not shifted. It keeps its old layout position while the piece
        // moves.
        if (pieces[index].getDisplayInput()) {
          pieces[index].getInputBox().setLayoutX(pieces[index].getInputBox().getLayoutX() + deltaX);
          pieces[index].getInputBox().setLayoutY(pieces[index].getInputBox().getLayoutY() + deltaY);
        }
        // For these types a non-empty letter is set again after the position change, and the
        // document is marked unsaved. An empty letter leaves the saved flag unchanged.
        if((pieces[index].getType() == 1) || (pieces[index].getType() == 5) || (pieces[index].getType() == 6) ||
          (pieces[index].getType() == 8) || (pieces[index].getType() == 9)){
          if(!pieces[index].getLetter().getText().isEmpty()) {
            pieces[index].setLetter(pieces[index].getLetter().getText());
            saved = false;
          }
        }
        // This runs after the position and letter updates, so the redraw sees the new values.
        pieces[index].draw();
        if (pieces[index].getContent1ID() != -1) {
          if (!pieces[pieces[index].getContent1ID()].getDeleted()) {
            moveAll(pieces[index].getContent1ID(), deltaX, deltaY);
          }
        }
        if (pieces[index].getContent2ID() != -1) {
          if (!pieces[pieces[index].getContent2ID()].getDeleted()) {
            moveAll(pieces[index].getContent2ID(), deltaX, deltaY);
          }
        }
      }
      if (debug) {
        System.out.println("moveAll: End. index =  " + index + "; deltaX = " + deltaX + "; deltaY = " + deltaY);
        if(index != -1) {
          System.out.println("moveAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
      }
    }
    
    
    /**
     * Drags a piece so its origin sits mouseOffsetX/Y up and to the left of the pointer. Contents
     * follow through moveAll with the resulting relative delta.
     */
    private void mouseMoveAll(int index, double newX, double newY) {
      if (debug) {
        System.out.println("mouseMoveAll: Begin. index =  " + index + "; newX = " + newX + "; newY = " + newY);
        if(index != -1) {
          System.out.println("mouseMoveAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
      }
      if(!pieces[index].getDeleted()) {
        // The deltas must be taken before setPieceX/Y overwrite the old position. Computed
        // afterwards they would always be zero, and the contents and input box would stay behind.
        // Example: pieceX 100, mouseOffsetX 10, newX 150 gives deltaX = 150 - 100 - 10 = 40, and
        // pieceX becomes 140.
        double deltaX = newX - pieces[index].getPieceX() - mouseOffsetX;
        double deltaY = newY - pieces[index].getPieceY() - mouseOffsetY;
        // Subtracting the offset keeps the grab point under the pointer, so the piece does not
        // jump to put its origin at the cursor.
        pieces[index].setPieceX(newX - mouseOffsetX);
        pieces[index].setPieceY(newY - mouseOffsetY);
        if (pieces[index].getDisplayInput()) {
          pieces[index].getInputBox().setLayoutX(pieces[index].getInputBox().getLayoutX() + deltaX);
          pieces[index].getInputBox().setLayoutY(pieces[index].getInputBox().getLayoutY() + deltaY);
        }
        // Only type 1 refreshes its letter here. Contents of types 5, 6, 8 and 9 still get the
        // refresh, because they are moved through moveAll.
        if(pieces[index].getType() == 1) {
          if(!pieces[index].getLetter().getText().isEmpty()) {
            pieces[index].setLetter(pieces[index].getLetter().getText());
            saved = false;
          }
        }
        pieces[index].draw();
        if(pieces[index].getContent1ID() != -1) {
          if(!pieces[pieces[index].getContent1ID()].getDeleted()) {
            // Contents get the relative delta, not the pointer position, because mouseOffsetX/Y
            // belong to the dragged piece alone.
            moveAll(pieces[index].getContent1ID(), deltaX, deltaY);
          }
        }
        if(pieces[index].getContent2ID() != -1) {
          if(!pieces[pieces[index].getContent2ID()].getDeleted()) {
            moveAll(pieces[index].getContent2ID(), deltaX, deltaY);
          }
        }
      }
      if (debug) {
        System.out.println("mouseMoveAll: End. index =  " + index + "; newX = " + newX + "; newY = " + newY);
        if(index != -1) {
          System.out.println("mouseMoveAll: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
      }
    }


}
