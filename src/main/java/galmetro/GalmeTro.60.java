package galmetro;

import javafx.application.Application;

/**
 * Holds the state of one running equivalence check between two piece trees stored in pieces.
 */
public class GalmeTro extends Application {
    
    // result of the running equivalence check; false once a mismatch has been found
    private boolean outcome;
    /**
     * Indexed by piece ID; child and container IDs point back into this array, and -1 stands for
     * no piece.
     */
    private Piece[] pieces;

    /**
     * Compares the subtrees rooted at pieceA and pieceB, allowing the transformation named by rule
     * at any node. Results build up in outcome; the recursive calls ignore their return values and
     * rely on that field.
     */
    private boolean equivalenceRule(int pieceA,int pieceB,int rule) {
        if(debug) {
            System.out.println("equivalenceRule: Begin. left =  "+pieceA+"; right = "+pieceB+"; rule = "+rule);
            if(pieceA != -1) System.out.println("equivalenceRule: left is a "+pieces[pieceA].getType()+"; deleted = "+pieces[pieceA].getDeleted());
            if(pieceB != -1) System.out.println("equivalenceRule: right is a "+pieces[pieceB].getType()+"; deleted = "+pieces[pieceB].getDeleted());
        }
        // outcome stays false once it is set, so the rest of a failed comparison unwinds without
        // more work. A new comparison must set outcome to true before the first call, or it
        // returns false at once.
        if(!outcome) {
            if(debug) System.out.println("equivalenceRule: End 0. left =  "+pieceA+"; right = "+pieceB+"; returning "+outcome);
            return outcome; // no more work needs to be done!
        }
        else if(pieceA == -1 && pieceB == -1) {
            if(debug) System.out.println("equivalenceRule: End 1. left =  "+pieceA+"; right = "+pieceB+"; returning true");
            outcome = true;
            return true;
        }
        else if(pieceA != -1 && pieceB != -1) {
            // Same type and same club count means the pieces are compared shape for shape. Any
            // other pair of present pieces goes to the rule-specific checks in the else branch.
            if(pieces[pieceA].getType() == pieces[pieceB].getType() && pieces[pieceA].getNumClubs() == pieces[pieceB].getNumClubs()) {
                switch(pieces[pieceA].getType()) {
                    // Type 0 has one child, so only content1 is compared.
                    case 0: {
                        equivalenceRule(pieces[pieceA].getContent1ID(), pieces[pieceB].getContent1ID(), rule);
                        break;
                    }
                    case 1: {
                        if(pieces[pieceA].getLetter().getText().equals(pieces[pieceB].getLetter().getText())) {
                            // Two bare letters with equal text are a matching leaf; outcome is
                            // returned unchanged.
                            if(pieces[pieceA].getContent1ID() == -1 && pieces[pieceA].getContent2ID() == -1 && pieces[pieceB].getContent1ID() == -1 && pieces[pieceB].getContent2ID() == -1) {
                                if(debug) System.out.println("equivalenceRule: End 3. left =  "+pieceA+"; right = "+pieceB+"; returning "+outcome);
                                return outcome;
                            }
                            else if(pieces[pieceA].getContent1ID() != -1 && pieces[pieceA].getContent2ID() == -1 && pieces[pieceB].getContent1ID() != -1 && pieces[pieceB].getContent2ID() == -1)
                                identical(pieces[pieceA].getContent1ID(),pieces[pieceB].getContent1ID());  
                            else if(pieces[pieceA].getContent1ID() != -1 && pieces[pieceA].getContent2ID() != -1 && pieces[pieceB].getContent1ID() != -1 && pieces[pieceB].getContent2ID() != -1) {
                                identical(pieces[pieceA].getContent1ID(),pieces[pieceB].getContent1ID());
                                identical(pieces[pieceA].getContent2ID(),pieces[pieceB].getContent2ID());  
                            }
                            else {
                                // Same letter but a different number of contents on each side, so
                                // the shapes cannot match.
                                if(debug) System.out.println("equivalenceRule: End 4. left =  "+pieceA+"; right = "+pieceB+"; returning false");
                                outcome = false;
                                return false;
                            }
                        }
                        else if(rule == 3) {
                            // Only rule 3 lets differing letters through; the result is not read
                            // here, and execution continues into the rule checks below.
                            commutation(pieces[pieceA].getContainerID(), pieces[pieceB].getContainerID()); // compare the letters' containers
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 5. left =  "+pieceA+"; right = "+pieceB+"; returning false");
                            outcome = false; // the two letters are not the same
                            return false;
                        }
                    }
                    // falls through to the rule checks below
                    case 2:
                    case 23: {
                        // The rule numbers choose which transformation helper is tried at this
                        // node. If it accepts the pair, the whole comparison is marked true at
                        // once and the children are not visited.
                        if(rule == 3 && commutation(pieceA, pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 6. left =  "+pieceA+"; right = "+pieceB+"; returning true");                        
                            outcome = true;
                            return true;
                        }
                        else if(rule == 0 && association(pieceA, pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 7. left =  "+pieceA+"; right = "+pieceB+"; returning true");    
                            outcome = true;
                            return true;
                        }
                        else if(rule == 11 && distribution(pieceA, pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 8a. left =  "+pieceA+"; right = "+pieceB+"; returning true");    
                            outcome = true;
                            return true;
                        }
                        else if(rule == 18 && tautology(pieceA, pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 8b. left =  "+pieceA+"; right = "+pieceB+"; returning true");    
                            outcome = true;
                            return true;
                        }
                        else {
                            // A false left by the checks above would make both child calls below
                            // return immediately, so outcome is put back to true first.
                            if(!outcome) outcome = true; 
                            // content1 is checked before content2. If the first pair sets outcome
                            // false, the second call returns at once. Example: pieces 4 and 9,
                            // both type 2 with 2 clubs, rule 12. No branch above handles rule 12,
                            // so the result comes from comparing 4's and 9's children pairwise.
                            equivalenceRule(pieces[pieceA].getContent1ID(), pieces[pieceB].getContent1ID(), rule);
                            equivalenceRule(pieces[pieceA].getContent2ID(), pieces[pieceB].getContent2ID(), rule);
                        }
                        break;
                    }
                    // Same logic as types 2 and 23, reached only by entering at type 3.
                    case 3: {
                        if(rule == 3 && commutation(pieceA, pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 9. left =  "+pieceA+"; right = "+pieceB+"; returning true");                       
                            outcome = true;
                            return true;
                        }
                        else if(rule == 0 && association(pieceA, pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 10. left =  "+pieceA+"; right = "+pieceB+"; returning true"); 
                            outcome = true;
                            return true;
                        }
                        else if(rule == 11 && distribution(pieceA, pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 11a. left =  "+pieceA+"; right = "+pieceB+"; returning true"); 
                            outcome = true;
                            return true;
                        }
                        else if(rule == 18 && tautology(pieceA, pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 11b. left =  "+pieceA+"; right = "+pieceB+"; returning true"); 
                            outcome = true;
                            return true;
                        }
                        else {
                            if(!outcome) outcome = true;
                            equivalenceRule(pieces[pieceA].getContent1ID(), pieces[pieceB].getContent1ID(), rule);
                            equivalenceRule(pieces[pieceA].getContent2ID(), pieces[pieceB].getContent2ID(), rule);
                        }
                        break;
                    } 
                    case 4: {
                        // Type 4 accepts only rules 7 and 13 at this node; any other rule goes
                        // straight to the child comparison.
                        if(rule == 7 && contraposition(pieceA, pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 12. left =  "+pieceA+"; right = "+pieceB+"; returning true"); 
                            outcome = true;
                            return true;
                        }
                        else if(rule == 13 && exportation(pieceA, pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 13. left =  "+pieceA+"; right = "+pieceB+"; returning true"); 
                            outcome = true;
                            return true;
                        }
                        else {
                            if(!outcome) outcome = true; 
                            equivalenceRule(pieces[pieceA].getContent1ID(), pieces[pieceB].getContent1ID(), rule);
                            equivalenceRule(pieces[pieceA].getContent2ID(), pieces[pieceB].getContent2ID(), rule);
                        }
                        break;
                    } 
                    // Types 5 and 6 have one child, as type 0 does.
                    case 5:
                    case 6: {
                        equivalenceRule(pieces[pieceA].getContent1ID(), pieces[pieceB].getContent1ID(), rule);
                        break;
                    }
                    // Other types compare no children and keep the current outcome.
                    default:
                        break;
                }
            }
            else { // pieceA = pieceB = -1 is covered above
                // Both pieces are present but differ in type or club count. The only way to match
                // is the helper for this rule. Each case settles outcome and returns, so nothing
                // below the node is compared.
                switch(rule) {
                    case 0:
                        if(association(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 14. left =  "+pieceA+"; right = "+pieceB+"; returning true"); 
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 15. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    case 1:
                        if(biconditionalEquivalence(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 16. left =  "+pieceA+"; right = "+pieceB+"; returning true"); 
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 17. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    // Rules 1 and 2 both use the same helper.
                    case 2:
                        if(biconditionalEquivalence(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 18. left =  "+pieceA+"; right = "+pieceB+"; returning true"); 
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 19. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    case 3:
                        if(commutation(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 20. left =  "+pieceA+"; right = "+pieceB+"; returning true"); 
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 21. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        } 
                    case 7:
                        if(contraposition(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 22. left =  "+pieceA+"; right = "+pieceB+"; returning f");
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 23. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    case 8:
                        if(deMorgan(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 24. left =  "+pieceA+"; right = "+pieceB+"; returning true");
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 25. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    case 11:
                        if(distribution(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 26. left =  "+pieceA+"; right = "+pieceB+"; returning true");
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 27. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    case 12:
                        if(doubleNegation(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 28. left =  "+pieceA+"; right = "+pieceB+"; returning true");
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 29. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    case 13:
                        // Unlike the other rules, exportation is applied to the containers of the
                        // two pieces, not to the pieces themselves.
                        if(exportation(pieces[pieceA].getContainerID(),pieces[pieceB].getContainerID())) {
                            if(debug) System.out.println("equivalenceRule: End 30. left =  "+pieceA+"; right = "+pieceB+"; returning true");
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 31. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    
                    case 15:
                        if(implication(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 32. left =  "+pieceA+"; right = "+pieceB+"; returning true");
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 33. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    case 18:
                        if(tautology(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 34. left =  "+pieceA+"; right = "+pieceB+"; returning true");
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 35. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    case 21:
                        if(quantifierNegation(pieceA,pieceB)) {
                            if(debug) System.out.println("equivalenceRule: End 36. left =  "+pieceA+"; right = "+pieceB+"; returning true");
                            outcome = true;
                            return true;
                        }
                        else {
                            if(debug) System.out.println("equivalenceRule: End 37. left =  "+pieceA+"; right = "+pieceB+"; returning false"); 
                            outcome = false;
                            return false;
                        }
                    // A rule with no case here leaves outcome as it was, and line 286 returns it.
                    default:
                        break;
                }
            }
            if(debug) System.out.println("equivalenceRule: End 38. left =  "+pieceA+"; right = "+pieceB+"; returning "+outcome);
            return outcome; // return result
        }
        // Exactly one side is -1, so one subtree has a child where the other has none.
        if(debug) System.out.println("equivalenceRule: End 2. left =  "+pieceA+"; right = "+pieceB+"; returning false");
        outcome = false;
        return false;
    }
    /**
     * When set, every exit prints a numbered "End" label with both IDs so a run can be traced
     * through the recursion.
     */
    private boolean debug = false;
    
}
