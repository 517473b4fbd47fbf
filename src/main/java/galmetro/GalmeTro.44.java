package galmetro;

import javafx.application.Application;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.stage.Stage;

/**
 * JavaFX application holding the battle's rule logic. Pieces are addressed by their index in the
 * pieces array, and -1 means "no piece" in every method here. Type 0 pieces are cards, type 4
 * pieces are the pyramids the rules inspect, and content1 and content2 are a piece's left and
 * right slots.
 */
public class GalmeTro extends Application {
    private boolean debug = false;
    /**
     * Set by contraposition on every call, and by modusPonens only after its first ordering fails
     * to match.
     */
    private boolean ruleMatched;
    private Color crimsonTransparent;
    private Color greenTransparent;
    /**
     * Index of the most recently copied piece. The power handlers read it right after a paste to
     * reach the new piece.
     */
    private int lastCopiedPiece;
    /**
     * Only a successful contraposition check increments this.
     */
    private int numRuleMatches;
    private int[] cards;
    private Piece[] pieces;
    private Polyline arrowHead0;
    private Polyline arrowHead1;
    private Polyline arrowLine0;
    private Polyline arrowLine1;
    private Polyline checkXLeft0;
    private Polyline checkXRight0;
              
    /**
     * Applies the Implication equivalence to the piece chosen through handleEquivalenceRulePower.
     * It toggles the operator between type 3 and type 4 and flips the clubs on the left side, so
     * applying it twice restores the original operator and club parity.
     */
    private void handleImplicationPower(int index, Stage stage, boolean visual) {
        if (debug) {
        System.out.println("handleImplicationPower: Begin. index =  " + index +
                           "; visual = " + visual);
        if (index != -1) {
            System.out.println("handleImplicationPower: index is a " +
                                pieces[index].getType() + "; deleted = " +
                                pieces[index].getDeleted());
        }
    }
        
        // A return of -1 means nothing was chosen, and the whole change below is skipped.
        int pieceToImplicate = handleEquivalenceRulePower(index, "Implication",
                                                          stage, visual);
        if (pieceToImplicate != -1) {
            // Change the operator
            if (pieces[pieceToImplicate].getType() == 3) {
                pieces[pieceToImplicate].setType(4);
                // The container check runs only when the container ID is not -1, so -1 is never
                // used as an array index. Only containers of type 5 or 6 track the tall flag.
                if (pieces[pieceToImplicate].getContainerID() != -1 &&
                    (pieces[pieces[pieceToImplicate].getContainerID()].getType() == 5 ||
                     pieces[pieces[pieceToImplicate].getContainerID()].getType() == 6)) {
                    pieces[pieces[pieceToImplicate].getContainerID()].setTall(true);
                }
            }
            else {
                // Any type other than 3 becomes type 3 here, not only type 4.
                pieces[pieceToImplicate].setType(3);
                if (pieces[pieceToImplicate].getContainerID() != -1 &&
                    (pieces[pieces[pieceToImplicate].getContainerID()].getType() == 5 ||
                     pieces[pieces[pieceToImplicate].getContainerID()].getType() == 6)) {
                    pieces[pieces[pieceToImplicate].getContainerID()].setTall(false);
                }
            }

            // Change the clubs
            switch (pieces[pieces[pieceToImplicate].getContent1ID()].getNumClubs()) {
                case 0:
                case 2:
                    changeClubs(pieces[pieceToImplicate].getContent1ID(), 1,
                                visual);
                    break;
                case 1:
                    changeClubs(pieces[pieceToImplicate].getContent1ID(), 0,
                                visual);
                    break;
                default:
                    break;
            }

            // Visual stuff
            if (visual) {
                minimizeAll(pieceToImplicate);
                maximizeAllInCard(pieceToImplicate);
                pasteDisplay(lastCopiedPiece);
                drawArrow(crimsonTransparent, index, lastCopiedPiece,
                          arrowLine0, arrowHead0);
            }
        }

        if (debug) {
            System.out.println("handleImplicationPower: End. index =  " + index +
                               "; visual = " + visual);
        }
    }
   
    /**
     * Applies Modus Tollens. The new card receives a copy of the pyramid's left side with its
     * clubs flipped.
     */
    private void handleModusTollensPower(int pyramid, int otherPiece,
                                         Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleModusTollensPower: Begin. pyramid =  " + pyramid +
                               "; otherPiece = " + otherPiece + "; visual = " + visual);
            if (pyramid != -1) {
                System.out.println("handleModusTollensPower: pyramid is a " +
                                   pieces[pyramid].getType() + "; deleted = " +
                                   pieces[pyramid].getDeleted());
            }
            if (otherPiece != -1) {
                System.out.println("handleModusTollensPower: otherPiece is a " +
                                   pieces[otherPiece].getType() + "; deleted = " +
                                   pieces[otherPiece].getDeleted());
            }
        }
        
        // Index 3 of the result holds the card that receives the new piece.
        int[] cardsToUse = handleInferenceRulePower(pyramid, otherPiece,
                                                    -1, "Modus Tollens",
                                                    stage);
        
        if (cardsToUse[3] != -1) {
            // Paste the piece from arguments
            copyGeneral(pieces[pyramid].getContent1ID(), stage);
            // holdingInt is what setUpPastedPieces returns, but the new club count is written to
            // lastCopiedPiece. Both must refer to the pasted piece for the flip to read and write
            // the same one.
            int holdingInt = setUpPastedPieces(stage, visual);
            // Set negation number
            switch (pieces[holdingInt].getNumClubs()) {
                case 0:
                    pieces[lastCopiedPiece].setNumClubs(1);
                    break;
                case 1:
                    pieces[lastCopiedPiece].setNumClubs(0);
                    break;
                case 2:
                    pieces[lastCopiedPiece].setNumClubs(1);
                    break;
                default:
                    break;
            }

            // Embed that piece in the card
            embed(cards[cardsToUse[3]], 1, lastCopiedPiece, false);
            maximizeAllInCard(cards[cardsToUse[3]]);

            // Draw X and arrow
            drawX(greenTransparent, checkXLeft0, checkXRight0, pyramid, 2);
            drawArrow(crimsonTransparent, pieces[pyramid].getContent1ID(),
                      lastCopiedPiece, arrowLine0, arrowHead0);
        }

        if (debug) {
            System.out.println("handleModusTollensPower: End. pyramid =  " + pyramid +
                               "; otherPiece = " + otherPiece + "; visual = " + visual);
            if (pyramid != -1) {
                System.out.println("handleModusTollensPower: pyramid is a " +
                                   pieces[pyramid].getType() + "; deleted = " +
                                   pieces[pyramid].getDeleted());
            }
            if (otherPiece != -1) {
                System.out.println("handleModusTollensPower: otherPiece is a " +
                                   pieces[otherPiece].getType() + "; deleted = " +
                                   pieces[otherPiece].getDeleted());
            }
        }
    }

    /**
     * Checks Modus Tollens on the contents of three cards, given as piece indices. One premise
     * must be an unclubbed type 4 piece. The other premise must equal its right side with one more
     * club. The conclusion must equal its left side with opposite clubs. All three indices must be
     * valid, since they are used as array indices without a -1 check.
     */
    private boolean modusTollens(int left, int right, int current) {
        if (debug){
            System.out.println("modusTollens: Begin. left =  " + left +
                               "; right = " + right + "; current = " + current);
            if (left != -1) {
                System.out.println("modusTollens: left is a " + pieces[left].getType() +
                                   "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("modusTollens: right is a " + pieces[right].getType() +
                                   "; deleted = " + pieces[right].getDeleted());
            }
            if (current != -1) {
                System.out.println("modusTollens: left is a " + pieces[current].getType() +
                                   "; deleted = " + pieces[current].getDeleted());
            }
        }
        
        // This ordering takes left as the type 4 premise. For example, with left holding P and Q,
        // right must be Q with one added club, and current must be P with the opposite clubs.
        if (pieces[left].getType() == 4 && pieces[left].getNumClubs() == 0 &&
            oneMoreClub(right, pieces[left].getContent2ID()) &&
            identicalIgnoreClubs(right, pieces[left].getContent2ID()) &&
            oppositeClubs(current, pieces[left].getContent1ID()) &&
            pieces[current].getNumClubs() != 2 &&
            identicalIgnoreClubs(current, pieces[left].getContent1ID())) {
            if (debug){
                System.out.println("modusTollens: End 0. left =  " + left +
                                   "; right = " + right + "; current = " + current +
                                   "; returning true");
            }
            return true;
        }
        // This is the same test with right as the type 4 premise, so the order of the premises
        // does not matter.
        if (pieces[right].getType() == 4 && pieces[right].getNumClubs() == 0 &&
            oneMoreClub(left, pieces[right].getContent2ID()) &&
            identicalIgnoreClubs(left, pieces[right].getContent2ID()) &&
            oppositeClubs(current, pieces[right].getContent1ID()) &&
            pieces[current].getNumClubs() != 2 &&
            identicalIgnoreClubs(current, pieces[right].getContent1ID())) {
            if (debug){
                System.out.println("modusTollens: End 1. left =  " + left +
                                   "; right = " + right + "; current = " + current +
                                    "; returning true");
            }
            return true;
        }
        if (debug){
            System.out.println("modusTollens: End 2. left =  " + left +
                               "; right = " + right + "; current = " + current +
                               "; returning false");
        }
        return false;
    }
    
    /**
     * Card-level wrapper for modusTollens. The conclusion card's number must be strictly greater
     * than both premise cards' numbers, so equal numbers fail.
     */
    private boolean modusTollensGeneral(int left, int right, int current) {
        if (debug){
            System.out.println("modusTollensGeneral: Begin. left =  " + left +
                               "; right = " + right + "; current = " + current);
            if (left != -1) {
                System.out.println("modusTollensGeneral: left is a " + pieces[left].getType() +
                                   "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("modusTollensGeneral: right is a " + pieces[right].getType() +
                                   "; deleted = " + pieces[right].getDeleted());
            }
            if (current != -1) {
                System.out.println("modusTollensGeneral: left is a " + pieces[current].getType() +
                                   "; deleted = " + pieces[current].getDeleted());
            }
        }
        
        // If all three are cards and current comes after both others, return the rule check's result. Return false otherwise.
        if (pieces[left].getType() == 0 &&
            pieces[right].getType() == 0 &&
            pieces[current].getType() == 0 &&
            pieces[current].getCardNumber() > pieces[left].getCardNumber() &&
            pieces[current].getCardNumber() > pieces[right].getCardNumber()) {
            if (debug){
                System.out.println("modusTollensGeneral: End 0. left =  " + left +
                                   "; right = " + right + "; current = " + current +
                                   "; returning whatever modusTollens() is about to return");
            }
            // Each card is unwrapped to its content1 before the rule check.
            return
            modusTollens(pieces[left].getContent1ID(),
                         pieces[right].getContent1ID(),
                         pieces[current].getContent1ID());
        }
        if (debug){
            System.out.println("modusTollensGeneral: End 1. left =  " + left +
                               "; right = " + right + "; current = " + current +
                               "; returning false");
        }
        return false;
    }
    
    /**
     * Checks Modus Ponens on card contents. An unclubbed type 4 premise is matched when the other
     * premise is identical to its left side and the conclusion is identical to its right side. The
     * identical() check is used, so club counts must match exactly.
     */
    private boolean modusPonens(int left, int right, int current) {
        if (debug){
            System.out.println("modusPonens: Begin. left =  " + left +
                               "; right = " + right + "; current = " + current);
            if (left != -1) {
                System.out.println("modusPonens: left is a " + pieces[left].getType() +
                                   "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("modusPonens: right is a " + pieces[right].getType() +
                                   "; deleted = " + pieces[right].getDeleted());
            }
            if (current != -1) {
                System.out.println("modusPonens: left is a " + pieces[current].getType() +
                                   "; deleted = " + pieces[current].getDeleted());
            }
        }
        
        if (pieces[left].getType() == 4 && pieces[left].getNumClubs() == 0 &&
            identical(right, pieces[left].getContent1ID()) &&
            identical(current, pieces[left].getContent2ID())) {
            if (debug){
                System.out.println("modusPonens: End 0. left =  " + left +
                                   "; right = " + right + "; current = " + current +
                                    "; returning true");
            }
            return true;
        }
        // This flag is set before the second ordering is tried, and it stays set whether or not
        // that ordering matches.
        ruleMatched = true;
        // This is the first test with the premises' roles swapped, so either order of the premises
        // is accepted.
        if (pieces[right].getType() == 4 && pieces[right].getNumClubs() == 0 &&
            identical(left, pieces[right].getContent1ID()) &&
            identical(current, pieces[right].getContent2ID())) {
            if (debug){
                System.out.println("modusPonens: End 1. left =  " + left +
                                   "; right = " + right + "; current = " + current +
                                   "; returning true");
            }
            return true;
        }
        if (debug){
            System.out.println("modusPonens: End 2. left =  " + left +
                               "; right = " + right + "; current = " + current +
                               "; returning false");
        }
        return false;
    }

    /**
     * Applies Modus Ponens. The new card receives an unchanged copy of the pyramid's right side.
     */
    private void handleModusPonensPower(int pyramid, int otherPiece,
                                        Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleModusPonensPower: Begin. pyramid =  " + pyramid +
                               "; otherPiece = " + otherPiece + "; visual = " + visual);
            if (pyramid != -1) {
                System.out.println("handleModusPonensPower: pyramid is a " +
                                   pieces[pyramid].getType() + "; deleted = " +
                                   pieces[pyramid].getDeleted());
            }
            if (otherPiece != -1) {
                System.out.println("handleModusPonensPower: otherPiece is a " +
                                   pieces[otherPiece].getType() + "; deleted = " +
                                   pieces[otherPiece].getDeleted());
            }
        }

        // Index 3 of the result holds the card that receives the new piece.
        int[] cardsToUse = handleInferenceRulePower(pyramid, otherPiece,
                                                    -1, "Modus Ponens",
                                                    stage);
        
        // The paste is set up with visual false and embedded with visual false, whatever the
        // visual parameter is.
        if (cardsToUse[3] != -1) {
            // Paste the pyramid's second content unchanged
            copyGeneral(pieces[pyramid].getContent2ID(), stage);
            // Embed that piece in the card
            embed(cards[cardsToUse[3]], 1, setUpPastedPieces(stage, false),
                  false);
            maximizeAllInCard(cards[cardsToUse[3]]);
        }

        if (debug) {
            System.out.println("handleModusPonensPower: End. pyramid =  " + pyramid +
                               "; otherPiece = " + otherPiece + "; visual = " + visual);
            if (pyramid != -1) {
                System.out.println("handleModusPonensPower: pyramid is a " +
                                   pieces[pyramid].getType() + "; deleted = " +
                                   pieces[pyramid].getDeleted());
            }
            if (otherPiece != -1) {
                System.out.println("handleModusPonensPower: otherPiece is a " +
                                   pieces[otherPiece].getType() + "; deleted = " +
                                   pieces[otherPiece].getDeleted());
            }
        }
    }

    /**
     * Card-level wrapper for modusPonens, with the same card-type and strictly-later-card rules as
     * modusTollensGeneral.
     */
    private boolean modusPonensGeneral(int left, int right, int current) {
        if (debug){
            System.out.println("modusPonensGeneral: Begin. left =  " + left +
                               "; right = " + right + "; current = " + current);
            if (left != -1) {
                System.out.println("modusPonensGeneral: left is a " + pieces[left].getType() +
                                   "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("modusPonensGeneral: right is a " + pieces[right].getType() +
                                   "; deleted = " + pieces[right].getDeleted());
            }
            if (current != -1) {
                System.out.println("modusPonensGeneral: left is a " + pieces[current].getType() +
                                    "; deleted = " + pieces[current].getDeleted());
            }
        }
        
        // If all three are cards and current comes after both others, return the rule check's result. Return false otherwise.
        if (pieces[left].getType() == 0 &&
            pieces[right].getType() == 0 &&
            pieces[current].getType() == 0 &&
            pieces[current].getCardNumber() > pieces[left].getCardNumber() &&
            pieces[current].getCardNumber() > pieces[right].getCardNumber()) {
            if (debug) {
                System.out.println("modusPonensGeneral: End 0. left =  " + left +
                                   "; right = " + right + "; current = " + current +
                                   "; returning whatever ModusPonens() is about to return");
            }
            return
            modusPonens(pieces[left].getContent1ID(),
                        pieces[right].getContent1ID(),
                        pieces[current].getContent1ID());
        }
        if (debug) {
            System.out.println("modusPonensGeneral: End 1. left =  " + left +
                               "; right = " + right + "; current = " + current +
                               "; returning false");
        }
        return false;
    }

    /**
     * Checks that one type 4 piece is the contrapositive of the other. Each side must match the
     * opposite side of the other piece, ignoring clubs, but with opposite clubs. For example, P
     * then Q in left matches Q-with-one-club then P-with-one-club in right.
     */
    private boolean contraposition(int left, int right) {
        if (debug){
            System.out.println("contraposition: Begin. left =  " + left +
                               "; right = " + right);
            if (left != -1) {
                System.out.println("contraposition: left is a " + pieces[left].getType() +
                                   "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("contraposition: right is a " + pieces[right].getType() +
                                    "; deleted = " + pieces[right].getDeleted());
            }
        }
        
        // Two absent pieces count as a match and update both the counter and the flag.
        if (left == -1 && right == -1) {
            numRuleMatches++;
            if (debug){
                System.out.println("contraposition: End 0. left =  " + left +
                                   "; right = " + right + "; returning true");
            }
            ruleMatched = true;
            return true;
        }
        // Neither side of right may carry exactly 2 clubs, even where oppositeClubs would accept
        // it.
        if (pieces[left].getType() == 4 && pieces[right].getType() == 4 &&
            (identicalIgnoreClubs(pieces[left].getContent1ID(), pieces[right].getContent2ID()) &&
             identicalIgnoreClubs(pieces[left].getContent2ID(), pieces[right].getContent1ID()) &&
             oppositeClubs(pieces[left].getContent1ID(), pieces[right].getContent2ID()) &&
             pieces[pieces[right].getContent2ID()].getNumClubs() != 2 &&
             oppositeClubs(pieces[left].getContent2ID(), pieces[right].getContent1ID()) &&
             pieces[pieces[right].getContent1ID()].getNumClubs() != 2)) {
            numRuleMatches++;
            if (debug){
                System.out.println("contraposition: End 1. left =  " + left +
                                   "; right = " + right + "; returning true");
            }
            ruleMatched = true;
            return true;
        }
        if (debug){
            System.out.println("contraposition: End 2. left =  " + left +
                               "; right = " + right + "; returning false");
        }
        // ruleMatched is written on every path, so it always reflects the latest call.
        ruleMatched = false;
        return false;
    }
        
    /**
     * Applies Contraposition to the chosen piece. It flips the clubs on both sides and then swaps
     * the sides.
     */
    private void handleContrapositionPower(int index, Stage stage, boolean visual) {
        if (debug) {
        System.out.println("handleContrapositionPower: Begin. index =  " + index +
                           "; visual = " + visual);
        if (index != -1) {
            System.out.println("handleContrapositionPower: index is a " +
                                pieces[index].getType() + "; deleted = " +
                                pieces[index].getDeleted());
        }
    }
        
        int pieceToContrapose = handleEquivalenceRulePower(index,
                                                           "Contraposition",
                                                           stage, visual);
        // The clubs are changed before the swap, so each side keeps its new club count when it
        // moves.
        if (pieceToContrapose != -1) {
            // Negate P and Q
            // Check left clubs
            if (pieces[pieces[pieceToContrapose].getContent1ID()].getNumClubs() != 0 &&
                pieces[pieces[pieceToContrapose].getContent1ID()].getNumClubs() != 2) {
                // A side with exactly 1 club becomes unclubbed.
                changeClubs(pieces[pieceToContrapose].getContent1ID(), 0, visual);
            }
            else {
                // A side with 0, 2 or any other count gets exactly 1 club. This differs from the
                // switch elsewhere, which leaves counts above 2 unchanged.
                changeClubs(pieces[pieceToContrapose].getContent1ID(), 1, visual);
            }
            
            // Check right clubs
            if (pieces[pieces[pieceToContrapose].getContent2ID()].getNumClubs() != 0 &&
                pieces[pieces[pieceToContrapose].getContent2ID()].getNumClubs() != 2) {
                changeClubs(pieces[pieceToContrapose].getContent2ID(), 0, visual);
            }
            else {
                changeClubs(pieces[pieceToContrapose].getContent2ID(), 1, visual);
            }

            // Swap P and Q
            swapDroppedPiece(pieceToContrapose, 1,
                             pieces[pieceToContrapose].getContent2ID(), stage,
                             visual);
            
            // Visual stuff
            pasteDisplay(lastCopiedPiece);
            // The arrows are drawn after the swap. Each side of index therefore points to the
            // opposite slot of the contraposed piece: left to right, and right to left.
            drawArrow(crimsonTransparent, pieces[index].getContent1ID(),
                      pieces[pieceToContrapose].getContent2ID(), arrowLine0,
                      arrowHead0);
            drawArrow(crimsonTransparent, pieces[index].getContent2ID(),
                      pieces[pieceToContrapose].getContent1ID(), arrowLine1,
                      arrowHead1);
        }

        if (debug) {
            System.out.println("handleContrapositionPower: End. index =  " + index +
                               "; visual = " + visual);
        }
    }

    /**
     * Applies Conditional Proof. A new type 4 piece is placed in the receiving card, with a copy
     * of the first premise on its left and a copy of the second premise on its right.
     */
    private void handleConditionalProofPower(int firstPremise,
                                             int secondPremise,
                                             Stage stage, boolean visual) {
        if (debug) {
            System.out.println("handleConditionalProofPower: Begin. attic =  " + firstPremise +
                               "; basement = " + secondPremise + "; visual = " + visual);
            if (firstPremise != -1) {
                System.out.println("handleConditionalProofPower: attic is a " +
                                   pieces[firstPremise].getType() + "; deleted = " +
                                   pieces[firstPremise].getDeleted());
            }
            if (secondPremise != -1) {
                System.out.println("handleConditionalProofPower: basement is a " +
                                   pieces[secondPremise].getType() + "; deleted = " +
                                   pieces[secondPremise].getDeleted());
            }
        }
        
        // Index 3 of the result holds the card that receives the new piece.
        int[] cardsToUse = handleInferenceRulePower(firstPremise, secondPremise,
                                                    -1, "Conditional Proof",
                                                    stage);
        
        // The new pyramid is created and embedded before its contents exist, so both embeds below
        // have a parent to attach to.
        if (cardsToUse[3] != -1) {
            // Create a new pyramid
            int newPyramid = createNewPiece(4, stage);

            // Embed that pyramid in the card
            embed(cards[cardsToUse[3]], 1, newPyramid, true);

            // Paste the first premise and embed it on the left side
            copyGeneral(firstPremise, stage);
            // Each copyGeneral is followed by its own setUpPastedPieces before the next copy. This
            // keeps every paste paired with the premise just copied.
            embed(newPyramid, 1, setUpPastedPieces(stage, visual), visual);

            // Paste the second premise and embed it on the right side
            copyGeneral(secondPremise, stage);
            // Slot 2 holds the second premise. conditionalProof expects that premise on the right
            // side.
            embed(newPyramid, 2, setUpPastedPieces(stage, visual), visual);

            // Only the new pyramid is maximized here, not the whole card.
            maximizeAllInCard(newPyramid);

            // Draw arrows
            drawArrow(crimsonTransparent, firstPremise,
                      pieces[newPyramid].getContent1ID(),
                      arrowLine0, arrowHead0);
            drawArrow(crimsonTransparent, secondPremise,
                      pieces[newPyramid].getContent2ID(), arrowLine1,
                      arrowHead1);
        }

        if (debug) {
            System.out.println("handleConditionalProofPower: End. attic =  " + firstPremise +
                               "; basement = " + secondPremise + "; visual = " + visual);
            if (firstPremise != -1) {
                System.out.println("handleConditionalProofPower: attic is a " +
                                   pieces[firstPremise].getType() + "; deleted = " +
                                   pieces[firstPremise].getDeleted());
            }
            if (secondPremise != -1) {
                System.out.println("handleConditionalProofPower: basement is a " +
                                   pieces[secondPremise].getType() + "; deleted = " +
                                   pieces[secondPremise].getDeleted());
            }
        }
    }

    /**
     * Checks Conditional Proof. The first card's rule text must name an assumption, and the
     * conclusion card must contain a type 4 piece. That piece's left side must be identical to the
     * first card's content, and its right side identical to the second card's content.
     */
    private boolean conditionalProof(int left, int right, int current) {
        if (debug){
            System.out.println("conditionalProof: Begin. left =  " + left +
                               "; right = " + right + "; current = " + current);
            if (left != -1) {
                System.out.println("conditionalProof: left is a " + pieces[left].getType() +
                                   "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("conditionalProof: right is a " + pieces[right].getType() +
                                   "; deleted = " + pieces[right].getDeleted());
            }
            if (current != -1) {
                System.out.println("conditionalProof: left is a " + pieces[current].getType() +
                                   "; deleted = " + pieces[current].getDeleted());
            }
        }
        
        // All the -1 checks come before any array access, including the conclusion card being
        // empty. An empty card therefore returns false instead of indexing with -1.
        if (left == -1 || right == -1 || current == -1 ||
            pieces[current].getContent1ID() == -1) {
            if (debug){
                System.out.println("conditionalProof: End 2. left =  " + left +
                                   "; right = " + right + "; current = " + current +
                                   "; returning false");
            }
            return false;
        }
        // The rule text is compared after trimming and lowercasing. For example, " Assumed "
        // becomes "assumed" and is accepted.
        String ruleCited = pieces[left].getRule().getText().trim().toLowerCase();
        // Only the four exact spellings below are accepted as the cited rule.
        if (pieces[pieces[current].getContent1ID()].getType() == 4 &&
            (ruleCited.equals("a") || ruleCited.equals("assumed") ||
             ruleCited.equals("assumption") || ruleCited.equals("attic")) &&
            (identical(pieces[left].getContent1ID(),
                       pieces[pieces[current].getContent1ID()].getContent1ID()) &&
             identical(pieces[right].getContent1ID(),
                       pieces[pieces[current].getContent1ID()].getContent2ID()))){
            if (debug){
                System.out.println("conditionalProof: End 0. left =  " + left +
                                   "; right = " + right + "; current = " + current +
                                    "; returning true");
            }
            return true;
        }
        if (debug){
            System.out.println("conditionalProof: End 1. left =  " + left +
                               "; right = " + right + "; current = " + current +
                               "; returning false");
        }
        return false;
    }
   
    /**
     * Applies Indirect Proof from a single premise, which is why -1 fills the other two argument
     * slots. The new card receives the pyramid's left side with its clubs flipped.
     */
    private void handleIndirectProofPower(int pyramid, Stage stage,
                                          boolean visual) {
        if (debug) {
            System.out.println("handleIndirectProofPower: Begin. pyramid =  " + pyramid +
                               "; visual = " + visual);
            if (pyramid != -1) {
                System.out.println("handleIndirectProofPower: pyramid is a " +
                                   pieces[pyramid].getType() + "; deleted = " +
                                   pieces[pyramid].getDeleted());
            }
        }

        // Index 3 of the result holds the card that receives the new piece.
        int[] cardsToUse = handleInferenceRulePower(pyramid, -1, -1,
                                                    "Indirect Proof", stage);
        
        if (cardsToUse[3] != -1) {
            // Paste the piece from arguments
            copyGeneral(pieces[pyramid].getContent1ID(), stage);
            // The switch reads the count from holdingInt but changes lastCopiedPiece, and
            // holdingInt is the piece that gets embedded. All three must be the same pasted piece.
            // The mapping is 0 or 2 clubs to 1, and 1 club to 0.
            int holdingInt = setUpPastedPieces(stage, visual);
            // Set negation number
            switch (pieces[holdingInt].getNumClubs()) {
                case 0:
                case 2:
                    changeClubs(lastCopiedPiece, 1, visual);
                    break;
                case 1:
                    changeClubs(lastCopiedPiece, 0, visual);
                    break;
                default:
                    break;
            }

            // Embed that piece in the card
            embed(cards[cardsToUse[3]], 1, holdingInt, visual);

            // This maximizes the receiving card after the embed, so the new piece is shown at full
            // size.
            maximizeAllInCard(cards[cardsToUse[3]]);
        }

        if (debug) {
            System.out.println("handleIndirectProofPower: End. pyramid =  " + pyramid +
                               "; visual = " + visual);
            if (pyramid != -1) {
                System.out.println("handleIndirectProofPower: pyramid is a " +
                                   pieces[pyramid].getType() + "; deleted = " +
                                   pieces[pyramid].getDeleted());
            }
        }
    }
    
}
