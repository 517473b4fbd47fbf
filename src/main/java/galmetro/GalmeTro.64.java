package galmetro;

import javafx.application.Application;

/**
 * JavaFX application class holding the piece table and the pattern checks run over it.
 */
public class GalmeTro extends Application {

        private boolean debug = false; // if true then the statements coded as "if (debug) " will print to the console
        /**
         * Kept between calls: a failed guard returns it unchanged, and a match in the first
         * pattern returns whatever the previous call left here.
         */
        private boolean result;
        /**
         * Counts every pattern match over the object's life; nothing here resets it.
         */
        private int numRuleMatches;
        /**
         * Indexed by piece ID. The content IDs stored in pieces are indices into this same array.
         */
        private Piece[] pieces;

        // Compares two pieces against a set of distribution patterns, each tried with left/right in both orders.
        // A match counts in numRuleMatches and returns the current result; no match resets it to false.
        private boolean distribution(int left, int right) {
            if (debug) {
                System.out.println("distribution: Begin. left =  " + left + "; right = " + right);
                // Each side is printed only when it is not -1, since pieces[-1] would throw.
                if (left != -1) { System.out.println("distribution: left is a " + pieces[left].getType() + "; deleted = " + pieces[left].getDeleted());}
                if (right != -1) { System.out.println("distribution: right is a " + pieces[right].getType() + "; deleted = " + pieces[right].getDeleted());}
            }

            // -1 stands for no piece. Comparing a piece with itself is skipped. Either case falls
            // through to the final return with no pattern tried.
            if ((left != -1) && (right != -1) && (left != right)) {
                // left (type 2 over type 3) against right (type 3 over two type 2)
                if (pieces[left].getType() == 2) {
                    if (pieces[pieces[left].getContent2ID()].getType() == 3) {
                        if (pieces[right].getType() == 3) {
                            // The outer pieces must carry the same club count. Every inner piece
                            // must carry none, so a pair whose clubs sit on inner pieces never
                            // matches.
                            if (pieces[left].getNumClubs() == pieces[right].getNumClubs()) {
                                // A right piece of type 3 has its content IDs used as indices
                                // before their types are tested. Every type 2 or 3 piece reaching
                                // this method must hold content IDs that index into pieces, or the
                                // lookup throws.
                                if ((pieces[pieces[left].getContent2ID()].getNumClubs() == 0) && (pieces[pieces[right].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[right].getContent2ID()].getNumClubs() == 0)) {
                                    if (pieces[pieces[right].getContent1ID()].getType() == 2) {
                                        if (pieces[pieces[right].getContent2ID()].getType() == 2) {
                                            // The four identical() checks require left = A(a, B(b,
                                            // c)) and right = B(A(a, b), A(a, c)). For example,
                                            // take pieces[4] as type 2 with content1 7 and
                                            // content2 5, and pieces[5] as type 3 with contents 8
                                            // and 9. Take pieces[6] as type 3 over pieces[10] and
                                            // pieces[11], both type 2, with content1 matching 7
                                            // and content2 matching 8 and 9 respectively. Then
                                            // distribution(4, 6) matches here and distribution(6,
                                            // 4) matches the next pattern.
                                            if (identical(pieces[left].getContent1ID(), pieces[pieces[right].getContent1ID()].getContent1ID())) {
                                                if (identical(pieces[left].getContent1ID(), pieces[pieces[right].getContent2ID()].getContent1ID())) {
                                                    if (identical(pieces[pieces[left].getContent2ID()].getContent1ID(), pieces[pieces[right].getContent1ID()].getContent2ID())) {
                                                        if (identical(pieces[pieces[left].getContent2ID()].getContent2ID(), pieces[pieces[right].getContent2ID()].getContent2ID())) {

                                                            numRuleMatches++;
                                                            if (debug) { System.out.println("distribution: End 0. left =  " + left + "; right = " + right + "; returning " + result);}
                                                            // This pattern is tried before result is set to
                                                            // true, so a match here returns the value left by
                                                            // the earlier call, which may be false. Moving a
                                                            // pattern above line 50 changes what its match
                                                            // returns.
                                                            return result;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // From here on, any match returns true, because result is not touched again before
                // those returns.
                result = true;  // default is now true.

                // same pattern, right against left
                if (pieces[right].getType() == 2) {
                    if (pieces[pieces[right].getContent2ID()].getType() == 3) {
                        if (pieces[left].getType() == 3) {
                            if (pieces[right].getNumClubs() == pieces[left].getNumClubs()) {
                                if ((pieces[pieces[right].getContent2ID()].getNumClubs() == 0) && (pieces[pieces[left].getContent1ID()].getType() == 2) && (pieces[pieces[left].getContent2ID()].getType() == 2)) {
                                    if ((pieces[pieces[left].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[left].getContent2ID()].getNumClubs() == 0)) {
                                        if (identical(pieces[right].getContent1ID(), pieces[pieces[left].getContent1ID()].getContent1ID())) {
                                            if (identical(pieces[right].getContent1ID(), pieces[pieces[left].getContent2ID()].getContent1ID())) {
                                                if (identical(pieces[pieces[right].getContent2ID()].getContent1ID(), pieces[pieces[left].getContent1ID()].getContent2ID())) {
                                                    if (identical(pieces[pieces[right].getContent2ID()].getContent2ID(), pieces[pieces[left].getContent2ID()].getContent2ID())) {
                                                        numRuleMatches++;
                                                        if (debug) {System.out.println("distribution: End 1. left =  " + left + "; right = " + right + "; returning " + result);}
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = true;  // default is now true.

                // left (type 3 over type 2) against right (type 2 over two type 3)
                if (pieces[left].getType() == 3) {
                    if (pieces[pieces[left].getContent2ID()].getType() == 2) {
                        if (pieces[right].getType() == 2) {
                            if (pieces[left].getNumClubs() == pieces[right].getNumClubs()) {
                                if ((pieces[pieces[left].getContent2ID()].getNumClubs() == 0) && (pieces[pieces[right].getContent1ID()].getType() == 3) && (pieces[pieces[right].getContent2ID()].getType() == 3)) {
                                    if ((pieces[pieces[right].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[right].getContent2ID()].getNumClubs() == 0)) {
                                        if (identical(pieces[left].getContent1ID(), pieces[pieces[right].getContent1ID()].getContent1ID())) {
                                            if (identical(pieces[left].getContent1ID(), pieces[pieces[right].getContent2ID()].getContent1ID())) {
                                                if (identical(pieces[pieces[left].getContent2ID()].getContent1ID(), pieces[pieces[right].getContent1ID()].getContent2ID())) {
                                                    if (identical(pieces[pieces[left].getContent2ID()].getContent2ID(), pieces[pieces[right].getContent2ID()].getContent2ID())) {
                                                        numRuleMatches++;
                                                        if (debug) {System.out.println("distribution: End 2. left =  " + left + "; right = " + right + "; returning " + result);}
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = true;  // default is now true.

                // same pattern, right against left
                if (pieces[right].getType() == 3) {
                    if (pieces[pieces[right].getContent2ID()].getType() == 2) {
                        if (pieces[left].getType() == 2) {
                            if (pieces[right].getNumClubs() == pieces[left].getNumClubs()) {
                                if ((pieces[pieces[right].getContent2ID()].getNumClubs() == 0) && (pieces[pieces[left].getContent1ID()].getType() == 3) && (pieces[pieces[left].getContent2ID()].getType() == 3)) {
                                    if ((pieces[pieces[left].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[left].getContent2ID()].getNumClubs() == 0)) {
                                        if (identical(pieces[right].getContent1ID(), pieces[pieces[left].getContent1ID()].getContent1ID())) {
                                            if (identical(pieces[right].getContent1ID(), pieces[pieces[left].getContent2ID()].getContent1ID())) {
                                                if (identical(pieces[pieces[right].getContent2ID()].getContent1ID(), pieces[pieces[left].getContent1ID()].getContent2ID())) {
                                                    if (identical(pieces[pieces[right].getContent2ID()].getContent2ID(), pieces[pieces[left].getContent2ID()].getContent2ID())) {
                                                        numRuleMatches++;
                                                        if (debug) {System.out.println("distribution: End 3. left =  " + left + "; right = " + right + "; returning " + result);}
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = true;  // default is now true.

                // all involved pieces of type 2, left against right
                if (pieces[left].getType() == 2) {
                    if (pieces[pieces[left].getContent2ID()].getType() == 2) {
                        if (pieces[right].getType() == 2) {
                            if (pieces[left].getNumClubs() == pieces[right].getNumClubs()) {
                                if ((pieces[pieces[left].getContent2ID()].getNumClubs() == 0) && (pieces[pieces[right].getContent1ID()].getType() == 2) && (pieces[pieces[right].getContent2ID()].getType() == 2)) {
                                    if ((pieces[pieces[right].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[right].getContent2ID()].getNumClubs() == 0)) {
                                        if (identical(pieces[left].getContent1ID(), pieces[pieces[right].getContent1ID()].getContent1ID())) {
                                            if (identical(pieces[left].getContent1ID(), pieces[pieces[right].getContent2ID()].getContent1ID())) {
                                                if (identical(pieces[pieces[left].getContent2ID()].getContent1ID(), pieces[pieces[right].getContent1ID()].getContent2ID())) {
                                                    if (identical(pieces[pieces[left].getContent2ID()].getContent2ID(), pieces[pieces[right].getContent2ID()].getContent2ID())) {
                                                        numRuleMatches++;
                                                        if (debug) {System.out.println("distribution: End 2. left =  " + left + "; right = " + right + "; returning " + result);}
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = true;  // default is now true.

                // all involved pieces of type 2, right against left
                if (pieces[right].getType() == 2) {
                    if (pieces[pieces[right].getContent2ID()].getType() == 2) {
                        if (pieces[left].getType() == 2) {
                            if (pieces[right].getNumClubs() == pieces[left].getNumClubs()) {
                                if ((pieces[pieces[right].getContent2ID()].getNumClubs() == 0) && (pieces[pieces[left].getContent1ID()].getType() == 2) && (pieces[pieces[left].getContent2ID()].getType() == 2)) {
                                    if ((pieces[pieces[left].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[left].getContent2ID()].getNumClubs() == 0)) {
                                        if (identical(pieces[right].getContent1ID(), pieces[pieces[left].getContent1ID()].getContent1ID())) {
                                            if (identical(pieces[right].getContent1ID(), pieces[pieces[left].getContent2ID()].getContent1ID())) {
                                                if (identical(pieces[pieces[right].getContent2ID()].getContent1ID(), pieces[pieces[left].getContent1ID()].getContent2ID())) {
                                                    if (identical(pieces[pieces[right].getContent2ID()].getContent2ID(), pieces[pieces[left].getContent2ID()].getContent2ID())) {
                                                        numRuleMatches++;
                                                        if (debug) {System.out.println("distribution: End 3. left =  " + left + "; right = " + right + "; returning " + result);}
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = true;  // default is now true.

                // all involved pieces of type 3, left against right
                if (pieces[left].getType() == 3) {
                    if (pieces[pieces[left].getContent2ID()].getType() == 3) {
                        if (pieces[right].getType() == 3) {
                            if (pieces[left].getNumClubs() == pieces[right].getNumClubs()) {
                                if ((pieces[pieces[left].getContent2ID()].getNumClubs() == 0) && (pieces[pieces[right].getContent1ID()].getType() == 3) && (pieces[pieces[right].getContent2ID()].getType() == 3)) {
                                    if ((pieces[pieces[right].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[right].getContent2ID()].getNumClubs() == 0)) {
                                        if (identical(pieces[left].getContent1ID(), pieces[pieces[right].getContent1ID()].getContent1ID())) {
                                            if (identical(pieces[left].getContent1ID(), pieces[pieces[right].getContent2ID()].getContent1ID())) {
                                                if (identical(pieces[pieces[left].getContent2ID()].getContent1ID(), pieces[pieces[right].getContent1ID()].getContent2ID())) {
                                                    if (identical(pieces[pieces[left].getContent2ID()].getContent2ID(), pieces[pieces[right].getContent2ID()].getContent2ID())) {
                                                        numRuleMatches++;
                                                        if (debug) {System.out.println("distribution: End 2. left =  " + left + "; right = " + right + "; returning " + result);}
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                result = true;  // default is now true.

                // all involved pieces of type 3, right against left
                if (pieces[right].getType() == 3) {
                    if (pieces[pieces[right].getContent2ID()].getType() == 3) {
                        if (pieces[left].getType() == 3) {
                            if (pieces[right].getNumClubs() == pieces[left].getNumClubs()) {
                                if ((pieces[pieces[right].getContent2ID()].getNumClubs() == 0) && (pieces[pieces[left].getContent1ID()].getType() == 3) && (pieces[pieces[left].getContent2ID()].getType() == 3)) {
                                    if ((pieces[pieces[left].getContent1ID()].getNumClubs() == 0) && (pieces[pieces[left].getContent2ID()].getNumClubs() == 0)) {
                                        if (identical(pieces[right].getContent1ID(), pieces[pieces[left].getContent1ID()].getContent1ID())) {
                                            if (identical(pieces[right].getContent1ID(), pieces[pieces[left].getContent2ID()].getContent1ID())) {
                                                if (identical(pieces[pieces[right].getContent2ID()].getContent1ID(), pieces[pieces[left].getContent1ID()].getContent2ID())) {
                                                    if (identical(pieces[pieces[right].getContent2ID()].getContent2ID(), pieces[pieces[left].getContent2ID()].getContent2ID())) {
                                                        numRuleMatches++;
                                                        if (debug) {System.out.println("distribution: End 3. left =  " + left + "; right = " + right + "; returning " + result);}
                                                        return result;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                if (debug) {System.out.println("distribution: End 4. left =  " + left + "; right = " + right + "; returning false");}
                // This is the only place that stores false. It runs only after all eight patterns
                // fail on a valid pair.
                result = false;
                return false;
            }
            // Reached only when a side is -1 or both sides name the same piece. Neither result nor
            // numRuleMatches is changed, so the caller gets the value from the previous call.
            if (debug) {System.out.println("distribution: End 5. left =  " + left + "; right = " + right + "; returning " + result);}
            return result;
        }

    }
