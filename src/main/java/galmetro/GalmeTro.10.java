package galmetro;

import javafx.application.Application;
import javafx.scene.Group;
import javafx.scene.control.Button;
import javafx.scene.shape.Polyline;
import javafx.stage.Stage;

public class GalmeTro extends Application {
    private boolean debug = false;
    private int mode;
    private boolean letterMode = !true;
    private boolean sandbox = false;
    private Button btnNewCard;
    private Group group;
    private double padding2;
    private boolean eyesOn;
    private int focusCard;
    private int lastCopiedPiece;
    private int pieceCounter;
    private Piece[] pieces;
    private boolean predicateLogicChoice;
    private boolean powerInUse;
    /**
     * focus[0] is the piece with focus now, and focus[1] and focus[2] are earlier ones. -1 means
     * none, and the array needs at least three slots.
     */
    private int[] focus;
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
    
    
    private String allowedLabelsLower;
    
    
    /**
     * Take a piece's nodes off the group without touching the pieces array. Which nodes are
     * removed depends on the piece type. Negative ids and empty slots are skipped. Removing a node
     * that is not a child of the group does nothing, so a part that is not on screen can be listed
     * here.
     */
    private void hide(int id) {
        if (debug) {
            System.out.println("hide: Begin. id =  " + id);
            if (id!=-1)System.out.println("hide: (a " + pieces[id].getType()+"); deleted = " + pieces[id].getDeleted());
        }
        if (id >= 0 && pieces[id]!=null) {
            switch (pieces[id].getType()) {
                case 0:
                    group.getChildren().remove(pieces[id].getChamber1Outline());
                    group.getChildren().remove(pieces[id].getCardNumberText());
                    group.getChildren().remove(pieces[id].getRule());
                    group.getChildren().remove(pieces[id].getLines());
                    group.getChildren().remove(pieces[id].getCode());
                    break;
                case 1:
                    group.getChildren().remove(pieces[id].getLeftEyebrow());
                    group.getChildren().remove(pieces[id].getRightEyebrow());
                    group.getChildren().remove(pieces[id].getLetter());
                    group.getChildren().remove(pieces[id].getBody());
                    group.getChildren().remove(pieces[id].getLeftArm());
                    group.getChildren().remove(pieces[id].getRightArm());
                    group.getChildren().remove(pieces[id].getLeftLeg());
                    group.getChildren().remove(pieces[id].getRightLeg());
                    group.getChildren().remove(pieces[id].getLeftEye());
                    group.getChildren().remove(pieces[id].getRightEye());
                    group.getChildren().remove(pieces[id].getLeftPupil());
                    group.getChildren().remove(pieces[id].getRightPupil());
                    group.getChildren().remove(pieces[id].getMouth());
                    break;
                case 2:
                case 3:
                case 4:
                    group.getChildren().remove(pieces[id].getLeftEye());
                    group.getChildren().remove(pieces[id].getRightEye());
                    group.getChildren().remove(pieces[id].getLeftPupil());
                    group.getChildren().remove(pieces[id].getRightPupil());
                    group.getChildren().remove(pieces[id].getLeftEyebrow());
                    group.getChildren().remove(pieces[id].getRightEyebrow());
                    group.getChildren().remove(pieces[id].getChamber1Outline());
                    group.getChildren().remove(pieces[id].getChamber2Outline());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundTopSide());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundRightSide());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundBottomSide());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundLeftSide());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundBackSide());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundTopSide());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundRightSide());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundBottomSide());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundLeftSide());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundBackSide());
                    break;
                case 5:
                case 6:
                    group.getChildren().remove(pieces[id].getLetter());
                    group.getChildren().remove(pieces[id].getLeftEye());
                    group.getChildren().remove(pieces[id].getRightEye());
                    group.getChildren().remove(pieces[id].getLeftPupil());
                    group.getChildren().remove(pieces[id].getRightPupil());
                    group.getChildren().remove(pieces[id].getLeftEyebrow());
                    group.getChildren().remove(pieces[id].getRightEyebrow());
                    group.getChildren().remove(pieces[id].getMouth());
                    group.getChildren().remove(pieces[id].getDomeBowl1());
                    group.getChildren().remove(pieces[id].getChamber1Outline());
                    group.getChildren().remove(pieces[id].getDomeBowl0());
                    break;
                case 7:
                    group.getChildren().remove(pieces[id].getLetter());
                    group.getChildren().remove(pieces[id].getOtherText());
                    group.getChildren().remove(pieces[id].getLeftEye());
                    group.getChildren().remove(pieces[id].getRightEye());
                    group.getChildren().remove(pieces[id].getLeftPupil());
                    group.getChildren().remove(pieces[id].getRightPupil());
                    group.getChildren().remove(pieces[id].getLeftEyebrow());
                    group.getChildren().remove(pieces[id].getRightEyebrow());
                    group.getChildren().remove(pieces[id].getMouth());
                    group.getChildren().remove(pieces[id].getRightArm());
                    group.getChildren().remove(pieces[id].getChamber1Outline());
                    group.getChildren().remove(pieces[id].getBody());
                    group.getChildren().remove(pieces[id].getBack());
                    group.getChildren().remove(pieces[id].getChamber1Outline());
                    group.getChildren().remove(pieces[id].getBody());
                    group.getChildren().remove(pieces[id].getBack());
                    break;
                case 8:
                    group.getChildren().remove(pieces[id].getChamber1Outline());
                    group.getChildren().remove(pieces[id].getLetter());
                    group.getChildren().remove(pieces[id].getMouth());
                    break;
                case 9:
                    group.getChildren().remove(pieces[id].getBody());
                    group.getChildren().remove(pieces[id].getLetter());
                    group.getChildren().remove(pieces[id].getMouth());
                    break;
                // Type 10, and any type not listed, removes no type-specific nodes. Only the club
                // and input-box steps below apply.
                case 10:
                    break;
                case 11:
                case 12:
                case 13:
                case 14:
                case 24:
                case 25:
                    group.getChildren().remove(pieces[id].getChamber1Outline());
                    break;
                case 23:
                    group.getChildren().remove(pieces[id].getLeftEye());
                    group.getChildren().remove(pieces[id].getRightEye());
                    group.getChildren().remove(pieces[id].getLeftPupil());
                    group.getChildren().remove(pieces[id].getRightPupil());
                    group.getChildren().remove(pieces[id].getLeftEyebrow());
                    group.getChildren().remove(pieces[id].getRightEyebrow());
                    group.getChildren().remove(pieces[id].getChamber1Outline());
                    group.getChildren().remove(pieces[id].getChamber2Outline());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundTopSide());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundTopSideA());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundTopSideB());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundTopSideC());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundRightSide());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundBottomSide());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundLeftSide());
                    group.getChildren().remove(pieces[id].getChamber1BackgroundBackSide());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundTopSide());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundRightSide());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundBottomSide());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundBottomSideA());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundBottomSideB());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundBottomSideC());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundLeftSide());
                    group.getChildren().remove(pieces[id].getChamber2BackgroundBackSide());
                    break;
                case 26:
                    group.getChildren().remove(pieces[id].getChamber1Outline());
                    group.getChildren().remove(pieces[id].getCardNumberText());
                    group.getChildren().remove(pieces[id].getOtherText());
                    group.getChildren().remove(pieces[id].getThirdText());
                    group.getChildren().remove(pieces[id].getFourthText());
                    group.getChildren().remove(pieces[id].getFifthText());
                    group.getChildren().remove(pieces[id].getSixthText());
                    break;
                default:
                    
            }
            // Club nodes are removed for any type. Outside letter mode the eyebrows are removed
            // again here, which does nothing if the type branch already took them off.
            if (pieces[id].getNumClubs()>0){
                group.getChildren().remove(pieces[id].getClub0());
                if (!pieces[id].getLetterMode()){
                    group.getChildren().remove(pieces[id].getLeftEyebrow());
                    group.getChildren().remove(pieces[id].getRightEyebrow());
                }
                if (pieces[id].getNumClubs() ==2) {
                    group.getChildren().remove(pieces[id].getClub1());
                }
            }
            // The anchor is always removed. The input box is removed only when the piece displays
            // it.
            group.getChildren().remove(pieces[id].getInputBoxAnchor());
            if (pieces[id].getDisplayInput()) {
                group.getChildren().remove(pieces[id].getInputBox());
            }
        }
        if (debug) {
            System.out.println("hide: End. id =  " + id);
            if (id!=-1)System.out.println("hide: (a " + pieces[id].getType()+"; deleted = " + pieces[id].getDeleted());
        }
    }

    /**
     * Create a parcel piece (type 2) at the given position and width.
     */
    private void setUpParcel(int id, double x, double y, double width, Stage stage) {
        if (debug) {
            System.out.println("setUpParcel: Begin. id =  " + id + "; x = " + x + "; y = " + y + "; width = " + width);
        }
        pieces[id] = new Piece(2, debug);
        pieces[id].setID(id);
        pieces[id].setPieceX(x);
        pieces[id].setPieceY(y);
        pieces[id].setPieceWidth(width);
        pieces[id].setPadding1(0);
        pieces[id].setPadding2(padding2);
        pieces[id].setLetterMode(letterMode);
        // Drag and drop is set up before the piece is drawn, and bindPartsToWhole runs after draw.
        setUpDragAndDrop(id, stage);
        pieces[id].draw();
        bindPartsToWhole(id);
        // pieceCounter goes up once per created piece. Nothing shown here lowers it.
        pieceCounter++;
        if (debug) {
            System.out.println("setUpParcel: End. id =  " + id + "; x = " + x + "; y = " + y + "; width = " + width);
        }
    }

    /**
     * Create a paragon piece (type 3) at the given position and width.
     */
    private void setUpParagon(int id, double x, double y, double width, Stage stage) {
        if (debug) {
            System.out.println("setUpParagon: Begin. id =  " + id + "; x = " + x + "; y = " + y + "; width = " + width);
        }
        pieces[id] = new Piece(3, debug);
        pieces[id].setID(id);
        pieces[id].setPieceX(x);
        pieces[id].setPieceY(y);
        pieces[id].setPieceWidth(width);
        pieces[id].setPadding1(0);
        pieces[id].setPadding2(padding2);
        pieces[id].setLetterMode(letterMode);
        setUpDragAndDrop(id, stage);
        pieces[id].draw();
        bindPartsToWhole(id);
        pieceCounter++;
        if (debug) {
            System.out.println("setUpParagon: End. id =  " + id + "; x = " + x + "; y = " + y + "; width = " + width);
        }
    }

    /**
     * Create a coin piece (type 7) at the given position and width; it shows
     * eyes when eyesOn is set and letters otherwise.
     */
    private void setUpCoin(int id, double x, double y, double width, Stage stage) {
        if (debug) {
            System.out.println("setUpCoin: Begin. id =  " + id + "; x = " + x + "; y = " + y + "; width = " + width);
        }
        pieces[id] = new Piece(7, debug);
        pieces[id].setID(id);
        pieces[id].setPieceX(x);
        pieces[id].setPieceY(y);
        pieces[id].setPieceWidth(width);
        pieces[id].setPadding1(0);
        pieces[id].setPadding2(padding2);
        pieces[id].setLetterMode(letterMode);
        setUpDragAndDrop(id, stage);
        // eyesOn overrides the letterMode set above, so a coin shows eyes when eyesOn is set and
        // letters otherwise, before it is drawn.
        if (eyesOn){
            pieces[id].setLetterMode(false);
        } else {
            pieces[id].setLetterMode(true);
        }
        pieces[id].draw();
        bindPartsToWhole(id);
        pieceCounter++;
        if (debug) {
            System.out.println("setUpCoin: End. id =  " + id + "; x = " + x + "; y = " + y + "; width = " + width);
        }
    }

    /**
     * Give a piece "focus": clear the arrows and check marks, unhighlight the
     * previously focused piece unless a power is in use, shift the focus
     * history and highlight the new piece.
     * @param id
     */
    private void giveFocus(int id) {
        if (debug) {
            System.out.println("giveFocus: Begin. id =  " + id);
            if (id!=-1)System.out.println("giveFocus: (a " + pieces[id].getType()+"; deleted = " + pieces[id].getDeleted());
        }
        // Keyboard focus moves to the new-card button on every focus change.
        btnNewCard.requestFocus();
        // removeAll skips nodes that are not children, so the arrows and check marks are cleared
        // whether or not they are shown.
        group.getChildren().removeAll(arrowLine0, arrowHead0,arrowLine1, arrowHead1,arrowLine2, arrowHead2, checkXLeft0, checkXRight0,checkXLeft1, checkXRight1,checkXLeft2, checkXRight2, checkXLeft3, checkXRight3);
        // No card keeps focus once a piece takes it.
        focusCard = -1;
        // While a power is in use the old piece keeps its highlight, so two pieces can be
        // highlighted at once.
        if (focus[0]!=-1 && !powerInUse) unHighlight(focus[0]);
        // Shift the focus history down: focus[0] is the current piece and focus[1] and focus[2]
        // are earlier ones. A -1 is never shifted down. For example, {5, 3, 1} with id 8 gives {8,
        // 5, 3}, but {-1, 3, 1} with id 8 gives {8, 3, 3}.
        if (focus[1]!=-1) {
            focus[2] = focus[1];
        }
        if (focus[0]!=-1) {
            focus[1] = focus[0];
        }
        focus[0] = id;
        highlight(id);
        if (debug) {
            System.out.println("giveFocus: End. id =  " + id);
            if (id!=-1)System.out.println("giveFocus: (a " + pieces[id].getType()+"; deleted = " + pieces[id].getDeleted());
        }
    }

    /**
     * Unless a power is in use, unhighlight the focused piece and let no
     * piece have "focus".
     */
    private void removeFocus() {
        // Does nothing while a power is in use. Only focus[0] is cleared, so focus[1] and focus[2]
        // keep the earlier pieces.
        if (debug) {
            System.out.println("giveFocus: Begin.");
        }
        if (!powerInUse){
            if (focus[0]!=-1)unHighlight(focus[0]);
            focus[0]=-1;
        }
        if (debug) {
            System.out.println("giveFocus: End.");
        }
    }

    /**
     * Club 0 or 1 marks that club as activated, and -1 marks the whole piece. Any other value sets
     * no flag, but the piece is still redrawn.
     */
    private void activate(int id, int club){
        if (debug) {
            System.out.println("activate: Begin. id = " + id + "; club = " + club);
        }
        switch (club){
            case 0: pieces[id].setClub0Activated(true); break;
            case 1: pieces[id].setClub1Activated(true); break;
            case -1: pieces[id].setActivated(true);
        }
        pieces[id].draw();
        if (debug) {
            System.out.println("activate: End. id = " + id + "; club = " + club);
        }
    }

    /**
     * Mirrors activate: club 0 or 1 clears that club's flag and -1 clears the whole piece. Any
     * other value only redraws.
     */
    private void deactivate(int id, int club){
        if (debug) {
            System.out.println("deactivate: Begin. id = " + id + "; club = " + club);
        }
        switch (club){
            case 0: pieces[id].setClub0Activated(false); break;
            case 1: pieces[id].setClub1Activated(false); break;
            case -1: pieces[id].setActivated(false);
        }
        pieces[id].draw();
        if (debug) {
            System.out.println("deactivate: End. id = " + id + "; club = " + club);
        }
    }
    
    
    private void embedDroppedPiece(int newContainer, int newChamber, int droppedPiece, Stage stage, boolean visual, boolean randomFill) {
        if (debug) {
            System.out.println("embedDroppedPiece: Begin. newContainer =  " + newContainer + "; newChamber = " + newChamber + "; droppedPiece = " + droppedPiece + "; visual = " + visual);
            if (newContainer!=-1)System.out.println("embedDroppedPiece: newContainer is a " + pieces[newContainer].getType() + "; deleted = " + pieces[newContainer].getDeleted());
            if (droppedPiece!=-1)System.out.println("embedDroppedPiece: droppedPiece is a " + pieces[droppedPiece].getType() + "; deleted = " + pieces[droppedPiece].getDeleted());
        }
        // Take the piece out of its current container before embedding it in the new chamber.
        unEmbed(pieces[droppedPiece].getContainerID(), droppedPiece, stage, visual);
        embed(newContainer, newChamber, droppedPiece, visual);
        if (sandbox && randomFill){
            int type = pieces[droppedPiece].getType();
            // Random fill runs only in sandbox mode with randomFill set. The letter-bearing types
            // 1, 5, 6 and 7 get a random label when theirs is empty. An existing label is looked
            // up case-insensitively in allowedLabelsLower, which gives -1 when it is absent.
            if (type == 1 || type == 5 || type == 6 || type == 7){ // any piece with a letter
                int letterIndex0 = -1;
                if (pieces[droppedPiece].getLetter().getText().isEmpty()){
                    // The drawn index is used as a position in allowedLabelsLower, so it must be
                    // below that string's length or substring throws.
                    letterIndex0 = randomChoice(8, null);
                    pieces[droppedPiece].setLetter(allowedLabelsLower.substring(letterIndex0, letterIndex0+1));
                } else {
                    letterIndex0 = allowedLabelsLower.indexOf(pieces[droppedPiece].getLetter().getText().toLowerCase());
                }
                // Only a coin with an empty second text gets one. The loop redraws until the
                // second index differs from the first. When the first label was not found (-1),
                // the first draw is kept.
                if (type == 7 && pieces[droppedPiece].getOtherText().getText().isEmpty()){
                    // pick a second label that differs from the first
                    int letterIndex1 = randomChoice(8, null);
                    while (letterIndex1 == letterIndex0) letterIndex1 = randomChoice(8, null);
                    pieces[droppedPiece].setOtherText(allowedLabelsLower.substring(letterIndex1, letterIndex1+1));
                }
            }
            // number of chambers to fill with random content
            int r = 2;
            if (type == 1) {
                r = randomChoice(3, null);
            }
            if (r>0){
                if (pieces[droppedPiece].getContent1ID() == -1){
                    // The random content is generated with the dropped piece's type and embedded
                    // visually, whatever visual is for this call.
                    embed(droppedPiece, 1, generateRandomPiece(stage, -1, true, 1, predicateLogicChoice, pieces[droppedPiece].getType(), false), true);
                }
                if (r == 2 && pieces[droppedPiece].getContent2ID() == -1){
                    embed(droppedPiece, 2, generateRandomPiece(stage, -1, true, 1, predicateLogicChoice, pieces[droppedPiece].getType(), false), true);
                }
            }
        }
        // maximizeAll always runs. Regroup is skipped when the piece ended up deleted or the call
        // is not visual.
        maximizeAll(droppedPiece);
        if (!pieces[droppedPiece].getDeleted() && visual) regroup(droppedPiece);
        if (debug) {
            System.out.println("embedDroppedPiece: End. newContainer =  " + newContainer + "; newChamber = " + newChamber + "; droppedPiece = " + droppedPiece + "; visual = " + visual);
            if (newContainer!=-1)System.out.println("embedDroppedPiece: newContainer is a " + pieces[newContainer].getType() + "; deleted = " + pieces[newContainer].getDeleted());
            if (droppedPiece!=-1)System.out.println("embedDroppedPiece: droppedPiece is a " + pieces[droppedPiece].getType() + "; deleted = " + pieces[droppedPiece].getDeleted());
        }
    }
    
    private void packItUp(int newContainer, int newChamber, int droppedPiece, Stage stage, boolean visual) {
        if (debug) {
            System.out.println("packItUp: Begin. newContainer =  " + newContainer + "; newChamber = " + newChamber + "; droppedPiece = " + droppedPiece + "; visual = " + visual);
            if (newContainer!=-1)System.out.println("packItUp: newContainer is a " + pieces[newContainer].getType() + "; deleted = " + pieces[newContainer].getDeleted());
            if (droppedPiece!=-1)System.out.println("packItUp: droppedPiece is a " + pieces[droppedPiece].getType() + "; deleted = " + pieces[droppedPiece].getDeleted());
        }
        // Copy instead of move when the dropped piece sits directly in a card (type 0) and the new
        // container's own container has a higher card number than that card. The original stays in
        // its card and a pasted copy goes into the new chamber. Both droppedPiece and newContainer
        // must have a container id that indexes pieces, since an index of -1 throws
        // ArrayIndexOutOfBoundsException.
        if (pieces[pieces[droppedPiece].getContainerID()].getType() == 0       // Is this a card?
         && pieces[pieces[newContainer].getContainerID()].getCardNumber()      // new host card lower in deck
          > pieces[pieces[droppedPiece].getContainerID()].getCardNumber()) {   // than droppedPiece is pos. in
            copyGeneral(droppedPiece, stage);                                  // card deck.
            embed(newContainer, newChamber, setUpPastedPieces(stage, visual), visual);
            if (visual) {
                // The pasted copy is regrouped and maximized through lastCopiedPiece, and chamber
                // 1 of the original card is realigned around droppedPiece, which stayed put.
                regroup(lastCopiedPiece);
                maximizeAllInCard(lastCopiedPiece);
                alignSpecial(pieces[droppedPiece].getContainerID(), 1, droppedPiece);
            }
        } else embedDroppedPiece(newContainer, newChamber, droppedPiece, stage, visual, false);
        if (debug) {
            System.out.println("packItUp: End. newContainer =  " + newContainer + "; newChamber = " + newChamber + "; droppedPiece = " + droppedPiece + "; visual = " + visual);
            if (newContainer!=-1)System.out.println("packItUp: newContainer is a " + pieces[newContainer].getType() + "; deleted = " + pieces[newContainer].getDeleted());
            if (droppedPiece!=-1)System.out.println("packItUp: droppedPiece is a " + pieces[droppedPiece].getType() + "; deleted = " + pieces[droppedPiece].getDeleted());
        }
    }
    
    
}
