package galmetro;

import javafx.application.Application;
import javafx.stage.Stage;

public class GalmeTro extends Application {

    /**
     * Gates only the trace printing. No method's result depends on it.
     */
    private boolean debug = false;
    private boolean negationMatched;
    /**
     * Indexed by piece ID. Content IDs and rounded lens values both index into this array, and -1
     * is used throughout for "no piece".
     */
    private Piece[] pieces;

    // Returns true if right is the club-opposite of left's first content and left's second content
    // holds two pieces that are identical except for opposite clubs, otherwise returns false
    private boolean indirectProof(int left, int right) {
        if (debug) {
            System.out.println("indirectProof: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("indirectProof: left is a " + pieces[left].getType() + "; "
                        + "deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("indirectProof: right is a " + pieces[right].getType() + "; "
                        + "deleted = " + pieces[right].getDeleted());
            }
        }
        // -1 marks an absent piece. If either side is absent the result is false, and pieces is
        // never indexed.
        if (left != -1 && right != -1) {
            // Checks short-circuit in order, so each content ID is read only after the piece
            // before it has passed its type test. Both left's first content and right are matched
            // ignoring clubs and must also have opposite clubs.
            if (pieces[left].getType() == 4 && pieces[pieces[left].getContent2ID()].getType() == 2
                    && identicalIgnoreClubs(pieces[pieces[left].getContent2ID()].getContent1ID(),
                            pieces[pieces[left].getContent2ID()].getContent2ID())
                    && oppositeClubs(pieces[pieces[left].getContent2ID()].getContent1ID(),
                            pieces[pieces[left].getContent2ID()].getContent2ID())
                    && identicalIgnoreClubs(pieces[left].getContent1ID(), right)
                    && oppositeClubs(pieces[left].getContent1ID(), right)) {
                if (debug) {
                    System.out.println("indirectProof: End 0. left =  " + left + "; right = " + right
                        + "; returning true");
                }
                return true;
            } else {
                if (debug) {
                    System.out.println("indirectProof: End 1. left =  " + left + "; right = " + right
                        + "; returning false");
                }
                return false;
            }
        } else {
            if (debug) {
                System.out.println("indirectProof: End 2. left =  " + left + "; right = " + right
                    + "; returning false");
            }
            return false;
        }
    }

    private void handleQuantifierNegationPower(int index, Stage primaryStage, boolean visual) {
        if (debug) {
            System.out.println("handleQuantifierNegationPower: Begin. index =  " + index + "; "
                    + "visual = " + visual);
            if (index != -1) {
                System.out.println("handleQuantifierNegationPower: index is a " + pieces[index].getType() + "; "
                        + "deleted = " + pieces[index].getDeleted());
            }
        }
        int pieceToFlip = handleEquivalenceRulePower(index, "Quantifier Negation", primaryStage, visual);
        if (pieceToFlip != -1) {
            // Toggles type 5 to 6 and 6 to 5. Any other type becomes 5.
            if (pieces[pieceToFlip].getType() == 5) {
                pieces[pieceToFlip].setType(6);
            } else {
                pieces[pieceToFlip].setType(5);
            }
            // A club count of neither 0 nor 2 passes 0 to changeClubs, and a count of 0 or 2
            // passes 1. The piece's first content gets the same treatment next.
            if (pieces[pieceToFlip].getNumClubs() != 2 && pieces[pieceToFlip].getNumClubs() != 0) {
                changeClubs(pieceToFlip, 0, visual);
            } else {
                changeClubs(pieceToFlip, 1, visual);
            }
            if (pieces[pieces[pieceToFlip].getContent1ID()].getNumClubs() != 2 && pieces[pieces[pieceToFlip].getContent1ID()].getNumClubs() != 0) {
                changeClubs(pieces[pieceToFlip].getContent1ID(), 0, visual);
            } else {
                changeClubs(pieces[pieceToFlip].getContent1ID(), 1, visual);
            }
            // Runs only after the type and both club changes, and only when the equivalence step
            // returned a piece.
            shrinkHalfMaximizeAll(pieceToFlip);
        }
        if (debug) {
            System.out.println("handleQuantifierNegationPower: End. index =  " + index + "; "
                    + "visual = " + visual);
        }
    }
    
    private boolean quantifierNegation(int left, int right) {
        if (debug) {
            System.out.println("quantifierNegation: Begin. left =  " + left + "; right = " + right);
            if (left != -1) {
                System.out.println("quantifierNegation: left is a " + pieces[left].getType() + "; "
                        + "deleted = " + pieces[left].getDeleted());
            }
            if (right != -1) {
                System.out.println("quantifierNegation: right is a " + pieces[right].getType() + "; "
                        + "deleted = " + pieces[right].getDeleted());
            }
        }
        if (pieces[left].getLetter() != null && pieces[right].getLetter() != null) {
            
        }
        // Unlike indirectProof, there is no -1 guard, so left and right must both be valid indices
        // whose letters are set. A match needs one side of type 5 and the other of type 6, equal
        // letter text, and opposite clubs on both the pieces and their first contents.
        if (((pieces[left].getType() == 5 && pieces[right].getType() == 6) 
                || (pieces[left].getType() == 6 && pieces[right].getType() == 5))
                && pieces[left].getLetter().getText().equals(pieces[right].getLetter().getText())
                && oppositeClubs(left, right)
                && identicalIgnoreClubs(pieces[left].getContent1ID(), pieces[right].getContent1ID()) 
                && oppositeClubs(pieces[left].getContent1ID(), pieces[right].getContent1ID())) {
            if (debug) {
                System.out.println("quantifierNegation: End 0. left =  " + left + "; right = " + right
                        + "; returning " + negationMatched);
            }
            // On a match, the result is whatever negationMatched already holds. This method only
            // ever sets the field, to false, on a mismatch.
            return negationMatched;
        } else {
            if (debug) {
                System.out.println("quantifierNegation: End 1. left =  " + left + "; right = " + right
                        + "; returning false");
            }
            negationMatched = false;
            return false;
        }
    }
    
    // Returns the lens value of any free lens 
    private double[] findFreeLenses(double[][] lensBindings) {
        if (debug) {
            System.out.println("findFreeLenses: Begin.");
            for (int i = 0; i < lensBindings.length; i++) {
                System.out.println("findFreeLenses: lensBindings[" + i + "] = " + lensBindings[i][0]
                        + ", " + lensBindings[i][1]);
            }
        }
        double[] freeLenses = new double[0];
        for (int i = 0; i < lensBindings.length; i++) {
            // Each row is {lens, binding}. A -1 lens marks an unused row and a -1 binding marks a
            // free lens. Hits keep their row order, and an empty or all-unused table yields an
            // empty array.
            if (lensBindings[i][0] != -1 && lensBindings[i][1] == -1) {
                // Grows the result by one copy per hit, so n hits cost O(n²) copying.
                double[] temp = new double[freeLenses.length + 1];
                System.arraycopy(freeLenses, 0, temp, 0, freeLenses.length);
                freeLenses = temp;
                freeLenses[freeLenses.length - 1] = lensBindings[i][0];
            }
        }
        if (debug) {
            System.out.println("findFreeLenses: End. Returning: ");
            for (int i = 0; i < freeLenses.length; i++) {
                System.out.println("findFreeLenses: freeLenses[" + i + "] = " + freeLenses[i]);
            }
        }
        return freeLenses;
    }
    
    private boolean isAVariableColor(String color) {
        // An empty color is never a variable.
        if (!color.isEmpty()) {
            String variables = "rpyz";
            // contains tests for a substring, case-insensitively, so "R", "py" and "rpyz" all
            // count as variable.
            if (!variables.contains(color.toLowerCase())) {
                return false;
            } 
            return true;
        } 
        return false;
    }
    
    private boolean isAVariableLens(double lens) {
        if (lens != -1) {
            // Pieces of type 8 never count as variable, whatever their text.
            if (pieces[(int) Math.round(lens)].getType() == 8) {
                return false;
            } else {
                String variables = "rpyz";
                String lensColor = "";
                // A whole lens value reads the piece's letter, a fractional one its other text
                if (lens == Math.round(lens)) {
                    lensColor = pieces[(int) Math.round(lens)].getLetter().getText();
                } else {
                    lensColor = pieces[(int) Math.round(lens)].getOtherText().getText();
                }
                if (!variables.contains(lensColor.toLowerCase())) {
                    return false;
                } else {
                    return true;
                }
            }
        } else {
            return false;
        }
    }
    
    // Returns only the free lenses whose color is a variable
    private double[] findFreeVariableLenses(double[][] lensBindings) {
        if (debug) {
            System.out.println("findFreeVariableLenses: Begin.");
            for (int i = 0; i < lensBindings.length; i++) {
                System.out.println("findFreeVariableLenses: lensBindings[" + i + "] = " + lensBindings[i][0]
                        + ", " + lensBindings[i][1]);
            }
        }
        double[] freeLenses = new double[0];
        for (int i = 0; i < lensBindings.length; i++) {
            if (lensBindings[i][0] != -1) {
            }
            // isAVariableLens runs only after both -1 checks pass.
            if (lensBindings[i][0] != -1 && lensBindings[i][1] == -1
                    && isAVariableLens(lensBindings[i][0])) {
                double[] temp = new double[freeLenses.length + 1];
                System.arraycopy(freeLenses, 0, temp, 0, freeLenses.length);
                freeLenses = temp;
                freeLenses[freeLenses.length - 1] = lensBindings[i][0];
            }
        }
        if (debug) {
            System.out.println("findFreeVariableLenses: End. Returning: ");
            for (int i = 0; i < freeLenses.length; i++) {
                System.out.println("findFreeVariableLenses: freeLenses[" + i + "] = " + freeLenses[i]);
            }
        }
        return freeLenses;    
    }
    
    // Returns the lens value of any free square lens
    private double[] findFreeSquareLenses(double[][] lensBindings) {
        if (debug) {
            System.out.println("findFreeSquareLenses: Begin.");
            for (int i = 0; i < lensBindings.length; i++) {
                System.out.println("findFreeSquareLenses: lensBindings[" + i + "] = " + lensBindings[i][0]
                        + ", " + lensBindings[i][1]);
            }
        }
        double[] freeLenses = new double[0];
        for (int i = 0; i < lensBindings.length; i++) {
            if (lensBindings[i][0] != -1) {
            }
            // The piece type is read before the binding check. Every used row must therefore hold
            // a valid piece index, even a bound one.
            if (lensBindings[i][0] != -1 && pieces[(int) Math.round(lensBindings[i][0])].getType() == 9 
                    && lensBindings[i][1] == -1) {
                double[] temp = new double[freeLenses.length + 1];
                System.arraycopy(freeLenses, 0, temp, 0, freeLenses.length);
                freeLenses = temp;
                freeLenses[freeLenses.length - 1] = lensBindings[i][0];
            }
        }
        if (debug) {
            System.out.println("findFreeSquareLenses: End. Returning: ");
            for (int i = 0; i < freeLenses.length; i++) {
                System.out.println("findFreeSquareLenses: freeLenses[" + i + "] = " + freeLenses[i]);
            }
        }
        return freeLenses;
    }
    
    // Returns the lens value of any free circular lens
    private double[] findFreeCircularLenses(double[][] lensBindings) {
        if (debug) {
            System.out.println("findFreeCircularLenses: Begin.");
            for (int i = 0; i < lensBindings.length; i++) {
                System.out.println("findFreeSquareLenses: lensBindings[" + i + "] = " + lensBindings[i][0]
                        + ", " + lensBindings[i][1]);
            }
        }
        double[] squareLenses = new double[0];
        for (int i = 0; i < lensBindings.length; i++) {
            if (lensBindings[i][0] != -1) {
            }
            // Circular lenses are pieces of type 7 or 8. As with square lenses, every used row is
            // indexed before its binding is checked.
            if (lensBindings[i][0] != -1 && (pieces[(int) Math.round(lensBindings[i][0])].getType() == 8 
                    || pieces[(int) Math.round(lensBindings[i][0])].getType() == 7) && lensBindings[i][1] == -1) {
                double[] temp = new double[squareLenses.length + 1];
                System.arraycopy(squareLenses, 0, temp, 0, squareLenses.length);
                squareLenses = temp;
                squareLenses[squareLenses.length - 1] = lensBindings[i][0];
            }
        }
        if (debug) {
            System.out.println("findFreeCircularLenses: End. Returning: ");
            for (int i = 0; i < squareLenses.length; i++) {
                System.out.println("findFreeSquareLenses: squareLenses[" + i + "] = " + squareLenses[i]);
            }
        }
        return squareLenses;
    }
}
