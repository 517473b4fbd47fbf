package galmetro;
import java.util.ArrayDeque;
import java.util.Deque;

import javafx.application.Application;
import javafx.geometry.Insets;
import javafx.scene.Group;
import javafx.scene.paint.Color;
import javafx.scene.shape.Polyline;
import javafx.stage.Stage;

/**
 * JavaFX application for the chamber puzzle. Pieces are addressed by index into pieces, and -1
 * means none. Type 0 is the formula piece of a card, 2 a conjunction and 3 a disjunction.
 */
public class GalmeTro extends Application
{
    private boolean debug = false;
    
    private boolean lastRuleResult;  //Since the De Morgan rule and other rules can apply over more than one card layer, there are times when it is necessary to recall if the rule applied even when called again with the same clicked parameters.
    
    private Color crimsonTransparent;
    private Group group;
    private int lastCopiedPiece;
    private int numRuleMatches;  //This keeps track of how many places the rule used could be matched.
    
    /**
     * Card number to piece index of that card.
     */
    private int[] cards;
    /**
     * Piece indexes that handleInferenceRulePower copies over the cited pieces.
     */
    private int[] focus;
    private Polyline arrowHead0;
    private Polyline arrowLine0;
    private Piece[] pieces;
    
    /**
     * Copies the formula on the card holding index into an empty card, labelled with the start
     * card and rule. Returns the copied counterpart of index, or -1 if no empty card was found.
     */
    private int handleEquivalenceRulePower(int index, String rule, Stage stage, boolean visual)
    {
        if (debug)
        {
            System.out.println("handleEquivalenceRulePower: Begin. index =  " + index + "; visual = " + visual);
            if (index != -1)
                System.out.println("handleEquivalenceRulePower: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        int startCard = 0;
        int pieceToCheck = index;
        Deque<Integer> stack = new ArrayDeque<Integer>();
        
        //Prepare a stack that lists whether the copied piece should continue from left or right at each level.
        while (pieces[pieceToCheck].getType() != 0)  //Climb up to the formula piece.
        {
            // Push 1 when the current piece fills chamber 1 of its container, else 2. The stack is
            // read top first, so the path is replayed from the formula downward.
            if (pieces[pieces[pieceToCheck].getContainerID()].getContent1ID() == pieceToCheck)
                stack.push(1);
            else
                stack.push(2);
            pieceToCheck = pieces[pieceToCheck].getContainerID();
        }
        startCard = pieces[pieceToCheck].getCardNumber();
        int[] lines = new int[] {startCard, -1, -1, -1};  //Only the starting card is inputted.
        int cardToFill = findEmptyCard(lines, startCard, rule, stage);
        // The copy proceeds only when lines[3] is no longer -1 after findEmptyCard. The card
        // actually filled is the returned cardToFill.
        if (lines[3] != -1)
        {
            copyGeneral(pieces[pieceToCheck].getContent1ID(), stage);  //Copy the formula on the starting card.
            // Popping here throws NoSuchElementException if the stack is empty, so index must not
            // itself be the formula piece (type 0) once an empty card is found. The top entry is
            // the step from the formula piece into its content1, which is the copy's root, so it
            // is skipped.
            stack.pop();  //Dispose of the first value on the stack; it isn't useful.
            int pieceToFind = setUpPastedPieces(stage, visual);
            // Replays the recorded path inside the pasted copy. For example, if the clicked piece
            // is content2 of a piece that is content1 of the formula, the stack holds 1 over 2.
            // The 1 is discarded, then the walk goes to content2 of the pasted root, which is the
            // copy of the clicked piece.
            while (!stack.isEmpty())
            {
                // If the recorded side is empty in the copy, the walk falls back to content2. If
                // both are empty, it stays put.
                if (stack.pop() == 1 && (pieces[pieceToFind].getContent1ID() != -1))
                    pieceToFind = pieces[pieceToFind].getContent1ID();
                else if (pieces[pieceToFind].getContent2ID() != -1)
                    pieceToFind = pieces[pieceToFind].getContent2ID();
            }
            embed(cards[cardToFill], 1, lastCopiedPiece, visual);
            if (visual)
                maximizeAllInCard(lastCopiedPiece);
            pieces[cards[cardToFill]].getLines().selectAll();
            pieces[cards[cardToFill]].getLines().setText(Integer.toString(startCard)); 
            pieces[cards[cardToFill]].getRule().selectAll();
            pieces[cards[cardToFill]].getRule().setText(rule);
            if (debug)
                System.out.println("handleEquivalenceRulePower: End 0. index =  " + index + "; rule = " + rule + "; visual = " + visual + "; returning pieceToFind = " + pieceToFind);
            return pieceToFind;
        }
        if (debug)
            System.out.println("handleEquivalenceRulePower: End 1. index =  " + index + "; rule = " + rule + "; visual = " + visual + "; returning -1");
        return -1;
    }
    
    /**
     * Finds the cards cited by rule, writes them in order with the rule onto a newly found empty
     * card, and returns the card numbers. Callers fill in the conclusion.
     */
    private int[] handleInferenceRulePower(int piece0, int piece1, int piece2, String rule, Stage stage)
    {
        if (debug)
        {
            System.out.println("handleInferenceRulePower: Begin. piece0 =  " + piece0 + "; piece1 = " + piece1 + "; piece2 = " + piece2 + "; rule = " + rule);
            if (piece0 != -1)
                System.out.println("handleInferenceRulePower: piece0 is a " + pieces[piece0].getType() + "; deleted = " + pieces[piece0].getDeleted());
            if (piece1 != -1)
                System.out.println("handleInferenceRulePower: piece1 is a " + pieces[piece1].getType() + "; deleted = " + pieces[piece1].getDeleted());
            if (piece2 != -1)
                System.out.println("handleInferenceRulePower: piece2 is a " + pieces[piece2].getType() + "; deleted = " + pieces[piece2].getDeleted());
        }
        
        
        int startCard = 0;
        int cardsToCite = 0;
        int pieceToCheck = 0;
        // Entry 3 starts as -1 and stays -1 when no empty card is available.
        int[] cardsInvolved = new int[] {piece0, piece1, piece2, -1}; //The last entry is the empty card number filled in by this call.
        switch(rule)
        {
            case ("Conditional Proof"):
            case ("Conjunction Intro"):
            case ("Disjunction Elim"):
            case ("Hypothetical Syllogism"):
            case ("Identity Elim"):
            case ("Modus Ponens"):
            case ("Modus Tollens"):
                cardsToCite = 2;
                break;
            case ("Conjunction Elim"):
            case ("Disjunction Intro"):
            case ("Existential Intro"):
            case ("Existential Elim"):
            case ("Indirect Proof"):
            case ("Universal Elim"):
            case ("Universal Intro"):
                cardsToCite = 1;
                break;
            case ("Constructive Dilemma"):
                cardsToCite = 3;
                break;
        }
        // The focus entries overwrite piece0 to piece2, so the passed pieces are replaced by the
        // current focus. The focus must have at most four entries or the copy overruns the array.
        System.arraycopy(focus, 0, cardsInvolved, 0, focus.length);  //Transfer the focus indices to the card array.
        for (int i = 0; i < cardsToCite; i++)
        {
            pieceToCheck = cardsInvolved[i];
            boolean done = false;
            // Climbs to the formula piece (type 0). It stops early at a piece with no container,
            // and that piece's card number is used instead.
            while (!done && pieces[pieceToCheck].getType() != 0)
            {
                if (pieces[pieceToCheck].getContainerID() != -1)
                    pieceToCheck = pieces[pieceToCheck].getContainerID();
                else done = true;
            }
            cardsInvolved[i] = pieces[pieceToCheck].getCardNumber();
        }
        //Bubble sort the cited cards so they are in numerical order at the beginning of this list followed by the newly created card, if any.
        for (int i = 1; i < cardsToCite; i++)
        {
            if (cardsInvolved[i] < cardsInvolved[i - 1])
            {
                int temp = cardsInvolved[i - 1];
                cardsInvolved[i - 1] = cardsInvolved[i];
                cardsInvolved[i] = temp;
            }
        }
        for (int i = 1; i < cardsToCite; i++)  //The second loop is to make sure the whole list is sorted.
        {
            if (cardsInvolved[i] < cardsInvolved[i - 1])
            {
                int temp = cardsInvolved[i - 1];
                cardsInvolved[i - 1] = cardsInvolved[i];
                cardsInvolved[i] = temp;
            }
        }
        //Format the list of cited cards.
        StringBuilder cardsCitedString = new StringBuilder();
        // With cards 2 and 3 this builds "2, 3, ", and the delete below leaves "2, 3 ". For an
        // unrecognized rule, cardsToCite is 0, nothing is appended, and the length check skips the
        // delete.
        for (int i = 0; i < cardsToCite; i++)
            cardsCitedString.append(cardsInvolved[i]).append(", ");
        if (cardsCitedString.length() >= 2)
            cardsCitedString.delete(cardsCitedString.length() - 2, cardsCitedString.length() - 1);  //Delete the last comma.
        //The conclusions are filled in by the callers.
        cardsInvolved[3] = findEmptyCard(cardsInvolved, startCard, rule, stage);
        if (cardsInvolved[3] != -1)
        {
            // cardsInvolved[3] indexes into cards, which maps a card number to the piece index of
            // that card.
            pieces[cards[cardsInvolved[3]]].getLines().selectAll();
            pieces[cards[cardsInvolved[3]]].getLines().setText(cardsCitedString.toString());
            pieces[cards[cardsInvolved[3]]].getRule().selectAll();
            pieces[cards[cardsInvolved[3]]].getRule().setText(rule);
        }
        if (debug)
        {
            System.out.println("handleInferenceRulePower: End. piece0 =  " + piece0 + "; piece1 = " + piece1 + "; piece2 = " + piece2 + "; rule = " + rule);
            if (piece0 != -1)
                System.out.println("handleInferenceRulePower: piece0 is a " + pieces[piece0].getType() + "; deleted = " + pieces[piece0].getDeleted());
            if (piece1 != -1)
                System.out.println("handleInferenceRulePower: piece1 is a " + pieces[piece1].getType() + "; deleted = " + pieces[piece1].getDeleted());
            if (piece2 != -1)
                System.out.println("handleInferenceRulePower: piece2 is a " + pieces[piece2].getType() + "; deleted = " + pieces[piece2].getDeleted());
            
            for (int i = 0; i < cardsInvolved.length; i++)
            {
                System.out.println("findPiecesInPiece: cardsInvolved[" + i + "] = " + cardsInvolved[i]);
            }
        }
        // Entries past cardsToCite still hold the focus values. Entry 3 is the new card or -1.
        return cardsInvolved;  //Return the indexed cards used in this call.
    }
    
    /**
     * True when left and right are De Morgan counterparts, one a conjunction and the other a
     * disjunction, with the same contents apart from clubs.
     */
    private boolean deMorgan(int left, int right)
    {   
        if (debug)
        {
            System.out.println("deMorgan: Begin. left =  " + left + "; right = " + right);
            if (left != -1)
                System.out.println("deMorgan: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            if (right != -1)
                System.out.println("deMorgan: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
        }
        if ((left != -1) && (right != -1))
        {
            //One side must be a conjunction and the other a disjunction.
            if ((pieces[left].getType() == 2 && pieces[right].getType() == 3) || (pieces[left].getType() == 3 && pieces[right].getType() == 2))
            {
                // Either side may carry the extra club on the outer connective, and the chamber
                // contents must carry it the other way. Both orientations are tried in turn.
                if (oneMoreClub(left, right) && oneMoreClub(pieces[right].getContent1ID(), pieces[left].getContent1ID()) && oneMoreClub(pieces[right].getContent2ID(), pieces[left].getContent2ID()))
                {
                    if (sameContentsIgnoreClubs(left, right))
                    {
                        // Counts every place De Morgan's rule matched across repeated calls.
                        numRuleMatches++;
                        if (debug)
                            System.out.println("deMorgan: End 0. left =  " + left + "; right = " + right + "; returning true");
                        lastRuleResult = true;
                        return true;  //True is returned if De Morgan's rule applies and the formulas are consistent in the rest of their structure.
                    }
                    if (debug)
                        System.out.println("deMorgan: End 1. left =  " + left + "; right = " + right + "; returning false");
                    lastRuleResult = false;
                    return false;
                }
                else if (oneMoreClub(right, left) && oneMoreClub(pieces[left].getContent1ID(), pieces[right].getContent1ID()) && oneMoreClub(pieces[left].getContent2ID(), pieces[right].getContent2ID()))
                {
                    if (sameContentsIgnoreClubs(left, right))
                    {
                        numRuleMatches++;
                        if (debug)
                            System.out.println("deMorgan: End 2. left =  " + left + "; right = " + right + "; returning true");
                        lastRuleResult = true;
                        return true;  //True is returned if De Morgan's rule applies and the formulas are consistent in the rest of their structure.
                    }
                    if (debug)
                        System.out.println("deMorgan: End 3. left =  " + left + "; right = " + right + "; returning false");
                    lastRuleResult = false;
                    return false;
                }
                else
                {
                    // lastRuleResult is left as it was on this path.
                    if (debug)
                        System.out.println("deMorgan: End 4. left =  " + left + "; right = " + right + "; returning false");
                    return false;
                }
            }
            if (debug)
                System.out.println("deMorgan: End 5. left =  " + left + "; right = " + right + "; returning false");
            lastRuleResult = false;
            return false;
        }
        if (debug)
            System.out.println("deMorgan: End 6. left =  " + left + "; right = " + right + "; returning false");
        // Both -1 checks reach here, so a call with a missing side repeats the last recorded
        // result instead of deciding anew.
        return lastRuleResult;  //If left or right is missing, the previous result is returned.
    }
    
    private void handleDisjunctionEliminationPower(int paragonCard, int freedChamber, int otherCard, Stage stage, boolean visual)
    {
        if (debug)
        {
            System.out.println("handleDisjunctionEliminationPower: Begin. paragonCard =  " + paragonCard + "; otherCard = " + otherCard + "; freedChamber = " + freedChamber + "; visual = " + visual);
            if (paragonCard != -1)
                System.out.println("handleDisjunctionEliminationPower: paragonCard is a " + pieces[paragonCard].getType() + "; card number text = " + pieces[paragonCard].getCardNumberText().getText() + "; deleted = " + pieces[paragonCard].getDeleted());
            if (otherCard != -1)
                System.out.println("handleDisjunctionEliminationPower: otherCard is a " + pieces[otherCard].getType() + "; card number text = " + pieces[otherCard].getCardNumberText().getText() + "; deleted = " + pieces[otherCard].getDeleted());
        }
        
        // The cited pieces are taken from the focus inside handleInferenceRulePower, and only the
        // new card is used here.
        int[] cardsToUse = handleInferenceRulePower(paragonCard, otherCard, -1, "Disjunction Elim", stage);
        //Generate the new card
        if (cardsToUse[3] != -1)
        {
            // paragonCard's content1 is read as the disjunction. Chamber 1 copies its left
            // disjunct; any other freedChamber value copies the right.
            if (freedChamber == 1)
                copyGeneral(pieces[pieces[paragonCard].getContent1ID()].getContent1ID(), stage);
            else
                copyGeneral(pieces[pieces[paragonCard].getContent1ID()].getContent2ID(), stage);
            embed(cards[cardsToUse[3]], 1, setUpPastedPieces(stage, visual), visual);
            maximizeAll(cards[cardsToUse[3]]);
        }
        if (debug)
        {
            System.out.println("handleDisjunctionEliminationPower: Done. paragonCard =  " + paragonCard + "; otherCard = " + otherCard + "; freedChamber = " + freedChamber + "; visual = " + visual);
            if (paragonCard != -1)
                System.out.println("handleDisjunctionEliminationPower: paragonCard is a " + pieces[paragonCard].getType() + "; card number text = " + pieces[paragonCard].getCardNumberText().getText() + "; deleted = " + pieces[paragonCard].getDeleted());
            if (otherCard != -1)
                System.out.println("handleDisjunctionEliminationPower: otherCard is a " + pieces[otherCard].getType() + "; card number text = " + pieces[otherCard].getCardNumberText().getText() + "; deleted = " + pieces[otherCard].getDeleted());
        }
    }
    
    /**
     * True when disjunctive syllogism on left and right yields exactly current.
     */
    private boolean disjunctiveSyllogism(int left, int right, int current)  //"current" allows us to reject situations where the rule could have been applied to any disjunction in the given sequent.
    {
        if (debug)
        {
            System.out.println("disjunctiveSyllogism: Begin. left =  " + left + "; right = " + right + "; current = " + current);
            if (left != -1)
                System.out.println("disjunctiveSyllogism: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            if (right != -1)
                System.out.println("disjunctiveSyllogism: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            if (current != -1)
                System.out.println("disjunctiveSyllogism: left is a " + pieces[current].getType() + "; deleted = " + pieces[current].getDeleted());
        }
        if ((left != -1) && (right != -1) && (current != -1))
        {
            // A match needs a club-free disjunction and an opposite formula with at least one
            // club. That formula must equal one disjunct apart from clubs and have exactly one
            // more club than it, and current must be identical to the other disjunct.
            if (pieces[left].getType() == 3 && pieces[left].getNumClubs() == 0 && pieces[right].getNumClubs() > 0)  //Left is a disjunction.
            {
                if (identicalIgnoreClubs(pieces[left].getContent1ID(), right) && oneMoreClub(right, pieces[left].getContent1ID()) && identical(current, pieces[left].getContent2ID()))
                {
                    if (debug)
                        System.out.println("disjunctiveSyllogism: End 0. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    return true;
                }
                lastRuleResult = true;
                if (identicalIgnoreClubs(pieces[left].getContent2ID(), right) && oneMoreClub(right, pieces[left].getContent2ID()) && identical(current, pieces[left].getContent1ID()))
                {
                    if (debug)
                        System.out.println("disjunctiveSyllogism: End 1. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    return true;
                }
            }
            if (pieces[right].getType() == 3 && pieces[right].getNumClubs() == 0 && pieces[left].getNumClubs() > 0)  //Right is a disjunction.
            {
                if (identicalIgnoreClubs(pieces[right].getContent1ID(), left) && oneMoreClub(left, pieces[right].getContent1ID()) && identical(current, pieces[right].getContent2ID()))
                {
                    if (debug)
                        System.out.println("disjunctiveSyllogism: End 2. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    return true;
                }
                lastRuleResult = true;
                if (identicalIgnoreClubs(pieces[right].getContent2ID(), left) && oneMoreClub(left, pieces[right].getContent2ID()) && identical(current, pieces[right].getContent1ID()))
                {
                    if (debug)
                        System.out.println("disjunctiveSyllogism: End 3. left =  " + left + "; right = " + right + "; current = " + current + "; returning true");
                    return true;
                }
            }
            if (debug)
                System.out.println("disjunctiveSyllogism: End 4. left =  " + left + "; right = " + right + "; current = " + current + "; returning false");
            return false;
        }
        // Any missing argument gives false without touching lastRuleResult.
        return false;
    }
    
    private void handleDisjunctionIntroductionPower(int index, Stage stage, boolean visual)
    {
        if (debug)
        {
            System.out.println("handleDisjunctionIntroductionPower: Begin. index =  " + index + "; visual = " + visual);
            if (index != -1)
                System.out.println("handleDisjunctionIntroductionPower: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        int[] cardsToUse = handleInferenceRulePower(index, -1, -1, "Disjunction Intro", stage);
        if (cardsToUse[3] != -1)
        {
            int newParagon = createNewPiece(3, stage);  //A new disjunction.
            // The new disjunction is embedded in the card before its left chamber is filled. This
            // lets the copy be placed inside it and the arrow point at its content1.
            embed(cards[cardsToUse[3]], 1, newParagon, visual);
            int pieceToDisjunct = -1;
            // For a formula piece, its content1 is disjoined rather than the formula piece itself.
            if (pieces[index].getType() == 0)
                pieceToDisjunct = pieces[index].getContent1ID();
            else
                pieceToDisjunct = index;
            copyGeneral(pieceToDisjunct, stage);
            embed(newParagon, 1, setUpPastedPieces(stage, visual), visual);
            maximizeAllInCard(newParagon);
            drawArrow(crimsonTransparent, index, pieces[newParagon].getContent1ID(), arrowLine0, arrowHead0);
            // The right disjunct is supplied through the feeder in chamber 2.
            fillInFeeder(newParagon, 2, stage);
        }
        if (debug)
        {
            System.out.println("handleDisjunctionIntroductionPower: End. index =  " + index + "; visual = " + visual);
            if (index != -1)
                System.out.println("handleDisjunctionIntroductionPower: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
    }
    
    private void placeInputBox(int index)
    {
        if (debug)
        {
            System.out.println("placeInputBox: Begin. index =  " + index);
            if (index != -1)
                System.out.println("placeInputBox: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
        }
        pieces[index].getInputBox().setPadding(new Insets(5.0));  //Give a little padding between the label and the text field entry.
        pieces[index].getInputBox().setSpacing(5.0);  //Add a little spacing between the label and the text field entry.

        // Only results 0 to 7 move the box. Any other value leaves its previous layout in place.
        switch (randomChoice(8, null))
        {
            case 0:  //Top Left
                pieces[index].getInputBox().setLayoutX(pieces[index].getPieceAreaTopLeftX());
                pieces[index].getInputBox().setLayoutY(pieces[index].getPieceAreaTopLeftY());
                break;
            case 1:  //Top Center
                pieces[index].getInputBox().setLayoutX(pieces[index].getPieceAreaCenterX());
                pieces[index].getInputBox().setLayoutY(pieces[index].getPieceAreaTopLeftY());
                break;
            case 2:   //Top Right
                pieces[index].getInputBox().setLayoutX(pieces[index].getPieceAreaTopRightX());
                pieces[index].getInputBox().setLayoutY(pieces[index].getPieceAreaTopRightY());
                break;
            case 3:  //Right Center
                pieces[index].getInputBox().setLayoutX(pieces[index].getPieceAreaTopRightX());
                pieces[index].getInputBox().setLayoutY(pieces[index].getPieceAreaCenterY());
                break;
            case 4:  //Bottom Right
                pieces[index].getInputBox().setLayoutX(pieces[index].getPieceAreaBottomRightX());
                pieces[index].getInputBox().setLayoutY(pieces[index].getPieceAreaBottomRightY());
                break;
            case 5:  //Bottom Center
                pieces[index].getInputBox().setLayoutX(pieces[index].getPieceAreaCenterX());
                pieces[index].getInputBox().setLayoutY(pieces[index].getPieceAreaBottomRightY());
                break;
            case 6:  //Bottom Left
                pieces[index].getInputBox().setLayoutX(pieces[index].getPieceAreaBottomLeftX());
                pieces[index].getInputBox().setLayoutY(pieces[index].getPieceAreaBottomLeftY());
                break;
            case 7:  //Left Center
                pieces[index].getInputBox().setLayoutX(pieces[index].getPieceAreaBottomLeftX());
                pieces[index].getInputBox().setLayoutY(pieces[index].getPieceAreaCenterY());
                break;
        }
        //Move the anchor and the input box to the front of the group.
        group.getChildren().remove(pieces[index].getInputBoxAnchor());
        group.getChildren().add(pieces[index].getInputBoxAnchor());
        group.getChildren().remove(pieces[index].getInputBox());
        group.getChildren().add(pieces[index].getInputBox());  
        // Formula pieces anchor at the right edge of chamber 1. Other pieces anchor at the right
        // edge of their container, so index must have a container.
        if (pieces[index].getType() == 0)
            pieces[index].setUpInputBoxAnchor(pieces[index].getChamber1Right(), pieces[index].getPieceY());
        else
            pieces[index].setUpInputBoxAnchor(pieces[pieces[index].getContainerID()].getPieceX() + pieces[pieces[index].getContainerID()].getPieceWidth(), pieces[index].getPieceY());
        if (debug)
            System.out.println("placeInputBox: End. index =  " + index);
    }
    
    /**
     * Re-stacks every visible input box and its anchor above all other nodes.
     */
    private void handleInputBoxLayers()
    {
        if (debug)
            System.out.println("handleInputBoxLayers: Begin.");
        //Put all the input boxes at the end of the group so they will be both layered over the atom text boxes and also ordered by piece index.
        int[] piecesWithInputBoxes = new int[0];
        // Collected in ascending piece index. Null and deleted pieces and pieces not showing input
        // are skipped.
        for (int i = 0; i < pieces.length; i++)
        {
            if (pieces[i] != null)
            {
                if (pieces[i].getDisplayInput() && !pieces[i].getDeleted())
                {
                    int[] temp = new int[piecesWithInputBoxes.length + 1];
                    System.arraycopy(piecesWithInputBoxes, 0, temp, 0, piecesWithInputBoxes.length);
                    piecesWithInputBoxes = temp;
                    piecesWithInputBoxes[piecesWithInputBoxes.length - 1] = i;
                }
            }
        }
        // Appending in descending order leaves the lowest index last, so it is drawn on top. For
        // pieces 2, 5 and 9 the order becomes 9, 5, 2, and box 2 covers the others. Each anchor
        // goes just before its box.
        for (int i = piecesWithInputBoxes.length - 1; i >= 0; i--)
        {
            group.getChildren().remove(pieces[piecesWithInputBoxes[i]].getInputBox());
            group.getChildren().remove(pieces[piecesWithInputBoxes[i]].getInputBoxAnchor());  //Remove this so that it will be at the end of the group.
            group.getChildren().add(pieces[piecesWithInputBoxes[i]].getInputBoxAnchor());
            group.getChildren().add(pieces[piecesWithInputBoxes[i]].getInputBox());
        }
        if (debug)
            System.out.println("handleInputBoxLayers: End.");
    }
}
