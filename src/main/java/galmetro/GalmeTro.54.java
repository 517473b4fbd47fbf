package galmetro;

import javafx.application.Application;

public class GalmeTro extends Application {
    
    /**
     * Last result returned through isBoundByFeeder.
     */
    private boolean boundResult;
    /**
     * When true, every method traces its arguments and its exit point to standard output.
     */
    private boolean debug = false;
    private int[] cards; //array with pieceIDs of all cards in proof. Index in array is same as card number
    private Piece[] pieces; //array with all Pieces in pieces database indexed by pieceID
    private String rule;

    // Checks whether the second lens/dome-bowl state follows from the first by introducing introducedDomeBowl.
    private boolean compareLensDomeBowlArraysEI(int introducedDomeBowl, double[][] lensArray1, double[][] lensArray2, int[][] domeBowlArray1, int[][] domeBowlArray2) {
        
        if (debug) {
            System.out.println("compareLensDomeBowlArraysEI: Begin. introducedDomeBowl = " + introducedDomeBowl);
            if (introducedDomeBowl != -1)
                System.out.println("compareLensDomeBowlArraysEI: introducedDomeBowl is a " + pieces[introducedDomeBowl].getType() + "; deleted = " + pieces[introducedDomeBowl].getDeleted());
            for (int i = 0; i < lensArray1.length; i++)
                System.out.println("compareLensDomeBowlArraysEI: lensArray1[" + i + "] = " + lensArray1[i][0] + ", " + lensArray1[i][1]);
            for (int i = 0; i < lensArray2.length; i++)
                System.out.println("compareLensDomeBowlArraysEI: lensArray2[" + i + "] = " + lensArray2[i][0] + ", " + lensArray2[i][1]);
            for (int i = 0; i < domeBowlArray1.length; i++)
                System.out.println("compareLensDomeBowlArraysEI: domeBowlArray1[" + i + "] = " + domeBowlArray1[i][0] + ", " + domeBowlArray1[i][1]);
            for (int i = 0; i < domeBowlArray2.length; i++)
                System.out.println("compareLensDomeBowlArraysEI: domeBowlArray2[" + i + "] = " + domeBowlArray2[i][0] + ", " + domeBowlArray2[i][1]);
        }
        
        // Introduction keeps the lens count and adds exactly one dome-bowl. For example, 3 lenses
        // and 2 dome-bowls must become 3 lenses and 3 dome-bowls.
        if (lensArray1.length != lensArray2.length || domeBowlArray1.length != domeBowlArray2.length - 1) { //quick checks
            if (debug) System.out.println("compareLensDomeBowlArraysEI: End 0. introducedDomeBowl = " + introducedDomeBowl + "; returning false");
            return false;
        }
        
        // Each binding row holds a lens value in column 0 and, in column 1, the dome-bowl binding
        // it or -1 when unbound.
        double[][] lensBindings1 = findLensBindings(lensArray1, domeBowlArray1);
        double[][] lensBindings2 = findLensBindings(lensArray2, domeBowlArray2); 
               
        for (int i = 0; i < lensBindings1.length; i++) {
            if (pieces[(int) Math.round(lensBindings1[i][0])].getType() != 7) {
            }
            if (lensBindings1[i][1] != -1) {
            }
        }
        for (int i = 0; i < lensBindings2.length; i++) {
            if (pieces[(int) Math.round(lensBindings2[i][0])].getType() != 7) {
            }
            if (lensBindings2[i][1] != -1) {
            }
        }
        
        int[] boundLensIndexes = findBoundLensIndexes(introducedDomeBowl, lensBindings2); 
        for (int i = 0; i < boundLensIndexes.length; i++) {
        }
        
       // Both an empty result and a leading -1 mean that no lens is bound to the introduced
       // dome-bowl.
       if (boundLensIndexes.length == 0) { //no existing lens is bound to introduced bowl
           return false;
       } else if (boundLensIndexes[0] == -1) {
           return false;
       } 
        
        int newShape = 9;
        String newLetter = "";
        
       if (lensBindings2.length > 0) {
            if (lensBindings2[boundLensIndexes[0]][0] == Math.round(lensBindings2[boundLensIndexes[0]][0])) {
                newLetter = pieces[(int) Math.round(lensBindings2[boundLensIndexes[0]][0])].getLetter().getText();
            } else {
                newLetter = pieces[(int) Math.round(lensBindings2[boundLensIndexes[0]][0])].getOtherText().getText();
            }
        }           
       
         for (int i = 0; i < boundLensIndexes.length; i++) {
            // Every lens bound by the new dome-bowl must have been unbound in the first state. A
            // lens that was already bound makes the step fail.
            if (lensBindings1[boundLensIndexes[i]][1] != -1) {
                if (debug) System.out.println("compareLensDomeBowlArraysEI: End 1. introducedDomeBowl = " + introducedDomeBowl + "; returning false");
                return false; //bound lens was already bound in lensBindings1
            }
        }
        
        int[] changedIndexes = findChangedLensIndexes(lensBindings1, lensBindings2);
         for (int i = 0; i < changedIndexes.length; i++) {
         }
        
        for (int i = 0; i < boundLensIndexes.length; i++) {
             // Only pieces of type 9 or 7 may be bound by the introduced dome-bowl.
             if (pieces[(int) Math.round(lensBindings2[boundLensIndexes[i]][0])].getType() != 9 && pieces[(int) Math.round(lensBindings2[boundLensIndexes[i]][0])].getType() != 7) {
                if (debug) System.out.println("compareLensDomeBowlArraysEI: End 2. introducedDomeBowl = " + introducedDomeBowl + "; returning false");
                return false; //bound lens is not of an accepted type
            }
        }
        
        String oldLetter = "";
        if (lensBindings2.length > 0) {
            if (lensBindings2[boundLensIndexes[0]][0] == Math.round(lensBindings2[boundLensIndexes[0]][0])) {
                    oldLetter = pieces[(int) Math.round(lensBindings1[boundLensIndexes[0]][0])].getLetter().getText();
            } else {
                    oldLetter = pieces[(int) Math.round(lensBindings1[boundLensIndexes[0]][0])].getOtherText().getText();
            }
        }
        
        if (changedIndexes.length > 0) {  //check the labels of changed lenses against the old letter
            for (int i = 0; i < changedIndexes.length; i++) {
                if (pieces[(int) Math.round(lensBindings1[changedIndexes[i]][0])].getOtherText() != null) {
                }
                // A lens value's whole part is the pieceID and a fraction of exactly .1 selects
                // the piece's other text instead of its letter. So 12.0 reads
                // pieces[12].getLetter() and 12.1 reads pieces[12].getOtherText(). Any other
                // fraction matches neither branch and is never flagged.
                if ((lensBindings1[changedIndexes[i]][0] == (int) Math.round(lensBindings1[changedIndexes[i]][0]) 
                        && !pieces[(int) Math.round(lensBindings1[changedIndexes[i]][0])].getLetter().getText().equals(oldLetter))
                        || (lensBindings1[changedIndexes[i]][0] == (int) (Math.round(lensBindings1[changedIndexes[i]][0])) + .1 
                        && !pieces[(int) Math.round(lensBindings1[changedIndexes[i]][0])].getOtherText().getText().equals(oldLetter))) {
                    if (debug) System.out.println("compareLensDomeBowlArraysEI: End 3. introducedDomeBowl = " + introducedDomeBowl + "; returning false");
                    return false;  //changed lens has a label other than the old letter
                }
            }
        }
        
        // With no changed lenses this check is skipped. Otherwise the changed set must match the
        // bound set one for one.
        if (changedIndexes.length > 0 && boundLensIndexes.length != changedIndexes.length) {
            if (debug) System.out.println("compareLensDomeBowlArraysEI: End 4. introducedDomeBowl = " + introducedDomeBowl + "; returning false");
            return false; //changed lenses must be exactly the bound lenses
        }
        
        
        // The pairing is by position, so bound and changed indexes must be listed in the same
        // order. When nothing changed this loop passes trivially.
        for (int i = 0; i < changedIndexes.length; i++) {
            if (boundLensIndexes[i] != changedIndexes[i]) {
                if (debug) System.out.println("compareLensDomeBowlArraysEI: End 5. introducedDomeBowl = " + introducedDomeBowl + "; returning false");
                return false; //a changed lens is not a bound lens
            }
        }
        
        if (debug) System.out.println("compareLensDomeBowlArraysEI: End 6. introducedDomeBowl = " + introducedDomeBowl + "; returning true");
        return true;
    }
    
    // Checks whether the second lens/dome-bowl state follows from the first by eliminating eliminatedDomeBowl.
    private boolean compareLensDomeBowlArraysEE(int eliminatedDomeBowl, double[][] lensArray1, double[][] lensArray2, int[][] domeBowlArray1, int[][] domeBowlArray2, int cardNum) {
        
        if (debug) {
            System.out.println("compareLensDomeBowlArraysEE: Begin. eliminatedDomeBowl = " + eliminatedDomeBowl + "; cardNum = " + cardNum);
            if (eliminatedDomeBowl != -1)
                System.out.println("compareLensDomeBowlArraysEE: eliminatedDomeBowl is a " + pieces[eliminatedDomeBowl].getType() + "; deleted = " + pieces[eliminatedDomeBowl].getDeleted());
            if (cardNum != -1)
                System.out.println("compareLensDomeBowlArraysEE: cardID is a " + pieces[cardNum].getType() + "; card number text = " + pieces[cardNum].getCardNumberText().getText() + "; deleted = " + pieces[cardNum].getDeleted());
            for (int i = 0; i < lensArray1.length; i++)
                System.out.println("compareLensDomeBowlArraysEE: lensArray1[" + i + "] = " + lensArray1[i][0] + ", " + lensArray1[i][1]);
            for (int i = 0; i < lensArray2.length; i++)
                System.out.println("compareLensDomeBowlArraysEE: lensArray2[" + i + "] = " + lensArray2[i][0] + ", " + lensArray2[i][1]);
            for (int i = 0; i < domeBowlArray1.length; i++)
                System.out.println("compareLensDomeBowlArraysEE: domeBowlArray1[" + i + "] = " + domeBowlArray1[i][0] + ", " + domeBowlArray1[i][1]);
            for (int i = 0; i < domeBowlArray2.length; i++)
                System.out.println("compareLensDomeBowlArraysEE: domeBowlArray2[" + i + "] = " + domeBowlArray2[i][0] + ", " + domeBowlArray2[i][1]);
        }
        
        if (lensArray1.length != lensArray2.length) {
            if (debug) System.out.println("compareLensDomeBowlArraysEE: End 0. eliminatedDomeBowl = " + eliminatedDomeBowl + "; returning false");
            return false;
        }
        // Elimination keeps the lens count and removes exactly one dome-bowl, so 2 dome-bowls must
        // become 1.
        if (!(domeBowlArray2.length == domeBowlArray1.length - 1)) {
            if (debug) System.out.println("compareLensDomeBowlArraysEE: End 1. eliminatedDomeBowl = " + eliminatedDomeBowl + "; returning false");
            return false; //exactly one dome-bowl must have been removed
        }
        
        
        
        double[][] lensBindings1 = findLensBindings(lensArray1, domeBowlArray1);
        double[][] lensBindings2 = findLensBindings(lensArray2, domeBowlArray2);
        
      
        int[] freedLensIndexes;
        
        for (int i = 0; i < lensBindings1.length; i++) {
                if (lensBindings1[i][1] != -1) {
            }
        }
       
        for (int i = 0; i < lensBindings2.length; i++) {
            if (pieces[pieces[(int) Math.round(lensBindings2[i][0])].getContainerID()].getType() == 1) {
                continue;
            }
            if  (lensBindings2[i][1] != -1) {
            }
        }
        
        //find the freeLens indexes
       freedLensIndexes = new int[1];
        freedLensIndexes[0] = -1;
        for (int i = 0; i < lensBindings1.length; i++) {
            if (lensBindings1[i][1] == eliminatedDomeBowl) {
                if (freedLensIndexes[freedLensIndexes.length - 1] != -1) {
                    int[] temp = new int[freedLensIndexes.length + 1];
                    System.arraycopy(freedLensIndexes, 0, temp, 0, freedLensIndexes.length);
                    freedLensIndexes = temp;
                }
                freedLensIndexes[freedLensIndexes.length - 1] = i;
            }
        }
        for (int i = 0; i < freedLensIndexes.length; i++) {
         }
        // Still holding the sentinel means no lens in the first state was bound to the eliminated
        // dome-bowl.
        if (freedLensIndexes[0] == -1) { //no lens was bound to the eliminated dome-bowl
            return false;
        }
        
        int newShape = 9;
        String newLetter = "";
        // The first freed lens sets the label that every freed lens must share.
        if (lensBindings2[freedLensIndexes[0]][0] == Math.round(lensBindings2[freedLensIndexes[0]][0])) {
            newLetter = newLetter = pieces[(int) Math.round(lensBindings2[freedLensIndexes[0]][0])].getLetter().getText();
        } else {
            newLetter = newLetter = pieces[(int) Math.round(lensBindings2[freedLensIndexes[0]][0])].getOtherText().getText();
        }
        
        //quick checks on freedLens dome-bowls
        for (int i = 0; i < freedLensIndexes.length; i++) {
            // Each freed lens must be of type newShape (9) or 7 and carry newLetter under its own
            // letter/other-text choice. It must also be unbound in the second state.
            if ((pieces[(int) Math.round(lensBindings2[freedLensIndexes[i]][0])].getType() != newShape && 
                    pieces[(int) Math.round(lensBindings2[freedLensIndexes[i]][0])].getType() != 7) || 
                    (lensBindings2[freedLensIndexes[i]][0] == Math.round(lensBindings2[freedLensIndexes[i]][0]) && 
                    !pieces[(int) Math.round(lensBindings2[freedLensIndexes[i]][0])].getLetter().getText().equals(newLetter)) ||
                    (lensBindings2[freedLensIndexes[i]][0] != Math.round(lensBindings2[freedLensIndexes[i]][0]) && 
                    !pieces[(int) Math.round(lensBindings2[freedLensIndexes[i]][0])].getOtherText().getText().equals(newLetter)) ||
                     lensBindings2[freedLensIndexes[i]][1] != -1) { //freed lens must no longer be bound
                if (debug) System.out.println("compareLensDomeBowlArraysEE: End 2. eliminatedDomeBowl = " + eliminatedDomeBowl + "; returning false"); 
                return false;
            } 
        }
        
        //find changed lenses
        int[] changedIndexes = new int[0];
        for (int i = 0; i < lensBindings1.length; i++) {
            // A lens counts as changed when its piece type differs between the states, or when its
            // label differs. The letter or other text is chosen by the first state's fraction.
            if (pieces[(int) Math.round(lensBindings1[i][0])].getType() != pieces[(int) Math.round(lensBindings2[i][0])].getType() || 
                    (lensBindings1[i][0] == Math.round(lensBindings1[i][0]) && 
                    !pieces[(int) Math.round(lensBindings1[i][0])].getLetter().getText().equals(pieces[(int) Math.round(lensBindings2[i][0])].getLetter().getText())) ||
                    (lensBindings1[i][0] != Math.round(lensBindings1[i][0]) && 
                    !pieces[(int) Math.round(lensBindings1[i][0])].getOtherText().getText().equals(pieces[(int) Math.round(lensBindings2[i][0])].getOtherText().getText()))) {
               // Written entries are always indexes of 0 or more, so the array grows by one for
               // every changed lens.
               if (changedIndexes.length == 0 || changedIndexes[changedIndexes.length - 1] != -1) {
                    int[] temp = new int[changedIndexes.length + 1];
                    System.arraycopy(changedIndexes, 0, temp, 0, changedIndexes.length);
                    changedIndexes = temp;
                }
                changedIndexes[changedIndexes.length - 1] = i;
            }
        }
        
        // This is the same one-for-one rule as introduction: any changed lens must be one of the
        // freed lenses.
        if (changedIndexes.length > 0 && freedLensIndexes.length != changedIndexes.length) {
            if (debug) System.out.println("compareLensDomeBowlArraysEE: End 3. eliminatedDomeBowl = " + eliminatedDomeBowl + "; returning false");
            return false; //changed lenses must be exactly the freed lenses
        }
        
        for (int i = 0; i < changedIndexes.length; i++) {
            if (freedLensIndexes[i] != changedIndexes[i]) {
                if (debug) System.out.println("compareLensDomeBowlArraysEE: End 4. eliminatedDomeBowl = " + eliminatedDomeBowl + "; returning false");
                return false; //changed lens is not a freed lens
            }
        }
        
        //make sure that freed lenses don't use a label that was already free
        String [] previousFreeLabels = findFreeLensLabelsAll(cardNum);
        for (int i = 0; i < freedLensIndexes.length; i++) {
            for (int j = 0; j < previousFreeLabels.length; j++) {
                if ((lensBindings2[freedLensIndexes[i]][0] == Math.round(lensBindings2[freedLensIndexes[i]][0]) && 
                        pieces[(int) Math.round(lensBindings2[freedLensIndexes[i]][0])].getLetter().getText().equals(previousFreeLabels[j])) ||
                        (lensBindings2[freedLensIndexes[i]][0] != Math.round(lensBindings2[freedLensIndexes[i]][0]) && 
                        pieces[(int) Math.round(lensBindings2[freedLensIndexes[i]][0])].getOtherText().getText().equals(previousFreeLabels[j]))) {
                    if (debug) System.out.println("compareLensDomeBowlArraysEE: End 5. eliminatedDomeBowl = " + eliminatedDomeBowl + "; returning false");
                    return false;
                }
            }
        }
        
        if (debug) System.out.println("compareLensDomeBowlArraysEE: End 6. eliminatedDomeBowl = " + eliminatedDomeBowl + "; returning true");
        return true;    
    }

    
    // Returns false if toCheck is a free lens label of an earlier existential elimination, or of an earlier
    // assumption in the same subproof as cardNum.
    private boolean lensAvailableForUI(String toCheck, int cardNum) {
        
        if (debug) {
            System.out.println("lensAvailableForUI: Begin. toCheck =  " + toCheck + "; cardNum = " + cardNum);
            if (cardNum != -1)
                System.out.println("lensAvailableForUI: cardID is a " + pieces[cardNum].getType() + "; card number text = " + pieces[cardNum].getCardNumberText().getText() + "; deleted = " + pieces[cardNum].getDeleted());
        } 
        
        // This runs before the scan, which asks isInSameSubProof about each earlier assumption.
        findSubProofs();
        
        String[] freeLensLabels;
        int[] assumptions = new int[0];
        // Only cards before cardNum are scanned, so later cards never block a label.
        for (int i = 0; i < cardNum; i++) {
            // The rule text is lowercased and matched against a fixed list of spellings. An
            // unlisted spelling is treated as neither rule. This local shadows the rule field.
            String rule = pieces[cards[i]].getRule().getText().toLowerCase();
            // Labels freed by an existential elimination block toCheck wherever that card sits.
            if (rule.equals("existential elimination") || rule.equals("existentialelimination") || rule.equals("existential elim") || 
                    rule.equals("ee") || rule.equals("e elim") || rule.equals("exist elim")) {
                freeLensLabels = findFreeLensLabels(i);
                for (int j = 0; j < freeLensLabels.length; j++)
                    if (freeLensLabels[j].equals(toCheck)) {
                        if (debug) System.out.println("lensAvailableForUI: End 0. toCheck =  " + toCheck + "; cardNum = " + cardNum + "; returning false");
                        return false;
                    }
            }
            // Labels of an assumption block toCheck only when the assumption shares a subproof
            // with cardNum.
            if ((rule.equals("assumption") || rule.equals("assumed") || rule.equals("a") || rule.equals("attic")) && isInSameSubProof(i, cardNum)) {
                freeLensLabels = findFreeLensLabels(i);
                for (int j = 0; j < freeLensLabels.length; j++)
                    if (freeLensLabels[j].equals(toCheck)) {
                        if (debug) System.out.println("lensAvailableForUI: End 1. toCheck =  " + toCheck + "; cardNum = " + cardNum + "; returning false");
                        return false;
                    }
            }
        }
        
        if (debug) System.out.println("lensAvailableForUI: End 2. toCheck =  " + toCheck + "; cardNum = " + cardNum + "; returning true");
        return true;
    }
    
    // Finds the target of lens and asks isBoundBy whether the lens label is bound by domeBowl.
    private boolean isBoundByFeeder(double lens, int domeBowl, double[][] lensArrayCurrent, int[][] domeBowlArrayCurrent) {
        
        if (debug) {
            System.out.println("isBoundByFeeder: Begin. lens = " + lens + "; domeBowl = " + domeBowl);
            if (lens != -1)
                System.out.println("isBoundByFeeder: lens is a " + pieces[(int) Math.round(lens)].getType() + "; deleted = " + pieces[(int) Math.round(lens)].getDeleted());
            if (domeBowl != -1)
                System.out.println("isBoundByFeeder: domeBowl is a " + pieces[domeBowl].getType() + "; deleted = " + pieces[domeBowl].getDeleted());
            for (int i = 0; i < lensArrayCurrent.length; i++)
                System.out.println("isBoundByFeeder: lensArrayCurrent[" + i + "] = " + lensArrayCurrent[i][0] + ", " + lensArrayCurrent[i][1]);
            for (int i = 0; i < domeBowlArrayCurrent.length; i++)
                System.out.println("isBoundByFeeder: domeBowlArrayCurrent[" + i + "] = " + domeBowlArrayCurrent[i][0] + ", " + domeBowlArrayCurrent[i][1]);
        }
        
        // A lens of -1 stands for no lens and is never bound.
        if (lens == -1) {
            if (debug) System.out.println("isBoundByFeeder: End 0. lens = " + lens + "; domeBowl = " + domeBowl + "; returning false");
            return false;
        }
        
        int lensIndex = -1; //find entry for lens
        // The match is on the exact double, so 12.0 and 12.1 are separate entries and the first
        // exact match wins. The lens is expected to appear in lensArrayCurrent.
        for (int i = 0; i < lensArrayCurrent.length && lensIndex == -1; i++) {
            if (lensArrayCurrent[i][0] == lens)
                lensIndex = i;     //found index of lens; target is lensArrayCurrent[i][1];
        }
        // The field keeps the result of the most recent isBoundBy call made through here.
        boundResult = true;  
        if (debug) System.out.println("isBoundByFeeder: End 1. lens = " + lens + "; domeBowl = " + domeBowl + "; returning whatever isBoundBy returns next.");
        // Whole-number lens values name the letter label and fractional ones name the other-text
        // label. The target handed to isBoundBy is column 1 of the matching row, rounded to an
        // int.
        if (lens == Math.round(lens))
            return boundResult = isBoundBy(pieces[(int) Math.round(lens)].getLetter().getText(), domeBowl, (int) Math.round(lensArrayCurrent[lensIndex][1]), domeBowlArrayCurrent);
        else
            return boundResult = isBoundBy(pieces[(int) Math.round(lens)].getOtherText().getText(), domeBowl, (int) Math.round(lensArrayCurrent[lensIndex][1]), domeBowlArrayCurrent);    
    }
}
