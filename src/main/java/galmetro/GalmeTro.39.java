package galmetro;

import javafx.application.Application;

/**
 * GalmeTro is the app's main class.
 */
public class GalmeTro extends Application {

    private boolean debug = false;
    private int parScore;
    private int difficulty;
    private int requiredCards;
    /**
     * Holds indices into pieces. A line number cited by a card is a 1-based position in this
     * array.
     */
    private int[] cards;
    private int[] cardsUsedInProof;
    private int cardScore;
    private int bonusScore;
    private int totalScore;
    private int scoreIndex; // piece that displays the activation score
    /**
     * Shared result flag of the recursive checks. Callers set it to true before the first call.
     * Each mismatch clears it, and every later call then returns false at once. The recursive
     * calls below can therefore ignore each other's return values.
     */
    private boolean allMatch;
    private boolean capDisabledB;
    private boolean capDisabledA;
    /**
     * Pieces refer to each other by index into this array, and -1 means no piece.
     */
    private Piece pieces[];

    /**
     * Only its length is used here.
     */
    private String[][] charactersFound;


    // identicalIgnoreLenses returns true if the contents of the two pieces
    // identified by the pointer "left" and the pointer "right" match.
    // note that this is a recursive function. Pieces of the same type carrying
    // a letter are compared by their letter; pieces with contents recursively
    // compare those contents. Any mismatch clears allMatch.
    private boolean identicalIgnoreLenses(int left, int right) {
        if (debug) {
            System.out.println("identicalIgnoreLenses: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("identicalIgnoreLenses: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("identicalIgnoreLenses: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        if (left != -1 && right != -1) {
            if (pieces[left].getType() == 1) {
            }
            if (pieces[right].getType() == 1) {
            }
        }
        // Once a mismatch is recorded nothing else is compared, which also cuts short the
        // remaining sibling calls of the recursion.
        if (!allMatch) {
            if (debug) {
                System.out.println("identicalIgnoreLenses: End 0. left =  " + left + "; right = " + right + "; returning false");
            }
            return allMatch;
        } else if (left == -1 && right == -1) {
            if (debug) {
                System.out.println("identicalIgnoreLenses: End 1. left =  " + left + "; right = " + right + "; returning false");
            }
            allMatch = false;
            return false; // no reason to keep going
        } else if (left == -1 || right == -1) {
            if (debug) {
                System.out.println("identicalIgnoreLenses: End 2. left =  " + left + "; right = " + right + "; returning false");
            }
            allMatch = false;
            return false; // no reason to keep going           
        } else if (left != -1 && right != -1 && pieces[left].getNumClubs() != pieces[right].getNumClubs()) {
            if (debug) {
                System.out.println("identicalIgnoreLenses: End 3. left =  " + left + "; right = " + right + "; returning false");
            }
            allMatch = false;
            return false; // no reason to keep going           
        } else if (pieces[left].getType() == pieces[right].getType()) {
            switch (pieces[left].getType()) {
                case 0:
                    // The results of these recursive calls are carried only through allMatch.
                    identicalIgnoreLenses(pieces[left].getContent1ID(),pieces[right].getContent1ID());
                    break;
                case 1: 
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        // Only which contents are present is compared; the contents themselves are
                        // not visited. With equal letters, the pieces match when both are empty,
                        // both hold only content 1, or both hold two contents.
                        if (pieces[left].getContent1ID() == -1 && pieces[left].getContent2ID() == -1 &&
                                pieces[right].getContent1ID() == -1 && pieces[right].getContent2ID() == -1) {
                            if (debug) {
                                System.out.println("identicalIgnoreLenses: End 4. left =  " + left + "; right = " + right + "; returning " + allMatch);
                            }
                            return allMatch;
                        } else if (pieces[left].getContent1ID() != -1 && pieces[left].getContent2ID() == -1 &&
                                pieces[right].getContent1ID() != -1 && pieces[right].getContent2ID() == -1) {
                            if (debug) {
                                System.out.println("identicalIgnoreLenses: End 5. left =  " + left + "; right = " + right + "; returning " + allMatch);
                            }
                            return allMatch;
                        } else if (pieces[left].getContent1ID() != -1 && pieces[left].getContent2ID() != -1 &&
                                pieces[right].getContent1ID() != -1 && pieces[right].getContent2ID() != -1) {
                            if (debug) {
                                System.out.println("identicalIgnoreLenses: End 6. left =  " + left + "; right = " + right + "; returning " + allMatch);
                            }
                            return allMatch;
                        } else {
                            if (debug) {
                                System.out.println("identicalIgnoreLenses: End 7. left =  " + left + "; right = " + right + "; returning false");
                            }
                            allMatch = false;
                            return false; // the two pieces hold different numbers of contents
                        }
                    } else {
                        if (debug) {
                            System.out.println("identicalIgnoreLenses: End 8. left =  " + left + "; right = " + right + "; returning false");
                        }
                        allMatch = false;
                        return false;
                    }
                case 2:
                    identicalIgnoreLenses(pieces[left].getContent1ID(),pieces[right].getContent1ID());
                    identicalIgnoreLenses(pieces[left].getContent2ID(),pieces[right].getContent2ID());
                    break;
                case 3:
                    identicalIgnoreLenses(pieces[left].getContent1ID(),pieces[right].getContent1ID());
                    identicalIgnoreLenses(pieces[left].getContent2ID(),pieces[right].getContent2ID());
                    break;
                case 4:
                    identicalIgnoreLenses(pieces[left].getContent1ID(),pieces[right].getContent1ID());
                    identicalIgnoreLenses(pieces[left].getContent2ID(),pieces[right].getContent2ID());
                    break;
                case 5:
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        identicalIgnoreLenses(pieces[left].getContent1ID(),pieces[right].getContent1ID());
                    } else {
                        if (debug) {
                            System.out.println("identicalIgnoreLenses: End 9. left =  " + left + "; right = " + right + "; returning false");
                        }
                        allMatch = false;
                        return false; // there is only one content and it isn't the same
                    }
                    break;
                case 6:
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        identicalIgnoreLenses(pieces[left].getContent1ID(),pieces[right].getContent1ID());
                    } else {
                        if (debug) {
                            System.out.println("identicalIgnoreLenses: End 10. left =  " + left + "; right = " + right + "; returning false");
                        }
                        allMatch = false;
                        return false; // there is only one content and it isn't the same
                    }                    
                    break;
                // These types are compared by letter alone, without looking at contents.
                case 8:
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        if (debug) {
                            System.out.println("identicalIgnoreLenses: End 11. left =  " + left + "; right = " + right + "; returning true");
                        }
                        return allMatch;                       
                    } else {
                        if (debug) {
                            System.out.println("identicalIgnoreLenses: End 12. left =  " + left + "; right = " + right + "; returning false");
                        }
                        allMatch = false;
                        return false;
                    }                    
                case 9:
                    if (pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())) {
                        if (debug) {
                            System.out.println("identicalIgnoreLenses: End 13. left =  " + left + "; right = " + right + "; returning true");
                        }
                        return allMatch;                       
                    } else {
                        if (debug) {
                            System.out.println("identicalIgnoreLenses: End 14. left =  " + left + "; right = " + right + "; returning false");
                        }
                        allMatch = false;
                        return false;
                    }                    
                case 23:
                    identicalIgnoreLenses(pieces[left].getContent1ID(),pieces[right].getContent1ID());
                    identicalIgnoreLenses(pieces[left].getContent2ID(),pieces[right].getContent2ID());
                    break;
                // Any other type matches once clubs and type agree, and its contents are not
                // compared.
                default:
                    break;
            }
            if (debug) {
                System.out.println("identicalIgnoreLenses: End 4. left =  " + left + "; right = " + right + "; returning " + allMatch);
            }
            return allMatch;
        } else {
            if (debug) {
                System.out.println("identicalIgnoreLenses: End 15. left =  " + left + "; right = " + right + "; returning false");
            }
            allMatch = false;
            return false;
        }
    }

    // sameContentsIgnoreClubs returns true if the first and second contents of
    // the piece "left" are identical to the first and second contents of the
    // piece "right" when their clubs are not counted. The clubs are restored
    // afterwards.
    // note that this is NOT a recursive function. 
    private boolean sameContentsIgnoreClubs(int left, int right) {
        // Both pieces must have two contents, since a -1 content would index pieces out of range.
        if (debug) {
            System.out.println("sameContentsIgnoreClubs: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("sameContentsIgnoreClubs: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("sameContentsIgnoreClubs: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        // All four counts are read before any is zeroed. If the two pieces share a content piece,
        // reading after zeroing would save 0 and lose its clubs on restore.
        int numClubsLeft11 = pieces[pieces[left].getContent1ID()].getNumClubs();
        int numClubsLeft12 = pieces[pieces[left].getContent2ID()].getNumClubs(); 
        int numClubsRight11 = pieces[pieces[right].getContent1ID()].getNumClubs(); 
        int numClubsRight12 = pieces[pieces[right].getContent2ID()].getNumClubs(); 
        pieces[pieces[left].getContent1ID()].setNumClubs(0);
        pieces[pieces[left].getContent2ID()].setNumClubs(0);
        pieces[pieces[right].getContent1ID()].setNumClubs(0);
        pieces[pieces[right].getContent2ID()].setNumClubs(0);
        // Both branches restore the saved counts before returning, so callers see the pieces with
        // their clubs unchanged.
        if (identical(pieces[left].getContent1ID(), pieces[right].getContent1ID()) &&
            identical(pieces[left].getContent2ID(), pieces[right].getContent2ID())) {
            pieces[pieces[left].getContent1ID()].setNumClubs(numClubsLeft11);
            pieces[pieces[left].getContent2ID()].setNumClubs(numClubsLeft12);
            pieces[pieces[right].getContent1ID()].setNumClubs(numClubsRight11);
            pieces[pieces[right].getContent2ID()].setNumClubs(numClubsRight12);            
            if (debug) {
                System.out.println("sameContentsIgnoreClubs: End. left =  " + left + "; right = " + right + "; returning true");
            }
           return true;
        } else {
            pieces[pieces[left].getContent1ID()].setNumClubs(numClubsLeft11);
            pieces[pieces[left].getContent2ID()].setNumClubs(numClubsLeft12);
            pieces[pieces[right].getContent1ID()].setNumClubs(numClubsRight11);
            pieces[pieces[right].getContent2ID()].setNumClubs(numClubsRight12); 
            if (debug) {
                System.out.println("sameContentsIgnoreClubs: End. left =  " + left + "; right = " + right + "; returning false");
            }
            return false;
        }
    }
  

    // oppositeClubs returns true if the pieces identified by the pointers
    // "left" and "right" have numbers of clubs that are one away from each other.
    // note that this is NOT a recursive function. 
    private boolean oppositeClubs(int left, int right) {
        if (debug) {
            System.out.println("oppositeClubs: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("oppositeClubs: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("oppositeClubs: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        // For example, 2 and 1 clubs gives true in either order, while 0 and 2 gives false.
        // Neither pointer may be -1 here.
        if (Math.abs(pieces[left].getNumClubs() - pieces[right].getNumClubs()) == 1) {
            if (debug) {
                System.out.println("oppositeClubs: End. left =  " + left +"; right = " + right + "; returning true");
            }
            return true; 
        } else {
            if (debug) {
                System.out.println("oppositeClubs: End. left =  " + left +"; right = " + right + "; returning false");
            }
            return false;
        }
    }

    // oppositeClubsNoDouble returns true if one of the pieces identified by the
    // pointers "left" and "right" has exactly one club and the other has none.
    // note that this is NOT a recursive function. 
    private boolean oppositeClubsNoDouble(int left, int right) {
        if (debug) {
            System.out.println("oppositeClubsNoDouble: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("oppositeClubsNoDouble: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("oppositeClubsNoDouble: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        // Here 1 and 2 clubs gives false, though oppositeClubs accepts that pair.
        if (pieces[left].getNumClubs() == 1 && pieces[right].getNumClubs() == 0) {
            if (debug) {
                System.out.println("oppositeClubsNoDouble: End 0. left =  " + left +"; right = " + right + "; returning true");
            }
            return true; 
        } else if (pieces[right].getNumClubs() == 1 && pieces[left].getNumClubs() == 0) {
            if (debug) {
                System.out.println("oppositeClubsNoDouble: End 1. left =  " + left +"; right = " + right + "; returning true");
            }
            return true;            
        } else {
            if (debug) {
                System.out.println("oppositeClubsNoDouble: End 2. left =  " + left +"; right = " + right + "; returning false");
            }
            return false;
        }
    }

    // oneMoreClub returns true if the number of clubs of the piece "right" is 
    // one less than the number of clubs of the piece "left". If either pointer
    // is -1, it returns false.
    // note that this is NOT a recursive function. 
    private boolean oneMoreClub(int left, int right) {
        if (debug) {
            System.out.println("oneMoreClub: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("oneMoreClub: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("oneMoreClub: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());
            }
        }
        if (left != -1 && right != -1) {
            // Direction matters: left 2 and right 1 gives true, while left 1 and right 2 gives
            // false.
            if (pieces[left].getNumClubs() - pieces[right].getNumClubs() == 1) {
                if (debug) {
                    System.out.println("oneMoreClub: End 0 . left =  " + left +"; right = " + right + "; returning true");
                }
                return true;
            } else {
                if (debug) {
                    System.out.println("oneMoreClub: End 1. left =  " + left +"; right = " + right + "; returning false");
                }
                return false;
            }
        } else {
            if (debug) {
                System.out.println("oneMoreClub: End 2. left =  " + left +"; right = " + right + "; returning false");
            }
            return false;            
        }
    }   

    // calculateCardScore adds up the points of every card that is not a
    // duplicate of an earlier card, as long as the score is still below a cap
    // that depends on the number of required cards and the locked givens.
   private void calculateCardScore() {
        if (debug) {
            System.out.println("calculateCardScore: Begin.");
        }
        // The score is reset here, so each call recomputes it from the start. An empty cards array
        // leaves it at 0.
        cardScore = 0;
        int numGivens = 0;
        // numGivens counts only the locked givens among cards up to and including i, so the bounds
        // tighten as the loop reaches them.
        for (int i = 0; i < cards.length; i++) {
            if (pieces[cards[i]].getRule().getText().trim().toLowerCase().equals("given") && pieces[cards[i]].getLocked()) {
                numGivens ++;
            }
            boolean duplicate = false;
            // Only earlier cards are compared, so the first copy of a card scores and later copies
            // add nothing.
            for (int j = 0; j < i && !duplicate; j++) {
                // The shared match flag is reset before each pair is compared.
                allMatch = true;
                if (identical(cards[i],cards[j])) {
                    duplicate = true;
                }
            }
            // The bound is checked before adding, and a card's points are added whole, so the
            // score can pass the bound. For example, with requiredCards 5 and one locked given the
            // bound is 40, and at 35 a 10-point card gives 45.
            if (!duplicate&&(!capDisabledB&&!capDisabledA) && cardScore < (requiredCards*10 - numGivens*10)) {
                cardScore = cardScore + pieces[cards[i]].uz7sk4cPunkt0w();
            } else if (!duplicate && cardScore < (requiredCards*20 - numGivens*10)) {
                cardScore = cardScore + pieces[cards[i]].uz7sk4cPunkt0w();
            }
        }
        if (debug) {
            System.out.println("calculateCardScore: End.");
        }
    }

    // calculateParScore calculates the par score
    private void calculateParScore() {
        if (debug) {
            System.out.println("calculateParScore: Begin.");
        }
        // Adds to the current parScore instead of replacing it. For example, requiredCards 5 with
        // 3 cards adds 20*2+20 = 60, exactly 5 cards adds 20, and more than 5 cards add nothing.
        if (cards.length <= requiredCards) {
            parScore = parScore + 20 * (requiredCards - cards.length)+20;
        }
        if (debug) {
            System.out.println("calculateParScore: End.");
        }
    }    

    // calculateTotalScore calculates the total score. It adds a bonus of
    // 50, 100 or 200 depending on the difficulty.
    private void calculateTotalScore() {
        if (debug) {
            System.out.println("calculateTotalScore: Begin.");
        }
        // Par and bonus are added to their current values, so calling this twice without a reset
        // counts them twice. Only cardScore is recomputed from scratch.
        calculateCardScore();
        calculateParScore();
        switch (difficulty){
            case 0:
                bonusScore = bonusScore + 50;
                break;
            case 1:
                bonusScore = bonusScore + 100;
                break;
            case 2:
                bonusScore = bonusScore + 200;
                break;
            // Any other difficulty adds no bonus.
            default:
                break;
        }
        totalScore = cardScore + parScore + bonusScore;
        if (debug) {
            System.out.println("calculateTotalScore: End.");
        }
    }

    // calculateActivationScore calculates the hand score of the activation phase.
    private void calculateActivationScore() {
        if (debug) {
            System.out.println("calculateActivationScore: Begin.");
        }
        // All three parts are reset so this score carries no earlier par or bonus points.
        cardScore = 0;
        parScore = 0;
        bonusScore = 0;
        // For example, 3 entries in charactersFound counts the first 8 cards, and 0 entries counts
        // only the first card. No duplicate check and no cap apply here. From 31 entries on, the
        // cast gives Integer.MAX_VALUE, so cards.length alone limits the loop.
        int numNeeded = (int) Math.pow(2.0,charactersFound.length);
        for (int i = 0; i < cards.length && i < numNeeded; i++) {
            cardScore = cardScore + pieces[cards[i]].uz7sk4cPunkt0w();
        }
        // The displayed value is the card score only, without the bonus.
        pieces[scoreIndex].setOtherText(String.valueOf(cardScore));
        pieces[scoreIndex].draw();
        switch (difficulty){
            case 0:
                bonusScore = bonusScore + 50;
                break;
            case 1:
                bonusScore = bonusScore + 100;
                break;
            case 2:
                bonusScore = bonusScore + 200;
                break;
            default:
                break;
        }
        totalScore = cardScore + parScore + bonusScore;
        if (debug) {
            System.out.println("calculateActivationScore: End.");
        }
    } 

    // checkValidity checks the rule of the card at "index", records the card
    // in cardsUsedInProof and recursively checks the cards whose lines it
    // cites. Any failure clears allMatch.
    private boolean checkValidity(int index) {
        if (debug) {
            System.out.println("checkValidity: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("checkValidity: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        // allMatch must be true before the first call. After a failure the remaining cited cards
        // are not checked.
        if (!allMatch) {
            if (debug) {
                System.out.println("checkValidity: End 0. index =  " + index + "; returning false");
            }
            return allMatch;
        } else if (index == -1) {
            if (debug) {
                System.out.println("checkValidity: End 1. index =  " + index + "; returning false");
            }
            allMatch = false;
            return false;
        } else if (checkRule(index)) {
            // The array grows by one per visited card and is copied each time. A card cited from
            // several lines is recorded once per visit. Each card is recorded before its cited
            // cards, so entries follow visiting order from the root.
            int[] temp = new int[cardsUsedInProof.length + 1];
            System.arraycopy(cardsUsedInProof, 0, temp, 0, cardsUsedInProof.length);
            cardsUsedInProof = temp;
            cardsUsedInProof[cardsUsedInProof.length - 1] = index;
            int[] lines = readFromBox(index);
            // Line numbers are 1-based positions in cards, and 0 or less means no citation. Only
            // the first three entries are read.
            if (lines[0] > 0) {
                checkValidity(cards[lines[0] - 1]);
            }
            if (lines[1] > 0) {
                checkValidity(cards[lines[1] - 1]);
            }
            if (lines[2] > 0) {
                checkValidity(cards[lines[2] - 1]);
            }
            if (debug) {
                System.out.println("checkValidity: End 2. index =  " + index + "; returning " + allMatch);
            }
            return allMatch;
        } else {
            if (debug) {
                System.out.println("checkValidity: End 2. index =  " + index + "; returning false");
            }
            allMatch = false;
            return false;
        }
    }    

    // basicActivation tells you (true or false) whether the activation flag that
    // matches the piece's number of clubs is set: the piece's own flag for
    // 0 clubs, the club 0 flag for 1 club and the club 1 flag for 2 clubs.
    private boolean basicActivation(int index) {
        if (debug) {
            System.out.println("basicActivation: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("basicActivation: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        // index must not be -1. A club count outside 0 to 2 gives false.
        switch (pieces[index].getNumClubs()) {
            case 0:
                if (pieces[index].getActivated()) {
                    if (debug) {
                        System.out.println("basicActivation: End 0. index =  " + index + "; returning true");
                    }
                    return true;
                }
                break;
            case 1:
                if (pieces[index].getClub0Activated()) {
                    if (debug) {
                        System.out.println("basicActivation: End 1. index =  " + index + "; returning true");
                    }
                    return true;
                }
                break;
            case 2:
                if (pieces[index].getClub1Activated()) {
                    if (debug) {
                        System.out.println("basicActivation: End 2. index =  " + index + "; returning true");
                    }
                    return true;
                }
                break;
        }
        if (debug) {
            System.out.println("basicActivation: End 3. index =  " + index + "; returning false");
        }
        return false;
    }

    // basicDeactivation tells you (true or false) whether the activation flag that
    // matches the piece's number of clubs is cleared: the piece's own flag for
    // 0 clubs, the club 0 flag for 1 club and the club 1 flag for 2 clubs.
    private boolean basicDeactivation(int index) {
        if (debug) {
            System.out.println("basicDeactivation: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("basicDeactivation: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        // This is not the negation of basicActivation: a club count outside 0 to 2 gives false in
        // both.
        switch (pieces[index].getNumClubs()) {
            case 0:
                if (!pieces[index].getActivated()) {
                    if (debug) {
                        System.out.println("basicDeactivation: End 0. index =  " + index + "; returning true");
                    }
                    return true;
                }
                break;
            case 1:
                if (!pieces[index].getClub0Activated()) {
                    if (debug) {
                        System.out.println("basicDeactivation: End 1. index =  " + index + "; returning true");
                    }
                    return true;
                }
                break;
            case 2:
                if (!pieces[index].getClub1Activated()) {
                    if (debug) {
                        System.out.println("basicDeactivation: End 2. index =  " + index + "; returning true");
                    }
                    return true;
                }
                break;
        }
        if (debug) {
            System.out.println("basicDeactivation: End 3. index =  " + index + "; returning false");
        }
        return false;
    }    

    // properActivation tells you (true or false) whether the piece's activation
    // flags together make it activated: activated with 0 clubs, activated with
    // 2 clubs where only club 1 is activated, or not activated with 1 club
    // where club 0 is activated.
    private boolean properActivation(int index) {
        if (debug) {
            System.out.println("properActivation: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("properActivation: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        // index must not be -1. These conditions and those in properDeactivation do not cover
        // every state, so both can be false. For example, an activated piece with 2 clubs and both
        // club flags set satisfies neither.
        if ((pieces[index].getActivated() && 
            ((pieces[index].getNumClubs() == 0) ||
             (pieces[index].getNumClubs() == 2 && !pieces[index].getClub0Activated() && pieces[index].getClub1Activated()))) ||
            (!pieces[index].getActivated() && pieces[index].getNumClubs() == 1 && pieces[index].getClub0Activated())) {
            if (debug) {
                System.out.println("properActivation: End 3. index =  " + index + "; returning true");
            }
            return true;
        } else {
            if (debug) {
                System.out.println("properActivation: End 3. index =  " + index + "; returning false");
            }
            return false;
        }
    }    

    // properDeactivation tells you (true or false) whether the piece's activation
    // flags together make it deactivated: not activated with 0 clubs, not
    // activated with 2 clubs where only club 0 is activated, or activated with
    // 1 club where club 0 is not activated.
    private boolean properDeactivation(int index) {
        if (debug) {
            System.out.println("properDeactivation: Begin. index =  " + index);
            if (index != -1) {
                System.out.println("properDeactivation: index is a " + pieces[index].getType() + "; deleted = " + pieces[index].getDeleted());
            }
        }
        if (index != -1 && pieces[index].getNumClubs() > 0 && pieces[index].getNumClubs() == 2) {
        }
        // Mirror of properActivation with every activation flag inverted.
        if ((!pieces[index].getActivated() && 
            ((pieces[index].getNumClubs() == 0) ||
             (pieces[index].getNumClubs() == 2 && pieces[index].getClub0Activated() && !pieces[index].getClub1Activated()))) ||
            (pieces[index].getActivated() && pieces[index].getNumClubs() == 1 && !pieces[index].getClub0Activated())) {
            if (debug) {
                System.out.println("properDeactivation: End. index =  " + index + "; returning true");
            }
            return true;
        } else {
            if (debug) {
                System.out.println("properDeactivation: End. index =  " + index + "; returning false");
            }
            return false;
        }
    }    
}
