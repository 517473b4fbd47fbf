package galmetro;

import javafx.application.Application;
import javafx.scene.control.ScrollBar;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

public class GalmeTro extends Application {

    private boolean aktyw4cj4Gr7;
    private boolean debug = false;
    private boolean powerInUse;
    private boolean z4s4d4W7n1k;
    private double[] rows;
    private int coinBinNum;
    private int mode;
    private int pulsarBinNum;
    private int trashBinNum;
    private int[] cards;
    private int[] focus;
    private Piece[] pieces;
    private ScrollBar scrollH = new ScrollBar();

    //drag and drop

    private boolean dragged;

    /**
     * Resolves a drop of piece `dropped` at the event's scene point. -1 means nothing was dropped,
     * so only the debug output runs. Holding Ctrl at drop time is passed to every embed as
     * randomFill. Pieces of type 8 or 9 are handled first, then cards (type 0), then every other
     * type by scanning the possible targets.
     */
    private void handleDroppedPiece(int dropped, MouseEvent event, Stage stage) {
        if (debug) {
            System.out.println("handleDroppedPiece: Begin. dropped =  " + dropped +
                    "at " + event.getSceneX()
                    + ", " + event.getSceneY());

            if (dropped != -1){
                System.out.println("handleDroppedPiece: dropped is a " + pieces[dropped].getType() +
                        "; deleted = " + pieces[dropped].getDeleted());
            }
        }

        if (dropped != -1) {
            double x = event.getSceneX();
            double y = event.getSceneY();
            boolean randomFill = event.isControlDown();

            dragged = false;
            boolean found = false;
            // The swap candidate stays unset (-1) until a chamber hit in the scan below records
            // one.
            int containerOfReplacedPiece = -1;
            int chamberOfReplacedPiece = -1;
            int replacedPiece = -1;

            // Type 8 and 9 pieces leave only for the trash chamber, and only when neither lock
            // flag is set. Otherwise they are realigned with their container and not moved freely.
            if (pieces[dropped].getType() == 8 || pieces[dropped].getType() == 9) {
                if (!pieces[dropped].getLocked() && !pieces[dropped].getLockedBoxes() &&
                        pieces[trashBinNum].getChamber1Outline().contains(pieces[trashBinNum].getChamber1Outline().sceneToLocal(x, y))) {  // carted off
                    embedDroppedPiece(trashBinNum, 1, dropped, stage, false, randomFill);
                } else {  // locked in position

                    alignSquareLensCircularLens(pieces[dropped].getContainerID(), dropped);
                }
            } else {

                if (pieces[dropped].getType() == 0) { // card
                    if (!pieces[dropped].getLocked() && !pieces[dropped].getLockedBoxes() &&
                            pieces[trashBinNum].getChamber1Outline().contains(pieces[trashBinNum].getChamber1Outline().sceneToLocal(x, y))) {  // carted off
                        // delete card and piece
                        embedDroppedPiece(trashBinNum, 1, dropped, stage, false, randomFill);
                        // jiggleCards runs only after the card has been embedded in the trash.
                        jiggleCards(dropped);

                    } else {  // locked or put back in position
                        // A card that is not trashed snaps back to its row. moveAll takes offsets,
                        // not positions. For the first card, with scroll 25 and pieceX 100, dx =
                        // 10 - 25 - 100 = -115, which leaves it 10 px from the visible left edge.
                        if (pieces[dropped].getFirst()) {  // first card--left edge
                            moveAll(dropped, 10 - scrollH.getValue() - pieces[dropped].getPieceX(), rows[pieces[dropped].getRow()] - pieces[dropped].getPieceY());
                        } else {  // right edge of the previous card
                            // Later cards sit 4 px right of the previous card. Card numbers start
                            // at 1, so card n's predecessor is cards[n - 2]. With the previous
                            // card at x 200 and width 150, the target x is 354.
                            moveAll(dropped, pieces[cards[pieces[dropped].getCardNumber() - 2]].getPieceX() +
                                            pieces[cards[pieces[dropped].getCardNumber() - 2]].getPieceWidth() + 4 - pieces[dropped].getPieceX(),
                                    rows[pieces[dropped].getRow()] - pieces[dropped].getPieceY());

                        }
                    }

                } else {
                    // Only indices from trashBinNum upward are drop targets, and the loop stops
                    // once a target has handled the drop. The filter below skips null, deleted,
                    // type 1 and types 7–9 pieces, the dropped piece itself and coinBinNum.
                    for (int i = trashBinNum; i < pieces.length && !found; i++) {

                        z4s4d4W7n1k = true;
                        if (pieces[i] != null && !pieces[i].getDeleted() && pieces[i].getType() != 1 &&
                                (pieces[i].getType() < 7 || pieces[i].getType() > 9) && i != dropped && i != coinBinNum) {
                            //HYPOTHETICAL SYLLOGISM-------------------------------------------------------------------
                            if (pieces[dropped].getContainerID() != -1 && pieces[pieces[dropped].getContainerID()].getType() ==
                                    0 && pieces[dropped].getType() == 4 && pieces[dropped].getNumClubs() == 0
                                    && pieces[i].getContainerID() != -1 && (pieces[i].getType() == 4 && pieces[i].getNumClubs() == 0 ||
                                    pieces[pieces[i].getContainerID()].getType() == 4 && pieces[pieces[i].getContainerID()].getNumClubs() == 0) &&
                                    pieces[i].getChamber1Outline().contains(pieces[i].getChamber1Outline().sceneToLocal(x, y)) &&
                                    identical(pieces[i].getContent1ID(), pieces[dropped].getContent2ID())) {
                                // This needs a zero-club type 4 piece sitting directly on a card,
                                // dropped on chamber 1 whose content matches its second content.
                                // The chamber 2 branch mirrors this with the contents swapped.
                                handleHypotheticalSyllogismDrop(i, 1, dropped, stage, true);
                                found = true;

                            } else if (pieces[pieces[dropped].getContainerID()].getType() ==
                                    0 && pieces[dropped].getType() == 4 && pieces[dropped].getNumClubs() == 0
                                    && pieces[i].getContainerID() != -1 && (pieces[i].getType() == 4 && pieces[i].getNumClubs() == 0 ||
                                    pieces[pieces[i].getContainerID()].getType() == 4 && pieces[pieces[i].getContainerID()].getNumClubs() == 0) &&
                                    pieces[i].getChamber2Outline().contains(pieces[i].getChamber2Outline().sceneToLocal(x, y)) &&
                                    identical(pieces[i].getContent2ID(), pieces[dropped].getContent1ID())) {
                                handleHypotheticalSyllogismDrop(i, 2, dropped, stage, true);
                                found = true;
                            }
                            z4s4d4W7n1k = true;
                            // This chain is evaluated even when a branch above has just set found
                            // for the same i. An empty chamber takes the piece only if the target
                            // is free-standing or its container index is above pulsarBinNum.
                            if (pieces[i].getContent1ID() == -1 && (pieces[i].getContainerID() > pulsarBinNum || pieces[i].getContainerID() == -1) &&
                                    pieces[i].getChamber1Outline().contains(pieces[i].getChamber1Outline().sceneToLocal(x, y))) {
                                // A zero-club type 2 target is packed even when the dropped piece
                                // is locked. Other targets require it unlocked, and the trash is
                                // the only one embedded with false.
                                if (pieces[i].getType() == 2 && pieces[i].getNumClubs() == 0) {
                                    packItUp(i, 1, dropped, stage, true);
                                    found = true;


                                } else if (!pieces[dropped].getLocked()) {

                                    if (i == trashBinNum) {
                                        embedDroppedPiece(i, 1, dropped, stage, false, randomFill);

                                    } else {
                                        embedDroppedPiece(i, 1, dropped, stage, true, randomFill);
                                    }
                                    found = true;


                                }

                            } else if (pieces[i].getContent2ID() == -1 && pieces[i].getType() != 0 &&
                                    (pieces[i].getContainerID() > pulsarBinNum || pieces[i].getContainerID() == -1) &&
                                    pieces[i].getChamber2Outline().contains(pieces[i].getChamber2Outline().sceneToLocal(x, y))) {
                                // Reached only when chamber 1 did not qualify. Cards are never
                                // offered a chamber 2.
                                if (pieces[i].getType() == 2 && pieces[i].getNumClubs() == 0) {
                                    packItUp(i, 2, dropped, stage, true);
                                    found = true;

                                } else if (!pieces[dropped].getLocked()) {
                                    embedDroppedPiece(i, 2, dropped, stage, true, randomFill);

                                    found = true;
                                }

                            } else if ((pieces[i].getType() == 5 || pieces[i].getType() == 6) && pieces[i].getContent1ID() == -1 &&
                                    (pieces[i].getContainerID() > pulsarBinNum || pieces[i].getContainerID() == -1) &&
                                    (pieces[i].getDomeBowl0().contains(pieces[i].getDomeBowl0().sceneToLocal(x, y)))) {

                                // For types 5 and 6, a hit on the dome bowl also fills an empty
                                // chamber 1.
                                if (!pieces[dropped].getLocked()) {
                                    embedDroppedPiece(i, 1, dropped, stage, true, randomFill);
                                    found = true;
                                }

                            } else {
                                //MODUS PONENS-----------------------------------------------------------------------------
                                if (pieces[pieces[dropped].getContainerID()].getType() == 0 && pieces[i].getContainerID() != -1 &&
                                        (pieces[i].getType() == 4 && pieces[i].getNumClubs() == 0 ||
                                                pieces[pieces[i].getContainerID()].getType() == 4 && pieces[pieces[i].getContainerID()].getNumClubs() == 0) &&
                                        pieces[i].getChamber1Outline().contains(pieces[i].getChamber1Outline().sceneToLocal(x, y)) &&
                                        identical(pieces[i].getContent1ID(), dropped)) {

                                    // The rule branches below all require the dropped piece to sit
                                    // directly on a card, except disjunction introduction. Modus
                                    // ponens needs chamber 1 of a zero-club type 4 piece, or of a
                                    // piece inside one, to match the dropped piece.
                                    handleModusPonensDrop(i, dropped, stage, true);
                                    found = true;

                                    //MODUS TOLLENS-----------------------------------------------------------------------------
                                } else if (pieces[pieces[dropped].getContainerID()].getType() == 0 && pieces[i].getContainerID() != -1 &&
                                        (pieces[i].getType() == 4 && pieces[i].getNumClubs() == 0 ||
                                                pieces[pieces[i].getContainerID()].getType() == 4 && pieces[pieces[i].getContainerID()].getNumClubs() == 0) &&
                                        pieces[i].getChamber2Outline().contains(pieces[i].getChamber2Outline().sceneToLocal(x, y)) &&
                                        identicalIgnoreClubs(pieces[i].getContent2ID(), dropped) && oneMoreClub(dropped, pieces[i].getContent2ID())) {
                                    // The chamber 2 content must match the dropped piece apart
                                    // from clubs, and oneMoreClub must also hold for the pair.
                                    handleModusTollensDrop(i, dropped, stage, true);
                                    found = true;

                                    //DISJUNCTIVE SYLLOGISM--------------------------------------------------------------------
                                } else if (pieces[pieces[dropped].getContainerID()].getType() == 0 && pieces[i].getContainerID() != -1 &&
                                        (pieces[i].getType() == 3 && pieces[i].getNumClubs() == 0 ||
                                                pieces[pieces[i].getContainerID()].getType() == 3 && pieces[pieces[i].getContainerID()].getNumClubs() == 0) &&
                                        pieces[i].getChamber1Outline().contains(pieces[i].getChamber1Outline().sceneToLocal(x, y)) &&
                                        identicalIgnoreClubs(pieces[i].getContent1ID(), dropped) && oneMoreClub(dropped, pieces[i].getContent1ID())) {
                                    // Same test against a zero-club type 3 piece, for chamber 1
                                    // here and chamber 2 in the next branch.
                                    handleDisjunctiveSyllogismDrop(i, 1, dropped, stage, true);
                                    found = true;

                                } else if (pieces[pieces[dropped].getContainerID()].getType() == 0 && pieces[i].getContainerID() != -1 &&
                                        (pieces[i].getType() == 3 && pieces[i].getNumClubs() == 0 ||
                                                pieces[pieces[i].getContainerID()].getType() == 3 && pieces[pieces[i].getContainerID()].getNumClubs() == 0) &&
                                        pieces[i].getChamber2Outline().contains(pieces[i].getChamber2Outline().sceneToLocal(x, y)) &&
                                        identicalIgnoreClubs(pieces[i].getContent2ID(), dropped) && oneMoreClub(dropped, pieces[i].getContent2ID())) {
                                    handleDisjunctiveSyllogismDrop(i, 2, dropped, stage, true);
                                    found = true;

                                    // DISJUNCTION INTRODUCTION----------------------------------------------------------------
                                } else if (pieces[pieces[dropped].getContainerID()].getType() == 13 && pieces[i].getType() == 0 &&
                                        pieces[i].getContent1ID() != -1 && pieces[i].getChamber1Outline().contains(pieces[i].getChamber1Outline().sceneToLocal(x, y)) &&
                                        (pieces[pieces[i].getContent1ID()].getType() <= 1 ||
                                                !(pieces[pieces[i].getContent1ID()].getChamber1Outline().contains(
                                                        pieces[pieces[i].getContent1ID()].getChamber1Outline().sceneToLocal(x, y)) ||
                                                        pieces[pieces[i].getContent1ID()].getChamber2Outline().contains(pieces[pieces[i].getContent1ID()].getChamber2Outline().sceneToLocal(x, y))))) {

                                    // The dropped piece must come from a type 13 container and
                                    // land on a card that has content. If that content is of type
                                    // above 1, the point must miss both of its chambers, so drops
                                    // on inner chambers fall to other branches.
                                    handleDisjunctionIntroductionDrop(i, dropped, stage, true);
                                    found = true;

                                    // CONDITIONAL PROOF: piece from an assumption card dropped on a later card
                                } else if (pieces[pieces[dropped].getContainerID()].getType() == 0 && i != pieces[dropped].getContainerID() &&
                                        pieces[i].getCardNumber() > pieces[pieces[dropped].getContainerID()].getCardNumber() &&
                                        (pieces[pieces[dropped].getContainerID()].getRule().getText().toLowerCase().equals("a") ||
                                                pieces[pieces[dropped].getContainerID()].getRule().getText().toLowerCase().equals("assumed") ||
                                                pieces[pieces[dropped].getContainerID()].getRule().getText().toLowerCase().equals("assumption") ||
                                                pieces[pieces[dropped].getContainerID()].getRule().getText().toLowerCase().equals("attic")) &&
                                        pieces[i].getType() == 0 && pieces[i].getContent1ID() != -1 &&
                                        (pieces[pieces[i].getContent1ID()].getType() <= 1 ||
                                                !(pieces[pieces[i].getContent1ID()].getChamber1Outline().contains(
                                                        pieces[pieces[i].getContent1ID()].getChamber1Outline().sceneToLocal(x, y)) ||
                                                        pieces[pieces[i].getContent1ID()].getChamber2Outline().contains(pieces[pieces[i].getContent1ID()].getChamber2Outline().sceneToLocal(x, y)))) &&
                                        pieces[i].getChamber1Outline().contains(pieces[i].getChamber1Outline().sceneToLocal(x, y))) {

                                    // The source card's rule text must be "a", "assumed",
                                    // "assumption" or "attic" in any case, and the target card
                                    // must have a higher card number. The argument order here is
                                    // (dropped, i), unlike the other handlers.
                                    handleConditionalProofDrop(dropped, i, stage, true);
                                    found = true;


                                } else if (!pieces[dropped].getLocked() && pieces[dropped].getContainerID() > pulsarBinNum &&
                                        pieces[i].getChamber1Outline().contains(pieces[i].getChamber1Outline().sceneToLocal(x, y))) {

                                    // swap pieces----------------------------------------------------------------------------
                                    if ((pieces[i].getContainerID() > pulsarBinNum || pieces[i].getContainerID() == -1) && (containerOfReplacedPiece == -1 ||
                                            pieces[i].getContainerID() == containerOfReplacedPiece)) {
                                        // A swap target is only recorded here, and scanning
                                        // continues. A later hit replaces it only when it lies
                                        // directly inside the current candidate, so the innermost
                                        // chamber under the point wins.
                                        containerOfReplacedPiece = i;
                                        chamberOfReplacedPiece = 1;
                                        replacedPiece = pieces[containerOfReplacedPiece].getContent1ID();
                                    }
                                } else if (!pieces[dropped].getLocked() && pieces[i].getType() != 0 && pieces[dropped].getContainerID() > pulsarBinNum && (pieces[i].getContainerID() > pulsarBinNum ||
                                        pieces[i].getContainerID() == -1) &&
                                        pieces[i].getChamber2Outline().contains(pieces[i].getChamber2Outline().sceneToLocal(x, y)) &&
                                        (containerOfReplacedPiece == -1 || pieces[i].getContainerID() == containerOfReplacedPiece)) {

                                    containerOfReplacedPiece = i;
                                    chamberOfReplacedPiece = 2;
                                    replacedPiece = pieces[containerOfReplacedPiece].getContent2ID();
                                }
                            }

                        }
                    }

                    // The swap runs only after the scan, when no rule or embed fired. Both pieces
                    // must be unlocked, the dropped piece must have a container, and
                    // containsPiece(replacedPiece, dropped) must be false.
                    if (!pieces[dropped].getLocked() && replacedPiece != -1 && !pieces[replacedPiece].getLocked() &&
                            pieces[dropped].getContainerID() != -1 && !found && containerOfReplacedPiece != -1 &&
                            !containsPiece(replacedPiece, dropped)) {

                        swapDroppedPiece(containerOfReplacedPiece, chamberOfReplacedPiece, dropped, stage, true);
                    }

                    // realign the dropped piece in the chamber of its container--------------------------------
                    if (pieces[dropped].getContainerID() != -1 && !found && mode < 2) {
                        // Realignment needs mode below 2 and no target found. The chamber is the
                        // one whose content id equals dropped. If neither chamber holds it,
                        // nothing is aligned.
                        if (pieces[pieces[dropped].getContainerID()].getContent1ID() == dropped) {
                            alignSpecial(pieces[dropped].getContainerID(), 1, dropped);
                        } else if (pieces[pieces[dropped].getContainerID()].getContent2ID() == dropped) {
                            alignSpecial(pieces[dropped].getContainerID(), 2, dropped);
                        }
                    }
                }
            }
        }
        if (debug) {
            System.out.println("handleDroppedPiece: End. dropped =  " + dropped +
                    "at " + event.getSceneX()
                    + ", " + event.getSceneY());

            if (dropped != -1){
                System.out.println("handleDroppedPiece: dropped is a " + pieces[dropped].getType() +
                        "; deleted = " + pieces[dropped].getDeleted());
            }
        }

    }



    //ctrl- or meta-click on piece toggles activation



    private void handleMouseClick(MouseEvent event, int index, Stage stage) {
        if (debug) {
            System.out.println("handleMouseClick: Begin. index =  " + index +
                    "at " + event.getSceneX()
                    + ", " + event.getSceneY() + "; clickCount = " + event.getClickCount());

            if (index != -1){
                System.out.println("handleMouseClick: index is a " + pieces[index].getType() +
                        "; deleted = " + pieces[index].getDeleted());
            }

        }

        // The whole test reduces to Ctrl or Meta being held, so matching focus[0] alone never
        // toggles activation.
        if ((index == focus[0] ||  event.isControlDown() ||  event.isMetaDown()) &&
                ((event.isControlDown() || event.isMetaDown()))) {

            // While aktyw4cj4Gr7 is set, a modified click on a card runs the activation check
            // instead of toggling that card.
            if (aktyw4cj4Gr7 && pieces[index].getType() == 0) {
                handleActivationCheck(stage);

            } else if (pieces[index].getActivated()) {
                deactivate(index, -1);

            } else {
                activate(index, -1);

            }
        }

        // Runs after every click while powerInUse is set, whether or not a modifier was held.
        if (powerInUse) {
            handlePowerUse(stage, true);
        }
        if (debug) {
            System.out.println("handleMouseClick: End. index =  " + index +
                    "at " + event.getSceneX()
                    + ", " + event.getSceneY() + "; clickCount = " + event.getClickCount());

            if (index != -1){
                System.out.println("handleMouseClick: index is a " + pieces[index].getType() +
                        "; deleted = " + pieces[index].getDeleted());
            }

        }


    }



}
