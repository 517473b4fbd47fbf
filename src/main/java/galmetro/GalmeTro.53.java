package galmetro;

import javafx.application.Application;

// This file shows part of the GalmeTro class. This part compares lens and dome bowl
// arrays before and after a move, finds lens bindings, and checks which lenses are freed or bound.
// Members used here but declared elsewhere in the class:
//   private boolean lensAvailableForUI(String toCheck, int cardNum)
//   private boolean isBoundByFeeder(double lens, int domeBowl, double[][] lensArrayCurrent, int[][] domeBowlArrayCurrent)
public class GalmeTro extends Application
{
    private boolean debug=false;
    private double[][] lensArray;
    private int[][] domeBowlArray;
    private Piece[] pieces;

    /**
     * Checks a move that removed dome bowl eliminatedDomeBowl, a piece index, using lens and dome
     * bowl arrays from before (1) and after (2) the move. It returns true when the lens count is
     * unchanged, there is exactly one bowl fewer, and every lens that bowl fed is now unfed and
     * shows one shared label. Any lenses whose shape or label changed must be exactly those
     * lenses. Row i of each binding array is read against row i of the other, so lens order must
     * match between the before and after arrays.
     */
    private boolean compareLensDomeBowlArraysUE(int eliminatedDomeBowl, double[][] lensArray1,
        double[][] lensArray2, int[][] domeBowlArray1, int[][] domeBowlArray2)
    {
        if(debug) {
            System.out.println("compareLensDomeBowlArraysUE: Begin. eliminatedDomeBowl = "+eliminatedDomeBowl);
            if(eliminatedDomeBowl != -1) {
                System.out.println("compareLensDomeBowlArraysUE: eliminatedDomeBowl is a "+
                    pieces[eliminatedDomeBowl].getType()+"; deleted = "+pieces[eliminatedDomeBowl].getDeleted());
            }
            for(int i=0; i < lensArray1.length; i++) {
                System.out.println("compareLensDomeBowlArraysUE: lensArray1["+i+"] = "+lensArray1[i][0]+", "+lensArray1[i][1]);
            }
            for(int i=0; i < lensArray2.length; i++) {
                System.out.println("compareLensDomeBowlArraysUE: lensArray2["+i+"] = "+lensArray2[i][0]+", "+lensArray2[i][1]);
            }
            for(int i=0; i < domeBowlArray1.length; i++) {
                System.out.println("compareLensDomeBowlArraysUE: domeBowlArray1["+i+"] = "+domeBowlArray1[i][0]+", "+domeBowlArray1[i][1]);
            }
            for(int i=0; i < domeBowlArray2.length; i++) {
                System.out.println("compareLensDomeBowlArraysUE: domeBowlArray2["+i+"] = "+domeBowlArray2[i][0]+", "+domeBowlArray2[i][1]);
            }
        }
        
        // There must be the same number of lenses in the current and previous arrays.
        if(lensArray1.length != lensArray2.length) {
            if(debug) System.out.println("compareLensDomeBowlArraysUE: End 0. eliminatedDomeBowl = "+
                eliminatedDomeBowl+"; returning false");
            return false;
        }
        
        // The new domeBowlArray should have 1 less element (1 less piece):
        if(domeBowlArray2.length != domeBowlArray1.length-1) {
            if(debug) System.out.println("compareLensDomeBowlArraysUE: End 1. eliminatedDomeBowl = "+
                eliminatedDomeBowl+"; returning false");
            return false;
        }
        
        // Find which dome bowls are feeding each lens:
        double[][] lensBindings1=findLensBindings(lensArray1, domeBowlArray1);
        // Both binding arrays hold one row per lens in the same order. That lets a lens index
        // found in lensBindings1 be read in lensBindings2, and it relies on the equal-length check
        // above.
        double[][] lensBindings2=findLensBindings(lensArray2, domeBowlArray2);
        for(int i=0; i < lensBindings1.length; i++) {}
        for(int i=0; i < lensBindings2.length; i++) {}
        
        // Find the lenses that were bound to the eliminated dome bowl:
        int[] freedLensIndexes = new int[0];
        // Scanning in index order keeps freedLensIndexes ascending. The position-by-position
        // comparison with changedIndexes below depends on that order.
        for(int i=0; i < lensBindings1.length; i++) {
            if(lensBindings1[i][1] == eliminatedDomeBowl) {
                int[] temp = new int[freedLensIndexes.length+1];
                System.arraycopy(freedLensIndexes, 0, temp, 0, freedLensIndexes.length);
                freedLensIndexes = temp;
                freedLensIndexes[freedLensIndexes.length-1] = i;
            }
        }
        for(int i=0; i < freedLensIndexes.length; i++) {}
        
        // If there are lenses to change from the eliminated dome bowl:
        int newShape=-1;
        if(freedLensIndexes.length > 0) {
            // The new shape will be what the first lens is becoming. All freed lenses must match:
            newShape=pieces[(int)Math.round(lensBindings2[freedLensIndexes[0]][0])].getType();
            String newLetter="";
            if(lensBindings2[freedLensIndexes[0]][0] == 
                Math.round(lensBindings2[freedLensIndexes[0]][0])) {
                newLetter=pieces[(int)Math.round(lensBindings2[freedLensIndexes[0]][0])].
                    getLetter().getText();
            }
            else {
                newLetter=pieces[(int)Math.round(lensBindings2[freedLensIndexes[0]][0])].
                    getOtherText().getText();
            }
            // A freed lens passes only when all of these hold. First, it does not pair types 8 and
            // 9 with the first lens; any other type difference is accepted. Second, a whole value
            // must show newLetter as its letter. Third, a value exactly 0.1 above its rounded
            // value must show newLetter as its other text. Fourth, it must now be bound to no
            // bowl. For example, with newShape 8, a lens now of type 9 fails and a lens of type 3
            // passes.
            for(int i=0; i < freedLensIndexes.length; i++) {
                if(pieces[(int)Math.round(lensBindings2[freedLensIndexes[i]][0])].
                    getOtherText() != null) {}
                // Every freed lens must match the new shape and label and be unbound now:
                if(((newShape != 8 && newShape != 9) ||
                    pieces[(int)Math.round(lensBindings2[freedLensIndexes[i]][0])].getType() ==
                    newShape ||
                    (pieces[(int)Math.round(lensBindings2[freedLensIndexes[i]][0])].getType() != 8 &&
                    pieces[(int)Math.round(lensBindings2[freedLensIndexes[i]][0])].getType() != 9)) &&
                    (lensBindings2[freedLensIndexes[i]][0] != 
                    Math.round(lensBindings2[freedLensIndexes[i]][0]) ||
                    pieces[(int)Math.round(lensBindings2[freedLensIndexes[i]][0])].getLetter().
                    getText().equals(newLetter)) &&
                    (Math.round(lensBindings2[freedLensIndexes[i]][0]) !=
                    lensBindings2[freedLensIndexes[i]][0]-0.1 ||
                    pieces[(int)Math.round(lensBindings2[freedLensIndexes[i]][0])].
                    getOtherText().getText().equals(newLetter)) &&
                    lensBindings2[freedLensIndexes[i]][1] == -1) {
                    continue;
                }
                
                if(debug) System.out.println("compareLensDomeBowlArraysUE: End 2. eliminatedDomeBowl = "+
                    eliminatedDomeBowl+"; returning false");
                return false;
            }
            
            // Make sure the freed lenses match the lenses that have been changed in either of
            // the binding arrays:
            int[] changedIndexes = new int[0];
            // A lens counts as changed when its piece type differs or the text it shows differs.
            // Whether the letter or the other text is compared follows from whether the before
            // value is whole.
            for(int i=0; i < lensBindings1.length; i++) {
                if(pieces[(int)Math.round(lensBindings1[i][0])].getType() !=
                    pieces[(int)Math.round(lensBindings2[i][0])].getType() ||
                    lensBindings1[i][0] == Math.round(lensBindings1[i][0]) &&
                    !pieces[(int)Math.round(lensBindings1[i][0])].getLetter().getText().equals(
                    pieces[(int)Math.round(lensBindings2[i][0])].getLetter().getText()) ||
                    lensBindings1[i][0] != Math.round(lensBindings1[i][0]) &&
                    !pieces[(int)Math.round(lensBindings1[i][0])].getOtherText().getText().equals(
                    pieces[(int)Math.round(lensBindings2[i][0])].getOtherText().getText())) {
                    int[] temp = new int[changedIndexes.length+1];
                    System.arraycopy(changedIndexes, 0, temp, 0, changedIndexes.length);
                    changedIndexes = temp;
                    changedIndexes[changedIndexes.length-1] = i;
                }
            }
            // When no lens changed, both checks pass. Otherwise the changed set must equal the
            // freed set: the same count and, since both lists are ascending, the same index at
            // each position. For example, freed {0,2} with changed {0,2} passes, while changed
            // {0,1} fails at position 1.
            if(changedIndexes.length > 0 && freedLensIndexes.length != changedIndexes.length) {
                if(debug) System.out.println("compareLensDomeBowlArraysUE: End 3. eliminatedDomeBowl = "+
                    eliminatedDomeBowl+"; returning false");
                return false;
            }
            for(int i=0; i < changedIndexes.length; i++) {
                if(freedLensIndexes[i] != changedIndexes[i]) {
                    if(debug) System.out.println("compareLensDomeBowlArraysUE: End 4. eliminatedDomeBowl = "+
                        eliminatedDomeBowl+"; returning false");
                    return false;
                }
            }
        }
        else {
            // When the eliminated bowl fed no lens, there is nothing left to verify, so the move
            // is accepted once the lens and bowl counts have matched.
            if(debug) System.out.println("compareLensDomeBowlArraysUE: End 1.5. eliminatedDomeBowl = "+
                eliminatedDomeBowl+"; returning false");
            return true;
        }
        if(debug) System.out.println("compareLensDomeBowlArraysUE: End 5. eliminatedDomeBowl = "+
            eliminatedDomeBowl+"; returning true");
        return true;
    }

    // Returns an array of lens values coupled with the dome bowl that feeds each lens (or -1 if not fed).
    // For each element of the bindings array:
    // A. lensBindings[][0] has the value of the corresponding lensArray element.
    // B. lensBindings[][1] has the dome bowl value the lens is bound to, or -1 if not bound.
    private double[][] findLensBindings(double[][] lensArray, int[][] domeBowlArray)
    {
        if(debug) {
            System.out.println("findLensBindings: Begin.");
            for(int i=0; i < lensArray.length; i++) {
                System.out.println("findLensBindings: lensArray["+i+"] = "+lensArray[i][0]+", "+lensArray[i][1]);
            }
            for(int i=0; i < domeBowlArray.length; i++) {
                System.out.println("findLensBindings: domeBowlArray["+i+"] = "+domeBowlArray[i][0]+", "+
                    domeBowlArray[i][1]);
            }
        }
        
        for(int i=0; i < lensArray.length; i++) {}
        for(int i=0; i < domeBowlArray.length; i++) {}

        double[][] lensBindings=new double[lensArray.length][2];
        // Default all dome bowl bindings to -1 (none):
        for(int i=0; i < lensArray.length; i++) {
            // The lens value is copied unchanged so callers can recover both the piece, as
            // Math.round of the value indexing pieces, and which text it shows. A whole value
            // means the letter and a fractional one the other text; for example, 4.0 shows the
            // letter of pieces[4] and 4.1 its other text.
            lensBindings[i][0]=lensArray[i][0];
            lensBindings[i][1]=-1;
        }

        // A lens or bowl whose [0] entry is -1 is skipped, so such a lens stays unbound. When
        // several bowls feed the same lens, the last one in domeBowlArray order is kept. The
        // stored binding is the bowl's [0] entry, which callers compare with piece indexes such as
        // eliminatedDomeBowl.
        for(int i=0; i < lensArray.length; i++) {
            for(int j=0; j < domeBowlArray.length; j++) {
                // If the lens is bound by this dome bowl's feeder:
                if(lensArray[i][0] != -1 && domeBowlArray[j][0] != -1 &&
                    isBoundByFeeder(lensArray[i][0], domeBowlArray[j][0], lensArray, domeBowlArray)) {
                    lensBindings[i][1]=domeBowlArray[j][0];
                }
            }
        }

        if(debug) {
            System.out.println("findLensBindings: Begin.");
            for(int i=0; i < lensBindings.length; i++) {
                System.out.println("findLensBindings: lensBindings["+i+"] = "+lensBindings[i][0]+", "+
                    lensBindings[i][1]);
            }
        }
        return lensBindings;
    }

    /**
     * Returns, in ascending order, the indexes of lenses whose binding equals bindingDomeBowl, or
     * an empty array when there are none. Passing -1 returns the unbound lenses.
     */
    private int[] findBoundLensIndexes(int bindingDomeBowl, double[][] lensBindings)
    {
        if(debug) {
            System.out.println("findBoundLensIndexes: Begin. bindingDomeBowl = "+bindingDomeBowl);
            if(bindingDomeBowl != -1) {
                System.out.println("findBoundLensIndexes: bindingDomeBowl is a "+
                    pieces[bindingDomeBowl].getType()+"; deleted = "+pieces[bindingDomeBowl].getDeleted());
            }
            for(int i=0; i < lensBindings.length; i++) {
                System.out.println("findBoundLensIndexes: lensBindings["+i+"] = "+lensBindings[i][0]+", "+
                    lensBindings[i][1]);
            }
        }
        
        // Identify the lenses bound to the dome bowl and store their indexes in an array:
        int[] boundLensIndexes = new int[0];
        for(int i=0; i < lensBindings.length; i++) {
            if(lensBindings[i][1] == bindingDomeBowl) {
                int[] temp = new int[boundLensIndexes.length+1];
                System.arraycopy(boundLensIndexes, 0, temp, 0, boundLensIndexes.length);
                boundLensIndexes = temp;
                boundLensIndexes[boundLensIndexes.length-1] = i;
            }
        }
        for(int i=0; i < boundLensIndexes.length; i++) {}
        
        if(debug) {
            System.out.println("findBoundLensIndexes: End. bindingDomeBowl = "+bindingDomeBowl+"; returning: ");
            for(int i=0; i < boundLensIndexes.length; i++) {
                System.out.println("findBoundLensIndexes: boundLensIndexes["+i+"] = "+boundLensIndexes[i]);
            }
        }
        return boundLensIndexes;
    }

    /**
     * Returns true as soon as one listed lens fails. In lensBindingsA the lens's piece must be of
     * type 7 or requiredShape and must show requiredLabel: its letter for a whole value, or its
     * other text for a value exactly 0.1 above its rounded value. In lensBindingsB the lens must
     * be unbound. An empty index list returns false.
     */
    private boolean lensBindingFreeingFailed(int requiredShape, String requiredLabel,
        int[] boundLensIndexes, double[][] lensBindingsA, double[][] lensBindingsB)
    {
        if(debug) {
            System.out.println("lensBindingFreeingFailed: Begin. requiredShape = "+requiredShape+
                "; requiredLabel = "+requiredLabel);
            if(requiredShape != -1) {
                System.out.println("lensBindingFreeingFailed: requiredShape is a "+
                    pieces[requiredShape].getType()+"; deleted = "+pieces[requiredShape].getDeleted());
            }
            for(int i=0; i < boundLensIndexes.length; i++) {
                System.out.println("lensBindingFreeingFailed: boundLensIndexes["+i+"] = "+boundLensIndexes[i]);
            }
            for(int i=0; i < lensBindingsA.length; i++) {
                System.out.println("lensBindingFreeingFailed: lensBindingsA["+i+"] = "+lensBindingsA[i][0]+", "+
                    lensBindingsA[i][1]);
            }
            for(int i=0; i < lensBindingsB.length; i++) {
                System.out.println("lensBindingFreeingFailed: lensBindingsB["+i+"] = "+lensBindingsB[i][0]+", "+
                    lensBindingsB[i][1]);
            }
        }

        for(int i=0; i < boundLensIndexes.length; i++) {
            if((pieces[(int)Math.round(lensBindingsA[boundLensIndexes[i]][0])].getType() != 7 &&
                pieces[(int)Math.round(lensBindingsA[boundLensIndexes[i]][0])].getType() != requiredShape) ||
                (lensBindingsA[boundLensIndexes[i]][0] == Math.round(lensBindingsA[boundLensIndexes[i]][0]) &&
                !pieces[(int)Math.round(lensBindingsA[boundLensIndexes[i]][0])].getLetter().getText().
                equals(requiredLabel)) ||
                (lensBindingsA[boundLensIndexes[i]][0] == Math.round(lensBindingsA[boundLensIndexes[i]][0])+0.1 &&
                !pieces[(int)Math.round(lensBindingsA[boundLensIndexes[i]][0])].getOtherText().getText().
                equals(requiredLabel)) ||
                lensBindingsB[boundLensIndexes[i]][1] != -1) {
                if(debug) System.out.println("lensBindingFreeingFailed: End 0. requiredShape = "+requiredShape+
                    "; requiredLabel = "+requiredLabel+"; returning true");
                return true;
            }
        }
            
        if(debug) System.out.println("lensBindingFreeingFailed: End 1. requiredShape = "+requiredShape+
            "; requiredLabel = "+requiredLabel+"; returning false");
        return false;
    }

    /**
     * Returns, in ascending order, the indexes of lenses whose piece type or shown text differs
     * between the two arrays. Whether the letter or the other text is compared follows from
     * whether the value in lensBindings1 is whole. lensBindings2 must be at least as long as
     * lensBindings1.
     */
    private int[] findChangedLensIndexes(double[][] lensBindings1, double[][] lensBindings2)
    {
        if(debug) {
            System.out.println("findChangedLensIndexes: Begin.");
            for(int i=0; i < lensBindings1.length; i++) {
                System.out.println("findChangedLensIndexes: lensBindings1["+i+"] = "+
                    lensBindings1[i][0]+", "+lensBindings1[i][1]);
            }
            for(int i=0; i < lensBindings2.length; i++) {
                System.out.println("findChangedLensIndexes: lensBindings2["+i+"] = "+
                    lensBindings2[i][0]+", "+lensBindings2[i][1]);
            }
        }

        // Identify the changed lenses and store their indexes in an array:
        int[] changedIndexes = new int[0];
        for(int i=0; i < lensBindings1.length; i++) {
            if(pieces[(int)Math.round(lensBindings1[i][0])].getType() !=
                pieces[(int)Math.round(lensBindings2[i][0])].getType() ||
                lensBindings1[i][0] == Math.round(lensBindings1[i][0]) &&
                !pieces[(int)Math.round(lensBindings1[i][0])].getLetter().getText().equals(
                pieces[(int)Math.round(lensBindings2[i][0])].getLetter().getText()) ||
                lensBindings1[i][0] != Math.round(lensBindings1[i][0]) &&
                !pieces[(int)Math.round(lensBindings1[i][0])].getOtherText().getText().equals(
                pieces[(int)Math.round(lensBindings2[i][0])].getOtherText().getText())) {
                int[] temp = new int[changedIndexes.length+1];
                System.arraycopy(changedIndexes, 0, temp, 0, changedIndexes.length);
                changedIndexes = temp;
                changedIndexes[changedIndexes.length-1] = i;
            }
        }
        
        if(debug) {
            System.out.println("findChangedLensIndexes: Begin.");
            for(int i=0; i < changedIndexes.length; i++) {
                System.out.println("findChangedLensIndexes: changedIndexes["+i+"] = "+
                    changedIndexes[i]);
            }
        }
        return changedIndexes;
    }

    /**
     * Checks a move that added dome bowl introducedDomeBowl, using lens and dome bowl arrays from
     * before (1) and after (2) the move. It requires the same lens count, exactly one bowl more,
     * and at least one lens fed by the new bowl. Those fed lenses must be of the right shape and
     * label, and they must be exactly the lenses that changed.
     */
    private boolean compareLensDomeBowlArraysUI(int introducedDomeBowl, double[][] lensArray1,
        double[][] lensArray2, int[][] domeBowlArray1, int[][] domeBowlArray2)
    {
        if(debug) {
            System.out.println("compareLensDomeBowlArraysUI: Begin. introducedDomeBowl = "+introducedDomeBowl);
            if(introducedDomeBowl != -1) {
                System.out.println("compareLensDomeBowlArraysUI: introducedDomeBowl is a "+
                    pieces[introducedDomeBowl].getType()+"; deleted = "+pieces[introducedDomeBowl].getDeleted());
            }
            for(int i=0; i < lensArray1.length; i++) {
                System.out.println("compareLensDomeBowlArraysUI: lensArray1["+i+"] = "+lensArray1[i][0]+", "+lensArray1[i][1]);
            }
            for(int i=0; i < lensArray2.length; i++) {
                System.out.println("compareLensDomeBowlArraysUI: lensArray2["+i+"] = "+lensArray2[i][0]+", "+lensArray2[i][1]);
            }
            for(int i=0; i < domeBowlArray1.length; i++) {
                System.out.println("compareLensDomeBowlArraysUI: domeBowlArray1["+i+"] = "+domeBowlArray1[i][0]+", "+domeBowlArray1[i][1]);
            }
            for(int i=0; i < domeBowlArray2.length; i++) {
                System.out.println("compareLensDomeBowlArraysUI: domeBowlArray2["+i+"] = "+domeBowlArray2[i][0]+", "+domeBowlArray2[i][1]);
            }
        }
        
        // There must be the same number of lenses in the current and previous arrays.
        if(lensArray1.length != lensArray2.length) {
            if(debug) System.out.println("compareLensDomeBowlArraysUI: End 0. introducedDomeBowl = "+
                introducedDomeBowl+"; returning false");
            return false;
        }
        
        // The new domeBowlArray should have 1 more element (1 more piece):
        if(domeBowlArray1.length != domeBowlArray2.length-1) {
            if(debug) System.out.println("compareLensDomeBowlArraysUI: End 0. introducedDomeBowl = "+
                introducedDomeBowl+"; returning false");
            return false;
        }
        
        // Find which dome bowls are feeding each lens and which are not:
        double[][] lensBindings1=findLensBindings(lensArray1, domeBowlArray1);
        double[][] lensBindings2=findLensBindings(lensArray2, domeBowlArray2);
        // The fed lenses are taken from the after state, because the new bowl feeds nothing before
        // the move.
        int[] boundLensIndexes=findBoundLensIndexes(introducedDomeBowl, lensBindings2);
        if(boundLensIndexes.length == 0 || boundLensIndexes[0] == -1) {
            // No lens matched the introduced dome bowl, which is not allowed:
            if(debug) System.out.println("compareLensDomeBowlArraysUI: End 1. introducedDomeBowl = "+
                    introducedDomeBowl+"; returning false");
            return false;
        }
        
        // Find the label that the first bound lens now shows:
        int newShape=9;
        String newLetter="";
        if(lensBindings2[boundLensIndexes[0]][0] == Math.round(lensBindings2[boundLensIndexes[0]][0])) {
            newLetter=pieces[(int)Math.round(lensBindings2[boundLensIndexes[0]][0])].getLetter().getText();
        }
        else {
            newLetter=pieces[(int)Math.round(lensBindings2[boundLensIndexes[0]][0])].getOtherText().getText();
        }

        // Check status, shape, and letter for bound lenses:
        if(lensBindingFreeingFailed(newShape, newLetter, boundLensIndexes, lensBindings2, lensBindings1)) {
            if(debug) System.out.println("compareLensDomeBowlArraysUI: End 2. introducedDomeBowl = "+
                introducedDomeBowl+"; returning false");
            return false;
        }

        // Identify the changed lenses and store their indexes in an array:
        int[] changedIndexes = findChangedLensIndexes(lensBindings1, lensBindings2);
        for(int i=0; i < changedIndexes.length; i++) {}
        
        // Verify that none of the bound lenses was of type 8 before:
        for(int i=0; i < boundLensIndexes.length; i++) {
            if(pieces[(int)Math.round(lensBindings1[boundLensIndexes[i]][0])].getType() == 8) {
                if(debug) System.out.println("compareLensDomeBowlArraysUI: End 3. introducedDomeBowl = "+
                    introducedDomeBowl+"; returning false");
                return false;
            }
        }

        // Verify that the replaced lens was available in the current card:
        String oldLetter="";
        // oldLetter is the label the first fed lens showed before the move. It must be available
        // for the card of the piece that contains the new bowl, where getContainerID gives an
        // index into pieces.
        if(lensBindings1[boundLensIndexes[0]][0] == Math.round(lensBindings1[boundLensIndexes[0]][0])) {
            oldLetter=pieces[(int)Math.round(lensBindings1[boundLensIndexes[0]][0])].getLetter().getText();
        }
        else {
            oldLetter=pieces[(int)Math.round(lensBindings1[boundLensIndexes[0]][0])].getOtherText().getText();
        }
        if(!lensAvailableForUI(oldLetter,pieces[pieces[introducedDomeBowl].getContainerID()].
            getCardNumber())) {
            if(debug) System.out.println("compareLensDomeBowlArraysUI: End 4. introducedDomeBowl = "+
                introducedDomeBowl+"; returning false");
            return false;
        }

        // If there are changed lens(es):
        if(changedIndexes.length > 0) {
            // Check the letter for changed lenses:
            for(int i=0; i < changedIndexes.length; i++) {
                if(lensBindings1[changedIndexes[i]][0] == Math.round(lensBindings1[changedIndexes[i]][0])) {}
                // Each changed lens must have shown oldLetter before the move.
                if((lensBindings1[changedIndexes[i]][0] == Math.round(lensBindings1[changedIndexes[i]][0]) &&
                    !pieces[(int)Math.round(lensBindings1[changedIndexes[i]][0])].getLetter().getText().
                    equals(oldLetter)) ||
                    (lensBindings1[changedIndexes[i]][0] == Math.round(lensBindings1[changedIndexes[i]][0])+0.1 &&
                    !pieces[(int)Math.round(lensBindings1[changedIndexes[i]][0])].getOtherText().getText().
                    equals(oldLetter))) {
                    if(debug) System.out.println("compareLensDomeBowlArraysUI: End 5. "+
                        "introducedDomeBowl = "+introducedDomeBowl+"; returning false");
                    return false;
                }
            }
        
            // If any of the other lenses have the removed lens' label, there is a problem. Don't check
            // for shape or status:
            for(int i=0; i < lensBindings1.length; i++) {
                // Any lens that showed oldLetter before must now show newLetter, so no lens keeps
                // the replaced label. For the letter case, only lenses that were unbound before
                // are checked; for the other-text case, every lens is checked.
                if((lensBindings1[i][1] == -1 &&
                    lensBindings1[i][0] == Math.round(lensBindings1[i][0]) &&
                    pieces[(int)Math.round(lensBindings1[i][0])].getLetter().getText().equals(oldLetter) &&
                    !pieces[(int)Math.round(lensBindings2[i][0])].getLetter().getText().equals(newLetter)) ||
                    (lensBindings1[i][0] == Math.round(lensBindings1[i][0])+0.1 &&
                    pieces[(int)Math.round(lensBindings1[i][0])].getOtherText().getText().equals(oldLetter) &&
                    !pieces[(int)Math.round(lensBindings2[i][0])].getOtherText().getText().equals(newLetter))) {
                    if(debug) System.out.println("compareLensDomeBowlArraysUI: End 6. introducedDomeBowl = "+
                        introducedDomeBowl+"; returning false");
                    return false;
                }
            }
        }
        
        // When no lens changed, both checks pass. Otherwise the changed lenses must be exactly the
        // fed ones, compared position by position because both lists are ascending. For example,
        // fed {1,3} with changed {1,3} passes, while changed {1,2} fails at position 1.
        if(changedIndexes.length > 0 && boundLensIndexes.length != changedIndexes.length) {
            if(debug) System.out.println("compareLensDomeBowlArraysUI: End 7. introducedDomeBowl = "+
                introducedDomeBowl+"; returning false");
            return false;
        }
        for(int i=0; i < changedIndexes.length; i++) {
            if(boundLensIndexes[i] != changedIndexes[i]) {
                if(debug) System.out.println("compareLensDomeBowlArraysUI: End 8. introducedDomeBowl = "+
                    introducedDomeBowl+"; returning false");
                return false;
            }
        }
        if(debug) System.out.println("compareLensDomeBowlArraysUI: End 9. introducedDomeBowl = "+
            introducedDomeBowl+"; returning true");
        return true;
    }

}
