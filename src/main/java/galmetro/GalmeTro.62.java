package galmetro;

import javafx.application.Application;

/**
 * Holds the piece array and the rule-matching state used by the equivalence test below.
 */
public class GalmeTro extends Application {

    /**
     * When true, each call traces its arguments, both pieces' types and deleted flags, and the
     * numbered exit it took.
     */
    private boolean debug = false;

    /**
     * Every test after the first sets this to true beforehand, and the no-match exit sets it to
     * false.
     */
    private boolean lastResult;

    /**
     * Counts matches across calls. Each match returns at once, so a call adds at most one.
     */
    private int numRuleMatches;

    /**
     * Indexed by piece ID. Content IDs stored in a piece are indices into this same array.
     */
    private Piece[] pieces;

    // Tests the two pieces against the biconditional equivalence patterns, in both orders; each match is counted.
    private boolean biconditionalEquivalence(int i, int j)
    {
        // The type lookups are guarded so that tracing never indexes pieces with -1.
        if (debug)
        {
            System.out.println("biconditionalEquivalence: Begin. left =  " + i + "; right = " + j);
            if (i != -1)
            {
                System.out.println("biconditionalEquivalence: left is a " + pieces[i].getType() + "; deleted = " + pieces[i].getDeleted());
            }
            if (j != -1)
            {
                System.out.println("biconditionalEquivalence: right is a " + pieces[j].getType() + "; deleted = " + pieces[j].getDeleted());
            }
        }
        // -1 means there is no piece on that side. If either index is -1, no pattern is tried and
        // the call falls through to return false.
        if (i != -1 && j != -1)
            {
            // The type and club checks come first. By short-circuit, j's content IDs are used as
            // indices only once j is known to be type 2. Both children must be type 4 with zero
            // clubs, and the two outer pieces must carry the same club count. For example, an i
            // with 1 club pairs only with a j with 1 club.
            if (pieces[i].getType() == 23 && pieces[j].getType() == 2 &&
                pieces[i].getNumClubs() == pieces[j].getNumClubs() &&
                pieces[pieces[j].getContent1ID()].getType() == 4 &&
                pieces[pieces[j].getContent2ID()].getType() == 4 &&
                pieces[pieces[j].getContent1ID()].getNumClubs() == 0 &&
                pieces[pieces[j].getContent2ID()].getNumClubs() == 0)
            {
                // If i's contents are (A, B), this accepts j's first child as (A, B) and its
                // second child as (B, A).
                if ((identical(pieces[i].getContent1ID(), pieces[pieces[j].getContent1ID()].getContent1ID()) &&
                        identical(pieces[i].getContent2ID(), pieces[pieces[j].getContent1ID()].getContent2ID())) &&
                        (identical(pieces[i].getContent2ID(), pieces[pieces[j].getContent2ID()].getContent1ID()) &&
                        identical(pieces[i].getContent1ID(), pieces[pieces[j].getContent2ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 0. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
                // Because lastResult is set to true before each later test, any later match
                // returns true.
                lastResult = true;
                // This is the same pattern with j's children swapped: the second child is (A, B)
                // and the first is (B, A).
                if ((identical(pieces[i].getContent1ID(), pieces[pieces[j].getContent2ID()].getContent1ID()) &&
                        identical(pieces[i].getContent2ID(), pieces[pieces[j].getContent2ID()].getContent2ID())) &&
                        (identical(pieces[i].getContent2ID(), pieces[pieces[j].getContent1ID()].getContent1ID()) &&
                        identical(pieces[i].getContent1ID(), pieces[pieces[j].getContent1ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 1. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
            }
            // Neither ordering matched, so the same pattern is tried with the roles of i and j
            // exchanged.
            lastResult = true;
            if (pieces[j].getType() == 23 && pieces[i].getType() == 2 &&
                pieces[j].getNumClubs() == pieces[i].getNumClubs() &&
                pieces[pieces[i].getContent1ID()].getType() == 4 &&
                pieces[pieces[i].getContent2ID()].getType() == 4 &&
                pieces[pieces[i].getContent1ID()].getNumClubs() == 0 &&
                pieces[pieces[i].getContent2ID()].getNumClubs() == 0)
            {
                if ((identical(pieces[j].getContent1ID(), pieces[pieces[i].getContent1ID()].getContent1ID()) &&
                        identical(pieces[j].getContent2ID(), pieces[pieces[i].getContent1ID()].getContent2ID())) &&
                        (identical(pieces[j].getContent2ID(), pieces[pieces[i].getContent2ID()].getContent1ID()) &&
                        identical(pieces[j].getContent1ID(), pieces[pieces[i].getContent2ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 2. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
                lastResult = true;
                if ((identical(pieces[j].getContent1ID(), pieces[pieces[i].getContent2ID()].getContent1ID()) &&
                        identical(pieces[j].getContent2ID(), pieces[pieces[i].getContent2ID()].getContent2ID())) &&
                        (identical(pieces[j].getContent2ID(), pieces[pieces[i].getContent1ID()].getContent1ID()) &&
                        identical(pieces[j].getContent1ID(), pieces[pieces[i].getContent1ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 3. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
            }
            lastResult = true;
            // In the second pattern, j is type 3 and its two children are type 2 with no clubs.
            // One child must be identical to i's contents and the other must match through
            // oppositeClubs.
            if (pieces[i].getType() == 23 && pieces[j].getType() == 3 &&
                pieces[i].getNumClubs() == pieces[j].getNumClubs() &&
                pieces[pieces[j].getContent1ID()].getType() == 2 &&
                pieces[pieces[j].getContent2ID()].getType() == 2 &&
                pieces[pieces[j].getContent1ID()].getNumClubs() == 0 &&
                pieces[pieces[j].getContent2ID()].getNumClubs() == 0)
            {
                lastResult = true;
                // Five orderings are checked in turn, and the first that holds returns. Since each
                // one increments the counter and returns true, their order affects only which
                // debug exit is printed.
                if ((identical(pieces[i].getContent1ID(), pieces[pieces[j].getContent1ID()].getContent1ID()) &&
                                identical(pieces[i].getContent2ID(), pieces[pieces[j].getContent1ID()].getContent2ID())) &&
                        (oppositeClubs(pieces[i].getContent1ID(), pieces[pieces[j].getContent2ID()].getContent1ID()) &&
                                oppositeClubs(pieces[i].getContent2ID(), pieces[pieces[j].getContent2ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 4. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
                lastResult = true;
                if ((identical(pieces[i].getContent1ID(), pieces[pieces[j].getContent1ID()].getContent1ID()) &&
                                identical(pieces[i].getContent2ID(), pieces[pieces[j].getContent1ID()].getContent2ID())) &&
                        (oppositeClubs(pieces[i].getContent2ID(), pieces[pieces[j].getContent2ID()].getContent1ID()) &&
                                oppositeClubs(pieces[i].getContent1ID(), pieces[pieces[j].getContent2ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 5. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
                lastResult = true;
                if ((oppositeClubs(pieces[i].getContent1ID(), pieces[pieces[j].getContent2ID()].getContent1ID()) &&
                                oppositeClubs(pieces[i].getContent2ID(), pieces[pieces[j].getContent2ID()].getContent2ID())) &&
                        (identical(pieces[i].getContent2ID(), pieces[pieces[j].getContent1ID()].getContent1ID()) &&
                                identical(pieces[i].getContent1ID(), pieces[pieces[j].getContent1ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 6. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
                lastResult = true;
                if ((oppositeClubs(pieces[i].getContent1ID(), pieces[pieces[j].getContent1ID()].getContent1ID()) &&
                                oppositeClubs(pieces[i].getContent2ID(), pieces[pieces[j].getContent1ID()].getContent2ID())) &&
                        (identical(pieces[i].getContent1ID(), pieces[pieces[j].getContent2ID()].getContent2ID()) &&
                                identical(pieces[i].getContent2ID(), pieces[pieces[j].getContent2ID()].getContent1ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 7. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
                lastResult = true;
                if ((identical(pieces[i].getContent1ID(), pieces[pieces[j].getContent2ID()].getContent2ID()) &&
                                identical(pieces[i].getContent2ID(), pieces[pieces[j].getContent2ID()].getContent1ID())) &&
                        (oppositeClubs(pieces[i].getContent2ID(), pieces[pieces[j].getContent1ID()].getContent1ID()) &&
                                oppositeClubs(pieces[i].getContent1ID(), pieces[pieces[j].getContent1ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 8. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
            }
            lastResult = true;
            // This mirrors the previous block, with i as the type 3 piece and j as the type 23
            // piece.
            if (pieces[j].getType() == 23 && pieces[i].getType() == 3 &&
                pieces[j].getNumClubs() == pieces[i].getNumClubs() &&
                pieces[pieces[i].getContent1ID()].getType() == 2 &&
                pieces[pieces[i].getContent2ID()].getType() == 2 &&
                pieces[pieces[i].getContent1ID()].getNumClubs() == 0 &&
                pieces[pieces[i].getContent2ID()].getNumClubs() == 0)
            {
                lastResult = true;
                if ((identical(pieces[j].getContent1ID(), pieces[pieces[i].getContent1ID()].getContent1ID()) &&
                                identical(pieces[j].getContent2ID(), pieces[pieces[i].getContent1ID()].getContent2ID())) &&
                        (oppositeClubs(pieces[j].getContent1ID(), pieces[pieces[i].getContent2ID()].getContent1ID()) &&
                                oppositeClubs(pieces[j].getContent2ID(), pieces[pieces[i].getContent2ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 9. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
                lastResult = true;
                if ((identical(pieces[j].getContent1ID(), pieces[pieces[i].getContent1ID()].getContent1ID()) &&
                                identical(pieces[j].getContent2ID(), pieces[pieces[i].getContent1ID()].getContent2ID())) &&
                        (oppositeClubs(pieces[j].getContent2ID(), pieces[pieces[i].getContent2ID()].getContent1ID()) &&
                                oppositeClubs(pieces[j].getContent1ID(), pieces[pieces[i].getContent2ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 10. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
                lastResult = true;
                if ((oppositeClubs(pieces[j].getContent1ID(), pieces[pieces[i].getContent2ID()].getContent1ID()) &&
                                oppositeClubs(pieces[j].getContent2ID(), pieces[pieces[i].getContent2ID()].getContent2ID())) &&
                        (identical(pieces[j].getContent2ID(), pieces[pieces[i].getContent1ID()].getContent1ID()) &&
                                identical(pieces[j].getContent1ID(), pieces[pieces[i].getContent1ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 11. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
                lastResult = true;
                if ((oppositeClubs(pieces[j].getContent1ID(), pieces[pieces[i].getContent1ID()].getContent1ID()) &&
                                oppositeClubs(pieces[j].getContent2ID(), pieces[pieces[i].getContent1ID()].getContent2ID())) &&
                        (identical(pieces[j].getContent1ID(), pieces[pieces[i].getContent2ID()].getContent2ID()) &&
                                identical(pieces[j].getContent2ID(), pieces[pieces[i].getContent2ID()].getContent1ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 12. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
                lastResult = true;
                if ((identical(pieces[j].getContent1ID(), pieces[pieces[i].getContent2ID()].getContent2ID()) &&
                                identical(pieces[j].getContent2ID(), pieces[pieces[i].getContent2ID()].getContent1ID())) &&
                        (oppositeClubs(pieces[j].getContent2ID(), pieces[pieces[i].getContent1ID()].getContent1ID()) &&
                                oppositeClubs(pieces[j].getContent1ID(), pieces[pieces[i].getContent1ID()].getContent2ID())))
                {
                    numRuleMatches++;
                    if (debug) System.out.println("biconditionalEquivalence: End 13. left =  " + i + "; right = " + j + "; returning " + lastResult);
                    return lastResult;
                }
            }
        }

        if (debug) System.out.println("biconditionalEquivalence: End 14. left =  " + i + "; right = " + j + "; returning false");

        // This exit is reached when an index is -1, no pattern's preconditions held, or no
        // ordering matched. Only this path sets lastResult to false.
        lastResult = false;
        return false;
    }
}
